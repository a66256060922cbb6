package com.jalrazo.util;

import com.jalrazo.cruise.idl.SpecialServices;
import com.jalrazo.information.idl.Club;
import com.jalrazo.information.idl.DestinationArt;
import com.jalrazo.information.idl.DestinationBasic;
import com.jalrazo.information.idl.HotDeal;
import com.jalrazo.information.idl.Office;
import com.jalrazo.information.idl.SortField;
import com.jalrazo.information.idl.Tax;
import com.jalrazo.profile.idl.CustNewsletter;
import com.jalrazo.profile.idl.CustomerProfile;
import com.jalrazo.profile.idl.ProfilePreference;
import com.jalrazo.profile.idl.TravelDocument;
import com.jalrazo.profile.idl.TravelProfile;
import com.jalrazo.profile.idl.TravelProgram;
import com.jalrazo.travel.idl.AccomAvailability;
import com.jalrazo.travel.idl.AccomData;
import com.jalrazo.travel.idl.AccomRule;
import com.jalrazo.travel.idl.AirFare;
import com.jalrazo.travel.idl.AirFareBD;
import com.jalrazo.travel.idl.AirSegment;
import com.jalrazo.travel.idl.AirTaxBD;
import com.jalrazo.travel.idl.AlternateCurrency;
import com.jalrazo.travel.idl.BOSRmrkCmds;
import com.jalrazo.travel.idl.BookingFee;
import com.jalrazo.travel.idl.CarData;
import com.jalrazo.travel.idl.CarLocation;
import com.jalrazo.travel.idl.CarLocationReferenceMap;
import com.jalrazo.travel.idl.CarModel;
import com.jalrazo.travel.idl.ClubDiscount;
import com.jalrazo.travel.idl.CruiseData;
import com.jalrazo.travel.idl.DASData;
import com.jalrazo.travel.idl.DateInfo;
import com.jalrazo.travel.idl.Exchange;
import com.jalrazo.travel.idl.Fare;
import com.jalrazo.travel.idl.FareLeg;
import com.jalrazo.travel.idl.FareRuleData;
import com.jalrazo.travel.idl.FareRules;
import com.jalrazo.travel.idl.FeePayment;
import com.jalrazo.travel.idl.Flight;
import com.jalrazo.travel.idl.GenFareQuote;
import com.jalrazo.travel.idl.ItineraryKey;
import com.jalrazo.travel.idl.ItinerarySegment;
import com.jalrazo.travel.idl.ItineraryTourData;
import com.jalrazo.travel.idl.Leg;
import com.jalrazo.travel.idl.OSI;
import com.jalrazo.travel.idl.OVSCruiseData;
import com.jalrazo.travel.idl.PaymentAmount;
import com.jalrazo.travel.idl.PaymentData;
import com.jalrazo.travel.idl.PaymentGeneral;
import com.jalrazo.travel.idl.PortOfCall;
import com.jalrazo.travel.idl.RailData;
import com.jalrazo.travel.idl.RailLeg;
import com.jalrazo.travel.idl.RailLocation;
import com.jalrazo.travel.idl.Refund;
import com.jalrazo.travel.idl.SeatPreference;
import com.jalrazo.travel.idl.Segment;
import com.jalrazo.travel.idl.ServiceFeeData;
import com.jalrazo.travel.idl.SubPayment;
import com.jalrazo.travel.idl.SupplierDiscount;
import com.jalrazo.travel.idl.Ticket;
import com.jalrazo.travel.idl.TicketData;
import com.jalrazo.travel.idl.TourService;
import com.jalrazo.travel.idl.TourStopover;
import com.jalrazo.travel.idl.TourVendor;
import com.jalrazo.travel.idl.TravelSellProfile;
import com.jalrazo.travel.idl.Voucher;
import com.jalrazo.types.idl.Address;
import com.jalrazo.types.idl.Attr;
import com.jalrazo.types.idl.FormOfPayment;
import com.jalrazo.types.idl.SpecialService;
import com.jalrazo.types.idl.SpecificLocation;
import com.jalrazo.types.idl.TourPassengers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Merge helpers for the travel data records, each combining an original value with
 * a newer one. The single-record merges write the result into the original record.
 */
public class MergeUtil {

    /**
     * Merges newOne into original and returns original itself. Its fields are overwritten in
     * place, so every other holder of that reference sees the merged values. A null on either side
     * returns the other argument unchanged, and null only when both are null.
     */
    public static AccomData mergeAccomData(AccomData original, AccomData newOne){ 
    	if(newOne == null) return original;
    	if(original == null) return newOne;
    	
        // This is an alias rather than a copy, so each assignment below writes straight into the
        // caller's original record.
        AccomData merger = original;
        merger.IATACityCode = mergeString(original.IATACityCode, newOne.IATACityCode);
        merger.confirmationNo = mergeString(original.confirmationNo, newOne.confirmationNo);
        merger.status = mergeString(original.status, newOne.status);
        merger.holdMethod = mergeString(original.holdMethod, newOne.holdMethod);
        merger.guaranteeMethod = mergeString(original.guaranteeMethod, newOne.guaranteeMethod);
        merger.depositMethod = mergeString(original.depositMethod, newOne.depositMethod);
        merger.serviceInformation = mergeString(original.serviceInformation, newOne.serviceInformation);
        merger.propertyCode = mergeString(original.propertyCode, newOne.propertyCode);
        merger.currency = mergeString(original.currency, newOne.currency);
        merger.PhoneNumber = mergeString(original.PhoneNumber, newOne.PhoneNumber);
        // Counts take the newer value only when it is positive. A zero or negative newOne count
        // keeps the original, so a count can never be reset to 0 by merging. For example, original
        // 2 with newOne 0 gives 2, and original 2 with newOne 3 gives 3.
        merger.extraAdults     = (newOne.extraAdults > 0) ? newOne.extraAdults : original.extraAdults;
        merger.extraChildren     = (newOne.extraChildren > 0) ? newOne.extraChildren : original.extraChildren;
        merger.persons           = (newOne.persons > 0) ? newOne.persons : original.persons;
        // newOne.availableStatus is never read, so the merged record always keeps the original's
        // status.
        merger.availableStatus = original.availableStatus;
        merger.attributes    = mergeAttr(original.attributes, newOne.attributes);
        merger.rates         = mergeFare(original.rates, newOne.rates);
        // Any non-null newOne.detailInfo replaces the original one whole; its contents are not
        // combined.
        merger.detailInfo = (newOne.detailInfo != null) ? newOne.detailInfo : original.detailInfo;
        merger.rules     = mergeAccomRule(original.rules, newOne.rules);
        merger.destBasic     = mergeDestinationBasic(original.destBasic, newOne.destBasic);
        merger.availability  = mergeAccomAvailability(original.availability, newOne.availability);
        return merger;
    }

    /**
     * Pairs records by index and merges only when both arrays have the same length. Example:
     * lengths 2 and 2 give a new 2-slot array, while lengths 3 and 2 return original as it stands.
     */
    public static AccomData[] mergeAccomData(AccomData[] original, AccomData[] newOne) {
        // A null or empty newer array means no update, so original comes back as given, even when
        // it is null.
        if ((newOne == null) || (newOne.length < 1)) {
            return original;
        }
        // newOne is non-empty here. A null or empty original yields the newOne array itself, not a
        // copy.
        if ((original == null) || (original.length < 1)) {
            return newOne;
        }
        int targetLength = original.length;
        boolean sameLength = true;
        if (original.length != newOne.length) {
            sameLength = false;
            if (newOne.length > original.length) {
                targetLength = newOne.length;
            }
        }

        AccomData[] merged = new AccomData[targetLength];

        // The returned array is new, but each slot holds the original element after it has been
        // changed in place. The objects inside the caller's original array therefore change too.
        if (sameLength) {
            for (int i = 0; i < merged.length; i++) {
                // A null on either side of a pair falls back to the other element through the
                // single-record merge.
                merged[i] = mergeAccomData(original[i], newOne[i]);
            }
            return merged;
        } else if (original.length > 0) {
            return original;
        } else {
            return newOne;
        }
    }

    /**
     * Merges an air segment into original in place and returns it. Only itinerary, fares and
     * flights are combined; any other field keeps the original's value.
     */
    public static AirSegment mergeAirSegment(AirSegment original, AirSegment newOne){ 
    	if(newOne == null) return original;
    	if(original == null) return newOne;
    	
        AirSegment merger = original;
        merger.itinerary = mergeString(original.itinerary, newOne.itinerary);
        merger.fares = mergeAirFare(original.fares, newOne.fares);
        merger.flights = mergeFlight(original.flights, newOne.flights);
        return merger;
    }

    /**
     * Same index-wise rule as the other array merges: equal lengths merge pair by pair, and
     * unequal lengths return original.
     */
    public static AirSegment[] mergeAirSegment(AirSegment[] original, AirSegment[] newOne) {
        if ((newOne == null) || (newOne.length < 1)) {
            return original;
        }
        if ((original == null) || (original.length < 1)) {
            return newOne;
        }
        int targetLength = original.length;
        boolean sameLength = true;
        if (original.length != newOne.length) {
            sameLength = false;
            if (newOne.length > original.length) {
                targetLength = newOne.length;
            }
        }

        AirSegment[] merged = new AirSegment[targetLength];

        if (sameLength) {
            for (int i = 0; i < merged.length; i++) {
                merged[i] = mergeAirSegment(original[i], newOne[i]);
            }
            return merged;
        } else if (original.length > 0) {
            return original;
        } else {
            return newOne;
        }
    }

    /**
     * Merges car data into original in place and returns it. Null on either side returns the other
     * argument.
     */
    public static CarData mergeCarData(CarData original, CarData newOne){ 
    	if(newOne == null) return original;
    	if(original == null) return newOne;
    	
        CarData merger = original;
        merger.pickup     = mergeString(original.pickup, newOne.pickup);
        merger.dropoff    = mergeString(original.dropoff, newOne.dropoff);
        merger.driverName = mergeString(original.driverName, newOne.driverName);
        merger.company = mergeString(original.company, newOne.company);
        merger.companyName = mergeString(original.companyName, newOne.companyName);
        merger.referenceNumber = mergeString(original.referenceNumber, newOne.referenceNumber);
        merger.status = mergeString(original.status, newOne.status);
        merger.carType = mergeString(original.carType, newOne.carType);
        merger.confirmationNo = mergeString(original.confirmationNo, newOne.confirmationNo);
        merger.confirmationType = mergeString(original.confirmationType, newOne.confirmationType);
        merger.corporateId = mergeString(original.corporateId, newOne.corporateId);
        merger.couponNo = mergeString(original.couponNo, newOne.couponNo);
        merger.specialEquipment = mergeString(original.specialEquipment, newOne.specialEquipment);
        merger.confirmationWarnings = mergeString(original.confirmationWarnings, newOne.confirmationWarnings);
        merger.frequentRenter = mergeString(original.frequentRenter, newOne.frequentRenter);
        merger.serviceInformation = mergeString(original.serviceInformation, newOne.serviceInformation);
        merger.deliveryPhone = mergeString(original.deliveryPhone, newOne.deliveryPhone);
        merger.collectionPhone = mergeString(original.collectionPhone, newOne.collectionPhone);
        // Dates and times test against 0 only. Any non-zero newOne value replaces the original,
        // including a negative one; 0 keeps the original.
        merger.pickupDate      = (newOne.pickupDate != 0) ? newOne.pickupDate : original.pickupDate;
        merger.dropDate        = (newOne.dropDate != 0) ? newOne.dropDate : original.dropDate;
        merger.pickupTime     = (newOne.pickupTime != 0) ? newOne.pickupTime : original.pickupTime;
        merger.dropTime       = (newOne.dropTime != 0) ? newOne.dropTime : original.dropTime;
        // Codes, counts and limits need a positive value to replace the original. For example, a
        // newOne mileageLimit of 0 or -1 keeps the original limit.
        merger.hostType = (newOne.hostType > 0) ? newOne.hostType : original.hostType;
        merger.rowIndicator = (newOne.rowIndicator > 0) ? newOne.rowIndicator : original.rowIndicator;
        merger.numberOfCars = (newOne.numberOfCars > 0) ? newOne.numberOfCars : original.numberOfCars;
        merger.mileageLimit = (newOne.mileageLimit > 0) ? newOne.mileageLimit : original.mileageLimit;
        merger.perMileCharge = (newOne.perMileCharge > 0.0D) ? newOne.perMileCharge : original.perMileCharge;
        // Flags combine as a logical OR. A true in newOne sets the flag, but a false in newOne
        // never clears a true original.
        merger.pickupAtAirport = newOne.pickupAtAirport ? newOne.pickupAtAirport: original.pickupAtAirport;
        merger.dropAtAirport = newOne.dropAtAirport ? newOne.dropAtAirport: original.dropAtAirport;
        merger.unlimitedMileage = newOne.unlimitedMileage ? newOne.unlimitedMileage: original.unlimitedMileage;
        merger.invalidCorporateId = newOne.invalidCorporateId? newOne.invalidCorporateId: original.invalidCorporateId;
        merger.invalidCouponNo = newOne.invalidCouponNo? newOne.invalidCouponNo: original.invalidCouponNo;
        merger.invalidSpecialEquipment = newOne.invalidSpecialEquipment? newOne.invalidSpecialEquipment: original.invalidSpecialEquipment;
        merger.invalidFrequentRenter = newOne.invalidFrequentRenter? newOne.invalidFrequentRenter: original.invalidFrequentRenter;
        merger.aaaDiscount = newOne.aaaDiscount? newOne.aaaDiscount: original.aaaDiscount;
        merger.passive = newOne.passive? newOne.passive: original.passive;
        merger.approved = newOne.approved? newOne.approved: original.approved;
        merger.rateChange = newOne.rateChange? newOne.rateChange: original.rateChange;
        merger.prepaid = newOne.prepaid? newOne.prepaid: original.prepaid;
        merger.oneWayRental = newOne.oneWayRental? newOne.oneWayRental: original.oneWayRental;
        merger.carTypeDetail = mergeCarModel(original.carTypeDetail, newOne.carTypeDetail);
        merger.rate = mergeFare(original.rate, newOne.rate);
        // A non-null newOne.detailInfo replaces the original whole.
        merger.detailInfo     = (newOne.detailInfo != null) ? newOne.detailInfo : original.detailInfo;
        merger.pickupLocations = mergeCarLocation(original.pickupLocations, newOne.pickupLocations);
        merger.dropLocations  = mergeCarLocation(original.dropLocations, newOne.dropLocations);
        merger.locationReferenceMap = mergeCarLocationReferenceMap(original.locationReferenceMap, newOne.locationReferenceMap);
        merger.deliveryAddress = mergeAddress(original.deliveryAddress, newOne.deliveryAddress);
        merger.collectionAddress = mergeAddress(original.collectionAddress, newOne.collectionAddress);
        return merger;
    }

    /**
     * Equal lengths merge element by element into a new array of the original's records. Any
     * length mismatch returns original unchanged.
     */
    public static CarData[] mergeCarData(CarData[] original, CarData[] newOne) {
        if ((newOne == null) || (newOne.length < 1)) {
            return original;
        }
        if ((original == null) || (original.length < 1)) {
            return newOne;
        }
        int targetLength = original.length;
        boolean sameLength = true;
        if (original.length != newOne.length) {
            sameLength = false;
            if (newOne.length > original.length) {
                targetLength = newOne.length;
            }
        }

        CarData[] merged = new CarData[targetLength];

        if (sameLength) {
            for (int i = 0; i < merged.length; i++) {
                merged[i] = mergeCarData(original[i], newOne[i]);
            }
            return merged;
        } else if (original.length > 0) {
            return original;
        } else {
            return newOne;
        }
    }

    /**
     * Merges cruise data into original in place and returns it.
     */
    public static CruiseData mergeCruiseData(CruiseData original, CruiseData newOne){ 
    	if(newOne == null) return original;
    	if(original == null) return newOne;
    	
        CruiseData merger = original;
        merger.shipName = mergeString(original.shipName, newOne.shipName);
        merger.destinPlace = mergeString(original.destinPlace, newOne.destinPlace);
        merger.destinCountry = mergeString(original.destinCountry, newOne.destinCountry);
        merger.currency = mergeString(original.currency, newOne.currency);
        merger.themeName = mergeString(original.themeName, newOne.themeName);
        merger.confirmationNumber = mergeString(original.confirmationNumber, newOne.confirmationNumber);
        merger.geoRegion = mergeString(original.geoRegion, newOne.geoRegion);
        merger.transportationCity = mergeString(original.transportationCity, newOne.transportationCity);
        merger.transportationType = mergeString(original.transportationType, newOne.transportationType);
        merger.bookingStatus = mergeString(original.bookingStatus, newOne.bookingStatus);
        merger.sailRemarks = mergeString(original.sailRemarks, newOne.sailRemarks);
        merger.cabinNumber = mergeString(original.cabinNumber, newOne.cabinNumber);
        merger.cabinBookingStatus = mergeString(original.cabinBookingStatus, newOne.cabinBookingStatus);
        merger.cabinDeckLocation = mergeString(original.cabinDeckLocation, newOne.cabinDeckLocation);
        merger.cabinLocation = mergeString(original.cabinLocation, newOne.cabinLocation);
        merger.cabinDesc = mergeString(original.cabinDesc, newOne.cabinDesc);
        merger.cabinType = mergeString(original.cabinType, newOne.cabinType);
        merger.bedName = mergeString(original.bedName, newOne.bedName);
        merger.baths = mergeString(original.baths, newOne.baths);
        merger.cabinSmokingPreference = mergeString(original.cabinSmokingPreference, newOne.cabinSmokingPreference);
        merger.diningSeating = mergeString(original.diningSeating, newOne.diningSeating);
        merger.diningWaitlistPriority = mergeString(original.diningWaitlistPriority, newOne.diningWaitlistPriority);
        merger.diningTable = mergeString(original.diningTable, newOne.diningTable);
        merger.diningSmokingPreference = mergeString(original.diningSmokingPreference, newOne.diningSmokingPreference);
        // Dates and times replace the original whenever non-zero. Lengths and counts below need a
        // positive value instead.
        merger.docDueDate = (newOne.docDueDate != 0) ? newOne.docDueDate : original.docDueDate;
        merger.embarkDate = (newOne.embarkDate != 0) ? newOne.embarkDate : original.embarkDate;
        merger.embarkTime = (newOne.embarkTime != 0) ? newOne.embarkTime : original.embarkTime;
        merger.departBoardTime = (newOne.departBoardTime != 0) ? newOne.departBoardTime : original.departBoardTime;
        merger.returnDate = (newOne.returnDate != 0) ? newOne.returnDate : original.returnDate;
        merger.returnArrivalTime = (newOne.returnArrivalTime != 0) ? newOne.returnArrivalTime : original.returnArrivalTime;
        merger.sailLength = (newOne.sailLength > 0) ? newOne.sailLength : original.sailLength;
        merger.cruisePassengers = (newOne.cruisePassengers > 0) ? newOne.cruisePassengers : original.cruisePassengers;
        merger.bedCount = (newOne.bedCount > 0) ? newOne.bedCount : original.bedCount;
        // isInsured can be set by newOne but never cleared by it.
        merger.isInsured = newOne.isInsured? newOne.isInsured: original.isInsured;
        merger.vendor = mergeTourVendor(original.vendor, newOne.vendor);
        merger.embarkPort = mergeAttr(original.embarkPort, newOne.embarkPort);
        merger.returnPort = mergeAttr(original.returnPort, newOne.returnPort);
        merger.portsOfCall = mergePortOfCall(original.portsOfCall, newOne.portsOfCall);
        merger.airLegs = mergeLeg(original.airLegs, newOne.airLegs);
        merger.informations = mergeDateInfo(original.informations, newOne.informations);
        merger.fares = mergeFare(original.fares, newOne.fares);
        merger.packages = mergePackage(original.packages, newOne.packages);
        merger.services = mergeSpecialServices(original.services, newOne.services);
        return merger;
    }

    /**
     * Equal lengths merge by index. Unequal lengths return original and drop newOne.
     */
    public static CruiseData[] mergeCruiseData(CruiseData[] original, CruiseData[] newOne) {
        if ((newOne == null) || (newOne.length < 1)) {
            return original;
        }
        if ((original == null) || (original.length < 1)) {
            return newOne;
        }
        int targetLength = original.length;
        boolean sameLength = true;
        if (original.length != newOne.length) {
            sameLength = false;
            if (newOne.length > original.length) {
                targetLength = newOne.length;
            }
        }

        CruiseData[] merged = new CruiseData[targetLength];

        if (sameLength) {
            for (int i = 0; i < merged.length; i++) {
                merged[i] = mergeCruiseData(original[i], newOne[i]);
            }
            return merged;
        } else if (original.length > 0) {
            return original;
        } else {
            return newOne;
        }
    }

    /**
     * Merges DAS data into original in place and returns it.
     */
    public static DASData mergeDASData(DASData original, DASData newOne){ 
    	if(newOne == null) return original;
    	if(original == null) return newOne;
    	
        DASData merger = original;
        merger.confirmationNo = mergeString(original.confirmationNo, newOne.confirmationNo);
        merger.duration = mergeString(original.duration, newOne.duration);
        merger.optionCode = mergeString(original.optionCode, newOne.optionCode);
        merger.itemCode = mergeString(original.itemCode, newOne.itemCode);
        merger.negotiatedCurrencyCode = mergeString(original.negotiatedCurrencyCode, newOne.negotiatedCurrencyCode);
        merger.sellingCurrencyCode = mergeString(original.sellingCurrencyCode, newOne.sellingCurrencyCode);
        merger.sourceSite = mergeString(original.sourceSite, newOne.sourceSite);
        merger.itemReferenceID = mergeString(original.itemReferenceID, newOne.itemReferenceID);
        merger.itemReferenceType = mergeString(original.itemReferenceType, newOne.itemReferenceType);
        merger.vendorName = mergeString(original.vendorName, newOne.vendorName);
        merger.quantity = (newOne.quantity > 0) ? newOne.quantity : original.quantity;
        // Prices replace the original only when greater than 0.0. A free or negative newOne price
        // keeps the original price.
        merger.negotiatedPrice = (newOne.negotiatedPrice > 0.0D) ? newOne.negotiatedPrice : original.negotiatedPrice;
        // selectDateTime replaces the original whenever it is non-zero, including when negative.
        merger.selectDateTime = (newOne.selectDateTime != 0) ? newOne.selectDateTime : original.selectDateTime;
        merger.sellingPrice = (newOne.sellingPrice > 0.0D) ? newOne.sellingPrice : original.sellingPrice;
        merger.activityAddress = mergeSpecificLocation(original.activityAddress, newOne.activityAddress);
        return merger;
    }

    /**
     * Equal lengths merge by index. Unequal lengths return original.
     */
    public static DASData[] mergeDASData(DASData[] original, DASData[] newOne) {
        if ((newOne == null) || (newOne.length < 1)) {
            return original;
        }
        if ((original == null) || (original.length < 1)) {
            return newOne;
        }
        int targetLength = original.length;
        boolean sameLength = true;
        if (original.length != newOne.length) {
            sameLength = false;
            if (newOne.length > original.length) {
                targetLength = newOne.length;
            }
        }

        DASData[] merged = new DASData[targetLength];

        if (sameLength) {
            for (int i = 0; i < merged.length; i++) {
                merged[i] = mergeDASData(original[i], newOne[i]);
            }
            return merged;
        } else if (original.length > 0) {
            return original;
        } else {
            return newOne;
        }
    }

    /**
     * Only URLtoOVStoRetrieveCruise is merged. Every other field of the returned original stays as
     * it was.
     */
    public static OVSCruiseData mergeOVSCruiseData(OVSCruiseData original, OVSCruiseData newOne){ 
    	if(newOne == null) return original;
    	if(original == null) return newOne;
    	
        OVSCruiseData merger = original;
        merger.URLtoOVStoRetrieveCruise = mergeString(original.URLtoOVStoRetrieveCruise, newOne.URLtoOVStoRetrieveCruise);
        return merger;
    }

    /**
     * Equal lengths merge by index. Unequal lengths return original.
     */
    public static OVSCruiseData[] mergeOVSCruiseData(OVSCruiseData[] original, OVSCruiseData[] newOne) {
        if ((newOne == null) || (newOne.length < 1)) {
            return original;
        }
        if ((original == null) || (original.length < 1)) {
            return newOne;
        }
        int targetLength = original.length;
        boolean sameLength = true;
        if (original.length != newOne.length) {
            sameLength = false;
            if (newOne.length > original.length) {
                targetLength = newOne.length;
            }
        }

        OVSCruiseData[] merged = new OVSCruiseData[targetLength];

        if (sameLength) {
            for (int i = 0; i < merged.length; i++) {
                merged[i] = mergeOVSCruiseData(original[i], newOne[i]);
            }
            return merged;
        } else if (original.length > 0) {
            return original;
        } else {
            return newOne;
        }
    }

    /**
     * Merges payment data into original in place and returns it. Null on either side returns the
     * other argument.
     */
    public static PaymentData mergePaymentData(PaymentData original, PaymentData newOne){ 
    	if(newOne == null) return original;
    	if(original == null) return newOne;
    	
        PaymentData merger = original;
        merger.adjustmentDesc = mergeString(original.adjustmentDesc, newOne.adjustmentDesc);
        merger.tripElementID = mergeString(original.tripElementID, newOne.tripElementID);
        merger.status = mergeString(original.status, newOne.status);
        merger.custKey = mergeString(original.custKey, newOne.custKey);
        merger.bookingType = mergeString(original.bookingType, newOne.bookingType);
        merger.mcoValidation = mergeString(original.mcoValidation, newOne.mcoValidation);
        merger.mcoNumber = mergeString(original.mcoNumber, newOne.mcoNumber);
        // Adjustment amounts, tripId and totalAmountPaid need a value above 0 to replace the
        // original. For example, original 50.0 with newOne -10.0 stays 50.0.
        merger.adjustmentAmount = (newOne.adjustmentAmount > 0.0D) ? newOne.adjustmentAmount : original.adjustmentAmount;
        merger.adjustmentCommAmount = (newOne.adjustmentCommAmount > 0.0D) ? newOne.adjustmentCommAmount : original.adjustmentCommAmount;
        merger.tripId = (newOne.tripId > 0) ? newOne.tripId : original.tripId;
        merger.syncDateTime = (newOne.syncDateTime != 0) ? newOne.syncDateTime : original.syncDateTime;
        merger.depositDueDate = (newOne.depositDueDate != 0) ? newOne.depositDueDate : original.depositDueDate;
        // Due amounts and dates test only against 0, unlike the amounts above. A negative newOne
        // nextAmountDue or finalAmountDue does replace the original.
        merger.nextAmountDue = (newOne.nextAmountDue != 0) ? newOne.nextAmountDue : original.nextAmountDue;
        merger.nextDueDate = (newOne.nextDueDate != 0) ? newOne.nextDueDate : original.nextDueDate;
        merger.finalAmountDue = (newOne.finalAmountDue != 0) ? newOne.finalAmountDue : original.finalAmountDue;
        merger.finalDueDate = (newOne.finalDueDate != 0) ? newOne.finalDueDate : original.finalDueDate;
        merger.totalAmountPaid = (newOne.totalAmountPaid > 0.0D) ? newOne.totalAmountPaid : original.totalAmountPaid;
        merger.payment = mergePaymentGeneral(original.payment, newOne.payment);
        merger.commReceived = mergePaymentAmount(original.commReceived, newOne.commReceived);
        merger.tickets = mergeTicketData(original.tickets, newOne.tickets);
        merger.exchanges = mergeExchange(original.exchanges, newOne.exchanges);
        merger.residualMcos = mergeFeePayment(original.residualMcos, newOne.residualMcos);
        merger.serviceFees = mergeServiceFeeData(original.serviceFees, newOne.serviceFees);
        merger.pTktFees = mergeFeePayment(original.pTktFees, newOne.pTktFees);
        merger.discounts = mergeClubDiscount(original.discounts, newOne.discounts);
        merger.refunds = mergeRefund(original.refunds, newOne.refunds);
        merger.vouchers = mergeVoucher(original.vouchers, newOne.vouchers);
        merger.subPayments = mergeSubPayment(original.subPayments, newOne.subPayments);
        return merger;
    }

    /**
     * Equal lengths merge by index. Unequal lengths return original unchanged.
     */
    public static PaymentData[] mergePaymentData(PaymentData[] original, PaymentData[] newOne) {
        if ((newOne == null) || (newOne.length < 1)) {
            return original;
        }
        if ((original == null) || (original.length < 1)) {
            return newOne;
        }
        int targetLength = original.length;
        boolean sameLength = true;
        if (original.length != newOne.length) {
            sameLength = false;
            if (newOne.length > original.length) {
                targetLength = newOne.length;
            }
        }

        PaymentData[] merged = new PaymentData[targetLength];

        if (sameLength) {
            for (int i = 0; i < merged.length; i++) {
                merged[i] = mergePaymentData(original[i], newOne[i]);
            }
            return merged;
        } else if (original.length > 0) {
            return original;
        } else {
            return newOne;
        }
    }

	/**
	 * Merges updateWithThis into update and returns update itself, changed in place; the caller's
	 * object is modified, not copied. If either argument is null the other is returned, so two
	 * nulls give null.
	 */
	public static RailData mergeRailData(RailData update, RailData updateWithThis) {
			/*
			 * NOTE:Booleans default to false unless they are true
			 */
			if(updateWithThis == null)
				return update;
			else if (update == null)
				return updateWithThis;
			
			// row is an alias of update, so every assignment below writes into the caller's update
			// object.
			RailData row = update;
			row.itinerary = mergeString(update.itinerary, updateWithThis.itinerary);
			row.trainPassType = mergeString(update.trainPassType, updateWithThis.trainPassType);
			// A boolean can only move from false to true here: true in either input gives true, so
			// a merge never clears a flag.
			row.nonArc = (updateWithThis.nonArc ? updateWithThis.nonArc : update.nonArc);			
			row.fare = mergeFare(update.fare , updateWithThis.fare);
			row.railLegs = mergeRailLeg(update.railLegs  , updateWithThis.railLegs) ;
			row.actionAcknowledgement = mergeString(update.actionAcknowledgement, updateWithThis.actionAcknowledgement);
			
			return row;
		}
		
		
		/**
		 * Arrays are merged element by element only when both have the same length. Null or empty
		 * on one side returns the other array unchanged.
		 */
		public static RailData[] mergeRailData(RailData[] update, RailData[] updateAsThese){
			if (updateAsThese == null || updateAsThese.length < 1)
				return update;
			else if (update == null || update.length < 1)
				return updateAsThese;
			
			// elements are merged pairwise only when both arrays have the same length
			boolean mergeable = true;
			// For example, lengths 3 and 3 give a new 3-element array of merged pairs. Lengths 3
			// and 4 merge nothing, and the 3-element update array is returned as it came in.
			int bigger = update.length;
			if (update.length != updateAsThese.length) {
				mergeable = false;
				bigger = (updateAsThese.length > update.length ? updateAsThese.length : update.length);
			}
			
			RailData[] ret = new RailData[bigger];
			// The returned array is new, but its elements are the update objects, mutated in place
			// by the element merge.
			if (mergeable) {
				for (int i=0; i < bigger; i++)
					ret[i] = mergeRailData(update[i], updateAsThese[i]);
				return ret;
			} else if (update.length > 0)
				return update;
			
			return updateAsThese;
		}
		
		/**
		 * Same in-place, null-returns-other rules as the rail merge. Booleans only turn on, and
		 * counts only take a positive new value.
		 */
		public static ItinerarySegment mergeItinerarySegment(ItinerarySegment update, ItinerarySegment updateWithThis) {
			/*
			 * NOTE:Booleans default to false unless they are true
			 */
			if(updateWithThis == null)
				return update;
			else if (update == null)
				return updateWithThis;
			
			
			ItinerarySegment row = update;
			row.cancellationDetails	= mergeString(update.cancellationDetails, updateWithThis.cancellationDetails);
			row.tripDescription	= mergeString(update.tripDescription, updateWithThis.tripDescription);
			row.deliveryInstructions   = mergeString(update.deliveryInstructions, updateWithThis.deliveryInstructions);
			row.deliveryText   = mergeString(update.deliveryText, updateWithThis.deliveryText);
			row.remarks   = mergeString(update.remarks, updateWithThis.remarks);
			row.itinRemarks   = mergeString(update.itinRemarks, updateWithThis.itinRemarks);
			row.assocItinRemarks   = mergeString(update.assocItinRemarks, updateWithThis.assocItinRemarks);
			row.customerEmail   = mergeString(update.customerEmail, updateWithThis.customerEmail);
			row.destinations   = mergeString(update.destinations, updateWithThis.destinations);
			row.serviceInformation   = mergeString(update.serviceInformation, updateWithThis.serviceInformation);
			row.apolloInvoices   = mergeString(update.apolloInvoices, updateWithThis.apolloInvoices);
			row.bookingIndicator   = mergeString(update.bookingIndicator, updateWithThis.bookingIndicator);
			row.vendorRemarks   = mergeString(update.vendorRemarks, updateWithThis.vendorRemarks);
			row.cannedRemarks   = mergeString(update.cannedRemarks, updateWithThis.cannedRemarks);
			row.agentNotes   = mergeString(update.agentNotes, updateWithThis.agentNotes);
			row.sortName   = mergeString(update.sortName, updateWithThis.sortName);
			row.sessionToken   = mergeString(update.sessionToken, updateWithThis.sessionToken);
			// A new count of 0 or less never replaces the old one, so a count cannot be merged
			// down to zero.
			row.numFaresStored = (updateWithThis.numFaresStored > 0 ? updateWithThis.numFaresStored : update.numFaresStored);
			row.passiveBooked = (updateWithThis.passiveBooked ? updateWithThis.passiveBooked : update.passiveBooked);
			row.cancelled = (updateWithThis.cancelled ? updateWithThis.cancelled : update.cancelled);
			row.hasStoredFare = (updateWithThis.hasStoredFare ? updateWithThis.hasStoredFare : update.hasStoredFare);
			row.insuranceRequested = (updateWithThis.insuranceRequested ? updateWithThis.insuranceRequested : update.insuranceRequested);
			row.insuranceWaiverSigned = (updateWithThis.insuranceWaiverSigned ? updateWithThis.insuranceWaiverSigned : update.insuranceWaiverSigned);
			row.nonVendorInsuranceWaiverSigned = (updateWithThis.nonVendorInsuranceWaiverSigned ? updateWithThis.nonVendorInsuranceWaiverSigned : update.nonVendorInsuranceWaiverSigned);
			row.pnrIsInProgress = (updateWithThis.pnrIsInProgress ? updateWithThis.pnrIsInProgress : update.pnrIsInProgress);
			row.key  = mergeItineraryKey(update.key, updateWithThis.key);
			row.club  = mergeClub(update.club, updateWithThis.club);
			row.segments  = mergeSegment(update.segments, updateWithThis.segments);
			row.payments  = mergePaymentData(update.payments, updateWithThis.payments);
			row.tours  = mergeItineraryTourData(update.tours, updateWithThis.tours);
			row.osi  = mergeOSI(update.osi, updateWithThis.osi);
			row.customer  = mergeCustomerProfile(update.customer, updateWithThis.customer);
			row.travelers  = mergeTravelSellProfile(update.travelers, updateWithThis.travelers);
			row.creditCard  = mergeCreditCard(update.creditCard, updateWithThis.creditCard);
			row.mailingAddress  = mergeAddress(update.mailingAddress, updateWithThis.mailingAddress);
			row.specialServices  = mergeSpecialService(update.specialServices, updateWithThis.specialServices);
			row.ticketsIssued  = mergeTicket(update.ticketsIssued, updateWithThis.ticketsIssued);
			row.fop  = mergeFormOfPayment(update.fop, updateWithThis.fop);
			 // A non-empty bosRmrks array from updateWithThis replaces the old one whole, with no
			 // per-element merge. bosRmrks is never null after the merge, because an empty array
			 // is stored when neither side has entries.
			 if (updateWithThis.bosRmrks !=null && updateWithThis.bosRmrks.length > 0)
				row.bosRmrks=updateWithThis.bosRmrks;			
			 else if (update.bosRmrks != null && update.bosRmrks.length > 0)
				 row.bosRmrks = update.bosRmrks;
			 else
				row.bosRmrks =new BOSRmrkCmds[0]; 
			
			
			return row;
		}
		
		
		public static ItinerarySegment[] mergeItinerarySegment(ItinerarySegment[] update, ItinerarySegment[] updateAsThese){
			if (updateAsThese == null || updateAsThese.length < 1)
				return update;
			else if (update == null || update.length < 1)
				return updateAsThese;
			
			boolean mergeable = true;
			int bigger = update.length;
			if (update.length != updateAsThese.length) {
				mergeable = false;
				bigger = (updateAsThese.length > update.length ? updateAsThese.length : update.length);
			}
			
			ItinerarySegment[] ret = new ItinerarySegment[bigger];
			if (mergeable) {
				for (int i=0; i < bigger; i++)
					ret[i] = mergeItinerarySegment(update[i], updateAsThese[i]);
				return ret;
			} else if (update.length > 0)
				return update;
			
			return updateAsThese;
		}
		
		
		/**
		 * Merges two fares. The fareCode check decides which object becomes the result, and the
		 * numeric fields are then filled from whichever input has a positive value.
		 */
		public static Fare mergeFare(Fare update, Fare updateWithThis) {
			/*
			 * NOTE:Booleans default to false unless they are true
			 */
			if(updateWithThis == null)
				return update;
			else if (update == null)
				return updateWithThis;
			
			// Both fareCode values are read with trim(), so this path expects non-null codes on
			// both sides.
			Fare row = update;
			// A code counts only when it has more than one character after trimming. For example,
			// "AB " and "ab" match as the same fare, so update is kept and only its currency and
			// cancelPolicy are merged.
			if (update.fareCode.trim().length() > 1 &&
					update.fareCode.trim().equalsIgnoreCase(updateWithThis.fareCode.trim())) {
				row.currency = mergeString(update.currency, updateWithThis.currency);
				row.cancelPolicy = mergeString(update.cancelPolicy, updateWithThis.cancelPolicy);
			} else if(updateWithThis.fareCode.trim().length() > 1)
				row = updateWithThis;
			
			// From here on row may be updateWithThis rather than update. That happens when the
			// codes differ and the new code has at least two characters, and the remaining fields
			// are then written into that object.
			row.privateRateCodes   = mergeString(update.privateRateCodes, updateWithThis.privateRateCodes);
			// Amounts take the new value only when it is positive. A new total of 0 keeps the old
			// total, so a price cannot be merged down to zero.
			row.total = (updateWithThis.total > 0 ? updateWithThis.total : update.total);
			row.tax = (updateWithThis.tax > 0 ? updateWithThis.tax : update.tax);
			row.bookingFee = (updateWithThis.bookingFee > 0 ? updateWithThis.bookingFee : update.bookingFee);
			// Dates use != 0 rather than > 0, so any non-zero new date, negative ones included,
			// replaces the old one.
			row.startDate = (updateWithThis.startDate != 0 ? updateWithThis.startDate : update.startDate);
			row.endDate = (updateWithThis.endDate != 0 ? updateWithThis.endDate : update.endDate);
			row.numberOfUnits = (updateWithThis.numberOfUnits > 0 ? updateWithThis.numberOfUnits : update.numberOfUnits);
			row.fareNumber = (updateWithThis.fareNumber > 0 ? updateWithThis.fareNumber : update.fareNumber);
			row.commission = (updateWithThis.commission > 0 ? updateWithThis.commission : update.commission);
			row.estCommissionTotal = (updateWithThis.estCommissionTotal > 0 ? updateWithThis.estCommissionTotal : update.estCommissionTotal);
			row.discount = (updateWithThis.discount > 0 ? updateWithThis.discount : update.discount);
			row.approxBookingTotal = (updateWithThis.approxBookingTotal > 0 ? updateWithThis.approxBookingTotal : update.approxBookingTotal);
			row.basePrice = (updateWithThis.basePrice > 0 ? updateWithThis.basePrice : update.basePrice);
			row.optionsPrice = (updateWithThis.optionsPrice > 0 ? updateWithThis.optionsPrice : update.optionsPrice);
			row.taxPercent = (updateWithThis.taxPercent > 0 ? updateWithThis.taxPercent : update.taxPercent);
			row.insurancePrice = (updateWithThis.insurancePrice > 0 ? updateWithThis.insurancePrice : update.insurancePrice);
			row.tourPenalties = (updateWithThis.tourPenalties > 0 ? updateWithThis.tourPenalties : update.tourPenalties);
			row.cancelPenalty = (updateWithThis.cancelPenalty > 0 ? updateWithThis.cancelPenalty : update.cancelPenalty);
			row.taxes   = mergeNumeric(update.taxes, updateWithThis.taxes);
			row.passengersCost   = mergeNumeric(update.passengersCost, updateWithThis.passengersCost);
			row.isMultiLevel = (updateWithThis.isMultiLevel ? updateWithThis.isMultiLevel : update.isMultiLevel);
			
			// farePeriodEnum stays the one of the fare that row holds.
			row.farePeriodEnum = (row == update ? update.farePeriodEnum : updateWithThis.farePeriodEnum);
			row.attributes  = mergeAttr(update.attributes, updateWithThis.attributes);
			row.subFares  = mergeFare(update.subFares, updateWithThis.subFares);
			row.altCurrencyValue  = mergeAltCurrency(update.altCurrencyValue, updateWithThis.altCurrencyValue);
			
			
			return row;
		}
		
		/**
		 * Same rules as the other merges: the currency goes through mergeString, and a total
		 * replaces the old one only when positive.
		 */
		public static AlternateCurrency mergeAltCurrency(AlternateCurrency update, AlternateCurrency updateWithThis) {
			/*
			 * NOTE:Booleans default to false unless they are true
			 */
			if(updateWithThis == null)
				return update;
			else if (update == null)
				return updateWithThis;
			
			
			AlternateCurrency row = update;
			row.currency   = mergeString(update.currency, updateWithThis.currency);
			row.total = (updateWithThis.total > 0 ? updateWithThis.total : update.total);
			
			
			return row;
		}
		
		public static Fare[] mergeFare(Fare[] update, Fare[] updateAsThese){
			if (updateAsThese == null || updateAsThese.length < 1)
				return update;
			else if (update == null || update.length < 1)
				return updateAsThese;
			
			boolean mergeable = true;
			int bigger = update.length;
			if (update.length != updateAsThese.length) {
				mergeable = false;
				bigger = (updateAsThese.length > update.length ? updateAsThese.length : update.length);
			}
			
			Fare[] ret = new Fare[bigger];
			if (mergeable) {
				for (int i=0; i < bigger; i++)
					ret[i] = mergeFare(update[i], updateAsThese[i]);
				return ret;
			} else if (update.length > 0)
				return update;
			
			return updateAsThese;
		}
		/**
		 * Merges destination records in place into update. Numeric ids and scores replace the old
		 * value only when positive, while dates replace it when non-zero.
		 */
		public static DestinationBasic mergeDestinationBasic(DestinationBasic update, DestinationBasic updateWithThis) {
			/*
			 * NOTE:Booleans default to false unless they are true
			 */
			if(updateWithThis == null)
				return update;
			else if (update == null)
				return updateWithThis;
			
			DestinationBasic row = update;
			
			row.destType   = mergeString(update.destType, updateWithThis.destType);
			row.categoryDesc   = mergeString(update.categoryDesc, updateWithThis.categoryDesc);
			row.supplierId 	   = mergeString(update.supplierId, updateWithThis.supplierId);
			row.textTypeCd   = mergeString(update.textTypeCd, updateWithThis.textTypeCd);
			row.chainCode   = mergeString(update.chainCode, updateWithThis.chainCode);
			row.name   = mergeString(update.name, updateWithThis.name);
			row.sortName   = mergeString(update.sortName, updateWithThis.sortName);
			row.address1   = mergeString(update.address1, updateWithThis.address1);
			row.rating   = mergeString(update.rating, updateWithThis.rating);
			row.aaaEditorNotes   = mergeString(update.aaaEditorNotes, updateWithThis.aaaEditorNotes);
			row.oaStatus   = mergeString(update.oaStatus, updateWithThis.oaStatus);
			row.online_ind   = mergeString(update.online_ind, updateWithThis.online_ind);
			row.commissionInd   = mergeString(update.commissionInd, updateWithThis.commissionInd);
			row.allYearInd   = mergeString(update.allYearInd, updateWithThis.allYearInd);
			row.newListingInd   = mergeString(update.newListingInd, updateWithThis.newListingInd);
			row.priceDesc   = mergeString(update.priceDesc, updateWithThis.priceDesc);
			row.langChoice   = mergeString(update.langChoice, updateWithThis.langChoice);
			row.linkHasTextInd   = mergeString(update.linkHasTextInd, updateWithThis.linkHasTextInd);
			row.destId = (updateWithThis.destId > 0 ? updateWithThis.destId : update.destId);
			row.textDestId = (updateWithThis.textDestId > 0 ? updateWithThis.textDestId : update.textDestId);
			row.avg_review_rating = (updateWithThis.avg_review_rating > 0 ? updateWithThis.avg_review_rating : update.avg_review_rating);
			row.startDate = (updateWithThis.startDate != 0 ? updateWithThis.startDate : update.startDate);
			row.endDate = (updateWithThis.endDate != 0 ? updateWithThis.endDate : update.endDate);
			row.distanceFromSearchedLocation = (updateWithThis.distanceFromSearchedLocation > 0 ? updateWithThis.distanceFromSearchedLocation : update.distanceFromSearchedLocation);
			row.sortId = (updateWithThis.sortId > 0 ? updateWithThis.sortId : update.sortId);
			row.subSortId = (updateWithThis.subSortId > 0 ? updateWithThis.subSortId : update.subSortId);
			row.customerReviews = (updateWithThis.customerReviews ? updateWithThis.customerReviews : update.customerReviews);
			row.sycsParticipant = (updateWithThis.sycsParticipant ? updateWithThis.sycsParticipant : update.sycsParticipant);
			row.memberDiscount = (updateWithThis.memberDiscount ? updateWithThis.memberDiscount : update.memberDiscount);
			
			// dataSource and origin are always kept from update; the values in updateWithThis are
			// ignored.
			row.dataSource = update.dataSource;
			row.origin = update.origin;
			
			row.physicalAddress = mergeAddress(update.physicalAddress, updateWithThis.physicalAddress);
			row.art = mergeDestinationArt(update.art, updateWithThis.art);
			
			
			return row;
		}
		
		
		public static DestinationBasic[] mergeDestinationBasic(DestinationBasic[] update, DestinationBasic[] updateAsThese){
			if (updateAsThese == null || updateAsThese.length < 1)
				return update;
			else if (update == null || update.length < 1)
				return updateAsThese;
			
			boolean mergeable = true;
			int bigger = update.length;
			if (update.length != updateAsThese.length) {
				mergeable = false;
				bigger = (updateAsThese.length > update.length ? updateAsThese.length : update.length);
			}
			
			DestinationBasic[] ret = new DestinationBasic[bigger];
			if (mergeable) {
				for (int i=0; i < bigger; i++)
					ret[i] = mergeDestinationBasic(update[i], updateAsThese[i]);
				return ret;
			} else if (update.length > 0)
				return update;
			
			return updateAsThese;
		}
		
		/**
		 * Only the currency, property code, host type and rates are merged. availableStatus always
		 * stays as in update.
		 */
		public static AccomAvailability mergeAccomAvailability(AccomAvailability update, AccomAvailability updateWithThis) {
			/*
			 * NOTE:Booleans default to false unless they are true
			 */
			if(updateWithThis == null)
				return update;
			else if (update == null)
				return updateWithThis;
			
			AccomAvailability row = update;
			
			row.currency   = mergeString(update.currency, updateWithThis.currency);
			row.propertyCode   = mergeString(update.propertyCode, updateWithThis.propertyCode);
			row.hostType = (updateWithThis.hostType > 0 ? updateWithThis.hostType : update.hostType);
			row.minRate = (updateWithThis.minRate > 0 ? updateWithThis.minRate : update.minRate);
			row.maxRate = (updateWithThis.maxRate > 0 ? updateWithThis.maxRate : update.maxRate);
			row.availableStatus = update.availableStatus;
			
			
			return row;
		}
		
		
		public static AccomAvailability[] mergeAccomAvailability(AccomAvailability[] update, AccomAvailability[] updateAsThese){
			if (updateAsThese == null || updateAsThese.length < 1)
				return update;
			else if (update == null || update.length < 1)
				return updateAsThese;
			
			boolean mergeable = true;
			int bigger = update.length;
			if (update.length != updateAsThese.length) {
				mergeable = false;
				bigger = (updateAsThese.length > update.length ? updateAsThese.length : update.length);
			}
			
			AccomAvailability[] ret = new AccomAvailability[bigger];
			if (mergeable) {
				for (int i=0; i < bigger; i++)
					ret[i] = mergeAccomAvailability(update[i], updateAsThese[i]);
				return ret;
			} else if (update.length > 0)
				return update;
			
			return updateAsThese;
		}
		
		/**
		 * Merges air fares in place into update. Child arrays such as legs, fees and breakdowns
		 * are merged by their own helpers.
		 */
		public static AirFare mergeAirFare(AirFare update, AirFare updateWithThis) {
			/*
			 * NOTE:Booleans default to false unless they are true
			 */
			if(updateWithThis == null)
				return update;
			else if (update == null)
				return updateWithThis;
			
			AirFare row = update;
			
			row.currency   = mergeString(update.currency, updateWithThis.currency);
			row.fareCalcData   = mergeString(update.fareCalcData, updateWithThis.fareCalcData);
			row.persons = (updateWithThis.persons > 0 ? updateWithThis.persons : update.persons);
			row.baseFare = (updateWithThis.baseFare > 0 ? updateWithThis.baseFare : update.baseFare);
			row.totalFare = (updateWithThis.totalFare > 0 ? updateWithThis.totalFare : update.totalFare);
			row.tax = (updateWithThis.tax > 0 ? updateWithThis.tax : update.tax);
			row.lastDateToPurchaseTicket = (updateWithThis.lastDateToPurchaseTicket > 0 ? updateWithThis.lastDateToPurchaseTicket : update.lastDateToPurchaseTicket);
			row.airlinePaperTicketFee = (updateWithThis.airlinePaperTicketFee > 0 ? updateWithThis.airlinePaperTicketFee : update.airlinePaperTicketFee);
			row.estCommissionTotal = (updateWithThis.estCommissionTotal > 0 ? updateWithThis.estCommissionTotal : update.estCommissionTotal);		
			row.privateFare2 = (updateWithThis.privateFare2 ? updateWithThis.privateFare2 : update.privateFare2);
			row.allowPaxDiscount = (updateWithThis.allowPaxDiscount ? updateWithThis.allowPaxDiscount : update.allowPaxDiscount);
			
			// age, fareStatus and fareType always stay as in update, with no check of
			// updateWithThis.
			row.age = update.age;
			row.fareStatus = update.fareStatus;
			row.fareType = update.fareType;
			
			 row.fareLegs = mergeFareLeg(update.fareLegs  , updateWithThis.fareLegs) ;
			 row.bookingFeeAirFare  = mergeBookingFee(update.bookingFeeAirFare, updateWithThis.bookingFeeAirFare);
			 row.priceSegRules = mergeFareRuleData(update.priceSegRules, updateWithThis.priceSegRules);
			 row.fareBreakdownDet  = mergeAirFareBD(update.fareBreakdownDet, updateWithThis.fareBreakdownDet);
			 row.taxBreakDownDet  = mergeAirTaxBD(update.taxBreakDownDet, updateWithThis.taxBreakDownDet);
			
			return row;
		}
		
		
		public static AirFare[] mergeAirFare(AirFare[] update, AirFare[] updateAsThese){
			if (updateAsThese == null || updateAsThese.length < 1)
				return update;
			else if (update == null || update.length < 1)
				return updateAsThese;
			
			boolean mergeable = true;
			int bigger = update.length;
			if (update.length != updateAsThese.length) {
				mergeable = false;
				bigger = (updateAsThese.length > update.length ? updateAsThese.length : update.length);
			}
			
			AirFare[] ret = new AirFare[bigger];
			if (mergeable) {
				for (int i=0; i < bigger; i++)
					ret[i] = mergeAirFare(update[i], updateAsThese[i]);
				return ret;
			} else if (update.length > 0)
				return update;
			
			return updateAsThese;
		}
		
		/**
		 * Merges flights in place into update. The fares array goes through the AirFare array
		 * merge, so fares are combined pairwise only when both flights carry the same number of
		 * fares.
		 */
		public static Flight mergeFlight(Flight update, Flight updateWithThis) {
			/*
			 * NOTE:Booleans default to false unless they are true
			 */
			if(updateWithThis == null)
				return update;
			else if (update == null)
				return updateWithThis;
			
			Flight row = update;
			row.acceptableCreditCards   = mergeString(update.acceptableCreditCards, updateWithThis.acceptableCreditCards);
			row.hostType = (updateWithThis.hostType > 0 ? updateWithThis.hostType : update.hostType);
			row.charterFlight = (updateWithThis.charterFlight ? updateWithThis.charterFlight : update.charterFlight);
			row.passive = (updateWithThis.passive ? updateWithThis.passive : update.passive);
			row.eTicketEligible = (updateWithThis.eTicketEligible ? updateWithThis.eTicketEligible : update.eTicketEligible);
			row.eTicket = (updateWithThis.eTicket ? updateWithThis.eTicket : update.eTicket);			
			row.backupTicketByMailOK = (updateWithThis.backupTicketByMailOK ? updateWithThis.backupTicketByMailOK : update.backupTicketByMailOK);
			row.eTicketRequired = (updateWithThis.eTicketRequired ? updateWithThis.eTicketRequired : update.eTicketRequired);
						
			 row.legs = mergeLeg(update.legs, updateWithThis.legs);
			 row.fares = mergeAirFare(update.fares, updateWithThis.fares);
			 row.rules = mergeFareRules(update.rules, updateWithThis.rules);
			 
			 // detailInfo always stays as in update.
			 row.detailInfo = update.detailInfo;
			
			return row;
		}
		
		
		public static Flight[] mergeFlight(Flight[] update, Flight[] updateAsThese){
			if (updateAsThese == null || updateAsThese.length < 1)
				return update;
			else if (update == null || update.length < 1)
				return updateAsThese;
			
			boolean mergeable = true;
			int bigger = update.length;
			if (update.length != updateAsThese.length) {
				mergeable = false;
				bigger = (updateAsThese.length > update.length ? updateAsThese.length : update.length);
			}
			
			Flight[] ret = new Flight[bigger];
			if (mergeable) {
				for (int i=0; i < bigger; i++)
					ret[i] = mergeFlight(update[i], updateAsThese[i]);
				return ret;
			} else if (update.length > 0)
				return update;
			
			return updateAsThese;
		}

	/**
	 * Merges newOne into original and returns the same original object, so the caller's original
	 * is changed in place rather than copied. If newOne is null, original is returned as it is. If
	 * original is null, newOne itself is returned. If both are null, the result is null.
	 */
	public static CarModel mergeCarModel(CarModel original, CarModel newOne) {
		if (newOne == null)
			return original;

		if (original == null)
			return newOne;

		// From here on, every assignment writes into the caller's original object. Any other
		// holder of that reference sees the merged values.
		CarModel updated = original;

		updated.code = mergeString(original.code, newOne.code);
		updated.carClass = mergeString(original.carClass, newOne.carClass);
		updated.size = mergeString(original.size, newOne.size);
		updated.description = mergeString(original.description, newOne.description);
		updated.doors = mergeString(original.doors, newOne.doors);
		updated.transmissionType = mergeString(original.transmissionType, newOne.transmissionType);
		updated.passengers = mergeString(original.passengers, newOne.passengers);
		updated.baggage = mergeString(original.baggage, newOne.baggage);
		updated.pictureUrl = mergeString(original.pictureUrl, newOne.pictureUrl);
		// A true in newOne sets the flag, but a false never clears it. The result is therefore the
		// logical OR of both flags.
		updated.airCondition = newOne.airCondition ? newOne.airCondition : original.airCondition;
		updated.isAlternateInd = newOne.isAlternateInd ? newOne.isAlternateInd : original.isAlternateInd;
		return updated;
	}

	/**
	 * A null or empty newOne returns original, even if original is null. A null or empty original
	 * returns newOne. In both cases the same array reference is returned, not a copy.
	 */
	public static CarModel[] mergeCarModel(CarModel[] original, CarModel[] newOne) {
		if (newOne == null || newOne.length < 1)
			return original;

		if (original == null || original.length < 1)
			return newOne;

		int len = original.length;
		boolean equalLength = true;

		if (original.length != newOne.length) {
			len = ((newOne.length > original.length) ? newOne.length : original.length);
			equalLength = false;
		}

		CarModel[] updated = new CarModel[len];
		// With equal lengths the result is a new array, paired by index. Each slot holds the
		// original element updated in place, or newOne's element where the original slot is null.
		// Example: [a, b] with [x, y] gives [a merged with x, b merged with y].
		if (equalLength) {
			for (int j = 0; j < len; j++) {
				updated[j] = mergeCarModel(original[j], newOne[j]);
			}
		} else {
			// Lengths differ here, and original is non-empty after the checks above. So original
			// comes back unchanged and newOne is dropped entirely, even when it is longer.
			// Example: lengths 2 and 3 give back the two original elements, unmerged.
			if (original.length > 0)
				return original;
			else
				return newOne;
		}

		return updated;
	}

	public static CarLocation mergeCarLocation(CarLocation original, CarLocation newOne) {
		if (newOne == null)
			return original;
		if (original == null)
			return newOne;

		CarLocation updated = original;
		updated.area = mergeString(original.area, newOne.area);
		updated.locationCode = mergeString(original.locationCode, newOne.locationCode);
		updated.locationName = mergeString(original.locationName, newOne.locationName);
		updated.direction = mergeString(original.direction, newOne.direction);
		updated.referencePoint = mergeString(original.referencePoint, newOne.referencePoint);
		updated.hours = mergeString(original.hours, newOne.hours);
		updated.phone = mergeString(original.phone, newOne.phone);
		updated.vendor = mergeString(original.vendor, newOne.vendor);
		// Only a positive distance in newOne replaces. Zero or negative keeps the original
		// distance.
		updated.distance = newOne.distance > 0 ? newOne.distance : original.distance;
		// The nested address is merged into original.address, so that Address object is also
		// changed in place when both sides have one.
		updated.address = mergeAddress(original.address, newOne.address);
		return updated;
	}

	public static CarLocation[] mergeCarLocation(CarLocation[] original, CarLocation[] newOne) {
		if (newOne == null || newOne.length < 1)
			return original;

		if (original == null || original.length < 1)
			return newOne;

		int len = original.length;
		boolean equalLength = true;

		if (original.length != newOne.length) {
			len = ((newOne.length > original.length) ? newOne.length : original.length);
			equalLength = false;
		}

		CarLocation[] updated = new CarLocation[len];
		if (equalLength) {
			for (int j = 0; j < len; j++) {
				updated[j] = mergeCarLocation(original[j], newOne[j]);
			}
		} else {
			if (original.length > 0)
				return original;
			else
				return newOne;
		}

		return updated;
	}

	public static CarLocationReferenceMap mergeCarLocationReferenceMap(CarLocationReferenceMap original,
			CarLocationReferenceMap newOne) {
		if (newOne == null)
			return original;
		if (original == null)
			return newOne;

		CarLocationReferenceMap updated = original;
		updated.referenceNumber = mergeString(original.referenceNumber, newOne.referenceNumber);
		updated.pickupLocationCode = mergeString(original.pickupLocationCode, newOne.pickupLocationCode);
		updated.dropLocationCode = mergeString(original.dropLocationCode, newOne.dropLocationCode);
		return updated;
	}

	public static CarLocationReferenceMap[] mergeCarLocationReferenceMap(CarLocationReferenceMap[] original,
			CarLocationReferenceMap[] newOne) {
		if (newOne == null || newOne.length < 1)
			return original;

		if (original == null || original.length < 1)
			return newOne;

		int len = original.length;
		boolean equalLength = true;

		if (original.length != newOne.length) {
			len = ((newOne.length > original.length) ? newOne.length : original.length);
			equalLength = false;
		}

		CarLocationReferenceMap[] updated = new CarLocationReferenceMap[len];
		if (equalLength) {
			for (int j = 0; j < len; j++) {
				updated[j] = mergeCarLocationReferenceMap(original[j], newOne[j]);
			}
		} else {
			if (original.length > 0)
				return original;
			else
				return newOne;
		}

		return updated;
	}

	/**
	 * Also used for the nested addresses of car and specific locations. A shared Address object is
	 * changed for every holder.
	 */
	public static Address mergeAddress(Address original, Address newOne) {
		if (newOne == null)
			return original;
		if (original == null)
			return newOne;

		Address updated = original;
		updated.type = mergeString(original.type, newOne.type);
		updated.address1 = mergeString(original.address1, newOne.address1);
		updated.address2 = mergeString(original.address2, newOne.address2);
		updated.city = mergeString(original.city, newOne.city);
		updated.state = mergeString(original.state, newOne.state);
		updated.postalCode = mergeString(original.postalCode, newOne.postalCode);
		updated.country = mergeString(original.country, newOne.country);
		return updated;
	}

	public static Address[] mergeAddress(Address[] original, Address[] newOne) {
		if (newOne == null || newOne.length < 1)
			return original;

		if (original == null || original.length < 1)
			return newOne;

		int len = original.length;
		boolean equalLength = true;

		if (original.length != newOne.length) {
			len = ((newOne.length > original.length) ? newOne.length : original.length);
			equalLength = false;
		}

		Address[] updated = new Address[len];
		if (equalLength) {
			for (int j = 0; j < len; j++) {
				updated[j] = mergeAddress(original[j], newOne[j]);
			}
		} else {
			if (original.length > 0)
				return original;
			else
				return newOne;
		}

		return updated;
	}

	public static TourVendor mergeTourVendor(TourVendor original, TourVendor newOne) {
		if (newOne == null)
			return original;
		if (original == null)
			return newOne;

		TourVendor updated = original;
		updated.type = mergeString(original.type, newOne.type);
		updated.code = mergeString(original.code, newOne.code);
		updated.name = mergeString(original.name, newOne.name);
		updated.phone = mergeString(original.phone, newOne.phone);
		updated.reservAgent = mergeString(original.reservAgent, newOne.reservAgent);
		updated.serviceName = mergeString(original.serviceName, newOne.serviceName);
		updated.serviceDesc = mergeString(original.serviceDesc, newOne.serviceDesc);
		return updated;
	}

	public static TourVendor[] mergeTourVendor(TourVendor[] original, TourVendor[] newOne) {
		if (newOne == null || newOne.length < 1)
			return original;

		if (original == null || original.length < 1)
			return newOne;

		int len = original.length;
		boolean equalLength = true;

		if (original.length != newOne.length) {
			len = ((newOne.length > original.length) ? newOne.length : original.length);
			equalLength = false;
		}

		TourVendor[] updated = new TourVendor[len];
		if (equalLength) {
			for (int j = 0; j < len; j++) {
				updated[j] = mergeTourVendor(original[j], newOne[j]);
			}
		} else {
			if (original.length > 0)
				return original;
			else
				return newOne;
		}

		return updated;
	}

	public static PortOfCall mergePortOfCall(PortOfCall original, PortOfCall newOne) {
		if (newOne == null)
			return original;
		if (original == null)
			return newOne;

		PortOfCall updated = original;
		updated.place = mergeString(original.place, newOne.place);
		// These times treat only zero as unset. A negative value in newOne still replaces the
		// original.
		updated.arrivaldate = newOne.arrivaldate != 0 ? newOne.arrivaldate : original.arrivaldate;
		updated.arrivalTime = newOne.arrivalTime != 0 ? newOne.arrivalTime : original.arrivalTime;
		updated.departTime = newOne.departTime != 0 ? newOne.departTime : original.departTime;
		updated.boardTime = newOne.boardTime != 0 ? newOne.boardTime : original.boardTime;
		return updated;
	}

	public static PortOfCall[] mergePortOfCall(PortOfCall[] original, PortOfCall[] newOne) {
		if (newOne == null || newOne.length < 1)
			return original;

		if (original == null || original.length < 1)
			return newOne;

		int len = original.length;
		boolean equalLength = true;

		if (original.length != newOne.length) {
			len = ((newOne.length > original.length) ? newOne.length : original.length);
			equalLength = false;
		}

		PortOfCall[] updated = new PortOfCall[len];
		if (equalLength) {
			for (int j = 0; j < len; j++) {
				updated[j] = mergePortOfCall(original[j], newOne[j]);
			}
		} else {
			if (original.length > 0)
				return original;
			else
				return newOne;
		}

		return updated;
	}

	public static Leg mergeLeg(Leg original, Leg newOne) {
		if (newOne == null)
			return original;
		if (original == null)
			return newOne;

		Leg updated = original;
		updated.airline = mergeString(original.airline, newOne.airline);
		updated.codeshareAirline = mergeString(original.codeshareAirline, newOne.codeshareAirline);
		updated.flightNumber = mergeString(original.flightNumber, newOne.flightNumber);
		updated.origin = mergeString(original.origin, newOne.origin);
		updated.destination = mergeString(original.destination, newOne.destination);
		updated.destinationWeatherCode = mergeString(original.destinationWeatherCode, newOne.destinationWeatherCode);
		updated.equip = mergeString(original.equip, newOne.equip);
		updated.confirmationNumber = mergeString(original.confirmationNumber, newOne.confirmationNumber);
		updated.status = mergeString(original.status, newOne.status);
		updated.flightClassLeg = mergeString(original.flightClassLeg, newOne.flightClassLeg);
		updated.percentOnTime = mergeString(original.percentOnTime, newOne.percentOnTime);
		updated.arrivalTerminal = mergeString(original.arrivalTerminal, newOne.arrivalTerminal);
		updated.departureTerminal = mergeString(original.departureTerminal, newOne.departureTerminal);
		updated.mealInfo = mergeString(original.mealInfo, newOne.mealInfo);
		updated.serviceInfo = mergeString(original.serviceInfo, newOne.serviceInfo);
		updated.remark = mergeString(original.remark, newOne.remark);
		updated.flightDuration = mergeString(original.flightDuration, newOne.flightDuration);
		updated.totalDuration = mergeString(original.totalDuration, newOne.totalDuration);
		// Dates and times treat only zero as unset. A negative value in newOne replaces the
		// original.
		updated.depDate = newOne.depDate != 0 ? newOne.depDate : original.depDate;
		updated.arrDate = newOne.arrDate != 0 ? newOne.arrDate : original.arrDate;
		updated.depTime = newOne.depTime != 0 ? newOne.depTime : original.depTime;
		updated.arrTime = newOne.arrTime != 0 ? newOne.arrTime : original.arrTime;
		// Counts need a positive value to replace. Zero or negative in newOne keeps the original,
		// so a merge cannot bring nStops, duration or legNumber down to zero.
		updated.nStops = newOne.nStops > 0 ? newOne.nStops : original.nStops;
		updated.totalDurationMinutes = newOne.totalDurationMinutes > 0 ? newOne.totalDurationMinutes
				: original.totalDurationMinutes;
		updated.legNumber = newOne.legNumber > 0 ? newOne.legNumber : original.legNumber;
		updated.actualOrigin = newOne.actualOrigin ? newOne.actualOrigin : original.actualOrigin;
		updated.finalDestination = newOne.finalDestination ? newOne.finalDestination : original.finalDestination;
		updated.international = newOne.international ? newOne.international : original.international;
		updated.eTicketEligible = newOne.eTicketEligible ? newOne.eTicketEligible : original.eTicketEligible;
		// Always kept from original. Any flightClassType carried by newOne is ignored.
		updated.flightClassType = original.flightClassType;
		// Requested seats are handed to their own merge helper, and its result is stored in
		// original.
		updated.requestedSeats = mergeSeatPreference(original.requestedSeats, newOne.requestedSeats);
		return updated;
	}

	public static Leg[] mergeLeg(Leg[] original, Leg[] newOne) {
		if (newOne == null || newOne.length < 1)
			return original;

		if (original == null || original.length < 1)
			return newOne;

		int len = original.length;
		boolean equalLength = true;

		if (original.length != newOne.length) {
			len = ((newOne.length > original.length) ? newOne.length : original.length);
			equalLength = false;
		}

		Leg[] updated = new Leg[len];
		if (equalLength) {
			for (int j = 0; j < len; j++) {
				updated[j] = mergeLeg(original[j], newOne[j]);
			}
		} else {
			if (original.length > 0)
				return original;
			else
				return newOne;
		}

		return updated;
	}

	public static DateInfo mergeDateInfo(DateInfo original, DateInfo newOne) {
		if (newOne == null)
			return original;
		if (original == null)
			return newOne;

		DateInfo updated = original;
		updated.message = mergeString(original.message, newOne.message);
		// Only a zero date in newOne counts as unset. Any other value, negative included, replaces
		// the original.
		updated.date = newOne.date != 0 ? newOne.date : original.date;
		return updated;
	}

	public static DateInfo[] mergeDateInfo(DateInfo[] original, DateInfo[] newOne) {
		if (newOne == null || newOne.length < 1)
			return original;

		if (original == null || original.length < 1)
			return newOne;

		int len = original.length;
		boolean equalLength = true;

		if (original.length != newOne.length) {
			len = ((newOne.length > original.length) ? newOne.length : original.length);
			equalLength = false;
		}

		DateInfo[] updated = new DateInfo[len];
		if (equalLength) {
			for (int j = 0; j < len; j++) {
				updated[j] = mergeDateInfo(original[j], newOne[j]);
			}
		} else {
			if (original.length > 0)
				return original;
			else
				return newOne;
		}

		return updated;
	}

	public static com.jalrazo.cruise.idl.Package mergePackage(com.jalrazo.cruise.idl.Package original,
			com.jalrazo.cruise.idl.Package newOne) {
		if (newOne == null)
			return original;
		if (original == null)
			return newOne;

		com.jalrazo.cruise.idl.Package updated = original;
		updated.code = mergeString(original.code, newOne.code);
		updated.description = mergeString(original.description, newOne.description);
		updated.remarks = mergeString(original.remarks, newOne.remarks);
		// startDate and endDate treat only zero as unset, while nightCount and minPassengerCount
		// also ignore negative values in newOne.
		updated.startDate = newOne.startDate != 0 ? newOne.startDate : original.startDate;
		updated.nightCount = newOne.nightCount > 0 ? newOne.nightCount : original.nightCount;
		updated.endDate = newOne.endDate != 0 ? newOne.endDate : original.endDate;
		updated.minPassengerCount = newOne.minPassengerCount > 0 ? newOne.minPassengerCount : original.minPassengerCount;
		updated.isComplimentary = newOne.isComplimentary ? newOne.isComplimentary : original.isComplimentary;
		// type and bookingStatusCode go through mergeAttr, and its result is stored in original.
		updated.type = mergeAttr(original.type, newOne.type);
		updated.bookingStatusCode = mergeAttr(original.bookingStatusCode, newOne.bookingStatusCode);
		return updated;
	}

	public static com.jalrazo.cruise.idl.Package[] mergePackage(com.jalrazo.cruise.idl.Package[] original,
			com.jalrazo.cruise.idl.Package[] newOne) {
		if (newOne == null || newOne.length < 1)
			return original;

		if (original == null || original.length < 1)
			return newOne;

		int len = original.length;
		boolean equalLength = true;

		if (original.length != newOne.length) {
			len = ((newOne.length > original.length) ? newOne.length : original.length);
			equalLength = false;
		}

		com.jalrazo.cruise.idl.Package[] updated = new com.jalrazo.cruise.idl.Package[len];
		if (equalLength) {
			for (int j = 0; j < len; j++) {
				updated[j] = mergePackage(original[j], newOne[j]);
			}
		} else {
			if (original.length > 0)
				return original;
			else
				return newOne;
		}

		return updated;
	}

	public static SpecialServices mergeSpecialServices(SpecialServices original, SpecialServices newOne) {
		if (newOne == null)
			return original;
		if (original == null)
			return newOne;

		SpecialServices updated = original;
		updated.code = mergeString(original.code, newOne.code);
		updated.description = mergeString(original.description, newOne.description);
		updated.ratePerPassenger = mergeString(original.ratePerPassenger, newOne.ratePerPassenger);
		// Amount and dates need a positive value to replace. Zero, negative or NaN in newOne keeps
		// the original.
		updated.amount = newOne.amount > 0.0 ? newOne.amount : original.amount;
		updated.effectiveDate = newOne.effectiveDate > 0 ? newOne.effectiveDate : original.effectiveDate;
		updated.discontinueDate = newOne.discontinueDate > 0 ? newOne.discontinueDate : original.discontinueDate;
		updated.minPassengerCount = newOne.minPassengerCount > 0 ? newOne.minPassengerCount : original.minPassengerCount;
		// Both flags can only be turned on by newOne, never turned off.
		updated.dateRequired = newOne.dateRequired ? newOne.dateRequired : original.dateRequired;
		updated.yearsRequired = newOne.yearsRequired ? newOne.yearsRequired : original.yearsRequired;
		updated.type = mergeAttr(original.type, newOne.type);
		updated.bookingStatusCode = mergeAttr(original.bookingStatusCode, newOne.bookingStatusCode);
		return updated;
	}

	public static SpecialServices[] mergeSpecialServices(SpecialServices[] original, SpecialServices[] newOne) {
		if (newOne == null || newOne.length < 1)
			return original;

		if (original == null || original.length < 1)
			return newOne;

		int len = original.length;
		boolean equalLength = true;

		if (original.length != newOne.length) {
			len = ((newOne.length > original.length) ? newOne.length : original.length);
			equalLength = false;
		}

		SpecialServices[] updated = new SpecialServices[len];
		if (equalLength) {
			for (int j = 0; j < len; j++) {
				updated[j] = mergeSpecialServices(original[j], newOne[j]);
			}
		} else {
			if (original.length > 0)
				return original;
			else
				return newOne;
		}

		return updated;
	}

	public static SpecificLocation mergeSpecificLocation(SpecificLocation original, SpecificLocation newOne) {
		if (newOne == null)
			return original;
		if (original == null)
			return newOne;

		SpecificLocation updated = original;
		updated.cityCode = mergeString(original.cityCode, newOne.cityCode);
		updated.locationName = mergeString(original.locationName, newOne.locationName);
		// The nested location is merged into original.location and is changed in place when both
		// exist.
		updated.location = mergeAddress(original.location, newOne.location);
		return updated;
	}

	public static SpecificLocation[] mergeSpecificLocation(SpecificLocation[] original, SpecificLocation[] newOne) {
		if (newOne == null || newOne.length < 1)
			return original;

		if (original == null || original.length < 1)
			return newOne;

		int len = original.length;
		boolean equalLength = true;

		if (original.length != newOne.length) {
			len = ((newOne.length > original.length) ? newOne.length : original.length);
			equalLength = false;
		}

		SpecificLocation[] updated = new SpecificLocation[len];
		if (equalLength) {
			for (int j = 0; j < len; j++) {
				updated[j] = mergeSpecificLocation(original[j], newOne[j]);
			}
		} else {
			if (original.length > 0)
				return original;
			else
				return newOne;
		}

		return updated;
	}

	public static PaymentGeneral mergePaymentGeneral(PaymentGeneral original, PaymentGeneral newOne) {
		if (newOne == null)
			return original;
		if (original == null)
			return newOne;

		PaymentGeneral updated = original;
		updated.docType = mergeString(original.docType, newOne.docType);
		updated.settlementType = mergeString(original.settlementType, newOne.settlementType);
		updated.revenueType = mergeString(original.revenueType, newOne.revenueType);
		updated.checkNumber = mergeString(original.checkNumber, newOne.checkNumber);
		updated.indicator = mergeString(original.indicator, newOne.indicator);
		updated.method = mergeString(original.method, newOne.method);
		updated.type = mergeString(original.type, newOne.type);
		updated.invoiceId = mergeString(original.invoiceId, newOne.invoiceId);
		updated.payeeName = mergeString(original.payeeName, newOne.payeeName);
		// extractDateTime treats only zero as unset, while date needs a positive value. A negative
		// date in newOne is ignored, but a negative extractDateTime replaces the original.
		updated.extractDateTime = newOne.extractDateTime != 0 ? newOne.extractDateTime : original.extractDateTime;
		updated.date = newOne.date > 0 ? newOne.date : original.date;
		// Only positive values replace. A zero, negative or NaN amount, commission or percentage
		// in newOne leaves the original figure in place, so these cannot be cleared to zero by a
		// merge.
		updated.amount = newOne.amount > 0.0 ? newOne.amount : original.amount;
		updated.commAmount = newOne.commAmount > 0.0 ? newOne.commAmount : original.commAmount;
		updated.commPercentage = newOne.commPercentage > 0.0 ? newOne.commPercentage : original.commPercentage;
		// The nested card and tax values come from their own merge helpers and are stored back
		// into original.
		updated.cc = mergeCreditCard(original.cc, newOne.cc);
		updated.taxes = mergeTax(original.taxes, newOne.taxes);
		return updated;
	}

	public static PaymentGeneral[] mergePaymentGeneral(PaymentGeneral[] original, PaymentGeneral[] newOne) {
		if (newOne == null || newOne.length < 1)
			return original;

		if (original == null || original.length < 1)
			return newOne;

		int len = original.length;
		boolean equalLength = true;

		if (original.length != newOne.length) {
			len = ((newOne.length > original.length) ? newOne.length : original.length);
			equalLength = false;
		}

		PaymentGeneral[] updated = new PaymentGeneral[len];
		if (equalLength) {
			for (int j = 0; j < len; j++) {
				updated[j] = mergePaymentGeneral(original[j], newOne[j]);
			}
		} else {
			if (original.length > 0)
				return original;
			else
				return newOne;
		}

		return updated;
	}

	/**
	 * When one side is null, the other argument is returned as is, so the result may be newOne
	 * itself. When both are null the result is null.
	 */
	public static PaymentAmount mergePaymentAmount(PaymentAmount original, PaymentAmount newOne) {
		if (newOne == null) return original;
		if (original == null) return newOne;
		// updated is an alias of original, not a copy, so the assignments below change original in
		// place.
		PaymentAmount updated = original;
		// A value from newOne replaces the stored one only when it is positive, so a zero or
		// negative incoming value can never clear a stored one. Example: original.amount 25.0 with
		// newOne.amount 0.0 stays 25.0; with newOne.amount 30.0 it becomes 30.0.
		updated.date = (newOne.date > 0) ? newOne.date : original.date;
		updated.amount = (newOne.amount > 0.0) ? newOne.amount : original.amount;
		return updated;
	}
	
	/**
	 * Array merge. A null or empty side yields the other array unchanged. Equal lengths are merged
	 * index by index into a new array whose elements are the in-place-updated entries of original.
	 * When the lengths differ, original is returned as is and newOne is ignored entirely. Example:
	 * 2 stored against 3 incoming gives back the 2 stored.
	 */
	public static PaymentAmount[] mergePaymentAmount(PaymentAmount[] original, PaymentAmount[] newOne) {
		// Checked before original, so when both sides are null or empty the result is original,
		// which may itself be null or empty.
		if ((newOne == null) || (newOne.length < 1)) return original;
		if ((original == null) || (original.length < 1)) return newOne;
		int size = original.length;
		boolean same = true;
		// Elements are paired purely by position, so matching depends on both arrays keeping the
		// same record order.
		if (original.length == newOne.length) {
			// keep same size
		} else {
			same = false; // indicate the two are not the same size
			if (newOne.length > original.length) size = newOne.length;			
		}
		
		PaymentAmount[] updated = new PaymentAmount[size];
		if (same) {
			for (int i = 0; i < size; i++) {
				// A null element on either side falls back to the other side's element at that
				// index.
				updated[i] = mergePaymentAmount(original[i], newOne[i]);
			}
		} else {
			if (original.length > 0) {
				updated = original;
			} else {
				updated = newOne;
			}
		}
		return updated;
	}
	
	
	/**
	 * Same in-place rule as above. The nested payment and core parts are merged by their own
	 * helpers and assigned back onto original.
	 */
	public static TicketData mergeTicketData(TicketData original, TicketData newOne) {
		if (newOne == null) return original;
		if (original == null) return newOne;
		TicketData updated = original;
		updated.providerOverride = mergeString(original.providerOverride, newOne.providerOverride);
		updated.nonArc = mergeString(original.nonArc, newOne.nonArc);
		updated.indicator = mergeString(original.indicator, newOne.indicator);
		updated.validation = (newOne.validation > 0) ? newOne.validation : original.validation;
		updated.conjunctionNumber = (newOne.conjunctionNumber > 0) ? newOne.conjunctionNumber : original.conjunctionNumber;
		// issueDate tests != 0 rather than > 0, so a negative incoming value does replace the
		// stored one.
		updated.issueDate = (newOne.issueDate != 0) ? newOne.issueDate : original.issueDate;
		updated.baseRate = (newOne.baseRate > 0.0) ? newOne.baseRate : original.baseRate;
		updated.discountAmount = (newOne.discountAmount > 0.0) ? newOne.discountAmount : original.discountAmount;
		updated.markupAmount = (newOne.markupAmount > 0.0) ? newOne.markupAmount : original.markupAmount;
		updated.commAmount = (newOne.commAmount > 0.0) ? newOne.commAmount : original.commAmount;
		updated.commPercentage = (newOne.commPercentage > 0.0) ? newOne.commPercentage : original.commPercentage;
		updated.ptaFeeAmount = (newOne.ptaFeeAmount > 0.0) ? newOne.ptaFeeAmount : original.ptaFeeAmount;
		updated.ptaCommAmount = (newOne.ptaCommAmount > 0.0) ? newOne.ptaCommAmount : original.ptaCommAmount;
		// Flags combine like a logical OR: a true from newOne sets the flag, and a false never
		// turns a stored true back off.
		updated.ptaFeeWaived = (newOne.ptaFeeWaived) ? newOne.ptaFeeWaived : original.ptaFeeWaived;
		// type always keeps the stored value; the incoming type is never taken.
		updated.type = original.type;
		updated.payment = mergePaymentGeneral(original.payment, newOne.payment);
		updated.core = mergeTicket(original.core, newOne.core);
		return updated;
	}
	
	/**
	 * Same length and pairing rules as the PaymentAmount array merge.
	 */
	public static TicketData[] mergeTicketData(TicketData[] original, TicketData[] newOne) {
		if ((newOne == null) || (newOne.length < 1)) return original;
		if ((original == null) || (original.length < 1)) return newOne;
		int size = original.length;
		boolean same = true;
		if (original.length == newOne.length) {
			// keep same size
		} else {
			same = false; // indicate the two are not the same size
			if (newOne.length > original.length) size = newOne.length;			
		}
		
		TicketData[] updated = new TicketData[size];
		if (same) {
			for (int i = 0; i < size; i++) {
				updated[i] = mergeTicketData(original[i], newOne[i]);
			}
		} else {
			if (original.length > 0) {
				updated = original;
			} else {
				updated = newOne;
			}
		}
		return updated;
	}
	

	/**
	 * Each penalty amount, override, waiver and percentage takes the incoming value only when it
	 * is positive. An override or waiver therefore cannot be reset to zero through this merge.
	 */
	public static Exchange mergeExchange(Exchange original, Exchange newOne) {
		if (newOne == null) return original;
		if (original == null) return newOne;
		Exchange updated = original;
		updated.penaltyAmount = (newOne.penaltyAmount > 0.0) ? newOne.penaltyAmount : original.penaltyAmount;
		updated.penaltyAmountOverride = (newOne.penaltyAmountOverride > 0.0) ? newOne.penaltyAmountOverride : original.penaltyAmountOverride;
		updated.penaltyAmountWaived = (newOne.penaltyAmountWaived > 0.0) ? newOne.penaltyAmountWaived : original.penaltyAmountWaived;
		updated.penaltyCommAmount = (newOne.penaltyCommAmount > 0.0) ? newOne.penaltyCommAmount : original.penaltyCommAmount;
		updated.penaltyCommAmountOverride = (newOne.penaltyCommAmountOverride > 0.0) ? newOne.penaltyCommAmountOverride : original.penaltyCommAmountOverride;
		updated.penaltyCommAmountWaived = (newOne.penaltyCommAmountWaived > 0.0) ? newOne.penaltyCommAmountWaived : original.penaltyCommAmountWaived;
		updated.penaltyCommPercentage = (newOne.penaltyCommPercentage > 0.0) ? newOne.penaltyCommPercentage : original.penaltyCommPercentage;
		updated.penaltyCommPercentageOverride = (newOne.penaltyCommPercentageOverride > 0.0) ? newOne.penaltyCommPercentageOverride : original.penaltyCommPercentageOverride;
		updated.penaltyCommPercentageWaived = (newOne.penaltyCommPercentageWaived > 0.0) ? newOne.penaltyCommPercentageWaived : original.penaltyCommPercentageWaived;
		updated.originalPayment = mergePaymentGeneral(original.originalPayment, newOne.originalPayment);
		return updated;
	}
	
	/**
	 * Same length and pairing rules as the PaymentAmount array merge.
	 */
	public static Exchange[] mergeExchange(Exchange[] original, Exchange[] newOne) {
		if ((newOne == null) || (newOne.length < 1)) return original;
		if ((original == null) || (original.length < 1)) return newOne;
		int size = original.length;
		boolean same = true;
		if (original.length == newOne.length) {
			// keep same size
		} else {
			same = false; // indicate the two are not the same size
			if (newOne.length > original.length) size = newOne.length;			
		}
		
		Exchange[] updated = new Exchange[size];
		if (same) {
			for (int i = 0; i < size; i++) {
				updated[i] = mergeExchange(original[i], newOne[i]);
			}
		} else {
			if (original.length > 0) {
				updated = original;
			} else {
				updated = newOne;
			}
		}
		return updated;
	}
	

	/**
	 * number follows the positive-only rule. airlineCode and payment go through their own merge
	 * helpers.
	 */
	public static FeePayment mergeFeePayment(FeePayment original, FeePayment newOne) {
		if (newOne == null) return original;
		if (original == null) return newOne;
		FeePayment updated = original;
		updated.airlineCode = mergeString(original.airlineCode, newOne.airlineCode);
		updated.number = (newOne.number > 0) ? newOne.number : original.number;
		updated.payment = mergePaymentGeneral(original.payment, newOne.payment);
		return updated;
	}
	
	/**
	 * Same length and pairing rules as the PaymentAmount array merge.
	 */
	public static FeePayment[] mergeFeePayment(FeePayment[] original, FeePayment[] newOne) {
		if ((newOne == null) || (newOne.length < 1)) return original;
		if ((original == null) || (original.length < 1)) return newOne;
		int size = original.length;
		boolean same = true;
		if (original.length == newOne.length) {
			// keep same size
		} else {
			same = false; // indicate the two are not the same size
			if (newOne.length > original.length) size = newOne.length;			
		}
		
		FeePayment[] updated = new FeePayment[size];
		if (same) {
			for (int i = 0; i < size; i++) {
				updated[i] = mergeFeePayment(original[i], newOne[i]);
			}
		} else {
			if (original.length > 0) {
				updated = original;
			} else {
				updated = newOne;
			}
		}
		return updated;
	}
	
	
	/**
	 * Only the two strings and core are merged. core is handled by the FeePayment merge, so it is
	 * also updated in place.
	 */
	public static ServiceFeeData mergeServiceFeeData(ServiceFeeData original, ServiceFeeData newOne) {
		if (newOne == null) return original;
		if (original == null) return newOne;
		ServiceFeeData updated = original;
		updated.vendorCode = mergeString(original.vendorCode, newOne.vendorCode);
		updated.miscFeeWaiver = mergeString(original.miscFeeWaiver, newOne.miscFeeWaiver);
		updated.core = mergeFeePayment(original.core, newOne.core);
		return updated;
	}
	
	public static ServiceFeeData[] mergeServiceFeeData(ServiceFeeData[] original, ServiceFeeData[] newOne) {
		if ((newOne == null) || (newOne.length < 1)) return original;
		if ((original == null) || (original.length < 1)) return newOne;
		int size = original.length;
		boolean same = true;
		if (original.length == newOne.length) {
			// keep same size
		} else {
			same = false; // indicate the two are not the same size
			if (newOne.length > original.length) size = newOne.length;			
		}
		
		ServiceFeeData[] updated = new ServiceFeeData[size];
		if (same) {
			for (int i = 0; i < size; i++) {
				updated[i] = mergeServiceFeeData(original[i], newOne[i]);
			}
		} else {
			if (original.length > 0) {
				updated = original;
			} else {
				updated = newOne;
			}
		}
		return updated;
	}
	
	
	/**
	 * extractDateTime and date accept any nonzero incoming value, including negatives; amount
	 * accepts only a positive one.
	 */
	public static ClubDiscount mergeClubDiscount(ClubDiscount original, ClubDiscount newOne) {
		if (newOne == null) return original;
		if (original == null) return newOne;
		ClubDiscount updated = original;
		updated.description = mergeString(original.description, newOne.description);
		updated.type = mergeString(original.type, newOne.type);
		updated.extractDateTime = (newOne.extractDateTime != 0) ? newOne.extractDateTime : original.extractDateTime;
		updated.date = (newOne.date != 0) ? newOne.date : original.date;
		updated.amount = (newOne.amount > 0.0) ? newOne.amount : original.amount;	
		return updated;
	}
	
	public static ClubDiscount[] mergeClubDiscount(ClubDiscount[] original, ClubDiscount[] newOne) {
		if ((newOne == null) || (newOne.length < 1)) return original;
		if ((original == null) || (original.length < 1)) return newOne;
		int size = original.length;
		boolean same = true;
		if (original.length == newOne.length) {
			// keep same size
		} else {
			same = false; // indicate the two are not the same size
			if (newOne.length > original.length) size = newOne.length;			
		}
		
		ClubDiscount[] updated = new ClubDiscount[size];
		if (same) {
			for (int i = 0; i < size; i++) {
				updated[i] = mergeClubDiscount(original[i], newOne[i]);
			}
		} else {
			if (original.length > 0) {
				updated = original;
			} else {
				updated = newOne;
			}
		}
		return updated;
	}
	
	
	/**
	 * Each address is merged only with its counterpart: address1 with address1 and address2 with
	 * address2.
	 */
	public static Refund mergeRefund(Refund original, Refund newOne) {
		if (newOne == null) return original;
		if (original == null) return newOne;
		Refund updated = original;
		updated.bookingType = mergeString(original.bookingType, newOne.bookingType);
		updated.type = mergeString(original.type, newOne.type);
		updated.payment = mergePaymentGeneral(original.payment, newOne.payment);
		updated.address1 = mergeAddress(original.address1, newOne.address1);
		updated.address2 = mergeAddress(original.address2, newOne.address2);
		return updated;
	}

	public static Refund[] mergeRefund(Refund[] original, Refund[] newOne) {
		if ((newOne == null) || (newOne.length < 1)) return original;
		if ((original == null) || (original.length < 1)) return newOne;
		int size = original.length;
		boolean same = true;
		if (original.length == newOne.length) {
			// keep same size
		} else {
			same = false; // indicate the two are not the same size
			if (newOne.length > original.length) size = newOne.length;			
		}
		
		Refund[] updated = new Refund[size];
		if (same) {
			for (int i = 0; i < size; i++) {
				updated[i] = mergeRefund(original[i], newOne[i]);
			}
		} else {
			if (original.length > 0) {
				updated = original;
			} else {
				updated = newOne;
			}
		}
		return updated;
	}
	
	
	/**
	 * custKey, id and payment are merged independently, so the result may pair an incoming id with
	 * a stored payment.
	 */
	public static Voucher mergeVoucher(Voucher original, Voucher newOne) {
		if (newOne == null) return original;
		if (original == null) return newOne;
		Voucher updated = original;
		updated.custKey = mergeString(original.custKey, newOne.custKey);
		updated.id = mergeString(original.id, newOne.id);
		updated.payment = mergePaymentGeneral(original.payment, newOne.payment);
		return updated;
	}

	public static Voucher[] mergeVoucher(Voucher[] original, Voucher[] newOne) {
		if ((newOne == null) || (newOne.length < 1)) return original;
		if ((original == null) || (original.length < 1)) return newOne;
		int size = original.length;
		boolean same = true;
		if (original.length == newOne.length) {
			// keep same size
		} else {
			same = false; // indicate the two are not the same size
			if (newOne.length > original.length) size = newOne.length;			
		}
		
		Voucher[] updated = new Voucher[size];
		if (same) {
			for (int i = 0; i < size; i++) {
				updated[i] = mergeVoucher(original[i], newOne[i]);
			}
		} else {
			if (original.length > 0) {
				updated = original;
			} else {
				updated = newOne;
			}
		}
		return updated;
	}

	/**
	 * quantity, amount and total are taken independently, so a merged record can mix incoming and
	 * stored values. Example: stored 2 × 10.0 = 20.0 merged with incoming quantity 3, amount 0.0
	 * and total 0.0 gives quantity 3, amount 10.0, total 20.0.
	 */
	public static SubPayment mergeSubPayment(SubPayment original, SubPayment newOne) {
		if (newOne == null) return original;
		if (original == null) return newOne;
		SubPayment updated = original;
		updated.description = mergeString(original.description, newOne.description);
		updated.quantity = (newOne.quantity > 0) ? newOne.quantity : original.quantity;
		updated.amount = (newOne.amount > 0.0) ? newOne.amount : original.amount;	
		updated.total = (newOne.total > 0.0) ? newOne.total : original.total;	
		return updated;
	}

	/**
	 * Same length and pairing rules as the PaymentAmount array merge.
	 */
	public static SubPayment[] mergeSubPayment(SubPayment[] original, SubPayment[] newOne) {
		if ((newOne == null) || (newOne.length < 1)) return original;
		if ((original == null) || (original.length < 1)) return newOne;
		int size = original.length;
		boolean same = true;
		if (original.length == newOne.length) {
			// keep same size
		} else {
			same = false; // indicate the two are not the same size
			if (newOne.length > original.length) size = newOne.length;			
		}
		
		SubPayment[] updated = new SubPayment[size];
		if (same) {
			for (int i = 0; i < size; i++) {
				updated[i] = mergeSubPayment(original[i], newOne[i]);
			}
		} else {
			if (original.length > 0) {
				updated = original;
			} else {
				updated = newOne;
			}
		}
		return updated;
	}
	

	/**
	 * Strings and the nested location and fare quote parts go through their own helpers. Numeric
	 * and flag fields follow the rules below.
	 */
	public static RailLeg mergeRailLeg(RailLeg original, RailLeg newOne) {
		if (newOne == null) return original;
		if (original == null) return newOne;
		RailLeg updated = original;
		updated.alCode = mergeString(original.alCode, newOne.alCode);
		updated.departGate = mergeString(original.departGate, newOne.departGate);
		updated.arrivalGate = mergeString(original.arrivalGate, newOne.arrivalGate);
		updated.confirmationStatus = mergeString(original.confirmationStatus, newOne.confirmationStatus);
		updated.trainNumber = mergeString(original.trainNumber, newOne.trainNumber);
		updated.trainCarNumber = mergeString(original.trainCarNumber, newOne.trainCarNumber);
		updated.accomdationType = mergeString(original.accomdationType, newOne.accomdationType);
		updated.railClass = mergeString(original.railClass, newOne.railClass);
		updated.seatOrRoomNumber = mergeString(original.seatOrRoomNumber, newOne.seatOrRoomNumber);
		updated.segmentCode = mergeString(original.segmentCode, newOne.segmentCode);
		updated.transportationType = mergeString(original.transportationType, newOne.transportationType);
		updated.ticketNo = mergeString(original.ticketNo, newOne.ticketNo);
		// Dates and times accept any nonzero incoming value; numberOfSeats accepts only a positive
		// one.
		updated.departDate = (newOne.departDate != 0) ? newOne.departDate : original.departDate;
		updated.departTime = (newOne.departTime != 0) ? newOne.departTime : original.departTime;
		updated.arrivalDate = (newOne.arrivalDate != 0) ? newOne.arrivalDate : original.arrivalDate;
		updated.arrivalTime = (newOne.arrivalTime != 0) ? newOne.arrivalTime : original.arrivalTime;
		updated.numberOfSeats = (newOne.numberOfSeats > 0) ? newOne.numberOfSeats : original.numberOfSeats;
		// As with the other flags, an incoming false leaves a stored true in place.
		updated.trueDestination = (newOne.trueDestination) ? newOne.trueDestination : original.trueDestination;
		updated.stopOver = (newOne.stopOver) ? newOne.stopOver : original.stopOver;
		updated.stopOrConnection = (newOne.stopOrConnection) ? newOne.stopOrConnection : original.stopOrConnection;
		updated.departLocation = mergeRailLocation(original.departLocation, newOne.departLocation);
		updated.arrivalLocation = mergeRailLocation(original.arrivalLocation, newOne.arrivalLocation);
		updated.fareQuote = mergeGenFareQuote(original.fareQuote, newOne.fareQuote);
		return updated;
	}
	
	/**
	 * Same length and pairing rules as the PaymentAmount array merge.
	 */
	public static RailLeg[] mergeRailLeg(RailLeg[] original, RailLeg[] newOne) {
		if ((newOne == null) || (newOne.length < 1)) return original;
		if ((original == null) || (original.length < 1)) return newOne;
		int size = original.length;
		boolean same = true;
		if (original.length == newOne.length) {
			// keep same size
		} else {
			same = false; // indicate the two are not the same size
			if (newOne.length > original.length) size = newOne.length;			
		}
		
		RailLeg[] updated = new RailLeg[size];
		if (same) {
			for (int i = 0; i < size; i++) {
				updated[i] = mergeRailLeg(original[i], newOne[i]);
			}
		} else {
			if (original.length > 0) {
				updated = original;
			} else {
				updated = newOne;
			}
		}
		return updated;
	}
	
		
	/**
	 * Numeric ids and counts are positive-only, timestamps accept any nonzero value, and flags are
	 * OR-combined. A merge therefore cannot clear cancelled once it is true, and cannot blank a
	 * stored timestamp.
	 */
	public static ItineraryKey mergeItineraryKey(ItineraryKey original, ItineraryKey newOne) {
		if (newOne == null) return original;
		if (original == null) return newOne;
		ItineraryKey updated = original;
		updated.inclusiveTourNo = mergeString(original.inclusiveTourNo, newOne.inclusiveTourNo);
		updated.tripElementID = mergeString(original.tripElementID, newOne.tripElementID);
		updated.externalKey = mergeString(original.externalKey, newOne.externalKey);
		updated.directPassiveKey = mergeString(original.directPassiveKey, newOne.directPassiveKey);
		updated.location = mergeString(original.location, newOne.location);
		updated.internalKey = mergeString(original.internalKey, newOne.internalKey);
		updated.ovsKey = mergeString(original.ovsKey, newOne.ovsKey);
		updated.settlementType = mergeString(original.settlementType, newOne.settlementType);
		updated.revenueType = mergeString(original.revenueType, newOne.revenueType);
		updated.bookingSource = mergeString(original.bookingSource, newOne.bookingSource);
		updated.bookingAgent = mergeString(original.bookingAgent, newOne.bookingAgent);
		updated.sellingAgent = mergeString(original.sellingAgent, newOne.sellingAgent);
		updated.ticketingAgent = mergeString(original.ticketingAgent, newOne.ticketingAgent);
		updated.agentUserId = mergeString(original.agentUserId, newOne.agentUserId);
		updated.agentPassword = mergeString(original.agentPassword, newOne.agentPassword);
		updated.marketingCode = mergeString(original.marketingCode, newOne.marketingCode);
		updated.howServed = mergeString(original.howServed, newOne.howServed);
		updated.whereHeard = mergeString(original.whereHeard, newOne.whereHeard);
		updated.itineraryType = mergeString(original.itineraryType, newOne.itineraryType);
		updated.promoCode = mergeString(original.promoCode, newOne.promoCode);
		updated.promoCodeDesc = mergeString(original.promoCodeDesc, newOne.promoCodeDesc);
		updated.forceManualBooking = mergeString(original.forceManualBooking, newOne.forceManualBooking);
		updated.bookedBy = mergeString(original.bookedBy, newOne.bookedBy);
		updated.reportToId = mergeString(original.reportToId, newOne.reportToId);
		updated.cancelBy = mergeString(original.cancelBy, newOne.cancelBy);
		updated.changeBy = mergeString(original.changeBy, newOne.changeBy);
		updated.bookingStatus = mergeString(original.bookingStatus, newOne.bookingStatus);
		updated.assocCd = mergeString(original.assocCd, newOne.assocCd);
		// An incoming id of 0 or less leaves the stored id, so an update that carries no id keeps
		// the existing one.
		updated.id = (newOne.id > 0) ? newOne.id : original.id;
		updated.tripId = (newOne.tripId > 0) ? newOne.tripId : original.tripId;
		updated.hostType = (newOne.hostType > 0) ? newOne.hostType : original.hostType;
		updated.lengthInDays = (newOne.lengthInDays > 0) ? newOne.lengthInDays : original.lengthInDays;
		updated.agencyID = (newOne.agencyID > 0) ? newOne.agencyID : original.agencyID;
		// Any nonzero incoming timestamp wins, including one earlier than the stored value; no
		// ordering between the two is checked.
		updated.bookingDateTime = (newOne.bookingDateTime != 0) ? newOne.bookingDateTime : original.bookingDateTime;
		updated.cancelDateTime = (newOne.cancelDateTime != 0) ? newOne.cancelDateTime : original.cancelDateTime;
		updated.changeDateTime = (newOne.changeDateTime != 0) ? newOne.changeDateTime : original.changeDateTime;
		updated.syncDateTime = (newOne.syncDateTime != 0) ? newOne.syncDateTime : original.syncDateTime;
		updated.extractDateTime = (newOne.extractDateTime != 0) ? newOne.extractDateTime : original.extractDateTime;
		updated.productTypeId = (newOne.productTypeId > 0) ? newOne.productTypeId : original.productTypeId;
		updated.clubId = (newOne.clubId > 0) ? newOne.clubId : original.clubId;
		updated.officeId = (newOne.officeId > 0) ? newOne.officeId : original.officeId;
		updated.priority = (newOne.priority > 0) ? newOne.priority : original.priority;
		updated.linkIndicator = (newOne.linkIndicator) ? newOne.linkIndicator : original.linkIndicator;
		updated.international = (newOne.international) ? newOne.international : original.international;
		updated.cancelled = (newOne.cancelled) ? newOne.cancelled : original.cancelled;
		// bookedByType is always kept from original; the incoming value is never taken.
		updated.bookedByType = original.bookedByType;
		updated.expirationDateTime = (newOne.expirationDateTime != 0) ? newOne.expirationDateTime : original.expirationDateTime;
		return updated;
	}

    /**
     * Merges two arrays only when they have the same length, pairing elements by index. For
     * example, lengths 2 and 2 give two merged pairs, while lengths 2 and 3 return the original
     * array and drop the new one's elements.
     */
    public static ItineraryKey[] mergeItineraryKey(ItineraryKey[] original, ItineraryKey[] newOne) {
        // A null or empty new array leaves the original as it is, and that original may itself be
        // null or empty.
        if (newOne != null && newOne.length >= 1) {
            // A null or empty original is replaced wholesale by the non-empty new array.
            if (original != null && original.length >= 1) {
                int maxLen = original.length;
                boolean equalArrays = true;
                // Only a length mismatch clears equalArrays. With equal lengths, maxLen stays
                // equal to both lengths, so the index loop below cannot run past either array.
                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length)
                        maxLen = newOne.length;
                }

                // The result array is new, but its elements are the original element objects,
                // changed in place by the single-object merge.
                ItineraryKey[] updated = new ItineraryKey[maxLen];
                if (equalArrays) {
                    for (int i = 0; i < maxLen; i++) {
                        // Null elements on either side are passed through: the single-object merge
                        // returns whichever side is non-null.
                        updated[i] = mergeItineraryKey(original[i], newOne[i]);
                    }
                    return updated;
                } else {
                    // The original is known to be non-empty at this point, so with unequal lengths
                    // the original array is what comes back.
                    if (original.length > 0)
                        return original;

                    return newOne;
                }
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }

    /**
     * Returns the original Club with fields overlaid from newOne. If either argument is null, the
     * other is returned untouched.
     */
    public static Club mergeClub(Club original, Club newOne) {
        if (newOne == null) {
            return original;
        }
        if (original == null) {
            return newOne;
        }
        // This aliases the original rather than copying it, so the assignments below change the
        // caller's object.
        Club updated = original;
        updated.associationId = mergeString(original.associationId, newOne.associationId);
        updated.clubName = mergeString(original.clubName, newOne.clubName);
        updated.clubURL = mergeString(original.clubURL, newOne.clubURL);
        updated.clubAffiliation = mergeString(original.clubAffiliation, newOne.clubAffiliation);
        updated.clubDepartment = mergeString(original.clubDepartment, newOne.clubDepartment);
        updated.clubRegion = mergeString(original.clubRegion, newOne.clubRegion);
        updated.qsAgentType = mergeString(original.qsAgentType, newOne.qsAgentType);
        updated.qsClubNumber = mergeString(original.qsClubNumber, newOne.qsClubNumber);
        updated.qsMemberNumber = mergeString(original.qsMemberNumber, newOne.qsMemberNumber);
        // A zero or negative club code in newOne counts as unset, so this merge can never set a
        // code of 0 or below.
        updated.clubCode = newOne.clubCode > 0 ? newOne.clubCode : original.clubCode;
        updated.offices = mergeOffice(original.offices, newOne.offices);
        updated.sortFields = mergeSortField(original.sortFields, newOne.sortFields);
        return updated;
    }

    /**
     * Same equal-length rule as mergeItineraryKey. Club arrays of different lengths return the
     * original array.
     */
    public static Club[] mergeClub(Club[] original, Club[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                int maxLen = original.length;
                boolean equalArrays = true;
                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length)
                        maxLen = newOne.length;
                }

                Club[] updated = new Club[maxLen];
                if (equalArrays) {
                    for (int i = 0; i < maxLen; i++) {
                        updated[i] = mergeClub(original[i], newOne[i]);
                    }
                    return updated;
                } else {
                    if (original.length > 0)
                        return original;

                    return newOne;
                }
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }

    /**
     * Overlays newOne onto the original tour in place. Nested arrays and objects go through their
     * own merge helpers.
     */
    public static ItineraryTourData mergeItineraryTourData(ItineraryTourData original, ItineraryTourData newOne) {
        if (newOne == null) {
            return original;
        }
        if (original == null) {
            return newOne;
        }
        ItineraryTourData updated = original;
        updated.type = mergeString(original.type, newOne.type);
        updated.confirmationNo = mergeString(original.confirmationNo, newOne.confirmationNo);
        updated.packageID = mergeString(original.packageID, newOne.packageID);
        updated.packageName = mergeString(original.packageName, newOne.packageName);
        updated.departCity = mergeString(original.departCity, newOne.departCity);
        updated.destinCity = mergeString(original.destinCity, newOne.destinCity);
        updated.destinCountry = mergeString(original.destinCountry, newOne.destinCountry);
        updated.tourStatus = mergeString(original.tourStatus, newOne.tourStatus);
        updated.tourBookingType = mergeString(original.tourBookingType, newOne.tourBookingType);
        updated.tourConsumerAdvice = mergeString(original.tourConsumerAdvice, newOne.tourConsumerAdvice);
        // Dates count as unset only at exactly 0. Unlike the counts below, a negative date from
        // newOne still replaces the original.
        updated.departDate = newOne.departDate != 0 ? newOne.departDate : original.departDate;
        updated.returnDate = newOne.returnDate != 0 ? newOne.returnDate : original.returnDate;
        // Stop counts of 0 or below from newOne are ignored.
        updated.tourAirStops = newOne.tourAirStops > 0 ? newOne.tourAirStops : original.tourAirStops;
        updated.tourDocDueDate = newOne.tourDocDueDate != 0 ? newOne.tourDocDueDate : original.tourDocDueDate;
        updated.VIUDateTime = mergeNumeric(original.VIUDateTime, newOne.VIUDateTime);
        // A boolean merges as a logical OR. newOne can turn the flag on but can never turn a true
        // original back to false.
        updated.tourInsurance = newOne.tourInsurance ? newOne.tourInsurance : original.tourInsurance;
        updated.vendor = mergeTourVendor(original.vendor, newOne.vendor);
        updated.passengers = mergeTourPassengers(original.passengers, newOne.passengers);
        updated.tourServices = mergeTourService(original.tourServices, newOne.tourServices);
        updated.stopovers = mergeTourStopover(original.stopovers, newOne.stopovers);
        updated.tourFare = mergeFare(original.tourFare, newOne.tourFare);
        updated.segments = mergeSegment(original.segments, newOne.segments);
        return updated;
    }

    /**
     * Same equal-length, index-paired merge as the other array helpers.
     */
    public static ItineraryTourData[] mergeItineraryTourData(ItineraryTourData[] original, ItineraryTourData[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                int maxLen = original.length;
                boolean equalArrays = true;
                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length)
                        maxLen = newOne.length;
                }

                ItineraryTourData[] updated = new ItineraryTourData[maxLen];
                if (equalArrays) {
                    for (int i = 0; i < maxLen; i++) {
                        updated[i] = mergeItineraryTourData(original[i], newOne[i]);
                    }
                    return updated;
                } else {
                    if (original.length > 0)
                        return original;

                    return newOne;
                }
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }

    /**
     * In-place overlay of carrier and information onto the original OSI.
     */
    public static OSI mergeOSI(OSI original, OSI newOne) {
        if (newOne == null) {
            return original;
        }
        if (original == null) {
            return newOne;
        }
        OSI updated = original;
        updated.carrier = mergeString(original.carrier, newOne.carrier);
        updated.information = mergeString(original.information, newOne.information);
        return updated;
    }

    /**
     * Like the other array helpers for equal lengths, but here a length mismatch keeps the longer
     * array.
     */
    public static OSI[] mergeOSI(OSI[] original, OSI[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                int maxLen = original.length;
                boolean equalArrays = true;
                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length)
                        maxLen = newOne.length;
                }

                OSI[] updated = new OSI[maxLen];
                if (equalArrays) {
                    for (int i = 0; i < maxLen; i++) {
                        updated[i] = mergeOSI(original[i], newOne[i]);
                    }
                    return updated;
                } else {
                    // Equal lengths were handled above, so no tie reaches this point. For example,
                    // lengths 3 and 2 keep the original, and 1 and 2 take newOne.
                    if (original.length > newOne.length)
                        return original;

                    return newOne;
                }
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }

    /**
     * In-place overlay onto the original profile. Strings, positive ids and true flags from newOne
     * take precedence.
     */
    public static CustomerProfile mergeCustomerProfile(CustomerProfile original, CustomerProfile newOne) {
        if (newOne == null) {
            return original;
        }
        if (original == null) {
            return newOne;
        }
        CustomerProfile updated = original;
        updated.userid = mergeString(original.userid, newOne.userid);
        updated.password = mergeString(original.password, newOne.password);
        updated.rolename = mergeString(original.rolename, newOne.rolename);
        updated.customerId = mergeString(original.customerId, newOne.customerId);
        updated.customerAccountId = mergeString(original.customerAccountId, newOne.customerAccountId);
        updated.reminder = mergeString(original.reminder, newOne.reminder);
        updated.email = mergeString(original.email, newOne.email);
        updated.custKey = mergeString(original.custKey, newOne.custKey);
        updated.associd = mergeString(original.associd, newOne.associd);
        updated.lastname = mergeString(original.lastname, newOne.lastname);
        updated.firstname = mergeString(original.firstname, newOne.firstname);
        updated.country = mergeString(original.country, newOne.country);
        updated.memberid = mergeString(original.memberid, newOne.memberid);
        updated.memberType = mergeString(original.memberType, newOne.memberType);
        updated.returnCDXmemberid = mergeString(original.returnCDXmemberid, newOne.returnCDXmemberid);
        updated.nameprefix = mergeString(original.nameprefix, newOne.nameprefix);
        updated.middleinit = mergeString(original.middleinit, newOne.middleinit);
        updated.namesuffix = mergeString(original.namesuffix, newOne.namesuffix);
        updated.zipcode = mergeString(original.zipcode, newOne.zipcode);
        updated.dateCreated = mergeString(original.dateCreated, newOne.dateCreated);
        updated.lastLoginDate = mergeString(original.lastLoginDate, newOne.lastLoginDate);
        // Ids of 0 or below in newOne count as absent, and the original id is kept.
        updated.clubCode = newOne.clubCode > 0 ? newOne.clubCode : original.clubCode;
        updated.officeID = newOne.officeID > 0 ? newOne.officeID : original.officeID;
        updated.securityQuestionID = newOne.securityQuestionID > 0 ? newOne.securityQuestionID : original.securityQuestionID;
        updated.travelprofileID = newOne.travelprofileID > 0 ? newOne.travelprofileID : original.travelprofileID;
        // Both flags merge as an OR, so a true original is never cleared by newOne.
        updated.allowemail = newOne.allowemail ? newOne.allowemail : original.allowemail;
        updated.optOutOfReceivingLiterature = newOne.optOutOfReceivingLiterature ? newOne.optOutOfReceivingLiterature : original.optOutOfReceivingLiterature;
        // customerType is always taken from the original, and newOne's value is ignored.
        updated.customerType = original.customerType;
        updated.newsletters = mergeCustNewsletter(original.newsletters, newOne.newsletters);
        // aaaMember follows the same OR rule as the other flags.
        updated.aaaMember = newOne.aaaMember ? newOne.aaaMember : original.aaaMember;
        return updated;
    }

    /**
     * Equal-length arrays are merged pairwise. Otherwise the non-empty original wins.
     */
    public static CustomerProfile[] mergeCustomerProfile(CustomerProfile[] original, CustomerProfile[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                int maxLen = original.length;
                boolean equalArrays = true;
                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length)
                        maxLen = newOne.length;
                }

                CustomerProfile[] updated = new CustomerProfile[maxLen];
                if (equalArrays) {
                    for (int i = 0; i < maxLen; i++) {
                        updated[i] = mergeCustomerProfile(original[i], newOne[i]);
                    }
                    return updated;
                } else {
                    if (original.length > 0)
                        return original;

                    return newOne;
                }
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }

    /**
     * In-place overlay of the sell profile. Every nested part is delegated to its own merge
     * helper.
     */
    public static TravelSellProfile mergeTravelSellProfile(TravelSellProfile original, TravelSellProfile newOne) {
        if (newOne == null) {
            return original;
        }
        if (original == null) {
            return newOne;
        }
        TravelSellProfile updated = original;
        updated.arrivingFlightNo = mergeString(original.arrivingFlightNo, newOne.arrivingFlightNo);
        updated.personsToCompleteAParty = mergeString(original.personsToCompleteAParty, newOne.personsToCompleteAParty);
        updated.traveler = mergeTravelProfile(original.traveler, newOne.traveler);
        updated.preferences = mergeProfilePreference(original.preferences, newOne.preferences);
        updated.programs = mergeTravelProgram(original.programs, newOne.programs);
        updated.corporateID = mergeSupplierDiscount(original.corporateID, newOne.corporateID);
        updated.couponNo = mergeSupplierDiscount(original.couponNo, newOne.couponNo);
        updated.seats = mergeSeatPreference(original.seats, newOne.seats);
        return updated;
    }

    /**
     * Same equal-length, index-paired merge as the other array helpers.
     */
    public static TravelSellProfile[] mergeTravelSellProfile(TravelSellProfile[] original, TravelSellProfile[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                int maxLen = original.length;
                boolean equalArrays = true;
                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length)
                        maxLen = newOne.length;
                }

                TravelSellProfile[] updated = new TravelSellProfile[maxLen];
                if (equalArrays) {
                    for (int i = 0; i < maxLen; i++) {
                        updated[i] = mergeTravelSellProfile(original[i], newOne[i]);
                    }
                    return updated;
                } else {
                    if (original.length > 0)
                        return original;

                    return newOne;
                }
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }

    /**
     * Card arrays merge only when their lengths match. A mismatch returns the original cards
     * unchanged.
     */
    public static com.jalrazo.types.idl.CreditCard[] mergeCreditCard(com.jalrazo.types.idl.CreditCard[] original, com.jalrazo.types.idl.CreditCard[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                int maxLen = original.length;
                boolean equalArrays = true;
                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length)
                        maxLen = newOne.length;
                }

                com.jalrazo.types.idl.CreditCard[] updated = new com.jalrazo.types.idl.CreditCard[maxLen];
                if (equalArrays) {
                    for (int i = 0; i < maxLen; i++) {
                        updated[i] = mergeCreditCard(original[i], newOne[i]);
                    }
                    return updated;
                } else {
                    if (original.length > 0)
                        return original;

                    return newOne;
                }
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }

    /**
     * In-place overlay onto the original card, including the number and security fields, whenever
     * newOne supplies them.
     */
    public static com.jalrazo.types.idl.CreditCard mergeCreditCard(com.jalrazo.types.idl.CreditCard original, com.jalrazo.types.idl.CreditCard newOne) {
        if (newOne == null) {
            return original;
        }
        if (original == null) {
            return newOne;
        }
        com.jalrazo.types.idl.CreditCard updated = original;
        updated.company = mergeString(original.company, newOne.company);
        updated.firstName = mergeString(original.firstName, newOne.firstName);
        updated.middleInitial = mergeString(original.middleInitial, newOne.middleInitial);
        updated.lastName = mergeString(original.lastName, newOne.lastName);
        updated.suffix = mergeString(original.suffix, newOne.suffix);
        updated.cardNumber = mergeString(original.cardNumber, newOne.cardNumber);
        updated.securityNumber = mergeString(original.securityNumber, newOne.securityNumber);
        updated.expiration = mergeString(original.expiration, newOne.expiration);
        updated.currency = mergeString(original.currency, newOne.currency);
        updated.approvalCode = mergeString(original.approvalCode, newOne.approvalCode);
        // An amount of 0 or below from newOne keeps the original amount, so a charge cannot be
        // reset to zero through this merge.
        updated.amount = newOne.amount > 0 ? newOne.amount : original.amount;
        updated.billingAddress = mergeAddress(original.billingAddress, newOne.billingAddress);
        return updated;
    }

    /**
     * Same equal-length, index-paired merge as the other array helpers.
     */
    public static SpecialService[] mergeSpecialService(SpecialService[] original, SpecialService[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                int maxLen = original.length;
                boolean equalArrays = true;
                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length)
                        maxLen = newOne.length;
                }

                SpecialService[] updated = new SpecialService[maxLen];
                if (equalArrays) {
                    for (int i = 0; i < maxLen; i++) {
                        updated[i] = mergeSpecialService(original[i], newOne[i]);
                    }
                    return updated;
                } else {
                    if (original.length > 0)
                        return original;

                    return newOne;
                }
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }

    /**
     * In-place overlay onto the original special service.
     */
    public static SpecialService mergeSpecialService(SpecialService original, SpecialService newOne) {
        if (newOne == null) {
            return original;
        }
        if (original == null) {
            return newOne;
        }
        SpecialService updated = original;
        updated.type = mergeString(original.type, newOne.type);
        updated.supplier = mergeString(original.supplier, newOne.supplier);
        updated.status = mergeString(original.status, newOne.status);
        updated.text = mergeString(original.text, newOne.text);
        // Only a positive sequence number replaces the original.
        updated.seqNumber = newOne.seqNumber > 0 ? newOne.seqNumber : original.seqNumber;
        return updated;
    }

    /**
     * Same equal-length, index-paired merge as the other array helpers.
     */
    public static Ticket[] mergeTicket(Ticket[] original, Ticket[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                int maxLen = original.length;
                boolean equalArrays = true;
                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length)
                        maxLen = newOne.length;
                }

                Ticket[] updated = new Ticket[maxLen];
                if (equalArrays) {
                    for (int i = 0; i < maxLen; i++) {
                        updated[i] = mergeTicket(original[i], newOne[i]);
                    }
                    return updated;
                } else {
                    if (original.length > 0)
                        return original;

                    return newOne;
                }
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }

    /**
     * In-place overlay onto the original ticket.
     */
    public static Ticket mergeTicket(Ticket original, Ticket newOne) {
        if (newOne == null) {
            return original;
        }
        if (original == null) {
            return newOne;
        }
        Ticket updated = original;
        updated.passengerLastName = mergeString(original.passengerLastName, newOne.passengerLastName);
        updated.passengerFirstName = mergeString(original.passengerFirstName, newOne.passengerFirstName);
        updated.ticketNumber = mergeString(original.ticketNumber, newOne.ticketNumber);
        updated.remarks = mergeString(original.remarks, newOne.remarks);
        // eTicket merges as an OR, so newOne cannot clear it.
        updated.eTicket = newOne.eTicket ? newOne.eTicket : original.eTicket;
        return updated;
    }

    /**
     * Same equal-length, index-paired merge as the other array helpers.
     */
    public static FormOfPayment[] mergeFormOfPayment(FormOfPayment[] original, FormOfPayment[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                int maxLen = original.length;
                boolean equalArrays = true;
                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length)
                        maxLen = newOne.length;
                }

                FormOfPayment[] updated = new FormOfPayment[maxLen];
                if (equalArrays) {
                    for (int i = 0; i < maxLen; i++) {
                        updated[i] = mergeFormOfPayment(original[i], newOne[i]);
                    }
                    return updated;
                } else {
                    if (original.length > 0)
                        return original;

                    return newOne;
                }
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }

    /**
     * In-place overlay onto the original payment. For fopType the precedence runs the other way
     * from the numeric fields.
     */
    public static FormOfPayment mergeFormOfPayment(FormOfPayment original, FormOfPayment newOne) {
        if (newOne == null) {
            return original;
        }
        if (original == null) {
            return newOne;
        }
        FormOfPayment updated = original;
        updated.fopAccountCode = mergeString(original.fopAccountCode, newOne.fopAccountCode);
        // a payment type value of 4 counts as unset
        if (original.fopType != null && original.fopType.value() != 4) {
            // The original's type wins whenever it is set, even if newOne carries a different set
            // type.
            updated.fopType = original.fopType;
        } else if (newOne.fopType != null && newOne.fopType.value() != 4) {
            // newOne's type is used only when the original is null or unset.
            updated.fopType = newOne.fopType;
        } else {
            // When neither side is set, the original value is kept, whether that is null or the
            // unset value.
            updated.fopType = original.fopType;
        }
        // Card details merge through the single-card helper, which updates the original card
        // object in place.
        updated.fopCreditCard = mergeCreditCard(original.fopCreditCard, newOne.fopCreditCard);
        updated.chequeNumber = mergeString(original.chequeNumber, newOne.chequeNumber);
        updated.paidBy = mergeString(original.paidBy, newOne.paidBy);
        updated.paymentMethod = mergeString(original.paymentMethod, newOne.paymentMethod);
        return updated;
    }

    /**
     * Same equal-length, index-paired merge as the other array helpers.
     */
    public static HotDeal[] mergeHotDeal(HotDeal[] original, HotDeal[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                int maxLen = original.length;
                boolean equalArrays = true;
                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length)
                        maxLen = newOne.length;
                }

                HotDeal[] updated = new HotDeal[maxLen];
                if (equalArrays) {
                    for (int i = 0; i < maxLen; i++) {
                        updated[i] = mergeHotDeal(original[i], newOne[i]);
                    }
                    return updated;
                } else {
                    if (original.length > 0)
                        return original;

                    return newOne;
                }
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }

    /**
     * In-place overlay onto the original deal.
     */
    public static HotDeal mergeHotDeal(HotDeal original, HotDeal newOne) {
        if (newOne == null) {
            return original;
        }
        if (original == null) {
            return newOne;
        }
        HotDeal updated = original;
        updated.dealKey = mergeString(original.dealKey, newOne.dealKey);
        updated.teaserText = mergeString(original.teaserText, newOne.teaserText);
        updated.rateCode = mergeString(original.rateCode, newOne.rateCode);
        updated.offerValue = mergeString(original.offerValue, newOne.offerValue);
        updated.fulfillmentCode = mergeString(original.fulfillmentCode, newOne.fulfillmentCode);
        updated.fulfillmentCodeType = mergeString(original.fulfillmentCodeType, newOne.fulfillmentCodeType);
        // Only a positive destination id from newOne replaces the original.
        updated.destId = newOne.destId > 0 ? newOne.destId : original.destId;
        // Begin and end dates are replaced by any nonzero value from newOne, negatives included.
        updated.beginDate = newOne.beginDate != 0 ? newOne.beginDate : original.beginDate;
        updated.endDate = newOne.endDate != 0 ? newOne.endDate : original.endDate;
        return updated;
    }

	/**
	 * With either argument null the other one is returned as is. The caller may therefore get
	 * newOne itself back, not original.
	 */
	public static DestinationArt mergeDestinationArt(DestinationArt original, DestinationArt newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.dynamicAd_ind = mergeString(original.dynamicAd_ind, newOne.dynamicAd_ind);
		original.printAd_ind = mergeString(original.printAd_ind, newOne.printAd_ind);
		original.oaAd_ind = mergeString(original.oaAd_ind, newOne.oaAd_ind);
		original.menuAd_ind = mergeString(original.menuAd_ind, newOne.menuAd_ind);
		original.partnerImagePath_ind = mergeString(original.partnerImagePath_ind, newOne.partnerImagePath_ind);
		original.dynamicAd_html_path = mergeString(original.dynamicAd_html_path, newOne.dynamicAd_html_path);
		original.printAd_html_path = mergeString(original.printAd_html_path, newOne.printAd_html_path);
		original.oaAd_html_path = mergeString(original.oaAd_html_path, newOne.oaAd_html_path);
		original.menuAd_html_path = mergeString(original.menuAd_html_path, newOne.menuAd_html_path);
		original.logo_image_path = mergeString(original.logo_image_path, newOne.logo_image_path);
		original.thumbnail_image_path = mergeString(original.thumbnail_image_path, newOne.thumbnail_image_path);
		original.thumbnail_text_html_path = mergeString(original.thumbnail_text_html_path, newOne.thumbnail_text_html_path);
		original.partnerImagePath = mergeString(original.partnerImagePath, newOne.partnerImagePath);
		original.slideShowAd_ind = mergeString(original.slideShowAd_ind, newOne.slideShowAd_ind);
		original.slideShow_html_path = mergeString(original.slideShow_html_path, newOne.slideShow_html_path);
		original.slideShow_teaser = mergeString(original.slideShow_teaser, newOne.slideShow_teaser);
		// Only a positive destId replaces the original's. A zero or negative id in newOne leaves
		// the original id in place.
		original.destId = newOne.destId > 0 ? newOne.destId : original.destId;
		// Unlike every other field, dataSource is taken from newOne unconditionally. An unset
		// value in newOne still replaces the original's.
		original.dataSource = newOne.dataSource;
		return original;
	}

	/**
	 * Null or empty newOne returns original, and null or empty original returns newOne, with no
	 * copy. Only arrays of equal length are merged pair by pair. The elements of original are then
	 * updated in place and the result is a new array holding those same references. Example:
	 * original has 2 elements and newOne has 3; original comes back unchanged and all three new
	 * elements are dropped.
	 */
	public static DestinationArt[] mergeDestinationArt(DestinationArt[] original, DestinationArt[] newOne) {
		if (newOne == null || newOne.length < 1) {
			return original;
		} else if (original == null || original.length < 1) {
			return newOne;
		}
		DestinationArt[] merged = null;
		int numOfElements = original.length;
		boolean sizeIsSame = true;
		if (original.length != newOne.length) {
			sizeIsSame = false;
			// new has more, set to new
			if (newOne.length > original.length) {
				numOfElements = newOne.length;
			}
		}
		// This array is kept only when the lengths match. On a length mismatch it is thrown away
		// and original is returned instead, so numOfElements never sizes the result.
		merged = new DestinationArt[numOfElements];
		if (sizeIsSame) {
			for (int i = 0; i < numOfElements; i++) {
				// When one side's element at this index is null, the other side's element is
				// placed in the result as is.
				merged[i] = mergeDestinationArt(original[i], newOne[i]);
			}
		} else if (original.length > 0){
			merged = original;
		} else {
			merged = newOne;
		}
		return merged;
	}

	public static FareLeg mergeFareLeg(FareLeg original, FareLeg newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.flightClass = mergeString(original.flightClass, newOne.flightClass);
		original.fareBase = mergeString(original.fareBase, newOne.fareBase);
		original.privateFareStringTicketing = mergeString(original.privateFareStringTicketing, newOne.privateFareStringTicketing);
		original.privateFareStringPricing = mergeString(original.privateFareStringPricing, newOne.privateFareStringPricing);
		original.legNumber = newOne.legNumber > 0 ? newOne.legNumber : original.legNumber;
		// Booleans only move from false to true. A true in newOne wins, but a false in newOne
		// never clears a true original.
		original.used = newOne.used ? newOne.used : original.used;
		return original;
	}

	/**
	 * Same rules as the DestinationArt array merge. Matching lengths merge pairwise in place;
	 * otherwise original is returned untouched.
	 */
	public static FareLeg[] mergeFareLeg(FareLeg[] original, FareLeg[] newOne) {
		if (newOne == null || newOne.length < 1) {
			return original;
		} else if (original == null || original.length < 1) {
			return newOne;
		}
		FareLeg[] merged = null;
		int numOfElements = original.length;
		boolean sizeIsSame = true;
		if (original.length != newOne.length) {
			sizeIsSame = false;
			// new has more, set to new
			if (newOne.length > original.length) {
				numOfElements = newOne.length;
			}
		}
		merged = new FareLeg[numOfElements];
		if (sizeIsSame) {
			for (int i = 0; i < numOfElements; i++) {
				merged[i] = mergeFareLeg(original[i], newOne[i]);
			}
		} else if (original.length > 0){
			merged = original;
		} else {
			merged = newOne;
		}
		return merged;
	}

	public static BookingFee mergeBookingFee(BookingFee original, BookingFee newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		// A zero amount or cap in newOne cannot override a set value. Example: original amount 25,
		// new amount 0, result 25.
		original.amount = newOne.amount > 0 ? newOne.amount : original.amount;
		original.memberAmount = newOne.memberAmount > 0 ? newOne.memberAmount : original.memberAmount;
		original.nonMemberAmount = newOne.nonMemberAmount > 0 ? newOne.nonMemberAmount : original.nonMemberAmount;
		original.memberCap = newOne.memberCap > 0 ? newOne.memberCap : original.memberCap;
		original.nonMemberCap = newOne.nonMemberCap > 0 ? newOne.nonMemberCap : original.nonMemberCap;
		// A true flag in newOne sets it, but a false one cannot reset it.
		original.memberAllPassengers = newOne.memberAllPassengers ? newOne.memberAllPassengers : original.memberAllPassengers;
		original.nonMemberAllPassengers = newOne.nonMemberAllPassengers ? newOne.nonMemberAllPassengers : original.nonMemberAllPassengers;
		return original;
	}

	public static BookingFee[] mergeBookingFee(BookingFee[] original, BookingFee[] newOne) {
		if (newOne == null || newOne.length < 1) {
			return original;
		} else if (original == null || original.length < 1) {
			return newOne;
		}
		BookingFee[] merged = null;
		int numOfElements = original.length;
		boolean sizeIsSame = true;
		if (original.length != newOne.length) {
			sizeIsSame = false;
			// new has more, set to new
			if (newOne.length > original.length) {
				numOfElements = newOne.length;
			}
		}
		merged = new BookingFee[numOfElements];
		if (sizeIsSame) {
			for (int i = 0; i < numOfElements; i++) {
				merged[i] = mergeBookingFee(original[i], newOne[i]);
			}
		} else if (original.length > 0){
			merged = original;
		} else {
			merged = newOne;
		}
		return merged;
	}

	public static FareRuleData mergeFareRuleData(FareRuleData original, FareRuleData newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.detailName = mergeString(original.detailName, newOne.detailName);
		original.detailText = mergeString(original.detailText, newOne.detailText);
		// detailNo follows the positive-only rule, so a new detailNo of 0 keeps the original
		// number.
		original.detailNo = newOne.detailNo > 0 ? newOne.detailNo : original.detailNo;
		return original;
	}

	public static FareRuleData[] mergeFareRuleData(FareRuleData[] original, FareRuleData[] newOne) {
		if (newOne == null || newOne.length < 1) {
			return original;
		} else if (original == null || original.length < 1) {
			return newOne;
		}
		FareRuleData[] merged = null;
		int numOfElements = original.length;
		boolean sizeIsSame = true;
		if (original.length != newOne.length) {
			sizeIsSame = false;
			// new has more, set to new
			if (newOne.length > original.length) {
				numOfElements = newOne.length;
			}
		}
		merged = new FareRuleData[numOfElements];
		if (sizeIsSame) {
			for (int i = 0; i < numOfElements; i++) {
				merged[i] = mergeFareRuleData(original[i], newOne[i]);
			}
		} else if (original.length > 0){
			merged = original;
		} else {
			merged = newOne;
		}
		return merged;
	}

	public static AirFareBD mergeAirFareBD(AirFareBD original, AirFareBD newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.farecode = mergeString(original.farecode, newOne.farecode);
		original.segNo = newOne.segNo > 0 ? newOne.segNo : original.segNo;
		// baseFare is replaced only when the new fare is above zero. A zero new fare keeps the
		// original fare.
		original.baseFare = newOne.baseFare > 0 ? newOne.baseFare : original.baseFare;
		return original;
	}

	public static AirFareBD[] mergeAirFareBD(AirFareBD[] original, AirFareBD[] newOne) {
		if (newOne == null || newOne.length < 1) {
			return original;
		} else if (original == null || original.length < 1) {
			return newOne;
		}
		AirFareBD[] merged = null;
		int numOfElements = original.length;
		boolean sizeIsSame = true;
		if (original.length != newOne.length) {
			sizeIsSame = false;
			// new has more, set to new
			if (newOne.length > original.length) {
				numOfElements = newOne.length;
			}
		}
		merged = new AirFareBD[numOfElements];
		if (sizeIsSame) {
			for (int i = 0; i < numOfElements; i++) {
				merged[i] = mergeAirFareBD(original[i], newOne[i]);
			}
		} else if (original.length > 0){
			merged = original;
		} else {
			merged = newOne;
		}
		return merged;
	}

	public static AirTaxBD mergeAirTaxBD(AirTaxBD original, AirTaxBD newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.currCode = mergeString(original.currCode, newOne.currCode);
		original.taxTyp = mergeString(original.taxTyp, newOne.taxTyp);
		// taxAmt is replaced only by a positive amount. A zero new tax leaves the original amount.
		original.taxAmt = newOne.taxAmt > 0 ? newOne.taxAmt : original.taxAmt;
		return original;
	}

	public static AirTaxBD[] mergeAirTaxBD(AirTaxBD[] original, AirTaxBD[] newOne) {
		if (newOne == null || newOne.length < 1) {
			return original;
		} else if (original == null || original.length < 1) {
			return newOne;
		}
		AirTaxBD[] merged = null;
		int numOfElements = original.length;
		boolean sizeIsSame = true;
		if (original.length != newOne.length) {
			sizeIsSame = false;
			// new has more, set to new
			if (newOne.length > original.length) {
				numOfElements = newOne.length;
			}
		}
		merged = new AirTaxBD[numOfElements];
		if (sizeIsSame) {
			for (int i = 0; i < numOfElements; i++) {
				merged[i] = mergeAirTaxBD(original[i], newOne[i]);
			}
		} else if (original.length > 0){
			merged = original;
		} else {
			merged = newOne;
		}
		return merged;
	}

	public static FareRules mergeFareRules(FareRules original, FareRules newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.depAirports = mergeString(original.depAirports, newOne.depAirports);
		original.arrAirports = mergeString(original.arrAirports, newOne.arrAirports);
		original.fareBase = mergeString(original.fareBase, newOne.fareBase);
		// paxType always keeps the original's value, and newOne's paxType is never read.
		original.paxType = original.paxType;
		// The rule arrays go through the array merge. They combine pairwise only when both have
		// the same number of rules; otherwise the original rules stay.
		original.rules = mergeFareRuleData(original.rules, newOne.rules);
		return original;
	}

	public static FareRules[] mergeFareRules(FareRules[] original, FareRules[] newOne) {
		if (newOne == null || newOne.length < 1) {
			return original;
		} else if (original == null || original.length < 1) {
			return newOne;
		}
		FareRules[] merged = null;
		int numOfElements = original.length;
		boolean sizeIsSame = true;
		if (original.length != newOne.length) {
			sizeIsSame = false;
			// new has more, set to new
			if (newOne.length > original.length) {
				numOfElements = newOne.length;
			}
		}
		merged = new FareRules[numOfElements];
		if (sizeIsSame) {
			for (int i = 0; i < numOfElements; i++) {
				merged[i] = mergeFareRules(original[i], newOne[i]);
			}
		} else if (original.length > 0){
			merged = original;
		} else {
			merged = newOne;
		}
		return merged;
	}

	public static SeatPreference mergeSeatPreference(SeatPreference original, SeatPreference newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.seat = mergeString(original.seat, newOne.seat);
		// Segment and passenger numbers are replaced only by positive values. A 0 in newOne keeps
		// the original number.
		original.segmentNumber = newOne.segmentNumber > 0 ? newOne.segmentNumber : original.segmentNumber;
		original.paxNumber = newOne.paxNumber > 0 ? newOne.paxNumber : original.paxNumber;
		original.onRequest = newOne.onRequest ? newOne.onRequest : original.onRequest;
		// seatTypeEnum always keeps the original's value, and newOne's value is never read.
		original.seatTypeEnum = original.seatTypeEnum;
		return original;
	}

	public static SeatPreference[] mergeSeatPreference(SeatPreference[] original, SeatPreference[] newOne) {
		if (newOne == null || newOne.length < 1) {
			return original;
		} else if (original == null || original.length < 1) {
			return newOne;
		}
		SeatPreference[] merged = null;
		int numOfElements = original.length;
		boolean sizeIsSame = true;
		if (original.length != newOne.length) {
			sizeIsSame = false;
			// new has more, set to new
			if (newOne.length > original.length) {
				numOfElements = newOne.length;
			}
		}
		merged = new SeatPreference[numOfElements];
		if (sizeIsSame) {
			for (int i = 0; i < numOfElements; i++) {
				merged[i] = mergeSeatPreference(original[i], newOne[i]);
			}
		} else if (original.length > 0){
			merged = original;
		} else {
			merged = newOne;
		}
		return merged;
	}

	public static Tax mergeTax(Tax original, Tax newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.desc = mergeString(original.desc, newOne.desc);
		original.amount = newOne.amount > 0 ? newOne.amount : original.amount;
		// type always keeps the original's value, and newOne's value is never read.
		original.type = original.type;
		return original;
	}

	public static Tax[] mergeTax(Tax[] original, Tax[] newOne) {
		if (newOne == null || newOne.length < 1) {
			return original;
		} else if (original == null || original.length < 1) {
			return newOne;
		}
		Tax[] merged = null;
		int numOfElements = original.length;
		boolean sizeIsSame = true;
		if (original.length != newOne.length) {
			sizeIsSame = false;
			// new has more, set to new
			if (newOne.length > original.length) {
				numOfElements = newOne.length;
			}
		}
		merged = new Tax[numOfElements];
		if (sizeIsSame) {
			for (int i = 0; i < numOfElements; i++) {
				merged[i] = mergeTax(original[i], newOne[i]);
			}
		} else if (original.length > 0){
			merged = original;
		} else {
			merged = newOne;
		}
		return merged;
	}

	public static RailLocation mergeRailLocation(RailLocation original, RailLocation newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.locationName = mergeString(original.locationName, newOne.locationName);
		original.locationCode = mergeString(original.locationCode, newOne.locationCode);
		original.address = mergeAddress(original.address, newOne.address);
		return original;
	}

	public static GenFareQuote mergeGenFareQuote(GenFareQuote original, GenFareQuote newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		// Dates are tested with != 0 rather than > 0, so any non-zero date in newOne, even a
		// negative one, replaces the original.
		original.date = newOne.date != 0 ? newOne.date : original.date;
		original.fareBasis = mergeString(original.fareBasis, newOne.fareBasis);
		original.text = mergeString(original.text, newOne.text);
		return original;
	}

	/**
	 * Same length rule as the other array merges. A length mismatch returns original with nothing
	 * from newOne applied.
	 */
	public static RailLocation[] mergeRailLocation(RailLocation[] original, RailLocation[] newOne) {
		if (newOne == null || newOne.length < 1) {
			return original;
		} else if (original == null || original.length < 1) {
			return newOne;
		}
		RailLocation[] merged = null;
		int numOfElements = original.length;
		boolean sizeIsSame = true;
		if (original.length != newOne.length) {
			sizeIsSame = false;
			// new has more, set to new
			if (newOne.length > original.length) {
				numOfElements = newOne.length;
			}
		}
		merged = new RailLocation[numOfElements];
		if (sizeIsSame) {
			for (int i = 0; i < numOfElements; i++) {
				merged[i] = mergeRailLocation(original[i], newOne[i]);
			}
		} else if (original.length > 0){
			merged = original;
		} else {
			merged = newOne;
		}
		return merged;
	}

	public static Office mergeOffice(Office original, Office newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.associationId = mergeString(original.associationId, newOne.associationId);
		original.clubOfficeCode = mergeString(original.clubOfficeCode, newOne.clubOfficeCode);
		original.officePseudo = mergeString(original.officePseudo, newOne.officePseudo);
		original.officeName = mergeString(original.officeName, newOne.officeName);
		original.officeARCNumber = mergeString(original.officeARCNumber, newOne.officeARCNumber);
		original.internetServices = mergeString(original.internetServices, newOne.internetServices);
		original.phone = mergeString(original.phone, newOne.phone);
		// clubID and nationalOfficeCode are replaced only by positive values from newOne.
		original.clubID = newOne.clubID > 0 ? newOne.clubID : original.clubID;
		original.nationalOfficeCode = newOne.nationalOfficeCode > 0 ? newOne.nationalOfficeCode : original.nationalOfficeCode;
		// A distance of exactly 0 in newOne does not override. The original distance is kept even
		// if the new office is at the searched location.
		original.distanceFromSearchedLocation = newOne.distanceFromSearchedLocation > 0 ? newOne.distanceFromSearchedLocation : original.distanceFromSearchedLocation;
		// insuranceOffice can be switched on by newOne but never switched off.
		original.insuranceOffice = newOne.insuranceOffice ? newOne.insuranceOffice : original.insuranceOffice;
		original.address = mergeAddress(original.address, newOne.address);
		return original;
	}

	public static Office[] mergeOffice(Office[] original, Office[] newOne) {
		if (newOne == null || newOne.length < 1) {
			return original;
		} else if (original == null || original.length < 1) {
			return newOne;
		}
		Office[] merged = null;
		int numOfElements = original.length;
		boolean sizeIsSame = true;
		if (original.length != newOne.length) {
			sizeIsSame = false;
			// new has more, set to new
			if (newOne.length > original.length) {
				numOfElements = newOne.length;
			}
		}
		merged = new Office[numOfElements];
		if (sizeIsSame) {
			for (int i = 0; i < numOfElements; i++) {
				merged[i] = mergeOffice(original[i], newOne[i]);
			}
		} else if (original.length > 0){
			merged = original;
		} else {
			merged = newOne;
		}
		return merged;
	}

	public static SortField mergeSortField(SortField original, SortField newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		// Both fields go through mergeString; no numeric or boolean fields are merged here.
		original.id = mergeString(original.id, newOne.id);
		original.value = mergeString(original.value, newOne.value);
		return original;
	}

	public static SortField[] mergeSortField(SortField[] original, SortField[] newOne) {
		if (newOne == null || newOne.length < 1) {
			return original;
		} else if (original == null || original.length < 1) {
			return newOne;
		}
		SortField[] merged = null;
		int numOfElements = original.length;
		boolean sizeIsSame = true;
		if (original.length != newOne.length) {
			sizeIsSame = false;
			// new has more, set to new
			if (newOne.length > original.length) {
				numOfElements = newOne.length;
			}
		}
		merged = new SortField[numOfElements];
		if (sizeIsSame) {
			for (int i = 0; i < numOfElements; i++) {
				merged[i] = mergeSortField(original[i], newOne[i]);
			}
		} else if (original.length > 0){
			merged = original;
		} else {
			merged = newOne;
		}
		return merged;
	}

	public static TourPassengers mergeTourPassengers(TourPassengers original, TourPassengers newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		// Each count and the total are merged on their own, so total is not recomputed from the
		// counts. Example: original adults 2, children 1, total 3; newOne adults 4, children 0,
		// total 0. The result is adults 4, children 1, total 3.
		original.adultsCount = newOne.adultsCount > 0 ? newOne.adultsCount : original.adultsCount;
		original.seniorsCount = newOne.seniorsCount > 0 ? newOne.seniorsCount : original.seniorsCount;
		original.childrenCount = newOne.childrenCount > 0 ? newOne.childrenCount : original.childrenCount;
		original.total = newOne.total > 0 ? newOne.total : original.total;
		original.childrenAges = mergeNumeric(original.childrenAges, newOne.childrenAges);
		return original;
	}

	/**
	 * Same length rule as the other array merges. Equal lengths update original's elements in
	 * place; otherwise original is returned.
	 */
	public static TourPassengers[] mergeTourPassengers(TourPassengers[] original, TourPassengers[] newOne) {
		if (newOne == null || newOne.length < 1) {
			return original;
		} else if (original == null || original.length < 1) {
			return newOne;
		}
		TourPassengers[] merged = null;
		int numOfElements = original.length;
		boolean sizeIsSame = true;
		if (original.length != newOne.length) {
			sizeIsSame = false;
			// new has more, set to new
			if (newOne.length > original.length) {
				numOfElements = newOne.length;
			}
		}
		merged = new TourPassengers[numOfElements];
		if (sizeIsSame) {
			for (int i = 0; i < numOfElements; i++) {
				merged[i] = mergeTourPassengers(original[i], newOne[i]);
			}
		} else if (original.length > 0){
			merged = original;
		} else {
			merged = newOne;
		}
		return merged;
	}

	public static TourService mergeTourService(TourService original, TourService newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.name = mergeString(original.name, newOne.name);
		original.description = mergeString(original.description, newOne.description);
		// Start and end dates use the != 0 test like GenFareQuote.date. Any non-zero new date
		// replaces the original.
		original.startDate = newOne.startDate != 0 ? newOne.startDate : original.startDate;
		original.endDate = newOne.endDate != 0 ? newOne.endDate : original.endDate;
		// price and number are replaced only by positive values, so a zero price in newOne keeps
		// the original price.
		original.price = newOne.price > 0 ? newOne.price : original.price;
		original.number = newOne.number > 0 ? newOne.number : original.number;
		// inclusion only moves from false to true; a false in newOne keeps the original flag.
		original.inclusion = newOne.inclusion ? newOne.inclusion : original.inclusion;
		original.vendor = mergeTourVendor(original.vendor, newOne.vendor);
		return original;
	}

    /**
     * Same-length arrays are merged pairwise, and each element is original's object changed in
     * place. When the lengths differ, original is returned whole and newOne is ignored, even if
     * newOne is longer. A null or empty newOne returns original, and a null or empty original
     * returns newOne.
     */
    public static TourService[] mergeTourService(TourService[] original, TourService[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                TourService[] finalAry = null;
                boolean equalArrays = true;
                int finalSize = original.length;

                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length) {
                        finalSize = newOne.length;
                    }
                }

                finalAry = new TourService[finalSize];
                // Only this branch uses the array allocated above. The else branch replaces it.
                if (equalArrays) {
                    for (int i = 0; i < finalSize; i++) {
                        finalAry[i] = mergeTourService(original[i], newOne[i]);
                    }
                } else {
                    if (original.length > 0) {
                        finalAry = original;
                    } else {
                        finalAry = newOne;
                    }
                }

                return finalAry;
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }

    /**
     * Scalar merges change original in place and return it. newOne wins per field only when it
     * carries a value. If either object is null, the other is returned.
     */
    public static TourStopover mergeTourStopover(TourStopover original, TourStopover newOne) {
        if (newOne == null) {
            return original;
        } else if (original == null) {
            return newOne;
        }

        TourStopover finalObj = original;
        finalObj.city = mergeString(original.city, newOne.city);

        // date uses != 0, so a negative newOne date also replaces. nights must be positive to
        // replace.
        if (newOne.date != 0) {
            finalObj.date = newOne.date;
        } else {
            finalObj.date = original.date;
        }

        if (newOne.nights > 0) {
            finalObj.nights = newOne.nights;
        } else {
            finalObj.nights = original.nights;
        }

        return finalObj;
    }

    public static TourStopover[] mergeTourStopover(TourStopover[] original, TourStopover[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                TourStopover[] finalAry = null;
                boolean equalArrays = true;
                int finalSize = original.length;

                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length) {
                        finalSize = newOne.length;
                    }
                }

                finalAry = new TourStopover[finalSize];
                if (equalArrays) {
                    for (int i = 0; i < finalSize; i++) {
                        finalAry[i] = mergeTourStopover(original[i], newOne[i]);
                    }
                } else {
                    if (original.length > 0) {
                        finalAry = original;
                    } else {
                        finalAry = newOne;
                    }
                }

                return finalAry;
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }

    public static CustNewsletter mergeCustNewsletter(CustNewsletter original, CustNewsletter newOne) {
        if (newOne == null) {
            return original;
        } else if (original == null) {
            return newOne;
        }

        CustNewsletter finalObj = original;
        finalObj.newsletterKey = mergeString(original.newsletterKey, newOne.newsletterKey);
        return finalObj;
    }

    public static CustNewsletter[] mergeCustNewsletter(CustNewsletter[] original, CustNewsletter[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                CustNewsletter[] finalAry = null;
                boolean equalArrays = true;
                int finalSize = original.length;

                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length) {
                        finalSize = newOne.length;
                    }
                }
                finalAry = new CustNewsletter[finalSize];
                if (equalArrays) {
                    for (int i = 0; i < finalSize; i++) {
                        finalAry[i] = mergeCustNewsletter(original[i], newOne[i]);
                    }
                } else {
                    if (original.length > 0) {
                        finalAry = original;
                    } else {
                        finalAry = newOne;
                    }
                }
                return finalAry;
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }

    /**
     * Fields follow the shared rule: non-blank strings, positive ids and dates, and a true leadPax
     * from newOne replace original's value. A false leadPax or a zero id never clears original's
     * value.
     */
    public static TravelProfile mergeTravelProfile(TravelProfile original, TravelProfile newOne) {
        if (newOne == null) {
            return original;
        } else if (original == null) {
            return newOne;
        }

        TravelProfile finalObj = original;
        finalObj.profileName = mergeString(original.profileName, newOne.profileName);
        finalObj.custKey = mergeString(original.custKey, newOne.custKey);
        finalObj.firstName = mergeString(original.firstName, newOne.firstName);
        finalObj.middleInit = mergeString(original.middleInit, newOne.middleInit);
        finalObj.lastName = mergeString(original.lastName, newOne.lastName);
        finalObj.namePrefix = mergeString(original.namePrefix, newOne.namePrefix);
        finalObj.nameSuffix = mergeString(original.nameSuffix, newOne.nameSuffix);
        finalObj.homePhone = mergeString(original.homePhone, newOne.homePhone);
        finalObj.cellPhone = mergeString(original.cellPhone, newOne.cellPhone);
        finalObj.businessPhone = mergeString(original.businessPhone, newOne.businessPhone);
        finalObj.faxPhone = mergeString(original.faxPhone, newOne.faxPhone);
        finalObj.otherPhone = mergeString(original.otherPhone, newOne.otherPhone);
        finalObj.otherName = mergeString(original.otherName, newOne.otherName);
        finalObj.email = mergeString(original.email, newOne.email);
        finalObj.age = mergeString(original.age, newOne.age);
        finalObj.gender = mergeString(original.gender, newOne.gender);
        finalObj.homeAirport = mergeString(original.homeAirport, newOne.homeAirport);
        finalObj.emergencyContactName = mergeString(original.emergencyContactName, newOne.emergencyContactName);
        finalObj.emergencyContactPhone = mergeString(original.emergencyContactPhone, newOne.emergencyContactPhone);
        finalObj.emergencyContactCountry = mergeString(original.emergencyContactCountry, newOne.emergencyContactCountry);
        finalObj.creditCardType = mergeString(original.creditCardType, newOne.creditCardType);
        finalObj.creditCardDigits = mergeString(original.creditCardDigits, newOne.creditCardDigits);
        finalObj.specialServicesAndRequests = mergeString(original.specialServicesAndRequests, newOne.specialServicesAndRequests);
        finalObj.nationality = mergeString(original.nationality, newOne.nationality);
        finalObj.passportNumber = mergeString(original.passportNumber, newOne.passportNumber);
        finalObj.driverLicenseNo = mergeString(original.driverLicenseNo, newOne.driverLicenseNo);
        finalObj.passportIssueCountry = mergeString(original.passportIssueCountry, newOne.passportIssueCountry);
        finalObj.occupation = mergeString(original.occupation, newOne.occupation);
        finalObj.remarks = mergeString(original.remarks, newOne.remarks);
        finalObj.interests = mergeString(original.interests, newOne.interests);
        finalObj.prefContactTyp = mergeString(original.prefContactTyp, newOne.prefContactTyp);
        finalObj.travellerId = mergeString(original.travellerId, newOne.travellerId);
        finalObj.passportIssueCity = mergeString(original.passportIssueCity, newOne.passportIssueCity);
        finalObj.businessPhoneExt = mergeString(original.businessPhoneExt, newOne.businessPhoneExt);
        finalObj.otherPhoneExt = mergeString(original.otherPhoneExt, newOne.otherPhoneExt);

        if (newOne.profileID > 0) {
            finalObj.profileID = newOne.profileID;
        } else {
            finalObj.profileID = original.profileID;
        }

        // birthDate replaces on any nonzero value, including negatives. The passport dates below
        // need a value above zero.
        if (newOne.birthDate != 0) {
            finalObj.birthDate = newOne.birthDate;
        } else {
            finalObj.birthDate = original.birthDate;
        }

        if (newOne.passportIssueDate > 0) {
            finalObj.passportIssueDate = newOne.passportIssueDate;
        } else {
            finalObj.passportIssueDate = original.passportIssueDate;
        }

        if (newOne.passportExpireDate > 0) {
            finalObj.passportExpireDate = newOne.passportExpireDate;
        } else {
            finalObj.passportExpireDate = original.passportExpireDate;
        }

        if (newOne.tripId > 0) {
            finalObj.tripId = newOne.tripId;
        } else {
            finalObj.tripId = original.tripId;
        }

        if (newOne.itineraryId > 0) {
            finalObj.itineraryId = newOne.itineraryId;
        } else {
            finalObj.itineraryId = original.itineraryId;
        }

        if (newOne.paxProfileId > 0) {
            finalObj.paxProfileId = newOne.paxProfileId;
        } else {
            finalObj.paxProfileId = original.paxProfileId;
        }

        if (newOne.leadPax) {
            finalObj.leadPax = newOne.leadPax;
        } else {
            finalObj.leadPax = original.leadPax;
        }

        // ageCategory and hotelRatings always keep original's value. newOne's are not used.
        finalObj.ageCategory = original.ageCategory;
        finalObj.hotelRatings = original.hotelRatings;
        finalObj.address = mergeAddress(original.address, newOne.address);
        // Documents of equal-length lists are merged by position. With different lengths,
        // original's list is kept whole.
        finalObj.travelDocuments = mergeTravelDocument(original.travelDocuments, newOne.travelDocuments);

        if (newOne.leadPaxId > 0) {
            finalObj.leadPaxId = newOne.leadPaxId;
        } else {
            finalObj.leadPaxId = original.leadPaxId;
        }

        return finalObj;
    }

    public static TravelProfile[] mergeTravelProfile(TravelProfile[] original, TravelProfile[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                TravelProfile[] finalAry = null;
                boolean equalArrays = true;
                int finalSize = original.length;

                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length) {
                        finalSize = newOne.length;
                    }
                }

                finalAry = new TravelProfile[finalSize];
                if (equalArrays) {
                    for (int i = 0; i < finalSize; i++) {
                        finalAry[i] = mergeTravelProfile(original[i], newOne[i]);
                    }
                } else {
                    if (original.length > 0) {
                        finalAry = original;
                    } else {
                        finalAry = newOne;
                    }
                }
                return finalAry;
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }

    public static ProfilePreference mergeProfilePreference(ProfilePreference original, ProfilePreference newOne) {
        if (newOne == null) {
            return original;
        } else if (original == null) {
            return newOne;
        }

        ProfilePreference finalObj = original;
        finalObj.category = mergeString(original.category, newOne.category);
        finalObj.code = mergeString(original.code, newOne.code);
        finalObj.comment = mergeString(original.comment, newOne.comment);
        finalObj.seqNumber = mergeString(original.seqNumber, newOne.seqNumber);
        // type always keeps original's value.
        finalObj.type = original.type;
        return finalObj;
    }

    public static ProfilePreference[] mergeProfilePreference(ProfilePreference[] original, ProfilePreference[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                ProfilePreference[] finalAry = null;
                boolean equalArrays = true;
                int finalSize = original.length;

                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length) {
                        finalSize = newOne.length;
                    }
                }

                finalAry = new ProfilePreference[finalSize];
                if (equalArrays) {
                    for (int i = 0; i < finalSize; i++) {
                        finalAry[i] = mergeProfilePreference(original[i], newOne[i]);
                    }
                } else {
                    if (original.length > 0) {
                        finalAry = original;
                    } else {
                        finalAry = newOne;
                    }
                }
                return finalAry;
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }
    public static TravelProgram mergeTravelProgram(TravelProgram original, TravelProgram newOne) {
        if (newOne == null) {
            return original;
        } else if (original == null) {
            return newOne;
        }
        TravelProgram finalObj = original;
        finalObj.supplierID = mergeString(original.supplierID, newOne.supplierID);
        finalObj.programNumber = mergeString(original.programNumber, newOne.programNumber);

        if (newOne.rank > 0) {
            finalObj.rank = newOne.rank;
        } else {
            finalObj.rank = original.rank;
        }

        // type always keeps original's value. rank replaces it only when positive.
        finalObj.type = original.type;
        return finalObj;
    }

    public static TravelProgram[] mergeTravelProgram(TravelProgram[] original, TravelProgram[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                TravelProgram[] finalAry = null;
                boolean equalArrays = true;
                int finalSize = original.length;

                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length) {
                        finalSize = newOne.length;
                    }
                }

                finalAry = new TravelProgram[finalSize];
                if (equalArrays) {
                    for (int i = 0; i < finalSize; i++) {
                        finalAry[i] = mergeTravelProgram(original[i], newOne[i]);
                    }
                } else {
                    if (original.length > 0) {
                        finalAry = original;
                    } else {
                        finalAry = newOne;
                    }
                }
                return finalAry;
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }

    public static SupplierDiscount mergeSupplierDiscount(SupplierDiscount original, SupplierDiscount newOne) {
        if (newOne == null) {
            return original;
        } else if (original == null) {
            return newOne;
        }

        SupplierDiscount finalObj = original;
        finalObj.supplierID = mergeString(original.supplierID, newOne.supplierID);
        finalObj.discountNo = mergeString(original.discountNo, newOne.discountNo);

        // Booleans from newOne only set true. A false in newOne leaves original's value.
        if (newOne.aaaDiscount) {
            finalObj.aaaDiscount = newOne.aaaDiscount;
        } else {
            finalObj.aaaDiscount = original.aaaDiscount;
        }

        if (newOne.rateCode) {
            finalObj.rateCode = newOne.rateCode;
        } else {
            finalObj.rateCode = original.rateCode;
        }

        // supplierType always keeps original's value.
        finalObj.supplierType = original.supplierType;
        return finalObj;
    }

    public static SupplierDiscount[] mergeSupplierDiscount(SupplierDiscount[] original, SupplierDiscount[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                SupplierDiscount[] finalAry = null;
                boolean equalArrays = true;
                int finalSize = original.length;

                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length) {
                        finalSize = newOne.length;
                    }
                }

                finalAry = new SupplierDiscount[finalSize];
                if (equalArrays) {
                    for (int i = 0; i < finalSize; i++) {
                        finalAry[i] = mergeSupplierDiscount(original[i], newOne[i]);
                    }
                } else {
                    if (original.length > 0) {
                        finalAry = original;
                    } else {
                        finalAry = newOne;
                    }
                }
                return finalAry;
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }

    public static TravelDocument mergeTravelDocument(TravelDocument original, TravelDocument newOne) {
        if (newOne == null) {
            return original;
        } else if (original == null) {
            return newOne;
        }

        TravelDocument finalObj = original;
        finalObj.number = mergeString(original.number, newOne.number);
        finalObj.primaryDocumentInd = mergeString(original.primaryDocumentInd, newOne.primaryDocumentInd);
        finalObj.issuingCountry = mergeString(original.issuingCountry, newOne.issuingCountry);
        finalObj.placeOfIssue = mergeString(original.placeOfIssue, newOne.placeOfIssue);
        finalObj.citizenship = mergeString(original.citizenship, newOne.citizenship);
        finalObj.birthPlace = mergeString(original.birthPlace, newOne.birthPlace);
        finalObj.optionType = mergeString(original.optionType, newOne.optionType);
        finalObj.middleName = mergeString(original.middleName, newOne.middleName);
        finalObj.countryApplies = mergeString(original.countryApplies, newOne.countryApplies);
        // expirationDate replaces on any nonzero value, while dateOfIssue needs a positive one.
        if (newOne.expirationDate != 0) {
            finalObj.expirationDate = newOne.expirationDate;
        } else {
            finalObj.expirationDate = original.expirationDate;
        }

        if (newOne.dateOfIssue > 0) {
            finalObj.dateOfIssue = newOne.dateOfIssue;
        } else {
            finalObj.dateOfIssue = original.dateOfIssue;
        }

        // multiPassenger can be set true by newOne but never cleared.
        if (newOne.multiPassenger) {
            finalObj.multiPassenger = newOne.multiPassenger;
        } else {
            finalObj.multiPassenger = original.multiPassenger;
        }

        // addressType always keeps original's value, while address is merged.
        finalObj.addressType = original.addressType;
        finalObj.address = mergeAddress(original.address, newOne.address);
        return finalObj;
    }

    public static TravelDocument[] mergeTravelDocument(TravelDocument[] original, TravelDocument[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                TravelDocument[] finalAry = null;
                boolean equalArrays = true;
                int finalSize = original.length;

                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length) {
                        finalSize = newOne.length;
                    }
                }

                finalAry = new TravelDocument[finalSize];
                if (equalArrays) {
                    for (int i = 0; i < finalSize; i++) {
                        finalAry[i] = mergeTravelDocument(original[i], newOne[i]);
                    }
                } else {
                    if (original.length > 0) {
                        finalAry = original;
                    } else {
                        finalAry = newOne;
                    }
                }
                return finalAry;
            } else {
                return newOne;
            }
        } else {
            return original;
        }
    }

    /**
     * Unlike mergeString, there is no trim here, so a string of only spaces counts as not empty.
     */
    public static boolean isNotEmpty(String str) {
        if (str != null && str.length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * newOne replaces original as a whole only if it holds at least one true. An empty or
     * all-false newOne keeps original, so values can never be cleared to false this way.
     */
    public static boolean[] mergeBoolean(boolean original[], boolean newOne[]) {
        if (newOne == null) {
            return original;
        }
        boolean change = false;
        for (boolean bool : newOne) {
            if (bool) {
                change = true;
            }
        }
        if (change) {
            return newOne;
        } else {
            return original;
        }
    }

    /**
     * newOne replaces original as a whole if any element is positive. Example: [0, -1, 2]
     * replaces, but [0, 0] keeps original.
     */
    public static int[] mergeNumeric(int original[], int newOne[]) {
        if (newOne == null) {
            return original;
        }
        boolean change = false;
        for (int i : newOne) {
            if ((i > 0)) {
                change = true;
            }
        }
        if (change) {
            return newOne;
        } else {
            return original;
        }
    }

    /**
     * Same rule as the int version: any element above 0.0 makes newOne win entirely. NaN and
     * negatives do not count.
     */
    public static double[] mergeNumeric(double original[], double newOne[]) {
        if (newOne == null) {
            return original;
        }
        boolean change = false;
        for (double i : newOne) {
            if ((i > 0)) {
                change = true;
            }
        }
        if (change) {
            return newOne;
        } else {
            return original;
        }
    }

    /**
     * Entries are paired by index; past original's end the updated entry is merged with null.
     * Extra trailing entries in original are dropped, and the result always has updated's length.
     */
    public static String[] mergeString(String[] original, String[] updated) {
        if (updated != null && updated.length >= 1) {
            if (original != null && original.length >= 1) {
                String[] finalStr = new String[updated.length];
                int count = updated.length;
                Vector<String> v = new Vector<String>();
                for (int i = 0; i < count; i++) {
                    v.addElement(mergeString(i < original.length ? original[i] : null, updated[i]));
                }
                v.copyInto(finalStr);
                return finalStr;
            } else {
                return updated;
            }
        } else {
            return original;
        }
    }

    /**
     * newOne wins only when it has a non-whitespace character, and it is returned untrimmed.
     * Otherwise original is returned, and it may itself be null or blank.
     */
    public static String mergeString(String original, String newOne) {
        String finalStr = "";
        if (newOne != null && newOne.trim().length() >= 1) {
            finalStr = newOne;
        } else {
            finalStr = original;
        }
        return finalStr;
    }

    public static AccomRule mergeAccomRule(AccomRule original, AccomRule newOne) {
        AccomRule finalObj = null;
        if (newOne == null) {
            finalObj = original;
        } else {
            finalObj = newOne;
        }
        return finalObj;
    }

    /**
     * A non-null newOne needs a non-null original. newOne wins when it is at least as long. A
     * shorter newOne keeps original entirely.
     */
    public static AccomRule[] mergeAccomRule(AccomRule[] original, AccomRule[] newOne) {
        AccomRule[] finalAry = null;
        if (newOne == null) {
            finalAry = original;
        } else {
            if (original.length == newOne.length) {
                finalAry = newOne;
            } else if (newOne.length >= original.length) {
                finalAry = newOne;
            } else {
                finalAry = original;
            }
        }
        return finalAry;
    }

    /**
     * Rules from newOne come first, in their order, followed by original rules whose ruleName is
     * not used in newOne. Example: newOne [A, B] and original [B, C] give [A, B from newOne, C].
     * Both arrays must be non-null, and names match case-sensitively.
     */
    public static AccomRule[] mergeRule(AccomRule[] original, AccomRule[] newOne) {
        List<AccomRule> rules = new ArrayList<AccomRule>(Arrays.asList(newOne));
        List<String> ruleNames = new ArrayList<String>();
        for (AccomRule newRule : newOne) {
            ruleNames.add(newRule.ruleName);
        }
        for (AccomRule orgRule : original) {
            if (!ruleNames.contains(orgRule.ruleName)) {
                rules.add(orgRule);
            }
        }
        final AccomRule[] array = rules.toArray(new AccomRule[0]);
        return array;
    }

    /**
     * A non-null newOne must have a non-null name. A blank name falls back to original.
     */
    public static Attr mergeAttr(Attr original, Attr newOne) {
        Attr finalObj = null;
        if (newOne != null && newOne.name.trim().length() >= 1) {
            finalObj = newOne;
        } else {
            finalObj = original;
        }
        return finalObj;
    }

    /**
     * Merges by name, compared ignoring case. The longer array wins, not necessarily newOne; on
     * equal lengths newOne counts as the longer. Entries of the longer array are changed in place,
     * and unmatched entries of the shorter one are appended after it. Example: longer [x=FALSE],
     * shorter [x=TRUE, y=1] gives [x=TRUE, y=1].
     */
    public static Attr[] mergeAttr(Attr[] original, Attr[] newOne) {
        Attr[] finalAry = null;
        if (newOne == null || newOne.length < 1) {
            finalAry = original;
        } else {
            if (original == null || original.length < 1) {
                finalAry = newOne;
            } else {
                Attr[] bigger = newOne;
                Attr[] smaller = original;
                ArrayList<Attr> newAttrList = new ArrayList<Attr>();

                if (original.length != newOne.length) {
                    if (newOne.length < original.length) {
                        bigger = original;
                        smaller = newOne;
                    }
                }

                for (Attr attrSm : smaller) {
                    // A null or blank-named entry is skipped.
                    if (attrSm == null || attrSm.name.trim().length() < 1) {
                        continue;
                    }
                    boolean attrFond = false;
                    for (Attr attrBigger : bigger) {
                        // A null or blank-named entry in the longer array is skipped.
                        if (attrBigger == null || attrBigger.name.trim().length() < 1) {
                            continue;
                        }
                        if (attrBigger.name.equalsIgnoreCase(attrSm.name)) {
                            // The longer array's value is kept unless it is blank, or it is FALSE
                            // and the other is TRUE (either case). A TRUE is never turned back to
                            // FALSE. Copied values are trimmed.
                            if (attrBigger.value.trim().length() < 1) {
                                attrBigger.value = attrSm.value.trim();
                            } else if (attrBigger.value.trim().equalsIgnoreCase("FALSE")) {
                                if (attrSm.value.trim().equalsIgnoreCase("TRUE")) {
                                    attrBigger.value = attrSm.value.trim();
                                }
                            }
                            attrFond = true;
                            break;
                        }
                    }
                    if (!attrFond) {
                        newAttrList.add(attrSm);
                    }
                }
                if (newAttrList.size() < 1) {
                    finalAry = bigger;
                } else {
                    finalAry = new Attr[bigger.length + newAttrList.size()];
                    int i = 0;
                    for (Attr attr : bigger) {
                        finalAry[i++] = attr;
                    }
                    for (Attr attr : newAttrList) {
                        finalAry[i++] = attr;
                    }
                }
            }
        }
        return finalAry;
    }

    /**
     * The case is chosen from original's discriminator, so original must be non-null. newOne is
     * read through the same accessor, so it should hold the same branch.
     */
    public static Segment mergeSegment(Segment original, Segment newOne) {
        if (newOne == null) {
            return original;
        }

        Segment finalObj = new Segment();
        // discriminator values of the Segment union
        switch(original.discriminator().value()) {
            case 0:{
                AirSegment finalSeg = mergeAirSegment(original.flightSegment(), newOne.flightSegment());
                finalObj.flightSegment(finalSeg);
                break;
            }
            case 1:{
                AccomData finalSeg = mergeAccomData(original.accom(), newOne.accom());
                finalObj.accom(finalSeg);
                break;
            }
            case 2: {
                CruiseData finalSeg = mergeCruiseData(original.cruise(), newOne.cruise());
                finalObj.cruise(finalSeg);
                break;
            }
            case 3:{
                CarData finalSeg = mergeCarData(original.car(), newOne.car());
                finalObj.car(finalSeg);
                break;
            }
            case 5:{
                RailData finalSeg = mergeRailData(original.rail(), newOne.rail());
                finalObj.rail(finalSeg);
                break;
            }
            case 6:{
                PaymentData finalSeg = mergePaymentData(original.payment(), newOne.payment());
                finalObj.payment(finalSeg);
                break;
            }
            case 13:{
                OVSCruiseData finalSeg = mergeOVSCruiseData(original.ovscruise(), newOne.ovscruise());
                finalObj.ovscruise(finalSeg);
                break;
            }
            case 30:{
                DASData finalSeg = mergeDASData(original.das(), newOne.das());
                finalObj.das(finalSeg);
                break;
            }
        }
        return finalObj;
    }

    /**
     * Pairs segments by index; the result has newOne's length, so segments added in newOne are
     * kept as they are and trailing segments of a longer original are dropped. If newOne is empty,
     * original is returned as is. original must be non-null when newOne is not.
     */
    public static Segment[] mergeSegment(Segment[] original, Segment[] newOne) {
        if (newOne == null) {
            return original;
        }

        int len = original.length;
        if (original.length != newOne.length) {
            len = newOne.length;
        }

        Segment[] finalAry = new Segment[len];

        for (int i = 0; i < len; i++) {
            finalAry[i] = i < original.length ? mergeSegment(original[i], newOne[i]) : newOne[i];
        }

        if (len == 0) {
            if (original.length > newOne.length) {
                finalAry = original;
            } else {
                finalAry = newOne;
            }
        }
        return finalAry;
    }
}

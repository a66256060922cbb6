/*
 * Combines an existing travel record with a newer one, field by field, for accommodation, air,
 * car, cruise, DAS, OVSCruise and payment records, each as a single record and as an array. When
 * one argument is null, a single-record merge returns the other. Otherwise it writes each merged
 * field into the original object and returns that same object, so anyone else holding the original
 * sees the change. Most scalar fields take the newer value only when it is set (non-zero, positive
 * or true), strings go through mergeString, and nested records go through inherited helpers. An
 * array merge pairs entries by index and reuses the single-record merge, but only when both arrays
 * have the same length.
 */
package com.jalrazo.util;

import com.jalrazo.travel.idl.AccomData;
import com.jalrazo.travel.idl.AirSegment;
import com.jalrazo.travel.idl.CarData;
import com.jalrazo.travel.idl.CruiseData;
import com.jalrazo.travel.idl.DASData;
import com.jalrazo.travel.idl.OVSCruiseData;
import com.jalrazo.travel.idl.PaymentData;

/**
 * Merge helpers for the travel data records, each combining an original value with
 * a newer one. The single-record merges write the result into the original record.
 * The merges of the records these hold are inherited from the classes it extends.
 */
public class MergeUtil extends ItinerarySegmentMergeUtil {
    /**
     * Merges one accommodation record. If both arguments are null, the first check returns null.
     * If only the newer one is null, the original comes back untouched, with no fields copied.
     */
    public static AccomData mergeAccomData(AccomData original, AccomData newOne){ 
    	if(newOne == null) return original;
    	// Reached only when newOne is non-null, so an absent original is replaced by the newer
    	// object itself, not by a copy.
    	if(original == null) return newOne;
    	
        // merger is the same object as original, not a copy, so every assignment below changes the
        // caller's original record in place.
        AccomData merger = original;
        // Each string field is resolved by the inherited mergeString; the order of arguments
        // (original first, newer second) is the same for every string field in this class.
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
        // Counts follow "newer wins only if positive": original extraAdults 2 with newer 0 stays
        // 2, and with newer 3 it becomes 3. A newer zero or negative count can never clear an
        // earlier one.
        merger.extraAdults     = (newOne.extraAdults > 0) ? newOne.extraAdults : original.extraAdults;
        merger.extraChildren     = (newOne.extraChildren > 0) ? newOne.extraChildren : original.extraChildren;
        merger.persons           = (newOne.persons > 0) ? newOne.persons : original.persons;
        // availableStatus ignores the newer record entirely; the original's value is always kept.
        merger.availableStatus = original.availableStatus;
        // Nested attributes, rates, rules, destination and availability are delegated to inherited
        // merge helpers, each given the original's value first.
        merger.attributes    = mergeAttr(original.attributes, newOne.attributes);
        merger.rates         = mergeFare(original.rates, newOne.rates);
        // detailInfo is not merged field by field: a non-null newer detailInfo replaces the
        // original's object whole.
        merger.detailInfo = (newOne.detailInfo != null) ? newOne.detailInfo : original.detailInfo;
        merger.rules     = mergeAccomRule(original.rules, newOne.rules);
        merger.destBasic     = mergeDestinationBasic(original.destBasic, newOne.destBasic);
        merger.availability  = mergeAccomAvailability(original.availability, newOne.availability);
        return merger;
    }

    /**
     * Merges two accommodation arrays by index. A null or empty argument lets the other array
     * through unchanged, and a null newer array with an empty original returns the empty original.
     */
    public static AccomData[] mergeAccomData(AccomData[] original, AccomData[] newOne) {
        if ((newOne == null) || (newOne.length < 1)) {
            return original;
        }
        if ((original == null) || (original.length < 1)) {
            return newOne;
        }
        // When the lengths match, targetLength stays original.length, so merged gets exactly one
        // slot per index pair.
        int targetLength = original.length;
        boolean sameLength = true;
        if (original.length != newOne.length) {
            sameLength = false;
            if (newOne.length > original.length) {
                targetLength = newOne.length;
            }
        }

        AccomData[] merged = new AccomData[targetLength];

        // Each slot holds the result of mergeAccomData. That call returns the original element
        // after changing it, so the new array shares its element objects with the original array.
        if (sameLength) {
            for (int i = 0; i < merged.length; i++) {
                // A null entry on either side is handled by the single-record null checks: the
                // non-null entry is stored as it is.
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
     * Merges one air segment in place into the original. Only the itinerary string and the nested
     * fares and flights are merged; no other field of the original is touched.
     */
    public static AirSegment mergeAirSegment(AirSegment original, AirSegment newOne){ 
    	if(newOne == null) return original;
    	if(original == null) return newOne;
    	
        AirSegment merger = original;
        merger.itinerary = mergeString(original.itinerary, newOne.itinerary);
        merger.fares = mergeAirFare(original.fares, newOne.fares);
        // Fares and flights are delegated to inherited helpers, which receive the original's
        // arrays first.
        merger.flights = mergeFlight(original.flights, newOne.flights);
        return merger;
    }

    /**
     * Same index-pairing rule as the accommodation arrays: equal lengths merge pairwise into a new
     * array of the original's element objects, and unequal lengths return the original array.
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
                // Each pair goes through mergeAirSegment, which changes original[i] in place
                // before it is stored in merged.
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
     * Merges one car record into the original object. Strings, whole numbers, a double, flags and
     * nested records each follow the rule set out where that group begins.
     */
    public static CarData mergeCarData(CarData original, CarData newOne){ 
    	if(newOne == null) return original;
    	if(original == null) return newOne;
    	
        CarData merger = original;
        // Pickup and dropoff text, driver, company, confirmation and contact strings all go
        // through mergeString, original first.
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
        // Dates and times use "newer wins if non-zero", so a newer negative value replaces the
        // original, while a newer zero keeps it. Example: original pickupDate 5 and newer 0 keeps
        // 5.
        merger.pickupDate      = (newOne.pickupDate != 0) ? newOne.pickupDate : original.pickupDate;
        merger.dropDate        = (newOne.dropDate != 0) ? newOne.dropDate : original.dropDate;
        merger.pickupTime     = (newOne.pickupTime != 0) ? newOne.pickupTime : original.pickupTime;
        merger.dropTime       = (newOne.dropTime != 0) ? newOne.dropTime : original.dropTime;
        // hostType, rowIndicator, numberOfCars and mileageLimit use "newer wins if positive": a
        // newer 0 or -1 keeps the original value.
        merger.hostType = (newOne.hostType > 0) ? newOne.hostType : original.hostType;
        merger.rowIndicator = (newOne.rowIndicator > 0) ? newOne.rowIndicator : original.rowIndicator;
        merger.numberOfCars = (newOne.numberOfCars > 0) ? newOne.numberOfCars : original.numberOfCars;
        merger.mileageLimit = (newOne.mileageLimit > 0) ? newOne.mileageLimit : original.mileageLimit;
        // perMileCharge compares against 0.0D, so a newer charge of 0.0 cannot reset a positive
        // original charge.
        merger.perMileCharge = (newOne.perMileCharge > 0.0D) ? newOne.perMileCharge : original.perMileCharge;
        // Each flag keeps true from either side, so the result is the logical OR. Example:
        // original prepaid true with newer false stays true; original false with newer true
        // becomes true.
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
        // The car model and rate are merged through inherited helpers rather than replaced.
        merger.carTypeDetail = mergeCarModel(original.carTypeDetail, newOne.carTypeDetail);
        merger.rate = mergeFare(original.rate, newOne.rate);
        // As in the accommodation merge, a non-null newer detailInfo replaces the original's
        // object whole.
        merger.detailInfo     = (newOne.detailInfo != null) ? newOne.detailInfo : original.detailInfo;
        // Pickup and drop location arrays are merged separately by the same helper, and the
        // reference map that links locations is merged after both.
        merger.pickupLocations = mergeCarLocation(original.pickupLocations, newOne.pickupLocations);
        merger.dropLocations  = mergeCarLocation(original.dropLocations, newOne.dropLocations);
        merger.locationReferenceMap = mergeCarLocationReferenceMap(original.locationReferenceMap, newOne.locationReferenceMap);
        // Delivery and collection addresses each go through mergeAddress independently.
        merger.deliveryAddress = mergeAddress(original.deliveryAddress, newOne.deliveryAddress);
        merger.collectionAddress = mergeAddress(original.collectionAddress, newOne.collectionAddress);
        return merger;
    }

    /**
     * Index-paired car array merge. Equal lengths call mergeCarData per slot; a length mismatch
     * returns the original array and drops the newer entries.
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
     * Merges one cruise record in place into the original, using the same string, number, flag and
     * nested-helper rules as the car merge.
     */
    public static CruiseData mergeCruiseData(CruiseData original, CruiseData newOne){ 
    	if(newOne == null) return original;
    	if(original == null) return newOne;
    	
        CruiseData merger = original;
        // Ship, destination, booking, cabin and dining strings all go through mergeString,
        // original first.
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
        // Document due date, embark, boarding and return dates and times use the non-zero test, so
        // a newer negative value still wins.
        merger.docDueDate = (newOne.docDueDate != 0) ? newOne.docDueDate : original.docDueDate;
        merger.embarkDate = (newOne.embarkDate != 0) ? newOne.embarkDate : original.embarkDate;
        merger.embarkTime = (newOne.embarkTime != 0) ? newOne.embarkTime : original.embarkTime;
        merger.departBoardTime = (newOne.departBoardTime != 0) ? newOne.departBoardTime : original.departBoardTime;
        merger.returnDate = (newOne.returnDate != 0) ? newOne.returnDate : original.returnDate;
        merger.returnArrivalTime = (newOne.returnArrivalTime != 0) ? newOne.returnArrivalTime : original.returnArrivalTime;
        // sailLength, cruisePassengers and bedCount use the positive test. Example: original
        // bedCount 2 with newer 0 stays 2.
        merger.sailLength = (newOne.sailLength > 0) ? newOne.sailLength : original.sailLength;
        merger.cruisePassengers = (newOne.cruisePassengers > 0) ? newOne.cruisePassengers : original.cruisePassengers;
        merger.bedCount = (newOne.bedCount > 0) ? newOne.bedCount : original.bedCount;
        // isInsured keeps true from either side; a newer false never clears an insured original.
        merger.isInsured = newOne.isInsured? newOne.isInsured: original.isInsured;
        merger.vendor = mergeTourVendor(original.vendor, newOne.vendor);
        // Embark and return ports are merged with mergeAttr, the same helper that merges
        // accommodation attributes.
        merger.embarkPort = mergeAttr(original.embarkPort, newOne.embarkPort);
        merger.returnPort = mergeAttr(original.returnPort, newOne.returnPort);
        // Ports of call, air legs, date information, fares, packages and services are each
        // delegated to their own inherited merge helper.
        merger.portsOfCall = mergePortOfCall(original.portsOfCall, newOne.portsOfCall);
        merger.airLegs = mergeLeg(original.airLegs, newOne.airLegs);
        merger.informations = mergeDateInfo(original.informations, newOne.informations);
        merger.fares = mergeFare(original.fares, newOne.fares);
        merger.packages = mergePackage(original.packages, newOne.packages);
        merger.services = mergeSpecialServices(original.services, newOne.services);
        return merger;
    }

    /**
     * Index-paired cruise array merge; only arrays of equal length are merged, otherwise the
     * original array is returned.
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
     * Merges one DAS record into the original object and returns that object.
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
        // quantity uses the positive test: a newer quantity of 0 keeps the original count.
        merger.quantity = (newOne.quantity > 0) ? newOne.quantity : original.quantity;
        // Prices use "newer wins if above 0.0D". Example: original sellingPrice 40.0 with newer
        // 0.0 stays 40.0, and a newer negative price also keeps 40.0.
        merger.negotiatedPrice = (newOne.negotiatedPrice > 0.0D) ? newOne.negotiatedPrice : original.negotiatedPrice;
        // selectDateTime uses the non-zero test, unlike the price fields next to it.
        merger.selectDateTime = (newOne.selectDateTime != 0) ? newOne.selectDateTime : original.selectDateTime;
        merger.sellingPrice = (newOne.sellingPrice > 0.0D) ? newOne.sellingPrice : original.sellingPrice;
        // The activity address is merged through mergeSpecificLocation instead of being replaced.
        merger.activityAddress = mergeSpecificLocation(original.activityAddress, newOne.activityAddress);
        return merger;
    }

    /**
     * Index-paired DAS array merge. Equal lengths merge pairwise; otherwise the original array is
     * returned as it is.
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
                // mergeDASData changes original[i] and returns it, so merged and original share
                // these elements.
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
     * Merges one OVSCruise record. URLtoOVStoRetrieveCruise is the only field merged; it goes
     * through mergeString into the original object.
     */
    public static OVSCruiseData mergeOVSCruiseData(OVSCruiseData original, OVSCruiseData newOne){ 
    	if(newOne == null) return original;
    	if(original == null) return newOne;
    	
        OVSCruiseData merger = original;
        merger.URLtoOVStoRetrieveCruise = mergeString(original.URLtoOVStoRetrieveCruise, newOne.URLtoOVStoRetrieveCruise);
        return merger;
    }

    /**
     * Index-paired OVSCruise array merge with the same length rule as the other array merges.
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
                // The result stored in each slot is original[i], changed in place, unless that
                // entry was null.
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
     * Merges one payment record into the original object; amounts, dates and nested payment parts
     * each follow the rules set out below.
     */
    public static PaymentData mergePaymentData(PaymentData original, PaymentData newOne){ 
    	if(newOne == null) return original;
    	if(original == null) return newOne;
    	
        PaymentData merger = original;
        // Descriptive and identifying strings, including the MCO number and its validation, go
        // through mergeString.
        merger.adjustmentDesc = mergeString(original.adjustmentDesc, newOne.adjustmentDesc);
        merger.tripElementID = mergeString(original.tripElementID, newOne.tripElementID);
        merger.status = mergeString(original.status, newOne.status);
        merger.custKey = mergeString(original.custKey, newOne.custKey);
        merger.bookingType = mergeString(original.bookingType, newOne.bookingType);
        merger.mcoValidation = mergeString(original.mcoValidation, newOne.mcoValidation);
        merger.mcoNumber = mergeString(original.mcoNumber, newOne.mcoNumber);
        // Adjustment amounts use the positive test. Example: original adjustmentAmount 25.0 with
        // newer -15.0 stays 25.0, because only values above 0.0D replace it.
        merger.adjustmentAmount = (newOne.adjustmentAmount > 0.0D) ? newOne.adjustmentAmount : original.adjustmentAmount;
        merger.adjustmentCommAmount = (newOne.adjustmentCommAmount > 0.0D) ? newOne.adjustmentCommAmount : original.adjustmentCommAmount;
        // tripId uses the positive test, so a newer 0 leaves the original id in place.
        merger.tripId = (newOne.tripId > 0) ? newOne.tripId : original.tripId;
        // The sync time, due dates and next and final amounts due use the non-zero test, so here a
        // newer negative amount does replace the original.
        merger.syncDateTime = (newOne.syncDateTime != 0) ? newOne.syncDateTime : original.syncDateTime;
        merger.depositDueDate = (newOne.depositDueDate != 0) ? newOne.depositDueDate : original.depositDueDate;
        merger.nextAmountDue = (newOne.nextAmountDue != 0) ? newOne.nextAmountDue : original.nextAmountDue;
        merger.nextDueDate = (newOne.nextDueDate != 0) ? newOne.nextDueDate : original.nextDueDate;
        merger.finalAmountDue = (newOne.finalAmountDue != 0) ? newOne.finalAmountDue : original.finalAmountDue;
        merger.finalDueDate = (newOne.finalDueDate != 0) ? newOne.finalDueDate : original.finalDueDate;
        // totalAmountPaid uses the positive test, so a newer 0.0 keeps the amount already
        // recorded.
        merger.totalAmountPaid = (newOne.totalAmountPaid > 0.0D) ? newOne.totalAmountPaid : original.totalAmountPaid;
        // General payment and received commission are merged through separate inherited helpers.
        merger.payment = mergePaymentGeneral(original.payment, newOne.payment);
        merger.commReceived = mergePaymentAmount(original.commReceived, newOne.commReceived);
        merger.tickets = mergeTicketData(original.tickets, newOne.tickets);
        merger.exchanges = mergeExchange(original.exchanges, newOne.exchanges);
        // Residual MCOs and pTktFees are both merged with mergeFeePayment, each on its own pair of
        // arrays.
        merger.residualMcos = mergeFeePayment(original.residualMcos, newOne.residualMcos);
        merger.serviceFees = mergeServiceFeeData(original.serviceFees, newOne.serviceFees);
        merger.pTktFees = mergeFeePayment(original.pTktFees, newOne.pTktFees);
        // Discounts, refunds, vouchers and sub-payments are each delegated to their own inherited
        // merge helper.
        merger.discounts = mergeClubDiscount(original.discounts, newOne.discounts);
        merger.refunds = mergeRefund(original.refunds, newOne.refunds);
        merger.vouchers = mergeVoucher(original.vouchers, newOne.vouchers);
        merger.subPayments = mergeSubPayment(original.subPayments, newOne.subPayments);
        return merger;
    }

    /**
     * Index-paired payment array merge. A null or empty side yields the other array, and unequal
     * lengths yield the original array.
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
                // Each slot receives the original payment record after mergePaymentData has
                // written the newer values into it.
                merged[i] = mergePaymentData(original[i], newOne[i]);
            }
            return merged;
        } else if (original.length > 0) {
            return original;
        } else {
            return newOne;
        }
    }
}

/*
 * Combines two instances of each record type field by field into one result. Strings go through
 * the inherited mergeString. Numbers and flags take the value from newOne only when it is set:
 * non-zero, positive or true, depending on the field. Each scalar merge writes the chosen values
 * into the original object and returns it. Each array overload pairs elements by index only when
 * both arrays have the same length. Nested objects are handed to other merges here or to inherited
 * helpers, so mergeAddress also runs inside the car location and specific location merges.
 */
package com.jalrazo.util;

import com.jalrazo.cruise.idl.SpecialServices;
import com.jalrazo.travel.idl.CarLocation;
import com.jalrazo.travel.idl.CarLocationReferenceMap;
import com.jalrazo.travel.idl.CarModel;
import com.jalrazo.travel.idl.DateInfo;
import com.jalrazo.travel.idl.Leg;
import com.jalrazo.travel.idl.PaymentGeneral;
import com.jalrazo.travel.idl.PortOfCall;
import com.jalrazo.travel.idl.TourVendor;
import com.jalrazo.types.idl.Address;
import com.jalrazo.types.idl.SpecificLocation;

/**
 * Merge helpers, each taking an original and a new value and returning the
 * combined result.
 */
class LocationMergeUtil extends PaymentMergeUtil {

	/**
	 * If newOne is null, original is returned; if only original is null, newOne is returned, so
	 * two nulls give null. Otherwise the caller's original object is changed in place and
	 * returned; no new CarModel is created.
	 */
	public static CarModel mergeCarModel(CarModel original, CarModel newOne) {
		if (newOne == null)
			return original;

		if (original == null)
			return newOne;

		// updated is the same object as original, not a copy, so each assignment below overwrites
		// a field that any other holder of original will also see.
		CarModel updated = original;

		// Each string field is passed to the inherited mergeString with the old value first and
		// the new value second; what counts as a usable new string is decided there.
		updated.code = mergeString(original.code, newOne.code);
		updated.carClass = mergeString(original.carClass, newOne.carClass);
		updated.size = mergeString(original.size, newOne.size);
		updated.description = mergeString(original.description, newOne.description);
		updated.doors = mergeString(original.doors, newOne.doors);
		updated.transmissionType = mergeString(original.transmissionType, newOne.transmissionType);
		updated.passengers = mergeString(original.passengers, newOne.passengers);
		updated.baggage = mergeString(original.baggage, newOne.baggage);
		updated.pictureUrl = mergeString(original.pictureUrl, newOne.pictureUrl);
		// Flags can only be switched on by a merge. A true in newOne wins, and a false there keeps
		// original's value, so original true with newOne false stays true.
		updated.airCondition = newOne.airCondition ? newOne.airCondition : original.airCondition;
		updated.isAlternateInd = newOne.isAlternateInd ? newOne.isAlternateInd : original.isAlternateInd;
		return updated;
	}

	/**
	 * A null or empty newOne returns original as is, and a null or empty original returns newOne
	 * as is. Element-wise merging happens only when both arrays have the same length.
	 */
	public static CarModel[] mergeCarModel(CarModel[] original, CarModel[] newOne) {
		if (newOne == null || newOne.length < 1)
			return original;

		if (original == null || original.length < 1)
			return newOne;

		// len starts at original's length and is raised to the longer length when the two differ;
		// equalLength picks the path below.
		int len = original.length;
		boolean equalLength = true;

		if (original.length != newOne.length) {
			len = ((newOne.length > original.length) ? newOne.length : original.length);
			equalLength = false;
		}

		// Only the equal-length path fills and returns this array. Its slots hold whatever the
		// scalar merge returns, mostly the original elements after in-place updates. A null slot
		// falls through the scalar null checks: original[1] null with newOne[1] set puts newOne[1]
		// in slot 1.
		CarModel[] updated = new CarModel[len];
		if (equalLength) {
			for (int j = 0; j < len; j++) {
				updated[j] = mergeCarModel(original[j], newOne[j]);
			}
		} else {
			// Mismatched lengths merge nothing. original is non-empty here, since the checks above
			// returned otherwise, so original comes back unchanged. For example, three original
			// models against two new ones returns the three originals and ignores the new data.
			if (original.length > 0)
				return original;
			else
				return newOne;
		}

		return updated;
	}

	/**
	 * Follows the same null and in-place rules as mergeCarModel. The nested address is merged
	 * through mergeAddress, which updates original.address in place when both sides have one.
	 */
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
		// distance is replaced only by a positive new value. Zero or a negative number keeps the
		// original, so a new distance of 0 against an original of 5 leaves 5.
		updated.distance = newOne.distance > 0 ? newOne.distance : original.distance;
		updated.address = mergeAddress(original.address, newOne.address);
		return updated;
	}

	/**
	 * Uses the same rules as the CarModel array merge. Locations are paired by index only when
	 * both arrays have the same length; otherwise original is returned untouched.
	 */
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

	/**
	 * Only the three string codes are combined; this type has no numeric, flag or nested fields to
	 * merge.
	 */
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

	/**
	 * Reference maps are paired by index when the lengths match; any length mismatch keeps
	 * original as is.
	 */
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
	 * All seven fields are strings, so the result rests entirely on mergeString. This merge is
	 * also reached from mergeCarLocation and mergeSpecificLocation, so changes here affect those
	 * results.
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

	/**
	 * Addresses are paired by index when both arrays have the same length; empty, null or
	 * mismatched inputs return one of the arrays unchanged.
	 */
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

	/**
	 * All vendor fields are strings combined through mergeString; original is updated in place and
	 * returned.
	 */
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

	/**
	 * Applies the usual index pairing for tour vendors, with original kept as is on a length
	 * mismatch.
	 */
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

	/**
	 * Only place is a string here. The four date and time fields follow the numeric rule below.
	 */
	public static PortOfCall mergePortOfCall(PortOfCall original, PortOfCall newOne) {
		if (newOne == null)
			return original;
		if (original == null)
			return newOne;

		PortOfCall updated = original;
		updated.place = mergeString(original.place, newOne.place);
		// These fields use a non-zero test rather than a positive one. Zero in newOne is treated
		// as unset, but a negative new value does replace the original.
		updated.arrivaldate = newOne.arrivaldate != 0 ? newOne.arrivaldate : original.arrivaldate;
		updated.arrivalTime = newOne.arrivalTime != 0 ? newOne.arrivalTime : original.arrivalTime;
		updated.departTime = newOne.departTime != 0 ? newOne.departTime : original.departTime;
		updated.boardTime = newOne.boardTime != 0 ? newOne.boardTime : original.boardTime;
		return updated;
	}

	/**
	 * Ports of call are matched by position, so the same index must describe the same stop in both
	 * arrays for the merge to be meaningful.
	 */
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

	/**
	 * Merges a flight leg. Strings go to mergeString, numbers and flags follow the replace-if-set
	 * rules below, and seat requests go to the inherited mergeSeatPreference.
	 */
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
		// Dates and times accept any non-zero new value. Stop count, duration minutes and leg
		// number further down need a positive value, so a new nStops of 0 cannot clear an original
		// nStops of 1.
		updated.depDate = newOne.depDate != 0 ? newOne.depDate : original.depDate;
		updated.arrDate = newOne.arrDate != 0 ? newOne.arrDate : original.arrDate;
		updated.depTime = newOne.depTime != 0 ? newOne.depTime : original.depTime;
		updated.arrTime = newOne.arrTime != 0 ? newOne.arrTime : original.arrTime;
		updated.nStops = newOne.nStops > 0 ? newOne.nStops : original.nStops;
		updated.totalDurationMinutes = newOne.totalDurationMinutes > 0 ? newOne.totalDurationMinutes
				: original.totalDurationMinutes;
		updated.legNumber = newOne.legNumber > 0 ? newOne.legNumber : original.legNumber;
		// Each of these four flags can be raised by newOne but never lowered back to false by a
		// merge.
		updated.actualOrigin = newOne.actualOrigin ? newOne.actualOrigin : original.actualOrigin;
		updated.finalDestination = newOne.finalDestination ? newOne.finalDestination : original.finalDestination;
		updated.international = newOne.international ? newOne.international : original.international;
		updated.eTicketEligible = newOne.eTicketEligible ? newOne.eTicketEligible : original.eTicketEligible;
		// flightClassType is never taken from newOne; the original's value survives every merge,
		// even when original's is unset and newOne's is not.
		updated.flightClassType = original.flightClassType;
		updated.requestedSeats = mergeSeatPreference(original.requestedSeats, newOne.requestedSeats);
		return updated;
	}

	/**
	 * Legs are paired by index only for equal-length arrays. For example, a two-leg original
	 * against a three-leg update returns the two original legs unchanged.
	 */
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

	/**
	 * message goes through mergeString. A date of 0 in newOne counts as unset and keeps
	 * original.date.
	 */
	public static DateInfo mergeDateInfo(DateInfo original, DateInfo newOne) {
		if (newOne == null)
			return original;
		if (original == null)
			return newOne;

		DateInfo updated = original;
		updated.message = mergeString(original.message, newOne.message);
		updated.date = newOne.date != 0 ? newOne.date : original.date;
		return updated;
	}

	/**
	 * DateInfo arrays follow the same pairing and length rules as the other array merges.
	 */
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

	/**
	 * Numbers and flags follow the replace-if-set rules. type and bookingStatusCode go through the
	 * inherited mergeAttr instead of mergeString.
	 */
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
		// startDate and endDate accept any non-zero value, while nightCount and minPassengerCount
		// need a positive one. A new nightCount of 0 against an original 7 keeps 7.
		updated.startDate = newOne.startDate != 0 ? newOne.startDate : original.startDate;
		updated.nightCount = newOne.nightCount > 0 ? newOne.nightCount : original.nightCount;
		updated.endDate = newOne.endDate != 0 ? newOne.endDate : original.endDate;
		updated.minPassengerCount = newOne.minPassengerCount > 0 ? newOne.minPassengerCount : original.minPassengerCount;
		updated.isComplimentary = newOne.isComplimentary ? newOne.isComplimentary : original.isComplimentary;
		updated.type = mergeAttr(original.type, newOne.type);
		updated.bookingStatusCode = mergeAttr(original.bookingStatusCode, newOne.bookingStatusCode);
		return updated;
	}

	/**
	 * Packages are merged element by element only when both arrays have the same length; otherwise
	 * the original array is returned as it was passed in.
	 */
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

	/**
	 * Dates here need a positive value, not just a non-zero one as in the leg and port merges. A
	 * negative effectiveDate in newOne is therefore ignored.
	 */
	public static SpecialServices mergeSpecialServices(SpecialServices original, SpecialServices newOne) {
		if (newOne == null)
			return original;
		if (original == null)
			return newOne;

		SpecialServices updated = original;
		updated.code = mergeString(original.code, newOne.code);
		updated.description = mergeString(original.description, newOne.description);
		updated.ratePerPassenger = mergeString(original.ratePerPassenger, newOne.ratePerPassenger);
		// amount is a double compared with 0.0, so a new amount of -10.0 or 0.0 keeps the
		// original, and 12.5 replaces it.
		updated.amount = newOne.amount > 0.0 ? newOne.amount : original.amount;
		updated.effectiveDate = newOne.effectiveDate > 0 ? newOne.effectiveDate : original.effectiveDate;
		updated.discontinueDate = newOne.discontinueDate > 0 ? newOne.discontinueDate : original.discontinueDate;
		updated.minPassengerCount = newOne.minPassengerCount > 0 ? newOne.minPassengerCount : original.minPassengerCount;
		updated.dateRequired = newOne.dateRequired ? newOne.dateRequired : original.dateRequired;
		updated.yearsRequired = newOne.yearsRequired ? newOne.yearsRequired : original.yearsRequired;
		updated.type = mergeAttr(original.type, newOne.type);
		updated.bookingStatusCode = mergeAttr(original.bookingStatusCode, newOne.bookingStatusCode);
		return updated;
	}

	/**
	 * Special services are paired by index when lengths match; a null or empty side yields the
	 * other array unchanged.
	 */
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

	/**
	 * cityCode and locationName go through mergeString, and the nested location goes through
	 * mergeAddress. Both update original in place.
	 */
	public static SpecificLocation mergeSpecificLocation(SpecificLocation original, SpecificLocation newOne) {
		if (newOne == null)
			return original;
		if (original == null)
			return newOne;

		SpecificLocation updated = original;
		updated.cityCode = mergeString(original.cityCode, newOne.cityCode);
		updated.locationName = mergeString(original.locationName, newOne.locationName);
		updated.location = mergeAddress(original.location, newOne.location);
		return updated;
	}

	/**
	 * Uses the usual index-paired merge for specific locations, with original returned as is on
	 * any length mismatch.
	 */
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

	/**
	 * Merges a payment record. The nested card and taxes are combined by the inherited
	 * mergeCreditCard and mergeTax, after the scalar fields are settled.
	 */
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
		// extractDateTime accepts any non-zero value, but date needs a positive one. The three
		// amounts below need a value above 0.0, so a new commPercentage of 0.0 keeps the original
		// percentage.
		updated.extractDateTime = newOne.extractDateTime != 0 ? newOne.extractDateTime : original.extractDateTime;
		updated.date = newOne.date > 0 ? newOne.date : original.date;
		updated.amount = newOne.amount > 0.0 ? newOne.amount : original.amount;
		updated.commAmount = newOne.commAmount > 0.0 ? newOne.commAmount : original.commAmount;
		updated.commPercentage = newOne.commPercentage > 0.0 ? newOne.commPercentage : original.commPercentage;
		updated.cc = mergeCreditCard(original.cc, newOne.cc);
		updated.taxes = mergeTax(original.taxes, newOne.taxes);
		return updated;
	}

	/**
	 * Payments are matched by position when both arrays have the same length; a mismatch returns
	 * the original payments unchanged.
	 */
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

		// On the equal-length path each slot gets the merged payment for that index, so an
		// original with one payment and an update with one payment yields a one-element array
		// holding the updated original object.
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
}

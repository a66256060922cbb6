/*
 * Merges pairs of generated travel and information records field by field. Each single-record
 * method folds a newer record into an older one, and each array method does the same for two
 * arrays of one type. A single-record merge changes the original object in place and returns it,
 * so any caller still holding that object sees the new values. Strings go through mergeString,
 * addresses through mergeAddress and the children's ages through mergeNumeric; most numbers from
 * the newer record win only when above zero, and booleans only when true. Array merges pair
 * entries by index, and only when both arrays have the same length; nested arrays, such as the
 * rules inside FareRules, go through the matching array method.
 */
package com.jalrazo.util;

import com.jalrazo.information.idl.DestinationArt;
import com.jalrazo.information.idl.Office;
import com.jalrazo.information.idl.SortField;
import com.jalrazo.information.idl.Tax;
import com.jalrazo.travel.idl.AirFareBD;
import com.jalrazo.travel.idl.AirTaxBD;
import com.jalrazo.travel.idl.BookingFee;
import com.jalrazo.travel.idl.FareLeg;
import com.jalrazo.travel.idl.FareRuleData;
import com.jalrazo.travel.idl.FareRules;
import com.jalrazo.travel.idl.GenFareQuote;
import com.jalrazo.travel.idl.RailLocation;
import com.jalrazo.travel.idl.SeatPreference;
import com.jalrazo.types.idl.TourPassengers;

import static com.jalrazo.util.MergeUtil.*;

/**
 * Holds only static methods; each record type T has a single-record merge and a T[] merge under
 * one name, so a call picks the single or the array version by its argument types.
 */
class FareRuleMergeUtil extends BasicMergeUtil {

	/**
	 * A null on either side returns the other argument untouched, so null comes back only when
	 * both are null. Otherwise each field of newOne is laid over original, and original is the
	 * object returned.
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
		// destId from newOne replaces the original's only when positive, so 0 or a negative number
		// counts as unset; e.g. original 12 and newOne 0 gives 12.
		original.destId = newOne.destId > 0 ? newOne.destId : original.destId;
		// dataSource is copied with no check, so newOne's value replaces the original's whatever
		// it holds.
		original.dataSource = newOne.dataSource;
		return original;
	}

	/**
	 * A null or empty array on either side returns the other one as it is; with two non-empty
	 * arrays the result depends on whether their lengths match.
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
		merged = new DestinationArt[numOfElements];
		// Equal lengths: entry i of each is merged into a new array, whose entries are the changed
		// original objects, or newOne's entry where the original's entry is null.
		if (sizeIsSame) {
			for (int i = 0; i < numOfElements; i++) {
				merged[i] = mergeDestinationArt(original[i], newOne[i]);
			}
		} else if (original.length > 0){
			merged = original;
		} else {
			merged = newOne;
		}
		return merged;
	}

	/**
	 * legNumber follows the positive-only rule and the strings go through mergeString.
	 */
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
		// Works out to newOne.used || original.used, so a true in the original cannot be cleared
		// by newOne.
		original.used = newOne.used ? newOne.used : original.used;
		return original;
	}

	/**
	 * Same pairing rules as the DestinationArt array merge: index by index when lengths match,
	 * otherwise the original array comes back.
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

	/**
	 * Each of the five fee amounts is taken from newOne only when above zero, so a merge cannot
	 * lower a fee to zero; e.g. original amount 15 and newOne amount 0 keeps 15.
	 */
	public static BookingFee mergeBookingFee(BookingFee original, BookingFee newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.amount = newOne.amount > 0 ? newOne.amount : original.amount;
		original.memberAmount = newOne.memberAmount > 0 ? newOne.memberAmount : original.memberAmount;
		original.nonMemberAmount = newOne.nonMemberAmount > 0 ? newOne.nonMemberAmount : original.nonMemberAmount;
		original.memberCap = newOne.memberCap > 0 ? newOne.memberCap : original.memberCap;
		original.nonMemberCap = newOne.nonMemberCap > 0 ? newOne.nonMemberCap : original.nonMemberCap;
		// Both all-passengers flags end up as the logical or of the two records.
		original.memberAllPassengers = newOne.memberAllPassengers ? newOne.memberAllPassengers : original.memberAllPassengers;
		original.nonMemberAllPassengers = newOne.nonMemberAllPassengers ? newOne.nonMemberAllPassengers : original.nonMemberAllPassengers;
		return original;
	}

	/**
	 * Booking-fee arrays: merged pairwise when both have the same length, otherwise the original
	 * array is returned.
	 */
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

	/**
	 * Both texts go through mergeString and detailNo follows the positive-only rule.
	 */
	public static FareRuleData mergeFareRuleData(FareRuleData original, FareRuleData newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.detailName = mergeString(original.detailName, newOne.detailName);
		original.detailText = mergeString(original.detailText, newOne.detailText);
		original.detailNo = newOne.detailNo > 0 ? newOne.detailNo : original.detailNo;
		return original;
	}

	/**
	 * Called from mergeFareRules for each rule set's rules, so the details of one rule set are
	 * combined entry by entry only when both sides list the same number of them.
	 */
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

	/**
	 * segNo and baseFare are replaced only by positive values; e.g. an original baseFare of 120
	 * and a newOne baseFare of 0 keeps 120.
	 */
	public static AirFareBD mergeAirFareBD(AirFareBD original, AirFareBD newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.farecode = mergeString(original.farecode, newOne.farecode);
		original.segNo = newOne.segNo > 0 ? newOne.segNo : original.segNo;
		original.baseFare = newOne.baseFare > 0 ? newOne.baseFare : original.baseFare;
		return original;
	}

	/**
	 * Entries are merged by index through mergeAirFareBD when the lengths match; otherwise the
	 * original array is kept.
	 */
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

	/**
	 * The currency code and tax type go through mergeString; taxAmt is replaced only by a positive
	 * amount.
	 */
	public static AirTaxBD mergeAirTaxBD(AirTaxBD original, AirTaxBD newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.currCode = mergeString(original.currCode, newOne.currCode);
		original.taxTyp = mergeString(original.taxTyp, newOne.taxTyp);
		original.taxAmt = newOne.taxAmt > 0 ? newOne.taxAmt : original.taxAmt;
		return original;
	}

	/**
	 * Tax breakdowns pair up by index only when both arrays have the same length; otherwise the
	 * original array is returned.
	 */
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

	/**
	 * Airports and fare basis go through mergeString, and paxType keeps the original's value. The
	 * rules array goes through the array merge, which can return newOne's array, the original's,
	 * or a fresh array of merged entries.
	 */
	public static FareRules mergeFareRules(FareRules original, FareRules newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.depAirports = mergeString(original.depAirports, newOne.depAirports);
		original.arrAirports = mergeString(original.arrAirports, newOne.arrAirports);
		original.fareBase = mergeString(original.fareBase, newOne.fareBase);
		original.paxType = original.paxType;
		original.rules = mergeFareRuleData(original.rules, newOne.rules);
		return original;
	}

	/**
	 * Each same-index pair of rule sets goes through mergeFareRules, which merges their rules
	 * arrays in turn, so this changes nested objects of the original as well.
	 */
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

	/**
	 * seat goes through mergeString, both numbers follow the positive-only rule, onRequest is an
	 * or of the two, and seatTypeEnum stays as the original's.
	 */
	public static SeatPreference mergeSeatPreference(SeatPreference original, SeatPreference newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.seat = mergeString(original.seat, newOne.seat);
		original.segmentNumber = newOne.segmentNumber > 0 ? newOne.segmentNumber : original.segmentNumber;
		original.paxNumber = newOne.paxNumber > 0 ? newOne.paxNumber : original.paxNumber;
		original.onRequest = newOne.onRequest ? newOne.onRequest : original.onRequest;
		original.seatTypeEnum = original.seatTypeEnum;
		return original;
	}

	/**
	 * Seat preferences pair up by index only when both arrays have the same length; otherwise the
	 * original array is returned.
	 */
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

	/**
	 * desc goes through mergeString, amount is replaced only by a positive value, and type stays
	 * as the original's.
	 */
	public static Tax mergeTax(Tax original, Tax newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.desc = mergeString(original.desc, newOne.desc);
		original.amount = newOne.amount > 0 ? newOne.amount : original.amount;
		original.type = original.type;
		return original;
	}

	/**
	 * Taxes merge entry by entry through mergeTax when the counts match; otherwise the original
	 * array is kept.
	 */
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

	/**
	 * Name and code go through mergeString; the address is handed to mergeAddress and its result
	 * is stored back in original.address.
	 */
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

	/**
	 * date is tested with != 0 rather than > 0, so any non-zero date from newOne wins, negative
	 * ones included, while 0 keeps the original's; e.g. original 5 and newOne -1 gives -1.
	 */
	public static GenFareQuote mergeGenFareQuote(GenFareQuote original, GenFareQuote newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.date = newOne.date != 0 ? newOne.date : original.date;
		original.fareBasis = mergeString(original.fareBasis, newOne.fareBasis);
		original.text = mergeString(original.text, newOne.text);
		return original;
	}

	/**
	 * Rail locations pair up by index through mergeRailLocation when both arrays have the same
	 * length; otherwise the original array is returned.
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

	/**
	 * Seven strings go through mergeString, clubID and nationalOfficeCode follow the positive-only
	 * rule, insuranceOffice is an or, and the address goes through mergeAddress.
	 */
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
		original.clubID = newOne.clubID > 0 ? newOne.clubID : original.clubID;
		original.nationalOfficeCode = newOne.nationalOfficeCode > 0 ? newOne.nationalOfficeCode : original.nationalOfficeCode;
		// A distance of 0 from newOne leaves the original's distance in place; only a positive
		// distance replaces it.
		original.distanceFromSearchedLocation = newOne.distanceFromSearchedLocation > 0 ? newOne.distanceFromSearchedLocation : original.distanceFromSearchedLocation;
		original.insuranceOffice = newOne.insuranceOffice ? newOne.insuranceOffice : original.insuranceOffice;
		original.address = mergeAddress(original.address, newOne.address);
		return original;
	}

	/**
	 * Offices merge by index through mergeOffice when the counts match; otherwise the original
	 * array is kept.
	 */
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

	/**
	 * Only id and value are merged, both through mergeString.
	 */
	public static SortField mergeSortField(SortField original, SortField newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.id = mergeString(original.id, newOne.id);
		original.value = mergeString(original.value, newOne.value);
		return original;
	}

	/**
	 * Sort fields pair up by index only when both arrays have the same length; otherwise the
	 * original array is returned.
	 */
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

	/**
	 * Each count follows the positive-only rule on its own and total is not worked out from the
	 * counts; e.g. original adults 2 and total 2 with newOne children 1 and total 0 gives adults
	 * 2, children 1, total 2.
	 */
	public static TourPassengers mergeTourPassengers(TourPassengers original, TourPassengers newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.adultsCount = newOne.adultsCount > 0 ? newOne.adultsCount : original.adultsCount;
		original.seniorsCount = newOne.seniorsCount > 0 ? newOne.seniorsCount : original.seniorsCount;
		original.childrenCount = newOne.childrenCount > 0 ? newOne.childrenCount : original.childrenCount;
		original.total = newOne.total > 0 ? newOne.total : original.total;
		// childrenAges is handed to mergeNumeric and the result replaces the original's array.
		original.childrenAges = mergeNumeric(original.childrenAges, newOne.childrenAges);
		return original;
	}

	/**
	 * Passenger groups merge entry by entry through mergeTourPassengers when both arrays have the
	 * same length; otherwise the original array comes back.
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
}

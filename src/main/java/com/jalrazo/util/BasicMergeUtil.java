/*
 * Merges an updated copy of travel data ("newOne") into an existing copy ("original"), field by
 * field, for tour services, tour stopovers, newsletters, travel profiles, preferences, programs,
 * supplier discounts, travel documents, attributes, accommodation rules and segment unions. The
 * single-object merges write the chosen values into original and return that same object, so
 * callers get back the mutated original rather than a copy. The array overloads pair entries by
 * index and call the single-object merge for each pair. Throughout, a non-blank string, a positive
 * number (or a non-zero date) and a true boolean in newOne win, and anything else keeps the
 * original value. When either side is null, the other side is returned unchanged. Nested values
 * such as addresses, vendors and segment payloads are handed to helpers that this class does not
 * declare and takes from the static import of MergeUtil, while its own mergeString,
 * mergeTravelDocument and similar methods are used for the rest.
 */
package com.jalrazo.util;

import com.jalrazo.profile.idl.CustNewsletter;
import com.jalrazo.profile.idl.ProfilePreference;
import com.jalrazo.profile.idl.TravelDocument;
import com.jalrazo.profile.idl.TravelProfile;
import com.jalrazo.profile.idl.TravelProgram;
import com.jalrazo.travel.idl.AccomData;
import com.jalrazo.travel.idl.AccomRule;
import com.jalrazo.travel.idl.AirSegment;
import com.jalrazo.travel.idl.CarData;
import com.jalrazo.travel.idl.CruiseData;
import com.jalrazo.travel.idl.DASData;
import com.jalrazo.travel.idl.OVSCruiseData;
import com.jalrazo.travel.idl.PaymentData;
import com.jalrazo.travel.idl.RailData;
import com.jalrazo.travel.idl.Segment;
import com.jalrazo.travel.idl.SupplierDiscount;
import com.jalrazo.travel.idl.TourService;
import com.jalrazo.travel.idl.TourStopover;
import com.jalrazo.types.idl.Attr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import static com.jalrazo.util.MergeUtil.*;

/**
 * Holds no state and only static methods, so every call depends only on its arguments and on the
 * objects it mutates.
 */
class BasicMergeUtil {

	/**
	 * Returns original after overwriting its fields in place, so any other holder of that
	 * reference sees the merged values too.
	 */
	public static TourService mergeTourService(TourService original, TourService newOne) {
		if (newOne == null) {
			return original;
		} else if (original == null) {
			return newOne;
		}
		original.name = mergeString(original.name, newOne.name);
		original.description = mergeString(original.description, newOne.description);
		// Dates use != 0, so a negative value in newOne still replaces; price and number below use
		// > 0, so a zero or negative value keeps original's, e.g. new price -5.0 keeps old 120.0.
		original.startDate = newOne.startDate != 0 ? newOne.startDate : original.startDate;
		original.endDate = newOne.endDate != 0 ? newOne.endDate : original.endDate;
		original.price = newOne.price > 0 ? newOne.price : original.price;
		original.number = newOne.number > 0 ? newOne.number : original.number;
		// A true in newOne sets inclusion, but a false can never clear a true already in original.
		original.inclusion = newOne.inclusion ? newOne.inclusion : original.inclusion;
		original.vendor = mergeTourVendor(original.vendor, newOne.vendor);
		return original;
	}

    /**
     * Only arrays of equal length are merged element by element; when the lengths differ, original
     * is returned unchanged and newOne's entries are dropped, e.g. 2 original and 3 new services
     * yield the 2 original ones.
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

                // The new array is only kept in the equal-length branch; in the other branch
                // finalAry is reassigned to original, because original.length is at least 1 here.
                finalAry = new TourService[finalSize];
                if (equalArrays) {
                    for (int i = 0; i < finalSize; i++) {
                        // Each result slot holds original[i] itself, now mutated, unless
                        // original[i] was null, in which case it holds newOne[i].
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
     * finalObj is the same reference as original, so the assignments below mutate the caller's
     * object.
     */
    public static TourStopover mergeTourStopover(TourStopover original, TourStopover newOne) {
        if (newOne == null) {
            return original;
        } else if (original == null) {
            return newOne;
        }

        TourStopover finalObj = original;
        finalObj.city = mergeString(original.city, newOne.city);

        // Any non-zero date in newOne wins, while nights below must be positive to replace, so
        // nights of 0 in newOne keep, say, 3 from original.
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

    /**
     * Same rule as the tour-service array merge: equal lengths merge pairwise, different lengths
     * return original unchanged, and an empty or null side yields the other side.
     */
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

    /**
     * Only newsletterKey is merged; every other field of original is left as it was.
     */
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

    /**
     * With arrays of 1 and 2 newsletters, the lengths differ and the single original entry comes
     * back unmerged.
     */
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
     * String fields take newOne's value only when it is non-blank after trimming, so "  " in
     * newOne leaves original's name, phone or email in place.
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

        // IDs and issue or expiry dates of the passport must be positive to replace, whereas
        // birthDate replaces on any non-zero value, including a negative one.
        if (newOne.profileID > 0) {
            finalObj.profileID = newOne.profileID;
        } else {
            finalObj.profileID = original.profileID;
        }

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

        // leadPax can only be switched on by newOne, never switched off.
        if (newOne.leadPax) {
            finalObj.leadPax = newOne.leadPax;
        } else {
            finalObj.leadPax = original.leadPax;
        }

        // Both assignments read from original, so newOne's ageCategory and hotelRatings are never
        // taken.
        finalObj.ageCategory = original.ageCategory;
        finalObj.hotelRatings = original.hotelRatings;
        finalObj.address = mergeAddress(original.address, newOne.address);
        // Uses this class's array overload, so travel documents are merged pairwise only when both
        // arrays have the same length.
        finalObj.travelDocuments = mergeTravelDocument(original.travelDocuments, newOne.travelDocuments);

        if (newOne.leadPaxId > 0) {
            finalObj.leadPaxId = newOne.leadPaxId;
        } else {
            finalObj.leadPaxId = original.leadPaxId;
        }

        return finalObj;
    }

    /**
     * Profiles are paired by position, not by profileID or custKey, so reordered arrays of the
     * same length merge unrelated travelers.
     */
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

    /**
     * seqNumber is handled as a string here, so a blank value in newOne keeps the original
     * sequence.
     */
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
        // type always comes from original, even when newOne's differs.
        finalObj.type = original.type;
        return finalObj;
    }

    /**
     * Preferences of equal count merge pairwise; a differing count keeps original's array as it
     * is.
     */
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
    /**
     * rank must be positive to replace, so a rank of 0 in newOne keeps original's rank; type is
     * never taken from newOne.
     */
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

        finalObj.type = original.type;
        return finalObj;
    }

    /**
     * Programs pair by index; a length mismatch returns original with no per-element merge.
     */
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

    /**
     * The two flags are one-way: true in newOne sets them, false leaves original's value;
     * supplierType stays original's.
     */
    public static SupplierDiscount mergeSupplierDiscount(SupplierDiscount original, SupplierDiscount newOne) {
        if (newOne == null) {
            return original;
        } else if (original == null) {
            return newOne;
        }

        SupplierDiscount finalObj = original;
        finalObj.supplierID = mergeString(original.supplierID, newOne.supplierID);
        finalObj.discountNo = mergeString(original.discountNo, newOne.discountNo);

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

        finalObj.supplierType = original.supplierType;
        return finalObj;
    }

    /**
     * For equal-length arrays the entries are merged in pairs, each being mutated in place in
     * original.
     */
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

    /**
     * expirationDate replaces on any non-zero value, dateOfIssue only on a positive one;
     * multiPassenger can only be turned on.
     */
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

        if (newOne.multiPassenger) {
            finalObj.multiPassenger = newOne.multiPassenger;
        } else {
            finalObj.multiPassenger = original.multiPassenger;
        }

        // addressType comes from original only, while the address itself is merged by the imported
        // helper.
        finalObj.addressType = original.addressType;
        finalObj.address = mergeAddress(original.address, newOne.address);
        return finalObj;
    }

    /**
     * Also reached from mergeTravelProfile; differing lengths keep original's documents untouched.
     */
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
     * Unlike mergeString, this does not trim, so a string of only spaces counts as non-empty.
     */
    public static boolean isNotEmpty(String str) {
        if (str != null && str.length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The whole of newOne replaces original as soon as any element is true, e.g. {false, true}
     * replaces, while {false, false} keeps original; elements are never merged one by one.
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
     * Any positive element makes newOne replace original wholesale, e.g. {0, 4} replaces, while
     * {0, -2} keeps original; lengths are not compared.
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
     * Same rule for doubles: one value above 0.0 is enough, e.g. {0.0, 0.5} replaces original
     * entirely.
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
                // The result is sized to updated, e.g. original {"a","b","c"} and updated {"
                // ","x"} give {"a","x"}: the blank takes "a" and "c" is dropped.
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
     * The empty starting value is always overwritten; the result is newOne when it has a non-space
     * character, otherwise original, which may be null.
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

    /**
     * No field-level merge happens here: a non-null newOne replaces original whole.
     */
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
     * newOne is returned when its length is equal to or greater than original's, else original;
     * original must be non-null whenever newOne is, since its length is read.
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
     * Builds a union keyed by ruleName: newOne's rules come first in their order, then each
     * original rule whose name is absent from newOne, e.g. new {A, B} and original {B, C} give {A,
     * B from newOne, C}. Both arrays and their entries must be non-null.
     */
    public static AccomRule[] mergeRule(AccomRule[] original, AccomRule[] newOne) {
        List<AccomRule> rules = new ArrayList<AccomRule>(Arrays.asList(newOne));
        List<String> ruleNames = new ArrayList<String>();
        for (AccomRule newRule : newOne) {
            ruleNames.add(newRule.ruleName);
        }
        for (AccomRule orgRule : original) {
            // List.contains compares with equals, so names match case-sensitively and a null
            // ruleName matches another null.
            if (!ruleNames.contains(orgRule.ruleName)) {
                rules.add(orgRule);
            }
        }
        final AccomRule[] array = rules.toArray(new AccomRule[0]);
        return array;
    }

    /**
     * newOne wins whole when its name is non-blank; a non-null newOne must have a non-null name,
     * since it is trimmed.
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
     * When lengths are equal newOne is treated as the longer array, so its values win name
     * clashes; when newOne is shorter it can only fill gaps in original.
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

                // For unequal lengths the longer array becomes the base, whichever side it came
                // from.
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
                    boolean attrFound = false;
                    for (Attr attrBigger : bigger) {
                        // A null or blank-named entry in the longer array is skipped.
                        if (attrBigger == null || attrBigger.name.trim().length() < 1) {
                            continue;
                        }
                        // Names match ignoring case, and the first match ends the search, so a
                        // later duplicate name in the longer array is never touched.
                        if (attrBigger.name.equalsIgnoreCase(attrSm.name)) {
                            // A blank value in the longer array is filled from the shorter one,
                            // and FALSE may be raised to TRUE, but a non-blank value is otherwise
                            // kept, e.g. base "red" stays against "blue". Matched values must be
                            // non-null.
                            if (attrBigger.value.trim().length() < 1) {
                                attrBigger.value = attrSm.value.trim();
                            } else if (attrBigger.value.trim().equalsIgnoreCase("FALSE")) {
                                if (attrSm.value.trim().equalsIgnoreCase("TRUE")) {
                                    attrBigger.value = attrSm.value.trim();
                                }
                            }
                            attrFound = true;
                            break;
                        }
                    }
                    // Entries of the shorter array with no name match are kept and appended after
                    // the longer array's entries.
                    if (!attrFound) {
                        newAttrList.add(attrSm);
                    }
                }
                if (newAttrList.size() < 1) {
                    finalAry = bigger;
                } else {
                    // E.g. base {COLOR=blue} and unmatched {size=L} produce {COLOR=blue, size=L},
                    // a new array sized 1 + 1.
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
     * Unlike the other single merges, this returns a newly built Segment; original must be
     * non-null, and newOne is read through the same branch accessor as original.
     */
    public static Segment mergeSegment(Segment original, Segment newOne) {
        if (newOne == null) {
            return original;
        }

        Segment finalObj = new Segment();
        // discriminator values of the Segment union
        switch(original.discriminator().value()) {
            // Only the listed discriminator values produce a merged branch; for any other value
            // the returned Segment is newly constructed and no branch setter is called on it.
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

        // len ends up equal to newOne.length whether or not the lengths match.
        int len = original.length;
        if (original.length != newOne.length) {
            len = newOne.length;
        }

        Segment[] finalAry = new Segment[len];

        for (int i = 0; i < len; i++) {
            // Slots past original's end take newOne's segment unmerged, e.g. 2 original and 3 new
            // give {merge(o0,n0), merge(o1,n1), n2}.
            finalAry[i] = i < original.length ? mergeSegment(original[i], newOne[i]) : newOne[i];
        }

        // len is 0 only when newOne is empty; then original is returned if it has entries, else
        // the empty newOne.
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

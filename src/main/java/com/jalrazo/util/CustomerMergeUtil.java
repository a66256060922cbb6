/*
 * Merges pairs of travel, profile, club, deal and payment records field by field, with newOne
 * supplying updates to original. Each single-record method returns the other argument when one
 * side is null; otherwise it writes merged values into original itself and returns that same
 * object, so any caller holding original sees the change. String fields go through mergeString
 * from MergeUtil, and nested records go through merge helpers reached through the superclass or
 * the static import. Scalar fields take newOne's value only when it passes that field's own test.
 * Each array method pairs elements by index when both arrays have the same length and calls the
 * single-record overload of the same name on each pair; arrays of different lengths are returned
 * whole, not merged.
 */
package com.jalrazo.util;

import com.jalrazo.information.idl.Club;
import com.jalrazo.information.idl.HotDeal;
import com.jalrazo.profile.idl.CustomerProfile;
import com.jalrazo.travel.idl.ItineraryKey;
import com.jalrazo.travel.idl.ItineraryTourData;
import com.jalrazo.travel.idl.OSI;
import com.jalrazo.travel.idl.Ticket;
import com.jalrazo.travel.idl.TravelSellProfile;
import com.jalrazo.types.idl.FormOfPayment;
import com.jalrazo.types.idl.SpecialService;

import static com.jalrazo.util.MergeUtil.*;

/**
 * Package-private, so only code in com.jalrazo.util calls these methods directly. Each type has an
 * array overload and a single-record overload with the same name, so an array method reaches the
 * element merge by calling its own name.
 */
class CustomerMergeUtil extends FareRuleMergeUtil {

	/**
	 * The null checks come first, so two nulls give null and a null on one side returns the other
	 * side's object as it is, with nothing merged or copied.
	 */
	public static ItineraryKey mergeItineraryKey(ItineraryKey original, ItineraryKey newOne) {
		if (newOne == null) return original;
		if (original == null) return newOne;
		// updated is a second name for original, not a copy: every assignment below changes the
		// caller's original object. Each field is read from original before it is written, so the
		// aliasing does not change any merged value.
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
		// Ids and counts take newOne's value only when it is positive; zero or a negative number
		// keeps original's. For example, original id 12 with newOne id 0 gives 12, and newOne id
		// 30 gives 30.
		updated.id = (newOne.id > 0) ? newOne.id : original.id;
		updated.tripId = (newOne.tripId > 0) ? newOne.tripId : original.tripId;
		updated.hostType = (newOne.hostType > 0) ? newOne.hostType : original.hostType;
		updated.lengthInDays = (newOne.lengthInDays > 0) ? newOne.lengthInDays : original.lengthInDays;
		updated.agencyID = (newOne.agencyID > 0) ? newOne.agencyID : original.agencyID;
		// Date-time fields test != 0 rather than > 0, so any nonzero newOne value, even a negative
		// one, replaces original's, and only 0 keeps the old value.
		updated.bookingDateTime = (newOne.bookingDateTime != 0) ? newOne.bookingDateTime : original.bookingDateTime;
		updated.cancelDateTime = (newOne.cancelDateTime != 0) ? newOne.cancelDateTime : original.cancelDateTime;
		updated.changeDateTime = (newOne.changeDateTime != 0) ? newOne.changeDateTime : original.changeDateTime;
		updated.syncDateTime = (newOne.syncDateTime != 0) ? newOne.syncDateTime : original.syncDateTime;
		updated.extractDateTime = (newOne.extractDateTime != 0) ? newOne.extractDateTime : original.extractDateTime;
		updated.productTypeId = (newOne.productTypeId > 0) ? newOne.productTypeId : original.productTypeId;
		updated.clubId = (newOne.clubId > 0) ? newOne.clubId : original.clubId;
		updated.officeId = (newOne.officeId > 0) ? newOne.officeId : original.officeId;
		updated.priority = (newOne.priority > 0) ? newOne.priority : original.priority;
		// For flags a true in newOne wins, but a false in newOne never clears a true already in
		// original: original true with newOne false stays true.
		updated.linkIndicator = (newOne.linkIndicator) ? newOne.linkIndicator : original.linkIndicator;
		updated.international = (newOne.international) ? newOne.international : original.international;
		updated.cancelled = (newOne.cancelled) ? newOne.cancelled : original.cancelled;
		// bookedByType is never taken from newOne; original's value stays whatever newOne holds.
		updated.bookedByType = original.bookedByType;
		// expirationDateTime follows the same nonzero rule as the date-times above, even though it
		// is written after the flags.
		updated.expirationDateTime = (newOne.expirationDateTime != 0) ? newOne.expirationDateTime : original.expirationDateTime;
		return updated;
	}

    /**
     * A null or empty newOne returns original unchanged, which may itself be null or empty. A null
     * or empty original with a non-empty newOne returns newOne.
     */
    public static ItineraryKey[] mergeItineraryKey(ItineraryKey[] original, ItineraryKey[] newOne) {
        if (newOne != null && newOne.length >= 1) {
            if (original != null && original.length >= 1) {
                // maxLen takes the longer length, but the new array is filled only when the
                // lengths match, and then maxLen equals both.
                int maxLen = original.length;
                boolean equalArrays = true;
                if (original.length != newOne.length) {
                    equalArrays = false;
                    if (newOne.length > original.length)
                        maxLen = newOne.length;
                }

                // A fresh array holds the results, but each slot usually holds the mutated
                // original element rather than a copy, so both arrays end up sharing those
                // objects.
                ItineraryKey[] updated = new ItineraryKey[maxLen];
                if (equalArrays) {
                    // Equal lengths pair elements by index, so original[2] merges with newOne[2];
                    // a null slot on either side yields the other side's element.
                    for (int i = 0; i < maxLen; i++) {
                        updated[i] = mergeItineraryKey(original[i], newOne[i]);
                    }
                    return updated;
                } else {
                    // original.length is at least 1 on this path, so this test always passes and
                    // the whole original array is returned. For original length 2 and newOne
                    // length 3, the result is original with its two keys untouched, and newOne's
                    // three keys are not read.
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
     * Same null handling and in-place writing as the key merge: original is changed and returned
     * when both sides are present.
     */
    public static Club mergeClub(Club original, Club newOne) {
        if (newOne == null) {
            return original;
        }
        if (original == null) {
            return newOne;
        }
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
        // clubCode takes newOne's value only when it is positive, so a zero code in an update
        // leaves the stored code.
        updated.clubCode = newOne.clubCode > 0 ? newOne.clubCode : original.clubCode;
        // Offices and sort fields are passed to nested merge helpers not defined in this class,
        // and their results replace original's arrays.
        updated.offices = mergeOffice(original.offices, newOne.offices);
        updated.sortFields = mergeSortField(original.sortFields, newOne.sortFields);
        return updated;
    }

    /**
     * Same array rule as the key array merge: pairs are merged by index for equal lengths;
     * otherwise, because original is non-empty here, the original array is returned as it is.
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
     * Tour data mixes all the scalar rules: strings through mergeString, dates on a nonzero test,
     * the stop count on a positive test, and a true-wins flag.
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
        // departDate, returnDate and tourDocDueDate switch to newOne's on any nonzero value, while
        // tourAirStops below needs a positive one.
        updated.departDate = newOne.departDate != 0 ? newOne.departDate : original.departDate;
        updated.returnDate = newOne.returnDate != 0 ? newOne.returnDate : original.returnDate;
        updated.tourAirStops = newOne.tourAirStops > 0 ? newOne.tourAirStops : original.tourAirStops;
        updated.tourDocDueDate = newOne.tourDocDueDate != 0 ? newOne.tourDocDueDate : original.tourDocDueDate;
        // VIUDateTime is the one field passed to mergeNumeric from MergeUtil instead of an inline
        // test.
        updated.VIUDateTime = mergeNumeric(original.VIUDateTime, newOne.VIUDateTime);
        updated.tourInsurance = newOne.tourInsurance ? newOne.tourInsurance : original.tourInsurance;
        // Vendor, passengers, services, stopovers, fare and segments are each merged by their own
        // helper, so nested arrays follow whatever length rule those helpers apply.
        updated.vendor = mergeTourVendor(original.vendor, newOne.vendor);
        updated.passengers = mergeTourPassengers(original.passengers, newOne.passengers);
        updated.tourServices = mergeTourService(original.tourServices, newOne.tourServices);
        updated.stopovers = mergeTourStopover(original.stopovers, newOne.stopovers);
        updated.tourFare = mergeFare(original.tourFare, newOne.tourFare);
        updated.segments = mergeSegment(original.segments, newOne.segments);
        return updated;
    }

    /**
     * Tour data arrays: equal lengths merge by index, and unequal lengths return original whole
     * because it is non-empty on that path.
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
     * Only carrier and information are merged; both are strings.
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
     * Handles null and empty arrays the same way as the other array merges; only the
     * unequal-length case below differs.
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
                    // Unlike the other array merges, this branch compares lengths, so the longer
                    // array wins whole. Original length 3 against newOne length 2 returns
                    // original, and original length 1 against newOne length 4 returns newOne.
                    // Equal lengths never reach this test.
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
     * Profiles are changed in place like the other records, so the returned profile is the
     * caller's original when both sides are present.
     */
    public static CustomerProfile mergeCustomerProfile(CustomerProfile original, CustomerProfile newOne) {
        if (newOne == null) {
            return original;
        }
        if (original == null) {
            return newOne;
        }
        CustomerProfile updated = original;
        // All string fields, the credentials included, pass through mergeString. dateCreated and
        // lastLoginDate are strings here, so they follow the string rule, not the nonzero rule
        // used for numeric dates elsewhere.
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
        // clubCode, officeID, securityQuestionID and travelprofileID take newOne's value only when
        // it is positive.
        updated.clubCode = newOne.clubCode > 0 ? newOne.clubCode : original.clubCode;
        updated.officeID = newOne.officeID > 0 ? newOne.officeID : original.officeID;
        updated.securityQuestionID = newOne.securityQuestionID > 0 ? newOne.securityQuestionID : original.securityQuestionID;
        updated.travelprofileID = newOne.travelprofileID > 0 ? newOne.travelprofileID : original.travelprofileID;
        // allowemail, optOutOfReceivingLiterature and aaaMember are true-wins flags: an update can
        // set one but never clear it.
        updated.allowemail = newOne.allowemail ? newOne.allowemail : original.allowemail;
        updated.optOutOfReceivingLiterature = newOne.optOutOfReceivingLiterature ? newOne.optOutOfReceivingLiterature : original.optOutOfReceivingLiterature;
        // customerType is kept from original no matter what newOne holds.
        updated.customerType = original.customerType;
        // Newsletters are handed to a nested helper, whose result replaces original's array.
        updated.newsletters = mergeCustNewsletter(original.newsletters, newOne.newsletters);
        updated.aaaMember = newOne.aaaMember ? newOne.aaaMember : original.aaaMember;
        return updated;
    }

    /**
     * Profile arrays: merged by index when the lengths are equal; otherwise, since original is
     * non-empty here, original is returned untouched.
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
     * Only arrivingFlightNo and personsToCompleteAParty are merged directly; every other field is
     * a nested record passed to its helper.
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
        // corporateID and couponNo are both merged by mergeSupplierDiscount, so they share one
        // rule.
        updated.corporateID = mergeSupplierDiscount(original.corporateID, newOne.corporateID);
        updated.couponNo = mergeSupplierDiscount(original.couponNo, newOne.couponNo);
        updated.seats = mergeSeatPreference(original.seats, newOne.seats);
        return updated;
    }

    /**
     * Same array rule as the profile arrays: by index for equal lengths, original whole otherwise.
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
     * Each element is merged by the single-card overload below, which mergeFormOfPayment also uses
     * for fopCreditCard.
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
                    // original has at least one card on this path, so a longer or shorter newOne
                    // array is ignored and the stored cards stay as they are.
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
     * Cards are changed in place like the other records, so the card inside a form of payment is
     * updated through the same object.
     */
    public static com.jalrazo.types.idl.CreditCard mergeCreditCard(com.jalrazo.types.idl.CreditCard original, com.jalrazo.types.idl.CreditCard newOne) {
        if (newOne == null) {
            return original;
        }
        if (original == null) {
            return newOne;
        }
        com.jalrazo.types.idl.CreditCard updated = original;
        // Name, number, security code, expiration and approval code all go through mergeString
        // like any other text.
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
        // amount takes newOne's value only when it is positive, so an update with amount 0 keeps,
        // for example, a stored 150.
        updated.amount = newOne.amount > 0 ? newOne.amount : original.amount;
        // The billing address is merged by a nested helper, and its result replaces original's.
        updated.billingAddress = mergeAddress(original.billingAddress, newOne.billingAddress);
        return updated;
    }

    /**
     * Same array rule as the card arrays: by index for equal lengths, original whole otherwise.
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
     * Special services are merged in place with the usual null handling.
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
        // seqNumber switches to newOne's only when it is positive.
        updated.seqNumber = newOne.seqNumber > 0 ? newOne.seqNumber : original.seqNumber;
        return updated;
    }

    /**
     * Tickets follow the common array rule, so an update with a different ticket count leaves the
     * original array as it is.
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
     * Ticket strings go through mergeString, and eTicket is true-wins: an update can mark a ticket
     * electronic but not unmark it.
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
        updated.eTicket = newOne.eTicket ? newOne.eTicket : original.eTicket;
        return updated;
    }

    /**
     * Same array rule; each element goes to the single-payment overload below.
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
     * Forms of payment are merged in place, with a special precedence for the payment type.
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
            // Here original's type has priority, the reverse of most fields: it is kept whenever
            // it is non-null and not 4.
            updated.fopType = original.fopType;
        } else if (newOne.fopType != null && newOne.fopType.value() != 4) {
            // newOne's type is used only when original's is null or 4 and newOne's is non-null and
            // not 4. For example, original value 4 with newOne value 2 gives newOne's type.
            updated.fopType = newOne.fopType;
        } else {
            // When neither side has a usable type, original's stays, even if it is null or 4.
            updated.fopType = original.fopType;
        }
        // The card is merged by the single-card overload above, so the same null and
        // positive-amount rules apply to it.
        updated.fopCreditCard = mergeCreditCard(original.fopCreditCard, newOne.fopCreditCard);
        updated.chequeNumber = mergeString(original.chequeNumber, newOne.chequeNumber);
        updated.paidBy = mergeString(original.paidBy, newOne.paidBy);
        updated.paymentMethod = mergeString(original.paymentMethod, newOne.paymentMethod);
        return updated;
    }

    /**
     * Hot deal arrays: merged by index when the lengths are equal, original returned whole when
     * they differ.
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
     * Deals are changed in place; the six string fields go through mergeString.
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
        // destId needs a positive newOne value, while beginDate and endDate switch to newOne's on
        // any nonzero value.
        updated.destId = newOne.destId > 0 ? newOne.destId : original.destId;
        updated.beginDate = newOne.beginDate != 0 ? newOne.beginDate : original.beginDate;
        updated.endDate = newOne.endDate != 0 ? newOne.endDate : original.endDate;
        return updated;
    }
}

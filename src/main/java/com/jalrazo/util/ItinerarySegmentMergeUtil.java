/*
 * Merges pairs of travel records of the same type into one, field by field, and writes the result
 * into the first argument, which is then returned. Each single-object method returns the other
 * argument when one is null, takes a numeric field from the second argument only when it is
 * positive (dates only when nonzero), ORs boolean flags, passes strings, nested objects and arrays
 * to imported or inherited static helpers, and copies a few fields from the first argument
 * untouched. Each array overload merges index by index only when the two arrays have equal length,
 * and otherwise returns the first array unchanged. The nested merges call one another, so one
 * itinerary-segment call reaches fares, flights and their sub-records in turn.
 */
package com.jalrazo.util;

import com.jalrazo.information.idl.DestinationBasic;
import com.jalrazo.travel.idl.AccomAvailability;
import com.jalrazo.travel.idl.AirFare;
import com.jalrazo.travel.idl.AlternateCurrency;
import com.jalrazo.travel.idl.BOSRmrkCmds;
import com.jalrazo.travel.idl.Fare;
import com.jalrazo.travel.idl.Flight;
import com.jalrazo.travel.idl.ItinerarySegment;
import com.jalrazo.travel.idl.RailData;

import static com.jalrazo.util.MergeUtil.*;

/**
 * Convenience methods to update bg's or search/details items possibly with new info.
 * The merge is pretty simple and cares not about undos (a flag that is on stays on) and
 * in addition does not really care about valid data.
 */
class ItinerarySegmentMergeUtil extends LocationMergeUtil {

	/**
	 * Returns update, not a copy, with its fields overwritten. A caller holding the update
	 * reference sees the merged values. Returns update when updateWithThis is null, and
	 * updateWithThis when update is null, so a null result comes back only when both are null.
	 */
	public static RailData mergeRailData(RailData update, RailData updateWithThis) {
			/*
			 * NOTE:Booleans default to false unless they are true
			 */
			if(updateWithThis == null)
				return update;
			else if (update == null)
				return updateWithThis;
			
			// row is the same object as update, so each assignment below changes the caller's
			// first argument. Every right-hand side reads from update before or in the same
			// statement that writes it, so the order of these lines does not matter.
			RailData row = update;
			row.itinerary = mergeString(update.itinerary, updateWithThis.itinerary);
			row.trainPassType = mergeString(update.trainPassType, updateWithThis.trainPassType);
			// Acts as a logical OR: true in either input gives true, and a false in updateWithThis
			// can never clear a true in update.
			row.nonArc = (updateWithThis.nonArc ? updateWithThis.nonArc : update.nonArc);			
			// The fare goes through mergeFare in this class. Its code-match rule may make row.fare
			// refer to the updateWithThis fare object instead of the update one.
			row.fare = mergeFare(update.fare , updateWithThis.fare);
			// Legs go through the array merge helper, which gets no further length or ordering
			// checks here.
			row.railLegs = mergeRailLeg(update.railLegs  , updateWithThis.railLegs) ;
			row.actionAcknowledgement = mergeString(update.actionAcknowledgement, updateWithThis.actionAcknowledgement);
			
			return row;
		}
		
		
		/**
		 * A null or zero-length updateAsThese returns update, which may itself be null. Otherwise
		 * a null or empty update returns updateAsThese. For example, update of length 3 and
		 * updateAsThese of length 0 returns the original three-element update array.
		 */
		public static RailData[] mergeRailData(RailData[] update, RailData[] updateAsThese){
			if (updateAsThese == null || updateAsThese.length < 1)
				return update;
			else if (update == null || update.length < 1)
				return updateAsThese;
			
			// elements are merged pairwise only when both arrays have the same length
			boolean mergeable = true;
			int bigger = update.length;
			// Unequal lengths skip merging entirely. For example, update of length 2 and
			// updateAsThese of length 3 return the two-element update array, and all three entries
			// of updateAsThese are dropped.
			if (update.length != updateAsThese.length) {
				mergeable = false;
				bigger = (updateAsThese.length > update.length ? updateAsThese.length : update.length);
			}
			
			// With equal lengths a new array is filled, but each slot still holds the mutated
			// element of update, or the updateAsThese element when update[i] is null.
			RailData[] ret = new RailData[bigger];
			if (mergeable) {
				for (int i=0; i < bigger; i++)
					ret[i] = mergeRailData(update[i], updateAsThese[i]);
				return ret;
			} else if (update.length > 0)
				return update;
			
			return updateAsThese;
		}
		
		/**
		 * Same contract as mergeRailData: update is mutated in place and returned, and a null on
		 * either side returns the other argument. The many nested helpers below follow the same
		 * shape of contract for their own types.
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
			// A count of zero or less in updateWithThis never lowers the stored count. For
			// example, update 2 with updateWithThis 0 keeps 2, and updateWithThis 3 gives 3.
			row.numFaresStored = (updateWithThis.numFaresStored > 0 ? updateWithThis.numFaresStored : update.numFaresStored);
			// Each of these flag lines ORs the two values, so a flag set on either segment stays
			// set on the result.
			row.passiveBooked = (updateWithThis.passiveBooked ? updateWithThis.passiveBooked : update.passiveBooked);
			row.cancelled = (updateWithThis.cancelled ? updateWithThis.cancelled : update.cancelled);
			row.hasStoredFare = (updateWithThis.hasStoredFare ? updateWithThis.hasStoredFare : update.hasStoredFare);
			row.insuranceRequested = (updateWithThis.insuranceRequested ? updateWithThis.insuranceRequested : update.insuranceRequested);
			row.insuranceWaiverSigned = (updateWithThis.insuranceWaiverSigned ? updateWithThis.insuranceWaiverSigned : update.insuranceWaiverSigned);
			row.nonVendorInsuranceWaiverSigned = (updateWithThis.nonVendorInsuranceWaiverSigned ? updateWithThis.nonVendorInsuranceWaiverSigned : update.nonVendorInsuranceWaiverSigned);
			row.pnrIsInProgress = (updateWithThis.pnrIsInProgress ? updateWithThis.pnrIsInProgress : update.pnrIsInProgress);
			// Key, club and every structure down to form of payment are merged by helpers that are
			// imported or inherited. Their results replace the fields of update in place.
			row.key  = mergeItineraryKey(update.key, updateWithThis.key);
			row.club  = mergeClub(update.club, updateWithThis.club);
			// The segments array goes through its own merge helper, so the equal-length rule used
			// by this file's array overloads is not assumed here.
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
			 // Remark commands are never merged element by element. A non-empty updateWithThis
			 // array replaces them wholesale, otherwise update's non-empty array is kept, and when
			 // both are null or empty the field becomes a new zero-length array, so bosRmrks is
			 // never null on return.
			 if (updateWithThis.bosRmrks !=null && updateWithThis.bosRmrks.length > 0)
				row.bosRmrks=updateWithThis.bosRmrks;			
			 else if (update.bosRmrks != null && update.bosRmrks.length > 0)
				 row.bosRmrks = update.bosRmrks;
			 else
				row.bosRmrks =new BOSRmrkCmds[0]; 
			
			
			return row;
		}
		
		
		/**
		 * Follows the same null, empty and equal-length rules as the RailData array overload. Each
		 * pair of segments goes through the scalar mergeItinerarySegment above.
		 */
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
		 * Unlike the other single-object merges, the returned object may be updateWithThis instead
		 * of update. Which one is chosen depends on the fare codes, and the chosen object then
		 * receives the remaining merged fields.
		 */
		public static Fare mergeFare(Fare update, Fare updateWithThis) {
			/*
			 * NOTE:Booleans default to false unless they are true
			 */
			if(updateWithThis == null)
				return update;
			else if (update == null)
				return updateWithThis;
			
			// row starts as update and is only switched to updateWithThis in the else branch
			// below.
			Fare row = update;
			// Both fareCode fields must be non-null, because trim is called on each of them on the
			// paths below. When the codes match, both stay on the same fare and only currency and
			// cancel policy are merged. For example, "AB" against "ab " matches. "AB" against "CD"
			// switches row to updateWithThis. "A" against "CD" also switches, because update's
			// one-character code fails the first test. "A" against "B" leaves row as update
			// without merging currency.
			if (update.fareCode.trim().length() > 1 &&
					update.fareCode.trim().equalsIgnoreCase(updateWithThis.fareCode.trim())) {
				row.currency = mergeString(update.currency, updateWithThis.currency);
				row.cancelPolicy = mergeString(update.cancelPolicy, updateWithThis.cancelPolicy);
			} else if(updateWithThis.fareCode.trim().length() > 1)
				row = updateWithThis;
			
			// From here on the writes go to whichever object row names. When row is
			// updateWithThis, that second argument is mutated, and its currency and cancel policy
			// stay its own, while the fields below still combine values from both inputs.
			row.privateRateCodes   = mergeString(update.privateRateCodes, updateWithThis.privateRateCodes);
			// These amount fields favour a positive value in updateWithThis. For example, total
			// 120.0 with updateWithThis 95.0 gives 95.0, while updateWithThis 0 or a negative
			// value keeps 120.0, so a charge can never be cleared to zero through this merge.
			row.total = (updateWithThis.total > 0 ? updateWithThis.total : update.total);
			row.tax = (updateWithThis.tax > 0 ? updateWithThis.tax : update.tax);
			row.bookingFee = (updateWithThis.bookingFee > 0 ? updateWithThis.bookingFee : update.bookingFee);
			// Dates use a nonzero test instead of a positive one, so a negative startDate in
			// updateWithThis still overrides, and only zero counts as unset.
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
			// Tax and per-passenger cost collections go through mergeNumeric, whose rules are
			// outside this file.
			row.taxes   = mergeNumeric(update.taxes, updateWithThis.taxes);
			row.passengersCost   = mergeNumeric(update.passengersCost, updateWithThis.passengersCost);
			row.isMultiLevel = (updateWithThis.isMultiLevel ? updateWithThis.isMultiLevel : update.isMultiLevel);
			
			// farePeriodEnum stays the one of the fare that row holds.
			row.farePeriodEnum = (row == update ? update.farePeriodEnum : updateWithThis.farePeriodEnum);
			// Attribute merging goes through mergeAttr, like the other nested structures, and its
			// result replaces the field on row.
			row.attributes  = mergeAttr(update.attributes, updateWithThis.attributes);
			// Sub-fares recurse into the array overload of mergeFare, which goes back into this
			// scalar method for each pair. That recursion repeats the fare-code choice at every
			// level of nesting.
			row.subFares  = mergeFare(update.subFares, updateWithThis.subFares);
			row.altCurrencyValue  = mergeAltCurrency(update.altCurrencyValue, updateWithThis.altCurrencyValue);
			
			
			return row;
		}
		
		/**
		 * Keeps update as the result, merges the currency string and takes updateWithThis's total
		 * only when it is above zero. For example, totals 50.0 and 0 give 50.0.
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
		
		/**
		 * The same null, empty and equal-length rules as the other array overloads. Because
		 * mergeFare may return updateWithThis's element, a slot can hold an object from either
		 * input array.
		 */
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
		 * Follows the shared contract: update is mutated and returned, and a null on either side
		 * returns the other argument.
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
			// Ids, rating, distance and sort positions take updateWithThis only when positive. An
			// id of 0 in updateWithThis therefore keeps update's id.
			row.destId = (updateWithThis.destId > 0 ? updateWithThis.destId : update.destId);
			row.textDestId = (updateWithThis.textDestId > 0 ? updateWithThis.textDestId : update.textDestId);
			row.avg_review_rating = (updateWithThis.avg_review_rating > 0 ? updateWithThis.avg_review_rating : update.avg_review_rating);
			// As in mergeFare, dates override on any nonzero value, including a negative one.
			row.startDate = (updateWithThis.startDate != 0 ? updateWithThis.startDate : update.startDate);
			row.endDate = (updateWithThis.endDate != 0 ? updateWithThis.endDate : update.endDate);
			row.distanceFromSearchedLocation = (updateWithThis.distanceFromSearchedLocation > 0 ? updateWithThis.distanceFromSearchedLocation : update.distanceFromSearchedLocation);
			row.sortId = (updateWithThis.sortId > 0 ? updateWithThis.sortId : update.sortId);
			row.subSortId = (updateWithThis.subSortId > 0 ? updateWithThis.subSortId : update.subSortId);
			// The three flags below are ORed, so a true from either destination remains true.
			row.customerReviews = (updateWithThis.customerReviews ? updateWithThis.customerReviews : update.customerReviews);
			row.sycsParticipant = (updateWithThis.sycsParticipant ? updateWithThis.sycsParticipant : update.sycsParticipant);
			row.memberDiscount = (updateWithThis.memberDiscount ? updateWithThis.memberDiscount : update.memberDiscount);
			
			// Data source and origin always come from update, and updateWithThis's values are
			// ignored even when update's are unset. These assignments write each field back onto
			// itself.
			row.dataSource = update.dataSource;
			row.origin = update.origin;
			
			// The physical address and art are merged by helpers outside this file, and their
			// results replace update's fields.
			row.physicalAddress = mergeAddress(update.physicalAddress, updateWithThis.physicalAddress);
			row.art = mergeDestinationArt(update.art, updateWithThis.art);
			
			
			return row;
		}
		
		
		/**
		 * The same rules as the other array overloads. Destinations are paired strictly by index,
		 * with no matching by id.
		 */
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
		 * Merges availability into update. Currency and property code go through mergeString, and
		 * host type and the rate bounds follow the positive-wins rule.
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
			// minRate and maxRate are chosen independently, so the result can pair one bound from
			// each input without any check that min does not exceed max.
			row.minRate = (updateWithThis.minRate > 0 ? updateWithThis.minRate : update.minRate);
			row.maxRate = (updateWithThis.maxRate > 0 ? updateWithThis.maxRate : update.maxRate);
			// The availability status always stays update's, whatever updateWithThis holds.
			row.availableStatus = update.availableStatus;
			
			
			return row;
		}
		
		
		/**
		 * The same null, empty and equal-length rules as the other array overloads, pairing
		 * entries by index through mergeAccomAvailability.
		 */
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
		 * Merges an air fare into update. Counts and amounts follow the positive-wins rule, the
		 * two flags are ORed, and nested leg, fee, rule and breakdown data go to their own
		 * helpers.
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
			// For example, persons 2 with updateWithThis 0 keeps 2. lastDateToPurchaseTicket uses
			// the same positive test, not the nonzero test used for fare dates.
			row.persons = (updateWithThis.persons > 0 ? updateWithThis.persons : update.persons);
			row.baseFare = (updateWithThis.baseFare > 0 ? updateWithThis.baseFare : update.baseFare);
			row.totalFare = (updateWithThis.totalFare > 0 ? updateWithThis.totalFare : update.totalFare);
			row.tax = (updateWithThis.tax > 0 ? updateWithThis.tax : update.tax);
			row.lastDateToPurchaseTicket = (updateWithThis.lastDateToPurchaseTicket > 0 ? updateWithThis.lastDateToPurchaseTicket : update.lastDateToPurchaseTicket);
			row.airlinePaperTicketFee = (updateWithThis.airlinePaperTicketFee > 0 ? updateWithThis.airlinePaperTicketFee : update.airlinePaperTicketFee);
			row.estCommissionTotal = (updateWithThis.estCommissionTotal > 0 ? updateWithThis.estCommissionTotal : update.estCommissionTotal);		
			row.privateFare2 = (updateWithThis.privateFare2 ? updateWithThis.privateFare2 : update.privateFare2);
			row.allowPaxDiscount = (updateWithThis.allowPaxDiscount ? updateWithThis.allowPaxDiscount : update.allowPaxDiscount);
			
			// Age, fare status and fare type are always taken from update and never from
			// updateWithThis.
			row.age = update.age;
			row.fareStatus = update.fareStatus;
			row.fareType = update.fareType;
			
			 // Each nested structure is merged by a helper outside this file, and its result
			 // replaces update's field.
			 row.fareLegs = mergeFareLeg(update.fareLegs  , updateWithThis.fareLegs) ;
			 row.bookingFeeAirFare  = mergeBookingFee(update.bookingFeeAirFare, updateWithThis.bookingFeeAirFare);
			 row.priceSegRules = mergeFareRuleData(update.priceSegRules, updateWithThis.priceSegRules);
			 row.fareBreakdownDet  = mergeAirFareBD(update.fareBreakdownDet, updateWithThis.fareBreakdownDet);
			 row.taxBreakDownDet  = mergeAirTaxBD(update.taxBreakDownDet, updateWithThis.taxBreakDownDet);
			
			return row;
		}
		
		
		/**
		 * The same rules as the other array overloads. It is reached from mergeFlight for a
		 * flight's fares.
		 */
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
		 * Merges a flight into update. Host type takes a positive value from updateWithThis, the
		 * ticketing flags are ORed, and legs, fares and rules are merged through helpers.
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
			// Each ticketing flag follows the OR rule, so once a flight is marked e-ticket
			// eligible or required, a later merge cannot unmark it.
			row.charterFlight = (updateWithThis.charterFlight ? updateWithThis.charterFlight : update.charterFlight);
			row.passive = (updateWithThis.passive ? updateWithThis.passive : update.passive);
			row.eTicketEligible = (updateWithThis.eTicketEligible ? updateWithThis.eTicketEligible : update.eTicketEligible);
			row.eTicket = (updateWithThis.eTicket ? updateWithThis.eTicket : update.eTicket);			
			row.backupTicketByMailOK = (updateWithThis.backupTicketByMailOK ? updateWithThis.backupTicketByMailOK : update.backupTicketByMailOK);
			row.eTicketRequired = (updateWithThis.eTicketRequired ? updateWithThis.eTicketRequired : update.eTicketRequired);
						
			 row.legs = mergeLeg(update.legs, updateWithThis.legs);
			 // Fares go through this file's AirFare array overload. Fare arrays of different
			 // lengths therefore keep update's fares as they are.
			 row.fares = mergeAirFare(update.fares, updateWithThis.fares);
			 row.rules = mergeFareRules(update.rules, updateWithThis.rules);
			 
			 // Detail info always stays update's, and any detail info on updateWithThis is
			 // dropped.
			 row.detailInfo = update.detailInfo;
			
			return row;
		}
		
		
		/**
		 * The same null, empty and equal-length rules as the other array overloads. Each pair of
		 * flights goes through mergeFlight, which in turn merges their fares and legs.
		 */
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
}

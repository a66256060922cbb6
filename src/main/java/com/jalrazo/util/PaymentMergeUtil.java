/*
 * Merges an older and a newer copy of travel payment records, field by field, for single records
 * and for arrays of them. Each single-record merge writes into original and returns it, so the
 * caller's original object is changed in place, not copied. A null on either side returns the
 * other argument. A numeric field takes the newer value only when it is positive, or nonzero for
 * most dates and times, and a boolean takes true from either side. So a newer zero, negative or
 * false never clears an older value. Strings and nested parts go to helpers reached through the
 * MergeUtil static import or the CustomerMergeUtil superclass. Each array merge calls the matching
 * single merge position by position.
 */
package com.jalrazo.util;

import com.jalrazo.travel.idl.ClubDiscount;
import com.jalrazo.travel.idl.Exchange;
import com.jalrazo.travel.idl.FeePayment;
import com.jalrazo.travel.idl.PaymentAmount;
import com.jalrazo.travel.idl.RailLeg;
import com.jalrazo.travel.idl.Refund;
import com.jalrazo.travel.idl.ServiceFeeData;
import com.jalrazo.travel.idl.SubPayment;
import com.jalrazo.travel.idl.TicketData;
import com.jalrazo.travel.idl.Voucher;

import static com.jalrazo.util.MergeUtil.*;

/**
 * Holds only static merge methods; the TicketData, Exchange and Refund merges rely on helpers such
 * as mergePaymentGeneral and mergeTicket that are not declared here.
 */
class PaymentMergeUtil extends CustomerMergeUtil {

	/**
	 * Example: original {date 20240101, amount 50.0} and newOne {date 0, amount 75.0} give
	 * original's date and amount 75.0, both stored in the original object.
	 */
	public static PaymentAmount mergePaymentAmount(PaymentAmount original, PaymentAmount newOne) {
		// Both checks come first, so neither later field access can hit a null; if both arguments
		// are null, the result is null.
		if (newOne == null) return original;
		if (original == null) return newOne;
		// This line gives an alias, not a copy, so every assignment below also changes the
		// caller's original object.
		PaymentAmount updated = original;
		updated.date = (newOne.date > 0) ? newOne.date : original.date;
		updated.amount = (newOne.amount > 0.0) ? newOne.amount : original.amount;
		return updated;
	}
	
	/**
	 * The array merges share one pattern: an empty or null side yields the other array, equal
	 * lengths merge pairwise, and any other length pair returns original as it is.
	 */
	public static PaymentAmount[] mergePaymentAmount(PaymentAmount[] original, PaymentAmount[] newOne) {
		// This check runs first, so when both arrays are empty or null the result is original,
		// which may be null.
		if ((newOne == null) || (newOne.length < 1)) return original;
		if ((original == null) || (original.length < 1)) return newOne;
		int size = original.length;
		boolean same = true;
		// size and same are set here, but size only matters on the equal-length path, where it is
		// the shared length.
		if (original.length == newOne.length) {
			// keep same size
		} else {
			same = false; // indicate the two are not the same size
			if (newOne.length > original.length) size = newOne.length;			
		}
		
		PaymentAmount[] updated = new PaymentAmount[size];
		// On the equal-length path the result is a new array, yet its elements are the original
		// element objects after the in-place merge. A null original element is replaced by the
		// newOne element.
		if (same) {
			for (int i = 0; i < size; i++) {
				updated[i] = mergePaymentAmount(original[i], newOne[i]);
			}
		} else {
			// By now original has at least one element, so different lengths return original
			// untouched. Example: original [A, B] and newOne [C, D, E] give back [A, B], and C, D
			// and E are not merged.
			if (original.length > 0) {
				updated = original;
			} else {
				updated = newOne;
			}
		}
		return updated;
	}
	
	
	/**
	 * Merges a ticket with the same in-place rule. String fields go through mergeString, and
	 * payment and core go to their own merge helpers.
	 */
	public static TicketData mergeTicketData(TicketData original, TicketData newOne) {
		if (newOne == null) return original;
		if (original == null) return newOne;
		TicketData updated = original;
		updated.providerOverride = mergeString(original.providerOverride, newOne.providerOverride);
		updated.nonArc = mergeString(original.nonArc, newOne.nonArc);
		updated.indicator = mergeString(original.indicator, newOne.indicator);
		// validation and conjunctionNumber need a positive newer value; issueDate takes any
		// nonzero newer value, so a negative issueDate replaces the older one.
		updated.validation = (newOne.validation > 0) ? newOne.validation : original.validation;
		updated.conjunctionNumber = (newOne.conjunctionNumber > 0) ? newOne.conjunctionNumber : original.conjunctionNumber;
		updated.issueDate = (newOne.issueDate != 0) ? newOne.issueDate : original.issueDate;
		// Example for the money fields: an older baseRate of 120.0 and a newer 0.0 keep 120.0,
		// while a newer 95.5 replaces it. A newer value cannot zero an amount out.
		updated.baseRate = (newOne.baseRate > 0.0) ? newOne.baseRate : original.baseRate;
		updated.discountAmount = (newOne.discountAmount > 0.0) ? newOne.discountAmount : original.discountAmount;
		updated.markupAmount = (newOne.markupAmount > 0.0) ? newOne.markupAmount : original.markupAmount;
		updated.commAmount = (newOne.commAmount > 0.0) ? newOne.commAmount : original.commAmount;
		updated.commPercentage = (newOne.commPercentage > 0.0) ? newOne.commPercentage : original.commPercentage;
		updated.ptaFeeAmount = (newOne.ptaFeeAmount > 0.0) ? newOne.ptaFeeAmount : original.ptaFeeAmount;
		updated.ptaCommAmount = (newOne.ptaCommAmount > 0.0) ? newOne.ptaCommAmount : original.ptaCommAmount;
		// Once either side has ptaFeeWaived set to true, the result stays true; a newer false
		// cannot clear it.
		updated.ptaFeeWaived = (newOne.ptaFeeWaived) ? newOne.ptaFeeWaived : original.ptaFeeWaived;
		// type is always kept from original, whatever newOne holds.
		updated.type = original.type;
		updated.payment = mergePaymentGeneral(original.payment, newOne.payment);
		updated.core = mergeTicket(original.core, newOne.core);
		return updated;
	}
	
	/**
	 * Same array pattern as mergePaymentAmount: equal lengths merge pairwise through
	 * mergeTicketData, and other lengths return original.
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
	 * All nine penalty amounts, commissions and percentages follow the positive-wins rule. A newer
	 * 0.0 for a waived or override value leaves the older figure in place.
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
		// originalPayment is the only nested part of an exchange and goes to mergePaymentGeneral.
		updated.originalPayment = mergePaymentGeneral(original.originalPayment, newOne.originalPayment);
		return updated;
	}
	
	/**
	 * Same array pattern, element merge by mergeExchange.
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
	 * number needs a positive newer value; airlineCode and payment are merged by their helpers.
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
	 * Same array pattern, element merge by mergeFeePayment.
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
	
	
	public static ServiceFeeData mergeServiceFeeData(ServiceFeeData original, ServiceFeeData newOne) {
		if (newOne == null) return original;
		if (original == null) return newOne;
		ServiceFeeData updated = original;
		updated.vendorCode = mergeString(original.vendorCode, newOne.vendorCode);
		updated.miscFeeWaiver = mergeString(original.miscFeeWaiver, newOne.miscFeeWaiver);
		// core is a FeePayment, so this reuses the merge above, which changes the original's core
		// in place as well.
		updated.core = mergeFeePayment(original.core, newOne.core);
		return updated;
	}
	
	/**
	 * Same array pattern, element merge by mergeServiceFeeData.
	 */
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
	
	
	public static ClubDiscount mergeClubDiscount(ClubDiscount original, ClubDiscount newOne) {
		if (newOne == null) return original;
		if (original == null) return newOne;
		ClubDiscount updated = original;
		updated.description = mergeString(original.description, newOne.description);
		updated.type = mergeString(original.type, newOne.type);
		// extractDateTime and date take any nonzero newer value, while amount needs a positive
		// one.
		updated.extractDateTime = (newOne.extractDateTime != 0) ? newOne.extractDateTime : original.extractDateTime;
		updated.date = (newOne.date != 0) ? newOne.date : original.date;
		updated.amount = (newOne.amount > 0.0) ? newOne.amount : original.amount;	
		return updated;
	}
	
	/**
	 * Same array pattern, element merge by mergeClubDiscount.
	 */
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
	
	
	public static Refund mergeRefund(Refund original, Refund newOne) {
		if (newOne == null) return original;
		if (original == null) return newOne;
		Refund updated = original;
		updated.bookingType = mergeString(original.bookingType, newOne.bookingType);
		updated.type = mergeString(original.type, newOne.type);
		updated.payment = mergePaymentGeneral(original.payment, newOne.payment);
		// address1 and address2 are merged separately, each with its counterpart of the same name.
		updated.address1 = mergeAddress(original.address1, newOne.address1);
		updated.address2 = mergeAddress(original.address2, newOne.address2);
		return updated;
	}

	/**
	 * Same array pattern, element merge by mergeRefund.
	 */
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
	 * custKey and id go through mergeString, and payment goes through mergePaymentGeneral, as in
	 * the other payment-bearing records.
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

	/**
	 * Same array pattern, element merge by mergeVoucher.
	 */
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

	public static SubPayment mergeSubPayment(SubPayment original, SubPayment newOne) {
		if (newOne == null) return original;
		if (original == null) return newOne;
		SubPayment updated = original;
		updated.description = mergeString(original.description, newOne.description);
		// Each of quantity, amount and total is chosen on its own, so total is not recomputed from
		// quantity and amount. Example: an older {quantity 2, amount 10.0, total 20.0} and a newer
		// {quantity 3, amount 0.0, total 0.0} give quantity 3 with total still 20.0.
		updated.quantity = (newOne.quantity > 0) ? newOne.quantity : original.quantity;
		updated.amount = (newOne.amount > 0.0) ? newOne.amount : original.amount;	
		updated.total = (newOne.total > 0.0) ? newOne.total : original.total;	
		return updated;
	}

	/**
	 * Same array pattern, element merge by mergeSubPayment.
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
		// Dates and times take any nonzero newer value, each on its own. A newer departDate with a
		// zero departTime keeps the older time.
		updated.departDate = (newOne.departDate != 0) ? newOne.departDate : original.departDate;
		updated.departTime = (newOne.departTime != 0) ? newOne.departTime : original.departTime;
		updated.arrivalDate = (newOne.arrivalDate != 0) ? newOne.arrivalDate : original.arrivalDate;
		updated.arrivalTime = (newOne.arrivalTime != 0) ? newOne.arrivalTime : original.arrivalTime;
		// numberOfSeats needs a positive newer count.
		updated.numberOfSeats = (newOne.numberOfSeats > 0) ? newOne.numberOfSeats : original.numberOfSeats;
		// trueDestination, stopOver and stopOrConnection end up true if either side is true.
		updated.trueDestination = (newOne.trueDestination) ? newOne.trueDestination : original.trueDestination;
		updated.stopOver = (newOne.stopOver) ? newOne.stopOver : original.stopOver;
		updated.stopOrConnection = (newOne.stopOrConnection) ? newOne.stopOrConnection : original.stopOrConnection;
		// The two locations and the fare quote are handed to their own merge helpers after the
		// scalar fields.
		updated.departLocation = mergeRailLocation(original.departLocation, newOne.departLocation);
		updated.arrivalLocation = mergeRailLocation(original.arrivalLocation, newOne.arrivalLocation);
		updated.fareQuote = mergeGenFareQuote(original.fareQuote, newOne.fareQuote);
		return updated;
	}
	
	/**
	 * Same array pattern, element merge by mergeRailLeg. Legs are paired by position only, so a
	 * reordered newer array merges mismatched legs.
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
}

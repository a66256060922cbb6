/*
 * Builds new request records from old ones, replacing each null string with an empty string and a
 * null status array with an empty array. Primitive fields are copied as they are. A null original
 * yields a copy holding only these defaults.
 */
package com.jalrazo.information;

import com.jalrazo.information.idl.CustomerRequestDataRequest;
import com.jalrazo.information.idl.ProcessedStatusCode;
import com.jalrazo.information.idl.SurveyBase;

/** Null-safe clones of the request records, so none of their fields is null on the wire. */
public class Utilities
{
	public static CustomerRequestDataRequest clone(CustomerRequestDataRequest original) {
		CustomerRequestDataRequest clone = new CustomerRequestDataRequest();

		// A fresh default record stands in for a null original, so the steps below need no null
		// checks and produce empty strings and zeros.
		if (original == null)
			original = new CustomerRequestDataRequest();

		clone.requestType = original.requestType == null ? "" : original.requestType;
		// A non-null array is shared with the original, not copied, so later changes to its
		// elements show in both records.
		clone.processedStatus = original.processedStatus == null ? new ProcessedStatusCode[0]
				: original.processedStatus;
		clone.getCountOnly = original.getCountOnly;

		return clone;
	}

	public static SurveyBase clone(SurveyBase original) {
		SurveyBase clone = new SurveyBase();

		if (original == null)
			original = new SurveyBase();

		// For example, a SurveyBase with id null and status "A" becomes a copy with id "" and
		// status "A".
		clone.id = original.id == null ? "" : original.id;
		clone.status = original.status == null ? "" : original.status;
		clone.type = original.type == null ? "" : original.type;
		clone.send_request_dt = original.send_request_dt;
		clone.request_sent = original.request_sent;
		clone.last_upd_usr = original.last_upd_usr == null ? "" : original.last_upd_usr;

		return clone;
	}
}

package com.jalrazo.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Holds a date as text: year "2024", US month abbreviation "Mar", unpadded day "5".
 */
public class DateWrapper {
	public String day = "";
	public String month = "";
	public String year = "";
	
	public DateWrapper() {
	}
	
	public DateWrapper(java.util.Date date) {
		setDate(date);
	}
	
	/**
	 * @param date
	 */
	public void setDate(java.util.Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.US);
		year = format.format(date);
		format = new SimpleDateFormat("MMM", Locale.US);
		month = format.format(date);
		format = new SimpleDateFormat("d", Locale.US);
		day = format.format(date);
	}
	
	/**
	 * @return true if date is valid, false otherwise
	 */
	public boolean isValid(){
		boolean valid = false;
		try{
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMMd", Locale.US);
			// Parses the joined text, such as "2024Mar5", strictly; any failure, including null
			// fields read as "null" or a day past the month's end, gives false.
			format.setLenient(false);
			format.parse(year+month+day);
			valid = true;
		}catch(Throwable t){
		}
		return valid;
	}	

	/**
	 * @return Date object constructed from this object
	 */
	public java.util.Date getDate() {
		java.util.Date result = new java.util.Date();
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMMd", Locale.US);
			// On failure the current date and time are returned.
			result = format.parse(year+month+day);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return result;
	}
	
	@Override
	public Object clone() {
		// Null fields become empty strings in the copy.
		DateWrapper clone = new DateWrapper();
		clone.day = (day == null ? "" : day);
		clone.month = (month == null ? "" : month);
		clone.year = (year == null ? "" : year);
		return clone;
	}
}

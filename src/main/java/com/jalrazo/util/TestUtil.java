/*
 * Converts test objects such as Identity, ItinerarySegment, Fare, MIRCmd and TripRemarks to and
 * from XML through XStreamXmlEncoderHelper. It also stores those strings in files where each
 * record ends with a "----" line. writeAll saves one test case as one file per type named testCase
 * plus a suffix. readFile reads such a file back into an array of strings for the matching
 * deserialize method.
 */
package com.jalrazo.util;

import com.jalrazo.mir.idl.MIRCmd;
import com.jalrazo.security.idl.Identity;
import com.jalrazo.serialize.SerializationException;
import com.jalrazo.serialize.XStreamXmlEncoderHelper;
import com.jalrazo.travel.idl.Fare;
import com.jalrazo.travel.idl.ItinerarySegment;
import com.jalrazo.travel.idl.TripRemarks;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class TestUtil {

	/**
	 * readFile splits on a whole line equal to this ignoring case, so a record holding exactly
	 * that line would be cut in two.
	 */
	private static final String SEPERATOR = "----";
	
	public static String serializeObject( Object obj) throws SerializationException
	{
        XStreamXmlEncoderHelper xStreamXmlEncoderHelper = new XStreamXmlEncoderHelper();
        return xStreamXmlEncoderHelper.encode(obj);
	}
	
	public static String serializeIdentity( Identity ident) throws SerializationException
	{
        XStreamXmlEncoderHelper xStreamXmlEncoderHelper = new XStreamXmlEncoderHelper();
        return xStreamXmlEncoderHelper.encode(ident);
	}

	/**
	 * Decode errors are wrapped in a plain Exception that keeps the cause. A result of another
	 * type throws with its class name, and a null result ends in a NullPointerException from
	 * getClass.
	 */
	public static Identity deserializeIdentity(String iString) throws Exception
	{
		Object object = null;
		try
		{
			XStreamXmlEncoderHelper xStreamXmlEncoderHelper = new XStreamXmlEncoderHelper();
			object = xStreamXmlEncoderHelper.decode(iString);
		}
		catch(SerializationException e)
		{
			throw new Exception("deserializeIdentity caught"+e.getClass().getName(), e);
		}
		
		if (object instanceof Identity)
		{
			return (Identity)object;
		}
		else
		{
			throw new Exception("deserializeIdentity: iString is not of Identity.  It is "+object.getClass().getName());
		}
	}
	
	public static String serializeItinerarySegment( ItinerarySegment iseg) throws SerializationException
	{
        XStreamXmlEncoderHelper xStreamXmlEncoderHelper = new XStreamXmlEncoderHelper();
        return xStreamXmlEncoderHelper.encode(iseg);
	}

	public static ItinerarySegment deserializeItinerarySegment(String itinerarySegmentAsXML) throws Exception{
		Object object = null;
		try
		{
			XStreamXmlEncoderHelper xStreamXmlEncoderHelper = new XStreamXmlEncoderHelper();
			object = xStreamXmlEncoderHelper.decode(itinerarySegmentAsXML);
		}
		catch(SerializationException e)
		{
			throw new Exception("deserializeItinerarySegment caught "+e.getClass().getName(), e);
		}
		
		if (object instanceof ItinerarySegment)
		{
			return (ItinerarySegment)object;
		}
		else
		{
			throw new Exception("deserializeItinerarySegment: itinerarySegment is not of ItinerarySegment.  It is "+object.getClass().getName());
		}
	}
	
	public static String serializeFare( Fare fare) throws SerializationException
	{
        XStreamXmlEncoderHelper xStreamXmlEncoderHelper = new XStreamXmlEncoderHelper();
        return xStreamXmlEncoderHelper.encode(fare);
	}

	public static Fare deserializeFare(String iString) throws Exception
	{
		Object object = null;
		try
		{
			XStreamXmlEncoderHelper xStreamXmlEncoderHelper = new XStreamXmlEncoderHelper();
			object = xStreamXmlEncoderHelper.decode(iString);
		}
		catch(SerializationException e)
		{
			throw new Exception("deserializeFare caught "+e.getClass().getName(), e);
		}
		
		if (object instanceof Fare)
		{
			return (Fare)object;
		}
		else
		{
			throw new Exception("deserializeFare: iString is not of Fare.  It is "+object.getClass().getName());
		}
	}
	
	/**
	 * Accepts any type; only a null decode result is rejected, with its own message.
	 */
	public static Object deserializeObject(String iString) throws Exception
	{
		Object object = null;
		try
		{
			XStreamXmlEncoderHelper xStreamXmlEncoderHelper = new XStreamXmlEncoderHelper();
			object = xStreamXmlEncoderHelper.decode(iString);
		}
		catch(SerializationException e)
		{
			throw new Exception("deserializeObject caught "+e.getClass().getName(), e);
		}
		
		if (object != null)
		{
			return object;
		}
		else
		{
			throw new Exception("deserializeObject: Object is Null");
		}
	}
	
	public static String serializeMIRCmd(MIRCmd mirCmd) throws SerializationException
	{
        XStreamXmlEncoderHelper xStreamXmlEncoderHelper = new XStreamXmlEncoderHelper();
        return xStreamXmlEncoderHelper.encode(mirCmd);
	}

	/**
	 * A null array gives an empty array; otherwise each command is serialized in order, one string
	 * per element.
	 */
	public static String[] serializeMIRCmd(MIRCmd[] mirCmds) throws SerializationException
	{
		ArrayList<String> list = new ArrayList<String>();
		if (mirCmds != null)
		{
			for (int x=0; x < mirCmds.length; x++)
			{
				list.add(serializeMIRCmd(mirCmds[x]));
			}
		}
		return list.toArray(new String[0]);
	}

	public static MIRCmd deserializeMIRCmd(String iString) throws Exception
	{
		Object object = null;
		try
		{
			XStreamXmlEncoderHelper xStreamXmlEncoderHelper = new XStreamXmlEncoderHelper();
			object = xStreamXmlEncoderHelper.decode(iString);
		}
		catch(SerializationException e)
		{
			throw new Exception("deserializeMIRCmd caught "+e.getClass().getName(), e);
		}
		
		if (object instanceof MIRCmd)
		{
			return (MIRCmd)object;
		}
		else
		{
			throw new Exception("deserializeMIRCmd: iString is not of MIRCmd[].  It is "+object.getClass().getName());
		}
	}

	/**
	 * A null array gives an empty array; the first element that fails to decode aborts the whole
	 * call.
	 */
	public static MIRCmd[] deserializeMIRCmd(String[] iString) throws Exception
	{
		ArrayList<MIRCmd> list = new ArrayList<MIRCmd>();
		if (iString != null)
		{
			for (int x=0; x < iString.length; x++)
			{
				list.add(deserializeMIRCmd(iString[x]));
			}
		}
		return list.toArray(new MIRCmd[0]);
	}

	public static String serializeTripRemark(TripRemarks tripRemark) throws SerializationException
	{
        XStreamXmlEncoderHelper xStreamXmlEncoderHelper = new XStreamXmlEncoderHelper();
        return xStreamXmlEncoderHelper.encode(tripRemark);
	}

	public static String[] serializeTripRemarks(TripRemarks[] tripRemarks) throws SerializationException
	{
		ArrayList<String> list = new ArrayList<String>();
		if (tripRemarks != null)
		{
			for (int x=0; x < tripRemarks.length; x++)
			{
				list.add(serializeTripRemark(tripRemarks[x]));
			}
		}
		return list.toArray(new String[0]);
	}

	public static TripRemarks deserializeTripRemark(String iString) throws Exception
	{
		Object object = null;
		try
		{
			XStreamXmlEncoderHelper xStreamXmlEncoderHelper = new XStreamXmlEncoderHelper();
			object = xStreamXmlEncoderHelper.decode(iString);
		}
		catch(SerializationException e)
		{
			throw new Exception("deserializeTripRemarks caught "+e.getClass().getName(), e);
		}
		
		if (object instanceof TripRemarks)
		{
			return (TripRemarks)object;
		}
		else
		{
			throw new Exception("deserializeTripRemarks: iString is not of TripRemarks[].  It is "+object.getClass().getName());
		}
	}

	public static TripRemarks[] deserializeTripRemarks(String[] iString) throws Exception
	{
		ArrayList<TripRemarks> list = new ArrayList<TripRemarks>();
		if (iString != null)
		{
			for (int x=0; x < iString.length; x++)
			{
				list.add(deserializeTripRemark(iString[x]));
			}
		}
		return list.toArray(new TripRemarks[0]);
	}

	/**
	 * The lines of a record are joined with no line breaks, so multi-line XML comes back as one
	 * line. Text after the last separator is dropped: lines "a", "b", "----", "c" give ["ab"].
	 */
	public static String[] readFile(String file) throws IOException {
		BufferedReader br = new BufferedReader(new InputStreamReader(new DataInputStream(new FileInputStream(file))));
		String strLine;
		
	    StringBuilder sb = new StringBuilder();
	    ArrayList<String> iString = new ArrayList<String>();
	    
		while ((strLine = br.readLine()) != null) {
			if (strLine.equalsIgnoreCase(SEPERATOR)){
				iString.add(sb.toString());
			    sb = new StringBuilder();
			} else {
				sb.append(strLine);
			}	
		}
	    br.close();
		
		return iString.toArray(new String[0]);
	}

	/**
	 * Overwrites the file with the string and a closing separator. The separator has no trailing
	 * newline, but readFile still sees it as the last line, giving a one-element array.
	 */
	public static void writeFile(String string, String file) throws IOException
	{
		BufferedWriter out = new BufferedWriter(new FileWriter(file));
		out.write(string);
		out.newLine();
	    out.write(SEPERATOR);
		out.close();
	}

	/**
	 * Each string is followed by its own separator line, so readFile returns the same number of
	 * records.
	 */
	public static void writeFile(String[] iString, String file) throws IOException
	{
		BufferedWriter out = new BufferedWriter(new FileWriter(file));
		
		for(int x=0; x < iString.length; x++){
			out.write(iString[x]);
			out.newLine();
		    out.write(SEPERATOR);
			out.newLine();
		}
		out.close();
	}


// This method allow a test driver to write all of the data to 
// a seperate file name
	public static void writeAll(String testCase, Identity ident, ItinerarySegment itinSeg, Fare fare, MIRCmd[] mirCmd, TripRemarks[] trs) throws Exception		
	{
		// Single objects go through the one-record writer and arrays through the array writer, so
		// reading back gives one-element arrays for the single types.
		writeFile(TestUtil.serializeIdentity(ident),testCase+".Identity");
		writeFile(TestUtil.serializeItinerarySegment(itinSeg),testCase+".ItinerarySegment");
		writeFile(TestUtil.serializeFare(fare),testCase+".Fare");
		writeFile(TestUtil.serializeMIRCmd(mirCmd),testCase+".MIRCmd");
		writeFile(TestUtil.serializeTripRemarks(trs),testCase+".TripRemarks");
	}
	
// This method allow a test driver to write all of the data to 
// a seperate file name
// It also stores the source of the data in a .notes file
	public static void writeAll(String testCase, Identity ident, ItinerarySegment itinSeg, Fare fare, MIRCmd[] mirCmd, TripRemarks[] trs, String memberid, int tripId, String tripName) throws Exception		
	{
		writeFile(TestUtil.serializeIdentity(ident),testCase+".Identity");
		writeFile(TestUtil.serializeItinerarySegment(itinSeg),testCase+".ItinerarySegment");
		writeFile(TestUtil.serializeFare(fare),testCase+".Fare");
		writeFile(TestUtil.serializeMIRCmd(mirCmd),testCase+".MIRCmd");
		writeFile(TestUtil.serializeTripRemarks(trs),testCase+".TripRemarks");
		try
		{
			// A failure writing the notes is only printed, while serialization or data file
			// failures above propagate to the caller; null member id or trip name are written as
			// empty parentheses.
			BufferedWriter out = new BufferedWriter(new FileWriter(testCase+".notes"));
			out.write("Member ID = ("+(memberid == null ? "" : memberid)+")");
			out.newLine();
			out.write("TripID = ("+tripId+")");
			out.newLine();
			out.write("TripName = ("+(tripName == null ? "": tripName)+")");
			out.newLine();
			out.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}

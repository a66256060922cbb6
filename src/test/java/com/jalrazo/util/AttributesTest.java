/*
 * Checks that typed values added to an Attributes bag survive a trip through Attr[] and that each
 * typed getter reports a missing name as IllegalValue.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import org.junit.Test;

import com.jalrazo.exceptions.idl.IllegalValue;
import com.jalrazo.types.idl.Attr;

/** L15: Attributes, a name/value bag to and from Attr[]. */
public class AttributesTest
{
	@Test
	public void valuesGoThroughAttrArraysAndBack() throws Exception
	{
		Attributes attributes = new Attributes(new Attr[] { new Attr("count", "5"), new Attr("ok", "True") });
		attributes.addDouble("rate", 2.5);
		attributes.addStringArray("list", new String[] { "x", "y" });
		attributes.addDate("when", new Date(2024, 2, 29).getInternal());

		Attributes copy = new Attributes(attributes.toArray());
		assertEquals(5, copy.getInt("count"));
		assertTrue(copy.getBoolean("ok"));
		assertEquals(2.5, copy.getDouble("rate"), 0.0);
		// A string array reads back as one string with each element followed by a newline.
		assertEquals("x\ny\n", copy.getString("list"));
		assertArrayEquals(new String[] { "x", "y" }, copy.getStringArray("list"));
		assertEquals(29, copy.getDate("when").getDay());
		assertTrue(copy.contains("when"));
	}

	@Test
	public void missingNamesGiveIllegalValue()
	{
		Attributes attributes = new Attributes();
		for (String getter : new String[] { "getString", "getInt", "getDouble", "getBoolean", "getStringArray" })
		{
			try
			{
				// invoke wraps what the getter throws in InvocationTargetException; that catch
				// must come first because it is itself a ReflectiveOperationException, which the
				// second catch turns into a failure.
				Attributes.class.getMethod(getter, String.class).invoke(attributes, "missing");
				fail(getter + " found a missing name");
			}
			catch (java.lang.reflect.InvocationTargetException e)
			{
				assertTrue(getter, e.getCause() instanceof IllegalValue);
				assertEquals(9012, ((IllegalValue) e.getCause()).error.errno);
			}
			catch (ReflectiveOperationException e)
			{
				fail(e.toString());
			}
		}
	}
}

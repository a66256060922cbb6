package com.jalrazo.serialize;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.XStreamException;

/**
 * Encodes an object to XML and decodes it back with XStream. Decoding accepts the project's own
 * types (com.jalrazo.**) besides the types XStream's security framework allows by default.
 */
public class XStreamXmlEncoderHelper
{
	private final XStream xstream;

	public XStreamXmlEncoderHelper()
	{
		xstream = new XStream();
		xstream.allowTypesByWildcard(new String[] { "com.jalrazo.**" });
	}

	public String encode(Object obj) throws SerializationException
	{
		try
		{
			return xstream.toXML(obj);
		}
		catch (XStreamException e)
		{
			throw new SerializationException("encode failed for " + (obj == null ? "null" : obj.getClass().getName()), e);
		}
	}

	public Object decode(String xml) throws SerializationException
	{
		try
		{
			return xstream.fromXML(xml);
		}
		catch (XStreamException e)
		{
			throw new SerializationException("decode failed", e);
		}
	}
}

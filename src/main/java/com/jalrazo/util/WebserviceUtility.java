/*
 * Turns a Throwable into a fixed XML error envelope that carries its class name and its escaped
 * message.
 */
package com.jalrazo.util;

public class WebserviceUtility {

	public static String getStandardError(Throwable e) {
		final StringBuffer sb = new StringBuffer();
		sb.append("<AAANOID_Gateway>");
		sb.append("<ErrorRS>");
		sb.append("<Error ErrorType=\"");
		sb.append(e.getClass().getName());
		sb.append("\" ErrorText=\"");
		// String.valueOf turns a null message into the text "null".
		sb.append(escapeXml(String.valueOf(e.getMessage())));
		sb.append("\" />");
		sb.append("</ErrorRS>");
		sb.append("</AAANOID_Gateway>");
		return sb.toString();
	}

	// Escapes text for use inside an XML attribute value.
	private static String escapeXml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}
}

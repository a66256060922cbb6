package com.jalrazo.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
	Overrides Properties.load with a simple line parser that reads
	key=value pairs and decodes backslash escapes, including quoted
	unicode characters, in property files.
 */
public class Properties extends java.util.Properties
{

	/**
	* Reads a property list (key and element pairs) from the input stream in a
	* simplistic line-oriented format.
	*/
	@Override
	public synchronized void load(InputStream in) throws IOException
	{
		// Differs from java.util.Properties.load: only '=' separates key and value, and escapes
		// are decoded in values only. One buffer, starting at 80 chars and doubled when full,
		// holds first the key and then the value.
		int buflen = 80;
		char[] buf = new char[buflen];
		int bufindx = 0;
		int ch = in.read();
		while (true)
		{
			switch (ch)
			{
				case -1:
					return;

				// '#' and '!' start a comment only where a new key could start, that is, after
				// leading whitespace.
				case '#':
				case '!':
					// Comment line... skip the entire line
					do
					{
						ch = in.read();
					}
					while (ch >= 0 && ch != '\n' && ch != '\r');
					continue;

				case ' ':
				case '\n':
				case '\r':
				case '\t':
					// Whitespace, skip it
					ch = in.read();
					continue;

				default:
				{
					// Normal character... seek the '=' separator.
					bufindx = 0;
					// The key runs up to '=' or the line end and keeps inner and trailing spaces:
					// "name = x" stores key "name " with value "x". A line with no '=' becomes a
					// key with an empty value.
					while (ch >= 0 && ch != '=' && ch != '\n' && ch != '\r')
					{
						if (bufindx >= buflen)
						{
							buflen *= 2;
							char[] nbuf = new char[buflen];
							System.arraycopy(buf, 0, nbuf, 0, buf.length);
							buf = nbuf;
						}
						buf[bufindx++] = (char)ch;
						ch = in.read();
					}
					// Skip over any whitespace around the separator.
					while (ch == ' ' || ch == '\t')
					{
						ch = in.read();
					}
					if (ch == '=')
					{
						ch = in.read();
					}
					while (ch == ' ' || ch == '\t')
					{
						ch = in.read();
					}
					String key = new String(buf, 0, bufindx);

					// Now accumulate characters until the end of the line;
					// a backslash at the end of a line continues it.
					bufindx = 0;
					// An unescaped line end finishes the value, and end of stream stores the last
					// value before returning. A repeated key replaces the earlier value.
					while (ch >= 0 && ch != '\n' && ch != '\r')
					{
						int next = 0;

						if (ch == '\\')
						{
							ch = in.read();
							switch (ch)
							{
								case '\n':
									// Line continuation symbol found.
									// Skip over all whitespace and discard it.
									do
									{
										ch = in.read();
									}
									while (ch == ' ' || ch == '\t');
									// Get the first char on this line (it may be
									// blank) and continue loop to process it.
									continue;

								case '\r':
									// Line continuation; a "\n", space or tab
									// may follow the "\r".
									ch = in.read();
									if (ch != '\n' && ch != ' ' && ch != '\t')
									{
										continue;
									}
									do
									{
										ch = in.read();
									}
									while (ch == ' ' || ch == '\t');
									continue;

								case 'u':
									// Hex digit found. Convert it to a single
									// character.
									// The first four characters must be hex.
									int unicode = 0;
									// Skip any additional 'u' characters.
									do
									{
										ch = in.read();
									}
									while (ch == 'u');
									hex: for (int i = 0; i < 4; i++)
									{
										next = in.read();
										switch (ch)
										{

											case '0':
											case '1':
											case '2':
											case '3':
											case '4':
											case '5':
											case '6':
											case '7':
											case '8':
											case '9':
												unicode = (unicode << 4) + (ch - '0');
												break;

											case 'a':
											case 'b':
											case 'c':
											case 'd':
											case 'e':
											case 'f':
												unicode = (unicode << 4) + 10 + (ch - 'a');
												break;

											case 'A':
											case 'B':
											case 'C':
											case 'D':
											case 'E':
											case 'F':
												unicode = (unicode << 4) + 10 + (ch - 'A');
												break;

											default:
												// Not a hex digit; stop reading.
												break hex;
										}
										ch = next;
									}
									ch = unicode;
									break;

								// "\n", "\r" and "\t" are translated; any other
								// escaped character is kept as is.
								case 'n':
									ch = '\n';
									next = in.read();
									break;
								case 'r':
									ch = '\r';
									next = in.read();
									break;
								case 't':
									ch = '\t';
									next = in.read();
									break;
								default:
									next = in.read();
									break;
							}
						}
						else
						{
							next = in.read();
						}
						if (bufindx >= buflen)
						{
							buflen *= 2;
							char[] nbuf = new char[buflen];
							System.arraycopy(buf, 0, nbuf, 0, buf.length);
							buf = nbuf;
						}
						buf[bufindx++] = (char)ch;
						ch = next;
					}
					String val = new String(buf, 0, bufindx);
					put(key, val);
				}
			}
		}
	}

	/**
	 * Keys must be Strings, or a ClassCastException is thrown. Upper-casing uses the default
	 * locale. Keys differing only in case collapse into one, whose value depends on iteration
	 * order. Entries held only in the defaults table are not copied.
	 */
	public static synchronized java.util.Properties convertKeysToUppercase(java.util.Properties properties)
	{
    	java.util.Properties propertiesWithKeysInUpperCase = new java.util.Properties();
    	for (Map.Entry<Object, Object> entry : properties.entrySet())
    	{
			propertiesWithKeysInUpperCase.put(((String)entry.getKey()).toUpperCase(), entry.getValue());
		}
		return propertiesWithKeysInUpperCase;
	}

}

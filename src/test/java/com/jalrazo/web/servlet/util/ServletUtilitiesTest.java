/*
 * Checks ServletUtilities' parameter and cookie helpers. The parameter tests use a proxy request
 * whose getParameter reads a map, with every other method answering null.
 */
package com.jalrazo.web.servlet.util;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

/** L12: ServletUtilities. */
public class ServletUtilitiesTest
{
	/**
	 * A name missing from the map gives null, which is what a request returns for an absent
	 * parameter.
	 */
	private static HttpServletRequest request(final Map<String, String> parameters)
	{
		return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
			new Class[] { HttpServletRequest.class },
			(proxy, method, args) -> method.getName().equals("getParameter") ? parameters.get(args[0]) : null);
	}

	@Test
	public void intParametersFallBackToTheDefault()
	{
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("page", "42");
		// "ten" is not a number, so the default 20 is returned instead of an exception.
		parameters.put("size", "ten");
		HttpServletRequest request = request(parameters);
		assertEquals(42, ServletUtilities.getIntParameter(request, "page", 1));
		assertEquals(20, ServletUtilities.getIntParameter(request, "size", 20));
		assertEquals(7, ServletUtilities.getIntParameter(request, "missing", 7));
	}

	@Test
	public void theLastCookieOfANameWins()
	{
		// sid appears twice, and the expected "new" shows that the later cookie wins; an unknown
		// name or a null array gives the default.
		Cookie[] cookies = { new Cookie("sid", "old"), new Cookie("lang", "en"), new Cookie("sid", "new") };
		assertEquals("new", ServletUtilities.getCookieValue(cookies, "sid", "none"));
		assertEquals("none", ServletUtilities.getCookieValue(cookies, "club", "none"));
		assertEquals("none", ServletUtilities.getCookieValue(null, "sid", "none"));
		assertNull(ServletUtilities.getCookie(cookies, "club"));
	}
}

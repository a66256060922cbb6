/*
 * Pins the gateway's response codes and texts, how template paths are joined, the template keys,
 * and the escaped standard error document.
 */
package com.jalrazo.gateway;

import static org.junit.Assert.*;

import org.junit.Test;

import com.jalrazo.gateway.response.util.GatewayResponseType;
import com.jalrazo.gateway.response.util.IAAATAPCreateUsersResponseBuilder;
import com.jalrazo.gateway.response.util.ICustomerDataResponseBuilder;
import com.jalrazo.gateway.response.util.ITravelResponseBuilder;
import com.jalrazo.gateway.response.util.MembershipGatewayResponseType;
import com.jalrazo.gateway.response.util.TAPClubMerchantTransactionResponseBuilder;
import com.jalrazo.gateway.util.DocumentPathResolver;
import com.jalrazo.util.WebserviceUtility;

/** L10: gateway responses, document paths and the standard error. */
public class GatewayTest
{
	@Test
	public void responseTypesCarryTheirCategoryAndMessage()
	{
		// toString joins code, category and message with tabs after the type name.
		assertEquals("GatewayResponseType - CODE: 1\tCATEGORY: Success\tMESSAGE: Success",
			GatewayResponseType.Success.toString());
		assertEquals("AuthorizationFailure", GatewayResponseType.FailedAuthorization.getCategory());
		assertEquals(100, MembershipGatewayResponseType.Active.getCode());
		assertEquals("active", MembershipGatewayResponseType.Active.getCategory());
		// A null message is kept as null rather than filled in.
		assertNull(MembershipGatewayResponseType.Active.getMessage());
		assertEquals("Membership System Unavailable", MembershipGatewayResponseType.MembershipSystemUnavailable.getMessage());
	}

	@Test
	public void documentPathsJoinBaseVersionAndReference()
	{
		System.setProperty("AAA.Gateway.Resources.templateBaseURI", "file:/gw/templates");
		// The path is base, version and reference joined by slashes; version 0 leaves its segment
		// out.
		assertEquals("file:/gw/templates/2/member.xml", DocumentPathResolver.getTemplateDocumentPath(2, "member.xml"));
		assertEquals("file:/gw/templates/member.xml", DocumentPathResolver.getTemplateDocumentPath(0, "member.xml"));
	}

	@Test
	public void responseBuilderKeysFillTemplates()
	{
		// replaceAll reads the key as a regular expression, so this holds only if the key matches
		// the whole bracketed placeholder, brackets included.
		assertEquals("Dear Ann", "Dear [GIVENNAME]".replaceAll(ICustomerDataResponseBuilder.GIVENNAME_KEY, "Ann"));
		assertEquals("TRAVEL_PROFILE_RS", IAAATAPCreateUsersResponseBuilder.TRAVEL_PROFILE_RS_KEY);
		assertTrue(ITravelResponseBuilder.class.isAssignableFrom(TAPClubMerchantTransactionResponseBuilder.class));
		// The exception's class name becomes ErrorType, and its message, with <, & and the quotes
		// escaped, becomes ErrorText.
		assertEquals("<AAANOID_Gateway><ErrorRS><Error ErrorType=\"java.lang.IllegalStateException\" ErrorText=\"a&lt;b &amp; &quot;c&quot;\" /></ErrorRS></AAANOID_Gateway>",
			WebserviceUtility.getStandardError(new IllegalStateException("a<b & \"c\"")));
	}
}

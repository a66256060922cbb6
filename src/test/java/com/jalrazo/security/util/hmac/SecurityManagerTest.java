/*
 * Drives request authentication against an ACL file written before the class loads. A signed URL
 * is created and verified, a request signed with the entity's key over its sorted parameters is
 * accepted, and each refusal maps to its error code. A dynamic proxy answers the request's scheme,
 * and sign computes what a client would send.
 */
package com.jalrazo.security.util.hmac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.HttpServletRequest;
import javax.xml.bind.DatatypeConverter;

import org.apache.commons.codec.binary.Hex;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jalrazo.util.BlowfishEasy;

public class SecurityManagerTest {

	private static final String KEY = "club-key";

	/** Writes the ACL, with the access key encrypted as SecurityManager reads it, before SecurityManager loads. */
	@BeforeClass
	public static void writeAcl() throws Exception {
		File acl = File.createTempFile("acl", ".xml");
		acl.deleteOnExit();
		try (FileWriter writer = new FileWriter(acl)) {
			// The 'nokey' entity has no accesskey, which authRequest reports as
			// UNEXPECTED_EXCEPTION below.
			writer.write("<config><acl>"
				+ "<entity name='Club' accessid='club1' accesskey='" + new BlowfishEasy().encryptString(KEY) + "' assoc='AAA' clubid='1'>"
				+ "<services><service path='/member' gatewayEntityAlias='m'/></services></entity>"
				+ "<entity name='NoKey' accessid='nokey'><services><service path='/member'/></services></entity>"
				+ "</acl></config>");
		}
		// Set in @BeforeClass so they exist before SecurityManager first loads; with 300, a
		// timestamp 400 seconds old is refused while one 10 seconds old passes.
		System.setProperty("AAA.RESTWS.Security.securityACLFileLocation", acl.getPath());
		System.setProperty("AAA.RESTWS.Security.timestampExpiration", "300");
	}

	private static String timestamp(int secondsAgo) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.SECOND, -secondsAgo);
		// Formats the shifted time as an XML Schema dateTime, the form authRequest parses; text
		// like 'yesterday' is refused as INVALID_REQUEST.
		return DatatypeConverter.printDateTime(calendar);
	}

	private static HttpServletRequest request(final String scheme) {
		return (HttpServletRequest) Proxy.newProxyInstance(SecurityManagerTest.class.getClassLoader(),
			new Class<?>[] { HttpServletRequest.class },
			(proxy, method, args) -> "getScheme".equals(method.getName()) ? scheme : null);
	}

	/** What a client sends: the HMAC-SHA256 of access ID, timestamp, version and the sorted pairs. */
	private static String sign(String key, String data) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
		// Lowercase hex of the HMAC over the UTF-8 bytes, keyed with the plain access key.
		return Hex.encodeHexString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
	}

	private static void assertRefused(String code, String scheme, String path, String accessId, String timestamp, String version) {
		try {
			// Signature 'x' never matches, and a mismatch makes authRequest return false rather
			// than throw, so each expected code shows its check runs before the signature is
			// compared.
			SecurityManager.authRequest(request(scheme), path, accessId, "x", timestamp, version, new TreeMap<String, String>());
			fail("expected " + code);
		} catch (SecurityManagerException e) {
			assertEquals(code, e.getErrorCode());
		}
	}

	@Test
	public void signedUrlIsVerifiedAndATamperedOneRefused() throws Exception {
		String url = "https://localhost/member?b=2&accessId=club1&a=1&timestamp=" + timestamp(0);
		// The signature is appended as the last parameter; removing it, or changing a value such
		// as b=2 to b=3, fails verification.
		String signed = url + "&signature=" + SecurityManager.createAAAUrlSignature(url);
		assertTrue(SecurityManager.verifyAAAUrlSignature(signed));
		assertFalse(SecurityManager.verifyAAAUrlSignature(signed.replace("b=2", "b=3")));
		assertFalse(SecurityManager.verifyAAAUrlSignature(url));
		try {
			SecurityManager.createAAAUrlSignature(url.replace("club1", "nobody"));
			fail();
		} catch (SecurityManagerException e) {
			assertEquals(SecurityManagerException.NOT_FOUND, e.getErrorCode());
		}
	}

	@Test
	public void authRequestAcceptsAFreshSignedHttpsRequest() throws Exception {
		String timestamp = timestamp(10);
		SortedMap<String, String> pairs = new TreeMap<String, String>();
		pairs.put("memberId", "4290001");
		pairs.put("club", "1");
		// The TreeMap sorts club before memberId, so the signed text is ID, timestamp, version,
		// then club=1 and memberId=4290001, one per line.
		String signature = sign(KEY, "club1\n" + timestamp + "\n1.0\nclub=1\nmemberId=4290001");
		assertTrue(SecurityManager.authRequest(request("https"), "/member", "club1", signature, timestamp, "1.0", pairs));
		pairs.put("club", "2");
		// A changed value gives a mismatch, which returns false rather than throwing.
		assertFalse(SecurityManager.authRequest(request("https"), "/member", "club1", signature, timestamp, "1.0", pairs));
	}

	@Test
	public void authRequestRefusals() {
		String now = timestamp(0);
		assertRefused(SecurityManagerException.ACCESS_DENIED, "http", "/member", "club1", now, "1.0");
		assertRefused(SecurityManagerException.AUTHORIZATION_EXPIRED, "https", "/member", "club1", timestamp(400), "1.0");
		assertRefused(SecurityManagerException.INVALID_REQUEST, "https", "/member", "club1", "yesterday", "1.0");
		assertRefused(SecurityManagerException.INVALID_CREDENTIALS, "https", "/member", "nobody", now, "1.0");
		// A path the entity has no service for, such as '/other', and a version such as 'v1' both
		// count as INVALID_REQUEST.
		assertRefused(SecurityManagerException.INVALID_REQUEST, "https", "/other", "club1", now, "1.0");
		assertRefused(SecurityManagerException.INVALID_REQUEST, "https", "/member", "club1", now, "v1");
		assertRefused(SecurityManagerException.UNEXPECTED_EXCEPTION, "https", "/member", "nokey", now, "1.0");
	}
}

/*
 * Builds the text to sign from the request parts, signs it through hmac and compares the caller's
 * signature through matches. The REST check takes one value per parameter and always includes the
 * version line. The URL form takes a list of values per parameter and has no version line; its
 * verifier turns every computing failure into false.
 */
package com.jalrazo.security.util.hmac;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SignatureException;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

/**
 * Request signatures: the lower-case hex of an HMAC-SHA256, keyed with the entity's access key,
 * over these lines joined by '\n': the access ID, the timestamp, for a REST request the version,
 * then "name=value" for each parameter in its sorted order (a repeated name once per value).
 */
public class SignatureUtil {
	private static final String HMAC = "HmacSHA256";

	public static boolean verifyAAARESTWSSignature(String accessId, String accessKey, String signature, String timestamp, String version, SortedMap<String, String> parameters) throws SignatureException {
		StringBuilder data = new StringBuilder(accessId).append('\n').append(timestamp).append('\n').append(version);
		// A null map signs only the first three lines; for example, id "a", timestamp "t", version
		// "1" and {x=2} give "a\nt\n1\nx=2".
		if (parameters != null) {
			for (Map.Entry<String, String> parameter : parameters.entrySet()) {
				data.append('\n').append(parameter.getKey()).append('=').append(parameter.getValue());
			}
		}
		return matches(signature, hmac(accessKey, data.toString()));
	}

	/**
	 * Every failure gives false.
	 */
	public static boolean verifyAAAUrlSignature(String accessId, String accessKey, String timestamp, String signature, SortedMap<String, List<String>> parameters) {
		try {
			return matches(signature, createAAAUrlSignature(accessId, accessKey, timestamp, parameters));
		} catch (SignatureException e) {
			return false;
		}
	}

	public static String createAAAUrlSignature(String accessId, String accessKey, String timestamp, SortedMap<String, List<String>> parameters) throws SignatureException {
		StringBuilder data = new StringBuilder(accessId).append('\n').append(timestamp);
		// A null map throws NullPointerException here, unlike the REST form; a name with an empty
		// list adds no line, and values keep their list order, so {x=[2,1]} gives "x=2" then
		// "x=1".
		for (Map.Entry<String, List<String>> parameter : parameters.entrySet()) {
			for (String value : parameter.getValue()) {
				data.append('\n').append(parameter.getKey()).append('=').append(value);
			}
		}
		return hmac(accessKey, data.toString());
	}

	private static String hmac(String accessKey, String data) throws SignatureException {
		try {
			Mac mac = Mac.getInstance(HMAC);
			// The key is accessKey's UTF-8 bytes; an empty key makes SecretKeySpec throw
			// IllegalArgumentException, which the catch reports as a SignatureException.
			mac.init(new SecretKeySpec(accessKey.getBytes(StandardCharsets.UTF_8), HMAC));
			return Hex.encodeHexString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			throw new SignatureException("The signature could not be computed: " + e, e);
		}
	}

	private static boolean matches(String signature, String expected) {
		// MessageDigest.isEqual takes time that does not depend on where the bytes first differ; a
		// null signature gives false without throwing, and because Hex output is lower case, an
		// upper-case signature does not match.
		return signature != null && MessageDigest.isEqual(signature.getBytes(StandardCharsets.UTF_8), expected.getBytes(StandardCharsets.UTF_8));
	}
}

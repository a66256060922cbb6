/*
 * Sends an exception report through ExceptionNotifier to an SMTP server that is started fresh
 * before each test and stopped after it, then inspects the mail received.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;

import jakarta.mail.internet.MimeMessage;

/** ExceptionNotifier (L21) through the InteResMail stand-in to an in-process SMTP server on loopback. */
public class ExceptionNotifierTest
{
	private GreenMail smtp;

	@Before
	public void startServer()
	{
		smtp = Smtp.start();
	}

	@After
	public void stopServer()
	{
		smtp.stop();
	}

	@Test
	public void mailsTheExceptionToItsRecipientsFromItsSender() throws Exception
	{
		new ExceptionNotifier("localhost", "batch@jalrazo.test", "ops@jalrazo.test, dev@jalrazo.test")
				.send("Import failed", new IllegalStateException("no source file"));

		MimeMessage[] mails = smtp.getReceivedMessages();
		// The server keeps one copy per recipient, so two addresses give two messages, and both
		// carry the same To header naming both recipients.
		assertEquals(2, mails.length);
		Set<String> to = new HashSet<String>();
		for (MimeMessage mail : mails)
			to.add(mail.getHeader("To", ","));
		assertEquals(1, to.size());
		assertTrue(to.iterator().next().contains("ops@jalrazo.test"));
		assertTrue(to.iterator().next().contains("dev@jalrazo.test"));
		assertEquals("batch@jalrazo.test", mails[0].getFrom()[0].toString());
		assertEquals("Import failed", mails[0].getSubject());
		// The body is the exception's message followed by a Stack Trace section naming the
		// exception class.
		String body = GreenMailUtil.getBody(mails[0]);
		assertTrue(body, body.startsWith("no source file"));
		assertTrue(body, body.contains("Stack Trace:") && body.contains("IllegalStateException"));
	}
}

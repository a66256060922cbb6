/*
 * Stands in for interes.InteResMail of the InteRes booking library (not served by any registry):
 * a mail to the serious-error recipients, handed on to javax.mail over SMTP. The SMTP host is the
 * one set here, else the system property mail.smtp.host (javax.mail's default: localhost); the
 * other javax.mail system properties apply too (e.g. -Dmail.smtp.port=2525).
 */
package interes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class InteResMail
{
	private static String[] seriousRecipients = new String[0];

	private String smtpHost;
	private String sender;
	private String subject = "";
	private StringBuilder text = new StringBuilder();

	public InteResMail()
	{
	}

	/** The recipients of every serious-error mail; each entry may list several addresses. */
	public static synchronized void setSeriousRecipients(String[] recipients)
	{
		seriousRecipients = recipients == null ? new String[0] : recipients.clone();
	}

	public void setSmtpHost(String smtpHost)
	{
		this.smtpHost = smtpHost;
	}

	public void setSender(String sender)
	{
		this.sender = sender;
	}

	public void setSubject(String subject)
	{
		this.subject = subject;
	}

	public void addToText(String more)
	{
		text.append(more);
	}

	/** Sends subject and text to the serious recipients, as HTML or plain text; a failure is printed. */
	public void sendMail(boolean html)
	{
		try {
			Properties props = new Properties(System.getProperties());
			if (smtpHost != null && smtpHost.length() > 0)
				props.setProperty("mail.smtp.host", smtpHost);
			Session session = Session.getInstance(props);
			MimeMessage message = new MimeMessage(session);
			if (sender != null && sender.length() > 0)
				message.setFrom(new InternetAddress(sender));
			else
				message.setFrom();
			List<InternetAddress> to = new ArrayList<InternetAddress>();
			String[] recipients;
			synchronized (InteResMail.class) {
				recipients = seriousRecipients;
			}
			for (String recipient : recipients)
				to.addAll(Arrays.asList(InternetAddress.parse(recipient)));
			message.setRecipients(Message.RecipientType.TO, to.toArray(new InternetAddress[0]));
			message.setSubject(subject);
			if (html)
				message.setContent(text.toString(), "text/html");
			else
				message.setText(text.toString());
			Transport.send(message);
		}
		catch (MessagingException e) {
			System.err.println("InteResMail.sendMail: " + e);
			e.printStackTrace();
		}
	}
}

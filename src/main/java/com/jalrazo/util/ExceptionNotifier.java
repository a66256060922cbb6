/*
 * Mails an exception's message and stack trace through an InteResMail object created in the
 * no-argument constructor. The other constructors chain down to it, then set the SMTP host, the
 * sender and the recipients, in that order.
 */
package com.jalrazo.util;

import com.jalrazo.xml.ExceptionLogger;

import interes.InteResMail;

/**
 * This class sends an exception notification to a set of recipients
 * using InteResMail.
 */
public class ExceptionNotifier {

    /**
     * Mail object shared by every method and created once per notifier.
     */
    InteResMail _interesMail=null;
  
    /**
     * Keeps the SMTP host and the sender in the mail object and sets the recipients.
     */
    public ExceptionNotifier (String smtpHost, String sender, String[] recipients) throws Exception {
	 this(smtpHost);	
	 _interesMail.setSender(sender);
	 setRecipients(recipients);
    }
    public ExceptionNotifier  (String smtpHost, String sender, String recipients) throws Exception {
         // A single recipient is wrapped in a one-element array and goes through the same chain.
         this(smtpHost, sender, new String[] {recipients});
    }
    public ExceptionNotifier (String smtpHost) {
       this();
       _interesMail.setSmtpHost(smtpHost);
    }

    public ExceptionNotifier (){
       _interesMail = new InteResMail();
    }

    private void setRecipients(String[] recipients) throws Exception {

      if(_interesMail==null){
	Exception virtualException=new Exception("ExceptionNotifier's InteResMail object is null.");
       	ExceptionLogger.log(virtualException, "ExceptionNotifier: could not set recipients.  _interesMail is null." ,"EventWriterImpl.handleTRProcess3InitializationError");
      } 
          
      InteResMail.setSeriousRecipients(recipients);
    }

    public void send(String subject, Exception exceptionToSend){

	if(_interesMail==null){
	 Exception virtualException=new Exception("ExceptionNotifier's InteResMail object is null.");
	 ExceptionLogger.log(virtualException, "ExceptionNotifier: could not send notification.  _interesMail is null." ,"EventWriterImpl.handleTRProcess3InitializationError");
	}
	// Sets the subject, then appends the message, then the stack trace from
	// ExceptionUtil.stackToString, and only then calls sendMail, so the mail carries all three
	// parts.
	_interesMail.setSubject(subject);
	_interesMail.addToText(exceptionToSend.getMessage());
	_interesMail.addToText("\n\nStack Trace:\n"+ExceptionUtil.stackToString(exceptionToSend));
	_interesMail.sendMail(false);

    }
}

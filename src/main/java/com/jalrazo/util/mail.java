package com.jalrazo.util;

import com.jalrazo.contentmanager.idl.ContentManagerInterface;
import com.jalrazo.contentmanager.idl.clubKeyInformation;
import com.jalrazo.contentmanager.idl.configRequest;
import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.exceptions.idl.ErrorObject;
import com.jalrazo.exceptions.idl.IllegalValue;
import com.jalrazo.exceptions.idl.NoDataFound;
import com.jalrazo.exceptions.idl.NoResourceAvail;
import com.jalrazo.exceptions.idl.RunTime;
import com.jalrazo.proxy.ProxyImpl;
import com.jalrazo.types.idl.Attr;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

/**
 * Title: mail
 *
 * The mail Class provides an easy way to set up and send emails.
 * 
 * The mail object can be created either with only an SMTP host, or with the assocId, clubCode, officeID and
 * the communication proxy, in which case configuration items can be read for that club.
 * 
 * The mail object also provides the standard techniques of adding cofiguration items as From, To, Subject and Text. Each of the Recipient, Sender, and addToText can
 * be done one of two ways, passing the configuration item in as a com.jalrazo.types.idl.Attr object or setting the text as a string.
 * 
 * The default format for the email is "text/plain".  The setContentTypeAsHTML() will allow for the email to have the text formated as html.
 */

public class mail implements Runnable
{

  private String contenttype = "text/plain";      // email text format


  public final static int BASIC_LEVEL = 1;
  public final static int INTERMEDIATE_LEVEL = 2;
  public final static int DETAILED_LEVEL = 3;


    // Mail configuration items
   public final static Attr AAAMEMBERHEADER = new Attr("72", "32");                  // Region level header
   public final static Attr AAAMEMBERFOOTER = new Attr("72", "33");                  // Region level footer
   public final static Attr AAAMEMBERTO = new Attr("72", "34");                      // Region level to address
   public final static Attr AAAMEMBERSECONDTO = new Attr("72", "152");               // Region level second to address
   public final static Attr AAAMEMBERFROM = new Attr("72", "35");                    // Region level from address
   public final static Attr AAAMEMBEREMAILSUBJECT = new Attr("72", "36");            // Region level subject

   public final static Attr SMTPHOST = new Attr("14", "5");                          // Server level SMTP Host

   public final static Attr TC_NEW_USER_FROM = new Attr("70", "44");                  // Office Level Email Address of new user
   public final static Attr TC_NEW_USER_SUBJECT = new Attr("70", "45");               // Office Level Subject of new user
   public final static Attr TC_NEW_USER_HEADER = new Attr("70", "75");                // Office Level Header of new user
   public final static Attr TC_NEW_USER_FOOTER = new Attr("70", "81");                // Office Level Footer of new user

   public final static Attr TRIPTIKPRIMARYTO = new Attr("11", "46");                  // Club Level Email Address of the primary triptik recipient
   public final static Attr TRIPTIKSECONDARYTO = new Attr("11", "151");               // Club Level Email Address of the secondary triptik recipient
   public final static Attr TRIPTIKFROM = new Attr("11", "47");                       // Club Level Email Address of the sender of the triptik

   public final static Attr PUBLICATIONSPRIMARYTO = new Attr("35", "265");            // Club Level Email Address of the primary publications recipient
   public final static Attr PUBLICATIONSSECONDARYTO = new Attr("35", "266");          // Club Level Email Address of the secondary publications recipient
   public final static Attr PUBLICATIONSFROM = new Attr("35", "267");                 // Club Level Email Address of the sender of the publications

   private String _smtpHost = "";
   private String mailText = "";                 // body of the mail - built through addToText methods

   private Thread _t = null;
   String assocId = "";
   int clubCode = 0;
   int officeID = 0;
   Message message = null;
   ProxyImpl proxy = null;                       // communication
   private Vector attachments = null;            // email attachments

   private CustomTagsParser _ctp = null;

   private boolean _failed;


   /**
    * mail - Default construcotr if only the SMPT host is known or it is already loaded
    * @param smtpHost - The SMPT Host to send an email to
    */
   public mail(String smtpHost) {
     initMail(smtpHost, false);
   }

   /**
    * mail - Default construcotr if only the SMPT host is known or it is already loaded
    * @param smtpHost - The SMPT Host to send an email to
    * @param debug - whether the mail session runs in debug mode
    */
   public mail(String smtpHost, boolean debug) {
     initMail(smtpHost, debug);
   }

  /**
   * mail - Constructor if the club information is available. Upon creation the mail object will get
   *        the SMTP host configured for the particular club.
   * @param assocId - the code of the association
   * @param clubCode - the current club code
   * @param officeID - the current office id
   * @param proxy - the communication object
   * @throws RunTime
   * @throws NoDataFound
   * @throws NoResourceAvail
   */
   public mail(String assocId, int clubCode, int officeID, ProxyImpl proxy) throws RunTime, NoDataFound, NoResourceAvail
   {
     this.assocId = assocId;
     this.clubCode = clubCode;
     this.officeID = officeID;
     this.proxy = proxy;
     // The SMTP host is looked up before initMail because the session takes the host from the
     // properties at creation. _ctp is still null here, so the host value is used without tag
     // replacement.
     _smtpHost = getConfiguration(assocId, clubCode, officeID, SMTPHOST);
     initMail(_smtpHost, false);
   }

   /**
    * mail - Constructor if the club information and the SMTP host are available.
    * @param assocId - the code of the association
    * @param clubCode - the current club code
    * @param officeID - the current office id
    * @param proxy - the communication object
    * @param smtpHost - The SMPT Host to send an email to
    * @param ctp - parser used to replace custom tags in configuration values
    * @throws RunTime
    * @throws NoDataFound
    * @throws NoResourceAvail
    */
    public mail(String assocId, int clubCode, int officeID, ProxyImpl proxy, String smtpHost, CustomTagsParser ctp) throws RunTime, NoDataFound, NoResourceAvail
    {
      this.assocId = assocId;
      this.clubCode = clubCode;
      this.officeID = officeID;
      this.proxy = proxy;
      _smtpHost = smtpHost;
      _ctp = ctp;
      // No configuration lookup is made here; the given host is used as is, and _ctp applies to
      // every later configuration value read by this object.
      initMail(_smtpHost, false);
    }

    /**
     * The host is written into this mail's own session properties (the system properties are their
     * defaults), so the SMTP host must be known before the message is created.
     */
    private void initMail(String smtpHost, boolean debug)
    {
      _smtpHost = smtpHost;
      // this mail's properties, over the java properties
      java.util.Properties props = new java.util.Properties(System.getProperties());
      // set the smtp host in the properties
      props.put("mail.smtp.host", smtpHost);
      // create a session
      Session mailSession = Session.getInstance(props, null);
      // set the session to debug or not inhertits from the parameter
      mailSession.setDebug(debug);
      // create a the mime message object
      message = new MimeMessage(mailSession);
    }


   /**
    * setRecipient - This sets the recipient in the message;
    * @param recipient - takes the recipient address as a string
    * @throws IllegalValue If the address is invalid
    * @throws RunTime If the message could not be updated
    */
    public void setRecipient(String recipient) throws IllegalValue, RunTime
    {
      try
      {
        InternetAddress[] address = { new InternetAddress(recipient) };
        // Replaces any TO addresses set by an earlier call.
        message.setRecipients( Message.RecipientType.TO, address);
      } catch ( javax.mail.internet.AddressException e)
      {
        getIllegalValue(e);
      } catch ( MessagingException e)
      {
        getRunTime(e);
      }
    }

    /**
     * setRecipient - This sets the recipients in the message; addresses failing validation are skipped
     * @param recipient - takes the recipient addresses as strings
     * @throws IllegalValue If an address is invalid
     * @throws RunTime If the message could not be updated
     */
     public void setRecipient(String[] recipient) throws IllegalValue, RunTime
     {
       try
       {

         // Addresses failing the intermediate check are dropped silently. If every one fails, the
         // TO list is set to an empty array.
         Vector vec = new Vector();

         for( int i = 0; i < recipient.length; i++)
         {
           if( validateEmailAddress(recipient[i]) )
           {
             vec.addElement( new InternetAddress( recipient[i] ));
           }
         }

         InternetAddress[] address = new InternetAddress[ vec.size() ];
         vec.copyInto( address );
         // Replaces any TO addresses set by an earlier call rather than adding to them.
         message.setRecipients( Message.RecipientType.TO, address);
       } catch ( javax.mail.internet.AddressException e)
       {
         getIllegalValue(e);
       } catch ( MessagingException e)
       {
         getRunTime(e);
       }
     }

     public static final boolean validateEmailAddress(final String emailAddress){
       // INTERMEDIATE_LEVEL is the level used by setRecipient(String[]).
       return validateEmailAddress(emailAddress, INTERMEDIATE_LEVEL);
     }

     public static final boolean validateEmailAddress(final String emailAddress, final int validationLevel){
       boolean isValid = true;

       // Null is rejected at every level before any check runs.
       if(emailAddress == null){
         isValid = false;
       }
       else {
         switch (validationLevel){
           case INTERMEDIATE_LEVEL:
             if(isValid)
               isValid = isIntermediateCheckSuccessful(emailAddress);
             break;
           case DETAILED_LEVEL:
             isValid = isDetailedCheckSuccessful(emailAddress);
             break;
           // Unknown levels fall through to the basic check, which only asks InternetAddress to
           // parse the string.
           case BASIC_LEVEL:
           default:
             if(isValid)
               try {
                 InternetAddress internetAddress = new InternetAddress(emailAddress);
               } catch (AddressException e) {
                 isValid = false;
               }
             break;
         }
       }

       return isValid;
     }

     private static final boolean isIntermediateCheckSuccessful(final String emailAddress){
       boolean isValid = false;

       if(emailAddress != null &&
           emailAddress.indexOf("@") > 0 && emailAddress.length() > 5 &&
           emailAddress.indexOf(".") > 0){
         isValid = true;
       }

       return isValid;
     }

     // resolves the host part of the address
     private static final boolean isDetailedCheckSuccessful(final String emailAddress){
       boolean isValid = false;

       try {
         // StringTokenizer skips empty tokens, so "@host" yields only one token and fails, while
         // "user@@host" resolves "host". Anything after a second '@' is ignored.
         StringTokenizer st = new StringTokenizer(emailAddress, "@");
         st.nextToken();
         String hostName = st.nextToken();
         // Resolving the host is a DNS lookup and can block; success of the lookup alone makes the
         // address valid.
         InetAddress hostAddress = InetAddress.getByName(hostName);
         isValid = true;
       } catch (UnknownHostException e) {
         e.printStackTrace();
       } catch (NoSuchElementException e) {
         // no host part in the address
       }

       return isValid;
     }

  /**
    * setRecipient - This sets the recipient in the message;
    * @param cacheItem - the configuration item holding the recipient address
    * @throws IllegalValue If the address is invalid
    * Also throws the RunTime, NoDataFound, and NoResourceAvail
    */
    public void setRecipient(Attr cacheItem) throws RunTime, NoDataFound, NoResourceAvail, IllegalValue
    {
      setRecipient(getConfiguration(assocId, clubCode, officeID, cacheItem));
    }


    /**
     * setRecipient - This sets the recipients in the message;
     * @param cacheItem - the configuration items holding the to addresses
     */
    public void setRecipient(Attr[] cacheItem) throws RunTime, NoDataFound, NoResourceAvail, IllegalValue
    {

      String[] address = new String[cacheItem.length];

      for( int i = 0; i < cacheItem.length; i++)
        address[i] = getConfiguration(assocId, clubCode, officeID, cacheItem[i]);

      setRecipient(address);

    }

    /**
    * setSender - This sets the sender in the message;
    * @param sender - takes the sender address as a string
    * @throws IllegalValue If the address is invalid
    * @throws RunTime If the message could not be updated
    */
    public void setSender(String sender) throws IllegalValue, RunTime
    {
      try
      {
        message.setFrom( new InternetAddress( sender ));
      } catch ( javax.mail.internet.AddressException e)
      {
        getIllegalValue(e);
      } catch ( MessagingException e)
      {
        getRunTime(e);
      }
    }

    /**
    * setSender - This sets the sender in the message;
    * @param cacheItem - the configuration item holding the sender address
    * @throws IllegalValue If the address is invalid
    * Also throws the RunTime, NoDataFound, and NoResourceAvail
    */
    public void setSender(Attr cacheItem) throws RunTime, NoDataFound, NoResourceAvail, IllegalValue
    {
      setSender(getConfiguration(assocId, clubCode, officeID, cacheItem));
    }

    /**
    * setSubject - This sets the subject of the message;
    * @param subject - The string value of the subject
    * @throws RunTime If the message could not be updated
    */
    public void setSubject(String subject) throws RunTime
    {
      try
      {
        // A null subject is stored as an empty subject.
        if (subject == null)
          subject = "";

        message.setSubject(subject);
      } catch ( MessagingException e)
      {
        getRunTime(e);
      }
    }

    /**
    * setsubject - This sets the subject of the message;
    * @param cacheItem - the configuration item holding the subject of the email
    * Also thorws the RunTime, NoDataFound, and NoResourceAvail
    */
    public void setSubject(Attr cacheItem) throws RunTime, NoDataFound, NoResourceAvail
    {
        setSubject(getConfiguration(assocId, clubCode, officeID, cacheItem));
    }


    /**
     * addToText - This adds a line of text to the mail; can be called any number of times before sending
     * @param text - the text string to be added to the mail
     */
     public void addToText(String text)
     {
       if (text == null)
         text = "";

       // Every call ends with a newline, so a null or empty value still adds a blank line.
       mailText += text + "\n";
     }

     /**
      * addAttachment - This adds an attachment to the email
      * @param fileName - name of file to be added as an attachment
     */
    public void addAttachment(String fileName)
     {
       FileInputStream input = null;
       try
       {
         try
         {
           input = new FileInputStream(fileName);
           addAttachment(input, fileName);
         }
         catch (IOException ex)
         {
            ex.printStackTrace();
         }
         finally{
           // The stream is closed once the body part has been built from it.
           if(input != null) input.close();
         }
       }
       catch (Exception e)
       {
         e.printStackTrace();
       }
     }

     /**
      * addAttachment - This adds an attachment to the email
      * @param fileContents - contents of the attachment
      * @param fileName - name of file to be added as an attachment
     */
     public void addAttachment(FileInputStream fileContents, String fileName)
     {
       try
       {
         MimeBodyPart attachementBody = new MimeBodyPart();
         attachementBody.setDataHandler(new DataHandler(new ByteArrayDataSource(fileContents, "application/octet-stream")));

         if(attachementBody != null)
         {
           // Keeps only the part after the last File.separator. For example "/tmp/a.txt" on a '/'
           // system gives "a.txt", and a name without a separator is kept whole because
           // lastIndexOf gives -1 and the start becomes 0.
           String attachName = fileName.substring( fileName.lastIndexOf(File.separator) + 1, fileName.length() );
           attachementBody.setFileName( attachName );
           // The list is created on the first attachment, so run treats null as no attachments.
           if (attachments == null)
              attachments = new Vector();

           attachments.addElement(attachementBody);
         }
       }
       catch(MessagingException e)
       {
         e.printStackTrace();
       }
       catch(IOException e)
       {
         e.printStackTrace();
       }
     }

     /**
      * @param cacheItem - the configuration item whose value is added to the text
      * @throws RunTime, NoDataFound, NoResourceAvail - Exception Util Exception
     */
    public void addToText(Attr cacheItem) throws RunTime, NoDataFound, NoResourceAvail
    {
      addToText(getConfiguration(assocId, clubCode, officeID, cacheItem));
    }

    /**
      * @param cacheItem - the configuration item whose value is added to the text
      * @param assoc - association of the configuration item
      * @param club - club of the configuration item
      * @param office - office of the configuration item
      * @throws RunTime, NoDataFound, NoResourceAvail - Exception Util Exception
     */
     public void addToText(Attr cacheItem, String assoc, int club, int office) throws RunTime, NoDataFound, NoResourceAvail
     {
       addToText(getConfiguration(assoc, club, office, cacheItem));
     }

     /**
      * @return String - the text of the mail
     */
     public String getMailText()
     {
       return mailText;
     }

     /**
      * Send - Starts a thread that sends the mail
      *
      * @throws RunTime
     */
     public void sendMail() throws RunTime
     {
       // Sending is asynchronous and this returns at once. Body text, content type, recipients and
       // attachments are read by the send thread, so set them all before calling this.
       _t = new Thread(this);
       _t.start();
     }

     @Override
     public void run()
     {
       // Failure is assumed up front so that a send thread dying on an unchecked exception still
       // reports failure to waitForCompletion and validateSend; only a completed Transport.send
       // clears it.
       _failed = true;


       try                                                                            // try to send the mail
       {
         Multipart mp = new MimeMultipart();

         // email body
         MimeBodyPart body = new MimeBodyPart();
         // The text body is always the first part; attachments follow in the order they were
         // added.
         body.setContent(mailText, contenttype );
         mp.addBodyPart(body);

         // Add attachments to the email object
         if (attachments != null)
          for (int i = 0; i < attachments.size(); i++)
          {
              MimeBodyPart attachment = (MimeBodyPart)attachments.elementAt(i);
              mp.addBodyPart(attachment);
          }

          message.setContent( mp );
          Transport.send( message );

          _failed = false;
       }
       catch (SendFailedException e)
       {
         System.out.println(e.getMessage());
         System.out.println(e.getLocalizedMessage());
         System.out.println("Valid Sent addresses: " + e.getValidSentAddresses());
         System.out.println("Invalid addresses: " + e.getInvalidAddresses());
         System.out.println("Valid unsent addresses: " + e.getValidUnsentAddresses());
         e.printStackTrace();
         Exception ne = e.getNextException();
         if (ne != null)
           System.out.println("Next Exception: " + ne.getMessage());
         _failed = true;

       }
       catch( MessagingException e)
       {
         e.printStackTrace();
         _failed = true;
       }
     }


     /**
      * Always throws, so the catch blocks that call it end there.
      */
     private static void getIllegalValue(AddressException e) throws IllegalValue
     {
       ErrorObject err = new ErrorObject("Invalid Email Address", 36245, (short)0, "EMAIL", e.toString());
       throw new IllegalValue(err);
     }

     private static void getRunTime(MessagingException e) throws RunTime
     {
       throw new ExceptionUtil(e).getRunTime("EMAIL MESSAGING EXCEPTION");
     }


   /**
    * getConfiguration - private method for getting the configuration items from the configuration database
    *
    * @param assocCode - association identifier
    * @param clubID - code for the requested club
    * @param officeID - the id of the office for the requested configuration items
    * @param cacheItem - the key and sub key of the configuration item
    *
    * @returns string - the value of the configuration
    *
    * @throws RunTime, NoDataFound,  NoResourceAvail Exception Util Exception
   */
   private String getConfiguration(String assocCode, int clubID, int officeID, Attr cacheItem ) throws RunTime, NoDataFound,  NoResourceAvail
   {
      try
      {
        String subKeyValue = "";

        // retrive the configuration manager business delegate
        ContentManagerInterface contentManager = proxy.getContentManager();

        // load configuration request
        configRequest request = new configRequest();
        request.assocCode = assocCode;
        request.clubID = clubID;
        request.officeID = officeID;
        // The Attr name is the key and its value the sub key, both parsed as integers, so a
        // non-numeric Attr throws NumberFormatException.
        request.key = new Integer(cacheItem.name);
        request.subKey = new Integer(cacheItem.value);

        // send request and get club key information
        clubKeyInformation[] clubInfo = contentManager.getConfigurationInformation(request);

        // if there is club info and key information available
        if (clubInfo.length > 0 && clubInfo[0].keyInfo.length > 0)
        {
          // the last sub key value wins if there is more than one sub key
          for (int k = 0; k < clubInfo[0].keyInfo[0].subKeys.length; k++)
          {
            subKeyValue = clubInfo[0].keyInfo[0].subKeys[k].value;
          }
        }

        // return the value of the configuration item
        return _ctp == null ? subKeyValue : _ctp.replaceTags(subKeyValue);
      } catch (Datasource e)
      {
         // Datasource errors from the content manager reach callers as RunTime.
         throw new ExceptionUtil(e).getRunTime("UNABLE TO LOAD CONFIGRATION FOR CLUB");
      }
   }

   public void printSMTPHost()
   {
     System.out.println("SMTP = " + _smtpHost );
   }

   public void printRecipients()
   {
     try
     {
       // With no recipients set, the lookup gives null and the error line is printed instead.
       InternetAddress[] recipients  = (InternetAddress[]) message.getAllRecipients();
       for( int i = 0; i < recipients.length; i++)
       {
         System.out.println( recipients[i].getAddress() );
       }
     }catch(Throwable e)
     {
       System.out.println( "Error Printing Recipient List" );
     }
   }

   public void printSender()
   {
     try
     {
       InternetAddress[] sender  = (InternetAddress[]) message.getFrom();
       for( int i = 0; i < sender.length; i++)
       {
         System.out.println( sender[i].getAddress() );
       }
     }catch(Throwable e)
     {
       System.out.println( "Error Printing Sender List" );
     }
   }

   public void printAll()
   {
     printSMTPHost();
     printRecipients();
     printSender();
     System.out.println(getMailText());
   }

   public void waitForCompletion()
   {
     try
     {
       // Needs sendMail to have run first, since _t is only set there. The join also makes the
       // _failed value written by the send thread visible here.
       _t.join();
       if( _failed )
       {
         System.out.println("Email" + getClubIdentifier() + " Failed");
         printAll();
       }
       else
      {
        System.out.println("Email" + getClubIdentifier() + " Successful");
      }
     }catch(Throwable e)
     {
       e.printStackTrace();
       System.out.println("Thread Join" + getClubIdentifier() + " Failed");
       printAll();
     }
   }

   public boolean validateSend()
   {
     try
     {
       // Same precondition as waitForCompletion: _t exists only after sendMail. The result is read
       // after the join, so it reflects the finished send.
       _t.join();
       if( _failed )
       {
         System.out.println("Email" + getClubIdentifier() + " Failed");
         printSMTPHost();
         printSender();
         printRecipients();
       }
     }catch(Throwable e)
     {
       e.printStackTrace();
       System.out.println("Thread Join" + getClubIdentifier() + " Failed");
       printAll();
     }
     return !_failed;
   }

   /**
    * getClubIdentifier - returns the Club Identifier by Assoc and Club, or an empty string if no club is set
    */
    public String getClubIdentifier()
    {
      // Objects built from an SMTP host alone keep clubCode 0 and get no identifier.
      if (clubCode == 0)
        return "";

      StringBuffer sb = new StringBuffer(" For ");
      sb.append(assocId);
      // Assoc and club are joined without a separator. For example assocId "ab" with clubCode 12
      // gives " For ab12".
      sb.append(clubCode);
      return sb.toString();
    }

    /**
     * setContentTypeAsHTML - sends the mail text as html instead of plain text
     */
     public void setContentTypeAsHTML()
     {
       // The content type is read when the send thread builds the body, so this must be called
       // before sendMail.
       contenttype = "text/html";
     }

     public void replaceCheckpointsTags()
     {
       // Needs _ctp, which only the six-argument constructor sets. Checkpoint club codes are
       // replaced before the general tags.
       mailText = _ctp.replaceCheckpointsClubCode(mailText);
       mailText = _ctp.replaceTags(mailText);
     }


}

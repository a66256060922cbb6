package com.jalrazo.information.idl;

/** IDL struct SurveyContact: whom a survey is mailed to. */
public final class SurveyContact implements org.omg.CORBA.portable.IDLEntity
{
    public String assoc_cd;
    public String clb_id;
    public String ofc_id;
    public String email_addr;

    public SurveyContact()
    {
    }
}

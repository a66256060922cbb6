package com.jalrazo.information.idl;

/** IDL struct Survey: a survey and the contact it goes to. */
public final class Survey implements org.omg.CORBA.portable.IDLEntity
{
    public SurveyBase base;
    public SurveyContact contact;

    public Survey()
    {
    }
}

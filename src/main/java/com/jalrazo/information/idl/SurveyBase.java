package com.jalrazo.information.idl;

/** IDL struct SurveyBase: a survey's state, and the criteria of a survey search. */
public final class SurveyBase implements org.omg.CORBA.portable.IDLEntity
{
    public String id;
    public String status;
    public String type;
    public int send_request_dt;
    public int request_sent;
    public String last_upd_usr;

    public SurveyBase()
    {
    }
}

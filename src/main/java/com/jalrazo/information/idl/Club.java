/*
 * Carries a club across CORBA with its names, affiliation codes, numeric club code, offices and
 * sort fields.
 */
package com.jalrazo.information.idl;

/** IDL struct Club: a club with its offices. */
public final class Club implements org.omg.CORBA.portable.IDLEntity
{
    public String associationId;
    public String clubName;
    public String clubURL;
    public String clubAffiliation;
    public String clubDepartment;
    public String clubRegion;
    public String qsAgentType;
    public String qsClubNumber;
    public String qsMemberNumber;
    public int clubCode;
    /**
     * Each Office repeats the association id and has its own club id.
     */
    public Office[] offices;
    public SortField[] sortFields;

    public Club()
    {
    }
}

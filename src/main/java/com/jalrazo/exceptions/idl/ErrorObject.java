/*
 * Describes one server error so that the IDL exceptions can carry it across CORBA.
 */
package com.jalrazo.exceptions.idl;

/** IDL struct ErrorObject: the error carried by the IDL exceptions. */
public final class ErrorObject implements org.omg.CORBA.portable.IDLEntity
{
    public String description;
    public int errno;
    /**
     * MessageManagerImpl sets 0 for errors built from a number and description, and 1 for errors
     * built from a Java exception.
     */
    public short severity;
    public String modulename;
    /**
     * Holds the stack trace text for exception errors and an empty string for numbered ones.
     */
    public String detail;

    public ErrorObject()
    {
    }

    public ErrorObject( String description, int errno, short severity, String modulename, String detail )
    {
        this.description = description;
        this.errno = errno;
        this.severity = severity;
        this.modulename = modulename;
        this.detail = detail;
    }
}

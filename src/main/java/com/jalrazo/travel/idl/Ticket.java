/*
 * Plain data holder for one issued ticket: the passenger's name, the ticket number, remark lines
 * and an eTicket flag.
 */
package com.jalrazo.travel.idl;

/** IDL struct Ticket: an issued ticket. */
public final class Ticket implements org.omg.CORBA.portable.IDLEntity
{
    public String passengerLastName;
    public String passengerFirstName;
    public String ticketNumber;
    public String[] remarks;
    public boolean eTicket;

    public Ticket()
    {
    }
}

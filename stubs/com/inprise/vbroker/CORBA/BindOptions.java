// Stand-in for VisiBroker's BindOptions: the options of ORB.bind. The stand-in ORB binds at once
// and never rebinds, whatever they say.
package com.inprise.vbroker.CORBA;

public class BindOptions {
    public boolean defer_bind;
    public boolean enable_rebind;
}

// Stand-in for the VisiBroker Object Activation Daemon of this machine: it only exists.
package com.inprise.vbroker.orb;

import com.inprise.vbroker.Activation.OAD;

public class ActivationDaemon extends StandInObject implements OAD {
}

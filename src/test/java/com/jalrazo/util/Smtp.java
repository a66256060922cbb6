package com.jalrazo.util;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

/** Test helper: an SMTP server on loopback that javax.mail reaches through mail.smtp.port. */
final class Smtp {
    static GreenMail start() {
        GreenMail smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
        smtp.start();
        System.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
        return smtp;
    }
}

/*
 * Builds DetermineMobile from a user-agent string and an accept header, or from a device code
 * alone. It then checks the resulting code, the mobile and PC flags, the description and the
 * XML-like toString.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Device codes from the user agent and accept headers, and the code given as an override.
 */
public class DetermineMobileTest
{
    /**
     * An accept header of an ordinary desktop browser, so the phone, tablet and desktop cases
     * differ only in their user agent.
     */
    private static final String HTML = "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8";

    @Test
    public void deviceCodeFromHeaders()
    {
        DetermineMobile iphone = new DetermineMobile("Mozilla/5.0 (iPhone; CPU iPhone OS 16_0 like Mac OS X) "
            + "AppleWebKit/605.1.15 (KHTML, like Gecko) Version/16.0 Mobile/15E148 Safari/604.1", HTML);
        assertEquals(DetermineMobile.SMARTPHONEBROWSER, iphone.getDeviceCd());
        assertTrue(iphone.isMobile());
        assertEquals("ios", iphone.getDeviceDescription());
        assertTrue(iphone.toString(), iphone.toString().contains("<istierrichcss>false</istierrichcss>\n<routetopc>false"));

        // A tablet user agent without the Mobile token gets the tablet code yet still counts as a
        // PC.
        DetermineMobile tablet = new DetermineMobile("Mozilla/5.0 (Linux; Android 13; SM-X700) AppleWebKit/537.36 "
            + "(KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36", HTML);
        assertEquals(DetermineMobile.TABLETBROWSER, tablet.getDeviceCd());
        assertTrue(tablet.isPC());
        assertEquals("droid", tablet.getDeviceDescription());

        DetermineMobile desktop = new DetermineMobile("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 "
            + "(KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36", HTML);
        assertEquals(DetermineMobile.PERSONALCOMPUTERBROWSER, desktop.getDeviceCd());
        assertEquals("other", desktop.getDeviceDescription());

        // Only this case sends WAP media types in the accept header, and it goes with the
        // feature-phone code.
        DetermineMobile featurePhone = new DetermineMobile("Nokia6300/2.0 (05.50) Profile/MIDP-2.0 Configuration/CLDC-1.1",
            "application/vnd.wap.xhtml+xml,text/vnd.wap.wml");
        assertEquals(DetermineMobile.FEATUREPHONEBROWSER, featurePhone.getDeviceCd());
    }

    @Test
    public void overrideWinsOnlyWhenKnown()
    {
        // A lower-case override comes back upper-case and is flagged in toString. An unknown code
        // such as XX is ignored, and the device falls back to the PC code.
        DetermineMobile sp = new DetermineMobile("sp");
        assertEquals("SP", sp.getDeviceCd());
        assertTrue(sp.toString().contains("<deviceoverride>true</deviceoverride>"));
        DetermineMobile unknown = new DetermineMobile("XX");
        assertEquals(DetermineMobile.PERSONALCOMPUTERBROWSER, unknown.getDeviceCd());
        assertFalse(unknown.isMobile());
    }
}

package com.jalrazo.web.servlet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalrazo.util.Recache;
import com.jalrazo.util.StandIns;
import com.jalrazo.web.servlet.util.MemberDiscountsSitemapWriter;
import com.jalrazo.web.servlet.util.TravelDestSitemapWriter;
import com.jalrazo.web.servlet.util.TravelGuideSitemapWriter;
import com.jalrazo.web.servlet.util.WOPagesSiteMapper;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.junit.BeforeClass;
import org.junit.Test;

/** L12: the sitemap writers through SitemapServlet, answering from the Information and ContentManager stand-ins. */
public class SitemapServletTest {
    @BeforeClass
    public static void setUp() throws Exception {
        // These rows are all the data the writers see, so changing one changes the expected arrays
        // below. For example, the HOTEL rows 102 and 101 give the two dest URLs in key order, 101
        // first, while 201 is an ATTRACTION and is left out.
        StandIns standIns = new StandIns(
                "INSERT INTO member_discount VALUES ('M7', 'NYC'), ('M3', 'TOR')",
                "INSERT INTO travel_dest VALUES ('102', 'HOTEL'), ('101', 'HOTEL'), ('201', 'ATTRACTION')",
                "INSERT INTO travel_guide_location VALUES ('NYC', 'CITY'), ('ON', 'STATE'), ('TOR', 'CITY')",
                "INSERT INTO tourbook_header VALUES ('NYC', 'CITY', 'EN', 'OVW', 1, TRUE), ('NYC', 'CITY', 'EN', 'HIS', 2, FALSE),"
                        + " ('NYC', 'CITY', 'EN', 'SHP', 2, TRUE), ('ON', 'STATE', 'EN', 'OVW', 1, TRUE), ('TOR', 'CITY', 'EN', 'OVW', 1, TRUE)",
                "INSERT INTO wo_page VALUES ('RoadTrip1', 'roadtrip', 'Coast drive'), ('RoadTrip2', 'roadtrip', 'Mountain drive'),"
                        + " ('Coast', 'news', 'Coast news')");
        // Recache and, through jalrazo.corba.config, the code the tests run next are both given
        // the same standIns.corbaConfig path.
        Recache.main(new String[] { standIns.corbaConfig, "-p" });
        System.setProperty("jalrazo.corba.config", standIns.corbaConfig);
    }

    /** GETs the servlet's answer through the servlet API. */
    private static String get(SitemapServlet servlet) throws Exception {
        // The servlet's bytes collect here, and get() decodes them as UTF-8 only after service()
        // has returned.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // isReady is always true and the write listener is ignored, so every write goes straight
        // into the buffer with no asynchronous path.
        ServletOutputStream out = new ServletOutputStream() {
            public void write(int b) { body.write(b); }
            public boolean isReady() { return true; }
            public void setWriteListener(WriteListener listener) { }
        };
        // Records every setContentType argument, so the assertion below fails if the type is set
        // twice or never: one call gives "[text/xml; charset=UTF-8]", while two calls would give a
        // two-element list.
        List<String> contentType = new ArrayList<String>();
        // Only getMethod answers ("GET"), so service() treats the call as a GET; parameters,
        // headers and everything else come back null.
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(SitemapServletTest.class.getClassLoader(),
                new Class[] { HttpServletRequest.class }, (p, m, a) -> m.getName().equals("getMethod") ? "GET" : null);
        // Every response method except getOutputStream answers null and has no effect, so
        // setStatus does nothing and getWriter gives null.
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(SitemapServletTest.class.getClassLoader(),
                new Class[] { HttpServletResponse.class }, (p, m, a) -> {
                    if (m.getName().equals("setContentType")) contentType.add((String) a[0]);
                    return m.getName().equals("getOutputStream") ? out : null;
                });
        servlet.service(request, response);
        assertEquals("[text/xml; charset=UTF-8]", contentType.toString());
        return body.toString("UTF-8");
    }

    private static String[] locs(String document) {
        List<String> locs = new ArrayList<String>();
        Matcher m = Pattern.compile("<url>\\s*<loc>([^<]*)</loc>\\s*<changefreq>(\\w+)</changefreq>\\s*</url>").matcher(document);
        while (m.find()) {
            locs.add(m.group(2) + " " + m.group(1));
        }
        return locs.toArray(new String[locs.size()]);
    }

    @Test
    public void sitemapListsTheUrlsOfEveryWritersRows() throws Exception {
        // With all four writers in one servlet, the expected array lists their output in the order
        // they were passed, and each writer's rows are sorted by key: M3 comes before M7 although
        // M7 was inserted first.
        String document = get(new SitemapServlet(new MemberDiscountsSitemapWriter(),
                new TravelDestSitemapWriter("HOTEL", "http://travel.test/dest?id="),
                new TravelGuideSitemapWriter(0, 2),
                new WOPagesSiteMapper("http://travel.test/wo/", "roadtrip", "Road*", "*Coast*")));
        assertTrue(document, document.contains("<urlset xmlns=\"http://www.sitemaps.org/schemas/sitemap/0.9\">"));
        // Nothing passed in this test supplies the host or the club, association, office and lang
        // parameters; the & between parameters is written escaped as &amp;.
        String guide = "monthly http://www.motorclub.example/travel2/destination/travelGuideContent.xhtml?club=999&amp;association=CLUB&amp;office=998&amp;lang=en&amp;locCode=";
        String discount = "monthly http://www.motorclub.example/travel2/sycs/memberDiscountsDetail.xhtml?club=999&amp;association=CLUB&amp;office=998&amp;lang=en&amp;merchantId=";
        assertArrayEquals(document, new String[] {
                discount + "M3&amp;location=CITY|TOR|||", discount + "M7&amp;location=CITY|NYC|||",
                "monthly http://travel.test/dest?id=101", "monthly http://travel.test/dest?id=102",
                guide + "NYC&amp;textTypeCode=OVW&amp;typeCode=CITY&amp;textLevel=1",
                guide + "NYC&amp;textTypeCode=SHP&amp;typeCode=CITY&amp;textLevel=2",
                guide + "ON&amp;textTypeCode=OVW&amp;typeCode=STATE&amp;textLevel=1",
                "weekly http://travel.test/wo/RoadTrip1" }, locs(document));

        // The travel guide window starts at its offset and is clipped at the last location.
        assertArrayEquals(new String[] { guide + "TOR&amp;textTypeCode=OVW&amp;typeCode=CITY&amp;textLevel=1" },
                locs(get(new SitemapServlet(new TravelGuideSitemapWriter(2, 5)))));
        // No url entries are written at all: offset 3 lies past the third and last location, no
        // row has type PARK, and the news page Coast does not match "Road*".
        assertEquals(0, locs(get(new SitemapServlet(new TravelGuideSitemapWriter(3, 5),
                new TravelDestSitemapWriter("PARK", "x"), new WOPagesSiteMapper("x", "news", "Road*", "")))).length);
    }

    @Test
    public void aFailingWriterGivesAnErrorInsteadOfHalfASitemap() throws Exception {
        try {
            get(new SitemapServlet(new MemberDiscountsSitemapWriter(), th -> {
                throw new IllegalStateException("no content");
            }));
            // Reached only if service() returned normally, which would mean the writer's failure
            // was swallowed.
            fail();
        } catch (ServletException e) {
            // The writer's exception must arrive as the cause of the ServletException, not just in
            // its message.
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }
}

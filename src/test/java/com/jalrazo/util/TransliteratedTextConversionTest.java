/*
 * Runs TransliteratedTextConversion.main on pipe-separated input lines and checks the keyed rows
 * written to the main output and the ExtraData file. It also covers the TEST mode that prints
 * rows, and the default output name used when only an input is given. Outputs land in the working
 * directory, so each name a run may create is listed and deleted after every test.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TransliteratedTextConversionTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // The program writes "FirstPass <out>" and "ExtraData <out>" beside a plain output name, so the
    // outputs go to the working directory and are removed afterwards.
    private static final String OUT = "ttc-test.out";
    /**
     * The list includes the input file a and the default output names that acceptsShortArguments
     * produces.
     */
    private static final String[] MADE = {OUT, "FirstPass " + OUT, "ExtraData " + OUT, "a",
            "Transliterated Text Output.tto", "FirstPass Transliterated Text Output.tto",
            "ExtraData Transliterated Text Output.tto"};

    @After
    public void cleanUp() {
        for (String name : MADE) {
            new File(name).delete();
        }
    }

    private static List<String> lines(String name) throws Exception {
        return Files.readAllLines(new File(name).toPath());
    }

    @Test
    public void writesKeyedRowsAndExtraDataWithMultiWordTemplateLabel() throws Exception {
        File in = tmp.newFile("in.txt");
        File tpl = tmp.newFile("tpl.txt");
        Files.write(in.toPath(), Arrays.asList(
                "H1|A|Facility: Pool and spa. Extra Stuff: free bikes",
                "H1|B|Phone: 555-0100 AAA3 Rates apply",
                "H2|A|Stuff: first. Fax: 555-0199 Parking: valet"));
        // Each template line gives KEEP or DISCARD, a code and the label words. As the assertions
        // show, KEEP rows (XSTF) go to the main output and DISCARD rows (PARK) go to ExtraData.
        Files.write(tpl.toPath(), Arrays.asList("KEEP|XSTF|Extra|Stuff:", "DISCARD|PARK|Parking:"));

        TransliteratedTextConversion.main(new String[] {in.getPath(), "/O:" + OUT,
                "/T:" + tpl.getPath()});

        // The label "Extra Stuff:" matches and its first word does not leak into FACL; a label
        // word at the very start of a text ("Stuff:") does not stop the run.
        assertEquals(Arrays.asList("800|H1|555-0100", "XSTF|H1|free bikes",
                "FACL|H1|Pool and spa.", "FAX|H2|555-0199"), lines(OUT));
        // Rows also come from text that no template names: the AAA3 token and the trailing rate
        // text of the H1 phone line.
        assertEquals(Arrays.asList("DIAMOND RATING|H1|AAA3", "TYPE AND RATES|H1|Rates apply",
                "PARK|H2|valet"), lines("ExtraData " + OUT));
    }

    @Test
    public void testModePrintsEveryPropertyAndKeepsTheEarlierOutput() throws Exception {
        File in = tmp.newFile("in.txt");
        Files.write(in.toPath(), Arrays.asList("H1|A|Fax: 555-0100", "H2|A|Fax: 555-0199"));
        // A first run without TEST writes the output file, which the TEST run must leave as it
        // was.
        TransliteratedTextConversion.main(new String[] {in.getPath(), "/O:" + OUT});

        String printed = DateTimeTest.captureMain(() ->
                TransliteratedTextConversion.main(new String[] {in.getPath(), "/O:" + OUT, "TEST"}));
        // The TEST run leaves the static testing flag set. It is cleared by reflection so that
        // later runs in the same JVM write files again.
        Field testing = TransliteratedTextConversion.class.getDeclaredField("testing");
        testing.setAccessible(true);
        testing.set(null, false);

        assertTrue(printed, printed.contains("FAX|H1|555-0100") && printed.contains("FAX|H2|555-0199"));
        assertEquals(Arrays.asList("FAX|H1|555-0100", "FAX|H2|555-0199"), lines(OUT));
    }

    @Test
    public void acceptsShortArguments() throws Exception {
        // Written under the bare name a in the working directory, which cleanUp removes.
        Files.write(new File("a").toPath(), Arrays.asList("H1|A|Fax: 555-0199"));

        // With only an input name, the output goes to the default file checked below.
        TransliteratedTextConversion.main(new String[] {"a"});

        assertTrue(lines("Transliterated Text Output.tto").contains("FAX|H1|555-0199"));
    }
}

/*
 * Converts a pipe-delimited property text file in two passes. The first pass reads rows of the
 * form id|field|text, joins the text of consecutive rows that share an id, and writes one id|text|
 * line per run to an intermediate file named "FirstPass " plus the output name. The second pass
 * reads that file back and cuts up to two leading segments ended by a triple space. It then walks
 * each record's words from last to first, buffering text until it meets a label such as Facility:,
 * and writes key|id|text lines to the output file or to an "ExtraData " file. Static fields carry
 * the reader, the writers, the mode flags and the loaded templates between main and checkTemplate,
 * so templates must be loaded and the second-pass writers opened before any label is matched.
 */
package com.jalrazo.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Every member is static and main drives the whole run, so flags set by one call of main stay set
 * for a later call in the same JVM unless main resets them.
 */
public class TransliteratedTextConversion {

    /**
     * When true, the second pass prints each record it would write instead of opening the output
     * and extra data files; the first pass still writes the intermediate file because the second
     * pass reads it.
     */
    private static boolean testing = false;
    /**
     * Turns on console tracing in both passes, and makes main print the built-in label table when
     * no template file is given.
     */
    private static boolean verbose = false;
    /**
     * Templates from the /T: file, in file order; stays null when no template file is given, and
     * checkTemplate is reached only when one was loaded.
     */
    private static TemplateStructure[] ts = null;
    /**
     * Shared reader: during the first pass it reads the input file, and during the second it is
     * reopened on the intermediate file.
     */
    private static BufferedReader br = null;
    /**
     * Shared writer: during the first pass it writes the intermediate file, and during the second
     * pass, outside TEST mode, the final output; checkTemplate writes KEEP matches to it.
     */
    private static BufferedWriter bw = null;
    /**
     * Extra data writer, opened only outside TEST mode; it stays null otherwise, which is why the
     * final close checks it for null.
     */
    private static BufferedWriter be = null;
    /**
     * Word count of the last matched template label, set by checkTemplate; main uses it right
     * after a match to step its index back over the label's earlier words.
     */
    private static int labelWords = 0;

    /**
     * Returns true and writes the buffered text under the template's key name when a template
     * matches the label ending at token i. The record goes to the output file when keepData() is
     * true and to the extra data file otherwise, and labelWords holds the label's word count. ts
     * must be non-null; main calls this only when a template file was loaded.
     */
    private static boolean checkTemplate(int i, String vItem, String propertyID,
                                         StringBuffer sb, Vector v)
            throws IOException {
        // Stays false unless a template's words all line up, so main falls through to buffering
        // the word as text.
        boolean handledByTemplate = false;
        // Check input against template:
        for (int z = 0; z < ts.length; z++) {
            // Check to see if potential match:
            if (vItem.trim().toUpperCase().equals(ts[z].getData(0))) {
                boolean matches = true;
                // Check to see if they all match
                for (int x = 1; x < ts[z].getDataLength(); x++) {
                    // The i - x < 0 test stops a label from reaching past the first word of the
                    // record; for a two-word label whose last word is at index 0 the match fails
                    // instead of reading index -1.
                    if (i - x < 0 || !((String) v.elementAt(i - x)).trim().toUpperCase().equals(ts[z].getData(x))) {
                        matches = false;
                        break;
                    }
                }
                // If they all match, write to appropriate file:
                if (matches) {
                    handledByTemplate = true;
                    // For a template built from Extra and Stuff: the count is 2, and main
                    // subtracts 1 from i so that its own loop decrement lands before Extra.
                    labelWords = ts[z].getDataLength();
                    if (ts[z].keepData()) {
                        if (testing) {
                            System.out.print("\nWould have written: ");
                            System.out.print(ts[z].getKeyName());
                            System.out.print("|");
                            System.out.print(propertyID);
                            System.out.print("|");
                            System.out.println(sb.toString().trim());
                            // This reassigns only the local reference, so the caller's buffer
                            // keeps its text; main clears its own buffer itself after a true
                            // result.
                            sb = new StringBuffer();
                        } else {
                            bw.write(ts[z].getKeyName());
                            bw.write("|");
                            bw.write(propertyID);
                            bw.write("|");
                            bw.write(sb.toString().trim());
                            bw.newLine();
                            sb = new StringBuffer();
                        }
                    } else {
                        if (testing) {
                            System.out.print("\nWould have written: ");
                            System.out.print(ts[z].getKeyName());
                            System.out.print("|");
                            System.out.print(propertyID);
                            System.out.print("|");
                            System.out.println(sb.toString().trim());
                            sb = new StringBuffer();
                        } else {
                            be.write(ts[z].getKeyName());
                            be.write("|");
                            be.write(propertyID);
                            be.write("|");
                            be.write(sb.toString().trim());
                            be.newLine();
                            sb = new StringBuffer();
                        }
                    }
                    // The first matching template wins, so when two templates share the same label
                    // words only the earlier one in the template file is ever used.
                    return handledByTemplate;
                }
            }
        }
        return handledByTemplate;
    }

    /**
     * Prints the usage banner; main calls it and returns when no arguments are given at all.
     */
    private static void properSyntax() {
        System.out.println("\n\n*******************************************************************************************************************");
        System.out.println("* SYNTAX FOR com.jalrazo.Util.TransliteratedTextConversion                                                            *");
        System.out.println("*                                                                                                                 *");
        System.out.println("* EncryptCustomerPasswords inputFileName /T:<TemplateFileName> [/O:<outputFileName>] [VERBOSE] [TEST]             *");
        System.out.println("*                                                                                                                 *");
        System.out.println("* inputFileName            == name of file to convert                                                             *");
        System.out.println("* templateFileName \t\t   == (optional) template file name                                                      *");
        System.out.println("* outputFileName \t\t   == optional, output file name                                                         *");
        System.out.println("*                                                                                                                 *");
        System.out.println("*                                                                                                                 *");
        System.out.println("* VERBOSE         == (optional) show detailed output                                                              *");
        System.out.println("* TEST[ING]       == (optional) only show statistics, don't actually change                                       *");
        System.out.println("*                                                                                                                 *");
        System.out.println("* The template file instructs the conversion process to look for specified attributes in addition to the ones it  *");
        System.out.println("* already searches for.                                                                                           *");
        System.out.println("*                                                                                                                 *");
        System.out.println("* The format is as follows:                                                                                       *");
        System.out.println("* (KEEP|DISCARD)|DBKEY|[<nKey>|]Key:                                                                              *");
        System.out.println("* \t(KEEP|DISCARD) - specify KEEP or DISCARD to say whether to include the data in the output file or the        *");
        System.out.println("*  \t\t\textra data file.                                                                                     *");
        System.out.println("*    DBKEY is the key for the Trav_dest_tx_subtyp table                                                           *");
        System.out.println("* \tKey is the string to look for, like 'Facility:' which would be specifed as Facility:, for multi-part keys  *");
        System.out.println("*            like 'Extra Stuff:' see the following example of how to specify to KEEP Extra Stuff: data: KEEP    *");
        System.out.println("*            KEEP|Extra|Stuff:                                                                                    *");
        System.out.println("*                                                                                                                 *");
        System.out.println("*******************************************************************************************************************\n\n");
    }

    /**
     * Prompts with the trimmed display text and reads characters from standard input up to a
     * newline, building a new reader on each call; the class lock keeps two threads from
     * interleaving their prompts and reads.
     */
    public static synchronized String getInput(String display) {
        String _return = "";
        System.out.print("\n\t");
        System.out.print(display.trim() + " : ");
        StringBuffer inBuffer = new StringBuffer();
        try {
            // The reader is not closed, since closing it would also close System.in for later
            // calls.
            Reader in = new InputStreamReader(System.in);
            char c;
            // The newline itself is not stored, and reading stops only at a newline character.
            while ((c = (char) in.read()) != '\n') {
                inBuffer.append(c);
            }
            // Drops the last character read before the newline, so typing abc followed by a
            // carriage return and newline returns abc.
            inBuffer.setLength(inBuffer.length() - 1);
            _return = inBuffer.toString();
        } catch (IOException e) {
            System.out.println("Error: " + e.toString());
        }
        return _return;
    }

    /**
     * Maps two-letter card codes found anywhere in the input to full names, in a fixed order and
     * not the input's order: "VI AE" gives "American Express, Visa". An input with none of the
     * codes gives an empty string.
     */
    private static String expandCreditCardNames(String input) {
        StringBuffer sb = new StringBuffer();
        // indexOf looks for a plain substring, so a code is found even inside a longer word, and a
        // code listed twice still adds its name only once.
        if (input.indexOf("AE") >= 0) {
            sb.append("American Express");
            sb.append(", ");
        }
        if (input.indexOf("MC") >= 0) {
            sb.append("MasterCard");
            sb.append(", ");
        }
        if (input.indexOf("VI") >= 0) {
            sb.append("Visa");
            sb.append(", ");
        }
        if (input.indexOf("DS") >= 0) {
            sb.append("Discover");
            sb.append(", ");
        }
        if (input.indexOf("DI") >= 0) {
            sb.append("Diners Club");
            sb.append(", ");
        }
        if (input.indexOf("JC") >= 0) {
            sb.append("Japan Credit");
            sb.append(", ");
        }
        if (input.indexOf("CB") >= 0) {
            sb.append("Carte Blanche");
            sb.append(", ");
        }
        // Removes the trailing comma and space left by the last name appended; the length check
        // keeps an empty result from being cut to a negative length.
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 2);
        }
        return sb.toString();
    }

    /**
     * Replaces the first occurrence of each bracketed meal plan code with a description. The pairs
     * run in a fixed order, and each step feeds the next by reassigning input. For example "[EP]
     * meal plan, deposit" becomes "Rate includes room only - European meal plan, deposit".
     */
    private static String expandMealPlans(String input) {
        StringBuffer sb = new StringBuffer();
        // The long form with " meal plan" is checked before the bare code so that the trailing
        // words are swallowed; otherwise the description, which already ends in meal plan, would
        // be followed by a second "meal plan".
        if (input.indexOf("[CP] meal plan") >= 0) {
            sb = new StringBuffer();
            int iStart = input.indexOf("[CP] meal plan");
            // The end index skips the matched pattern: "[CP] meal plan" is 14 characters, and the
            // bare code "[CP]" is 4, as used in the next block.
            int iEnd = iStart + 14;
            if (iStart > 0) {
                sb.append(input.substring(0, iStart));
            }
            sb.append("Pastry, juice and another beverage or may offer expanded breakfast items - Continental meal plan");
            sb.append(input.substring(iEnd, input.length()));
            input = sb.toString();
        }
        if (input.indexOf("[CP]") >= 0) {
            sb = new StringBuffer();
            int iStart = input.indexOf("[CP]");
            int iEnd = iStart + 4;
            if (iStart > 0) {
                sb.append(input.substring(0, iStart));
            }
            sb.append("Pastry, juice and another beverage or may offer expanded breakfast items - Continental meal plan");
            sb.append(input.substring(iEnd, input.length()));
            input = sb.toString();
        }
        if (input.indexOf("[BP] meal plan") >= 0) {
            sb = new StringBuffer();
            int iStart = input.indexOf("[BP] meal plan");
            int iEnd = iStart + 14;
            if (iStart > 0) {
                sb.append(input.substring(0, iStart));
            }
            sb.append("Breakfast - meal plan");
            sb.append(input.substring(iEnd, input.length()));
            input = sb.toString();
        }
        if (input.indexOf("[BP]") >= 0) {
            sb = new StringBuffer();
            int iStart = input.indexOf("[BP]");
            int iEnd = iStart + 4;
            if (iStart > 0) {
                sb.append(input.substring(0, iStart));
            }
            sb.append("Breakfast - meal plan");
            sb.append(input.substring(iEnd, input.length()));
            input = sb.toString();
        }
        if (input.indexOf("[AP] meal plan") >= 0) {
            sb = new StringBuffer();
            int iStart = input.indexOf("[AP] meal plan");
            int iEnd = iStart + 14;
            if (iStart > 0) {
                sb.append(input.substring(0, iStart));
            }
            sb.append("Three meals daily - American meal plan");
            sb.append(input.substring(iEnd, input.length()));
            input = sb.toString();
        }
        if (input.indexOf("[AP]") >= 0) {
            sb = new StringBuffer();
            int iStart = input.indexOf("[AP]");
            int iEnd = iStart + 4;
            if (iStart > 0) {
                sb.append(input.substring(0, iStart));
            }
            sb.append("Three meals daily - American meal plan");
            sb.append(input.substring(iEnd, input.length()));
            input = sb.toString();
        }
        if (input.indexOf("[MAP] meal plan") >= 0) {
            sb = new StringBuffer();
            int iStart = input.indexOf("[MAP] meal plan");
            int iEnd = iStart + 15;
            if (iStart > 0) {
                sb.append(input.substring(0, iStart));
            }
            sb.append("Two meals Daily - Modified American meal plan");
            sb.append(input.substring(iEnd, input.length()));
            input = sb.toString();
        }
        if (input.indexOf("[MAP]") >= 0) {
            sb = new StringBuffer();
            int iStart = input.indexOf("[MAP]");
            int iEnd = iStart + 5;
            if (iStart > 0) {
                sb.append(input.substring(0, iStart));
            }
            sb.append("Two meals Daily - Modified American meal plan");
            sb.append(input.substring(iEnd, input.length()));
            input = sb.toString();
        }
        if (input.indexOf("[EP] meal plan") >= 0) {
            sb = new StringBuffer();
            int iStart = input.indexOf("[EP] meal plan");
            int iEnd = iStart + 14;
            if (iStart > 0) {
                sb.append(input.substring(0, iStart));
            }
            sb.append("Rate includes room only - European meal plan");
            sb.append(input.substring(iEnd, input.length()));
            input = sb.toString();
        }
        if (input.indexOf("[EP]") >= 0) {
            sb = new StringBuffer();
            int iStart = input.indexOf("[EP]");
            int iEnd = iStart + 4;
            if (iStart > 0) {
                sb.append(input.substring(0, iStart));
            }
            sb.append("Rate includes room only - European meal plan");
            sb.append(input.substring(iEnd, input.length()));
            input = sb.toString();
        }
        if (input.indexOf("[ECP] meal plan") >= 0) {
            sb = new StringBuffer();
            int iStart = input.indexOf("[ECP] meal plan");
            int iEnd = iStart + 15;
            if (iStart > 0) {
                sb.append(input.substring(0, iStart));
            }

            sb.append("Pastry, juice and another beverage or may offer expanded breakfast items - Expanded Continental meal plan");
            sb.append(input.substring(iEnd, input.length()));
            input = sb.toString();
        }
        if (input.indexOf("[ECP]") >= 0) {
            sb = new StringBuffer();
            int iStart = input.indexOf("[ECP]");
            int iEnd = iStart + 5;
            if (iStart > 0) {
                sb.append(input.substring(0, iStart));
            }

            sb.append("Pastry, juice and another beverage or may offer expanded breakfast items - Expanded Continental meal plan");
            sb.append(input.substring(iEnd, input.length()));
            input = sb.toString();
        }
        // The buffer is still empty only when no pattern was found, since every replacement text
        // is non-empty, so an input with no codes is returned unchanged; otherwise the buffer
        // already holds the fully replaced text.
        if (sb.length() == 0) {
            sb.append(input);
        }
        return sb.toString();
    }

    /**
     * args[0] is always the input file name. Options may follow in any order and are matched
     * case-insensitively, and unrecognized words are ignored. The option loop also looks at
     * args[0], so an input name starting with /O: or /T: would also set that option.
     */
    public static void main(String[] args) {
        if (args == null || args.length < 1) {
            properSyntax();
            return;
        }
        String outputFile = "";
        String templateFile = "";
        boolean useTemplateFile = false;
        // Clears templates from an earlier call so that a run without /T: never sees them; testing
        // and verbose are not reset here.
        ts = null;
        // Process arguments:
        for (int i = 0; i < args.length; i++) {
            if (args[i].toUpperCase().startsWith("/O:")) {
                // Takes the text after the three-character prefix up to the trimmed length, so
                // "/o:out.tto " with a trailing space yields "out.tto".
                outputFile = args[i].substring(3, args[i].trim().length());
            } else if (args[i].toUpperCase().startsWith("/T:")) {
                templateFile = args[i].substring(3, args[i].trim().length());
                useTemplateFile = true;
            } else if (args[i].toUpperCase().equals("VERBOSE")) {
                verbose = true;
            } else if (args[i].toUpperCase().equals("TEST") ||
                    args[i].toUpperCase().equals("TESTING")) {
                testing = true;
            }
        }
        // Both derived files are named by prefixing the output name, so out.tto also gives
        // "FirstPass out.tto" and "ExtraData out.tto".
        if (outputFile.trim().length() == 0) {
            outputFile = "Transliterated Text Output.tto";
            System.out.println("\nNo output file specified, defaulting to: 'Transliterated Text Output.tto'");
        }
        // Process template file:
        if (useTemplateFile) {
            BufferedReader bt = null;
            try {
                bt = new BufferedReader(new InputStreamReader(new FileInputStream(templateFile)));
                String newLine = "";
                StringTokenizer stData = null;
                String token1 = "";
                String[] saData = null;
                Vector vTemplates = new Vector();
                boolean bTemplate = false;
                String keyName = "";
                Vector vString = null;
                // Each template line is KEEP or DISCARD, then the key name written to the output,
                // then the label words; for example "KEEP|EXTR|Extra|Stuff:" keeps text found
                // after "Extra Stuff:" under EXTR.
                while ((newLine = bt.readLine()) != null) {
                    saData = null;
                    keyName = "";
                    stData = new StringTokenizer(newLine, "|");
                    // The flag word is case-insensitive. A blank line has no token, so nextToken
                    // throws NoSuchElementException, which ends the run with error 2.
                    token1 = stData.nextToken().trim().toUpperCase();
                    if (token1.equals("KEEP")) {
                        bTemplate = true;
                    } else if (token1.equals("DISCARD")) {
                        // Any word other than KEEP or DISCARD stops the whole run before any file
                        // is converted.
                        bTemplate = false;
                    } else {
                        System.out.println("ERROR Invalid template file, program terminating. 1");
                        return;
                    }
                    // Get the key name:
                    keyName = stData.nextToken();
                    // Get the rest of the data:
                    vString = new Vector();
                    // All tokens after the key name are the label words, in the order they appear
                    // in the line.
                    while (stData.hasMoreTokens()) {
                        vString.addElement(stData.nextToken());
                    }
                    vTemplates.addElement(new TemplateStructure(bTemplate, keyName,
                            vString));
                }
                // Templates are tried in this order by checkTemplate, and the first full match
                // wins.
                ts = new TemplateStructure[vTemplates.size()];
                vTemplates.copyInto(ts);
            } catch (NoSuchElementException eNSE) {
                System.out.println("ERROR Invalid template file, program terminating. 2");
                eNSE.printStackTrace();
                return;
            } catch (Throwable t) {
                System.out.println("ERROR reading template file, program terminating. 3");
                t.printStackTrace();
                return;
            } finally {
                try {
                    bt.close();
                } catch (Throwable t) {
                    System.out.println("ERROR closing template file program terminating.");
                    t.printStackTrace();
                    return;
                }
            }
        } else if (verbose) {
            System.out.println("\n\n");
            System.out.println("\tUsing standard description codes:");
            System.out.println("\t\tKeep -> CARDS: == CCRD");
            System.out.println("\t\tKeep -> Some rooms: == SROOM");
            System.out.println("\t\tKeep -> All Rooms: == AROOM");
            System.out.println("\t\tKeep -> Recreation: == RECR");
            System.out.println("\t\tKeep -> Services: == SVCS");
            System.out.println("\t\tKeep -> Dining & Entertainment: OR Dining: = DENT");
            System.out.println("\t\tKeep -> Facility: == FACL");
            System.out.println("\t\tKeep -> Terms: == TERM");
            System.out.println("\t\tKeep -> Fax: == FAX");
            System.out.println("\t\tKeep -> Phone: == 800");
            System.out.println("\t\tKeep -> Location: == LOC");
            System.out.println("\n");
            System.out.println("\t\tDiscard - > ");
            System.out.println("\t\tDiscard - > ");
            System.out.println("\t\tDiscard - > ");
            System.out.println("\t\tDiscard - > ");
            System.out.println("\t\tDiscard - > ");
            System.out.println("\t\tDiscard - > ");
            System.out.println("\t\tDiscard - > ");
            System.out.println("\t\tDiscard - > ");
            System.out.println("\t\tDiscard - > ");
            System.out.println("\n\n");

        }
        // Start of conversion:
        System.out.println("\nSTARTING FIRST PASS.");
        String newLine = null;
        String currentPropertyID = "";
        String propertyID = "";
        StringBuffer sb = new StringBuffer();
        StringTokenizer st = null;
        // First pass joins the lines of each property into one line: propertyID|text|
        try {
            // The input file is read with the platform's default charset, and the intermediate
            // file is written the same way.
            br = new BufferedReader(new InputStreamReader(new FileInputStream(args[0])));
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("FirstPass " + outputFile)));

            // Read in data:
            while ((newLine = br.readLine()) != null) {
                // Leading and trailing blanks are trimmed before splitting on the pipe, and a line
                // with no tokens at all is skipped by the check below.
                st = new StringTokenizer(newLine.trim(), "|");
                if (st.hasMoreTokens()) {
                    // Property ID
                    propertyID = st.nextToken().trim();
                    // A new id closes the previous run; the empty-id test keeps the very first row
                    // from writing an empty record. For rows A|x|Pool., A|x|Spa., B|x|Bar. the
                    // record "A| Pool. Spa.|" is written when B is read.
                    if (!currentPropertyID.equals(propertyID) &&
                            !currentPropertyID.equals("")) {
                        // The intermediate file gets every property in TEST mode too, since the
                        // second pass reads it.
                        if (testing) {
                            System.out.println("\n***TESTING***==" + sb.toString());
                        } else if (verbose) {
                            System.out.println(currentPropertyID + "|" + sb.toString());
                        }
                        // Each record ends with a pipe after the text, and the second pass splits
                        // on pipes, so this layout is what the second pass expects.
                        bw.write(currentPropertyID);
                        bw.write("|");
                        bw.write(sb.toString());
                        bw.write("|");
                        bw.newLine();
                        currentPropertyID = "";
                        sb = new StringBuffer();
                        // Discards the second field of the row; only the third field carries text.
                        st.nextToken();
                        currentPropertyID = propertyID;
                        // The new buffer starts without a leading space, unlike the first record,
                        // which comes from the else branch.
                        sb.append(st.nextToken().trim());
                    } else {
                        // Rows with the same id in a row are joined with one space; a property
                        // whose rows are not adjacent is written as two separate records.
                        currentPropertyID = propertyID;
                        sb.append(" ");
                        st.nextToken();
                        // A row with fewer than three fields throws NoSuchElementException here,
                        // which the Throwable handler below turns into a stopped run.
                        sb.append(st.nextToken().trim());
                    }
                }
            }
            // Write the last one:
            if (verbose) {
                System.out.println(currentPropertyID + "|" + sb.toString());
            }

            // Writes the run still held after the last row; with an empty input file this writes a
            // line holding only the two pipes.
            bw.write(currentPropertyID);
            bw.write("|");
            bw.write(sb.toString());
            bw.write("|");
            bw.newLine();

        } catch (FileNotFoundException eFNF) {
        } catch (Throwable t) {
            System.out.println("\n\nUnspecified error: " + t.toString());
            System.out.println("Terminating process.");
            return;
        } finally {
            // Both streams are closed even after a successful pass, so the intermediate file is
            // complete on disk before the second pass opens it.
            try {
                br.close();
                bw.close();
            } catch (Throwable t) {
                System.out.println("\n**ERROR CLOSING FILES** -- " + t.toString());
                System.out.println("Terminating process.");
                return;
            }
        }
        System.out.println("FIRST PASS COMPLETE.");
        System.out.println("STARTING SECOND PASS.");
        // Split each property's text into keyed entries for the output file
        // and the extra data file:
        try {
            // Reads back the file the first pass just wrote, one record per line.
            br = new BufferedReader(new InputStreamReader(new FileInputStream("FirstPass " + outputFile)));
            // TEST mode only prints, so the output and extra data files of an earlier run stay.
            if (!testing) {
                // From here on bw is the final output; in TEST mode it still refers to the closed
                // first-pass writer, which the testing branches never write to.
                bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outputFile)));
                be = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("ExtraData " + outputFile)));
            }

            st = null;
            propertyID = "";
            String lineData = "";
            int marker = -1;
            Vector v = null;
            Hashtable ht = null;
            sb = null;
            String vItem = "";
            while ((newLine = br.readLine()) != null) {
                if (verbose) {
                    System.out.println("\n\n\nProcessing - " + newLine);
                }
                // Because the tokenizer skips empty fields, the trailing pipe of each record adds
                // no token, leaving id and text as the first two.
                st = new StringTokenizer(newLine, "|");
                // Property ID.
                propertyID = st.nextToken();
                lineData = st.nextToken();
                // Text before a triple space goes to the extra data file:
                marker = lineData.indexOf("   ");
                // marker > 0 means a triple space at position 0 does not start a cut; only text
                // with at least one character before the triple space is split off.
                if (marker > 0) {
                    if (testing) {
                        System.out.print("\nWOULD HAVE WRITEN:");
                        System.out.print("UNKNOWN");
                        System.out.print("|");
                        System.out.print(propertyID);
                        System.out.print("|");
                        System.out.print(lineData.substring(0, marker));
                        System.out.println("|");
                    } else {
                        be.write("UNKNOWN");
                        be.write("|");
                        be.write(propertyID);
                        be.write("|");
                        be.write(lineData.substring(0, marker));
                        be.write("|");
                        be.newLine();
                    }
                    // Skipping two characters keeps the third space at the front of the rest. For
                    // " Inn   Rate 80   Facility: Pool" the cut at 4 writes " Inn" and leaves "
                    // Rate 80   Facility: Pool".
                    lineData = lineData.substring(marker + 2, lineData.length());
                }
                // A second triple space marks the rate text; continuing the example, the cut at 8
                // writes " Rate 80" and leaves " Facility: Pool" for label parsing.
                marker = lineData.indexOf("   ");
                if (marker > 0) {
                    if (testing) {
                        System.out.print("\nWOULD HAVE WRITEN:");
                        System.out.print("RATE TEXT");
                        System.out.print("|");
                        System.out.print(propertyID);
                        System.out.print("|");
                        System.out.print(lineData.substring(0, marker));
                        System.out.println("|");
                    } else {
                        be.write("RATE TEXT");
                        be.write("|");
                        be.write(propertyID);
                        be.write("|");
                        be.write(lineData.substring(0, marker));
                        be.write("|");
                        be.newLine();
                    }
                    lineData = lineData.substring(marker + 2, lineData.length());
                }
                if (verbose) {
                    System.out.println("\n\nDown to - " + lineData);
                }
                // Tokenize line data for analysis:
                ht = new Hashtable();
                v = new Vector();
                // Put into a vector to traverse backwards:
                st = new StringTokenizer(lineData, " ");
                while (st.hasMoreTokens()) {
                    v.addElement(st.nextToken());
                }
                // Traverse backwards and get results:
                sb = new StringBuffer();
                // Walking from the last word to the first, words are prepended to the buffer until
                // a label appears; the buffer then holds the text that followed that label and is
                // written under the label's key. Words before the first label of a record stay in
                // the buffer and are dropped when the next record starts a new one.
                for (int i = v.size() - 1; i >= 0; i--) {
                    vItem = ((String) v.elementAt(i)).trim();
                    if (verbose) {
                        System.out.println("\nExamining: " + vItem);
                    }
                    // Labels are compared in upper case, so Cards:, CARDS: and cards: all match,
                    // but the colon must be attached to the word.
                    if (vItem.toUpperCase().equals("CARDS:")) {
                        // Card codes come before the first period, the rest
                        // goes to the extra data file:
                        String creditCard = "";
                        String other = "";
                        // Text before the first period is taken as card codes and the next
                        // period-delimited piece as other data. For "AE VI. Pool Spa." the output
                        // gets "American Express, Visa" and the extra file gets " Pool Spa"; text
                        // after a second period is not written.
                        StringTokenizer stCC = new StringTokenizer(sb.toString(), ".");
                        if (stCC.hasMoreTokens()) {
                            creditCard = stCC.nextToken();
                            if (stCC.hasMoreTokens()) {
                                other = stCC.nextToken();
                            }
                        }
                        if (testing) {
                            System.out.print("\nWould have written: ");
                            System.out.print("CCRD");
                            System.out.print("|");
                            System.out.print(propertyID);
                            System.out.print("|");
                            System.out.println(expandCreditCardNames(sb.toString()));
                            System.out.print("\nWould have written: ");
                            System.out.print("AMENITY ICONS?");
                            System.out.print("|");
                            System.out.print(propertyID);
                            System.out.print("|");
                            System.out.println(other);
                        } else {
                            bw.write("CCRD");
                            bw.write("|");
                            bw.write(propertyID);
                            bw.write("|");
                            bw.write(expandCreditCardNames(creditCard));
                            bw.newLine();
                            be.write("AMENITY ICONS?");
                            be.write("|");
                            be.write(propertyID);
                            be.write("|");
                            be.write(other);
                            be.newLine();
                        }
                        if (verbose) {
                            System.out.println("\nJust wrote - " + sb.toString());
                        }
                        sb = new StringBuffer();
                    } else if (i - 1 >= 0 &&
                            vItem.toUpperCase().equals("ROOMS:") &&
                            ((String) v.elementAt(i - 1)).toUpperCase().equals("SOME")) {
                        if (testing) {
                            System.out.print("\nWould have written: ");
                            System.out.print("SROOM");
                            System.out.print("|");
                            System.out.print(propertyID);
                            System.out.print("|");
                            if (sb.length() > 0) {
                                // Upper-cases the first character of the buffered text, so "hair
                                // dryers" is written as "Hair dryers".
                                sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
                            }
                            System.out.println(sb.toString().trim());
                        } else {
                            bw.write("SROOM");
                            bw.write("|");
                            bw.write(propertyID);
                            bw.write("|");
                            if (sb.length() > 0) {
                                sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
                            }
                            bw.write(sb.toString().trim());
                            bw.newLine();
                        }
                        if (verbose) {
                            System.out.println("\nJust wrote - " + sb.toString());
                        }
                        sb = new StringBuffer();
                        // Absorb "some":
                        i--;
                    } else if (i - 1 >= 0 &&
                            vItem.toUpperCase().equals("ROOMS:") &&
                            ((String) v.elementAt(i - 1)).toUpperCase().equals("ALL")) {
                        if (testing) {
                            System.out.print("\nWould have written: ");
                            System.out.print("AROOM");
                            System.out.print("|");
                            System.out.print(propertyID);
                            System.out.print("|");
                            if (sb.length() > 0) {
                                sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
                            }
                            System.out.println(sb.toString());
                        } else {
                            bw.write("AROOM");
                            bw.write("|");
                            bw.write(propertyID);
                            bw.write("|");
                            if (sb.length() > 0) {
                                sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
                            }
                            bw.write(sb.toString().trim());
                            bw.newLine();
                        }
                        if (verbose) {
                            System.out.println("\nJust wrote - " + sb.toString());
                        }
                        sb = new StringBuffer();
                        // Absorb "all":
                        i--;
                    } else if (vItem.toUpperCase().equals("RECREATION:")) {
                        if (testing) {
                            System.out.print("\nWould have written: ");
                            System.out.print("RECR");
                            System.out.print("|");
                            System.out.print(propertyID);
                            System.out.print("|");
                            System.out.println(sb.toString());
                        } else {
                            bw.write("RECR");
                            bw.write("|");
                            bw.write(propertyID);
                            bw.write("|");
                            bw.write(sb.toString().trim());
                            bw.newLine();
                        }
                        if (verbose) {
                            System.out.println("\nJust wrote - " + sb.toString());
                        }
                        sb = new StringBuffer();
                    } else if (vItem.toUpperCase().equals("SERVICES:")) {
                        if (testing) {
                            System.out.print("\nWould have written: ");
                            System.out.print("SVCS");
                            System.out.print("|");
                            System.out.print(propertyID);
                            System.out.print("|");
                            System.out.println(sb.toString());
                        } else {
                            bw.write("SVCS");
                            bw.write("|");
                            bw.write(propertyID);
                            bw.write("|");
                            bw.write(sb.toString().trim());
                            bw.newLine();
                        }
                        if (verbose) {
                            System.out.println("\nJust wrote - " + sb.toString());
                        }
                        sb = new StringBuffer();
                    } else if (vItem.toUpperCase().equals("DINING:") ||
                            (i - 2 >= 0 && i - 2 < v.size() &&
                                    vItem.toUpperCase().equals("ENTERTAINMENT:") &&
                                    ((String) v.elementAt(i - 1)).toUpperCase().equals("&") &&
                                    ((String) v.elementAt(i - 2)).toUpperCase().equals("DINING"))) {
                        // Recomputed because the condition above is an OR; only the three-word
                        // form must skip two extra words, and a lone Dining: skips none.
                        boolean bothMatch = (i - 2 >= 0 && i - 2 < v.size() &&
                                vItem.toUpperCase().equals("ENTERTAINMENT:") &&
                                ((String) v.elementAt(i - 1)).toUpperCase().equals("&") &&
                                ((String) v.elementAt(i - 2)).toUpperCase().equals("DINING"));
                        if (testing) {
                            System.out.print("\nWould have written: ");
                            System.out.print("DENT");
                            System.out.print("|");
                            System.out.print(propertyID);
                            System.out.print("|");
                            System.out.println(sb.toString());
                        } else {
                            bw.write("DENT");
                            bw.write("|");
                            bw.write(propertyID);
                            bw.write("|");
                            bw.write(sb.toString().trim());
                            bw.newLine();
                        }
                        if (verbose) {
                            System.out.println("\nJust wrote - " + sb.toString());
                        }
                        sb = new StringBuffer();
                        // Absorb "Dining &":
                        if (bothMatch) {
                            // With the loop's own decrement this moves past "&" and "Dining", so
                            // neither is buffered into the text of the label before them.
                            i -= 2;
                        }
                    } else if (vItem.toUpperCase().equals("FACILITY:")) {
                        if (testing) {
                            System.out.print("\nWould have written: ");
                            System.out.print("FACL");
                            System.out.print("|");
                            System.out.print(propertyID);
                            System.out.print("|");
                            System.out.println(sb.toString());
                        } else {
                            bw.write("FACL");
                            bw.write("|");
                            bw.write(propertyID);
                            bw.write("|");
                            bw.write(sb.toString().trim());
                            bw.newLine();
                        }
                        if (verbose) {
                            System.out.println("\nJust wrote - " + sb.toString());
                        }
                        sb = new StringBuffer();
                    } else if (vItem.toUpperCase().equals("TERMS:")) {
                        if (testing) {
                            System.out.print("\nWould have written: ");
                            System.out.print("TERM");
                            System.out.print("|");
                            System.out.print(propertyID);
                            System.out.print("|");
                            System.out.println(expandMealPlans(sb.toString()));
                        } else {
                            bw.write("TERM");
                            bw.write("|");
                            bw.write(propertyID);
                            bw.write("|");
                            bw.write(expandMealPlans(sb.toString().trim()));
                            bw.newLine();
                        }
                        if (verbose) {
                            System.out.println("\nJust wrote - " + sb.toString());
                        }
                        sb = new StringBuffer();
                    } else if (vItem.toUpperCase().equals("FAX:")) {
                        if (testing) {
                            System.out.print("\nWould have written: ");
                            System.out.print("FAX");
                            System.out.print("|");
                            System.out.print(propertyID);
                            System.out.print("|");
                            System.out.println(sb.toString());
                        } else {
                            bw.write("FAX");
                            bw.write("|");
                            bw.write(propertyID);
                            bw.write("|");
                            bw.write(sb.toString().trim());
                            bw.newLine();
                        }
                        if (verbose) {
                            System.out.println("\nJust wrote - " + sb.toString());
                        }
                        sb = new StringBuffer();
                    } else if (vItem.toUpperCase().equals("PHONE:")) {
                        // Phone number/diamond rating/type and rates:
                        String phoneNumber = "";
                        String diamond = "";
                        // Get phone number:
                        StringTokenizer stPhone = new StringTokenizer(sb.toString(), " ");
                        if (stPhone.hasMoreTokens()) {
                            phoneNumber = stPhone.nextToken();
                            if (testing) {
                                System.out.print("\nWould have written: ");
                                System.out.print("800");
                                System.out.print("|");
                                System.out.print(propertyID);
                                System.out.print("|");
                                System.out.println(phoneNumber);
                            } else {
                                bw.write("800");
                                bw.write("|");
                                bw.write(propertyID);
                                bw.write("|");
                                bw.write(phoneNumber);
                                bw.newLine();
                            }
                            if (verbose) {
                                System.out.println("\nJust wrote - " + phoneNumber);
                            }
                        }
                        if (stPhone.hasMoreTokens()) {
                            diamond = stPhone.nextToken();
                            if (testing) {
                                System.out.print("\nWould have written: ");
                                System.out.print("DIAMOND RATING");
                                System.out.print("|");
                                System.out.print(propertyID);
                                System.out.print("|");
                                System.out.println(diamond);
                            } else {
                                be.write("DIAMOND RATING");
                                be.write("|");
                                be.write(propertyID);
                                be.write("|");
                                be.write(diamond);
                                be.newLine();
                            }
                            if (verbose) {
                                System.out.println("\nJust wrote - " + diamond);
                            }
                        }
                        // Remaining words are rejoined with single spaces, and the trailing space
                        // is trimmed when written.
                        if (stPhone.hasMoreTokens()) {
                            sb = new StringBuffer();
                            while (stPhone.hasMoreTokens()) {
                                sb.append(stPhone.nextToken());
                                sb.append(" ");
                            }
                            if (testing) {
                                System.out.print("\nWould have written: ");
                                System.out.print("TYPE AND RATES");
                                System.out.print("|");
                                System.out.print(propertyID);
                                System.out.print("|");
                                System.out.println(sb.toString());
                            } else {
                                be.write("TYPE AND RATES");
                                be.write("|");
                                be.write(propertyID);
                                be.write("|");
                                be.write(sb.toString().trim());
                                be.newLine();
                            }
                            if (verbose) {
                                System.out.println("\nJust wrote - " + sb.toString());
                            }
                        }
                        // Reset on every path, so text after a Phone: label with no words is not
                        // carried into the previous label's text.
                        sb = new StringBuffer();
                    } else if (vItem.toUpperCase().equals("LOCATION:")) {
                        // Change N to North, S to south, etc.
                        String newString = StringUtil.replaceString(sb.toString(), " n ", " north ", true);
                        newString = StringUtil.replaceString(newString, " s ", " south ", true);
                        newString = StringUtil.replaceString(newString, " e ", " east ", true);
                        newString = StringUtil.replaceString(newString, " w ", " west ", true);
                        newString = StringUtil.replaceString(newString, " ne ", " northeast ", true);
                        newString = StringUtil.replaceString(newString, " se ", " southeast ", true);
                        newString = StringUtil.replaceString(newString, " sw ", " southwest ", true);
                        newString = StringUtil.replaceString(newString, " nw ", " northwest ", true);
                        newString = StringUtil.replaceString(newString, " N ", " North ", true);
                        newString = StringUtil.replaceString(newString, " S ", " South ", true);
                        newString = StringUtil.replaceString(newString, " E ", " East ", true);
                        newString = StringUtil.replaceString(newString, " W ", " West ", true);
                        newString = StringUtil.replaceString(newString, " NE ", " Northeast ", true);
                        newString = StringUtil.replaceString(newString, " SE ", " Southeast ", true);
                        newString = StringUtil.replaceString(newString, " SW ", " Southwest ", true);
                        newString = StringUtil.replaceString(newString, " NW ", " Northwest ", true);
                        if (testing) {
                            System.out.print("\nWould have written: ");
                            System.out.print("LOC");
                            System.out.print("|");
                            System.out.print(propertyID);
                            System.out.print("|");
                            System.out.println(newString);
                        } else {
                            bw.write("LOC");
                            bw.write("|");
                            bw.write(propertyID);
                            bw.write("|");
                            bw.write(newString);
                            bw.newLine();
                        }
                        if (verbose) {
                            System.out.println("\nJust wrote - " + sb.toString());
                        }
                        sb = new StringBuffer();
                    } else if (useTemplateFile && checkTemplate(i, vItem, propertyID, sb, v)) {
                        // After a template match, i is stepped back over the label's earlier
                        // words; for the two-word label Extra Stuff: at index 7, i becomes 6 and
                        // the loop's decrement moves on to 5.
                        sb = new StringBuffer();
                        // Absorb the label's other words:
                        i -= labelWords - 1;
                    } else {
                        // Inserting the space and then the word at the front keeps the buffer in
                        // reading order: with "Pool." buffered, meeting "Heated" gives "Heated
                        // Pool. ".
                        sb.insert(0, " ");
                        sb.insert(0, vItem.trim());
                        if (verbose) {
                            System.out.print("\nWorking text == " + sb.toString());
                        }
                    }
                }
            }
            System.out.println("SECOND PASS COMPLETE");
        } catch (FileNotFoundException eFNF) {
            // A missing intermediate file or a failing open of the output files lands here and
            // stops the run before the completion message.
            System.out.println("\n\nFile not found - " + eFNF.toString());
            System.out.println("Terminating process.");
            return;
        } catch (Exception e) {
            System.out.println("\n\nException - " + e.toString());
            System.out.println("Terminating process.");
            return;
        } finally {
            // be is checked for null because it is opened only outside TEST mode; br and bw are
            // closed on every path through this pass.
            try {
                br.close();
                bw.close();
                if (be != null) be.close();
            } catch (Throwable t) {
                System.out.println("\n**ERROR CLOSING FILES** -- " + t.toString());
                System.out.println("Terminating process.");
                return;
            }
        }
        System.out.println("\n\nTransliteratedTextConversion Exiting");
    }
}

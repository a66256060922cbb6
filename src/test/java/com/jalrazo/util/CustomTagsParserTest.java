/*
 * Checks that CustomTagsParser replaces angle-bracket placeholders with values from a customer
 * profile, vehicle and contract, and falls back when those are missing. The checkpoints
 * placeholders are filled only after the checkpoints process flag is set.
 */
package com.jalrazo.util;

import static org.junit.Assert.assertEquals;

import com.jalrazo.automanager.idl.BaseVehicle;
import com.jalrazo.automanager.idl.Contract;
import com.jalrazo.profile.idl.CustomerProfile;
import java.text.SimpleDateFormat;
import org.junit.Test;

/** L5 CustomTagsParser: mail placeholders from profile, vehicle, contract and the checkpoints values. */
public class CustomTagsParserTest {
    @Test
    public void fillsEveryTagFromTheRecords() {
        CustomerProfile cust = new CustomerProfile();
        cust.associd = " aaa ";
        cust.clubCode = 7;
        cust.firstname = "Ann ";
        cust.lastname = " Lee";
        cust.email = "ann@member.test";
        cust.memberid = "4290001";
        BaseVehicle car = new BaseVehicle();
        car.year = "2019";
        car.make = "Volvo";
        car.model = "V60";
        Contract contract = new Contract();
        contract.contractTyp = "s";
        CustomTagsParser ctp = new CustomTagsParser(cust, car);
        ctp.setContract(contract);

        // Names and association are trimmed and the association is upper-cased. The club code is
        // padded to three digits while the club id stays plain. The vehicle reads year, make and
        // model, and contract type s becomes Service Contract.
        assertEquals("AAA 7 007 Ann Lee/Ann Lee ann@member.test 4290001 2019 Volvo V60 Service Contract www.jalrazo.com",
                ctp.replaceTags("<AAAASSOC> <AAACLUBID> <AAACLUBCODE> <FNAME> <LNAME>/<AAAFN> <AAALN> <AAAEMAIL>"
                        + " <AAAMEMID> <VEHICLE> <CONTRACTTYPE> <ASSOCHOMEURL>"));
        assertEquals(new SimpleDateFormat("MM-dd-yyyy EEEE").format(new java.util.Date()),
                ctp.replaceTags("<CURRENTDATE> <CURRENTDAY>"));
        // The home URL follows the association on each call, so the profile is read at replace
        // time, not at construction.
        cust.associd = "CAA";
        assertEquals("www.caa.ca", ctp.replaceTags("<ASSOCHOMEURL>"));
    }

    @Test
    public void fallbacksWithoutRecords() {
        CustomTagsParser ctp = new CustomTagsParser(null);
        // With no profile, the association becomes AAA and the first name and contract type become
        // empty. The last name becomes Customer, the vehicle becomes vehicle and the club id
        // becomes Club, while the URL tag stays unreplaced.
        assertEquals("Dear AAA  Customer, your vehicle; Club <ASSOCHOMEURL>",
                ctp.replaceTags("Dear <AAAASSOC> <FNAME> <LNAME>, your <VEHICLE>;<CONTRACTTYPE> <AAACLUBID> <ASSOCHOMEURL>"));
    }

    @Test
    public void checkpointsTagsOnlyInACheckpointsProcess() {
        CustomerProfile cust = new CustomerProfile();
        cust.clubCode = 7;
        CustomTagsParser ctp = new CustomTagsParser(cust);
        ctp.setCheckpointsNewsletter1("n1");
        ctp.setCheckpointsNewsletter10("n10");
        ctp.setCheckpointsClubCode(42);
        String text = "<CHECKPOINTSNEWSLETTER1> <CHECKPOINTSNEWSLETTER10> <AAACLUBCODE>";
        // Before the flag is set, the checkpoints tags stay as written and the club code comes
        // from the profile. After it, the club code uses the checkpoints value, so 42 shows as
        // 042.
        assertEquals("<CHECKPOINTSNEWSLETTER1> <CHECKPOINTSNEWSLETTER10> 007", ctp.replaceTags(text));
        ctp.setIsCheckpointsProcess(true);
        assertEquals("n1 n10 042", ctp.replaceTags(ctp.replaceCheckpointsClubCode(text)));
    }
}

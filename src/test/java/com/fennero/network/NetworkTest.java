/*
 * Robolectric tests that call Network's static methods against a live backend and check what they
 * parse from its replies. Each test first creates the witnesses it needs through
 * TestHost.witnessOnServer, sometimes with a tally, and then checks the fields of the returned
 * ValidateReturnModel or RealQuickCount2 lists. setUp restarts the backend once, and a static flag
 * stops it from restarting again, so later tests run against whatever earlier tests left on the
 * server. For that reason each test uses its own emails, NIKs and TPS ids.
 */
package com.fennero.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.fennero.adapter.RealQuickCount2;
import com.fennero.adapter.ValidateReturnModel;
import com.fennero.marak.LocalPreference;
import com.fennero.marak.TestHost;

/**
 * Network's handling of the backend's replies that the jobs rest on, against the backend stand-in.
 * The witnesses here are on Kepulauan Seribu.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * Set after the first restart. From then on no test can assume an empty server, which is why
     * every test picks emails and NIKs not used elsewhere.
     */
    private static boolean fresh;

    @Before
    public void setUp() throws Exception {
        if (!fresh) {
            TestHost.restartBackend();
            fresh = true;
        }
    }

    @Test
    public void loginGivesTheWitnessAndTheServersDescription() throws Exception {
        // The expected ids and names below are the backend's data for TPS 12992. The phone number
        // comes from witness(): "0812" plus the NIK from index 6 on.
        witness("net-login@test", "Dewi", "3101000000000001", 12992);
        ValidateReturnModel m = Network.login_ValidateUserManual("net-login@test", "1.0", "", "rahasia1");
        assertTrue(m.getValidateResult());
        assertEquals(1, m.getSaksi());
        assertEquals(3, m.getTPS());
        assertEquals("Dewi", m.getNama());
        assertEquals("3101000000000001", m.getNIK());
        assertEquals("08120000000001", m.getNoHp());
        assertEquals(1, m.getWA());
        assertEquals("KEPULAUAN SERIBU", m.getKota());
        assertEquals("Kepulauan Seribu Selatan", m.getKecamatan());
        assertEquals("Pulau Tidung", m.getKelurahan());
        assertEquals(6, m.getKotaId());
        assertEquals(43, m.getKecamatanId());
        assertEquals(264, m.getKelurahanId());
        assertEquals("Kel. Pulau Tidung, Kec. Kepulauan Seribu Selatan", m.getAlamat());
        assertTrue(m.getProfilImage().contains("/img/profile_"));
    }

    @Test
    public void registrationRefusalsMapToTheirScreens() throws Exception {
        // Eka occupies TPS 12985 first, so the first register call below meets a TPS that is
        // already taken.
        witness("net-reg@test", "Eka", "3101000000000002", 12985);
        // The account must exist before register_user. An email that was never signed up, like
        // net-nobody, gets refusal code 2.
        Network.signup_email("net-reg2@test", "1.0", "", "rahasia1");
        // 0: TPS taken; 2: anything else
        assertEquals(0, register("net-reg2@test", "3101000000000003", 12985).getDataResult());
        assertEquals(2, register("net-nobody@test", "3101000000000004", 12986).getDataResult());
        // A free TPS (12986) is accepted, and the model then carries that TPS's own number and
        // kelurahan.
        ValidateReturnModel m = register("net-reg2@test", "3101000000000003", 12986);
        assertTrue(m.getValidateResult());
        assertEquals(2, m.getTPS());
        assertEquals(263, m.getKelurahanId());
    }

    @Test
    public void realCountJsonOfAKelurahanAndATps() throws Exception {
        // Indah's TPS 12998 gets the tally 5/6/7. Joko's TPS 12999 gets a witness but no tally,
        // which is what the getRealTPS check relies on.
        tally(witness("net-rc1@test", "Indah", "3101000000000021", 12998));
        witness("net-rc2@test", "Joko", "3101000000000022", 12999);
        String data = System.getProperty("marak.data");

        // Kelurahan 265 lists three TPS, with 12999 second. Paslon1 of the first entry is the
        // tally's first value (5), the third entry's Paslon3Total is the third value (7), and one
        // of the three TPS has a count in.
        ArrayList<RealQuickCount2> tps = Network.getRealKelurahan(data + "suarakelurahanjson/265.json");
        assertEquals(3, tps.size());
        assertEquals(12999, tps.get(1).getID());
        assertEquals("2", tps.get(1).getName());
        assertEquals(5, tps.get(0).getPaslon1());
        assertEquals(7, tps.get(2).getPaslon3Total());
        assertEquals(1, tps.get(2).getMasukTPSTotal());
        assertEquals(3, tps.get(2).getTotalTPSTotal());

        // a TPS without a tally: its witness count is kept for the screen
        Network.getInstance().setContext(RuntimeEnvironment.getApplication());
        assertEquals(0, Network.getRealTPS(data + "suaratpsjson/12999.json").size());
        assertEquals(1, LocalPreference.getTotalTPSEsaksi(RuntimeEnvironment.getApplication()));

        // A JSON path that does not exist gives null, not an empty list.
        assertNull(Network.getRealAll(data + "suarakotajson/missing/ALL.json"));
    }

    /**
     * Phone example: NIK "3101000000000001" gives substring(6) "0000000001", so the phone is
     * "08120000000001", the value asserted in the login test.
     */
    private static String witness(String email, String nama, String nik, int tps) throws Exception {
        assertTrue(TestHost.witnessOnServer(email, "rahasia1", nama, nik, "0812" + nik.substring(6), 1,
                TestHost.jpegBase64(Color.BLUE), tps).getValidateResult());
        return email;
    }

    private static ValidateReturnModel register(String email, String nik, int tps) throws Exception {
        // Same phone scheme as witness() but with the prefix "0813".
        return Network.register_user("Lain", email, nik, "0813" + nik.substring(6), 0, "",
                TestHost.jpegBase64(Color.BLUE), tps);
    }

    /** Sends 5/6/7; returns the tally the server gave to validate. */
    private static String tally(String email) throws Exception {
        // Tallies at coordinates -5.7, 106.6 with the candidate counts 5, 6 and 7, in that order.
        return TestHost.tallyOnServer(email, -5.7, 106.6, "5", "6", "7");
    }
}

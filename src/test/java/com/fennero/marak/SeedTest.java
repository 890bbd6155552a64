/*
 * Checks the region data a first launch writes to the local database. The test logs in, builds
 * HomeActivity, and checks that the install preference then reads 2. It parses the server's region
 * file into ordered maps of kota to kecamatan to kelurahan. For each kota id from 1 to 6, it
 * compares the database's kecamatan list with the file's, and the first kecamatan's kelurahan list
 * with the file's, both in order.
 */
package com.fennero.marak;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.fennero.adapter.KecamatanItem;
import com.fennero.adapter.KelurahanItem;
import com.fennero.dev.misc.DatabaseHandler;

/** A first launch seeds the region pickers' table once, with the same regions as the server's. */
@RunWith(RobolectricTestRunner.class)
public class SeedTest {

    @Before
    public void setUp() throws Exception {
        TestHost.backend();
        TestHost.freshInstall();
    }

    @Test
    public void aFirstLaunchSeedsAllSixRegions() throws Exception {
        Intent home = TestHost.logIn("seed@example.com", "rahasia");
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        assertEquals(2, LocalPreference.getInstall(RuntimeEnvironment.getApplication()));

        // the server's region file: kota -> "kecamatanID name" -> "kelurahanID name"
        Map<String, Map<String, List<String>>> server = new LinkedHashMap<String, Map<String, List<String>>>();
        // Lines starting with "#" are skipped. The others are split on ";": field 0 is the kota
        // key, fields 2 and 3 the kecamatan id and name, and fields 4 and 5 the kelurahan id and
        // name.
        for (String line : Files.readAllLines(Paths.get("stubs/server/regions.txt"), StandardCharsets.UTF_8)) {
            if (line.startsWith("#")) {
                continue;
            }
            String[] f = line.split(";");
            if (!server.containsKey(f[0])) {
                // LinkedHashMap keeps the file's order, so the list comparisons below also check
                // the order of the seeded rows.
                server.put(f[0], new LinkedHashMap<String, List<String>>());
            }
            if (!server.get(f[0]).containsKey(f[2] + " " + f[3])) {
                server.get(f[0]).put(f[2] + " " + f[3], new ArrayList<String>());
            }
            server.get(f[0]).get(f[2] + " " + f[3]).add(f[4] + " " + f[5]);
        }
        assertEquals(6, server.size());

        DatabaseHandler db = new DatabaseHandler();
        db.openDatabase();
        // Kota ids 1 to 6 are looked up in the file as the strings "1" to "6".
        for (int kota = 1; kota <= 6; kota++) {
            List<String> kecamatan = new ArrayList<String>();
            for (KecamatanItem k : db.getKecamatan(kota)) {
                kecamatan.add(k.getKecamatanID() + " " + k.getKecamatanName());
            }
            assertEquals(new ArrayList<String>(server.get(String.valueOf(kota)).keySet()), kecamatan);
            List<String> kelurahan = new ArrayList<String>();
            // The first kecamatan's id is the part of its "id name" string before the first space.
            for (KelurahanItem k : db.getKelurahan(Integer.parseInt(kecamatan.get(0).split(" ")[0]))) {
                kelurahan.add(k.getKelurahanID() + " " + k.getKelurahanName());
            }
            assertEquals(server.get(String.valueOf(kota)).get(kecamatan.get(0)), kelurahan);
        }
        db.closeDatabase();
    }
}

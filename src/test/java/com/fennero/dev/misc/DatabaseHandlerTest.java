package com.fennero.dev.misc;

import static org.junit.Assert.assertEquals;

import com.fennero.adapter.KecamatanItem;
import com.fennero.adapter.KelurahanItem;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    @Test
    public void regionListsComeFromTheSeededTable() {
        // The app opens a path relative to the working dir, which holds the data dir as a phone's would.
        new File("data/data/com.fennero.marak").mkdirs();
        DatabaseHandler db = new DatabaseHandler();
        db.openDatabase();
        db.createTabs();
        db.executeMySQL("delete from daftarkelurahan where kotaID=6");
        db.insertKelurahanPulauSeribu();

        ArrayList<KecamatanItem> kecamatan = db.getKecamatan(6);
        assertEquals(2, kecamatan.size());
        assertEquals(43, kecamatan.get(0).getKecamatanID());
        assertEquals("Kepulauan Seribu Utara", kecamatan.get(1).getKecamatanName());

        ArrayList<KelurahanItem> kelurahan = db.getKelurahan(43);
        assertEquals(3, kelurahan.size());
        assertEquals(263, kelurahan.get(0).getKelurahanID());
        assertEquals("Pulau Untung Jawa", kelurahan.get(2).getKelurahanName());
        db.closeDatabase();
    }
}

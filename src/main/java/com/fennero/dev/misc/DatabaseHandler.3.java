package com.fennero.dev.misc;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fennero.adapter.KecamatanItem;
import com.fennero.adapter.KelurahanItem;
import com.fennero.adapter.TPSSearchItem;

import java.util.ArrayList;

/**
 * Reads and seeds the daftarkelurahan table, in which each row is one TPS carrying copies of its
 * kota, kecamatan and kelurahan IDs and names. The lists for the three levels are all read from
 * this one table.
 */
public class DatabaseHandler{
	/**
	 * Every query method reads through this handle. When it is null, the call fails inside the try
	 * block and the method returns an empty list.
	 */
	SQLiteDatabase db;
	
	/**
	 * Seeds 39 rows for kotaID 6: kecamatan 43 has kelurahan 263, 264 and 265, and kecamatan 44
	 * has 266, 267 and 268. tpsID runs without gaps from 12985 to 13023, while tpsNama restarts at
	 * '1' in each kelurahan. Nothing here checks for rows already present, so every call issues
	 * all 39 inserts again.
	 */
	public void insertKelurahanPulauSeribu() {
		
		// INSERT ROWS FOR PULAU SERIBU AREA
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 43 ,'Kepulauan Seribu Selatan',263,'Pulau Pari',12985,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 43 ,'Kepulauan Seribu Selatan',263,'Pulau Pari',12986,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 43 ,'Kepulauan Seribu Selatan',263,'Pulau Pari',12987,'3')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 43 ,'Kepulauan Seribu Selatan',263,'Pulau Pari',12988,'4')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 43 ,'Kepulauan Seribu Selatan',263,'Pulau Pari',12989,'5')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 43 ,'Kepulauan Seribu Selatan',264,'Pulau Tidung',12990,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 43 ,'Kepulauan Seribu Selatan',264,'Pulau Tidung',12991,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 43 ,'Kepulauan Seribu Selatan',264,'Pulau Tidung',12992,'3')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 43 ,'Kepulauan Seribu Selatan',264,'Pulau Tidung',12993,'4')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 43 ,'Kepulauan Seribu Selatan',264,'Pulau Tidung',12994,'5')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 43 ,'Kepulauan Seribu Selatan',264,'Pulau Tidung',12995,'6')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 43 ,'Kepulauan Seribu Selatan',264,'Pulau Tidung',12996,'7')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 43 ,'Kepulauan Seribu Selatan',264,'Pulau Tidung',12997,'8')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 43 ,'Kepulauan Seribu Selatan',265,'Pulau Untung Jawa',12998,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 43 ,'Kepulauan Seribu Selatan',265,'Pulau Untung Jawa',12999,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 43 ,'Kepulauan Seribu Selatan',265,'Pulau Untung Jawa',13000,'3')");
		// From this row on, kecamatan 44 begins and the tpsID sequence carries on from 13000
		// without restarting.
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',266,'Pulau Harapan',13001,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',266,'Pulau Harapan',13002,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',266,'Pulau Harapan',13003,'3')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',266,'Pulau Harapan',13004,'4')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',267,'Pulau Kelapa',13005,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',267,'Pulau Kelapa',13006,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',267,'Pulau Kelapa',13007,'3')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',267,'Pulau Kelapa',13008,'4')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',267,'Pulau Kelapa',13009,'5')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',267,'Pulau Kelapa',13010,'6')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',267,'Pulau Kelapa',13011,'7')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',267,'Pulau Kelapa',13012,'8')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',267,'Pulau Kelapa',13013,'9')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',267,'Pulau Kelapa',13014,'10')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',267,'Pulau Kelapa',13015,'11')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',268,'Pulau Panggang',13016,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',268,'Pulau Panggang',13017,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',268,'Pulau Panggang',13018,'3')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',268,'Pulau Panggang',13019,'4')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',268,'Pulau Panggang',13020,'5')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',268,'Pulau Panggang',13021,'6')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',268,'Pulau Panggang',13022,'7')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (6,'KEPULAUAN SERIBU', 44 ,'Kepulauan Seribu Utara',268,'Pulau Panggang',13023,'8')");
	}
	
	
	/**
	 * Returns one item per kecamatan within the kota. On an unknown ID, an empty table or any
	 * exception, it returns the items collected so far, which may be none.
	 */
	public ArrayList<KecamatanItem> getKecamatan(int kotaID){
		Log.d("kotaID", ""+kotaID);
		ArrayList<KecamatanItem> result = new ArrayList<KecamatanItem>();
			try {
				// DISTINCT is needed because each kecamatan appears once per TPS row. Without it,
				// kotaID 6 would give 39 items instead of two (43 and 44). SQLite matches table
				// names without regard to case, so daftarKelurahan here is the same table as the
				// daftarkelurahan filled by the inserts.
				String mySQL ="SELECT DISTINCT kecamatanID, kecamatanNama FROM daftarKelurahan where kotaID="+kotaID;
				Cursor c1 = db.rawQuery(mySQL, null);
				// On an empty result the cursor ends up past the last row, so the loop never runs
				// and the list stays empty.
				c1.moveToFirst();
	            while (c1.isAfterLast() == false) {
	            	KecamatanItem kecamatanItem = new KecamatanItem();
	            	// Columns are read by position, so they must stay in the order of the SELECT
	            	// list: ID first, then name.
	            	kecamatanItem.setKecamatanID(c1.getInt(0));
	            	kecamatanItem.setKecamatanName(c1.getString(1));
	            	result.add(kecamatanItem);
	                c1.moveToNext();
	            }
	            c1.close();
			}catch (Exception e){
			}
		return result;
	}
	
	/**
	 * Returns one item per kelurahan in the kecamatan; kecamatanID 43 gives 263, 264 and 265.
	 * Failures are swallowed in the same way as in getKecamatan.
	 */
	public ArrayList<KelurahanItem> getKelurahan(int kecamatanID){
			ArrayList<KelurahanItem> result = new ArrayList<KelurahanItem>();
			try {
				// DISTINCT collapses the per-TPS rows. Without it, kelurahan 264 would be listed
				// eight times.
				String mySQL ="SELECT DISTINCT kelurahanID, kelurahanNama FROM daftarKelurahan where kecamatanID="+kecamatanID;
				Cursor c1 = db.rawQuery(mySQL, null);
				c1.moveToFirst();
	            while (c1.isAfterLast() == false) {
	            	KelurahanItem kelurahanItem = new KelurahanItem();
	            	kelurahanItem.setKelurahanID(c1.getInt(0));
	            	kelurahanItem.setKelurahanName(c1.getString(1));
	            	result.add(kelurahanItem);
	                c1.moveToNext();
	            }
	            c1.close();
			}catch (Exception e){
			}
			return result;
	}
	

	/**
	 * Returns one item per row, since each row is already a single TPS; kelurahanID 263 gives
	 * tpsID 12985 to 12989 named '1' to '5'. Failures are swallowed in the same way as in
	 * getKecamatan.
	 */
	public ArrayList<TPSSearchItem> getTPS(int kelurahanID){
			ArrayList<TPSSearchItem> result = new ArrayList<TPSSearchItem>();
			try {
				// No DISTINCT is used here. Repeated inserts of the same TPS would therefore show
				// up as repeated items.
				String mySQL ="SELECT tpsID, tpsNama FROM daftarKelurahan where kelurahanID="+kelurahanID;
				Cursor c1 = db.rawQuery(mySQL, null);
				c1.moveToFirst();
	            while (c1.isAfterLast() == false) {
	            	TPSSearchItem kelurahanItem = new TPSSearchItem();
	            	Log.d("id", ""+c1.getInt(0));
	            	// The ID read here is the table-wide tpsID, not the per-kelurahan number held
	            	// in tpsNama.
	            	kelurahanItem.setTPSId(c1.getInt(0));
	            	kelurahanItem.setTPSName(c1.getString(1));
	            	result.add(kelurahanItem);
	                c1.moveToNext();
	            }
	            c1.close();
			}catch (Exception e){
			}
			return result;
	}
}

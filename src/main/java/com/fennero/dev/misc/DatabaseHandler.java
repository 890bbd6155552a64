package com.fennero.dev.misc;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public class DatabaseHandler {
  static DatabaseHandler instances;
  SQLiteDatabase db;

  /**
   * One lazily created instance is shared by all callers, and every method works on its single db
   * field.
   */
  public static DatabaseHandler getInstance() {
    if(instances == null)
      instances = new DatabaseHandler();

    return instances;
  }

  /**
   * If opening throws, the exception is dropped and db keeps its previous value, which is null
   * before any successful open. Later calls then fail with NullPointerException.
   */
  public void openDatabase() {
    try {
      db = SQLiteDatabase.openDatabase("data/data/com.fennero.marak/marak", null, SQLiteDatabase.CREATE_IF_NECESSARY);
    }catch (SQLiteException e) {

    }
  }


  public void closeDatabase() {
    db.close();
  }


  /**
   * Only userInfo is dropped. The other tables from createTabs stay.
   */
  public void dropAllTable() {
    dropTable("userInfo");
  }

  //user info
  public void clearAllTable() {
    clearTable("userInfo");
  }

  //clearing the given table
  public void clearTable(String tablename) {
    db.beginTransaction();
    try {
      String mySQL = "delete from "+tablename;
      db.execSQL(mySQL);
      db.setTransactionSuccessful();
    } catch (SQLiteException e) {
      return;
    } finally {
      db.endTransaction();
    }
  }

  //dropping the given table
  public void dropTable(String tableName) {
    // Dropping a table that does not exist throws. Catching android's SQLException, the parent of
    // SQLiteException, swallows that and the transaction rolls back.
    db.beginTransaction();
    try {
      String mySQL = "drop table " + tableName;
      db.execSQL(mySQL);
      db.setTransactionSuccessful();
    } catch (SQLException e) {
      return;
    } finally {
      db.endTransaction();
    }
  }

  //create all tables
  public void createTabs() {
    String sql = "create table if not exists userInfo ( nama text,  email text,  nohp text,  nik text,  kecamatan text,  kelurahan text,  kota text,  kotaid int, kecamatanid int, kelurahanid int, image text,  wa int,  saksi int,  alamat text,  tps int); ";
    executeMySQL(sql);

    // This has no "if not exists". Every call after the first raises an SQLiteException,
    // executeMySQL swallows it, and the remaining tables are still created.
    sql = "create table checkTnC ( status int );  ";
    executeMySQL(sql);

    sql = "create table if not exists daftarKelurahan ( kotaID int,  kotaNama text,  kecamatanID int,  kecamatanNama text,  kelurahanID int,  kelurahanNama text,  tpsID int,  tpsNama text,  PRIMARY KEY (kelurahanID));  ";
    executeMySQL(sql);

    sql = "create table if not exists videoList ( thumbnailList text,  videourl text); ";
    executeMySQL(sql);

    sql = "create table if not exists dateVideoList ( dateOff text);  ";
    executeMySQL(sql);

    sql = "create table if not exists dateTaskHome ( dateOff text);  ";
    executeMySQL(sql);

    // taskName is the primary key, so each task name appears once.
    sql = "create table if not exists taskHomeList ( taskName text PRIMARY KEY, taskDate text,  totalMasuk int,  totalTPS int,  paslon1 int,  paslon2 int,  paslon3 int); ";
    executeMySQL(sql);

    sql = "create table if not exists taskList ( taskNo int PRIMARY KEY, taskName text,  taskStartDate text,  taskEndDate text); ";
    executeMySQL(sql);

    sql = "create table if not exists taskUser ( email text,  taskName text,  taskEvent text,  status int); ";
    executeMySQL(sql);

    sql = "create table if not exists alarm ( requestCode int,  email text,  status int); ";
    executeMySQL(sql);

    sql = "create table if not exists validasiSuara ( email text,  taskname text, url text); ";
    executeMySQL(sql);

    // email is the primary key here, so a second row for the same email is rejected.
    sql = "create table if not exists dataTabulasi ( email text PRIMARY KEY,  url text,  taskname text, statusBenarSalah int,  statusAlasan int); ";
    executeMySQL(sql);
  }

  //rebuilds userInfo through the copy table userInfo2
  public void alterTabTaskUserInfo() {
    // userInfo2 is never dropped, so a later call copies into a table that still holds the rows
    // from the earlier one.
    String sql = "create table if not exists userInfo2 ( nama text,  email text,  nohp text,  nik text,  kecamatan text,  kelurahan text,  kota text,  kotaid int, kecamatanid int, kelurahanid int, image text,  wa int,  saksi int,  alamat text,  tps int); ";
    executeMySQL(sql);

    // Each statement runs in its own transaction through executeMySQL, so a failed step is rolled
    // back alone and the later steps still run. The copy must happen before userInfo is dropped.
    sql = "insert into userInfo2 (nama, email, nohp, nik, kecamatan, kelurahan,kota, kotaid, kecamatanid,kelurahanid,image,wa,saksi,tps) select * from userInfo";
    executeMySQL(sql);

    sql = "drop table userInfo";
    executeMySQL(sql);

    sql = "create table if not exists userInfo ( nama text,  email text,  nohp text,  nik text,  kecamatan text,  kelurahan text,  kota text,  kotaid int, kecamatanid int, kelurahanid int, image text,  wa int,  saksi int,  alamat text,  tps int); ";
    executeMySQL(sql);

    // SELECT * copies by column position, so userInfo2 must keep exactly the column order of the
    // recreated userInfo.
    sql = "INSERT INTO userInfo SELECT * From userInfo2";
    executeMySQL(sql);
  }

  //rebuilds taskHomeList through the copy table taskHomeList2
  public void alterTabTaskHomeList() {
    String sql = "create table if not exists taskHomeList2 ( taskName text PRIMARY KEY, taskDate text,  totalMasuk int,  totalTPS int,  paslon1 int,  paslon2 int,  paslon3 int); ";
    executeMySQL(sql);

    sql = "insert into taskHomeList2 select * from taskHomeList";
    executeMySQL(sql);

    sql = "drop table taskHomeList";
    executeMySQL(sql);

    sql = "create table if not exists taskHomeList ( taskName text PRIMARY KEY, taskDate text,  totalMasuk int,  totalTPS int,  paslon1 int,  paslon2 int,  paslon3 int); ";
    executeMySQL(sql);

    sql = "INSERT INTO taskHomeList SELECT * From taskHomeList2";
    executeMySQL(sql);
  }

  /**
   * Runs one statement in its own transaction. On SQLiteException the return still goes through
   * finally, and ending without setTransactionSuccessful rolls the statement back. The caller gets
   * no sign of the failure.
   */
  public void executeMySQL(String SQL) {
    db.beginTransaction();
    try {
      db.execSQL(SQL);
      db.setTransactionSuccessful();
    } catch (SQLiteException e) {
      return;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * SQLiteDatabase.insert returns -1 on error. The long row id is narrowed to int, so ids above
   * 2147483647 wrap: 2147483648 comes back as -2147483648.
   */
  public int insert(String tablename, ContentValues params) {
    int rowPosition = (int) db.insert(tablename, null, params);
    return rowPosition;
  }

  /**
   * Returns the number of rows in checkTnC, not the stored status value. It returns 0 when the
   * table is empty or the query throws.
   */
  public int getStatusTnC() {
    String mySQL;
    int count = 0;
    try {
      mySQL = "select status from checkTnC";
      Cursor c1 = db.rawQuery(mySQL, null);
      // The first moveToNext positions on row one. On an empty cursor it moves past the end, so
      // the loop body never runs.
      c1.moveToNext();
      while (!c1.isAfterLast()) {
        count++;
        c1.moveToNext();
      }
      c1.close();
      return count;
    } catch (Exception e) {
      return count;
    } finally {
    }
  }

  /**
   * Counts the rows with this email. userInfo has no key on email, so the count can exceed 1.
   * String.valueOf turns a null email into the text "null", which is then matched as a value.
   */
  public int checkEmailStatus(final String email){
    int count = 0;
    try {
      String mySQL = "select nama from userInfo where email=?";
      Cursor c1 = db.rawQuery(mySQL, new String[]{String.valueOf(email)});
      c1.moveToNext();
      while (!c1.isAfterLast()) {
        count++;
        c1.moveToNext();
      }
      c1.close();
      return count;
    } catch (Exception e) {
      return count;
    } finally {
    }
  }

  public void setUserInfoHome(String email, String name, int saksi, int tps) {
    // name and email must be non-null or replaceAll throws. Doubling quotes keeps them inside the
    // literal: a'b becomes 'a''b'. Only these four columns are set and the rest stay NULL.
    String sql = "insert into userInfo (nama, email, saksi, tps) values ('"+name.replaceAll("'", "''")+"','"+email.replaceAll("'", "''")+"',"+saksi+","+tps+")";
    executeMySQL(sql);
  }

  /**
   * name, email, alamat and image must be non-null. nik, nohp, kota, kecamatan and kelurahan pass
   * through String.valueOf, so a null one is stored as the text "null".
   */
  public void setUserInfoHomeSaksi(String email, String name, String nik, String nohp, String kota, String kecamatan, String kelurahan, String image, int kotaid, int kecamatanid, int kelurahanid, int wa, int saksi, int tps, String alamat) {
    name = name.replaceAll("'", "''");
    email = email.replaceAll("'", "''");
    alamat = alamat.replaceAll("'", "''");

    // Spaces in image become %20 before quotes are doubled, so "my pic.jpg" is stored as
    // my%20pic.jpg.
    String sql = "insert into userInfo (nama, nik, nohp, email, kota, kecamatan, kelurahan, image, kotaid, kecamatanid, kelurahanid, wa, saksi, tps, alamat) values ('"+name+"','"+String.valueOf(nik).replace("'", "''")+"','"+String.valueOf(nohp).replace("'", "''")+"','"+email+"','"+String.valueOf(kota).replace("'", "''")+"','"+String.valueOf(kecamatan).replace("'", "''")+"','"+String.valueOf(kelurahan).replace("'", "''")+"','"+image.replaceAll(" ","%20").replace("'", "''")+"',"+kotaid+","+kecamatanid+","+kelurahanid+","+wa+","+saksi+","+tps+",'"+alamat+"')";
    executeMySQL(sql);
  }

  /**
   * Several rows may share an email, so the value from the last row read wins. It returns 0 when
   * no row matches, and getInt reads a NULL column as 0.
   */
  public int getStatusSaksi(final String email){
    int count = 0;
    try {
      String mySQL = "select saksi from userInfo where email=?";
      Cursor c1 = db.rawQuery(mySQL, new String[]{String.valueOf(email)});
      c1.moveToNext();
      while (!c1.isAfterLast()) {
        count = c1.getInt(0);
        c1.moveToNext();
      }
      c1.close();
      return count;
    } catch (Exception e) {
      return count;
    } finally {
    }
  }

  public int getUserTPS(final String email){
    int count = 0;
    try {
      String mySQL = "select tps from userInfo where email=?";
      Cursor c1 = db.rawQuery(mySQL, new String[]{String.valueOf(email)});
      c1.moveToNext();
      while (!c1.isAfterLast()) {
        count = c1.getInt(0);
        c1.moveToNext();
      }
      c1.close();
      return count;
    } catch (Exception e) {
      return count;
    } finally {
    }
  }

  /**
   * Returns "" when no row matches, but null when the matching row has nama set to NULL.
   */
  public String getNama(final String email){
    String nama = "";
    try {
      String mySQL = "select nama from userInfo where email=?";
      Cursor c1 = db.rawQuery(mySQL, new String[]{String.valueOf(email)});
      c1.moveToNext();
      while (!c1.isAfterLast()) {
        nama = c1.getString(0);
        c1.moveToNext();
      }
      c1.close();
      return nama;
    } catch (Exception e) {
      return nama;
    } finally {
    }
  }

  /**
   * alamat stays NULL for rows added by setUserInfoHome, so this returns null for them rather than
   * "".
   */
  public String getAlamat(final String email){
    String nama = "";
    try {
      String mySQL = "select alamat from userInfo where email=?";
      Cursor c1 = db.rawQuery(mySQL, new String[]{String.valueOf(email)});
      c1.moveToNext();
      while (!c1.isAfterLast()) {
        nama = c1.getString(0);
        c1.moveToNext();
      }
      c1.close();
      return nama;
    } catch (Exception e) {
      return nama;
    } finally {
    }
  }

  public String getKecamatan(final String email){
    String nama = "";
    try {
      String mySQL = "select kecamatan from userInfo where email=?";
      Cursor c1 = db.rawQuery(mySQL, new String[]{String.valueOf(email)});
      c1.moveToNext();
      while (!c1.isAfterLast()) {
        nama = c1.getString(0);
        c1.moveToNext();
      }
      c1.close();
      return nama;
    } catch (Exception e) {
      return nama;
    } finally {
    }
  }

  public String getKelurahan(final String email){
    String nama = "";
    try {
      String mySQL = "select kelurahan from userInfo where email=?";
      Cursor c1 = db.rawQuery(mySQL, new String[]{String.valueOf(email)});
      c1.moveToNext();
      while (!c1.isAfterLast()) {
        nama = c1.getString(0);
        c1.moveToNext();
      }
      c1.close();
      return nama;
    } catch (Exception e) {
      return nama;
    } finally {
    }
  }

  public int getTPS(final String email){
    int nama = 0;
    try {
      String mySQL = "select tps from userInfo where email=?";
      Cursor c1 = db.rawQuery(mySQL, new String[]{String.valueOf(email)});
      c1.moveToNext();
      while (!c1.isAfterLast()) {
        nama = c1.getInt(0);
        c1.moveToNext();
      }
      c1.close();
      return nama;
    } catch (Exception e) {
      return nama;
    } finally {
    }
  }

  public String getProfilImage(final String email){
    String nama = "";
    try {
      String mySQL = "select image from userInfo where email=?";
      Cursor c1 = db.rawQuery(mySQL, new String[]{String.valueOf(email)});
      c1.moveToNext();
      while (!c1.isAfterLast()) {
        nama = c1.getString(0);
        c1.moveToNext();
      }
      c1.close();
      return nama;
    } catch (Exception e) {
      return nama;
    } finally {
    }
  }

  public String getNIK(final String email){
    String nama = "";
    try {
      String mySQL = "select nik from userInfo where email=?";
      Cursor c1 = db.rawQuery(mySQL, new String[]{String.valueOf(email)});
      c1.moveToNext();
      while (!c1.isAfterLast()) {
        nama = c1.getString(0);
        c1.moveToNext();
      }
      c1.close();
      return nama;
    } catch (Exception e) {
      return nama;
    } finally {
    }
  }

  public String getNoHp(final String email){
    String nama = "";
    try {
      String mySQL = "select nohp from userInfo where email=?";
      Cursor c1 = db.rawQuery(mySQL, new String[]{String.valueOf(email)});
      c1.moveToNext();
      while (!c1.isAfterLast()) {
        nama = c1.getString(0);
        c1.moveToNext();
      }
      c1.close();
      return nama;
    } catch (Exception e) {
      return nama;
    } finally {
    }
  }

  public String getKota(final String email){
    String nama = "";
    try {
      String mySQL = "select kota from userInfo where email=?";
      Cursor c1 = db.rawQuery(mySQL, new String[]{String.valueOf(email)});
      c1.moveToNext();
      while (!c1.isAfterLast()) {
        nama = c1.getString(0);
        c1.moveToNext();
      }
      c1.close();
      return nama;
    } catch (Exception e) {
      return nama;
    } finally {
    }
  }

  public int getWA(final String email){
    int wa = 0;
    try {
      String mySQL = "select wa from userInfo where email=?";
      Cursor c1 = db.rawQuery(mySQL, new String[]{String.valueOf(email)});
      c1.moveToNext();
      while (!c1.isAfterLast()) {
        wa = c1.getInt(0);
        c1.moveToNext();
      }
      c1.close();
      return wa;
    } catch (Exception e) {
      return wa;
    } finally {
    }
  }

  public int getKotaId(final String email){
    int wa = 0;
    try {
      String mySQL = "select kotaid from userInfo where email=?";
      Cursor c1 = db.rawQuery(mySQL, new String[]{String.valueOf(email)});
      c1.moveToNext();
      while (!c1.isAfterLast()) {
        wa = c1.getInt(0);
        c1.moveToNext();
      }
      c1.close();
      return wa;
    } catch (Exception e) {
      return wa;
    } finally {
    }
  }

  public int getKecamatanId(final String email){
    int wa = 0;
    try {
      String mySQL = "select kecamatanid from userInfo where email=?";
      Cursor c1 = db.rawQuery(mySQL, new String[]{String.valueOf(email)});
      c1.moveToNext();
      while (!c1.isAfterLast()) {
        wa = c1.getInt(0);
        c1.moveToNext();
      }
      c1.close();
      return wa;
    } catch (Exception e) {
      return wa;
    } finally {
    }
  }

  public int getKelurahanId(final String email){
    int wa = 0;
    try {
      String mySQL = "select kelurahanid from userInfo where email=?";
      Cursor c1 = db.rawQuery(mySQL, new String[]{String.valueOf(email)});
      c1.moveToNext();
      while (!c1.isAfterLast()) {
        wa = c1.getInt(0);
        c1.moveToNext();
      }
      c1.close();
      return wa;
    } catch (Exception e) {
      return wa;
    } finally {
    }
  }

  public void updateImage(final String email, final String image){
    String sql = "update userInfo set image='"+String.valueOf(image).replace("'", "''")+"' where email='"+String.valueOf(email).replace("'", "''")+"'";
    executeMySQL(sql);
  }

  /**
   * Affects every row with this email. A missing email changes nothing and raises no error.
   */
  public void updateValidSaksi(final String email) {
    String sql = "update userInfo set saksi=1 where email='"+String.valueOf(email).replace("'", "''")+"'";
    executeMySQL(sql);
  }

  public void updateSaksiVerify(final String email, String nama, final String nik, final String nohp,
                                String kota, String kecamatan, String kelurahan, final String image, int kotaid, int kecamatanid,
                                int kelurahanid, int wa, int tps, String alamat) {

    // Changes every row with this email and also sets saksi to 1.
    String sql = "update userInfo set tps = "+tps+", nama='"+String.valueOf(nama).replace("'", "''")+"', nik='"+String.valueOf(nik).replace("'", "''")+"', nohp='"+String.valueOf(nohp).replace("'", "''")+"', kota='"+String.valueOf(kota).replace("'", "''")+"', kecamatan='"+String.valueOf(kecamatan).replace("'", "''")+"', kelurahan='"+String.valueOf(kelurahan).replace("'", "''")+"', image='"+String.valueOf(image).replace("'", "''")+"', kotaid="+kotaid+", kecamatanid="+kecamatanid+", kelurahanid="+kelurahanid+", wa="+wa+", alamat='"+String.valueOf(alamat).replace("'", "''")+"', saksi=1 where email='"+String.valueOf(email).replace("'", "''")+"'";
    executeMySQL(sql);
  }

  public void updatePonselSaksi(final String email, final String nohp){
    String sql = "update userInfo set nohp='"+String.valueOf(nohp).replace("'", "''")+"' where email='"+String.valueOf(email).replace("'", "''")+"'";
    executeMySQL(sql);
  }

  public void deleteUserInfoHome(final String email){
    String sql = "delete from userInfo where email='"+String.valueOf(email).replace("'", "''")+"'";
    executeMySQL(sql);
  }

  /**
   * alarm has no key, so each call adds a row even for a repeated requestCode.
   */
  public void setAlarm(int requestCode, String email, int status){
    String sql = "insert into alarm (requestCode, email, status) values ("+requestCode+",'"+String.valueOf(email).replace("'", "''")+"',"+status+")";
    executeMySQL(sql);
  }

}

/*
 * Keeps one SQLite database file behind a process-wide singleton. It stores the signed-in user's
 * profile, the task, video and alarm lists with their status flags, and a seeded list of kota,
 * kecamatan, kelurahan and TPS areas. Callers get the shared object from getInstance. They must
 * call openDatabase before the other instance methods, because those use the db field, and
 * createTabs to build the tables. Writes go through executeMySQL (one transaction per statement,
 * SQL built as text) or executeBoundSQL (bound arguments, no explicit transaction), and both catch
 * failures without reporting them. Reads run rawQuery, walk the cursor and return the last row's
 * value, or 0, an empty string or an empty list when nothing matches or the query throws.
 */
package com.fennero.dev.misc;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.fennero.adapter.KecamatanItem;
import com.fennero.adapter.KelurahanItem;
import com.fennero.adapter.TPSSearchItem;
import com.fennero.adapter.TaskHome;
import com.fennero.adapter.TaskList;
import com.fennero.adapter.VideoUpdate;
import java.util.ArrayList;

public class DatabaseHandler {
  /**
   * Created lazily by getInstance and then shared by every caller for the life of the process.
   */
  static DatabaseHandler instances;
  /**
   * Stays null until openDatabase succeeds. closeDatabase closes the handle but leaves this field
   * pointing at it, so a later call reaches a closed database rather than null.
   */
  SQLiteDatabase db;

  public static DatabaseHandler getInstance() {
    // The instance is created only on the first call; it starts with no database open, so
    // openDatabase has to follow.
    if(instances == null)
      instances = new DatabaseHandler();

    return instances;
  }

  public void openDatabase() {
    try {
      // CREATE_IF_NECESSARY makes the file when it is absent. On SQLiteException the catch leaves
      // db as it was, which on a first call means it stays null.
      db = SQLiteDatabase.openDatabase("data/data/com.fennero.marak/marak", null, SQLiteDatabase.CREATE_IF_NECESSARY);
    }catch (SQLiteException e) {

    }
  }


  public void closeDatabase() {
    // db is not reset, so working with the database again needs another openDatabase call.
    db.close();
  }


  public void dropAllTable() {
    // Only userInfo is dropped; every other table keeps its schema and rows.
    dropTable("userInfo");
  }

  //user info
  public void clearAllTable() {
    // Only userInfo is emptied; the table itself and all other tables stay.
    clearTable("userInfo");
  }

  //clearing the given table
  public void clearTable(String tablename) {
    // The table name is joined into the SQL unquoted, so it must be a plain table name. If the
    // delete throws SQLiteException the method returns early. finally still ends the transaction,
    // and because setTransactionSuccessful was never reached, the delete is rolled back.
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
    // Same pattern as clearTable, but it catches android.database.SQLException, the parent class
    // of SQLiteException. Dropping a table that does not exist throws, and that failure is ignored
    // and rolled back.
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
    // Each statement goes through executeMySQL on its own. A failing create does not stop the ones
    // after it, and with if not exists a second run leaves existing tables and rows untouched.
    String sql = "create table if not exists userInfo ( nama text,  email text,  nohp text,  nik text,  kecamatan text,  kelurahan text,  kota text,  kotaid int, kecamatanid int, kelurahanid int, image text,  wa int,  saksi int,  alamat text,  tps int); ";
    executeMySQL(sql);

    // This create has no if not exists, so it throws once checkTnC exists. executeMySQL catches
    // that SQLiteException, and the tables below are still created.
    sql = "create table checkTnC ( status int );  ";
    executeMySQL(sql);

    sql = "create table if not exists daftarKelurahan ( kotaID int,  kotaNama text,  kecamatanID int,  kecamatanNama text,  kelurahanID int,  kelurahanNama text,  tpsID int,  tpsNama text,  PRIMARY KEY (kelurahanID));  ";
    executeMySQL(sql);

    sql = "create table if not exists videoList ( thumbnailList text,  videourl text); ";
    executeMySQL(sql);

    // dateVideoList and dateTaskHome hold one date text. The showlastUpdate methods read the last
    // row, and the updatelast methods rewrite every row.
    sql = "create table if not exists dateVideoList ( dateOff text);  ";
    executeMySQL(sql);

    sql = "create table if not exists dateTaskHome ( dateOff text);  ";
    executeMySQL(sql);

    // taskName is the key, so insertTask with a name already stored replaces that row instead of
    // adding one.
    sql = "create table if not exists taskHomeList ( taskName text PRIMARY KEY, taskDate text,  totalMasuk int,  totalTPS int,  paslon1 int,  paslon2 int,  paslon3 int); ";
    executeMySQL(sql);

    // taskNo is the key. The getStartDate methods look rows up by fixed taskNo values 1, 3 and 4.
    sql = "create table if not exists taskList ( taskNo int PRIMARY KEY, taskName text,  taskStartDate text,  taskEndDate text); ";
    executeMySQL(sql);

    // No key here or in alarm and validasiSuara, so the same insert repeated adds duplicate rows.
    sql = "create table if not exists taskUser ( email text,  taskName text,  taskEvent text,  status int); ";
    executeMySQL(sql);

    sql = "create table if not exists alarm ( requestCode int,  email text,  status int); ";
    executeMySQL(sql);

    sql = "create table if not exists validasiSuara ( email text,  taskname text, url text); ";
    executeMySQL(sql);

    // email alone is the key, so dataTabulasi holds at most one row per email whatever its
    // taskname.
    sql = "create table if not exists dataTabulasi ( email text PRIMARY KEY,  url text,  taskname text, statusBenarSalah int,  statusAlasan int); ";
    executeMySQL(sql);
  }

  //rebuilds userInfo through the copy table userInfo2
  public void alterTabTaskUserInfo() {
    // The order matters. Rows are copied into userInfo2 before userInfo is dropped, and the
    // recreated userInfo is filled from userInfo2 last. Each statement runs in its own
    // executeMySQL transaction, so a failing step is rolled back alone and the next step still
    // runs.
    String sql = "create table if not exists userInfo2 ( nama text,  email text,  nohp text,  nik text,  kecamatan text,  kelurahan text,  kota text,  kotaid int, kecamatanid int, kelurahanid int, image text,  wa int,  saksi int,  alamat text,  tps int); ";
    executeMySQL(sql);

    sql = "insert into userInfo2 (nama, email, nohp, nik, kecamatan, kelurahan,kota, kotaid, kecamatanid,kelurahanid,image,wa,saksi,tps) select * from userInfo";
    executeMySQL(sql);

    // Once this drop commits, the copy in userInfo2 is the only place the rows remain.
    sql = "drop table userInfo";
    executeMySQL(sql);

    sql = "create table if not exists userInfo ( nama text,  email text,  nohp text,  nik text,  kecamatan text,  kelurahan text,  kota text,  kotaid int, kecamatanid int, kelurahanid int, image text,  wa int,  saksi int,  alamat text,  tps int); ";
    executeMySQL(sql);

    // userInfo2 is left in place after this copy back; nothing here drops it.
    sql = "INSERT INTO userInfo SELECT * From userInfo2";
    executeMySQL(sql);
  }

  //rebuilds taskHomeList through the copy table taskHomeList2
  public void alterTabTaskHomeList() {
    // Same copy, drop, recreate and copy-back sequence as alterTabTaskUserInfo, through
    // taskHomeList2, with each step in its own transaction.
    String sql = "create table if not exists taskHomeList2 ( taskName text PRIMARY KEY, taskDate text,  totalMasuk int,  totalTPS int,  paslon1 int,  paslon2 int,  paslon3 int); ";
    executeMySQL(sql);

    sql = "insert into taskHomeList2 select * from taskHomeList";
    executeMySQL(sql);

    sql = "drop table taskHomeList";
    executeMySQL(sql);

    sql = "create table if not exists taskHomeList ( taskName text PRIMARY KEY, taskDate text,  totalMasuk int,  totalTPS int,  paslon1 int,  paslon2 int,  paslon3 int); ";
    executeMySQL(sql);

    // taskHomeList2 stays in the database after this statement.
    sql = "INSERT INTO taskHomeList SELECT * From taskHomeList2";
    executeMySQL(sql);
  }

  /**
   * Runs one statement in its own transaction and catches only SQLiteException. On that exception
   * the early return still passes through finally, and endTransaction rolls back because
   * setTransactionSuccessful was not reached. A null db throws at beginTransaction, before the
   * try, and that exception reaches the caller.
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

  public int insert(String tablename, ContentValues params) {
    // SQLiteDatabase.insert returns the new rowid, or -1 when the insert fails. The cast to int
    // keeps only the low 32 bits of a larger rowid.
    return (int) db.insert(tablename, null, params);
  }

  public int getStatusTnC() {
    String mySQL;
    int count = 0;
    try {
      // Counts the rows in checkTnC rather than reading status, so any stored row, whatever its
      // value, gives a nonzero result. A missing table makes rawQuery throw, and the catch returns
      // 0.
      mySQL = "select status from checkTnC";
      Cursor c1 = db.rawQuery(mySQL, null);
      // The cursor starts before the first row, so moveToNext lands on row 0. On an empty cursor
      // it leaves isAfterLast true, the loop is skipped and count stays 0.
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
   * Returns how many userInfo rows carry this email; 0 means no stored profile. The email is a
   * bound argument, and String.valueOf turns a null email into the text null.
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
    // The insert is built as literal text, so each single quote is doubled to keep the value
    // inside its SQL string. For example O'Neil becomes 'O''Neil'. saksi and tps are ints and go
    // in unquoted, and the unlisted columns stay NULL. A null name or email throws
    // NullPointerException from replaceAll before any SQL runs.
    String sql = "insert into userInfo (nama, email, saksi, tps) values ('"+name.replaceAll("'", "''")+"','"+email.replaceAll("'", "''")+"',"+saksi+","+tps+")";
    executeMySQL(sql);
  }

  public void setUserInfoHomeSaksi(String email, String name, String nik, String nohp, String kota, String kecamatan, String kelurahan, String image, int kotaid, int kecamatanid, int kelurahanid, int wa, int saksi, int tps, String alamat) {
    // name, email and alamat are escaped with replaceAll and must be non-null. The other text
    // values pass through String.valueOf, so a null one is stored as the text null.
    name = name.replaceAll("'", "''");
    email = email.replaceAll("'", "''");
    alamat = alamat.replaceAll("'", "''");

    // image has each space turned into %20 before its quotes are doubled, so a b.jpg is stored as
    // a%20b.jpg. The column list order (nama, nik, nohp, email, ...) differs from the table's
    // order, and the values follow the list, not the schema.
    String sql = "insert into userInfo (nama, nik, nohp, email, kota, kecamatan, kelurahan, image, kotaid, kecamatanid, kelurahanid, wa, saksi, tps, alamat) values ('"+name+"','"+String.valueOf(nik).replace("'", "''")+"','"+String.valueOf(nohp).replace("'", "''")+"','"+email+"','"+String.valueOf(kota).replace("'", "''")+"','"+String.valueOf(kecamatan).replace("'", "''")+"','"+String.valueOf(kelurahan).replace("'", "''")+"','"+image.replaceAll(" ","%20").replace("'", "''")+"',"+kotaid+","+kecamatanid+","+kelurahanid+","+wa+","+saksi+","+tps+",'"+alamat+"')";
    executeMySQL(sql);
  }

  /**
   * Each row overwrites count with its saksi value, so when one email has several rows the last
   * one returned wins. No row, or an exception, gives 0.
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

  /**
   * Runs the same query as getTPS(String) and returns the tps of the last matching row, or 0.
   */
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
   * Returns the last matching row's nama, or an empty string when no row matches or the query
   * throws. A stored NULL comes back as null from getString.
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
   * Same last-row pattern as getNama, for the alamat column. setUserInfoHome never fills alamat,
   * so a row made there holds NULL.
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

  /**
   * Takes an email and returns the kecamatan name text from userInfo. Not to be confused with
   * getKecamatan(int), which lists kecamatan from daftarKelurahan.
   */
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

  /**
   * Returns the stored kelurahan text for the email. getKelurahan(int) is the overload that lists
   * kelurahan of one kecamatan.
   */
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

  /**
   * Overloaded with getTPS(int). This one reads the user's tps column by email and returns an int,
   * 0 when absent.
   */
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

  /**
   * Returns image text exactly as stored, including any %20 that setUserInfoHomeSaksi put in place
   * of spaces.
   */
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

  /**
   * Reads nik as text. setUserInfoHomeSaksi stores a null nik as the text null, and that text is
   * what comes back here.
   */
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

  /**
   * Returns the stored nohp text of the last matching row, the value updatePonselSaksi and
   * updateSaksiVerify overwrite.
   */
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

  /**
   * Returns the kota name text, not the numeric kotaid, which getKotaId reads.
   */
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

  /**
   * Returns the wa int of the last matching row, 0 when there is none.
   */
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

  /**
   * kotaid matches the kotaID numbering used in daftarKelurahan, 1 to 6 in the seed methods below.
   */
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

  /**
   * Returns the numeric kecamatanid stored for the email, 0 when no row matches.
   */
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

  /**
   * Returns the numeric kelurahanid stored for the email, 0 when no row matches.
   */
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
    // Updates every row with this email. Quotes in both values are doubled, and a null image
    // becomes the text null. Spaces are kept as they are here, without the %20 step of
    // setUserInfoHomeSaksi.
    String sql = "update userInfo set image='"+String.valueOf(image).replace("'", "''")+"' where email='"+String.valueOf(email).replace("'", "''")+"'";
    executeMySQL(sql);
  }

  public void updateValidSaksi(final String email) {
    // Sets saksi to 1 on every row with the email. When no row matches, nothing changes and no
    // error is raised.
    String sql = "update userInfo set saksi=1 where email='"+String.valueOf(email).replace("'", "''")+"'";
    executeMySQL(sql);
  }

  public void updateSaksiVerify(final String email, String nama, final String nik, final String nohp,
                                String kota, String kecamatan, String kelurahan, final String image, int kotaid, int kecamatanid,
                                int kelurahanid, int wa, int tps, String alamat) {

    // Rewrites every profile field except email and always sets saksi=1. tps and the id fields go
    // in as unquoted numbers. Each text value goes through String.valueOf and quote doubling, and
    // image is stored without the space-to-%20 step.
    String sql = "update userInfo set tps = "+tps+", nama='"+String.valueOf(nama).replace("'", "''")+"', nik='"+String.valueOf(nik).replace("'", "''")+"', nohp='"+String.valueOf(nohp).replace("'", "''")+"', kota='"+String.valueOf(kota).replace("'", "''")+"', kecamatan='"+String.valueOf(kecamatan).replace("'", "''")+"', kelurahan='"+String.valueOf(kelurahan).replace("'", "''")+"', image='"+String.valueOf(image).replace("'", "''")+"', kotaid="+kotaid+", kecamatanid="+kecamatanid+", kelurahanid="+kelurahanid+", wa="+wa+", alamat='"+String.valueOf(alamat).replace("'", "''")+"', saksi=1 where email='"+String.valueOf(email).replace("'", "''")+"'";
    executeMySQL(sql);
  }

  public void updatePonselSaksi(final String email, final String nohp){
    // Changes only nohp on the matching rows. The email is escaped the same way so it can match a
    // stored value that contains a quote.
    String sql = "update userInfo set nohp='"+String.valueOf(nohp).replace("'", "''")+"' where email='"+String.valueOf(email).replace("'", "''")+"'";
    executeMySQL(sql);
  }

  public void deleteUserInfoHome(final String email){
    // Removes every userInfo row with this email, duplicates included.
    String sql = "delete from userInfo where email='"+String.valueOf(email).replace("'", "''")+"'";
    executeMySQL(sql);
  }

  public void setAlarm(int requestCode, String email, int status){
    // alarm has no key, so each call adds a new row even for a requestCode already stored, and
    // getStatusAlarmSet counts all of them.
    String sql = "insert into alarm (requestCode, email, status) values ("+requestCode+",'"+String.valueOf(email).replace("'", "''")+"',"+status+")";
    executeMySQL(sql);
  }



    public void cancelAlarm(String email, int request){
        // Marks the matching alarms with status=1 instead of deleting them, so getStatusAlarmSet
        // still counts them. Arguments bind in placeholder order: email, then request.
        String sql = "update alarm set status=1 where email=? and requestCode=?";
        executeBoundSQL(sql, new Object[]{email, request});
    }

    public void deleteAlarm(){
        // Empties the alarm table for every email, not just one user.
        String sql = "delete from alarm";
        executeMySQL(sql);
    }

    public int getStatusAlarmSet(String email, int request){
        int count=0;
        try{
            // The email is bound, and the int request is joined into the SQL as a number. Rows are
            // counted whatever their status.
            String mySQL = "select email from alarm where email=? and requestCode="+request;
            Cursor c1 = db.rawQuery(mySQL, new String[]{email});
            c1.moveToNext();
            for (; !c1.isAfterLast(); c1.moveToNext())
            {
                count++;
            }
            c1.close();
        }catch(Exception e){

        }
        return count;
    }

    //TASKHOME -- START--
    public String showlastUpdateTaskHome() {
        String update = "";

        try {
            // Every dateOff row is visited and the last one read is kept. An empty table returns
            // the empty string.
            String mySQL = "select dateOff from dateTaskHome";

            Cursor c1 = db.rawQuery(mySQL, null);
            c1.moveToNext();
            for (; !c1.isAfterLast(); c1.moveToNext()) {
                update = c1.getString(0);
            }
            c1.close();
        } catch (Exception e) {

        }
        return update;
    }

    public void insertlastUpdateTaskHome(String time) {
        // Adds a row on each call, so after two inserts showlastUpdateTaskHome returns whichever
        // row the cursor visits last.
        String sql = " insert into dateTaskHome (dateOff) values (?)";
        executeBoundSQL(sql, new Object[]{time});
    }

    public void updatelastListUpdateTaskHome(String waktu)
    {
        // Sets dateOff on every row. On an empty table it changes nothing, so a first value has to
        // come from insertlastUpdateTaskHome.
        String sql="update dateTaskHome set dateOff=?";
        executeBoundSQL(sql, new Object[]{waktu});
    }

    public void insertTask(String taskname, String taskdate, int totalmasuk, int totaltps, int paslon1, int paslon2, int paslon3 ){
        // Binds in column-list order. A taskName already present replaces its row through the
        // primary key.
        String sql=" insert or replace into taskHomeList (taskName, taskDate, totalMasuk, totalTPS, paslon1, paslon2, paslon3) values (?,?,?,?,?,?,?)";
        executeBoundSQL(sql, new Object[]{taskname, taskdate, totalmasuk, totaltps, paslon1, paslon2, paslon3});
    }

    public TaskHome getTaskHome(){
        TaskHome result = new TaskHome();
        try
        {
            // Columns are read by position from select *, which follows the createTabs order: 0
            // taskName, 1 taskDate, 2 totalMasuk, 3 totalTPS, 4 to 6 paslon1 to paslon3. With
            // several rows the setters run for each one and the last row's values remain. An empty
            // table returns the new TaskHome untouched.
            String mySQL = "select * from taskHomeList";

            Cursor c1 = db.rawQuery(mySQL, null);

            for (c1.moveToFirst(); !c1.isAfterLast(); c1.moveToNext())
            {
                result.setTaskName(c1.getString(0));
                result.setTaskDate(c1.getString(1));
                result.setTotalMasuk(c1.getInt(2));
                result.setTotalTPS(c1.getInt(3));
                result.setPaslon1(c1.getInt(4));
                result.setPaslon2(c1.getInt(5));
                result.setPaslon3(c1.getInt(6));
            }
            c1.close();

        }catch(Exception e){

        }
        return result;
    }

    public String getTaskName(){
        String nama = "";
        try
        {
            // Returns the last taskName visited, or the empty string when taskHomeList is empty.
            String mySQL = "select taskName from taskHomeList";

            Cursor c1 = db.rawQuery(mySQL, null);
            c1.moveToNext();
            for (; !c1.isAfterLast(); c1.moveToNext())
            {
                nama = c1.getString(0);
            }
            c1.close();

        }catch(Exception e){

        }
        return nama;
    }

    public void deleteTaskHome()
    {
        // Clears every taskHomeList row. dateTaskHome is left as it is.
        String sql="delete from taskHomeList";
        executeMySQL(sql);
    }
    //TASKHOME -- End--

    //TASKLIST
    public void insertTaskList(int taskNo, String taskname, String taskStartDate, String taskEndDate){
        // A taskNo already present replaces its row. The fixed numbers read by the getStartDate
        // methods are 1, 3 and 4.
        String sql=" insert or replace into taskList (taskNo, taskName, taskStartDate, taskEndDate) values (?,?,?,?)";
        executeBoundSQL(sql, new Object[]{taskNo, taskname, taskStartDate, taskEndDate});
    }

    public void deleteTaskList()
    {
        // Empties taskList, after which the getStartDate methods return the empty string.
        String sql="delete from taskList";
        executeMySQL(sql);
    }

    //TASKUSER -- START--
    public int getStatusListUser(String email, String taskEvent){
        int count=0;
        try{
            // Counts taskUser rows for this email and taskEvent across every taskName; 0 means
            // none stored.
            String mySQL = "select email from taskUser where email=? and taskEvent=?";
            Cursor c1 = db.rawQuery(mySQL, new String[]{email, taskEvent});
            c1.moveToNext();
            for (; !c1.isAfterLast(); c1.moveToNext())
            {
                count++;
            }
            c1.close();
        }catch(Exception e){

        }
        return count;
    }

    public void updateTaskUser(String email,String taskname,String taskEvent, int status){
        // Placeholders bind in this order: status first, then the taskName, taskEvent and email
        // filters. All matching rows change.
        String sql="update taskUser set status=? where taskName=? and taskEvent=? and email=?";
        executeBoundSQL(sql, new Object[]{status, taskname, taskEvent, email});
    }

    public void insertTaskUser(String email,String taskname,String taskEvent){
        // The literal 0 is joined into the SQL as the starting status, so only three placeholders
        // are bound. No key exists, so each call adds a row.
        String sql=" insert into taskUser (email, taskName, taskEvent, status) values (?,?,?,"+0+")";
        executeBoundSQL(sql, new Object[]{email, taskname, taskEvent});
    }

    public int getTaskAmbilTPS(String email, String taskEvent){
        int wa = 0;
        try
        {
            // The task name is fixed text. SQLite compares with = case-sensitively by default, so
            // it must match the stored taskName exactly. No row gives 0.
            String mySQL = "select status from taskUser where email=? and taskEvent=? and taskName='Check-In TPS'";

            Cursor c1 = db.rawQuery(mySQL, new String[]{email, taskEvent});
            c1.moveToNext();
            for (; !c1.isAfterLast(); c1.moveToNext())
            {
                wa = c1.getInt(0);
            }
            c1.close();

        }catch(Exception e){

        }
        return wa;
    }

    public String getStartDateTaskAmbilTPS(){
        String task = "";
        try
        {
            // Reads the start date of taskNo 1, or the empty string when that task is absent.
            String mySQL = "select taskStartDate from taskList where taskNo=1";

            Cursor c1 = db.rawQuery(mySQL, null);
            c1.moveToNext();
            for (; !c1.isAfterLast(); c1.moveToNext())
            {
                task = c1.getString(0);
            }
            c1.close();

        }catch(Exception e){

        }
        return task;
    }

    public int getTaskValidasiTPS(String email, String taskEvent){
        int wa = 0;
        try
        {
            // Same lookup as getTaskAmbilTPS, for the fixed name Validasi TPS.
            String mySQL = "select status from taskUser where email=? and taskEvent=? and taskName='Validasi TPS'";

            Cursor c1 = db.rawQuery(mySQL, new String[]{email, taskEvent});
            c1.moveToNext();
            for (; !c1.isAfterLast(); c1.moveToNext())
            {
                wa = c1.getInt(0);
            }
            c1.close();

        }catch(Exception e){

        }
        return wa;
    }

    public int getTaskAmbilTabulasi(String email, String taskEvent){
        int wa = 0;
        try
        {
            // Same lookup, for the fixed name Ambil Tabulasi Suara.
            String mySQL = "select status from taskUser where email=? and taskEvent=? and taskName='Ambil Tabulasi Suara'";

            Cursor c1 = db.rawQuery(mySQL, new String[]{email, taskEvent});
            c1.moveToNext();
            for (; !c1.isAfterLast(); c1.moveToNext())
            {
                wa = c1.getInt(0);
            }
            c1.close();

        }catch(Exception e){

        }
        return wa;
    }
    //TASKUSER -- END--
    //TASKTABULASI--START//
    public void setDataTabulasi(String email, String url, int statusBenarSalah, int statusAlasan, String taskName)
    {
        // email is the key, so a second call for the same email replaces the first row even when
        // taskName differs. Example: storing (a, u1, A) and then (a, u2, B) leaves one row, and
        // getURLTabulasi(a, A) then returns the empty string. Bind order follows the column list,
        // not the table order.
        String sql = "INSERT OR REPLACE into dataTabulasi (email, url, statusBenarSalah, statusAlasan,taskname) values (?,?,?,?,?)";
        executeBoundSQL(sql, new Object[]{email, url, statusBenarSalah, statusAlasan, taskName});
    }

    public String getURLTabulasi(String email, String taskName){
        String task = "";
        try
        {
            // Both email and taskname must match, and the url of the last matching row is
            // returned.
            String mySQL = "select url from dataTabulasi where email=? and taskname=?";

            Cursor c1 = db.rawQuery(mySQL, new String[]{email, taskName});
            c1.moveToNext();
            for (; !c1.isAfterLast(); c1.moveToNext())
            {
                task = c1.getString(0);
            }
            c1.close();

        }catch(Exception e){

        }
        return task;
    }

    public int getStatusAlasan(String email, String taskName){
        int status = 0;
        try
        {
            // Returns the statusAlasan of the matching row, or 0 when email and taskname match
            // nothing.
            String mySQL = "select statusAlasan from dataTabulasi where email=? and taskname=?";

            Cursor c1 = db.rawQuery(mySQL, new String[]{email, taskName});
            c1.moveToNext();
            for (; !c1.isAfterLast(); c1.moveToNext())
            {
                status = c1.getInt(0);
            }
            c1.close();

        }catch(Exception e){

        }
        return status;
    }
    //TASKTABULASI--END//
    public String getStartDateTaskAmbilTabulasiSuara(){
        String task = "";
        try
        {
            // Reads the start date of taskNo 3, or the empty string when that task is absent.
            String mySQL = "select taskStartDate from taskList where taskNo=3";

            Cursor c1 = db.rawQuery(mySQL, null);
            c1.moveToNext();
            for (; !c1.isAfterLast(); c1.moveToNext())
            {
                task = c1.getString(0);
            }
            c1.close();

        }catch(Exception e){

        }
        return task;
    }

    public int getValidasiSuara(String email, String taskEvent){
        int wa = 0;
        try
        {
            // Same lookup as the other taskUser readers, for the fixed name Validasi Suara.
            String mySQL = "select status from taskUser where email=? and taskEvent=? and taskName='Validasi Suara'";

            Cursor c1 = db.rawQuery(mySQL, new String[]{email, taskEvent});
            c1.moveToNext();
            for (; !c1.isAfterLast(); c1.moveToNext())
            {
                wa = c1.getInt(0);
            }
            c1.close();

        }catch(Exception e){

        }
        return wa;
    }

    public String getStartDateTaskValidasiSuara(){
        String task = "";
        try
        {
            // Reads the start date of taskNo 4, or the empty string when that task is absent.
            String mySQL = "select taskStartDate from taskList where taskNo=4";

            Cursor c1 = db.rawQuery(mySQL, null);
            c1.moveToNext();
            for (; !c1.isAfterLast(); c1.moveToNext())
            {
                task = c1.getString(0);
            }
            c1.close();

        }catch(Exception e){

        }
        return task;
    }
    public ArrayList<TaskList> getTask(){
        ArrayList<TaskList> result = new ArrayList<TaskList>();
        try
        {
            // Column 0 (taskNo) is skipped, and name, start and end dates come from columns 1 to
            // 3. The query has no ORDER BY, so the list follows the order SQLite returns.
            String mySQL = "SELECT * FROM taskList";

            Cursor c1 = db.rawQuery(mySQL, null);

            for (c1.moveToFirst(); !c1.isAfterLast(); c1.moveToNext())
            {
                TaskList vu = new TaskList();
                vu.setTaskName(c1.getString(1));
                vu.setTaskStartDate(c1.getString(2));
                vu.setTaskEndDate(c1.getString(3));
                result.add(vu);
            }
            c1.close();

        }catch(Exception e){

        }
        return result;
    }

    //VIDEO -- START--
    public String showlastUpdateVideo() {
        String update = "";

        try {
            // Same last-row read as showlastUpdateTaskHome, on dateVideoList.
            String mySQL = "select dateOff from dateVideoList";

            Cursor c1 = db.rawQuery(mySQL, null);
            c1.moveToNext();
            for (; !c1.isAfterLast(); c1.moveToNext()) {
                update = c1.getString(0);
            }
            c1.close();
        } catch (Exception e) {

        }
        return update;
    }

    public void insertlastUpdateVideo(String time) {
        // Adds a row on each call. dateVideoList has no key and is never cleared here.
        String sql = " insert into dateVideoList (dateOff) values (?)";
        executeBoundSQL(sql, new Object[]{time});
    }

    public void updatelastListUpdateVideo(String waktu)
    {
        // Sets dateOff on every row and changes nothing when the table is empty.
        String sql="update dateVideoList set dateOff=?";
        executeBoundSQL(sql, new Object[]{waktu});
    }

    public void insertVideo(String image, String video){
        String sql=" insert into videoList (thumbnailList, videourl) values (?,?)";
        // Spaces in both values become %20 before binding. A null argument throws
        // NullPointerException from replaceAll, and that throw is outside executeBoundSQL's catch.
        executeBoundSQL(sql, new Object[]{image.replaceAll(" ","%20"), video.replaceAll(" ","%20")});
    }

    public ArrayList<VideoUpdate> getVideo(){
        ArrayList<VideoUpdate> result = new ArrayList<VideoUpdate>();
        try
        {
            // Column 0 is the thumbnail and column 1 the video url, in createTabs order.
            // Duplicates inserted earlier come back as separate items.
            String mySQL = "SELECT * FROM videoList";

            Cursor c1 = db.rawQuery(mySQL, null);

            for (c1.moveToFirst(); !c1.isAfterLast(); c1.moveToNext())
            {
                VideoUpdate vu = new VideoUpdate();
                vu.setThumbnail(c1.getString(0));
                vu.setVideo(c1.getString(1));
                result.add(vu);
            }
            c1.close();

        }catch(Exception e){

        }
        return result;
    }

    public void deleteVideo()
    {
        // Clears every video row so a fresh list can be inserted. dateVideoList keeps its date.
        String sql="delete from videoList";
        executeMySQL(sql);
    }

    //VIDEO -- End--

    public void insertURLValidasi(String email, String url, String taskName)
    {
        // validasiSuara has no key, so repeated calls add rows. getURLValidasi then returns the
        // last match.
        String sql = " insert into validasiSuara (email, url, taskname) values (?,?,?)";
        executeBoundSQL(sql, new Object[]{email, url, taskName});
    }

    /**
     * Runs one statement with bound values and no beginTransaction, so SQLite commits it on its
     * own. Every Exception is caught, including constraint failures and a null db, so the caller
     * learns nothing of a failed write.
     */
    private void executeBoundSQL(String sql, Object[] bindArgs) {
        try {
            db.execSQL(sql, bindArgs);
        } catch (Exception e) {

        }
    }

    public String getURLValidasi(String email, String taskName){
        String task = "";
        try
        {
            // Returns the url of the last row matching both email and taskname, or the empty
            // string.
            String mySQL = "select url from validasiSuara where email=? and taskname=?";

            Cursor c1 = db.rawQuery(mySQL, new String[]{email, taskName});
            c1.moveToNext();
            for (; !c1.isAfterLast(); c1.moveToNext())
            {
                task = c1.getString(0);
            }
            c1.close();

        }catch(Exception e){

        }
        return task;
    }

	
	/**
	 * Seeds 112 rows for kotaID 1: kecamatan 1 to 8, kelurahan 1 to 56, two TPS each
	 * (tpsNama '1' and '2'), tpsID 1 to 112.
	 */
	public void insertKelurahanJAKBAR() {
		
		// INSERT ROWS FOR JAKARTA BARAT AREA: each kecamatan with its kelurahan
		insertKota(1, "JAKARTA BARAT", 1, 1, 1, new String[][]{
				{"Cengkareng", "Cengkareng Barat", "Cengkareng Timur", "Duri Kosambi", "Kapuk", "Kedaung Kali Angke", "Rawa Buaya"},
				{"Grogol Petamburan", "Grogol", "Jelambar", "Jelambar Baru", "Tanjung Duren Selatan", "Tanjung Duren Utara", "Tomang", "Wijaya Kusuma"},
				{"Kalideres", "Kalideres", "Kamal", "Pegadungan", "Semanan", "Tegal Alur"},
				{"Kebon Jeruk", "Duri Kepa", "Kebon Jeruk", "Kedoya Selatan", "Kedoya Utara", "Kelapa Dua", "Sukabumi Selatan", "Sukabumi Utara"},
				{"Kembangan", "Joglo", "Kembangan Selatan", "Kembangan Utara", "Meruya Selatan", "Meruya Utara", "Srengseng"},
				{"Palmerah", "Jatipulo", "Kemanggisan", "Kota Bambu Selatan", "Kota Bambu Utara", "Palmerah", "Slipi"},
				{"Taman Sari", "Glodok", "Keagungan", "Krukut", "Mangga Besar", "Maphar", "Pinangsia", "Taman Sari", "Tangki"},
				{"Tambora", "Angke", "Duri Selatan", "Duri Utara", "Jembatan Besi", "Jembatan Lima", "Kalianyar", "Krendang", "Pekojan", "Roa Malaka", "Tambora", "Tanah Sereal"}
		});
	}
	
	/**
	 * Seeds 88 rows for kotaID 2: kecamatan 9 to 16, kelurahan 57 to 100, two TPS each
	 * (tpsNama '1' and '2'), tpsID 113 to 200.
	 */
	public void insertKelurahanJAKPUS() {
		
		// INSERT ROWS FOR JAKARTA PUSAT AREA: each kecamatan with its kelurahan
		insertKota(2, "JAKARTA PUSAT", 9, 57, 113, new String[][]{
				{"Cempaka Putih", "Cempaka Putih Barat", "Cempaka Putih Timur", "Rawasari"},
				{"Gambir", "Cideng", "Duri Pulo", "Gambir", "Kebon Kelapa", "Petojo Selatan", "Petojo Utara"},
				{"Johar Baru", "Galur", "Johar Baru", "Kampung Rawa", "Tanah Tinggi"},
				{"Kemayoran", "Cempaka Baru", "Gunung Sahari Selatan", "Harapan Mulya", "Kebon Kosong", "Kemayoran", "Serdang", "Sumur Batu", "Utan Panjang"},
				{"Menteng", "Cikini", "Gondangdia", "Kebon Sirih", "Menteng", "Pegangsaan"},
				{"Sawah Besar", "Gunung Sahari Utara", "Karang Anyar", "Kartini", "Mangga Dua Selatan", "Pasar Baru"},
				{"Senen", "Bungur", "Kenari", "Kramat", "Kwitang", "Paseban", "Senen"},
				{"Tanah Abang", "Bendungan Hilir", "Gelora", "Kampung Bali", "Karet Tengsin", "Kebon Kacang", "Kebon Melati", "Petamburan"}
		});
	}
	
	/**
	 * Seeds 130 rows for kotaID 3: kecamatan 17 to 26, kelurahan 101 to 165, two TPS each
	 * (tpsNama '1' and '2'), tpsID 201 to 330.
	 */
	public void insertKelurahanJAKSEL() {
		
		// INSERT ROWS FOR JAKARTA SELATAN AREA: each kecamatan with its kelurahan
		insertKota(3, "JAKARTA SELATAN", 17, 101, 201, new String[][]{
				{"Cilandak", "Cilandak Barat", "Cipete Selatan", "Gandaria Selatan", "Lebak Bulus", "Pondok Labu"},
				{"Jagakarsa", "Ciganjur", "Cipedak", "Jagakarsa", "Lenteng Agung", "Srengseng Sawah", "Tanjung Barat"},
				{"Kebayoran Baru", "Cipete Utara", "Gandaria Utara", "Gunung", "Kramat Pela", "Melawai", "Petogogan", "Pulo", "Rawa Barat", "Selong", "Senayan"},
				{"Kebayoran Lama", "Cipulir", "Grogol Selatan", "Grogol Utara", "Kebayoran Lama Selatan", "Kebayoran Lama Utara", "Pondok Pinang"},
				{"Mampang Prapatan", "Bangka", "Kuningan Barat", "Mampang Prapatan", "Pela Mampang", "Tegal Parang"},
				{"Pancoran", "Cikoko", "Duren Tiga", "Kalibata", "Pancoran", "Pengadegan", "Rawajati"},
				{"Pasar Minggu", "Cilandak Timur", "Jati Padang", "Kebagusan", "Pasar Minggu", "Pejaten Barat", "Pejaten Timur", "Ragunan"},
				{"Pesanggrahan", "Bintaro", "Pesanggrahan", "Petukangan Selatan", "Petukangan Utara", "Ulujami"},
				{"Setiabudi", "Guntur", "Karet", "Karet Kuningan", "Karet Semanggi", "Kuningan Timur", "Menteng Atas", "Pasar Manggis", "Setiabudi"},
				{"Tebet", "Bukit Duri", "Kebon Baru", "Manggarai", "Manggarai Selatan", "Menteng Dalam", "Tebet Barat", "Tebet Timur"}
		});
	}
	
	/**
	 * Seeds 130 rows for kotaID 4: kecamatan 27 to 36, kelurahan 166 to 230, two TPS each
	 * (tpsNama '1' and '2'), tpsID 331 to 460.
	 */
	public void insertKelurahanJAKTIM() {
		
		// INSERT ROWS FOR JAKARTA TIMUR AREA: each kecamatan with its kelurahan
		insertKota(4, "JAKARTA TIMUR", 27, 166, 331, new String[][]{
				{"Cakung", "Cakung Barat", "Cakung Timur", "Jatinegara", "Penggilingan", "Pulo Gebang", "Rawa Terate", "Ujung Menteng"},
				{"Cipayung", "Bambu Apus", "Ceger", "Cilangkap", "Cipayung", "Lubang Buaya", "Munjul", "Pondok Ranggon", "Setu"},
				{"Ciracas", "Cibubur", "Ciracas", "Kelapa Dua Wetan", "Rambutan", "Susukan"},
				{"Duren Sawit", "Duren Sawit", "Klender", "Malaka Jaya", "Malaka Sari", "Pondok Bambu", "Pondok Kelapa", "Pondok Kopi"},
				{"Jatinegara", "Bali Mester", "Bidara Cina", "Cipinang Besar Selatan", "Cipinang Besar Utara", "Cipinang Cempedak", "Cipinang Muara", "Kampung Melayu", "Rawa Bunga"},
				{"Kramat Jati", "Balekambang", "Batu Ampar", "Cawang", "Cililitan", "Dukuh", "Kampung Tengah", "Kramat Jati"},
				{"Makasar", "Cipinang Melayu", "Halim Perdana Kusuma", "Kebon Pala", "Makasar", "Pinang Ranti"},
				{"Matraman", "Kayu Manis", "Kebon Manggis", "Pal Meriam", "Pisangan Baru", "Utan Kayu Selatan", "Utan Kayu Utara"},
				{"Pasar Rebo", "Baru", "Cijantung", "Gedong", "Kalisari", "Pekayon"},
				{"Pulo Gadung", "Cipinang", "Jati", "Jatinegara Kaum", "Kayu Putih", "Pisangan Timur", "Pulo Gadung", "Rawamangun"}
		});
	}
	
	/**
	 * Seeds 62 rows for kotaID 5: kecamatan 37 to 42, kelurahan 231 to 261, two TPS each
	 * (tpsNama '1' and '2'), tpsID 461 to 522.
	 */
	public void insertKelurahanJAKUT() {
		
		// INSERT ROWS FOR JAKARTA UTARA AREA: each kecamatan with its kelurahan
		insertKota(5, "JAKARTA UTARA", 37, 231, 461, new String[][]{
				{"Cilincing", "Cilincing", "Kalibaru", "Marunda", "Rorotan", "Semper Barat", "Semper Timur", "Sukapura"},
				{"Kelapa Gading", "Kelapa Gading Barat", "Kelapa Gading Timur", "Pegangsaan Dua"},
				{"Koja", "Koja", "Lagoa", "Rawa Badak Selatan", "Rawa Badak Utara", "Tugu Selatan", "Tugu Utara"},
				{"Pademangan", "Ancol", "Pademangan Barat", "Pademangan Timur"},
				{"Penjaringan", "Kamal Muara", "Kapuk Muara", "Pejagalan", "Penjaringan", "Pluit"},
				{"Tanjung Priok", "Kebon Bawang", "Papanggo", "Sungai Bambu", "Sunter Agung", "Sunter Jaya", "Tanjung Priok", "Warakas"}
		});
	}

	/**
	 * Inserts two TPS (tpsNama '1' and '2') for each kelurahan of one kota. Each row of the table
	 * is a kecamatan name followed by its kelurahan names; the kecamatan, kelurahan and TPS ids
	 * count up from the given first ids.
	 */
	private void insertKota(int kotaID, String kotaNama, int kecamatanID, int kelurahanID, int tpsID, String[][] table) {
		// The lowercase daftarkelurahan reaches the daftarKelurahan table because SQLite table
		// names are case-insensitive. One statement text is reused with new bound values for every
		// row.
		String sql = "insert into daftarkelurahan (kotaID, kotaNama, kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (?,?,?,?,?,?,?,?)";
		for (String[] kecamatan : table) {
			// k starts at 1 because index 0 of each row holds the kecamatan name, not a kelurahan.
			for (int k = 1; k < kecamatan.length; k++) {
				for (int tps = 1; tps <= 2; tps++) {
					// tpsID++ passes the current id and then advances it, so ids run on across
					// kelurahan and kecamatan. In JAKARTA BARAT, Cengkareng Barat gets tps ids 1
					// and 2 and Cengkareng Timur gets 3 and 4. tpsNama is the text 1 or 2.
					executeBoundSQL(sql, new Object[]{kotaID, kotaNama, kecamatanID, kecamatan[0], kelurahanID, kecamatan[k], tpsID++, String.valueOf(tps)});
				}
				// Advances once per kelurahan, after both of its TPS rows.
				kelurahanID++;
			}
			// Advances after all kelurahan of a kecamatan. Cengkareng has 6, so Grogol Petamburan
			// starts at kecamatan 2, kelurahan 7 and tps 13.
			kecamatanID++;
		}
	}
	
	/**
	 * Writes 39 literal rows for kotaID 6: kecamatan 43 and 44, kelurahan 263 to 268, tpsID 12985
	 * to 13023, with tpsNama counted from 1 within each kelurahan. The kelurahan have 5, 8, 3, 4,
	 * 11 and 8 TPS, so insertKota's fixed two per kelurahan does not fit. Each row runs in its own
	 * executeMySQL transaction.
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
		// kecamatanID moves to 44 from this row on, while tpsID keeps counting up.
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
	
	
	public ArrayList<KecamatanItem> getKecamatan(int kotaID){
		// Logs the requested kotaID under the tag kotaID.
		Log.d("kotaID", ""+kotaID);
		ArrayList<KecamatanItem> result = new ArrayList<KecamatanItem>();
			try {
				// The table has a row for each kelurahan and TPS, so one kecamatan appears on many
				// rows, and DISTINCT keeps one pair per kecamatan. kotaID is joined into the SQL
				// as a number. An unknown id gives an empty list.
				String mySQL ="SELECT DISTINCT kecamatanID, kecamatanNama FROM daftarKelurahan where kotaID="+kotaID;
				Cursor c1 = db.rawQuery(mySQL, null);
				c1.moveToFirst();
	            while (c1.isAfterLast() == false) {
	            	KecamatanItem kecamatanItem = new KecamatanItem();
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
	
	public ArrayList<KelurahanItem> getKelurahan(int kecamatanID){
			ArrayList<KelurahanItem> result = new ArrayList<KelurahanItem>();
			try {
				// DISTINCT keeps one item per kelurahan, since each kelurahan may appear once for
				// each TPS row. An unknown kecamatanID gives an empty list.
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
	

	public ArrayList<TPSSearchItem> getTPS(int kelurahanID){
			ArrayList<TPSSearchItem> result = new ArrayList<TPSSearchItem>();
			try {
				// No DISTINCT here, since each row stands for one TPS. tpsNama is read as text,
				// such as 1 or 2.
				String mySQL ="SELECT tpsID, tpsNama FROM daftarKelurahan where kelurahanID="+kelurahanID;
				Cursor c1 = db.rawQuery(mySQL, null);
				c1.moveToFirst();
	            while (c1.isAfterLast() == false) {
	            	TPSSearchItem kelurahanItem = new TPSSearchItem();
	            	// Logs each TPS id under the tag id while the list is built.
	            	Log.d("id", ""+c1.getInt(0));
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

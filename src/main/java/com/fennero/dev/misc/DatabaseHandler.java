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



    public void cancelAlarm(String email, int request){
        String sql = "update alarm set status=1 where email=? and requestCode=?";
        executeBoundSQL(sql, new Object[]{email, request});
    }

    public void deleteAlarm(){
        String sql = "delete from alarm";
        executeMySQL(sql);
    }

    /**
     * Counts matching alarm rows; 0 means no row or a failed query.
     */
    public int getStatusAlarmSet(String email, int request){
        int count=0;
        try{
            String mySQL = "select email from alarm where email=? and requestCode="+request;
            Cursor c1 = db.rawQuery(mySQL, new String[]{email});
            // Moves from before-first to the first row; on an empty result this passes the end, so
            // the loop runs zero times.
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
        String sql = " insert into dateTaskHome (dateOff) values (?)";
        executeBoundSQL(sql, new Object[]{time});
    }

    /**
     * No WHERE clause, so every row is updated; on an empty table nothing changes, so
     * insertlastUpdateTaskHome must have run once first.
     */
    public void updatelastListUpdateTaskHome(String waktu)
    {
        String sql="update dateTaskHome set dateOff=?";
        executeBoundSQL(sql, new Object[]{waktu});
    }

    public void insertTask(String taskname, String taskdate, int totalmasuk, int totaltps, int paslon1, int paslon2, int paslon3 ){
        // INSERT OR REPLACE only replaces when a primary key or unique constraint on taskHomeList
        // conflicts; otherwise it adds another row.
        String sql=" insert or replace into taskHomeList (taskName, taskDate, totalMasuk, totalTPS, paslon1, paslon2, paslon3) values (?,?,?,?,?,?,?)";
        executeBoundSQL(sql, new Object[]{taskname, taskdate, totalmasuk, totaltps, paslon1, paslon2, paslon3});
    }

    /**
     * Each row overwrites the same object, so the last row wins; an empty table returns a TaskHome
     * with default field values.
     */
    public TaskHome getTaskHome(){
        TaskHome result = new TaskHome();
        try
        {
            String mySQL = "select * from taskHomeList";

            Cursor c1 = db.rawQuery(mySQL, null);

            for (c1.moveToFirst(); !c1.isAfterLast(); c1.moveToNext())
            {
                // Indexes 0 to 6 assume the table's column order matches the insertTask column
                // list.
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
        String sql="delete from taskHomeList";
        executeMySQL(sql);
    }
    //TASKHOME -- End--

    //TASKLIST
    public void insertTaskList(int taskNo, String taskname, String taskStartDate, String taskEndDate){
        String sql=" insert or replace into taskList (taskNo, taskName, taskStartDate, taskEndDate) values (?,?,?,?)";
        executeBoundSQL(sql, new Object[]{taskNo, taskname, taskStartDate, taskEndDate});
    }

    public void deleteTaskList()
    {
        String sql="delete from taskList";
        executeMySQL(sql);
    }

    //TASKUSER -- START--
    public int getStatusListUser(String email, String taskEvent){
        int count=0;
        try{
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
        String sql="update taskUser set status=? where taskName=? and taskEvent=? and email=?";
        executeBoundSQL(sql, new Object[]{status, taskname, taskEvent, email});
    }

    public void insertTaskUser(String email,String taskname,String taskEvent){
        // The concatenated 0 makes every new task user row start with status 0.
        String sql=" insert into taskUser (email, taskName, taskEvent, status) values (?,?,?,"+0+")";
        executeBoundSQL(sql, new Object[]{email, taskname, taskEvent});
    }

    public int getTaskAmbilTPS(String email, String taskEvent){
        int wa = 0;
        try
        {
            // The literal taskName must match exactly what insertTaskUser stored, or the result is
            // 0.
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
            // Relies on the Check-In TPS task having been stored with taskNo 1 through
            // insertTaskList.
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

    /**
     * Returns 0 both when the status is 0 and when no matching row exists.
     */
    public int getTaskValidasiTPS(String email, String taskEvent){
        int wa = 0;
        try
        {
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
        String sql = "INSERT OR REPLACE into dataTabulasi (email, url, statusBenarSalah, statusAlasan,taskname) values (?,?,?,?,?)";
        executeBoundSQL(sql, new Object[]{email, url, statusBenarSalah, statusAlasan, taskName});
    }

    public String getURLTabulasi(String email, String taskName){
        String task = "";
        try
        {
            // Column is taskname here, not taskName as in the taskUser queries.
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
            // Relies on insertTaskList having stored this task under taskNo 3.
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
            // Relies on insertTaskList having stored this task under taskNo 4.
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
            String mySQL = "SELECT * FROM taskList";

            Cursor c1 = db.rawQuery(mySQL, null);

            for (c1.moveToFirst(); !c1.isAfterLast(); c1.moveToNext())
            {
                TaskList vu = new TaskList();
                // Column 0 (taskNo) is skipped; indexes 1 to 3 assume the column order used in
                // insertTaskList.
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
        String sql = " insert into dateVideoList (dateOff) values (?)";
        executeBoundSQL(sql, new Object[]{time});
    }

    /**
     * Updates every row; an empty table stays empty, so insertlastUpdateVideo must run first.
     */
    public void updatelastListUpdateVideo(String waktu)
    {
        String sql="update dateVideoList set dateOff=?";
        executeBoundSQL(sql, new Object[]{waktu});
    }

    public void insertVideo(String image, String video){
        String sql=" insert into videoList (thumbnailList, videourl) values (?,?)";
        // Spaces become %20 before storing; for example "my clip.jpg" is stored as
        // "my%20clip.jpg". A null image or video throws here, outside executeBoundSQL's catch.
        executeBoundSQL(sql, new Object[]{image.replaceAll(" ","%20"), video.replaceAll(" ","%20")});
    }

    public ArrayList<VideoUpdate> getVideo(){
        ArrayList<VideoUpdate> result = new ArrayList<VideoUpdate>();
        try
        {
            String mySQL = "SELECT * FROM videoList";

            Cursor c1 = db.rawQuery(mySQL, null);

            for (c1.moveToFirst(); !c1.isAfterLast(); c1.moveToNext())
            {
                VideoUpdate vu = new VideoUpdate();
                // Indexes 0 and 1 assume thumbnailList and videourl are the first two columns of
                // videoList.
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
        String sql="delete from videoList";
        executeMySQL(sql);
    }

    //VIDEO -- End--

    public void insertURLValidasi(String email, String url, String taskName)
    {
        // A plain insert, so repeated calls add more rows for the same email and taskname.
        String sql = " insert into validasiSuara (email, url, taskname) values (?,?,?)";
        executeBoundSQL(sql, new Object[]{email, url, taskName});
    }

    /**
     * Any SQL error is swallowed, so callers cannot tell whether a write happened.
     */
    private void executeBoundSQL(String sql, Object[] bindArgs) {
        try {
            db.execSQL(sql, bindArgs);
        } catch (Exception e) {

        }
    }

    /**
     * With several rows for the same email and taskname, this returns the last one the cursor
     * yields; there is no ORDER BY, so SQLite does not guarantee which row that is.
     */
    public String getURLValidasi(String email, String taskName){
        String task = "";
        try
        {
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
		
		// INSERT ROWS FOR JAKARTA BARAT AREA
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 1 ,'Cengkareng',1,'Cengkareng Barat',1,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 1 ,'Cengkareng',1,'Cengkareng Barat',2,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 1 ,'Cengkareng',2,'Cengkareng Timur',3,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 1 ,'Cengkareng',2,'Cengkareng Timur',4,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 1 ,'Cengkareng',3,'Duri Kosambi',5,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 1 ,'Cengkareng',3,'Duri Kosambi',6,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 1 ,'Cengkareng',4,'Kapuk',7,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 1 ,'Cengkareng',4,'Kapuk',8,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 1 ,'Cengkareng',5,'Kedaung Kali Angke',9,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 1 ,'Cengkareng',5,'Kedaung Kali Angke',10,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 1 ,'Cengkareng',6,'Rawa Buaya',11,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 1 ,'Cengkareng',6,'Rawa Buaya',12,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 2 ,'Grogol Petamburan',7,'Grogol',13,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 2 ,'Grogol Petamburan',7,'Grogol',14,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 2 ,'Grogol Petamburan',8,'Jelambar',15,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 2 ,'Grogol Petamburan',8,'Jelambar',16,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 2 ,'Grogol Petamburan',9,'Jelambar Baru',17,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 2 ,'Grogol Petamburan',9,'Jelambar Baru',18,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 2 ,'Grogol Petamburan',10,'Tanjung Duren Selatan',19,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 2 ,'Grogol Petamburan',10,'Tanjung Duren Selatan',20,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 2 ,'Grogol Petamburan',11,'Tanjung Duren Utara',21,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 2 ,'Grogol Petamburan',11,'Tanjung Duren Utara',22,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 2 ,'Grogol Petamburan',12,'Tomang',23,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 2 ,'Grogol Petamburan',12,'Tomang',24,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 2 ,'Grogol Petamburan',13,'Wijaya Kusuma',25,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 2 ,'Grogol Petamburan',13,'Wijaya Kusuma',26,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 3 ,'Kalideres',14,'Kalideres',27,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 3 ,'Kalideres',14,'Kalideres',28,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 3 ,'Kalideres',15,'Kamal',29,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 3 ,'Kalideres',15,'Kamal',30,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 3 ,'Kalideres',16,'Pegadungan',31,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 3 ,'Kalideres',16,'Pegadungan',32,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 3 ,'Kalideres',17,'Semanan',33,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 3 ,'Kalideres',17,'Semanan',34,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 3 ,'Kalideres',18,'Tegal Alur',35,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 3 ,'Kalideres',18,'Tegal Alur',36,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 4 ,'Kebon Jeruk',19,'Duri Kepa',37,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 4 ,'Kebon Jeruk',19,'Duri Kepa',38,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 4 ,'Kebon Jeruk',20,'Kebon Jeruk',39,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 4 ,'Kebon Jeruk',20,'Kebon Jeruk',40,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 4 ,'Kebon Jeruk',21,'Kedoya Selatan',41,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 4 ,'Kebon Jeruk',21,'Kedoya Selatan',42,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 4 ,'Kebon Jeruk',22,'Kedoya Utara',43,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 4 ,'Kebon Jeruk',22,'Kedoya Utara',44,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 4 ,'Kebon Jeruk',23,'Kelapa Dua',45,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 4 ,'Kebon Jeruk',23,'Kelapa Dua',46,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 4 ,'Kebon Jeruk',24,'Sukabumi Selatan',47,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 4 ,'Kebon Jeruk',24,'Sukabumi Selatan',48,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 4 ,'Kebon Jeruk',25,'Sukabumi Utara',49,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 4 ,'Kebon Jeruk',25,'Sukabumi Utara',50,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 5 ,'Kembangan',26,'Joglo',51,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 5 ,'Kembangan',26,'Joglo',52,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 5 ,'Kembangan',27,'Kembangan Selatan',53,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 5 ,'Kembangan',27,'Kembangan Selatan',54,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 5 ,'Kembangan',28,'Kembangan Utara',55,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 5 ,'Kembangan',28,'Kembangan Utara',56,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 5 ,'Kembangan',29,'Meruya Selatan',57,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 5 ,'Kembangan',29,'Meruya Selatan',58,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 5 ,'Kembangan',30,'Meruya Utara',59,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 5 ,'Kembangan',30,'Meruya Utara',60,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 5 ,'Kembangan',31,'Srengseng',61,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 5 ,'Kembangan',31,'Srengseng',62,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 6 ,'Palmerah',32,'Jatipulo',63,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 6 ,'Palmerah',32,'Jatipulo',64,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 6 ,'Palmerah',33,'Kemanggisan',65,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 6 ,'Palmerah',33,'Kemanggisan',66,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 6 ,'Palmerah',34,'Kota Bambu Selatan',67,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 6 ,'Palmerah',34,'Kota Bambu Selatan',68,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 6 ,'Palmerah',35,'Kota Bambu Utara',69,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 6 ,'Palmerah',35,'Kota Bambu Utara',70,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 6 ,'Palmerah',36,'Palmerah',71,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 6 ,'Palmerah',36,'Palmerah',72,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 6 ,'Palmerah',37,'Slipi',73,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 6 ,'Palmerah',37,'Slipi',74,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 7 ,'Taman Sari',38,'Glodok',75,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 7 ,'Taman Sari',38,'Glodok',76,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 7 ,'Taman Sari',39,'Keagungan',77,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 7 ,'Taman Sari',39,'Keagungan',78,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 7 ,'Taman Sari',40,'Krukut',79,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 7 ,'Taman Sari',40,'Krukut',80,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 7 ,'Taman Sari',41,'Mangga Besar',81,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 7 ,'Taman Sari',41,'Mangga Besar',82,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 7 ,'Taman Sari',42,'Maphar',83,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 7 ,'Taman Sari',42,'Maphar',84,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 7 ,'Taman Sari',43,'Pinangsia',85,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 7 ,'Taman Sari',43,'Pinangsia',86,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 7 ,'Taman Sari',44,'Taman Sari',87,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 7 ,'Taman Sari',44,'Taman Sari',88,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 7 ,'Taman Sari',45,'Tangki',89,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 7 ,'Taman Sari',45,'Tangki',90,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',46,'Angke',91,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',46,'Angke',92,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',47,'Duri Selatan',93,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',47,'Duri Selatan',94,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',48,'Duri Utara',95,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',48,'Duri Utara',96,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',49,'Jembatan Besi',97,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',49,'Jembatan Besi',98,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',50,'Jembatan Lima',99,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',50,'Jembatan Lima',100,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',51,'Kalianyar',101,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',51,'Kalianyar',102,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',52,'Krendang',103,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',52,'Krendang',104,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',53,'Pekojan',105,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',53,'Pekojan',106,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',54,'Roa Malaka',107,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',54,'Roa Malaka',108,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',55,'Tambora',109,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',55,'Tambora',110,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',56,'Tanah Sereal',111,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (1,'JAKARTA BARAT', 8 ,'Tambora',56,'Tanah Sereal',112,'2')");
	}
	
	/**
	 * Seeds 88 rows for kotaID 2: kecamatan 9 to 16, kelurahan 57 to 100, two TPS each
	 * (tpsNama '1' and '2'), tpsID 113 to 200.
	 */
	public void insertKelurahanJAKPUS() {
		
		// INSERT ROWS FOR JAKARTA PUSAT AREA
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 9 ,'Cempaka Putih',57,'Cempaka Putih Barat',113,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 9 ,'Cempaka Putih',57,'Cempaka Putih Barat',114,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 9 ,'Cempaka Putih',58,'Cempaka Putih Timur',115,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 9 ,'Cempaka Putih',58,'Cempaka Putih Timur',116,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 9 ,'Cempaka Putih',59,'Rawasari',117,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 9 ,'Cempaka Putih',59,'Rawasari',118,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 10 ,'Gambir',60,'Cideng',119,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 10 ,'Gambir',60,'Cideng',120,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 10 ,'Gambir',61,'Duri Pulo',121,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 10 ,'Gambir',61,'Duri Pulo',122,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 10 ,'Gambir',62,'Gambir',123,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 10 ,'Gambir',62,'Gambir',124,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 10 ,'Gambir',63,'Kebon Kelapa',125,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 10 ,'Gambir',63,'Kebon Kelapa',126,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 10 ,'Gambir',64,'Petojo Selatan',127,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 10 ,'Gambir',64,'Petojo Selatan',128,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 10 ,'Gambir',65,'Petojo Utara',129,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 10 ,'Gambir',65,'Petojo Utara',130,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 11 ,'Johar Baru',66,'Galur',131,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 11 ,'Johar Baru',66,'Galur',132,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 11 ,'Johar Baru',67,'Johar Baru',133,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 11 ,'Johar Baru',67,'Johar Baru',134,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 11 ,'Johar Baru',68,'Kampung Rawa',135,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 11 ,'Johar Baru',68,'Kampung Rawa',136,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 11 ,'Johar Baru',69,'Tanah Tinggi',137,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 11 ,'Johar Baru',69,'Tanah Tinggi',138,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 12 ,'Kemayoran',70,'Cempaka Baru',139,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 12 ,'Kemayoran',70,'Cempaka Baru',140,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 12 ,'Kemayoran',71,'Gunung Sahari Selatan',141,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 12 ,'Kemayoran',71,'Gunung Sahari Selatan',142,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 12 ,'Kemayoran',72,'Harapan Mulya',143,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 12 ,'Kemayoran',72,'Harapan Mulya',144,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 12 ,'Kemayoran',73,'Kebon Kosong',145,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 12 ,'Kemayoran',73,'Kebon Kosong',146,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 12 ,'Kemayoran',74,'Kemayoran',147,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 12 ,'Kemayoran',74,'Kemayoran',148,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 12 ,'Kemayoran',75,'Serdang',149,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 12 ,'Kemayoran',75,'Serdang',150,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 12 ,'Kemayoran',76,'Sumur Batu',151,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 12 ,'Kemayoran',76,'Sumur Batu',152,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 12 ,'Kemayoran',77,'Utan Panjang',153,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 12 ,'Kemayoran',77,'Utan Panjang',154,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 13 ,'Menteng',78,'Cikini',155,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 13 ,'Menteng',78,'Cikini',156,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 13 ,'Menteng',79,'Gondangdia',157,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 13 ,'Menteng',79,'Gondangdia',158,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 13 ,'Menteng',80,'Kebon Sirih',159,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 13 ,'Menteng',80,'Kebon Sirih',160,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 13 ,'Menteng',81,'Menteng',161,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 13 ,'Menteng',81,'Menteng',162,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 13 ,'Menteng',82,'Pegangsaan',163,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 13 ,'Menteng',82,'Pegangsaan',164,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 14 ,'Sawah Besar',83,'Gunung Sahari Utara',165,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 14 ,'Sawah Besar',83,'Gunung Sahari Utara',166,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 14 ,'Sawah Besar',84,'Karang Anyar',167,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 14 ,'Sawah Besar',84,'Karang Anyar',168,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 14 ,'Sawah Besar',85,'Kartini',169,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 14 ,'Sawah Besar',85,'Kartini',170,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 14 ,'Sawah Besar',86,'Mangga Dua Selatan',171,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 14 ,'Sawah Besar',86,'Mangga Dua Selatan',172,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 14 ,'Sawah Besar',87,'Pasar Baru',173,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 14 ,'Sawah Besar',87,'Pasar Baru',174,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 15 ,'Senen',88,'Bungur',175,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 15 ,'Senen',88,'Bungur',176,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 15 ,'Senen',89,'Kenari',177,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 15 ,'Senen',89,'Kenari',178,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 15 ,'Senen',90,'Kramat',179,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 15 ,'Senen',90,'Kramat',180,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 15 ,'Senen',91,'Kwitang',181,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 15 ,'Senen',91,'Kwitang',182,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 15 ,'Senen',92,'Paseban',183,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 15 ,'Senen',92,'Paseban',184,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 15 ,'Senen',93,'Senen',185,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 15 ,'Senen',93,'Senen',186,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 16 ,'Tanah Abang',94,'Bendungan Hilir',187,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 16 ,'Tanah Abang',94,'Bendungan Hilir',188,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 16 ,'Tanah Abang',95,'Gelora',189,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 16 ,'Tanah Abang',95,'Gelora',190,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 16 ,'Tanah Abang',96,'Kampung Bali',191,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 16 ,'Tanah Abang',96,'Kampung Bali',192,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 16 ,'Tanah Abang',97,'Karet Tengsin',193,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 16 ,'Tanah Abang',97,'Karet Tengsin',194,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 16 ,'Tanah Abang',98,'Kebon Kacang',195,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 16 ,'Tanah Abang',98,'Kebon Kacang',196,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 16 ,'Tanah Abang',99,'Kebon Melati',197,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 16 ,'Tanah Abang',99,'Kebon Melati',198,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 16 ,'Tanah Abang',100,'Petamburan',199,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (2,'JAKARTA PUSAT', 16 ,'Tanah Abang',100,'Petamburan',200,'2')");
	}
	
	/**
	 * Seeds 130 rows for kotaID 3: kecamatan 17 to 26, kelurahan 101 to 165, two TPS each
	 * (tpsNama '1' and '2'), tpsID 201 to 330.
	 */
	public void insertKelurahanJAKSEL() {
		
		// INSERT ROWS FOR JAKARTA SELATAN AREA
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 17 ,'Cilandak',101,'Cilandak Barat',201,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 17 ,'Cilandak',101,'Cilandak Barat',202,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 17 ,'Cilandak',102,'Cipete Selatan',203,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 17 ,'Cilandak',102,'Cipete Selatan',204,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 17 ,'Cilandak',103,'Gandaria Selatan',205,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 17 ,'Cilandak',103,'Gandaria Selatan',206,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 17 ,'Cilandak',104,'Lebak Bulus',207,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 17 ,'Cilandak',104,'Lebak Bulus',208,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 17 ,'Cilandak',105,'Pondok Labu',209,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 17 ,'Cilandak',105,'Pondok Labu',210,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 18 ,'Jagakarsa',106,'Ciganjur',211,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 18 ,'Jagakarsa',106,'Ciganjur',212,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 18 ,'Jagakarsa',107,'Cipedak',213,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 18 ,'Jagakarsa',107,'Cipedak',214,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 18 ,'Jagakarsa',108,'Jagakarsa',215,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 18 ,'Jagakarsa',108,'Jagakarsa',216,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 18 ,'Jagakarsa',109,'Lenteng Agung',217,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 18 ,'Jagakarsa',109,'Lenteng Agung',218,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 18 ,'Jagakarsa',110,'Srengseng Sawah',219,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 18 ,'Jagakarsa',110,'Srengseng Sawah',220,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 18 ,'Jagakarsa',111,'Tanjung Barat',221,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 18 ,'Jagakarsa',111,'Tanjung Barat',222,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',112,'Cipete Utara',223,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',112,'Cipete Utara',224,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',113,'Gandaria Utara',225,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',113,'Gandaria Utara',226,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',114,'Gunung',227,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',114,'Gunung',228,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',115,'Kramat Pela',229,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',115,'Kramat Pela',230,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',116,'Melawai',231,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',116,'Melawai',232,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',117,'Petogogan',233,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',117,'Petogogan',234,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',118,'Pulo',235,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',118,'Pulo',236,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',119,'Rawa Barat',237,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',119,'Rawa Barat',238,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',120,'Selong',239,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',120,'Selong',240,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',121,'Senayan',241,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 19 ,'Kebayoran Baru',121,'Senayan',242,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 20 ,'Kebayoran Lama',122,'Cipulir',243,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 20 ,'Kebayoran Lama',122,'Cipulir',244,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 20 ,'Kebayoran Lama',123,'Grogol Selatan',245,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 20 ,'Kebayoran Lama',123,'Grogol Selatan',246,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 20 ,'Kebayoran Lama',124,'Grogol Utara',247,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 20 ,'Kebayoran Lama',124,'Grogol Utara',248,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 20 ,'Kebayoran Lama',125,'Kebayoran Lama Selatan',249,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 20 ,'Kebayoran Lama',125,'Kebayoran Lama Selatan',250,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 20 ,'Kebayoran Lama',126,'Kebayoran Lama Utara',251,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 20 ,'Kebayoran Lama',126,'Kebayoran Lama Utara',252,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 20 ,'Kebayoran Lama',127,'Pondok Pinang',253,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 20 ,'Kebayoran Lama',127,'Pondok Pinang',254,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 21 ,'Mampang Prapatan',128,'Bangka',255,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 21 ,'Mampang Prapatan',128,'Bangka',256,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 21 ,'Mampang Prapatan',129,'Kuningan Barat',257,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 21 ,'Mampang Prapatan',129,'Kuningan Barat',258,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 21 ,'Mampang Prapatan',130,'Mampang Prapatan',259,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 21 ,'Mampang Prapatan',130,'Mampang Prapatan',260,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 21 ,'Mampang Prapatan',131,'Pela Mampang',261,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 21 ,'Mampang Prapatan',131,'Pela Mampang',262,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 21 ,'Mampang Prapatan',132,'Tegal Parang',263,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 21 ,'Mampang Prapatan',132,'Tegal Parang',264,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 22 ,'Pancoran',133,'Cikoko',265,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 22 ,'Pancoran',133,'Cikoko',266,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 22 ,'Pancoran',134,'Duren Tiga',267,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 22 ,'Pancoran',134,'Duren Tiga',268,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 22 ,'Pancoran',135,'Kalibata',269,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 22 ,'Pancoran',135,'Kalibata',270,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 22 ,'Pancoran',136,'Pancoran',271,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 22 ,'Pancoran',136,'Pancoran',272,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 22 ,'Pancoran',137,'Pengadegan',273,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 22 ,'Pancoran',137,'Pengadegan',274,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 22 ,'Pancoran',138,'Rawajati',275,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 22 ,'Pancoran',138,'Rawajati',276,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 23 ,'Pasar Minggu',139,'Cilandak Timur',277,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 23 ,'Pasar Minggu',139,'Cilandak Timur',278,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 23 ,'Pasar Minggu',140,'Jati Padang',279,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 23 ,'Pasar Minggu',140,'Jati Padang',280,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 23 ,'Pasar Minggu',141,'Kebagusan',281,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 23 ,'Pasar Minggu',141,'Kebagusan',282,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 23 ,'Pasar Minggu',142,'Pasar Minggu',283,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 23 ,'Pasar Minggu',142,'Pasar Minggu',284,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 23 ,'Pasar Minggu',143,'Pejaten Barat',285,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 23 ,'Pasar Minggu',143,'Pejaten Barat',286,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 23 ,'Pasar Minggu',144,'Pejaten Timur',287,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 23 ,'Pasar Minggu',144,'Pejaten Timur',288,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 23 ,'Pasar Minggu',145,'Ragunan',289,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 23 ,'Pasar Minggu',145,'Ragunan',290,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 24 ,'Pesanggrahan',146,'Bintaro',291,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 24 ,'Pesanggrahan',146,'Bintaro',292,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 24 ,'Pesanggrahan',147,'Pesanggrahan',293,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 24 ,'Pesanggrahan',147,'Pesanggrahan',294,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 24 ,'Pesanggrahan',148,'Petukangan Selatan',295,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 24 ,'Pesanggrahan',148,'Petukangan Selatan',296,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 24 ,'Pesanggrahan',149,'Petukangan Utara',297,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 24 ,'Pesanggrahan',149,'Petukangan Utara',298,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 24 ,'Pesanggrahan',150,'Ulujami',299,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 24 ,'Pesanggrahan',150,'Ulujami',300,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 25 ,'Setiabudi',151,'Guntur',301,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 25 ,'Setiabudi',151,'Guntur',302,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 25 ,'Setiabudi',152,'Karet',303,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 25 ,'Setiabudi',152,'Karet',304,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 25 ,'Setiabudi',153,'Karet Kuningan',305,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 25 ,'Setiabudi',153,'Karet Kuningan',306,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 25 ,'Setiabudi',154,'Karet Semanggi',307,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 25 ,'Setiabudi',154,'Karet Semanggi',308,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 25 ,'Setiabudi',155,'Kuningan Timur',309,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 25 ,'Setiabudi',155,'Kuningan Timur',310,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 25 ,'Setiabudi',156,'Menteng Atas',311,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 25 ,'Setiabudi',156,'Menteng Atas',312,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 25 ,'Setiabudi',157,'Pasar Manggis',313,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 25 ,'Setiabudi',157,'Pasar Manggis',314,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 25 ,'Setiabudi',158,'Setiabudi',315,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 25 ,'Setiabudi',158,'Setiabudi',316,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 26 ,'Tebet',159,'Bukit Duri',317,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 26 ,'Tebet',159,'Bukit Duri',318,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 26 ,'Tebet',160,'Kebon Baru',319,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 26 ,'Tebet',160,'Kebon Baru',320,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 26 ,'Tebet',161,'Manggarai',321,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 26 ,'Tebet',161,'Manggarai',322,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 26 ,'Tebet',162,'Manggarai Selatan',323,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 26 ,'Tebet',162,'Manggarai Selatan',324,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 26 ,'Tebet',163,'Menteng Dalam',325,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 26 ,'Tebet',163,'Menteng Dalam',326,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 26 ,'Tebet',164,'Tebet Barat',327,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 26 ,'Tebet',164,'Tebet Barat',328,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 26 ,'Tebet',165,'Tebet Timur',329,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (3,'JAKARTA SELATAN', 26 ,'Tebet',165,'Tebet Timur',330,'2')");
	}
	
	/**
	 * Seeds 130 rows for kotaID 4: kecamatan 27 to 36, kelurahan 166 to 230, two TPS each
	 * (tpsNama '1' and '2'), tpsID 331 to 460.
	 */
	public void insertKelurahanJAKTIM() {
		
		// INSERT ROWS FOR JAKARTA TIMUR AREA
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 27 ,'Cakung',166,'Cakung Barat',331,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 27 ,'Cakung',166,'Cakung Barat',332,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 27 ,'Cakung',167,'Cakung Timur',333,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 27 ,'Cakung',167,'Cakung Timur',334,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 27 ,'Cakung',168,'Jatinegara',335,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 27 ,'Cakung',168,'Jatinegara',336,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 27 ,'Cakung',169,'Penggilingan',337,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 27 ,'Cakung',169,'Penggilingan',338,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 27 ,'Cakung',170,'Pulo Gebang',339,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 27 ,'Cakung',170,'Pulo Gebang',340,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 27 ,'Cakung',171,'Rawa Terate',341,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 27 ,'Cakung',171,'Rawa Terate',342,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 27 ,'Cakung',172,'Ujung Menteng',343,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 27 ,'Cakung',172,'Ujung Menteng',344,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 28 ,'Cipayung',173,'Bambu Apus',345,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 28 ,'Cipayung',173,'Bambu Apus',346,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 28 ,'Cipayung',174,'Ceger',347,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 28 ,'Cipayung',174,'Ceger',348,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 28 ,'Cipayung',175,'Cilangkap',349,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 28 ,'Cipayung',175,'Cilangkap',350,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 28 ,'Cipayung',176,'Cipayung',351,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 28 ,'Cipayung',176,'Cipayung',352,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 28 ,'Cipayung',177,'Lubang Buaya',353,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 28 ,'Cipayung',177,'Lubang Buaya',354,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 28 ,'Cipayung',178,'Munjul',355,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 28 ,'Cipayung',178,'Munjul',356,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 28 ,'Cipayung',179,'Pondok Ranggon',357,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 28 ,'Cipayung',179,'Pondok Ranggon',358,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 28 ,'Cipayung',180,'Setu',359,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 28 ,'Cipayung',180,'Setu',360,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 29 ,'Ciracas',181,'Cibubur',361,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 29 ,'Ciracas',181,'Cibubur',362,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 29 ,'Ciracas',182,'Ciracas',363,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 29 ,'Ciracas',182,'Ciracas',364,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 29 ,'Ciracas',183,'Kelapa Dua Wetan',365,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 29 ,'Ciracas',183,'Kelapa Dua Wetan',366,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 29 ,'Ciracas',184,'Rambutan',367,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 29 ,'Ciracas',184,'Rambutan',368,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 29 ,'Ciracas',185,'Susukan',369,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 29 ,'Ciracas',185,'Susukan',370,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 30 ,'Duren Sawit',186,'Duren Sawit',371,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 30 ,'Duren Sawit',186,'Duren Sawit',372,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 30 ,'Duren Sawit',187,'Klender',373,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 30 ,'Duren Sawit',187,'Klender',374,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 30 ,'Duren Sawit',188,'Malaka Jaya',375,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 30 ,'Duren Sawit',188,'Malaka Jaya',376,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 30 ,'Duren Sawit',189,'Malaka Sari',377,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 30 ,'Duren Sawit',189,'Malaka Sari',378,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 30 ,'Duren Sawit',190,'Pondok Bambu',379,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 30 ,'Duren Sawit',190,'Pondok Bambu',380,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 30 ,'Duren Sawit',191,'Pondok Kelapa',381,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 30 ,'Duren Sawit',191,'Pondok Kelapa',382,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 30 ,'Duren Sawit',192,'Pondok Kopi',383,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 30 ,'Duren Sawit',192,'Pondok Kopi',384,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 31 ,'Jatinegara',193,'Bali Mester',385,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 31 ,'Jatinegara',193,'Bali Mester',386,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 31 ,'Jatinegara',194,'Bidara Cina',387,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 31 ,'Jatinegara',194,'Bidara Cina',388,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 31 ,'Jatinegara',195,'Cipinang Besar Selatan',389,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 31 ,'Jatinegara',195,'Cipinang Besar Selatan',390,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 31 ,'Jatinegara',196,'Cipinang Besar Utara',391,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 31 ,'Jatinegara',196,'Cipinang Besar Utara',392,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 31 ,'Jatinegara',197,'Cipinang Cempedak',393,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 31 ,'Jatinegara',197,'Cipinang Cempedak',394,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 31 ,'Jatinegara',198,'Cipinang Muara',395,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 31 ,'Jatinegara',198,'Cipinang Muara',396,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 31 ,'Jatinegara',199,'Kampung Melayu',397,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 31 ,'Jatinegara',199,'Kampung Melayu',398,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 31 ,'Jatinegara',200,'Rawa Bunga',399,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 31 ,'Jatinegara',200,'Rawa Bunga',400,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 32 ,'Kramat Jati',201,'Balekambang',401,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 32 ,'Kramat Jati',201,'Balekambang',402,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 32 ,'Kramat Jati',202,'Batu Ampar',403,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 32 ,'Kramat Jati',202,'Batu Ampar',404,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 32 ,'Kramat Jati',203,'Cawang',405,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 32 ,'Kramat Jati',203,'Cawang',406,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 32 ,'Kramat Jati',204,'Cililitan',407,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 32 ,'Kramat Jati',204,'Cililitan',408,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 32 ,'Kramat Jati',205,'Dukuh',409,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 32 ,'Kramat Jati',205,'Dukuh',410,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 32 ,'Kramat Jati',206,'Kampung Tengah',411,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 32 ,'Kramat Jati',206,'Kampung Tengah',412,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 32 ,'Kramat Jati',207,'Kramat Jati',413,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 32 ,'Kramat Jati',207,'Kramat Jati',414,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 33 ,'Makasar',208,'Cipinang Melayu',415,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 33 ,'Makasar',208,'Cipinang Melayu',416,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 33 ,'Makasar',209,'Halim Perdana Kusuma',417,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 33 ,'Makasar',209,'Halim Perdana Kusuma',418,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 33 ,'Makasar',210,'Kebon Pala',419,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 33 ,'Makasar',210,'Kebon Pala',420,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 33 ,'Makasar',211,'Makasar',421,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 33 ,'Makasar',211,'Makasar',422,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 33 ,'Makasar',212,'Pinang Ranti',423,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 33 ,'Makasar',212,'Pinang Ranti',424,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 34 ,'Matraman',213,'Kayu Manis',425,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 34 ,'Matraman',213,'Kayu Manis',426,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 34 ,'Matraman',214,'Kebon Manggis',427,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 34 ,'Matraman',214,'Kebon Manggis',428,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 34 ,'Matraman',215,'Pal Meriam',429,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 34 ,'Matraman',215,'Pal Meriam',430,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 34 ,'Matraman',216,'Pisangan Baru',431,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 34 ,'Matraman',216,'Pisangan Baru',432,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 34 ,'Matraman',217,'Utan Kayu Selatan',433,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 34 ,'Matraman',217,'Utan Kayu Selatan',434,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 34 ,'Matraman',218,'Utan Kayu Utara',435,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 34 ,'Matraman',218,'Utan Kayu Utara',436,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 35 ,'Pasar Rebo',219,'Baru',437,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 35 ,'Pasar Rebo',219,'Baru',438,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 35 ,'Pasar Rebo',220,'Cijantung',439,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 35 ,'Pasar Rebo',220,'Cijantung',440,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 35 ,'Pasar Rebo',221,'Gedong',441,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 35 ,'Pasar Rebo',221,'Gedong',442,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 35 ,'Pasar Rebo',222,'Kalisari',443,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 35 ,'Pasar Rebo',222,'Kalisari',444,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 35 ,'Pasar Rebo',223,'Pekayon',445,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 35 ,'Pasar Rebo',223,'Pekayon',446,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 36 ,'Pulo Gadung',224,'Cipinang',447,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 36 ,'Pulo Gadung',224,'Cipinang',448,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 36 ,'Pulo Gadung',225,'Jati',449,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 36 ,'Pulo Gadung',225,'Jati',450,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 36 ,'Pulo Gadung',226,'Jatinegara Kaum',451,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 36 ,'Pulo Gadung',226,'Jatinegara Kaum',452,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 36 ,'Pulo Gadung',227,'Kayu Putih',453,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 36 ,'Pulo Gadung',227,'Kayu Putih',454,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 36 ,'Pulo Gadung',228,'Pisangan Timur',455,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 36 ,'Pulo Gadung',228,'Pisangan Timur',456,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 36 ,'Pulo Gadung',229,'Pulo Gadung',457,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 36 ,'Pulo Gadung',229,'Pulo Gadung',458,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 36 ,'Pulo Gadung',230,'Rawamangun',459,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (4,'JAKARTA TIMUR', 36 ,'Pulo Gadung',230,'Rawamangun',460,'2')");
	}
	
	/**
	 * Seeds 62 rows for kotaID 5: kecamatan 37 to 42, kelurahan 231 to 261, two TPS each
	 * (tpsNama '1' and '2'), tpsID 461 to 522.
	 */
	public void insertKelurahanJAKUT() {
		
		// INSERT ROWS FOR JAKARTA UTARA AREA
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 37 ,'Cilincing',231,'Cilincing',461,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 37 ,'Cilincing',231,'Cilincing',462,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 37 ,'Cilincing',232,'Kalibaru',463,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 37 ,'Cilincing',232,'Kalibaru',464,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 37 ,'Cilincing',233,'Marunda',465,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 37 ,'Cilincing',233,'Marunda',466,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 37 ,'Cilincing',234,'Rorotan',467,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 37 ,'Cilincing',234,'Rorotan',468,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 37 ,'Cilincing',235,'Semper Barat',469,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 37 ,'Cilincing',235,'Semper Barat',470,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 37 ,'Cilincing',236,'Semper Timur',471,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 37 ,'Cilincing',236,'Semper Timur',472,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 37 ,'Cilincing',237,'Sukapura',473,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 37 ,'Cilincing',237,'Sukapura',474,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 38 ,'Kelapa Gading',238,'Kelapa Gading Barat',475,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 38 ,'Kelapa Gading',238,'Kelapa Gading Barat',476,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 38 ,'Kelapa Gading',239,'Kelapa Gading Timur',477,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 38 ,'Kelapa Gading',239,'Kelapa Gading Timur',478,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 38 ,'Kelapa Gading',240,'Pegangsaan Dua',479,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 38 ,'Kelapa Gading',240,'Pegangsaan Dua',480,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 39 ,'Koja',241,'Koja',481,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 39 ,'Koja',241,'Koja',482,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 39 ,'Koja',242,'Lagoa',483,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 39 ,'Koja',242,'Lagoa',484,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 39 ,'Koja',243,'Rawa Badak Selatan',485,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 39 ,'Koja',243,'Rawa Badak Selatan',486,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 39 ,'Koja',244,'Rawa Badak Utara',487,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 39 ,'Koja',244,'Rawa Badak Utara',488,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 39 ,'Koja',245,'Tugu Selatan',489,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 39 ,'Koja',245,'Tugu Selatan',490,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 39 ,'Koja',246,'Tugu Utara',491,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 39 ,'Koja',246,'Tugu Utara',492,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 40 ,'Pademangan',247,'Ancol',493,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 40 ,'Pademangan',247,'Ancol',494,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 40 ,'Pademangan',248,'Pademangan Barat',495,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 40 ,'Pademangan',248,'Pademangan Barat',496,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 40 ,'Pademangan',249,'Pademangan Timur',497,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 40 ,'Pademangan',249,'Pademangan Timur',498,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 41 ,'Penjaringan',250,'Kamal Muara',499,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 41 ,'Penjaringan',250,'Kamal Muara',500,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 41 ,'Penjaringan',251,'Kapuk Muara',501,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 41 ,'Penjaringan',251,'Kapuk Muara',502,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 41 ,'Penjaringan',252,'Pejagalan',503,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 41 ,'Penjaringan',252,'Pejagalan',504,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 41 ,'Penjaringan',253,'Penjaringan',505,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 41 ,'Penjaringan',253,'Penjaringan',506,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 41 ,'Penjaringan',254,'Pluit',507,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 41 ,'Penjaringan',254,'Pluit',508,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 42 ,'Tanjung Priok',255,'Kebon Bawang',509,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 42 ,'Tanjung Priok',255,'Kebon Bawang',510,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 42 ,'Tanjung Priok',256,'Papanggo',511,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 42 ,'Tanjung Priok',256,'Papanggo',512,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 42 ,'Tanjung Priok',257,'Sungai Bambu',513,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 42 ,'Tanjung Priok',257,'Sungai Bambu',514,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 42 ,'Tanjung Priok',258,'Sunter Agung',515,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 42 ,'Tanjung Priok',258,'Sunter Agung',516,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 42 ,'Tanjung Priok',259,'Sunter Jaya',517,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 42 ,'Tanjung Priok',259,'Sunter Jaya',518,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 42 ,'Tanjung Priok',260,'Tanjung Priok',519,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 42 ,'Tanjung Priok',260,'Tanjung Priok',520,'2')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 42 ,'Tanjung Priok',261,'Warakas',521,'1')");
		executeMySQL("insert into daftarkelurahan (kotaID, kotaNama,kecamatanID, kecamatanNama, kelurahanID, kelurahanNama, tpsID, tpsNama) values (5,'JAKARTA UTARA', 42 ,'Tanjung Priok',261,'Warakas',522,'2')");
	}
	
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

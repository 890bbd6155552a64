package com.fennero.dev.misc;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.fennero.adapter.TaskHome;
import com.fennero.adapter.TaskList;
import com.fennero.adapter.VideoUpdate;

import java.util.ArrayList;

/**
 * Local SQLite access for tasks, task users, tabulation data and videos. Every query method
 * swallows exceptions and returns its starting value (0, empty string or empty list), so a null db
 * or a failed query looks the same as an empty table.
 */
public class DatabaseHandler {
    SQLiteDatabase db;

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
}

/*
 * Wraps each backend endpoint in a static method that builds a form-style body of "key=value"
 * pairs joined by "&", posts it through one of the Utils helpers, parses the JSON reply with
 * org.json and copies it into a ValidateReturnModel, a StatistikTotal or a list of adapter items.
 * Every request method returns null when its helper returns null. A missing key or a body that is
 * not JSON raises JSONException to the caller. Most replies carry an integer "code": 0 fills the
 * success fields, and other values copy "description" into the model. task() also writes rows
 * through the DatabaseHandler singleton. getRealTPS() writes totals through LocalPreference using
 * the static context, so setContext must run before it.
 */
package com.fennero.network;

import android.content.Context;
import android.net.Uri;

import com.fennero.adapter.InstructionUpdate;
import com.fennero.adapter.RealQuickCount1;
import com.fennero.adapter.RealQuickCount2;
import com.fennero.adapter.RealQuickCount3;
import com.fennero.adapter.StatistikTotal;
import com.fennero.adapter.TPSItem;
import com.fennero.adapter.TPSSearchItem;
import com.fennero.adapter.ValidateReturnModel;
import com.fennero.adapter.VideoUpdate;
import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.marak.LocalPreference;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Network {

    /**
     * Holds the single shared instance. It is public and static, so it stays null until
     * getInstance() first runs unless a caller assigns it directly.
     */
    public static Network instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls. The
     * request methods are static and do not need it; it is only a handle for calling setContext.
     */
    public static Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    /**
     * Static, so one Context serves every caller. getRealTPS reads it only when the reply has an
     * empty "data" array, to write preferences; until setContext runs it is null.
     */
    public static Context context;

    public static String aa = "";

    /**
     * This is an instance method, but it writes the static field, so calling it on any Network
     * object sets the context that getRealTPS uses everywhere.
     */
    public void setContext(Context c) {
        context = c;
    }

    public static final String SERVER = System.getProperty("marak.server", "https://api.quickcount.example/") + "marak/";
    public static final String SERVER2 = "https://backup.quickcount.example/marak/";
    /**
     * Each endpoint constant below is SERVER followed by a script name, so all of them follow the
     * same property-derived base.
     */
    public static final String LOGIN = SERVER + "login2.php";
    public static final String REGISTRASI = SERVER + "register2.php";
    public static final String EDIT_PROFIL = SERVER + "edit_profile.php";
    public static final String CHECKIN = SERVER + "checkin.php";
    public static final String STATISTIK = SERVER + "statistic.php";
    public static final String TABULASI_SUARA = SERVER + "tabulasi_suara.php";
    public static final String TABULASI_SUARA_PERBAIKAN = SERVER + "ulang_suara.php";
    public static final String EDIT_PONSEL = SERVER + "edit_mobileno.php";
    public static final String VIDEO = SERVER + "video.php";
    public static final String TPS_KELURAHAN = SERVER + "tps_perkelurahan.php";
    public static final String STATISTIK_DETAIL = SERVER + "statistic_detail.php";
    public static final String APPEAL = SERVER + "appeal.php";
    public static final String RESET_PASSWORD = SERVER + "reset_password.php";
    public static final String SIGN_UP = SERVER + "signup.php";
    public static final String ASSIGN_TPS = SERVER + "get_assigned_tps.php";
    public static final String VALIDASI_TPS = SERVER + "validasi_tps.php";
    public static final String VERIFY_SAKSI = SERVER + "verify_saksi.php";
    public static final String RESEND_OTP = SERVER + "resend_otp.php";
    public static final String KIRIM_PERTANYAAN = SERVER + "submit_question.php";
    public static final String CHECK_TASK = SERVER + "check_tasks.php";
    public static final String TASK = SERVER + "tasks.php";
    public static final String INSTRUCTION = SERVER + "instruction.php";
    public static final String ASSIGN_TABULASI = SERVER + "get_assigned_tabulasi.php";
    public static final String VALIDASI_TABULASI = SERVER + "validasi_tabulasi.php";
    public static final String CEK_TABULASI = SERVER + "check_tabulasi.php";

    static DatabaseHandler dbHandler = new DatabaseHandler();

    /**
     * Social-login variant: it sends an empty password with socmed=1. It shares every parsing
     * branch with login_ValidateUserManual, so a change to the reply format must be made in both.
     */
    public static ValidateReturnModel login_ValidateUser(String Email, String Version, String PushID) throws JSONException,
            MalformedURLException {
        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        // Builds a body such as "email=E&version=V&platform=a&pushid=P&password=&socmed=1". The
        // values are appended exactly as given.
        strData = "email=" + Email;
        strData += "&version=" + Version;
        strData += "&platform=a";
        strData += "&pushid=" + PushID;
        strData += "&password=";
        strData += "&socmed=1";

        // A null reply leaves model null, and the method returns null without reading any JSON.
        strReturn = Utils.sendPostNew(LOGIN, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            // On code 0 every profile key from "saksi" to "alamat" must be present, and numeric
            // fields must parse as ints. If one is absent, getInt or getString throws
            // JSONException and no model is returned, even though the earlier setters already ran.
            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setSaksi(jObj.getInt("saksi"));
                model.setTPS(jObj.getInt("tps"));
                model.setKota(jObj.getString("kota"));
                model.setKecamatan(jObj.getString("kecamatan"));
                model.setKelurahan(jObj.getString("kelurahan"));
                model.setNama(jObj.getString("nama"));
                model.setNIK(jObj.getString("nik"));
                model.setNoHp(jObj.getString("mobile"));
                model.setProfilImage(jObj.getString("image"));
                model.setWA(jObj.getInt("whatsapp"));
                model.setKotaId(jObj.getInt("kotaid"));
                model.setKecamatanId(jObj.getInt("kecamatanid"));
                model.setKelurahanId(jObj.getInt("kelurahanid"));
                model.setAlamat(jObj.getString("alamat"));
            } else if (jObj.getInt("code") == -100) {
                model.setValidateResult(false);
                model.setMustUpdate(true);
                model.setValidateDesc(jObj.getString("description"));
            } else {
                model.setValidateResult(false);
                model.setMustUpdate(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Password login: the same request as the social variant except that the password is filled in
     * and socmed is 0. The reply is parsed identically, so one model type and one set of branches
     * cover both login paths.
     */
    public static ValidateReturnModel login_ValidateUserManual(String Email, String Version, String PushID,
                                                               String Password)
            throws JSONException,
            MalformedURLException {
        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "email=" + Email;
        strData += "&version=" + Version;
        strData += "&platform=a";
        strData += "&pushid=" + PushID;
        strData += "&password=" + Password;
        strData += "&socmed=0";

        strReturn = Utils.sendPostNew(LOGIN, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setSaksi(jObj.getInt("saksi"));
                model.setTPS(jObj.getInt("tps"));
                model.setKota(jObj.getString("kota"));
                model.setKecamatan(jObj.getString("kecamatan"));
                model.setKelurahan(jObj.getString("kelurahan"));
                model.setNama(jObj.getString("nama"));
                model.setNIK(jObj.getString("nik"));
                model.setNoHp(jObj.getString("mobile"));
                model.setProfilImage(jObj.getString("image"));
                model.setWA(jObj.getInt("whatsapp"));
                model.setKotaId(jObj.getInt("kotaid"));
                model.setKecamatanId(jObj.getInt("kecamatanid"));
                model.setKelurahanId(jObj.getInt("kelurahanid"));
                model.setAlamat(jObj.getString("alamat"));
            } else if (jObj.getInt("code") == -100) {
                model.setValidateResult(false);
                model.setMustUpdate(true);
                model.setValidateDesc(jObj.getString("description"));
            } else {
                model.setValidateResult(false);
                model.setMustUpdate(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Posts to SIGN_UP without a socmed field. Success reads nothing beyond the code, so the model
     * carries no description on code 0. Codes -100 and other failures follow the same pattern as
     * login.
     */
    public static ValidateReturnModel signup_email(String Email, String Version, String PushID, String Password)
            throws JSONException,
            MalformedURLException {
        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "email=" + Email;
        strData += "&version=" + Version;
        strData += "&platform=a";
        strData += "&pushid=" + PushID;
        strData += "&password=" + Password;

        strReturn = Utils.sendPostNew(SIGN_UP, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
            } else if (jObj.getInt("code") == -100) {
                model.setValidateResult(false);
                model.setMustUpdate(true);
                model.setValidateDesc(jObj.getString("description"));
            } else {
                model.setValidateResult(false);
                model.setMustUpdate(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Both branches read "description", so the server must send it on success as well as failure,
     * or JSONException is raised.
     */
    public static ValidateReturnModel forgetPassword(String Email) throws JSONException,
            MalformedURLException {
        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        // Only the email is sent; the reply decides the outcome through "code" alone.
        strData = "email=" + Email;

        strReturn = Utils.sendPostNew(RESET_PASSWORD, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setValidateDesc(jObj.getString("description"));
            } else {
                model.setValidateResult(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Sends email and the new mobile number. Any non-zero code is treated as failure, and the
     * server's description is returned for display.
     */
    public static ValidateReturnModel editNoHp(String Email, String Hp) throws JSONException,
            MalformedURLException {
        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "email=" + Email;
        strData += "&mobile=" + Hp;

        strReturn = Utils.sendPostNew(EDIT_PONSEL, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setValidateDesc(jObj.getString("description"));
            } else {
                model.setValidateResult(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Registration sends profile data and an encoded image through sendPost3New, the helper used
     * by every call here that uploads an image. The reply code is reduced to a small dataResult
     * number for the caller.
     */
    public static ValidateReturnModel register_user(String Nama, String Email, String nik, String noHp, int wa,
                                                    String PushID, String encodedImage, int tpsid)
            throws JSONException, MalformedURLException {

        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "email=" + Email;
        strData += "&nama=" + Nama;
        strData += "&nik=" + nik;
        strData += "&mobile=" + noHp;
        strData += "&whatsapp=" + wa;
        strData += "&pushid=" + PushID;
        strData += "&image=" + encodedImage;
        // 20000 means no TPS was chosen
        if (tpsid != 20000) {
            strData += "&tps=" + tpsid;
        }

        strReturn = Utils.sendPost3New(REGISTRASI, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            // On success the server echoes back the assigned location and profile data, which are
            // copied into the model together with the description.
            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setValidateDesc(jObj.getString("description"));
                model.setTPS(jObj.getInt("tps"));
                model.setNama(jObj.getString("nama"));
                model.setKecamatan(jObj.getString("kecamatan"));
                model.setKelurahan(jObj.getString("kelurahan"));
                model.setKota(jObj.getString("kota"));
                model.setKotaId(jObj.getInt("kotaid"));
                model.setKecamatanId(jObj.getInt("kecamatanid"));
                model.setKelurahanId(jObj.getInt("kelurahanid"));
                model.setProfilImage(jObj.getString("image"));
                model.setAlamat(jObj.getString("alamat"));
            } else if ((jObj.getInt("code") == -3) || (jObj.getInt("code") == -4) || (jObj.getInt("code") == -5)
                    || (jObj.getInt("code") == -6)) {
                model.setValidateResult(false);
                model.setDataResult(3);
                model.setValidateDesc(jObj.getString("description"));
            } else if ((jObj.getInt("code") == -9) || (jObj.getInt("code") == -10)) {
                model.setValidateResult(false);
                model.setDataResult(0);
                model.setValidateDesc(jObj.getString("description"));
            } else if (jObj.getInt("code") == -7) {
                model.setValidateResult(false);
                model.setDataResult(1);
                model.setValidateDesc(jObj.getString("description"));
            } else {
                model.setValidateResult(false);
                model.setDataResult(2);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Uploads a new encoded profile image through sendPost3New. On success the server's "image"
     * value replaces the model's profile image so the caller can show it.
     */
    public static ValidateReturnModel update_profil(String Email, String encodedImage) throws JSONException,
            MalformedURLException {

        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "email=" + Email;
        strData += "&image=" + encodedImage;

        strReturn = Utils.sendPost3New(EDIT_PROFIL, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setValidateDesc(jObj.getString("description"));
                model.setProfilImage(jObj.getString("image"));
            } else {
                model.setValidateResult(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Check-in sends an image with coordinates. The doubles are appended with Java's default
     * formatting, so -6.2 is sent as "lat=-6.2".
     */
    public static ValidateReturnModel ambilTPS(String Email, String encodedImage, double lat, double lng)
            throws JSONException, MalformedURLException {

        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "email=" + Email;
        strData += "&image=" + encodedImage;
        strData += "&lat=" + lat;
        strData += "&long=" + lng;

        strReturn = Utils.sendPost3New(CHECKIN, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setValidateDesc(jObj.getString("description"));
                // The server's "validate_time" is kept in taskTime; it is read only on success.
                model.setTaskTime(jObj.getString("validate_time"));
            } else {
                model.setValidateResult(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Sends a vote tally with a photo and location. The candidate counts arrive as strings and are
     * passed through unchanged, and the invalid-ballot count goes out under the key "void".
     */
    public static ValidateReturnModel ambilSuara(String Email, String encodedImage, double lat, double lng,
                                                 String paslon1, String paslon2, String paslon3, String tdksah, String version,
                                                 String pushid) throws JSONException, MalformedURLException {

        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "email=" + Email;
        strData += "&image=" + encodedImage;
        strData += "&lat=" + lat;
        strData += "&long=" + lng;
        strData += "&paslon1=" + paslon1;
        strData += "&paslon2=" + paslon2;
        strData += "&paslon3=" + paslon3;
        strData += "&void=" + tdksah;
        strData += "&version=" + version;
        strData += "&platform=a";
        strData += "&pushid=" + pushid;

        strReturn = Utils.sendPost3New(TABULASI_SUARA, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setValidateDesc(jObj.getString("description"));
                // On success the reply's "verify" value is stored in URLFile. The correction
                // variant below does not read it.
                model.setURLFile(jObj.getString("verify"));
            } else {
                model.setValidateResult(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Sends the same fields as ambilSuara but to the correction endpoint. Success reads only the
     * description, so URLFile stays unset here.
     */
    public static ValidateReturnModel ambilSuaraPerbaikan(String Email, String encodedImage, double lat, double lng,
                                                          String paslon1, String paslon2, String paslon3, String tdksah, String version,
                                                          String pushid)
            throws JSONException, MalformedURLException {

        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "email=" + Email;
        strData += "&image=" + encodedImage;
        strData += "&lat=" + lat;
        strData += "&long=" + lng;
        strData += "&paslon1=" + paslon1;
        strData += "&paslon2=" + paslon2;
        strData += "&paslon3=" + paslon3;
        strData += "&void=" + tdksah;
        strData += "&version=" + version;
        strData += "&platform=a";
        strData += "&pushid=" + pushid;

        strReturn = Utils.sendPost3New(TABULASI_SUARA_PERBAIKAN, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setValidateDesc(jObj.getString("description"));
            } else {
                model.setValidateResult(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Sends only the email to APPEAL. The outcome is the code plus the server's description.
     */
    public static ValidateReturnModel appealTask(String Email) throws JSONException,
            MalformedURLException {

        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "email=" + Email;

        strReturn = Utils.sendPost3New(APPEAL, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setValidateDesc(jObj.getString("description"));
            } else {
                model.setValidateResult(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Asks ASSIGN_TABULASI for a tally to check. On success the reply's "verify" value goes into
     * URLFile; on failure only the description is kept.
     */
    public static ValidateReturnModel suaraService(String Email) throws JSONException,
            MalformedURLException {

        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "email=" + Email;

        strReturn = Utils.sendPostNew(ASSIGN_TABULASI, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setValidateDesc(jObj.getString("description"));
                model.setURLFile(jObj.getString("verify"));
            } else {
                model.setValidateResult(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Reports the tally state in two levels: "code" must be 0, and then "status" picks the case.
     * Statuses 1, 2, 4 and 5 are copied into dataResult with validateResult true.
     */
    public static ValidateReturnModel cekTabulasiSuara(String Email) throws JSONException,
            MalformedURLException {

        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "email=" + Email;

        strReturn = Utils.sendPostNew(CEK_TABULASI, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                if (jObj.getInt("status") == 1) {
                    model.setValidateResult(true);
                    model.setValidateDesc(jObj.getString("description"));
                    model.setDataResult(1);
                } else if (jObj.getInt("status") == 2) {
                    model.setValidateResult(true);
                    model.setValidateDesc(jObj.getString("description"));
                    model.setDataResult(2);
                } else if (jObj.getInt("status") == 4) {
                    // Status 4 reads "verify" instead of "description", so only this case fills
                    // URLFile and leaves the description unset.
                    model.setValidateResult(true);
                    model.setURLFile(jObj.getString("verify"));
                    model.setDataResult(4);
                } else if (jObj.getInt("status") == 5) {
                    model.setValidateResult(true);
                    model.setDataResult(5);
                    model.setValidateDesc(jObj.getString("description"));
                } else {
                    model.setValidateResult(false);
                    model.setValidateDesc(jObj.getString("description"));
                }
            } else {
                model.setValidateResult(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Posts an empty body to a URL supplied by the caller, using sendPostJSonNew. There is no
     * "code" check: any non-null reply that parses is marked valid, provided it holds "id",
     * "image", the three candidate counts and "void".
     */
    public static ValidateReturnModel detailSuara(String url_data) throws JSONException,
            MalformedURLException {

        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "";

        strReturn = Utils.sendPostJSonNew(url_data, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            model.setValidateResult(true);
            model.setEsaksiID(jObj.getInt("id"));
            model.setProfilImage(jObj.getString("image"));
            model.setPaslon1(jObj.getInt("paslon1"));
            model.setPaslon2(jObj.getInt("paslon2"));
            model.setPaslon3(jObj.getInt("paslon3"));
            model.setTdkSah(jObj.getInt("void"));

        }

        return model;
    }

    /**
     * Sends the checker's decision for one tally: the record id plus integer status and reason
     * values, passed through as numbers. Only the reply's code and description are read back.
     */
    public static ValidateReturnModel validasiSuara(String Email, int id, int validate, int reason) throws JSONException,
            MalformedURLException {

        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "email=" + Email;
        strData += "&id=" + id;
        strData += "&status=" + validate;
        strData += "&reason=" + reason;

        strReturn = Utils.sendPostNew(VALIDASI_TABULASI, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setValidateDesc(jObj.getString("description"));
            } else {
                model.setValidateResult(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Same shape as suaraService but against ASSIGN_TPS: a successful reply yields a "verify"
     * value in URLFile.
     */
    public static ValidateReturnModel assignTPS(String Email) throws JSONException,
            MalformedURLException {

        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "email=" + Email;

        strReturn = Utils.sendPostNew(ASSIGN_TPS, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setValidateDesc(jObj.getString("description"));
                model.setURLFile(jObj.getString("verify"));
            } else {
                model.setValidateResult(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Fetches one check-in record from a caller-supplied URL with an empty body. As with
     * detailSuara, no code is checked. The coordinates come from "lat" and "long" as doubles and
     * are stored through setLat and setLgt.
     */
    public static ValidateReturnModel detailTPS(String url_data) throws JSONException,
            MalformedURLException {

        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "";

        strReturn = Utils.sendPostJSonNew(url_data, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            model.setValidateResult(true);
            model.setEsaksiID(jObj.getInt("id"));
            model.setProfilImage(jObj.getString("image"));
            model.setLat(jObj.getDouble("lat"));
            model.setLgt(jObj.getDouble("long"));

        }

        return model;
    }

    /**
     * Mirrors validasiSuara but posts to VALIDASI_TPS, so the same id, status and reason
     * conventions apply to check-ins.
     */
    public static ValidateReturnModel validasiTPS(String Email, int id, int validate, int reason) throws JSONException,
            MalformedURLException {

        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "email=" + Email;
        strData += "&id=" + id;
        strData += "&status=" + validate;
        strData += "&reason=" + reason;

        strReturn = Utils.sendPostNew(VALIDASI_TPS, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setValidateDesc(jObj.getString("description"));
            } else {
                model.setValidateResult(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Sends the email and the token the user entered to VERIFY_SAKSI. Success and failure differ
     * only in validateResult; both carry the description.
     */
    public static ValidateReturnModel activateProfil(String Email, String token) throws JSONException,
            MalformedURLException {

        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "email=" + Email;
        strData += "&token=" + token;

        strReturn = Utils.sendPostNew(VERIFY_SAKSI, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setValidateDesc(jObj.getString("description"));
            } else {
                model.setValidateResult(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Asks the server to send the one-time code again for this email. The reply is parsed like the
     * other simple code/description calls.
     */
    public static ValidateReturnModel resendOTP(String Email) throws JSONException,
            MalformedURLException {

        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "email=" + Email;

        strReturn = Utils.sendPostNew(RESEND_OTP, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setValidateDesc(jObj.getString("description"));
            } else {
                model.setValidateResult(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Submits a free-text question; the result is the usual code and description pair.
     */
    public static ValidateReturnModel kirim_pertanyaan(String Email, String question) throws JSONException,
            MalformedURLException {

        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "email=" + Email;
        // The question passes through Uri.encode. For example, "a&b" is sent as "a%26b" and stays
        // one field instead of starting a new one named "b".
        strData += "&question=" + Uri.encode(question);

        strReturn = Utils.sendPostNew(KIRIM_PERTANYAAN, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setValidateDesc(jObj.getString("description"));
            } else {
                model.setValidateResult(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * The body starts from an empty string and every field is added with "&", so it reads
     * "&task=T&date=D&version=V&platform=a&email=E&pushid=P".
     */
    public static ValidateReturnModel cekTask(String Task, String Date, String version, String email, String pushid)
            throws JSONException,
            MalformedURLException {

        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "";
        strData += "&task=" + Task;
        strData += "&date=" + Date;
        strData += "&version=" + version;
        strData += "&platform=" + "a";
        strData += "&email=" + email;
        strData += "&pushid=" + pushid;

        strReturn = Utils.sendPostNew(CHECK_TASK, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setValidateDesc(jObj.getString("description"));
            } else {
                model.setValidateResult(false);
                model.setValidateDesc(jObj.getString("description"));
            }
        }

        return model;
    }

    /**
     * Fetches the current task and its schedule and stores them locally before returning. The
     * model itself only gets the "hari_h" flag and the task name.
     */
    public static ValidateReturnModel task(String version, String email, String pushid)
            throws JSONException,
            MalformedURLException {

        String strReturn;
        String strData;
        ValidateReturnModel model = null;

        strData = "";
        strData += "&version=" + version;
        strData += "&platform=" + "a";
        strData += "&email=" + email;
        strData += "&pushid=" + pushid;

        strReturn = Utils.sendPostNew(TASK, strData);
        if (strReturn != null) {
            model = new ValidateReturnModel();
            JSONObject jObj = new JSONObject(strReturn);

            // The database is opened once, before the code is inspected, and closed after
            // whichever branch runs. Failure codes therefore still open and close it.
            DatabaseHandler.getInstance().openDatabase();

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setPilkada(jObj.getInt("hari_h"));
                model.setTaskName(jObj.getString("task"));
                // Writes the task header first, with its date, TPS totals and the three candidate
                // counts, and then the menu rows.
                DatabaseHandler.getInstance().insertTask(jObj.getString("task"), jObj.getString("task_date"),
                        jObj.getInt("total_masuk"), jObj.getInt("total_tps"), jObj.getInt("paslon1"),
                        jObj.getInt("paslon2"), jObj.getInt("paslon3"));

                // Each "menu" element must carry "no", "name", "start" and "end". An empty array
                // writes the header only.
                JSONArray jArray = jObj.getJSONArray("menu");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject oneObject = jArray.getJSONObject(i);

                    DatabaseHandler.getInstance().insertTaskList(oneObject.getInt("no"), oneObject.getString("name"),
                            oneObject.getString("start"), oneObject.getString("end"));
                }
            } else if (jObj.getInt("code") == -100) {
                model.setValidateResult(false);
                model.setMustUpdate(true);
                model.setValidateDesc(jObj.getString("description"));
            } else {
                model.setValidateResult(false);
                model.setMustUpdate(false);
                model.setValidateDesc(jObj.getString("description"));
            }

            DatabaseHandler.getInstance().closeDatabase();
        }

        return model;
    }

    /**
     * Posts an empty body. Only a code of 0 reads "needed" and "registered"; every other code just
     * marks the result false and reads no description.
     */
    public static StatistikTotal statistikTotal() throws JSONException,
            MalformedURLException {

        String strReturn;
        String strData;
        StatistikTotal model = null;

        strData = "";

        strReturn = Utils.sendPostNew(STATISTIK, strData);
        if (strReturn != null) {
            model = new StatistikTotal();
            JSONObject jObj = new JSONObject(strReturn);

            if (jObj.getInt("code") == 0) {
                model.setValidateResult(true);
                model.setNeeded(jObj.getInt("needed"));
                model.setRegistered(jObj.getInt("registered"));
            } else if (jObj.getInt("code") != 0) {
                model.setValidateResult(false);
            }
        }

        return model;
    }

    /**
     * Does not check any "code". It reads the "data" array directly, so the reply must contain it.
     * An empty array yields an empty list, which is distinct from the null returned when no reply
     * came back.
     */
    public static List<VideoUpdate> getVideo() throws JSONException,
            MalformedURLException {

        String _image;
        String _video;
        List<VideoUpdate> adv = new ArrayList<VideoUpdate>();
        String strData;
        String strReturn;

        strData = "";

        strReturn = Utils.sendPostNew(VIDEO, strData);
        if (strReturn != null) {

            JSONObject jObj = new JSONObject(strReturn);
            JSONArray jArray = jObj.getJSONArray("data");
            for (int i = 0; i < jArray.length(); i++) {

                JSONObject oneObject = jArray.getJSONObject(i);

                // Each entry must hold both "image" and "video" strings; one VideoUpdate is built
                // per entry, in array order.
                _image = oneObject.getString("image");
                _video = oneObject.getString("video");

                adv.add(new VideoUpdate(_image, _video));

            }

            return adv;
        } else
            return null;
    }

    /**
     * Sends the instruction type with version, platform, email and push id. It reads "data" the
     * same way getVideo does, and each entry needs "image" and "image2".
     */
    public static List<InstructionUpdate> getInstruction(String tipe, String version,
                                                         String email, String pushid)
            throws JSONException,
            MalformedURLException {

        String _image;
        String _image2;
        List<InstructionUpdate> adv = new ArrayList<InstructionUpdate>();
        String strData;
        String strReturn;

        strData = "tipe=" + tipe;
        strData += "&version=" + version;
        strData += "&platform=" + "a";
        strData += "&email=" + email;
        strData += "&pushid=" + pushid;

        strReturn = Utils.sendPostNew(INSTRUCTION, strData);
        if (strReturn != null) {

            JSONObject jObj = new JSONObject(strReturn);
            JSONArray jArray = jObj.getJSONArray("data");
            for (int i = 0; i < jArray.length(); i++) {

                JSONObject oneObject = jArray.getJSONObject(i);

                _image = oneObject.getString("image");
                _image2 = oneObject.getString("image2");

                adv.add(new InstructionUpdate(_image, _image2));

            }

            return adv;
        } else
            return null;
    }

    /**
     * Posts the area id to STATISTIK_DETAIL. Each "data" entry becomes a TPSItem built from its
     * integer "tps", "saksi" and "status" values, in array order.
     */
    public static ArrayList<TPSItem> getTPS(int kelID) throws JSONException,
            MalformedURLException {
        String strReturn;
        String strData;
        ArrayList<TPSItem> items = new ArrayList<TPSItem>();

        strData = "kelurahanid=" + kelID;

        strReturn = Utils.sendPostNew(STATISTIK_DETAIL, strData);
        if (strReturn != null) {
            // Get json array
            JSONObject jObj = new JSONObject(strReturn);
            JSONArray jArray = jObj.getJSONArray("data");
            for (int i = 0; i < jArray.length(); i++) {

                // Create json object for each data item

                JSONObject oneObject = jArray.getJSONObject(i);

                // Create custom item and add it to the collection

                items.add(new TPSItem(oneObject.getInt("tps"), oneObject.getInt("saksi"), oneObject.getInt("status")));

            }

            return items;
        } else
            return null;
    }

    /**
     * Lists the selectable TPS entries for one area as id/name pairs from TPS_KELURAHAN. An empty
     * "data" array gives an empty list.
     */
    public static ArrayList<TPSSearchItem> getTPSDetail(int kelurahanid)
            throws JSONException, MalformedURLException {
        String strReturn;
        String strData;

        ArrayList<TPSSearchItem> items = new ArrayList<TPSSearchItem>();

        strData = "kelurahanid=" + kelurahanid;

        strReturn = Utils.sendPostNew(TPS_KELURAHAN, strData);
        if (strReturn != null) {
            // Get json array
            JSONObject jObj = new JSONObject(strReturn);
            JSONArray jArray = jObj.getJSONArray("data");
            for (int i = 0; i < jArray.length(); i++) {

                // Create json object for each data item

                JSONObject oneObject = jArray.getJSONObject(i);

                // Create custom item and add it to the collection

                items.add(new TPSSearchItem(oneObject.getInt("id"), oneObject.getString("nama")));

            }

            return items;
        } else
            return null;
    }

    /**
     * The reply holds overall totals at the top level and one row per sub-area in "data".
     */
    public static ArrayList<RealQuickCount1> getRealAll(String url_data) throws JSONException,
            MalformedURLException {
        String strReturn;
        String strData;

        ArrayList<RealQuickCount1> items = new ArrayList<RealQuickCount1>();

        strData = "";

        strReturn = Utils.sendPostJSonNew(url_data, strData);
        if (strReturn != null) {
            // Get json array
            JSONObject jObj = new JSONObject(strReturn);

            // The five totals are read once and copied into every item, next to that row's own
            // figures. For example, a top-level paslon1 of 120 with two rows gives two items that
            // both carry 120.
            int paslon1Total = jObj.getInt("paslon1");
            int paslon2Total = jObj.getInt("paslon2");
            int paslon3Total = jObj.getInt("paslon3");
            int masukTPSTotal = jObj.getInt("tps_masuk");
            int totalTPSTotal = jObj.getInt("tps_total");

            JSONArray jArray = jObj.getJSONArray("data");
            for (int i = 0; i < jArray.length(); i++) {

                // Create json object for each data item

                JSONObject oneObject = jArray.getJSONObject(i);

                // Create custom item and add it to the collection

                items.add(new RealQuickCount1(paslon1Total, paslon2Total, paslon3Total,
                        masukTPSTotal, totalTPSTotal, oneObject.getInt("id"), oneObject.getString("nama"),
                        oneObject.getInt("paslon1"), oneObject.getInt("paslon2"), oneObject.getInt("paslon3"),
                        oneObject.getInt("tps_masuk"), oneObject.getInt("tps_total")));

            }

            return items;
        } else
            return null;
    }

    /**
     * Same layout as getRealAll, but each row's tps_masuk and tps_total are not read. The items
     * carry only the overall TPS figures.
     */
    public static ArrayList<RealQuickCount2> getRealKelurahan(String url_data) throws JSONException,
            MalformedURLException {
        String strReturn;
        String strData;

        ArrayList<RealQuickCount2> items = new ArrayList<RealQuickCount2>();

        strData = "";

        strReturn = Utils.sendPostJSonNew(url_data, strData);
        if (strReturn != null) {
            // Get json array
            JSONObject jObj = new JSONObject(strReturn);

            int paslon1Total = jObj.getInt("paslon1");
            int paslon2Total = jObj.getInt("paslon2");
            int paslon3Total = jObj.getInt("paslon3");
            int masukTPSTotal = jObj.getInt("tps_masuk");
            int totalTPSTotal = jObj.getInt("tps_total");

            JSONArray jArray = jObj.getJSONArray("data");
            for (int i = 0; i < jArray.length(); i++) {

                // Create json object for each data item

                JSONObject oneObject = jArray.getJSONObject(i);

                // Create custom item and add it to the collection

                items.add(new RealQuickCount2(paslon1Total, paslon2Total, paslon3Total,
                        masukTPSTotal, totalTPSTotal, oneObject.getInt("id"), oneObject.getString("nama"),
                        oneObject.getInt("paslon1"), oneObject.getInt("paslon2"), oneObject.getInt("paslon3")));

            }

            return items;
        } else
            return null;
    }

    /**
     * Per-TPS breakdown: the reply holds candidate totals and "jumlah_saksi" at the top level, and
     * one entry per submitted tally in "data".
     */
    public static ArrayList<RealQuickCount3> getRealTPS(String url_data) throws JSONException,
            MalformedURLException {
        String strReturn;
        String strData;

        ArrayList<RealQuickCount3> items = new ArrayList<RealQuickCount3>();

        strData = "";

        strReturn = Utils.sendPostJSonNew(url_data, strData);
        if (strReturn != null) {
            // Get json array
            JSONObject jObj = new JSONObject(strReturn);

            int paslon1Total = jObj.getInt("paslon1");
            int paslon2Total = jObj.getInt("paslon2");
            int paslon3Total = jObj.getInt("paslon3");
            int jumlahSaksi = jObj.getInt("jumlah_saksi");

            JSONArray jArray = jObj.getJSONArray("data");
            // In this case the returned list is empty, not null, so the totals reach callers only
            // through LocalPreference, and the static context must already be set. A non-empty
            // array writes no preferences.
            if (jArray.length() == 0) {
                // No entries: keep the totals in the local preferences instead
                LocalPreference.setSuaraTPSPaslon1(context, paslon1Total);
                LocalPreference.setSuaraTPSPaslon2(context, paslon2Total);
                LocalPreference.setSuaraTPSPaslon3(context, paslon3Total);
                LocalPreference.setTotalTPSEsaksi(context, jumlahSaksi);
            } else {
                // Each entry needs "nama", "profile", "tabulasi", the three candidate counts,
                // "total" and "verified"; the four top-level values are copied into every item.
                for (int i = 0; i < jArray.length(); i++) {

                    // Create json object for each data item

                    JSONObject oneObject = jArray.getJSONObject(i);

                    // Create custom item and add it to the collection

                    items.add(new RealQuickCount3(paslon1Total, paslon2Total, paslon3Total, jumlahSaksi,
                            oneObject.getString("nama"), oneObject.getString("profile"), oneObject.getString("tabulasi"),
                            oneObject.getInt("paslon1"), oneObject.getInt("paslon2"), oneObject.getInt("paslon3"),
                            oneObject.getInt("total"), oneObject.getInt("verified")));

                }

            }
        } else
            items = null;

        // The one exit point returns the filled list, an empty list when "data" was empty, or null
        // when the helper returned nothing.
        return items;
    }

}

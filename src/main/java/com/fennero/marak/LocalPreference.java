/*
 * Keeps small pieces of app state as key-value pairs in three private SharedPreferences files:
 * "marak" for sign-in details, tokens, ids, the suaraTPSPaslon and TPS counters and the online
 * flag; "memberfullname" for UTM, saksi counters, push id, task name and last version; and
 * "locale" for install, coordinates, locale, manual email, the validation URL and the push
 * message. Every method is static and opens its file on each call, so the files themselves are the
 * only shared state. Setters write their keys and commit; getters read with a default, mostly an
 * empty string or 0. removePreference and clearData touch only "marak".
 */
package com.fennero.marak;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class LocalPreference {
	/**
	 * The same string also appears as a literal in most methods, so changing it here alone would
	 * separate removePreference and clearData from the keys those methods write.
	 */
	private static final String PREFS_NAME = "marak";
	/**
	 * Despite the name, this is a file name, not a key: it holds UTM_SOURCE, saksiButuh,
	 * saksiDaftar, the push registration id, TASK_NAME and LAST_VER.
	 */
	private static final String PREF_MEMBER_NAME = "memberfullname";
	/**
	 * Also a file name; it equals the literal "locale" used by setInstall and the EmailManual
	 * pair, so those keys share one file with the coordinates, LOCALE and MessageFromPush.
	 */
	private static final String PREF_LOCALE = "locale";

	// Opens a file literally named "PREFS_NAME", not the PREFS_NAME constant.
	public static SharedPreferences get(Context context) {
		// No setter in this class writes to this file.
		return context.getSharedPreferences("PREFS_NAME",
				Context.MODE_PRIVATE);
	}
	
	// Opens a file literally named "PREF_LOCALE", not the PREF_LOCALE constant.
	public static SharedPreferences getLocale(Context context) {
		// No setter in this class writes to this file either; keys such as LOCALE go to "locale"
		// instead.
		return context.getSharedPreferences("PREF_LOCALE",
				Context.MODE_PRIVATE);
	}
	
	/**
	 * Writes "install" into the "locale" file; because getInstall reports 1 for a missing key, a
	 * stored 1 cannot be told apart from never having called this.
	 */
	public static void setInstall(Context context, int saksiButuh) {
		SharedPreferences pref = context.getSharedPreferences("locale",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putInt("install", saksiButuh);

		// commit blocks until the write reaches disk and returns a success flag, which every
		// setter in this class discards.
		editor.commit();
	}
	
	public static int getInstall(Context context) {
		SharedPreferences pref = context.getSharedPreferences("locale",
				Context.MODE_PRIVATE);
		int val;

		// Returns 1 when the key was never written, so a fresh install seeds the region table once.
		val = pref.getInt("install", 1);

		return val;
	}
	
	/**
	 * Both values go into "marak" in a single commit; clearData wipes them together, while
	 * removePreference("USER") or removePreference("PASSWORD") drops either one alone.
	 */
	public static void setUserLoginInfo(Context context, String strUser,
			String strPassword) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("USER", strUser);
		editor.putString("PASSWORD", strPassword);

		editor.commit();
	}

	public static String getUserName(Context context) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		String user;

		// An empty string comes back both when nothing was saved and when an empty name was saved.
		user = pref.getString("USER", "");

		return user;
	}

	public static String getPassword(Context context) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		String password;

		password = pref.getString("PASSWORD", "");

		return password;
	}
	
	/**
	 * Kept in "memberfullname", so clearData, which empties only "marak", leaves it in place.
	 */
	public static void setUtmSource (Context context, String utm) {
		SharedPreferences pref = context.getSharedPreferences(
				PREF_MEMBER_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("UTM_SOURCE", utm);

		editor.commit();
	}
	
	public static String getUtmSource (Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				PREF_MEMBER_NAME, Context.MODE_PRIVATE);
		String utm;

		utm = pref.getString("UTM_SOURCE", "");

		return utm;
	}

	/**
	 * The token sits in "marak" next to the login pair, so clearData removes it along with them.
	 */
	public static void setToken(Context context, String strToken) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("token", strToken);

		editor.commit();
	}

	public static String getToken(Context context) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		String token;

		token = pref.getString("token", "");

		return token;
	}

	public static void setUserID(Context context, String strUserID) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("USER_ID", strUserID);

		editor.commit();
	}

	public static String getUserID(Context context) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		String userid;

		userid = pref.getString("USER_ID", "");

		return userid;
	}

	public static void setFbID(Context context, String strFbID) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("FB_ID", strFbID);

		editor.commit();
	}

	public static String getFbID(Context context) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		String fbid;

		fbid = pref.getString("FB_ID", "");

		return fbid;
	}
	
	public static void setEmail(Context context, String strEmail) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("Email", strEmail);

		editor.commit();
	}

	public static String getEmail(Context context) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		String email;

		email = pref.getString("Email", "");

		return email;
	}
	
	/**
	 * Unlike setEmail, this writes the EmailManual key into "locale", so the two email values are
	 * independent and clearData erases only the one from setEmail.
	 */
	public static void setEmailManual(Context context, String strEmail) {
		SharedPreferences pref = context.getSharedPreferences("locale",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("EmailManual", strEmail);

		editor.commit();
	}

	public static String getEmailManual(Context context) {
		SharedPreferences pref = context.getSharedPreferences("locale",
				Context.MODE_PRIVATE);
		String email;

		email = pref.getString("EmailManual", "");

		return email;
	}

	public static void setPilkada(Context context, int pilkada) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putInt("pilkada", pilkada);

		editor.commit();
	}

	public static int getPilkada(Context context) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		int pilkada;

		// 0 is returned both for an unset key and for a stored 0.
		pilkada = pref.getInt("pilkada", 0);

		return pilkada;
	}
	
	/**
	 * Writes the int to the tpsmanual key, separate from the pilkada key that setPilkada uses.
	 */
	public static void setIsiTPSManual(Context context, int pilkada) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putInt("tpsmanual", pilkada);

		editor.commit();
	}

	public static int getIsiTPSManual(Context context) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		int manual;

		manual = pref.getInt("tpsmanual", 0);

		return manual;
	}
	
	/**
	 * Same pattern for the fromsearch key; getFromSearch yields 0 until a value is written.
	 */
	public static void setFromSearch(Context context, int pilkada) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putInt("fromsearch", pilkada);

		editor.commit();
	}

	public static int getFromSearch(Context context) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		int search;

		search = pref.getInt("fromsearch", 0);

		return search;
	}

	public static void setGoogleID(Context context, String strGoogleID) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("GOOGLE_ID", strGoogleID);

		editor.commit();
	}

	public static String getGoogleID(Context context) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		String googleid;

		googleid = pref.getString("GOOGLE_ID", "");

		return googleid;
	}

	public static void setSigninType(Context context, String strSigninType) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("SIGNIN_TYPE", strSigninType);

		editor.commit();
	}

	public static String getSigninType(Context context) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		String signintype;

		signintype = pref.getString("SIGNIN_TYPE", "");

		return signintype;
	}
	
	/**
	 * Token and expiry are written by separate setters with separate commits, so one can change
	 * while the other keeps its earlier value.
	 */
	public static void setFbAccessToken(Context context, String strAccessToken) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("ACCESS_TOKEN", strAccessToken);

		editor.commit();
	}
	
	public static String getFbAccessToken(Context context) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		String token;

		token = pref.getString("ACCESS_TOKEN", "");

		return token;
	}
	
	public static void setFbAccessExpire(Context context, long strAccessExp) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putLong("ACCESS_EXPIRE", strAccessExp);

		editor.commit();
	}
	
	public static long getFbAccessExpire(Context context) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		long token;

		// Returns 0 when no expiry was stored; nothing here converts units, so the value comes
		// back exactly as it was passed to setFbAccessExpire.
		token = pref.getLong("ACCESS_EXPIRE", 0);

		return token;
	}
	
	/**
	 * Lives in "memberfullname" together with saksiDaftar; both read back as 0 until set.
	 */
	public static void setSaksiButuh(Context context, int saksiButuh) {
		SharedPreferences pref = context.getSharedPreferences(
				PREF_MEMBER_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putInt("saksiButuh", saksiButuh);

		editor.commit();
	}
	
	public static int getSaksiButuh(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				PREF_MEMBER_NAME, Context.MODE_PRIVATE);
		int val;

		val = pref.getInt("saksiButuh", 0);

		return val;
	}
	
	/**
	 * The argument, though named saksiButuh, goes to the saksiDaftar key, so the two counters stay
	 * separate.
	 */
	public static void setSaksiDaftar(Context context, int saksiButuh) {
		SharedPreferences pref = context.getSharedPreferences(
				PREF_MEMBER_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putInt("saksiDaftar", saksiButuh);

		editor.commit();
	}
	
	public static int getSaksiDaftar(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				PREF_MEMBER_NAME, Context.MODE_PRIVATE);
		int val;

		val = pref.getInt("saksiDaftar", 0);

		return val;
	}
	
	/**
	 * The three suaraTPSPaslon counters and totalTPSEsaksi are plain ints in "marak", each 0 until
	 * written; nothing here links them, and each setter changes only its own key.
	 */
	public static int getSuaraTPSPaslon1(Context context) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		int suara;

		suara = pref.getInt("suaraTPSPaslon1", 0);

		return suara;
	}

	public static void setSuaraTPSPaslon1(Context context, int suaraTPSPaslon1) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putInt("suaraTPSPaslon1", suaraTPSPaslon1);

		editor.commit();
	}
	
	public static int getSuaraTPSPaslon2(Context context) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		int suara;

		suara = pref.getInt("suaraTPSPaslon2", 0);

		return suara;
	}

	public static void setSuaraTPSPaslon2(Context context, int suaraTPSPaslon2) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putInt("suaraTPSPaslon2", suaraTPSPaslon2);

		editor.commit();
	}
	
	public static int getSuaraTPSPaslon3(Context context) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		int suara;

		suara = pref.getInt("suaraTPSPaslon3", 0);

		return suara;
	}

	public static void setSuaraTPSPaslon3(Context context, int suaraTPSPaslon3) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putInt("suaraTPSPaslon3", suaraTPSPaslon3);

		editor.commit();
	}
	
	public static int getTotalTPSEsaksi(Context context) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		int total;

		total = pref.getInt("totalTPSEsaksi", 0);

		return total;
	}

	public static void setTotalTPSEsaksi(Context context, int total) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putInt("totalTPSEsaksi", total);

		editor.commit();
	}
	
	/**
	 * putBoolean takes a primitive, so passing a null Boolean throws NullPointerException during
	 * unboxing, before anything is written.
	 */
	public static void setIsOnline(Context context, Boolean isOnline) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putBoolean("IS_ONLINE", isOnline);

		editor.commit();
	}

	public static Boolean isOnline(Context context) {
		SharedPreferences pref = context.getSharedPreferences("marak",
				Context.MODE_PRIVATE);
		Boolean status;

		// Defaults to true, so the state reads as online until setIsOnline(false) has been
		// committed or after clearData; the result is never null.
		status = pref.getBoolean("IS_ONLINE", true);
		return status;
	}
	
	/**
	 * Latitude and longitude are stored as strings by two setters with separate commits; nothing
	 * here parses or checks them, and getLat and getLng return an empty string until they are set.
	 */
	public static void setLat(Context c, String lat) {
		SharedPreferences pref = c.getSharedPreferences(PREF_LOCALE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("Latitude", lat);

		editor.commit();
	}

	public static void setLng(Context c, String lng) {
		SharedPreferences pref = c.getSharedPreferences(PREF_LOCALE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("Longitude", lng);

		editor.commit();
	}

	public static String getLat(Context c) {
		SharedPreferences pref = c.getSharedPreferences(PREF_LOCALE,
				Context.MODE_PRIVATE);

		return pref.getString("Latitude", "");
	}

	public static String getLng(Context c) {
		SharedPreferences pref = c.getSharedPreferences(PREF_LOCALE,
				Context.MODE_PRIVATE);

		return pref.getString("Longitude", "");
	}
	
	/**
	 * Stored in "locale", so it survives clearData.
	 */
	public static void setURLValidasiSuara(Context c, String url) {
		SharedPreferences pref = c.getSharedPreferences(PREF_LOCALE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("URLValidasiSuara", url);

		editor.commit();
	}
	
	public static String getURLValidasiSuara(Context c) {
		SharedPreferences pref = c.getSharedPreferences(PREF_LOCALE,
				Context.MODE_PRIVATE);
		return pref.getString("URLValidasiSuara", "");
	}
	
	/**
	 * This key lives in "locale", not in the file that getLocale returns, so read it through
	 * getSelectedLocal.
	 */
	public static void setSelectedLocal(Context c, String locale) {
		SharedPreferences pref = c.getSharedPreferences(PREF_LOCALE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("LOCALE", locale);

		editor.commit();
	}

	public static String getSelectedLocal(Context c) {
		SharedPreferences pref = c.getSharedPreferences(PREF_LOCALE,
				Context.MODE_PRIVATE);

		return pref.getString("LOCALE", "");
	}
	
	public static String getPushNotificatonRegistrationId(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_MEMBER_NAME, Context.MODE_PRIVATE);
        // Empty until setPushNotificationRegistrationId has stored a value in "memberfullname".
        return pref.getString("PUSH_NOTIFICATION_REGISTRATION_ID", "");
    }

    public static void setPushNotificationRegistrationId(Context context, String pushNotificationRegistrationId) {
        SharedPreferences pref = context.getSharedPreferences(PREF_MEMBER_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putString("PUSH_NOTIFICATION_REGISTRATION_ID", pushNotificationRegistrationId);
        editor.commit();
    }

    
    /**
     * Kept in "locale", so it persists through clearData until it is overwritten.
     */
    public static void setMessageFromPush(Context c, String msg) {
		SharedPreferences pref = c.getSharedPreferences(PREF_LOCALE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("MessageFromPush", msg);

		editor.commit();
	}

	public static String getMessageFromPush(Context c) {
		SharedPreferences pref = c.getSharedPreferences(PREF_LOCALE,
				Context.MODE_PRIVATE);

		return pref.getString("MessageFromPush", "");
	}
	
	/**
	 * Stored in "memberfullname"; getTaskName returns an empty string until the first write.
	 */
	public static void setTaskName(Context c, String t) {
		SharedPreferences pref = c.getSharedPreferences(PREF_MEMBER_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("TASK_NAME", t);
		editor.commit();
	}

	public static String getTaskName(Context c) {
		SharedPreferences pref = c.getSharedPreferences(PREF_MEMBER_NAME,
				Context.MODE_PRIVATE);

		return pref.getString("TASK_NAME", "");
	}
	
	public static void setLastVersion(Context c, String ver) {
		SharedPreferences pref = c.getSharedPreferences(PREF_MEMBER_NAME,
				Context.MODE_PRIVATE);
		// Logs the version at debug level before writing it under LAST_VER.
		Log.d("berhasil saveversion", ver);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("LAST_VER", ver);
		editor.commit();
	}

	public static String getLastVersion(Context c) {
		SharedPreferences pref = c.getSharedPreferences(PREF_MEMBER_NAME,
				Context.MODE_PRIVATE);

		return pref.getString("LAST_VER", "");
	}

	/**
	 * Removes the key from "marak" only; keys stored in "locale" or "memberfullname", such as
	 * UTM_SOURCE or LOCALE, cannot be removed through this method, and a missing key is a no-op.
	 */
	public static void removePreference(Context c, String key) {
		SharedPreferences pref = c.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.remove(key);
		editor.commit();
	}

	/**
	 * Empties "marak" in one commit: the login pair, token, ids, counters and IS_ONLINE go, after
	 * which isOnline reads true and the int getters read 0; values in "locale" and
	 * "memberfullname" remain.
	 */
	public static void clearData(Context c) {
		SharedPreferences pref = c.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);

		pref.edit().clear().commit();
	}

}

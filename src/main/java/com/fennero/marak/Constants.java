/*
 * Holds app-wide string constants: the preferences file name, a fixed merchant id, and key names
 * for the UTM source and push notification data.
 */
package com.fennero.marak;

public class Constants {
	
	public static final String PREFS_NAME = "marak";
	public static final String MERCHANT_ID_FROM_PUSH = "28";
	
	public static final String UTM_SOURCE = "UTM_SOURCE";
	
	//PUSH
	public static final String PUSH_NOTIFICATION_REGISTRATION_ID = "PUSH_NOTIFICATION_REGISTRATION_ID";
	public static final String PUSH_MESSAGE = "PUSH MESSAGE";
}

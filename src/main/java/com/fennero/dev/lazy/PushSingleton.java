/*
 * Holds a merchant id, an int type and a string flag type in one lazily created shared instance,
 * starting as empty, -1 and "-1".
 */
package com.fennero.dev.lazy;

public class PushSingleton {
	private static PushSingleton pushInstance = null;
	private boolean needRefresh = false;
	private String merchantid = "";
	private int type = -1;
	private String flagtype = "-1";

	public String getMerchantID() {
		return merchantid;
	}

	public void setMerchantID(String id) {
		this.merchantid = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * The first call creates the instance and later calls return that same one, so values set
	 * through it last for the process.
	 */
	public static PushSingleton getPushInstance() {
		if (pushInstance == null) {
			pushInstance = new PushSingleton();
		}
		return pushInstance;
	}
	
	public String getFlagType(){
		return flagtype;
	}
	
	public void setFlagType(String flagtype){
		this.flagtype = flagtype;
	}
}

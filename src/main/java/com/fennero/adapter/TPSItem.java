/*
 * Holds one row's values as plain ints: a TPS number, a saksi count and a status code, each zero
 * when built with the no-argument constructor.
 */
package com.fennero.adapter;

public class TPSItem {
	protected int tps;
	protected int status;
	protected int saksi;
	
	public TPSItem(){
		
	}
	
	/**
	 * Arguments run tps, saksi, status, not the field order, so saksi must be passed second.
	 */
	public TPSItem(int tps, int saksi, int status){
		this.tps = tps;
		this.saksi = saksi;
		this.status = status;
	}

	public int getTPS() {
		return this.tps;
	}
	
	public void setTPS(int tps) {
		this.tps = tps;
	}
	
	public int getSaksi() {
		return this.saksi;
	}
	
	public void setSaksi(int saksi) {
		this.saksi = saksi;
	}
	
	public int getStatus() {
		return this.status;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
}

/*
 * Pairs an int tpsID with a String tpsName; the no-argument constructor leaves the id at 0 and the
 * name null.
 */
package com.fennero.adapter;

public class TPSSearchItem {
	protected int tpsID;
	protected String tpsName;
	
	public TPSSearchItem(){
		
	}

	public TPSSearchItem(int tpsID, String tpsName){
		this.tpsID = tpsID;
		this.tpsName = tpsName;
	}
	
	public int getTPSId() {
		return this.tpsID;
	}
	
	public void setTPSId(int tpsID) {
		this.tpsID = tpsID;
	}

	public String getTPSName() {
		return this.tpsName;
	}
	
	public void setTPSName(String tpsName) {
		this.tpsName = tpsName;
	}
	
}

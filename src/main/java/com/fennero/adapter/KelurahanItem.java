/*
 * Holds a kelurahanID and kelurahanName pair with plain getters and setters. The no-arg
 * constructor leaves the ID at 0 and the name null, for callers that fill it through the setters.
 */
package com.fennero.adapter;

public class KelurahanItem {

	protected int kelurahanID;
	protected String kelurahanName;
	
	public KelurahanItem(){
		
	}
	
	public KelurahanItem(int kelurahanID, String kelurahanName){
		this.kelurahanID = kelurahanID;
		this.kelurahanName = kelurahanName;
	}
	
	public int getKelurahanID() {
		return kelurahanID;
	}

	public void setKelurahanID(int kelurahanID) {
		this.kelurahanID = kelurahanID;
	}
	
	public String getKelurahanName() {
		return kelurahanName;
	}

	public void setKelurahanName(String kelurahanName) {
		this.kelurahanName = kelurahanName;
	}
}

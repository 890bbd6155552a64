/*
 * Holds one named row of paslon1 to paslon3 counts plus their Total fields. Unlike
 * RealQuickCount1, it keeps no per-row masukTPS or totalTPS, only masukTPSTotal and totalTPSTotal.
 * Getters and setters read and overwrite the fields directly.
 */
package com.fennero.adapter;

public class RealQuickCount2 {

	protected int id;
	protected String name;
	
	protected int paslon1;
	protected int paslon2;
	protected int paslon3;
	
	/**
	 * These Total fields are set by the first five constructor arguments.
	 */
	protected int paslon1Total;
	protected int paslon2Total;
	protected int paslon3Total;
	protected int masukTPSTotal;
	protected int totalTPSTotal;
	
	public RealQuickCount2(){
		
	}
	
	/**
	 * The totals come first, then id and name, then the three row counts. For example, new
	 * RealQuickCount2(10, 20, 30, 4, 5, 7, n, 1, 2, 3) sets paslon1Total 10, masukTPSTotal 4, id 7
	 * and paslon1 1. All of these are int, so a misordered call still compiles.
	 */
	public RealQuickCount2(int paslon1Total, int paslon2Total, int paslon3Total, int masukTPSTotal, int totalTPSTotal, int id, String name, int paslon1, int paslon2, int paslon3){
		
		this.paslon1Total=paslon1Total;
		this.paslon2Total=paslon2Total;
		this.paslon3Total=paslon3Total;
		this.masukTPSTotal=masukTPSTotal;
		this.totalTPSTotal=totalTPSTotal;
		this.id = id;
		this.name = name;
		this.paslon1=paslon1;
		this.paslon2=paslon2;
		this.paslon3=paslon3;
		
	}
	
	public int getID() {
		return id;
	}

	public void setID(int id) {
		this.id = id;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPaslon1() {
		return paslon1;
	}

	public void setPaslon1(int paslon1) {
		this.paslon1 = paslon1;
	}

	public int getPaslon2() {
		return paslon2;
	}

	public void setPaslon2(int paslon2) {
		this.paslon2 = paslon2;
	}

	public int getPaslon3() {
		return paslon3;
	}

	public void setPaslon3(int paslon3) {
		this.paslon3 = paslon3;
	}

	public int getPaslon1Total() {
		return paslon1Total;
	}

	public void setPaslon1Total(int paslon1Total) {
		this.paslon1Total = paslon1Total;
	}

	public int getPaslon2Total() {
		return paslon2Total;
	}

	public void setPaslon2Total(int paslon2Total) {
		this.paslon2Total = paslon2Total;
	}

	public int getPaslon3Total() {
		return paslon3Total;
	}

	public void setPaslon3Total(int paslon3Total) {
		this.paslon3Total = paslon3Total;
	}

	public int getMasukTPSTotal() {
		return masukTPSTotal;
	}

	public void setMasukTPSTotal(int masukTPSTotal) {
		this.masukTPSTotal = masukTPSTotal;
	}

	public int getTotalTPSTotal() {
		return totalTPSTotal;
	}

	public void setTotalTPSTotal(int totalTPSTotal) {
		this.totalTPSTotal = totalTPSTotal;
	}
}

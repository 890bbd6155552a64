/*
 * Holds a task's name and date as strings, plus five int counts: total_masuk, total_tps and
 * paslon1 to paslon3. All can be set at once through the seven-argument constructor or one by one
 * through setters. No method reads or checks one field against another.
 */
package com.fennero.adapter;

public class TaskHome {
	protected String taskName;
	
	protected String taskDate;
	
	protected int total_masuk;
	protected int total_tps;
	protected int paslon1;
	protected int paslon2;
	protected int paslon3;
	
	/**
	 * Leaves both strings null and every count zero until setters are called.
	 */
	public TaskHome() {
		
	}
	
	/**
	 * Arguments follow field order, with the three paslon counts last; passing them out of order
	 * silently swaps the counts.
	 */
	public TaskHome(String taskName, String taskDate, int total_masuk, int total_tps, int paslon1, int paslon2, int paslon3) {
		this.taskName = taskName;
		this.taskDate = taskDate;
		
		this.total_masuk = total_masuk;
		this.total_tps = total_tps;
		
		this.paslon1 = paslon1;
		this.paslon2 = paslon2;
		this.paslon3 = paslon3;
	}
	
	public String getTaskName() {
		return this.taskName;
	}
	
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	
	public String getTaskDate() {
		return this.taskDate;
	}
	
	public void setTaskDate(String taskDate) {
		this.taskDate = taskDate;
	}

	public int getTotalMasuk() {
		return this.total_masuk;
	}
	
	public void setTotalMasuk(int total_masuk) {
		this.total_masuk = total_masuk;
	}

	public int getTotalTPS() {
		return this.total_tps;
	}
	
	public void setTotalTPS(int total_tps) {
		this.total_tps = total_tps;
	}
	
	public int getPaslon1() {
		return this.paslon1;
	}
	
	public void setPaslon1(int paslon1) {
		this.paslon1 = paslon1;
	}
	
	public int getPaslon2() {
		return this.paslon2;
	}
	
	public void setPaslon2(int paslon2) {
		this.paslon2 = paslon2;
	}
	
	public int getPaslon3() {
		return this.paslon3;
	}
	
	public void setPaslon3(int paslon3) {
		this.paslon3 = paslon3;
	}
	
}

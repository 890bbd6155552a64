/*
 * Holds one named entry: its jumlah_saksi, three paslon counts, a total, three paslon Total
 * values, the two strings tabulasi and profile, and stat_verify. Nothing here relates total to the
 * three counts. Each getter returns its field as stored, and the no-arg constructor leaves ints at
 * 0 and strings null.
 */
package com.fennero.adapter;

public class RealQuickCount3 {

	protected int jumlah_saksi;
	protected String nama;
	
	protected String tabulasi;
	protected String profile;
	
	protected int paslon1;
	protected int paslon2;
	protected int paslon3;
	protected int total;
	
	protected int paslon1Total;
	protected int paslon2Total;
	protected int paslon3Total;
	
	protected int stat_verify;
	
	public RealQuickCount3(){
		
	}
	
	/**
	 * The argument order differs from the field order: totals, jumlah_saksi, nama, then profile
	 * before tabulasi, then the counts, total and stat_verify. profile and tabulasi are both
	 * String, so swapping them still compiles and crosses the values. For example, passing "a"
	 * then "b" in those slots stores profile "a" and tabulasi "b".
	 */
	public RealQuickCount3(int paslon1Total, int paslon2Total, int paslon3Total, int jumlah_saksi, String nama, String profile, String tabulasi, int paslon1, int paslon2, int paslon3, int total, int stat_verify){
		
		this.paslon1Total=paslon1Total;
		this.paslon2Total=paslon2Total;
		this.paslon3Total=paslon3Total;
		this.jumlah_saksi=jumlah_saksi;
		this.tabulasi=tabulasi;
		this.profile=profile;
		this.nama = nama;
		this.paslon1=paslon1;
		this.paslon2=paslon2;
		this.paslon3=paslon3;
		this.total=total;
		this.stat_verify=stat_verify;
		
	}
	
	/**
	 * jumlah_saksi is read and written as JumlahSaksi, and nama as Name.
	 */
	public int getJumlahSaksi() {
		return jumlah_saksi;
	}

	public void setJumlahSaksi(int jumlah_saksi) {
		this.jumlah_saksi = jumlah_saksi;
	}
	
	public String getName() {
		return nama;
	}

	public void setName(String nama) {
		this.nama = nama;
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
	
	public String getProfile() {
		return profile;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}
	
	public String getTabulasi() {
		return tabulasi;
	}

	public void setTabulasi(String tabulasi) {
		this.tabulasi = tabulasi;
	}
	
	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
	
	/**
	 * stat_verify is exposed as getVerify and setVerify, and any int is stored unchecked.
	 */
	public int getVerify() {
		return stat_verify;
	}

	public void setVerify(int stat_verify) {
		this.stat_verify = stat_verify;
	}
}

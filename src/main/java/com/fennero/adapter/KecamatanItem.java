package com.fennero.adapter;

/**
 * Id and name pair of one kecamatan, as getKecamatan reads it from daftarKelurahan.
 */
public class KecamatanItem {

	protected int kecamatanID;
	protected String kecamatanName;

	public KecamatanItem(){

	}

	public int getKecamatanID() {
		return kecamatanID;
	}

	public void setKecamatanID(int kecamatanID) {
		this.kecamatanID = kecamatanID;
	}

	public String getKecamatanName() {
		return kecamatanName;
	}

	public void setKecamatanName(String kecamatanName) {
		this.kecamatanName = kecamatanName;
	}
}

/*
 * Carries many unrelated values as one mutable bean. These include account ids and a token, a
 * validateResult flag with validateDesc and dataResult, area names with matching int ids, personal
 * details, task details, coordinates, and paslon1 to paslon3 with tdksah counts. Each field has
 * only a getter and setter, none of which reads another field. So no method ties the fields
 * together or checks a value. Every field starts non-null: strings empty, numbers zero and flags
 * false. A fresh instance therefore yields no null until a setter stores one.
 */
package com.fennero.adapter;

public class ValidateReturnModel {
	/**
	 * Strings start as "" rather than null, but the setters accept null, so callers that skip null
	 * checks rely on nothing having set one.
	 */
	private String fbID = "";
	private String googleID = "";
	private String userID = "";
	/**
	 * A Boolean rather than a boolean, so setValidateResult(null) is stored, and using the getter
	 * directly in an if statement then throws a NullPointerException on unboxing.
	 */
	private Boolean validateResult = false;
	private String validateDesc = "";
	private String token = "";
	private int saksi = 0;
	private int tps = 0;
	/**
	 * An int kept separately from validateResult and validateDesc; no method here links its value
	 * to either.
	 */
	private int dataResult = 0;
	private String kota = "";
	private String kecamatan = "";
	private String kelurahan = "";
	private String nama = "";
	private String alamat = "";
	/**
	 * Exposed as getProfilImage and setProfilImage, not under the field's own name.
	 */
	private String imgPhoto = "";
	private String nik = "";
	private String nohp = "";
	private int wa = 0;
	/**
	 * These ids sit beside the kota, kecamatan and kelurahan name strings, but nothing here keeps
	 * the ids and names consistent.
	 */
	private int kotaid = 0;
	private int kecamatanid = 0;
	private int kelurahanid = 0;
	private int pilkada = 0;
	private String taskName = "";
	private Boolean mustUpdate = false;
	private String taskTime = "";
	/**
	 * Read and written through getURLFile and setURLFile.
	 */
	private String urlFile = "";
	/**
	 * Both coordinates default to 0, so an unset location reads as 0,0 and cannot be told apart
	 * from a real point there.
	 */
	private double lat = 0;
	private double lgt = 0;
	private int paslon1 = 0;
	private int paslon2 = 0;
	private int paslon3 = 0;
	private int tdksah = 0;
	/**
	 * Exposed as getEsaksiID and setEsaksiID.
	 */
	private int eSaksiId = 0;
	
	/**
	 * Every starting value comes from the field initializers above.
	 */
	public ValidateReturnModel() {
		
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(final String userID) {
		this.userID = userID;
	}
	
	public String getFbID() {
		return fbID;
	}

	public void setFbID(final String fbID) {
		this.fbID = fbID;
	}

	public String getGoogleID() {
		return googleID;
	}

	public void setGoogleID(final String googleID) {
		this.googleID = googleID;
	}

	/**
	 * Reads validateResult.
	 */
	public Boolean getValidateResult() {
		return validateResult;
	}

	public void setValidateResult(final Boolean validateResult) {
		this.validateResult = validateResult;
	}

	/**
	 * Returns dataResult.
	 */
	public int getDataResult() {
		return dataResult;
	}

	public void setDataResult(final int dataResult) {
		this.dataResult = dataResult;
	}
	
	
	/**
	 * Reads validateDesc.
	 */
	public String getValidateDesc() {
		return validateDesc;
	}

	public void setValidateDesc(final String validateDesc) {
		this.validateDesc = validateDesc;
	}

	public String getToken() {
		return token;
	}

	public void setToken(final String token) {
		this.token = token;
	}
	
	public int getSaksi() {
		return saksi;
	}

	public void setSaksi(final int saksi) {
		this.saksi = saksi;
	}
	
	public int getTPS() {
		return tps;
	}

	public void setTPS(final int tps) {
		this.tps = tps;
	}
	
	public String getNama() {
		return nama;
	}

	public void setNama(final String nama) {
		this.nama = nama;
	}
	
	public String getAlamat() {
		return alamat;
	}

	public void setAlamat(final String alamat) {
		this.alamat = alamat;
	}
	
	public String getKecamatan() {
		return kecamatan;
	}

	public void setKecamatan(final String kecamatan) {
		this.kecamatan = kecamatan;
	}
	
	public String getKelurahan() {
		return kelurahan;
	}

	public void setKelurahan(final String kelurahan) {
		this.kelurahan = kelurahan;
	}
	
	public String getKota() {
		return kota;
	}

	public void setKota(final String kota) {
		this.kota = kota;
	}
	
	public String getProfilImage() {
		return imgPhoto;
	}

	public void setProfilImage(final String imgPhoto) {
		this.imgPhoto = imgPhoto;
	}
	
	/**
	 * Returned exactly as stored, with no format check on this or the other personal fields.
	 */
	public String getNIK() {
		return nik;
	}

	public void setNIK(final String nik) {
		this.nik = nik;
	}
	
	public String getNoHp() {
		return nohp;
	}

	public void setNoHp(final String nohp) {
		this.nohp = nohp;
	}
	
	public int getWA() {
		return wa;
	}

	public void setWA(final int wa) {
		this.wa = wa;
	}
	
	public int getKotaId() {
		return kotaid;
	}

	public void setKotaId(final int kotaid) {
		this.kotaid = kotaid;
	}
	
	public int getKecamatanId() {
		return kecamatanid;
	}

	public void setKecamatanId(final int kecamatanid) {
		this.kecamatanid = kecamatanid;
	}
	
	public int getKelurahanId() {
		return kelurahanid;
	}

	public void setKelurahanId(final int kelurahanid) {
		this.kelurahanid = kelurahanid;
	}
	
	public int getPilkada() {
		return pilkada;
	}

	public void setPilkada(final int pilkada) {
		this.pilkada = pilkada;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(final String taskName) {
		this.taskName = taskName;
	}
	

	/**
	 * Boxed like validateResult, so a null set here also fails on unboxing.
	 */
	public Boolean getMustUpdate() {
		return mustUpdate;
	}

	public void setMustUpdate(final Boolean mustUpdate) {
		this.mustUpdate = mustUpdate;
	}
	
	public String getTaskTime() {
		return taskTime;
	}

	public void setTaskTime(final String taskTime) {
		this.taskTime = taskTime;
	}
	
	public String getURLFile() {
		return urlFile;
	}

	public void setURLFile(final String urlFile) {
		this.urlFile = urlFile;
	}
	
	public int getEsaksiID() {
		return eSaksiId;
	}

	public void setEsaksiID(final int eSaksiId) {
		this.eSaksiId = eSaksiId;
	}
	
	public double getLat() {
		return lat;
	}

	public void setLat(final double lat) {
		this.lat = lat;
	}
	
	public double getLgt() {
		return lgt;
	}

	public void setLgt(final double lgt) {
		this.lgt = lgt;
	}
	
	public int getPaslon1() {
		return paslon1;
	}

	public void setPaslon1(final int paslon1) {
		this.paslon1 = paslon1;
	}
	
	public int getPaslon2() {
		return paslon2;
	}

	public void setPaslon2(final int paslon2) {
		this.paslon2 = paslon2;
	}
	
	public int getPaslon3() {
		return paslon3;
	}

	public void setPaslon3(final int paslon3) {
		this.paslon3 = paslon3;
	}
	
	public int getTdkSah() {
		return tdksah;
	}

	public void setTdkSah(final int tdksah) {
		this.tdksah = tdksah;
	}
}

/*
 * Holds the two image URLs of one instruction page: imageUrl, which the pager reads through
 * getThumbnail, and imageBesar, which is opened in PopUpImage on a tap. The no-arg constructor
 * leaves both null.
 */
package com.fennero.adapter;

public class InstructionUpdate {

	private String imageUrl;
	private String imageBesar;
	
	public InstructionUpdate() {

	}

	public InstructionUpdate(String imageUrl, String imageBesar){
		this.imageUrl = imageUrl;
		this.imageBesar = imageBesar;
	}
	
	public String getThumbnail() {
		return imageUrl;
	}

	public void setThumbnail(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public String getImageBesar() {
		return imageBesar;
	}

	public void setImageBesar(String imageBesar) {
		this.imageBesar = imageBesar;
	}

}

/*
 * Holds two strings, imageUrl and imageVideo, read and written as getThumbnail/setThumbnail and
 * getVideo/setVideo; the no-argument constructor leaves both null.
 */
package com.fennero.adapter;

public class VideoUpdate {
	private String imageUrl;
	private String imageVideo;
	
	public VideoUpdate() {
		
	}

	public VideoUpdate(final String imageUrl, final String imageVideo) {
		this.imageUrl = imageUrl;
		this.imageVideo = imageVideo;
	}
	
	public String getThumbnail() {
		return imageUrl;
	}

	public void setThumbnail(final String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getVideo() {
		return imageVideo;
	}

	public void setVideo(final String imageVideo) {
		this.imageVideo = imageVideo;
	}
	
}

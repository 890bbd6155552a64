/*
 * Shows one image full screen with pinch-zoom. The URL comes from the "url" intent extra,
 * ImageLoader puts the image into ivPhoto, and PhotoViewAttacher then adds zoom and pan gestures
 * to that same view.
 */
package com.fennero.marak;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.fennero.dev.lazy.ImageLoader;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewer extends Activity{
	ImageLoader imageLoader = new ImageLoader(this);
	PhotoViewAttacher mAttacher;
	String url;
	ImageView ivPhoto;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_viewer);
		
		ivPhoto = (ImageView) this.findViewById(R.id.ivPhoto);
		
		url = this.getIntent().getStringExtra("url");
		
		imageLoader.DisplayImage(url, ivPhoto);
		mAttacher = new PhotoViewAttacher(ivPhoto);
	}
}

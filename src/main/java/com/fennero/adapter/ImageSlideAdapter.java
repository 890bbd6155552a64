/*
 * Fills a view pager with video thumbnails from a list of VideoUpdate items, and hands the tapped
 * item's video link to whichever app can view it. The constructor stores the list and the
 * fragment, builds the cache options and the load listener, and prepares the ImageLoader singleton
 * and MultiplierSize. instantiateItem then builds one sized page per position and destroyItem
 * removes it. Each page view serves as its own key object.
 */
package com.fennero.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fennero.marak.HomeFragment3;
import com.fennero.marak.MultiplierSize;
import com.fennero.marak.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageSlideAdapter extends PagerAdapter {
	
	ImageLoader imageLoader = ImageLoader.getInstance();

	FragmentActivity activity;
	DisplayImageOptions options;
	private ImageLoadingListener imageListener;
	List<VideoUpdate> adv = null;

	HomeFragment3 homeFragment;
	

	public ImageSlideAdapter(FragmentActivity activity,List<VideoUpdate> adv, HomeFragment3 homeFragment) {
		this.activity=activity;
		this.homeFragment=homeFragment;
		this.adv=adv;

		// Only memory and disk caching are set. No scale type is given, so the library default
		// applies, unlike in ImageInstruksiAdapter.
		options = new DisplayImageOptions.Builder()
		.cacheInMemory()
		.cacheOnDisc()
		.build();

		imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
		imageListener = new ImageDisplayListener();
		// This must run before instantiateItem, which sizes its views through MultiplierSize.
		MultiplierSize.getInstance().setActivity(activity);
		

	}

	@Override
	public int getCount() {
		return adv.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public View instantiateItem(ViewGroup container, final int position) {

		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.vp_image, container, false);
		ImageView mImageView = (ImageView) itemView.findViewById(R.id.image_display);
		ImageView mimagePlay = (ImageView) itemView.findViewById(R.id.image_play);
		
		// The play icon is sized to a square. Unlike in ImageInstruksiAdapter, it keeps the
		// visibility that vp_image gives it.
		RelativeLayout.LayoutParams mimagePlayP = (RelativeLayout.LayoutParams) mimagePlay.getLayoutParams();
		mimagePlayP.width=MultiplierSize.getInstance().getNewSize(70);
		mimagePlayP.height=MultiplierSize.getInstance().getNewSize(70);
		
		RelativeLayout.LayoutParams mImageViewP = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
		mImageViewP.width=MultiplierSize.getInstance().getScreenWidth();
		// This keeps 16:9 at full screen width with integer division: a width of 720 gives
		// 720*9/16 = 405.
		mImageViewP.height=((MultiplierSize.getInstance().getScreenWidth()*9)/16);

		mImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				
				VideoUpdate uploadimage = adv.get(position);
				// open the video link in an external viewer
				Uri target=Uri.parse(adv.get(position).getVideo());
				Intent intent = new Intent(Intent.ACTION_VIEW,target);
				activity.startActivity(intent);
			}
			});

		String gambar=adv.get(position).getThumbnail();
		// Loading is asynchronous, and the listener fades the thumbnail in on its first completed
		// load.
		imageLoader.displayImage(gambar,mImageView, options, imageListener);
		container.addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);

	}

	private static class ImageDisplayListener extends SimpleImageLoadingListener {

		/**
		 * This record is separate from the one in ImageInstruksiAdapter, because each nested class
		 * owns its own static list. It is shared by every ImageSlideAdapter for the life of the
		 * process.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

}

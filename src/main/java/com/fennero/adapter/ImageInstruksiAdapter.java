/*
 * Fills a view pager with thumbnails from a list of InstructionUpdate items, and opens the larger
 * image of a tapped page in PopUpImage. The constructor stores the list, builds the display
 * options and the load listener, and prepares the ImageLoader singleton and MultiplierSize. The
 * pager then calls instantiateItem to inflate, size and load one page per position, and
 * destroyItem to remove that page. Each page view is also its own key object.
 */
package com.fennero.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fennero.marak.MultiplierSize;
import com.fennero.marak.PopUpImage;
import com.fennero.marak.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageInstruksiAdapter extends PagerAdapter {
	
	ImageLoader imageLoader = ImageLoader.getInstance();

	Activity activity;
	DisplayImageOptions options;
	private ImageLoadingListener imageListener;
	List<InstructionUpdate> adv = null;

	Dialog popupimage;

	public ImageInstruksiAdapter(Activity aplicationContext,List<InstructionUpdate> adv) {
		this.activity=aplicationContext;
		this.adv=adv;
		
		// Memory and disk caching let a page that is swiped away and rebuilt reuse its thumbnail,
		// and EXACTLY decodes the image scaled to the view's target size.
		options = new DisplayImageOptions.Builder()
		.imageScaleType(ImageScaleType.EXACTLY)
		.cacheInMemory()
		.cacheOnDisc()
		.build();

		imageLoader.init(ImageLoaderConfiguration.createDefault(aplicationContext));
		imageListener = new ImageDisplayListener();
		// This is set before any page is built, because instantiateItem sizes its views through
		// MultiplierSize.
		MultiplierSize.getInstance().setActivity(activity);

	}

	@Override
	public int getCount() {
		// The list must be non-null, and each item becomes one page.
		return adv.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so comparing identity is
		// enough.
		return view == object;
	}

	//TAMPILKAN GAMBAR DAN INSTRUKSI

	@Override
	public View instantiateItem(ViewGroup container, final int position) {

		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.vp_image, container, false);
		ImageView mImageView = (ImageView) itemView.findViewById(R.id.image_display);
		ImageView mimagePlay = (ImageView) itemView.findViewById(R.id.image_play);
		
		// The cast needs image_play to sit in a RelativeLayout in vp_image. The play icon gets a
		// square size and is then hidden, so only the image shows.
		RelativeLayout.LayoutParams mimagePlayP = (RelativeLayout.LayoutParams) mimagePlay.getLayoutParams();
		mimagePlayP.width=MultiplierSize.getInstance().getNewSize(70);
		mimagePlayP.height=MultiplierSize.getInstance().getNewSize(70);
		mimagePlay.setVisibility(View.GONE);
		
		RelativeLayout.LayoutParams mImageViewP = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
		mImageViewP.width=MultiplierSize.getInstance().getScreenWidth();
		// This keeps a 16:9 box at full screen width, using integer division: a width of 1080
		// gives 1080*9/16 = 607, with the .5 dropped.
		mImageViewP.height=((MultiplierSize.getInstance().getScreenWidth()*9)/16);
		
		mImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				Log.d("position adapter",""+position);
				// position is final and captured for each page, so a tap always opens the item
				// that filled that page. text_display is the extra key that PopUpImage receives.
				InstructionUpdate uploadimage = adv.get(position);
				// open the large image in a popup
				Intent gallery = new Intent(activity, PopUpImage.class);	
				gallery.putExtra("text_display", uploadimage.getImageBesar());
				activity.startActivity(gallery);
			}
			});

		String gambar=adv.get(position).getThumbnail();
		// Loading is asynchronous, and imageListener runs once the bitmap is ready.
		imageLoader.displayImage(gambar,mImageView, options, imageListener);
		container.addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);

	}
	
	//TAMPILKAN DAN ANIMASI GAMBAR
	
	private static class ImageDisplayListener extends SimpleImageLoadingListener {

		/**
		 * The list is static, so one record of URIs already shown serves every listener of this
		 * class for the life of the process. A URI fades in on its first completed load only, and
		 * later loads of it appear at once.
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

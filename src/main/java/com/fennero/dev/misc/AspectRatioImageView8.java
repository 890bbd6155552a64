package com.fennero.dev.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.fennero.marak.MultiplierSize;

public class AspectRatioImageView8 extends ImageView {

	int finalHeight, finalWidth;
	ImageView iv;
	Context context;

	public AspectRatioImageView8(Context context) {
		super(context);
		this.context = context;
	}

	public AspectRatioImageView8(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public AspectRatioImageView8(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Reads the size from its own layout params rather than the measure specs. The pre-draw
	 * listener, added by each pass and removed once it has run, sets the fields only later, so
	 * each pass uses the values from an earlier pre-draw, and 0 on the first pass.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		iv = (ImageView) findViewById(getId());
		ViewTreeObserver vto = iv.getViewTreeObserver();
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			public boolean onPreDraw() {
				finalHeight = iv.getLayoutParams().height;
				finalWidth = iv.getLayoutParams().width;
				iv.getViewTreeObserver().removeOnPreDrawListener(this);
				return true;
			}
		});
		
		MultiplierSize.getInstance().setContext(context);
		// Converts pixels to density units before scaling. For example, a height of 300 at density
		// 2.0 gives 150, which is then passed to getNewSize.
		int height = (int) (finalHeight / MultiplierSize.getInstance().getDensity());
		int width = (int) (finalWidth / MultiplierSize.getInstance().getDensity());
		
		int newWidth = MultiplierSize.getInstance().getNewSize(width);
		int newHeight = MultiplierSize.getInstance().getNewSize(height);
		Log.e("hilength-newsize", newHeight + "," + newWidth);
		setMeasuredDimension(newWidth, newHeight);
	}
}

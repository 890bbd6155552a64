/*
 * A Button that, outside the layout editor, uses the Helvetica.otf asset as its typeface and
 * enlarges its text on screens wider than 320dp. It can also take a rounded solid background from
 * a hex color. Every constructor ends in the three-argument one, which runs the font and resize
 * steps.
 */
package com.fennero.dev.misc;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Button;

public class CustomButton extends Button {


	public CustomButton(Context context) {
		this(context, null);
	}

	public CustomButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
	    	// The layout editor cannot load assets, so font loading and resizing are skipped
	    	// there.
	    	if(!isInEditMode()){
	    		setTypeface(Typeface.createFromAsset(context.getAssets(), "Helvetica.otf"));
	    		resizeTextSize();
	    	}
	}

	public void setRoundCornerBacgroundColor(String mCardColor) {
		GradientDrawable shape = new GradientDrawable();
		shape.setCornerRadius( 10 );
		// Expects hex without the '#', e.g. "1E88E5" becomes "#1E88E5". A value Color.parseColor
		// cannot read makes it throw IllegalArgumentException.
		shape.setColor(Color.parseColor("#"+mCardColor));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
	        setBackground(shape);
        } else {
            setBackgroundDrawable(shape);
        }
	}

	public void resizeTextSize() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float displayWidthInDp = metrics.widthPixels / metrics.density;
		float multipliers = displayWidthInDp / 320;
		// getTextSize is in pixels, so dividing by density gives dp. Example: 1080px at density 3
		// is 360dp and a multiplier of 1.125, so 14dp text becomes 15.75dp. Each call rescales the
		// current size again.
		float oldSize = getTextSize() / metrics.density; // dp
		float newSize = oldSize * multipliers;

		// only grow on screens wider than 320dp, never shrink
		if (newSize < oldSize || displayWidthInDp <= 320) {
			newSize = oldSize;
		}
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, newSize);
	}
}

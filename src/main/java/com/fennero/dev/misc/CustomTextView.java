/*
 * A TextView that uses the Helvetica.otf asset as its font and enlarges its text in proportion to
 * screen width above 320dp. It can also be given a rounded solid background from a hex color
 * string. All constructors pass through to the three-argument one, where the font and resize steps
 * run, except in the layout editor.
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
import android.widget.TextView;

public class CustomTextView extends TextView {

	public CustomTextView(Context context) {
		this(context, null);
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
	    	if(!isInEditMode()){
	    		setTypeface(Typeface.createFromAsset(context.getAssets(), "Helvetica.otf"));
	    		resizeTextSize();
	    	}
	}

	public void setRoundCornerBacgroundColor(String mCardColor) {
		GradientDrawable shape = new GradientDrawable();
		// The radius is 10 pixels, not dp, so on a density 3 screen the corners look a third as
		// round as at density 1.
		shape.setCornerRadius( 10 );
		// Pass the color without '#'. A malformed string makes Color.parseColor throw
		// IllegalArgumentException.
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
		// Below 1 on narrow screens. Example: 240px at density 1 gives 240dp and a multiplier of
		// 0.75, so 16dp would shrink to 12dp, but the check below restores 16dp.
		float multipliers = displayWidthInDp / 320;
		float oldSize = getTextSize() / metrics.density; // dp
		float newSize = oldSize * multipliers;

		// only grow on screens wider than 320dp, never shrink
		if (newSize < oldSize || displayWidthInDp <= 320) {
			newSize = oldSize;
		}
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, newSize);
	}
}

/*
 * A Button that uses the HelveticaNeue-Roman.otf asset as its font and scales its text up with
 * screen width past 320dp. It also offers a rounded solid background set from a hex string. The
 * two shorter constructors chain into the full one, so the font and resize steps run however the
 * view is created.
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

public class CustomButton2 extends Button{
	public CustomButton2(Context context) {
		this(context, null);
	}

	public CustomButton2(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomButton2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		// Skipped in the layout editor preview, where asset fonts cannot be loaded.
		if(!isInEditMode()){
			setTypeface(Typeface.createFromAsset(context.getAssets(), "HelveticaNeue-Roman.otf"));
			resizeTextSize();
		}
	}
	public void setRoundCornerBacgroundColor(String mCardColor) {
		GradientDrawable shape = new GradientDrawable();
		shape.setCornerRadius( 10 );
		shape.setColor(Color.parseColor("#"+mCardColor));
        // setBackground exists only from API 16 (JELLY_BEAN), so older devices use the deprecated
        // setBackgroundDrawable instead.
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
		// Convert pixels to dp before scaling. Example: 1440px at density 3.5 is about 411.4dp and
		// a multiplier of about 1.286, so 16dp text grows to about 20.6dp.
		float oldSize = getTextSize() / metrics.density; // dp
		float newSize = oldSize * multipliers;

		// only grow on screens wider than 320dp, never shrink
		if (newSize < oldSize || displayWidthInDp <= 320) {
			newSize = oldSize;
		}
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, newSize);
	}
}

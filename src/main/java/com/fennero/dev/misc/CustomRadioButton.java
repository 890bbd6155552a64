/*
 * A RadioButton that uses the Roboto-Regular.ttf asset as its typeface and grows its label on
 * screens wider than 320dp. It can also get a rounded background from a hex color. The one- and
 * two-argument constructors pass through to the three-argument one, which applies the font and the
 * resize outside the layout editor.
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
import android.widget.RadioButton;

public class CustomRadioButton extends RadioButton {
	public CustomRadioButton(Context context) {
		this(context, null);
	}

	public CustomRadioButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		if(!isInEditMode()){
			// Typeface.createFromAsset throws a RuntimeException if the asset is missing, so the
			// font file must ship in assets.
			setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf"));
			resizeTextSize();
		}
	}
	public void setRoundCornerBacgroundColor(String mCardColor) {
		GradientDrawable shape = new GradientDrawable();
		// The radius is in pixels, so the corners look tighter on denser screens.
		shape.setCornerRadius( 10 );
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
		// Exactly 320dp keeps the size. Example: 480px at density 1.5 is 320dp, so the else-branch
		// below resets newSize to oldSize. A 720px, density 2 screen (360dp) turns 18dp into
		// 20.25dp.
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

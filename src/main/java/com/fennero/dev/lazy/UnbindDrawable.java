package com.fennero.dev.lazy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Lets go of a destroyed screen's drawables: every background in the tree loses its callback and
 * groups drop their children, so the activity is not held through them. Adapter views are left
 * whole, since they cannot remove their children.
 */
public class UnbindDrawable {

	public static void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				unbindDrawables(group.getChildAt(i));
			}
			group.removeAllViews();
		}
	}
}

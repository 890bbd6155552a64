package com.fennero.dev.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView whose touch scrolling can be switched off. While off, drags are neither handled
 * here nor taken from the children, so a list inside scrolls on its own.
 */
public class LockableScrollView extends ScrollView {
	private boolean scrollable = true;

	public LockableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollingEnabled(boolean enabled) {
		scrollable = enabled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return scrollable && super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return scrollable && super.onInterceptTouchEvent(ev);
	}
}

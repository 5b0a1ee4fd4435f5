package io.sydarix.strong.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

	public VerticalViewPager(Context context) {
		this(context, null);
	}

	public VerticalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	// override to take care of left/right swipe gesture event
	@Override public boolean canScrollHorizontally(int direction) {
		return false;
	}

	// report the underlying horizontal scrollability as vertical
	@Override public boolean canScrollVertically(int direction) {
		return super.canScrollHorizontally(direction);
	}

	private void init() {
		// The majority of the magic happens here
		setPageTransformer(true, new VerticalPageTransformer());
		// The easiest way to get rid of the overscroll drawing that happens on the left and right
		setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercepted = super.onInterceptTouchEvent(flipXY(ev));
		flipXY(ev); // return touch coordinates to original reference frame for any child views
		return intercepted;
	}

	@Override public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = super.onTouchEvent(flipXY(ev));
		flipXY(ev); // return touch coordinates to original reference frame
		return handled;
	}

	/**
	 * Swaps the axes in place, scaling each to the other dimension. On a 200x400 view, (20,100)
	 * becomes (50,40), and flipping again restores (20,100), which is why each caller flips twice.
	 */
	private MotionEvent flipXY(MotionEvent ev) {
		float width = getWidth();
		float height = getHeight();
		float x = ev.getY() / height * width;
		float y = ev.getX() / width * height;
		ev.setLocation(x, y);
		return ev;
	}

	private static final class VerticalPageTransformer implements ViewPager.PageTransformer {

		@Override public void transformPage(View view, float position) {
			int pageWidth = view.getWidth();
			int pageHeight = view.getHeight();

			// Position is in page units, with 0 for the current page and ±1 for a neighbour. Pages
			// more than one away are hidden.
			if (position < -1) {
				// This page is way off-screen.
				view.setAlpha(0);
			} else if (position <= 1) {
				view.setAlpha(1);
				// Counteract the default swipe
				view.setTranslationX(pageWidth * -position);
				// Set Y position to swipe in from top
				float yPosition = position * pageHeight;
				view.setTranslationY(yPosition);
			} else {
				view.setAlpha(0);
			}
		}
	}
}

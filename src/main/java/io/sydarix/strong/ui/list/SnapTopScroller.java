/*
 * Smooth-scrolls a RecyclerView target to the top edge, with the time per pixel fixed at
 * construction from x and screen density.
 */
package io.sydarix.strong.ui.list;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.core.math.MathUtils;
import androidx.recyclerview.widget.LinearSmoothScroller;

public class SnapTopScroller extends LinearSmoothScroller {

	private float speed;

	public SnapTopScroller(Context context, int x) {
		super(context);

		// time per pixel decays with the scroll distance, clamped to a fixed range
		float dpi = context.getResources().getDisplayMetrics().densityDpi;
		double speedValue = Math.pow(Math.E, -(x / dpi) / 50f) * 27f + 3f;
		// For x 0 the formula gives 30, which is clamped to 25; at 160 dpi the speed is 25/160, so
		// a 320-pixel scroll lasts 50 ms.
		speedValue = MathUtils.clamp(speedValue, 3f, 25f);
		this.speed = (float) speedValue / dpi;
	}

	@Override protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
		return 0;
	}

	@Override protected int getVerticalSnapPreference() {
		return SNAP_TO_START;
	}

	@Override protected int calculateTimeForScrolling(int dx) {
		return (int) Math.ceil(Math.abs(dx) * speed);
	}
}

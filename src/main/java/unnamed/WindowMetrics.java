/*
 * Value type holding window bounds and a density, compared and hashed on both; a() returns a new
 * Rect copied from the bounds on each call.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetrics {
	public final RectBounds bounds;
	public final float density;

	public WindowMetrics(Rect rect, float metrics) {
		RectBounds rectHolder = new RectBounds(rect);
		this.bounds = rectHolder;
		this.density = metrics;
	}

	public final Rect a() {
		RectBounds rectHolder = this.bounds;
		return new Rect(rectHolder.left, rectHolder.top, rectHolder.right, rectHolder.bottom);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		Class<?> klass = obj != null ? obj.getClass() : null;
		// Comparing exact classes means a subclass never equals a WindowMetrics, and a null
		// argument gives a null class and so false.
		if (!WindowMetrics.class.equals(klass)) {
			return false;
		}
		WindowMetrics windowMetrics = (WindowMetrics) obj;
		return kn3.h(this.bounds, windowMetrics.bounds) && this.density == windowMetrics.density;
	}

	@Override
	public final int hashCode() {
		int hash = this.bounds.hashCode();
		// The usual 31-based combination: the bounds hash times 31, plus the density hash.
		return Float.hashCode(this.density) + (hash * 31);
	}

	@Override
	public final String toString() {
		return "WindowMetrics(_bounds=" + this.bounds + ", density=" + this.density + ')';
	}

	public WindowMetrics(RectBounds insetsCompat, float metrics) {
		this.bounds = insetsCompat;
		this.density = metrics;
	}
}

package io.sydarix.strong.ui.ctl;

import androidx.appcompat.widget.Toolbar;

import io.sydarix.strong.views.ctl.CollapsingToolbarLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class CollapsingToolbarHelper {
	/**
	 * Grows the app bar and collapsing toolbar so a title spanning several lines fits when
	 * expanded.
	 */
	public static void setupMultilineHeight(AppBarLayout appBar,
	                                        CollapsingToolbarLayout collapsingToolbar,
	                                        Toolbar toolbar) {
		// If layout is not recalculated, etc, we cannot reliably get the height we need
		if (collapsingToolbar.getCollapsingTextHelper().getTextLayout() == null) {
			collapsingToolbar.getCollapsingTextHelper().recalculate();
			// recursive call
			appBar.post(() -> setupMultilineHeight(appBar, collapsingToolbar, toolbar));
			return;
		}

		// Calculate the height we need
		int height = collapsingToolbar.getCollapsingTextHelper().getTextLayout().getHeight() // height of the text
				+ toolbar.getHeight() // height of the toolbar without the text
				+ collapsingToolbar.getExpandedTitleMarginBottom()  // margin between text and bottom
				+ collapsingToolbar.getExpandedTitleMarginTop(); // margin between text and top

		// Change layout height and avoid useless recalculation
		if (height == appBar.getHeight()) return;

		// Both views get the same height in pixels.
		appBar.getLayoutParams().height = height;
		collapsingToolbar.getLayoutParams().height = height;
		collapsingToolbar.requestLayout();
	}
}

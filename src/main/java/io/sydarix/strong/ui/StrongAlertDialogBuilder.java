/*
 * Builds Material alert dialogs whose background drawable is changed at construction, with a
 * non-white fill replaced by a resource color and the corners set from a resource dimension.
 */
package io.sydarix.strong.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;

import io.sydarix.strong.R;

public class StrongAlertDialogBuilder extends MaterialAlertDialogBuilder {

	public StrongAlertDialogBuilder(@NonNull Context context) {
		this(context, 0);
	}

	public StrongAlertDialogBuilder(@NonNull Context context, int themeResId) {
		super(context, themeResId);

		MaterialShapeDrawable background = (MaterialShapeDrawable) getBackground();

		// Only a fill whose default color is exactly white is kept; any other is replaced by one
		// color for every state.
		if(background.getFillColor().getDefaultColor() != Color.WHITE) {
			int backgroundColorRes = R.color.strong2__grey_100;

			background.setFillColor(ColorStateList.valueOf(ContextCompat.getColor(context, backgroundColorRes)));
		}

		background.setCornerSize(context.getResources().getDimension(R.dimen.corner_radius_big));
	}
}

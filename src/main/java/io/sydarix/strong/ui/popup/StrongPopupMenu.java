/*
 * Creates AppCompat popup menus themed with a fixed dark popup style wrapped around the caller's
 * context, and anchored right by default.
 */
package io.sydarix.strong.ui.popup;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import io.sydarix.strong.R;

public class StrongPopupMenu extends PopupMenu {
	public StrongPopupMenu(@NonNull Context context, @NonNull View anchor) {
		this(context, anchor, Gravity.RIGHT);
	}

	public StrongPopupMenu(@NonNull Context context, @NonNull View anchor, int gravity) {
		this(context, anchor, gravity, R.attr.popupMenuStyle, 0);
	}

	public StrongPopupMenu(@NonNull Context context, @NonNull View anchor, int gravity, int popupStyleAttr, int popupStyleRes) {
		// Every constructor delegates here, so the theme wrapper applies whichever constructor is
		// used.
		super(new ContextThemeWrapper(context, R.style.PopupMenuStyle_Dark), anchor, gravity, popupStyleAttr, popupStyleRes);
	}
}

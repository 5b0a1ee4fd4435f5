/*
 * Modal list popup themed with the dark popup style, so it holds focus while shown.
 */
package io.sydarix.strong.ui.popup.internal

import android.content.Context
import android.view.ContextThemeWrapper

import androidx.appcompat.widget.ListPopupWindow

import io.sydarix.strong.R

open class PopupList(context: Context) :
    ListPopupWindow(ContextThemeWrapper(context, R.style.PopupMenuStyle_Dark)) {

    init {
        isModal = true
    }
}

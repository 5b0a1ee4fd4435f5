/*
 * Walks up from a view to the Fragment that hosts it, through FragmentManager.
 */
package com.skydoves.balloon.internals

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

internal fun View.findFragment(): Fragment = FragmentManager.findFragment(this)

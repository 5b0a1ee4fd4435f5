/*
 * Exposes a RecyclerView from whatever component implements it, through one getter.
 */
package io.sydarix.strong;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerComponent {
    RecyclerView getRecyclerView();
}

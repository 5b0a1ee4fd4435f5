/*
 * Lets a screen set up a floating action button; Secondary adds a second one.
 */
package io.sydarix.strong.main;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public interface FABOwner {
    void initFab(FloatingActionButton fab);

    interface Secondary extends FABOwner {
        void initFabSecondary(FloatingActionButton fab);
    }
}

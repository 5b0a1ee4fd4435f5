/*
 * Holds the activity-scoped flag that limits the welcome animation to once.
 */
package io.sydarix.strong.intro;

import androidx.lifecycle.ViewModel;

public class IntroViewModel extends ViewModel {
    boolean shouldAnimate = true;
}

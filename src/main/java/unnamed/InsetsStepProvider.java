package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;

/**
 * Two single-method roles of MultiTypeDispatcher: an insets listener and a source of steps.
 */
public interface InsetsStepProvider extends OnApplyWindowInsetsListener {
    Step[] createSteps();
}

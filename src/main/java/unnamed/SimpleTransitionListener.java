package unnamed;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

/**
 * A transition listener with empty callbacks (kind 1: the welcome page's opening transition; its
 * caller shows nothing it should do on the events).
 */
public final class SimpleTransitionListener implements Transition.TransitionListener {
    public final byte kind;

    public SimpleTransitionListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onTransitionStart(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionCancel(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionPause(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionResume(@NonNull Transition transition) {
    }
}

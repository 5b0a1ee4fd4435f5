/*
 * On every update event, refreshes the four detectors held by the plans fragment binding, in a
 * fixed order; the event argument itself is not read.
 */
package unnamed;

public final class ComponentsUpdateListener implements ScreenRouter {
    public final FragmentPlansBinding binding;

    public ComponentsUpdateListener(FragmentPlansBinding binding) {
        super();
        this.binding = binding;
    }

    @Override
    public final void onUpdate(UpdateEvent update) {
        // Each detector field is cast to its concrete type before refresh, so a field holding
        // another type fails with ClassCastException.
        FragmentPlansBinding fragmentPlansBinding = this.binding;

        ((PlayerStateDetector) fragmentPlansBinding.playerStateDetector).refresh();
        ((StuckPlayerDetector) fragmentPlansBinding.stuckPlayerDetector).refresh();

        ((StuckPlayerDetector2) fragmentPlansBinding.stuckPlayerDetector2).refresh();
        ((StuckPlayerDetector3) fragmentPlansBinding.stuckPlayerDetector3).refresh();
    }
}

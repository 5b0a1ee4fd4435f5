package unnamed;

import android.view.View;

/**
 * The work set row of the warm-up list (warm_up_workset_item): label and input.
 */
public final class TargetViewHolder extends BindingViewHolder {
    public final ComponentHolder3 binding;
    public final TargetHandler handler;

    public TargetViewHolder(ComponentHolder3 binding, TargetHandler handler) {
        super((View) binding.getFirst());
        this.binding = binding;
        this.handler = handler;
    }
}

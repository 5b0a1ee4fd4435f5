package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A header row. action is what its button runs (ClickDispatcher kind 21); it may be set after
 * the holder is made, or stay null.
 */
public final class HeaderViewHolder extends BaseViewHolder {
    public final HeaderBinding binding;
    public Function0 action;

    public HeaderViewHolder(HeaderBinding binding, Function0 action) {
        super(binding.getRoot());
        this.binding = binding;
        this.action = action;
    }
}

package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The producers of UpgradeFragment2's view model, taken from the host activity so the fragment
 * shares the activity's model: kind 0 the store, 1 the creation extras, any other the factory.
 */
public final class UpgradeViewModelProducer implements Function0 {
    public final UpgradeFragment2 fragment;
    public final int kind;

    public UpgradeViewModelProducer(UpgradeFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}

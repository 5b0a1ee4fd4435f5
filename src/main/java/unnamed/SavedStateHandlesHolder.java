/*
 * Builds the bundle saved for the saved state handles: it starts from previously restored state
 * and overlays the current non-empty bundle of each handle under its key. restoreState reads the
 * registry's restored bundle under the provider key once, merges it over any earlier restored
 * state and creates the handles model. saveState clears the restored flag, so the next
 * restoreState reads from the registry again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * Saves the bundles of the saved state handles and restores the previously saved ones.
 */
public final class SavedStateHandlesHolder implements StateBundleProvider {
    public final WorkoutRepository registry;
    public final LazyValue handlesModel;
    public boolean restored;
    public Bundle restoredState;

    public SavedStateHandlesHolder(WorkoutRepository savedStateRegistry, ModelStoreOwner viewModelStoreOwner) {
        this.registry = savedStateRegistry;
        this.handlesModel = new LazyValue(new LazyProvider(viewModelStoreOwner, (byte) 26));
    }

    @Override // unnamed.StateBundleProvider
    public final Bundle saveState() {
        // Restored entries go in first, so a handle's fresh bundle with the same key replaces
        // them. Empty bundles are left out.
        Bundle bundle = BundleUtils.bundleOf(Arrays.copyOf(new ValuePair[0], 0));
        Bundle bundle2 = this.restoredState;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        Object obj = this.handlesModel.getValue();
        for (Map.Entry entry : (Set<Map.Entry>) ((SavedHandlesModel) obj).handles.entrySet()) {
            String str = (String) entry.getKey();
            Bundle j = ((SavedStateProviderProvider) ((CacheLookup) entry.getValue()).store.provider).saveState();
            if (!j.isEmpty()) {
                bundle.putBundle(str, j);
            }
        }
        this.restored = false;
        return bundle;
    }

    public final void restoreState() {
        Object obj;
        // Runs only once between saves. The consumed bundle is merged after the earlier state, so
        // its keys win, and a null result from the registry leaves the earlier state as it is.
        if (!this.restored) {
            Bundle bundle = this.registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle bundle2 = BundleUtils.bundleOf(Arrays.copyOf(new ValuePair[0], 0));
            Bundle bundle3 = this.restoredState;
            if (bundle3 != null) {
                bundle2.putAll(bundle3);
            }
            if (bundle != null) {
                bundle2.putAll(bundle);
            }
            this.restoredState = bundle2;
            this.restored = true;
            // Creates the handles model if it does not exist yet.
            obj = this.handlesModel.getValue();
        }
    }
}

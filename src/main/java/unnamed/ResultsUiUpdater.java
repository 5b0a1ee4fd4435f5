/*
 * Collects values from a flow and applies them to a fragment's views, choosing the behavior by
 * kind. Kind 0 takes a result list: it hands the list to an update runnable and shows or hides the
 * empty-state layout. Any other kind takes a boolean and shows the progress bar while it is true.
 * Every view access reads fragment.binding again and stops with Objects2.S when the binding is
 * gone.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.List;

import kotlin.Unit;

public final class ResultsUiUpdater implements FlowCollector2 {
    /**
     * 0 means the emitted value is a results List; any other value means it is a Boolean searching
     * flag.
     */
    public final byte kind;

    public final FragmentEntryPoint fragment;

    public ResultsUiUpdater(FragmentEntryPoint fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, b61 _unused) {
        int visibility;
        switch (this.kind) {
            case 0 -> {
                List results = (List) value;
                FragmentEntryPoint fragment = this.fragment;
                DispatchRunnable2 updateRunnable = new DispatchRunnable2(fragment, results, (byte) 2);
                ViewBindingHolder binding = fragment.binding;
                if (binding == null) {
                    // Objects2.S is expected to throw; the throw after it only ends the branch for
                    // the compiler.
                    Objects2.S("binding");
                    throw null;
                }
                // The update runs at once if the container is laid out or deferring is off;
                // otherwise it is posted so that it runs after layout.
                if (((RelativeLayout) binding.container).isLaidOut() || !fragment.deferUntilLaidOut) {
                    updateRunnable.run();
                } else {
                    ViewBindingHolder postBinding = fragment.binding;
                    if (postBinding == null) {
                        Objects2.S("binding");
                        throw null;
                    }
                    ((RelativeLayout) postBinding.container).post(updateRunnable);
                }
                boolean isEmpty = results.isEmpty();
                ViewBindingHolder emptyBinding = fragment.binding;
                if (isEmpty) {
                    if (emptyBinding == null) {
                        Objects2.S("binding");
                        throw null;
                    }
                    ((LinearLayout) emptyBinding.emptyLayout).setVisibility(View.VISIBLE);
                    ViewBindingHolder animBinding = fragment.binding;
                    if (animBinding == null) {
                        Objects2.S("binding");
                        throw null;
                    }
                    ((LinearLayout) animBinding.emptyLayout).animate().setStartDelay(200L).alphaBy(1.0f).start();
                } else {
                    if (emptyBinding == null) {
                        Objects2.S("binding");
                        throw null;
                    }
                    ((LinearLayout) emptyBinding.emptyLayout).setAlpha((float) 0);
                    ViewBindingHolder hideBinding = fragment.binding;
                    if (hideBinding == null) {
                        Objects2.S("binding");
                        throw null;
                    }
                    ((LinearLayout) hideBinding.emptyLayout).setVisibility(View.GONE);
                }
            }
            default -> {
                // The value must be a Boolean here, or the unboxing cast throws.
                boolean isSearching = (boolean) value;
                ViewBindingHolder binding = this.fragment.binding;
                if (binding == null) {
                    Objects2.S("binding");
                    throw null;
                }
                ProgressBar searchProgressBar = (ProgressBar) binding.progressBar;
                if (isSearching) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }
                searchProgressBar.setVisibility(visibility);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Base fragment that lazily builds a wrapped component context and a FragmentComponentManager,
 * then serves them through getContext, generatedComponent and the layout inflater. The two
 * onAttach overloads share the injected flag, so the injection step runs once per instance. The
 * component is created on first demand, and getContext returns the wrapper rather than the host
 * context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragment extends BaseFragment2 implements HasComponent {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is created once, from the host context. contextInjected records DateHelper's
     * judgement of that same host context, and getContext relies on that result.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = DateHelper.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: concurrent first calls create only one
        // manager, and the second null check inside the lock prevents a duplicate.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attachment unless contextInjected was already set. Otherwise it
        // always returns the cached wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created here go through DataClassBase's
        // factory.
        return DataClassBase.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // An existing wrapper must unwrap to this same activity. Re-attaching to a different
        // activity fails the argument check with the message given.
        FieldWriter.checkArgument(context == null || FragmentComponentManager.unwrap(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The flag is shared with the Context overload below, so whichever runs first does the
        // component cast and the other returns early.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Nothing to inject; the casts only verify the component and fragment types.
        TrackDateViewedFragmentInjector injector = (TrackDateViewedFragmentInjector) generatedComponent();
        TrackDateViewedFragment fragment = (TrackDateViewedFragment) this;
        injector.getClass();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        TrackDateViewedFragmentInjector injector = (TrackDateViewedFragmentInjector) generatedComponent();
        TrackDateViewedFragment fragment = (TrackDateViewedFragment) this;
        injector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper around it, so views inflated for this fragment get
        // the component-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}

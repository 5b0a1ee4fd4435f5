/*
 * Fragment base that wraps its context for Hilt injection. The first attach builds a
 * component-aware ContextWrapper and injects once, and later getContext calls and layout inflation
 * go through that wrapper. The component manager is created lazily under a lock, using
 * double-checked locking on a volatile field. ensureComponentContext must run before
 * componentContext is read, and both onAttach overloads call it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentBase extends BaseFragment2 implements HasComponent {

    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean usesBaseContext = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach the framework context is null, so null is returned unless usesBaseContext
        // was set, in which case the stored wrapper is still returned.
        if (super.getContext() == null && !this.usesBaseContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        // Reattaching to a different activity fails this check; the same activity passes, since
        // the wrapper is kept across attaches.
        FieldWriter.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The injected flag keeps injection to once even if both onAttach overloads run;
        // getClass() throws NullPointerException if the component is null.
        if (!this.injected) {
            this.injected = true;
            FragmentIntroLoginInjector injector = (FragmentIntroLoginInjector) generatedComponent();
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentIntroLoginInjector injector = (FragmentIntroLoginInjector) generatedComponent();
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets the unlocked read see a fully built manager, and the second
        // check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapper built from it and this fragment, so views inflated
        // through it see that wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return DataClassBase.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is computed only on the first call, so it is fixed by the context present
            // at that moment.
            this.usesBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}

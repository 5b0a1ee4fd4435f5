/*
 * Fragment base that wires Hilt into the intro welcome screen. onAttach builds a wrapped component
 * context when none exists and fetches the generated component once per instance. getContext
 * returns that wrapper, and onGetLayoutInflater clones the inflater with a wrapper.
 * generatedComponent creates its FragmentComponentManager on first use, under a lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import io.sydarix.strong.ui.intro.FragmentIntroWelcome;

public abstract class FragmentIntroWelcomeBase extends BaseFragment2 implements HasComponent {
    public ContextWrapper componentContext;
    public boolean contextInitialized = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the fix-disabled flag is unset;
        // otherwise it creates the wrapper if needed and returns it.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails when an existing wrapper belongs to a different activity than the one now
        // attaching.
        FieldWriter.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag keeps the component lookup to one run, since one attach can pass
        // through both onAttach overloads.
        if (!injected) {
            injected = true;
            IntroWelcomeInjector injector = (IntroWelcomeInjector) generatedComponent();
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            IntroWelcomeInjector injector = (IntroWelcomeInjector) generatedComponent();
            injector.getClass();
        }
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextInitialized takes the Hilt flag's value, so after detaching, getContext keeps
            // returning the wrapper only when that fix is disabled.
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views from the cloned inflater receive the component-aware wrapper context instead of
        // the plain one.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return DataClassBase.createFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}

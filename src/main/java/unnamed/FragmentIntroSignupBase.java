/*
 * Fragment base following Hilt's generated-fragment pattern: it wraps the host context in a
 * component ContextWrapper, exposes that wrapper through getContext and the layout inflater, and
 * lazily builds a FragmentComponentManager. Both onAttach overloads set up the wrapper first and
 * then fetch the generated component once, guarded by the injected flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class FragmentIntroSignupBase extends BaseFragment2 implements HasComponent {
	public ContextWrapper componentContext;
	public volatile FragmentComponentManager componentManager;
	/**
	 * Read from a flag when the wrapper is first created; when true, getContext keeps returning
	 * the wrapper even after the fragment has lost its host context.
	 */
	public boolean disableGetContext = false;
	public final Object lock = new Object();
	public boolean injected = false;

	@Override
	public final Context getContext() {
		// A detached fragment reports null unless that flag was set, in which case the wrapper
		// made earlier is returned.
		if (super.getContext() == null && !disableGetContext) {
			return null;
		}
		initComponentContext();
		return componentContext;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		// A retained fragment reattached to a different activity would still hold a wrapper around
		// the old one, so the state check fails instead of mixing contexts.
		boolean retainedCheck = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
		FieldWriter.checkState(retainedCheck, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initComponentContext();
		if (!injected) {
			injected = true;
			// Nothing is injected; only the entry point and the fragment type are checked.
			ComponentEntryPoint cep = (ComponentEntryPoint) generatedComponent();
			cep.getClass();
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initComponentContext();
		if (!injected) {
			injected = true;
			ComponentEntryPoint cep = (ComponentEntryPoint) generatedComponent();
			cep.getClass();
		}
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking; componentManager is volatile so a thread passing the first
		// unsynchronized read sees a fully built manager.
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated through this inflater get the component context wrapper instead of the
		// plain host context.
		return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
	}

	public final void initComponentContext() {
		ContextWrapper wrapper = componentContext;
		// Runs once per fragment instance: later attachments reuse the first wrapper, which
		// onAttach(Activity) checks still belongs to the same activity.
		if (wrapper == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final ViewModelFactory getDefaultViewModelProviderFactory() {
		androidx.lifecycle.ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
		return DataClassBase.getFragmentFactory(this, baseFactory);
	}
}

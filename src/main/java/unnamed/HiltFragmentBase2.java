package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import io.sydarix.strong.ui.intro.FragmentIntroSignup;

public abstract class HiltFragmentBase2 extends BaseFragment2 implements HasComponent {
	public ContextWrapper componentContext;
	public volatile FragmentComponentManager componentManager;
	public boolean disableGetContext = false;
	public final Object lock = new Object();
	public boolean injected = false;

	@Override
	public final Context K() {
		// Returns null only when the base context is absent and the fix is not disabled. Otherwise
		// the wrapper is returned.
		if (super.K() == null && !disableGetContext) {
			return null;
		}
		initComponentContext();
		return componentContext;
	}

	@Override
	public final void Y(Activity activity) {
		super.Y(activity);
		ContextWrapper wrapper = componentContext;
		// A repeat attach must come from the same activity; attaching to a different one fails
		// checkState.
		boolean retainedCheck = wrapper == null || FragmentComponentManager.b(wrapper) == activity;
		FieldWriter.checkState(retainedCheck, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initComponentContext();
		// The injected flag makes the entry-point check run once, whichever attach path runs
		// first.
		if (!injected) {
			injected = true;
			// Nothing is injected; only the entry point and the fragment type are checked.
			ComponentEntryPoint cep = (ComponentEntryPoint) ((HasComponent) this).d();
			FragmentIntroSignup signup = (FragmentIntroSignup) this;
			cep.getClass();
		}
	}

	@Override
	public final void Z(Context context) {
		super.Z(context);
		initComponentContext();
		if (!injected) {
			injected = true;
			ComponentEntryPoint cep = (ComponentEntryPoint) ((HasComponent) this).d();
			FragmentIntroSignup signup = (FragmentIntroSignup) this;
			cep.getClass();
		}
	}

	@Override
	public final Object d() {
		if (componentManager == null) {
			// This is double-checked locking. The volatile field makes a fully built manager
			// visible to other threads.
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.d();
	}

	@Override
	public final LayoutInflater f0(Bundle savedInstanceState) {
		LayoutInflater base = super.f0(savedInstanceState);
		// Inflated views receive the wrapper context instead of the plain base context.
		return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
	}

	public final void initComponentContext() {
		ContextWrapper wrapper = componentContext;
		// The wrapper and the disable flag are set together, once, from the same base context.
		if (wrapper == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.K(), this);
			disableGetContext = DateHelper.isGetContextFixDisabled(super.K());
		}
	}

	@Override
	public final ViewModelFactory l() {
		ViewModelFactory baseFactory = super.l();
		return DataClassBase.getFragmentFactory(this, baseFactory);
	}
}

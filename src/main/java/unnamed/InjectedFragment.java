/*
 * A fragment that shows a scrolling linear layout and observes an ExerciseDetailViewModel shared
 * with its host activity. It wraps its context in a component context and creates a
 * FragmentComponentManager on first use. getContext, onAttach and onAttachContext all go through
 * ensureContext, so the wrapper is built once, from whichever call comes first, and the layout
 * inflater is likewise cloned against a wrapper. Once the view exists, onViewCreated fetches the
 * view model from the activity and observes its state for as long as the view lives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.lifecycle.ViewModelProvider;
import io.sydarix.strong.R;

public class InjectedFragment extends BaseFragment2 implements HasComponent {
    public ExerciseDetailViewModel viewModel;
    public ContextWrapper componentContext;
    public ScreenBinding binding;
    /**
     * Holds the value of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and the flag is false. Otherwise the
        // cached wrapper is returned, and it stays non-null once built.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Any existing wrapper must belong to this same activity. Re-attaching to a different
        // activity fails the state check with the given message.
        FieldWriter.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The flag limits the component lookup to once per instance, even when both attach
        // callbacks fire; the lookup only casts the component and null-checks it.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((InjectedFragmentInjector) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttachContext(Context context) {
        super.onAttachContext(context);
        ensureContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((InjectedFragmentInjector) this.generatedComponent()).getClass();
        }
    }

    public final void ensureContext() {
        // Built only once: a later base context does not replace the first wrapper.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile read lets callers skip the lock after creation, and
        // the second check inside the lock keeps two threads from both creating a manager.
        if (this.componentManager == null) {
            Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater get a context wrapped for this fragment
        // instead of the plain base context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return DataClassBase.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.fragment_injected_scroll, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) AppUtils.findChildViewById(view, R.id.fragment_injected_scroll_linear_layout);
        // A missing child view means the layout is unusable. The missing resource's name is passed
        // to io.sentry.m.l and null is returned instead of a view.
        if (linearLayout != null) {
            this.binding = new ScreenBinding((ScrollView) view, linearLayout, (byte) 13);
            Checks insetsListener = new Checks((byte) 27);
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(linearLayout, insetsListener);
            return (ScrollView) this.binding.root;
        } else {
            io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragment_injected_scroll_linear_layout)));
            return null;
        }
    }

    @Override
    public final void onViewCreated(View view) {
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        androidx.lifecycle.ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        androidx.lifecycle.viewmodel.CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        factory.getClass();
        extras.getClass();
        // The activity's store, factory and extras make the view model shared at activity scope
        // rather than owned by this fragment.
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        kotlin.reflect.KClass modelClass = ServiceHolder.impl.classOf(
                ExerciseDetailViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            viewModel = (ExerciseDetailViewModel)
                    provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            // Using the view lifecycle owner stops updates when the view is destroyed, even while
            // the fragment object lives on.
            viewModel.stateRef.observe(getViewLifecycleOwner(), new ExerciseChartConsumer(this, (byte) 0));
        } else {
            // qualifiedName is null for local or anonymous classes, which leaves no key to store
            // the view model under.
            MultiTypeDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
        }
    }
}

/*
 * Fragment that creates its RecyclerView in code, attaches a WorkoutItemAdapter built from the
 * hosting MainActivity, then looks up a MigrationHelper view model and observes its liveData for
 * the view's lifetime. It also carries Hilt-style component plumbing: a lazily created
 * FragmentComponentManager, a wrapped Context built once and returned by getContext, and a
 * one-time injection flag set on attach. The attach step must run before m0, because the adapter
 * is built from the mainActivity field that onAttach(Context) sets.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.main.MainActivity;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * A Fragment showing a recycler list that is filled from its ViewModel.
 */
public class RecyclerListFragment extends BaseFragment2 implements RecyclerViewOwner, HasComponent {

    public RecyclerListFragment() {
        super();
    }

    /**
     * @return the recyclerView provided by this Fragment
     */
    @Override
    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects reattachment to a different activity once a wrapped context exists; a null
        // wrapper passes.
        FieldWriter.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The flag makes the component lookup run only on the first attach, whichever onAttach
        // overload runs first.
        if (!injected) {
            injected = true;
            ((RecyclerListFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((RecyclerListFragmentInjector) generatedComponent()).getClass();
        }
        // Any host other than MainActivity throws, so later code can rely on mainActivity being
        // set.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        } else {
            MultiTypeDispatcher.throwIllegalState(context.getClass().getSimpleName() + " must implement MeasurementListener");
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and hasContext is false; otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return DataClassBase.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final View b0(LayoutInflater inflater, ViewGroup parent) {
        View view = new RecyclerView(inflater.getContext(), null);
        // Both -1 values are MATCH_PARENT, so the list fills its parent.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        return view;
    }

    @Override
    public final void m0(View view) {
        adapter = new WorkoutItemAdapter(mainActivity);
        recyclerView = (RecyclerView) view;
        recyclerView.setAdapter(adapter);
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        factory.getClass();
        extras.getClass();
        // Builds a provider from the fragment's own store, default factory and creation extras, so
        // the view model is scoped to this fragment.
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(MigrationHelper.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // The key is the default prefix plus the class's qualified name, so repeated calls
            // return the same stored instance.
            MigrationHelper viewModel = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), MigrationHelper.class);
            // Observing with the view lifecycle owner stops updates when the view is destroyed,
            // even if the fragment lives on.
            viewModel.liveData.observe(getViewLifecycleOwner(), new ExerciseChartConsumer(this, (byte) 4));
            return;
        }
        // Reached only when the class has no qualified name.
        MultiTypeDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onResume() {
        super.onResume();
        final Activity activity = requireActivity();
        activity.setTitle(getString(R.string.title_restore_from_cloud));
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: the lock is taken only while the manager is
        // still null, and the second check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Runs its body only while no wrapper exists, so later calls keep the first wrapper and
        // flag.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into the wrapped context so views it inflates see that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public WorkoutItemAdapter adapter;

    public RecyclerView recyclerView;
    public MainActivity mainActivity;

    // Lets getContext() return the wrapper even while the host context is gone
    public boolean hasContext = false;

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

}

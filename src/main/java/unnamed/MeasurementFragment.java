package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.main.measurements.LogMeasurementDialogActivity;
import io.sydarix.strong.ui.store.UpgradeActivity;

/**
 * One measurement type's screen, opened from the measure tab's list (DispatchConsumer case 2): its
 * chart and logged values (MeasurementChartViewModel), the export menu (ExportMenuProvider) and a
 * button that logs a new value. The type comes in the arguments under "keyMeasurementTypeId";
 * without one it is body weight. Only weight,
 * body fat and caloric intake are free: logging any other type needs pro, and without it the
 * upgrade screen opens instead.
 */
public class MeasurementFragment extends BaseFragment2 implements GeneratedComponentManager<Object> {
    public MeasurementChartViewModel viewModel;
    public MeasurementType measurementType;
    /** Injected with the fragment; reads the signed-in user for the pro check. */
    public UserRepository userRepository;
    public ExerciseListAdapter adapter;
    public RecyclerView recyclerView;
    /** The Hilt part of this fragment: its component, the injected repository and the view models' factory. */
    private FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentComponentManager(this);
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttachContext(Context context) {
        super.onAttachContext(context);
        this.userRepository = (UserRepository) ((FragmentComponentImpl) generatedComponent()).singletonComponent.userRepositoryProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        MeasurementType type = arguments != null ? (MeasurementType) arguments.getSerializable("keyMeasurementTypeId") : null;
        this.measurementType = type != null ? type : MeasurementType.WEIGHT;
        this.viewModel = new ViewModelProvider(this).get(MeasurementChartViewModel.class);
        this.viewModel.measurementType = this.measurementType;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.measurement_list);
        root.addView(list, new FrameLayout.LayoutParams(-1, -1));
        FloatingActionButton fab = new FloatingActionButton(inflater.getContext());
        fab.setId(R.id.fab_log_measurement);
        fab.setImageResource(android.R.drawable.ic_input_add);
        FrameLayout.LayoutParams fabParams = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END);
        // A 16dp margin from the screen's edges.
        int margin = Math.round(16 * getResources().getDisplayMetrics().density);
        fabParams.setMargins(margin, margin, margin, margin);
        root.addView(fab, fabParams);
        this.recyclerView = list;
        return root;
    }

    @Override
    public final void setupViews(View view) {
        requireActivity().setTitle(SharedHelpers.getLabel(this.measurementType, requireContext()));
        // A logged value's row opens the log dialog on that value (DispatchConsumer case 3).
        this.adapter = new ExerciseListAdapter(new DispatchConsumer(this, (byte) 3), null, null, null, null);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.recyclerView.setAdapter(this.adapter);
        view.findViewById(R.id.fab_log_measurement).setOnClickListener(v -> logMeasurement(null));
        requireActivity().addMenuProvider(new ExportMenuProvider(this), getViewLifecycleOwner());
        this.viewModel.getChartState().observe(getViewLifecycleOwner(), state -> {
            this.adapter.items.clear();
            this.adapter.items.addAll(state.entries);
            this.adapter.notifyDataSetChanged();
            requireActivity().invalidateOptionsMenu();
        });
        this.viewModel.publishChartData();
    }

    /** Opens the log dialog for a new value (null id) or the logged value with that id. */
    public final void logMeasurement(String measurementId) {
        MeasurementType type = this.measurementType;
        boolean free = type == MeasurementType.WEIGHT || type == MeasurementType.BODY_FAT_PERCENTAGE || type == MeasurementType.CALORIC_INTAKE;
        User user = this.userRepository != null ? ((UserRealmRepository) this.userRepository).getUser() : null;
        if (!free && (user == null || !user.isPro())) {
            startActivity(new Intent(requireContext(), UpgradeActivity.class).putExtra("page", 2));
            return;
        }
        Intent intent = new Intent(requireContext(), LogMeasurementDialogActivity.class);
        intent.putExtra("measurement_type_id", type);
        if (measurementId != null) {
            intent.putExtra("measurement_id", measurementId);
        }
        startActivity(intent);
    }
}

/*
 * Hosts one plate list for a single weight unit, which it receives through the arguments built by
 * newInstance. The view is a bare RecyclerView. onViewCreated wires up the adapter, whose activate
 * and deactivate clicks go to the injected presenter, and then asks the presenter to load data for
 * the stored unit. The presenter answers through setData, which refills the adapter, so the
 * adapter must exist before initUI is called.
 */
package io.sydarix.strong.main.settings.plates;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.AndroidSupportInjection;

import io.sydarix.strong.common.BaseFragment;
import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.data.models.realm.Plate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlateListFragment extends BaseFragment implements PlateListContract.View {
    /**
     * Argument key for the unit's integer value, which initUI turns back into a WeightUnit.
     */
    private static final String KEY_WEIGHT_UNIT_VALUE = "key_weight_unit_value";

    @Inject
    PlateListContract.Presenter presenter;

    private PlateListAdapter adapter;

    /**
     * Stores only the enum's integer value in the Bundle. A recreated fragment reads it back from
     * the same arguments.
     */
    public static PlateListFragment newInstance(WeightUnit weightUnit) {
        PlateListFragment fragment = new PlateListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_WEIGHT_UNIT_VALUE, weightUnit.getValue());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so presenter is already set when later callbacks
        // such as onViewCreated use it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        // Built in code without a layout file. Match-parent params let it fill the pager page.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Init list
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            // Starts with an empty mutable list, which the adapter later refills through setData.
            adapter = new PlateListAdapter(getContext(), new ArrayList<Plate>(), new PlateListAdapter.InteractionListener() {
                @Override
                public void onActivateClicked(Plate plate) {
                    presenter.onActivateClicked(plate);
                }

                @Override
                public void onDeactivateClicked(Plate plate) {
                    presenter.onDeactivateClicked(plate);
                }

            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }

        // Bundle.getInt returns 0 if the key is absent, so this fragment is meant to be created
        // through newInstance.
        int weightUnitValue = getArguments().getInt(KEY_WEIGHT_UNIT_VALUE);
        presenter.initUI(weightUnitValue);
    }

    @Override
    public void setData(List<Plate> plates) {
        adapter.setData(plates);
    }
}

/*
 * Hosts the measurement chooser list in a RecyclerView built in code, and acts as the adapter's
 * Provider by reading measurements and the user from the shared RealmDB instance. The host
 * activity must implement MeasurementListener. onAttach enforces this, and onViewCreated later
 * passes the listener to the adapter, so attach has to come before view creation. The listener is
 * also asked to set up the toolbar whenever the fragment becomes visible, either on resume or when
 * it is un-hidden.
 */
package io.sydarix.strong.main.measurements.chooser_fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.RecyclerComponent;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.User;

public class MeasurementChooserFragment extends Fragment implements MeasurementChooserAdapter.Provider, RecyclerComponent {

    private MeasurementChooserAdapter adapter;
    private MeasurementListener listener;
    private RealmDB realmDB;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The RecyclerView itself is the fragment's root view, and onViewCreated relies on this
        // when it casts the view back.
        RecyclerView sampleRecyclerView = new RecyclerView(inflater.getContext());
        sampleRecyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return sampleRecyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // realmDB is assigned before the adapter is attached, so getLastMeasurement and getUser
        // have it by the time rows bind.
        realmDB = RealmDB.getInstance();
        adapter = new MeasurementChooserAdapter();
        adapter.setListener(listener);
        adapter.setProvider(this);
        adapter.setData(MeasurementType.values());
        recyclerView = (RecyclerView) view;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MeasurementListener) {
            listener = (MeasurementListener) context;
        }
        else {
            throw new IllegalStateException(context.getClass().getSimpleName() + " must implement MeasurementListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment also resumes, so the toolbar is set up here only when visible, and
        // onHiddenChanged covers the moment the fragment is shown.
        if (isVisible()) {
            listener.initMeasurementToolbar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            listener.initMeasurementToolbar();
        }
    }

    @Override
    public Measurement getLastMeasurement(MeasurementType measurementType) {
        // first() throws on an empty result set, and the catch turns that into null, which the
        // adapter treats as no value to show.
        try {
            return realmDB.getMeasurementsResults(measurementType).first();
        }
        catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public User getUser() {
        return realmDB.getUser();
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Null until onViewCreated has run.
        return recyclerView;
    }

    public interface MeasurementListener {
        void initMeasurementToolbar();
        void onMeasurementClick(MeasurementType measurementType);
    }
}

/*
 * Shows an exercise's past set groups in a list, taking both the list and the user from the host
 * activity through the listener interface declared at the bottom. onAttach stores the host as the
 * callback. onCreateView builds the RecyclerView and adapter from that callback. updateUI
 * re-checks the data and asks the adapter to redraw. onDetach clears the callback, so
 * onCreateView, getData and updateUI only work between attach and detach.
 */
package io.sydarix.strong.main.exercises.exercise_detail.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.MarginItemDecoration;
import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseFragment;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;

import java.util.List;

public class ExerciseHistoryFragment extends BaseFragment {

    RecyclerView recyclerView;
    LinearLayout emptyListPlaceholder;

    private OnExerciseHistoryInteractionListener callback;
    private ExerciseHistoryAdapter adapter;

    public static ExerciseHistoryFragment newInstance() {
        ExerciseHistoryFragment fragment = new ExerciseHistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_history, container, false);

        recyclerView = view.findViewById(R.id.list);
        emptyListPlaceholder = view.findViewById(R.id.empty_list_placeholder);

        // getData must run after emptyListPlaceholder is looked up on the line above, because it
        // sets that view's visibility.
        List<SetGroup> setGroups = getData();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ExerciseHistoryAdapter(getContext(), callback.getUser_2(), setGroups, callback);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MarginItemDecoration(getContext()));

        return view;
    }

    /**
     * Returns the host's current list and, as a side effect, shows the placeholder when the list
     * is empty and hides it otherwise; for example, zero set groups makes the placeholder VISIBLE.
     */
    private List<SetGroup> getData() {
        List<SetGroup> setGroups = callback.getSetGroups();

        if (setGroups.size() == 0) {
            emptyListPlaceholder.setVisibility(View.VISIBLE);
        } else {
            emptyListPlaceholder.setVisibility(View.GONE);
        }

        return setGroups;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails at attach time
        // rather than later in onCreateView.
        if (context instanceof OnExerciseHistoryInteractionListener) {
            callback = (OnExerciseHistoryInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Refreshes only while visible. It calls getData again, so the placeholder's
     * visibility follows the current list.
     */
    public void updateUI() {
        // A refresh while hidden is skipped entirely, so the screen only catches up on a later
        // call made while visible.
        if (!isVisible()) {
            return;
        }

        // Here getData is called for its effect on the placeholder; its returned list is dropped.
        getData();
        adapter.notifyDataSetChanged();
    }

    public interface OnExerciseHistoryInteractionListener {
        List<SetGroup> getSetGroups();

        User getUser_2();
    }
}

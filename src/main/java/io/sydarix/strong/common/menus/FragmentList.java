/*
 * Shows a RecyclerView inflated from a layout and attaches an adapter that was handed in before
 * the view exists. newInstance keeps the adapter in a field and puts the nested-scrolling flag
 * into the arguments Bundle. onViewCreated later reads both of them, so setAdapter has to be
 * called before the view is created.
 */
package io.sydarix.strong.common.menus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;

public class FragmentList extends Fragment {

    RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private static final String INTENT_NESTED_SCROLLING = "INTENT_NESTED_SCROLLING";

    /**
     * The boolean travels in the arguments Bundle, while the adapter is held only in the instance
     * field.
     */
    public static FragmentList newInstance(RecyclerView.Adapter adapter, boolean isNestedAllowed){
        FragmentList fragmentList = new FragmentList();
        fragmentList.setAdapter(adapter);
        Bundle bundle = new Bundle();
        bundle.putBoolean(INTENT_NESTED_SCROLLING, isNestedAllowed);
        fragmentList.setArguments(bundle);
        return fragmentList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        if (getArguments() != null) {
            // The default of true applies only when arguments exist but lack the key; with no
            // arguments at all, the RecyclerView keeps its own setting.
            boolean isNestedAllowed = getArguments().getBoolean(INTENT_NESTED_SCROLLING, true);
            recyclerView.setNestedScrollingEnabled(isNestedAllowed);
        }
        recyclerView.setAdapter(adapter);
        // getAdapter() returns the adapter that was just set, so this guard also keeps a null
        // adapter from being dereferenced.
        if (adapter != null){
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * This is null until onViewCreated has run.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}

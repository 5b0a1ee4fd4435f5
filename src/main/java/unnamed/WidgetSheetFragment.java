/*
 * Fragment whose whole view is one RecyclerView inflated from widget_sheet_v2. setupViews reads
 * the binding that createView sets, so createView must run first.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;

public class WidgetSheetFragment extends BaseFragment2 {
	public WorkoutItemAdapter adapter;
	public SheetListBinding binding;

	@Override
	public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		// With attachToRoot false the parent only supplies layout parameters, and the inflated
		// root is itself the RecyclerView.
		View view = layoutInflater.inflate(R.layout.widget_sheet_v2, viewGroup, false);
		if (view != null) {
			RecyclerView recyclerView = (RecyclerView) view;
			this.binding = new SheetListBinding(recyclerView, recyclerView);
			return recyclerView;
		}
		io.sentry.m.l("rootView");
		return null;
	}

	@Override
	public final void setupViews(View view) {
		this.binding.recyclerView.setHasFixedSize(true);
		// Nested scrolling defaults to true when the key is absent, and the view's setting is left
		// unchanged when there are no arguments at all.
		if (getArguments() != null) {
			this.binding.recyclerView.setNestedScrollingEnabled(requireArguments().getBoolean("INTENT_NESTED_SCROLLING", true));
		}
		this.binding.recyclerView.setAdapter(this.adapter);
		WorkoutItemAdapter homeAdapter = this.adapter;
		if (homeAdapter != null) {
			this.binding.recyclerView.getAdapter().notifyDataSetChanged();
		}
	}
}

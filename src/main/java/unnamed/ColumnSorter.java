package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Popup that keeps one sort column and its direction, and marks the matching header view.
 */
public final class ColumnSorter extends AnchoredPopup {

    public SortKey sortColumn;
    public boolean ascending;
    public SortHeaderView currentView;
    public FragmentHolder viewModel;

    public LinearLayout linearLayout;

    public ColumnSorter(@NonNull final Context context, @NonNull final View anchor) {
        super(context, anchor);
    }

    @Override
    @NonNull
    public final LinearLayout createContent(@NonNull final LayoutInflater inflater) {
        linearLayout = new LinearLayout(inflater.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;
    }

    public final SortOrder sortOrderFor(SortKey col) {
        // Only the current sort column reports a direction; every other column reports NONE.
        return col == sortColumn ? ascending ? SortOrder.ASC : SortOrder.DESC : SortOrder.NONE;
    }

    public final void setSortColumn(SortHeaderView newView, final SortKey newColumn) {
        SortKey columnToSet;
        // Choosing the current column again flips the direction. A different column gets a
        // starting direction chosen by its ordinal.
        if (newColumn == sortColumn) {
            ascending = !ascending;
            columnToSet = newColumn;
        } else {
            sortColumn = columnToSet = newColumn;

            // Initial direction for a newly selected column.
            switch (newColumn.ordinal()) {
                case 0:
                case 3:
                    ascending = true;
                    break;
                case 1:
                case 2:
                    ascending = false;
                    break;
                default:
                    // Any other ordinal leaves the method before any view or setting is updated,
                    // though sortColumn has already changed.
                    WhenChecks.noBranchMatched();
                    return;
            }
        }

        newView.setState(sortOrderFor(columnToSet));
        if (viewModel != null) {
            ListViewModel sortViewModel = viewModel.fragment.getViewModel();
            // Stores the column and direction in the UI state, then saves both as preferences.
            sortViewModel.uiState.setValue(ListUiState.copy((ListUiState) sortViewModel.uiState.getValue(),
                    sortColumn, ascending, null, null, null, 28));
            AppSettings settings = sortViewModel.settings;
            settings.sortColumnPref.setValue(AppSettings.properties[7], sortColumn);
            settings.sortAscendingPref.setValue(AppSettings.properties[8], ascending);
        }
        // currentView must have been set before the first change of the sort column.
        if (currentView == null) {
            RuntimeChecks.throwUninitialized("currentView");
            throw null;
        }
        // Resets the previous header to NONE so that only one header shows a direction.
        if (currentView != newView) {
            currentView.setState(SortOrder.NONE);
            currentView.invalidate();
        }
        currentView = newView;
        newView.invalidate();
    }
}

/*
 * Popup that holds a vertical list of sort headers and tracks one sort column and its direction.
 * setSortColumn flips the direction when the active column is picked again, or applies a
 * per-column default for a new one. It then updates the tapped header, writes the choice into the
 * view model's UI state and saved settings, and resets the header that was active before.
 * createContent must run before linearLayout is used.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class ColumnSorter extends AnchoredPopup {

    public SortKey sortColumn;
    public boolean ascending;
    public SortHeaderView currentView;
    public ExercisesFragmentListener viewModel;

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

    public final SortDirection sortOrderFor(SortKey col) {
        // Only the active column reports a direction; every other column gets NONE.
        return col == sortColumn ? ascending ? SortDirection.ASCENDING : SortDirection.DESCENDING : SortDirection.NONE;
    }

    public final void setSortColumn(SortHeaderView newView, final SortKey newColumn) {
        SortKey columnToSet;
        // Picking the active column again only toggles the direction: ascending true becomes
        // false, and false becomes true.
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
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }

        newView.setState(sortOrderFor(columnToSet));
        // Without a view model the change stays among the headers; with one, the UI state and both
        // settings are written before any header is reset.
        if (viewModel != null) {
            ExerciseSortController sortViewModel = viewModel.fragment.getViewModel();
            sortViewModel.uiState.setValue(ExercisesUiState.copy$default(sortViewModel.uiState.getValue(),
                    sortColumn, ascending, null, null, null, 28));
            AppSettings settings = sortViewModel.settings;
            settings.exerciseSortMethod.setValue(AppSettings.PROPERTIES[7], sortColumn);
            settings.exerciseSortAscending.setValue(AppSettings.PROPERTIES[8], ascending);
        }
        // currentView must have been set before the first change of the sort column.
        if (currentView == null) {
            // This throw comes after the view model and settings have already been updated.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentView");
        }
        // Skipped when the same header is tapped again, so its new direction is not reset to NONE.
        if (currentView != newView) {
            currentView.setState(SortDirection.NONE);
            currentView.invalidate();
        }
        currentView = newView;
        newView.invalidate();
    }
}

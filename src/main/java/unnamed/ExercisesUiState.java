/*
 * Holds the exercise list's sort key, sort direction, search query, and body-part and category
 * filters as a value object. copy$default builds a new state. Each set bit of i keeps the old
 * field (1 sort key, 2 direction, 4 query, 8 body parts, 16 categories), and each clear bit takes
 * the passed argument instead. equals, hashCode and toString cover those five fields only; the
 * exercises and customExercises lists take no part in them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ExercisesUiState {
    public final SortKey currentSortingOption;
    public final List filterBodyParts;
    public final List filterCategories;
    public final String query;
    public final boolean sortAscending;
    /** Read only by UiActionDispatcher 8 (an older list screen whose state carried the exercises); this state carries none. */
    public List exercises = new ArrayList();
    /**
     * Starts as a fresh empty list for each instance; copy$default does not carry it over, so a
     * copied state begins with empty lists.
     */
    public List customExercises = new ArrayList();

    public ExercisesUiState(SortKey currentSortingOption, boolean sortAscending, String query, List filterBodyParts, List filterCategories) {
        this.currentSortingOption = currentSortingOption;
        this.sortAscending = sortAscending;
        this.query = query;
        this.filterBodyParts = filterBodyParts;
        this.filterCategories = filterCategories;
    }

    public static ExercisesUiState copy$default(ExercisesUiState exercisesUiState, SortKey sortField, boolean ascending, String newQuery, ArrayList bodyParts, ArrayList categories, int i) {
        // Example: i = 30 sets bits 2, 4, 8 and 16, so only the sort key is replaced by sortField
        // and the other four fields are kept.
        SortKey currentSortingOption = (i & 1) != 0 ? exercisesUiState.currentSortingOption : sortField;
        boolean sortAscending = (i & 2) != 0 ? exercisesUiState.sortAscending : ascending;
        String query = (i & 4) != 0 ? exercisesUiState.query : newQuery;
        List filterBodyParts = (i & 8) != 0 ? exercisesUiState.filterBodyParts : bodyParts;
        List filterCategories = (i & 16) != 0 ? exercisesUiState.filterCategories : categories;
        return new ExercisesUiState(currentSortingOption, sortAscending, query, filterBodyParts, filterCategories);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExercisesUiState)) {
            return false;
        }
        ExercisesUiState exercisesUiState = (ExercisesUiState) obj;
        // The sort key is compared by identity and the query with a null-safe check; both filter
        // lists must be non-null.
        return this.currentSortingOption == exercisesUiState.currentSortingOption && this.sortAscending == exercisesUiState.sortAscending && Objects2.areEqual(this.query, exercisesUiState.query) && this.filterBodyParts.equals(exercisesUiState.filterBodyParts) && this.filterCategories.equals(exercisesUiState.filterCategories);
    }

    public final int hashCode() {
        // Folds the fields in order with factor 31; a null query adds 0, but the sort key and both
        // filter lists must be non-null.
        int combineHash = (this.currentSortingOption.hashCode() * 31 + Boolean.hashCode(this.sortAscending)) * 31;
        String query = this.query;
        return this.filterCategories.hashCode() + (((combineHash + (query == null ? 0 : query.hashCode())) * 31 + this.filterBodyParts.hashCode()) * 31);
    }

    public final String toString() {
        return "ExercisesUiState(currentSortingOption=" + this.currentSortingOption + ", sortAscending=" + this.sortAscending + ", query=" + this.query + ", filterBodyParts=" + this.filterBodyParts + ", filterCategories=" + this.filterCategories + ")";
    }
}

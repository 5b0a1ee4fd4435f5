/*
 * Immutable snapshot of an expanded template screen: its title, grouped sets, last performed date,
 * and flags for loading, menu, sharing, archive and global status. Equality covers all nine
 * fields, so a new state instance equals the old one whenever each value matches. hashCode mixes
 * the same fields in the same order, which keeps the two consistent.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class ExpandedTemplateUiState {

    @NonNull
    public final String title;

    /**
     * The element type is left open, so lists of any ExerciseGroup subtype fit; the list reference
     * is stored as given.
     */
    @NonNull
    public final List<? extends ExerciseGroup> setGroups;
    /**
     * Null when there is no date; equals and hashCode both handle null.
     */
    @Nullable
    public final Date lastPerformedDate;
    public final boolean isSharedTemplate;
    public final boolean isLoading;
    public final boolean showMenu;
    public final boolean isArchived;
    public final boolean isGlobal;
    public final boolean showSharedTemplateButton;

    public ExpandedTemplateUiState(@NonNull String title, @NonNull List<? extends ExerciseGroup> setGroups, @Nullable Date lastPerformedDate, boolean isSharedTemplate, boolean isLoading, boolean showMenu, boolean isArchived, boolean isGlobal, boolean showSharedTemplateButton) {
        this.title = title;
        this.setGroups = setGroups;
        this.lastPerformedDate = lastPerformedDate;
        this.isSharedTemplate = isSharedTemplate;
        this.isLoading = isLoading;
        this.showMenu = showMenu;
        this.isArchived = isArchived;
        this.isGlobal = isGlobal;
        this.showSharedTemplateButton = showSharedTemplateButton;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExpandedTemplateUiState)) return false;

        ExpandedTemplateUiState that = (ExpandedTemplateUiState) o;

        // Objects.equals lets two null fields compare equal; the list is compared with its own
        // equals.
        if (!Objects.equals(this.title, that.title)) return false;
        if (!Objects.equals(setGroups, that.setGroups)) return false;
        if (!Objects.equals(lastPerformedDate, that.lastPerformedDate)) return false;
        if (isSharedTemplate != that.isSharedTemplate) return false;
        if (isLoading != that.isLoading) return false;
        if (showMenu != that.showMenu) return false;
        if (isArchived != that.isArchived) return false;
        if (isGlobal != that.isGlobal) return false;
        return showSharedTemplateButton == that.showSharedTemplateButton;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on title and setGroups directly, so both must be non-null, as annotated;
        // a null date adds 0.
        int result = title.hashCode();
        result = 31 * result + setGroups.hashCode();
        result = 31 * result + (lastPerformedDate != null ? lastPerformedDate.hashCode() : 0);
        // Boolean.hashCode gives 1231 for true and 1237 for false; each step multiplies the
        // running value by 31 before adding, and wraps on int overflow.
        result = 31 * result + Boolean.hashCode(isSharedTemplate);
        result = 31 * result + Boolean.hashCode(isLoading);
        result = 31 * result + Boolean.hashCode(showMenu);
        result = 31 * result + Boolean.hashCode(isArchived);
        result = 31 * result + Boolean.hashCode(isGlobal);
        result = 31 * result + Boolean.hashCode(showSharedTemplateButton);
        return result;
    }

    @Override
    public String toString() {
        return "ExpandedTemplateUiState(title=" + title + ", setGroups=" + setGroups + ", " +
                "lastPerformedDate=" + lastPerformedDate + ", " +
                "isSharedTemplate=" + isSharedTemplate + ", " +
                "isLoading=" + isLoading + ", " +
                "showMenu=" + showMenu + ", " +
                "isArchived=" + isArchived + ", " +
                "isGlobal=" + isGlobal + ", " +
                "showSharedTemplateButton=" + showSharedTemplateButton + ")";
    }
}

/*
 * Immutable snapshot of one exercise set row for display and editing. It holds the set's id,
 * number and tag, timer state, the previous set's formatted text, the grid of cells with its
 * template and column count, check and lock flags, superset color and preferences. It also holds
 * the handler objects that the row invokes for tag changes, timers, cell edits, increment and
 * decrement, checking and deletion. The id and the focus index are also handed to SetPosition.
 * equals, hashCode and toString cover every field, so two snapshots match only when all data and
 * all handler objects match.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CellSetData extends SetPosition {
    public final String cellSetId;
    public final int setNumber;
    public final SetType setTag;
    /**
     * Handler for changing the tag. It is compared with its own equals, so an object that doesn't
     * override equals matches only itself.
     */
    public final Function2 updateSetTag;
    public final boolean timerEnabled;
    public final boolean hasTimer;
    public final int timerPreferenceValue;
    public final SetActionHandler addTimer;
    public final SetActionHandler deleteTimer;
    /**
     * May be null. equals and hashCode treat a missing previous set as 0 or as equal to another
     * null.
     */
    public final String previousSetId;
    public final CharSequence previousSetFormatted;
    public final SetActionHandler resetPreviousSet;
    public final boolean resetPreviousSetEnabled;
    /**
     * Must be non-null: the constructor checks it and hashCode dereferences it.
     */
    public final List cellTemplate;
    public final int columns;
    /**
     * Map equality ignores entry order, so two snapshots with the same cells in a different
     * insertion order still compare equal and hash alike.
     */
    public final LinkedHashMap cells;
    public final Function3 updateCellValue;
    public final boolean checked;
    public final boolean checkEnabled;
    public final SetActionHandler check;
    public final SetActionHandler delete;
    public final SetActionHandler deleteConfirmation;
    public final Function2 increment;
    public final Function2 decrement;
    /**
     * Kept here and also passed to SetPosition. toString labels it _focusIndex.
     */
    public final int focusIndex;
    /**
     * Null when the set belongs to no superset. It then adds 0 to the hash.
     */
    public final Integer supersetColor;
    public final boolean lockCompletedSets;
    public final UserPreferences preferences;
    public final Exercise settingProvider;

    public CellSetData(String cellSetId, int setNumber, SetType setTag, Function2 updateSetTag, boolean timerEnabled, boolean hasTimer, int timerPreferenceValue, SetActionHandler addTimer, SetActionHandler deleteTimer, String previousSetId, CharSequence previousSetFormatted, SetActionHandler resetPreviousSet, boolean resetPreviousSetEnabled, List cellTemplate, int columns, LinkedHashMap cells, Function3 updateCellValue, boolean checked, boolean checkEnabled, SetActionHandler check, SetActionHandler delete, SetActionHandler deleteConfirmation, Function2 increment, Function2 decrement, int focusIndex, Integer supersetColor, boolean lockCompletedSets, UserPreferences preferences, Exercise settingProvider) {
        // The id and focus index go to the superclass before any field is assigned.
        super(cellSetId, focusIndex);
        // getClass() on these three arguments throws NullPointerException at construction if any
        // is null. The handlers, cells and settingProvider are not checked here, yet hashCode and
        // equals dereference them, so callers must pass them non-null as well.
        cellSetId.getClass();
        cellTemplate.getClass();
        preferences.getClass();
        this.cellSetId = cellSetId;
        this.setNumber = setNumber;
        this.setTag = setTag;
        this.updateSetTag = updateSetTag;
        this.timerEnabled = timerEnabled;
        this.hasTimer = hasTimer;
        this.timerPreferenceValue = timerPreferenceValue;
        this.addTimer = addTimer;
        this.deleteTimer = deleteTimer;
        this.previousSetId = previousSetId;
        this.previousSetFormatted = previousSetFormatted;
        this.resetPreviousSet = resetPreviousSet;
        this.resetPreviousSetEnabled = resetPreviousSetEnabled;
        this.cellTemplate = cellTemplate;
        this.columns = columns;
        this.cells = cells;
        this.updateCellValue = updateCellValue;
        this.checked = checked;
        this.checkEnabled = checkEnabled;
        this.check = check;
        this.delete = delete;
        this.deleteConfirmation = deleteConfirmation;
        this.increment = increment;
        this.decrement = decrement;
        this.focusIndex = focusIndex;
        this.supersetColor = supersetColor;
        this.lockCompletedSets = lockCompletedSets;
        this.preferences = preferences;
        this.settingProvider = settingProvider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CellSetData) {
                CellSetData other = (CellSetData) obj;
                // Primitive flags and counts use ==, and setTag is compared by identity. The
                // nullable id, previous-set fields, template, superset color and preferences go
                // through the null-tolerant helper. Every handler, the cells map and
                // settingProvider are compared with their own equals.
                if (Objects2.areEqual(this.cellSetId, other.cellSetId) && this.setNumber == other.setNumber && this.setTag == other.setTag && this.updateSetTag.equals(other.updateSetTag) && this.timerEnabled == other.timerEnabled && this.hasTimer == other.hasTimer && this.timerPreferenceValue == other.timerPreferenceValue && this.addTimer.equals(other.addTimer) && this.deleteTimer.equals(other.deleteTimer) && Objects2.areEqual(this.previousSetId, other.previousSetId) && Objects2.areEqual(this.previousSetFormatted, other.previousSetFormatted) && this.resetPreviousSet.equals(other.resetPreviousSet) && this.resetPreviousSetEnabled == other.resetPreviousSetEnabled && Objects2.areEqual(this.cellTemplate, other.cellTemplate) && this.columns == other.columns && this.cells.equals(other.cells) && this.updateCellValue.equals(other.updateCellValue) && this.checked == other.checked && this.checkEnabled == other.checkEnabled && this.check.equals(other.check) && this.delete.equals(other.delete) && this.deleteConfirmation.equals(other.deleteConfirmation) && this.increment.equals(other.increment) && this.decrement.equals(other.decrement) && this.focusIndex == other.focusIndex && Objects2.areEqual(this.supersetColor, other.supersetColor) && this.lockCompletedSets == other.lockCompletedSets && Objects2.areEqual(this.preferences, other.preferences) && this.settingProvider.equals(other.settingProvider)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 between them. For example, a
        // cellSetId hash h with setNumber 3 gives (h*31+3)*31 before setTag is added.
        int hashCode = this.cellSetId.hashCode();
        int setNumberHash = (hashCode * 31 + this.setNumber) * 31;
        SetType cellValueEnum = this.setTag;
        // A null setTag adds 0. Each boolean goes in through Boolean.hashCode, so true and false
        // give different fixed values.
        int timerHash = ((((this.updateSetTag.hashCode() + ((setNumberHash + (cellValueEnum == null ? 0 : cellValueEnum.hashCode())) * 31)) * 31 + Boolean.hashCode(this.timerEnabled)) * 31) + Boolean.hashCode(this.hasTimer)) * 31;
        int timerValueHash = (timerHash + this.timerPreferenceValue) * 31;
        int hashCode2 = (this.addTimer.hashCode() + timerValueHash) * 31;
        int hashCode3 = (this.deleteTimer.hashCode() + hashCode2) * 31;
        String str = this.previousSetId;
        // A missing previousSetId or previousSetFormatted adds 0 instead of throwing.
        int hashCode4 = (hashCode3 + (str == null ? 0 : str.hashCode())) * 31;
        CharSequence charSequence = this.previousSetFormatted;
        int hashCode5 = (hashCode4 + (charSequence == null ? 0 : charSequence.hashCode())) * 31;
        int resetHash = ((this.resetPreviousSet.hashCode() + hashCode5) * 31 + Boolean.hashCode(this.resetPreviousSetEnabled)) * 31;
        // Stays 0 unless supersetColor is set, so a null color leaves the chain unchanged.
        int supersetHash = 0;
        int templateHash = (resetHash + this.cellTemplate.hashCode()) * 31;
        int columnsHash = (templateHash + this.columns) * 31;
        int hashCode6 = (this.cells.hashCode() + columnsHash) * 31;
        int checkHash = (((this.updateCellValue.hashCode() + hashCode6) * 31 + Boolean.hashCode(this.checked)) * 31 + Boolean.hashCode(this.checkEnabled)) * 31;
        int hashCode7 = (this.check.hashCode() + checkHash) * 31;
        int hashCode8 = (this.delete.hashCode() + hashCode7) * 31;
        int hashCode9 = (this.deleteConfirmation.hashCode() + hashCode8) * 31;
        int hashCode10 = (this.increment.hashCode() + hashCode9) * 31;
        int hashCode11 = (this.decrement.hashCode() + hashCode10) * 31;
        int focusHash = (hashCode11 + this.focusIndex) * 31;
        Integer num = this.supersetColor;
        if (num != null) {
            supersetHash = num.hashCode();
        }
        int lockHash = ((focusHash + supersetHash) * 31 + Boolean.hashCode(this.lockCompletedSets)) * 31;
        int preferencesHash = (this.preferences.hashCode() + lockHash) * 31;
        // The last field is added without a further multiply, which closes the chain.
        return this.settingProvider.hashCode() + preferencesHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Set(cellSetId=");
        sb.append(this.cellSetId);
        sb.append(", setNumber=");
        sb.append(this.setNumber);
        sb.append(", setTag=");
        sb.append(this.setTag);
        sb.append(", updateSetTag=");
        sb.append(this.updateSetTag);
        sb.append(", timerEnabled=");
        // These three appends are chained on the same builder and give the same output as separate
        // calls.
        sb.append(this.timerEnabled).append(", hasTimer=").append(this.hasTimer).append(", timerPreferenceValue=");
        sb.append(this.timerPreferenceValue);
        sb.append(", addTimer=");
        sb.append(this.addTimer);
        sb.append(", deleteTimer=");
        sb.append(this.deleteTimer);
        sb.append(", previousSetId=");
        sb.append(this.previousSetId);
        sb.append(", previousSetFormatted=");
        // The cast selects append(Object), which prints the sequence's toString or "null".
        sb.append((Object) this.previousSetFormatted);
        sb.append(", resetPreviousSet=");
        sb.append(this.resetPreviousSet);
        sb.append(", resetPreviousSetEnabled=");
        sb.append(this.resetPreviousSetEnabled);
        sb.append(", cellTemplate=");
        sb.append(this.cellTemplate);
        sb.append(", columns=");
        sb.append(this.columns);
        sb.append(", cells=");
        sb.append(this.cells);
        sb.append(", updateCellValue=");
        sb.append(this.updateCellValue);
        sb.append(", checked=");
        sb.append(this.checked);
        sb.append(", checkEnabled=");
        sb.append(this.checkEnabled);
        sb.append(", check=");
        sb.append(this.check);
        sb.append(", delete=");
        sb.append(this.delete);
        sb.append(", deleteConfirmation=");
        sb.append(this.deleteConfirmation);
        sb.append(", increment=");
        sb.append(this.increment);
        sb.append(", decrement=");
        sb.append(this.decrement);
        // The label differs from the field name focusIndex.
        sb.append(", _focusIndex=");
        sb.append(this.focusIndex);
        sb.append(", supersetColor=");
        sb.append(this.supersetColor);
        sb.append(", lockCompletedSets=");
        sb.append(this.lockCompletedSets);
        sb.append(", preferences=");
        sb.append(this.preferences);
        sb.append(", settingProvider=");
        sb.append(this.settingProvider);
        sb.append(")");
        return sb.toString();
    }
}

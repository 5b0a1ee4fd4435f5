/*
 * Immutable snapshot of a CSV import screen: whether work is running, an optional error message,
 * an optional result and the list of earlier imports. The two flags are derived once in the
 * constructor, and copy$default builds changed copies from it. Equality, hash and text cover only
 * the four constructor inputs, since the flags follow from them.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ImportCsvUiState {
    public final boolean busy;
    public final boolean hasError;
    public final boolean hasResultOrError;
    public final List pastImports;
    public final ImportResult result;
    public final String errorMessage;

    public ImportCsvUiState(boolean busy, String errorMessage, ImportResult result, List pastImports) {
        this.busy = busy;
        this.errorMessage = errorMessage;
        this.result = result;
        this.pastImports = pastImports;
        // Either a result or an error makes this true, so a state holding both is also true; with
        // neither it is false.
        this.hasResultOrError = (result != null || errorMessage != null);
        this.hasError = (errorMessage != null);
    }

    // Each set bit in mask replaces the matching argument with this state's value.
    public static ImportCsvUiState copy$default(ImportCsvUiState importCsvUiState, boolean busy, String errorMessage, ImportResult result, List pastImports, int mask) {
        // For example, mask 13 (1+4+8) keeps busy, result and pastImports from the given state and
        // takes only the new errorMessage.
        if ((mask & 1) != 0) {
            busy = importCsvUiState.busy;
        }
        if ((mask & 2) != 0) {
            errorMessage = importCsvUiState.errorMessage;
        }
        if ((mask & 4) != 0) {
            result = importCsvUiState.result;
        }
        if ((mask & 8) != 0) {
            pastImports = importCsvUiState.pastImports;
        }
        return new ImportCsvUiState(busy, errorMessage, result, pastImports);
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; otherwise the string, result and list comparisons
        // tolerate nulls.
        if (this != other) {
            if (!(other instanceof ImportCsvUiState)) {
                return false;
            }
            ImportCsvUiState importCsvUiState = (ImportCsvUiState) other;
            if (this.busy != importCsvUiState.busy || !Intrinsics.areEqual(this.errorMessage, importCsvUiState.errorMessage) || !Intrinsics.areEqual(this.result, importCsvUiState.result) || !Intrinsics.areEqual(this.pastImports, importCsvUiState.pastImports)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields combine in constructor order with factor 31; a null message or result adds 0, but
        // pastImports is hashed directly, so hashCode needs it non-null.
        int hash = ((Boolean.hashCode(this.busy) * 31) + ((this.errorMessage == null) ? 0 : this.errorMessage.hashCode())) * 31;
        ImportResult importResult = this.result;
        return ((hash + (importResult != null ? importResult.hashCode() : 0)) * 31) + this.pastImports.hashCode();
    }

    @Override
    public final String toString() {
        return "ImportCsvUiState(busy=" + this.busy + ", errorMessage=" + this.errorMessage + ", result=" + this.result + ", pastImports=" + this.pastImports + ")";
    }

    /**
     * Starting state: not busy, no error and no result, so both derived flags start false.
     */
    public ImportCsvUiState(List pastImports) {
        this(false, null, null, pastImports);
    }
}

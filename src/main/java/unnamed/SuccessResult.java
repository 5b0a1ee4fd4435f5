/*
 * Result value carrying the output `Data` of a successful run; equality, hashing and text all
 * depend on that data alone.
 */
package unnamed;

public final class SuccessResult extends DefaultRequestFactory {
    public final androidx.work.Data outputData;

    public SuccessResult(androidx.work.Data outputData) {
        this.outputData = outputData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            // Equality needs the exact `SuccessResult` class and then equal `outputData`; `null`
            // and other types are never equal.
            if (SuccessResult.class == cls) {
                SuccessResult other = (SuccessResult) obj;
                return this.outputData.equals(other.outputData);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The class-name hash times 31, plus the data's hash, keeps `hashCode` consistent with
        // `equals`, since equal instances share both parts.
        int i = SuccessResult.class.getName().hashCode() * 31;
        return this.outputData.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + "}";
    }
}

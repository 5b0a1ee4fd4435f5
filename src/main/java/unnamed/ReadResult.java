/*
 * Immutable holder for one SyncRequest, whose equality, hash and text form all come from that
 * single field.
 */
package unnamed;

public final class ReadResult {
    public final SyncRequest response;

    public ReadResult(SyncRequest response) {
        this.response = response;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof ReadResult) {
            ReadResult result = (ReadResult) obj;
            // An identical reference returns true first, and any object that is not a ReadResult
            // gives false. Otherwise the two responses are compared through
            // EqualityUtils.areEqual.
            if (EqualityUtils.areEqual(this.response, result.response)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        SyncRequest response = this.response;
        // A null response hashes to 0.
        return response != null ? response.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ReadResult(request=null, response=" + this.response + ')';
    }
}

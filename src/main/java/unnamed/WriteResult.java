/*
 * A value wrapper around an optional SyncRequest. equals and hashCode depend only on that
 * response; a null response hashes to 0.
 */
package unnamed;

public final class WriteResult {

    public WriteResult(SyncRequest response) {
        this.response = response;
    }

    public WriteResult() {
        this.response = null;
    }

    public final SyncRequest response;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof WriteResult)) return false;
        WriteResult that = (WriteResult) o;
        return Objects2.areEqual(response, that.response);
    }

    @Override
    public int hashCode() {
        return response != null ? response.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "WriteResult(response=" + response + ")";
    }

    /**
     * Shared instance whose response is null; it equals any other WriteResult with a null
     * response.
     */
    public static final WriteResult EMPTY = new WriteResult();
}

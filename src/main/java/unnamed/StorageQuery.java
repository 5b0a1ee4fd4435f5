/*
 * Runs a string-keyed query on the wrapped database and returns the results as a list of strings.
 */
package unnamed;

import java.util.List;

public final class StorageQuery {

    public final Payload3 database;
    public final QueryHelper helper;
    public StorageQuery(final Payload3 database) {
        this.database = database;
        QueryHelper helper = new QueryHelper((byte) 0);
        this.helper = helper;
    }
    public final List<String> fetchList(final String s) {
        // The result of FlowUtils.runQuery is cast to List<String> without a check; helper is not
        // involved in this call.
        return (List<String>) FlowUtils.runQuery(this.database, true, false, new WorkDatabaseTask(s, (byte) 0));
    }
}

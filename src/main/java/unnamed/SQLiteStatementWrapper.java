/*
 * Adapts an Android SQLiteStatement to CompiledStatement. The statement goes to the ProgramWrapper
 * base, and a typed reference is also kept in statement.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SQLiteStatementWrapper extends ProgramWrapper implements CompiledStatement {
    public final SQLiteStatement statement;

    public SQLiteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }
}

/*
 * Chooses the SQL date and time adapter factories once at class load. When java.sql.Date can be
 * loaded the list holds the date, time and timestamp factories, in that order; otherwise it is
 * empty.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class SqlTypeAdapters
{
    /**
     * Not final, so code with access can replace the list after class load.
     */
    public static List factories;
    
    static {
        int n2 = 0;
        try {
            Class.forName("java.sql.Date");
            n2 = 1;
        }
        catch (ClassNotFoundException ex) {
            // java.sql is not available on this platform
        }
        // Stays 0 when Class.forName throws, which selects the empty list.
        if (n2 != 0) {
            new SqlDateType(Date.class, (byte)0);
            new SqlDateType(Timestamp.class, (byte)1);
            // Wrapped as unmodifiable, so attempts to add or remove factories throw
            // UnsupportedOperationException.
            factories = Collections.unmodifiableList(Arrays.asList(new AdapterFactory[] { SqlDateAdapter.FACTORY, SqlTimeAdapter.FACTORY, SqlTimestampAdapter.FACTORY }));
        }
        else {
            factories = Collections.emptyList();
        }
    }
}

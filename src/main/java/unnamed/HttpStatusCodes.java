/*
 * Holds a fixed set of seven HTTP status codes, built once at class load.
 */
package unnamed;

import java.util.Set;

public final class HttpStatusCodes implements Retry
{
    public static final Set retryableCodes;
    
    static {
        retryableCodes = ArrayUtils.toSet(new Integer[] { 300, 301, 404, 405, 410, 414, 501 });
    }
}

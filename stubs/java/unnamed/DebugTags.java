// Stand-in for R8-renamed internals of media3's util class (not served under this name): only the shape its callers use.
package unnamed;

public final class DebugTags {
    public static final String TAG = "DebugTags";

    /** The bundle key of a field number: the number in radix 36 (register(5) is "5", register(36) is "10"). */
    public static String register(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    /** A system property read through android.os.SystemProperties.get by reflection; null when that fails. */
    public static String readSystemProperty(String name) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, name);
        } catch (Exception e) {
            return null;
        }
    }
}

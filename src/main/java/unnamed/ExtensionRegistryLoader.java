/*
 * Looks up the protobuf ExtensionRegistry class once at class load and holds it, or null when that
 * class cannot be found.
 */
package unnamed;

public abstract class ExtensionRegistryLoader
{
    public static final Class extensionRegistryClass;
    
    static {
        Class<?> forName;
        try {
            forName = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        }
        catch (ClassNotFoundException ex) {
            forName = null;
        }
        extensionRegistryClass = forName;
    }
}

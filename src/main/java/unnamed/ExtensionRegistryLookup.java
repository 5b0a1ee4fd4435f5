package unnamed;

public abstract class ExtensionRegistryLookup
{
    // Null when the extension registry class is not on the classpath.
    public static final Class extensionRegistryClass;

    static
    {
        Class registryClass;
        try
        {
            // Looked up by name so a missing class leaves the field null instead of failing class
            // loading.
            registryClass = Class.forName("androidx.health.platform.client.proto.ExtensionRegistry");
        }
        catch (ClassNotFoundException e)
        {
            registryClass = null;
        }
        // Assigned once here so the final field is set on both paths.
        extensionRegistryClass = registryClass;
    }
}

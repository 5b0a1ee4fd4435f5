// Stand-in for R8-renamed internals of krdb (Realm Kotlin, not served here): the schema metadata of
// the model classes compiled into the program, looked up by class name.
package unnamed;

public interface SchemaLookup {
    /** The compiled-in metadata of the class named className, or null when the program has none. */
    ClassSchemaEntry find(String className);
}

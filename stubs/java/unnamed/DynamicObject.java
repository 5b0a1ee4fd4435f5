// Stand-in for R8-renamed internals of krdb (renamed Realm Kotlin, not served under this name): only
// the shape its callers use. An object of a realm read by property name during a migration.
package unnamed;

import java.util.List;

import kotlin.reflect.KClass;

public interface DynamicObject {
    // A nullable value of the property.
    Object awaitUpload(KClass type, String propertyName);

    // A non-null value of the property.
    Object sendUpload(KClass type, String propertyName);

    // The list of linked objects of the property.
    ObjectList prepareUpload(String propertyName);

    // The list of nullable values of the property.
    List startUploadAsync(KClass type, String propertyName);

    // The list of values of the property.
    List startUpload(KClass type, String propertyName);

    // The linked object of the property, or null.
    DynamicObject withTag(String propertyName);
}

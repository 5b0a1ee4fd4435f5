// Stand-in for R8-renamed internals of krdb (renamed Realm Kotlin, not served under this name): only
// the shape its callers use. A list property of linked objects of a DynamicObject.
package unnamed;

import java.util.List;

public interface ObjectList extends List {
}

// Stand-in for kotlin-reflect's VersionRequirementTable (served, but its constructor is private): only
// the shape its callers use.
package unnamed;

import java.util.Collections;
import java.util.List;

/** The version requirements of a class file's metadata; EMPTY when it has none. */
public final class VersionRequirementList {
    public static final VersionRequirementList EMPTY = new VersionRequirementList(Collections.emptyList());

    public final List requirements;

    public VersionRequirementList(List requirements) {
        this.requirements = requirements;
    }
}

// Stand-in for R8-renamed internals of krdb (Realm Kotlin, not served here): a realm's schema as the
// list of its classes, each with its properties.
package unnamed;

import java.util.List;

public final class ResultSets {
    public final List classes;

    public ResultSets(List classes) {
        this.classes = classes;
    }
}

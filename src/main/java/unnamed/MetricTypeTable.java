/*
 * Builds at class load a set of (parent, short name) pairs for six known annotation names, plus
 * one separate pair for REPEATABLE.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;

public abstract class MetricTypeTable {
    public static final NamePair defaultPair;
    public static final LinkedHashSet pairs;

    static {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = FlowUtils.listOf(new AnnotationName[]{KnownAnnotationNames.METADATA, KnownAnnotationNames.NOT_NULL,
                KnownAnnotationNames.NULLABLE, KnownAnnotationNames.TARGET, KnownAnnotationNames.RETENTION,
                KnownAnnotationNames.DOCUMENTED}).iterator();
        while (it.hasNext()) {
            AnnotationName annotationName = (AnnotationName) it.next();
            // Each pair takes the name's parent and the short name of its path. LinkedHashSet
            // keeps the listed order and drops a pair equal to one already added.
            linkedHashSet.add(new NamePair(annotationName.parent(), annotationName.path.shortName()));
        }
        pairs = linkedHashSet;
        AnnotationName annotationName2 = KnownAnnotationNames.REPEATABLE;
        defaultPair = new NamePair(annotationName2.parent(), annotationName2.path.shortName());
    }
}

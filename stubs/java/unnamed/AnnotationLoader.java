// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

/** Loads the annotations of binary classes of one module into the given lists. */
public abstract class AnnotationLoader {
    public ModuleDescriptor module;

    public abstract AnnotationArgumentCollector loadAnnotation(ClassId classId, SourceElement source, List result);

    public abstract AnnotationArgumentCollector loadNestedAnnotation(ClassId classId, SourceElement source, List result);

    public abstract boolean isRepeatableContainer(ClassId classId);
}

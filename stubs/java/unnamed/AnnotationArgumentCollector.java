// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

import java.util.HashMap;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

/** Collects one annotation's arguments into arguments; result receives the finished annotations. */
public abstract class AnnotationArgumentCollector implements KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    public ClassDescriptor annotationClass;
    public ClassId annotationClassId;
    public HashMap arguments = new HashMap();
    public AnnotationLoader loader;
    public List result;
}

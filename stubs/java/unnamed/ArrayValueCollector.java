// Stand-in for R8-renamed internals of kotlin-reflect (the class-header reader's private array collectors) (not served under this name): only the shape its callers use.
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public final class ArrayValueCollector implements KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor {
    public final Object owner;
    public final byte kind;

    public ArrayValueCollector(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * In this stub visit and visitEnd throw, unlike kotlin-reflect's header collectors, which
     * gather string values and hand them over at visitEnd.
     */
    @Override
    public void visit(Object value) {
        throw new UnsupportedOperationException("kotlin-reflect internal");
    }

    @Override
    public void visitEnum(ClassId enumClassId, Name enumEntryName) {
    }

    @Override
    public void visitClassLiteral(ClassLiteralValue value) {
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId) {
        return null;
    }

    @Override
    public void visitEnd() {
        throw new UnsupportedOperationException("kotlin-reflect internal");
    }
}

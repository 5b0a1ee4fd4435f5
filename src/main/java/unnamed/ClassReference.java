/*
 * Wraps a Java Class as a Kotlin class-based declaration container that works without Kotlin's
 * full reflection library. Equality, hashing and the string form all follow the wrapped class,
 * while asking for members throws instead.
 */
package unnamed;

import java.util.Collection;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;

public final class ClassReference implements ClassBasedDeclarationContainer
{
    public final Class jClass;
    
    public ClassReference(final Class jClass) {
        if (jClass == null) {
            // Throwing null raises a NullPointerException, so a reference is never built around a
            // null class and the later methods never check for one.
            throw null;
        }
        this.jClass = jClass;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Two references are equal only when they wrap equal classes, and hashCode hashes that
        // same class, so equal references share a hash.
        return o instanceof ClassReference && Objects2.areEqual(this.jClass, ((ClassReference)o).jClass);
    }
    
    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }
    
    @Override
    public final Class getJClass() {
        return this.jClass;
    }
    
    /** Members need kotlin-reflect, which this reference does without. */
    @Override
    public final Collection getMembers() {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}

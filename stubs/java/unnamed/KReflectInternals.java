// Stand-in for internals of a newer kotlin-reflect (its Java-reflection member model, which the served kotlin-reflect
// 2.2.21 lacks; not served under these names): only the shape its callers use.
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;
import kotlin.reflect.jvm.internal.DeclarationContainerMembers;
import kotlin.reflect.jvm.internal.KCallableImpl;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/**
 * Ten of the twelve methods here throw UnsupportedOperationException on every call, unlike the
 * kotlin-reflect members they imitate, which return results. The five constructors from
 * MethodHolder to MemberLookupFunction keep nothing but MethodHolder's Method, so getName works
 * and their other arguments are ignored. getMembers alone reaches the library, passing INHERITED
 * as true and DECLARED as false.
 */
public final class KReflectInternals {
    private KReflectInternals() {}

    /** The served kotlin-reflect builds members from descriptors only, so the Java-reflection path is off. */
    public static final class ReflectionFlags {
        public static final boolean useJavaReflection = false;
        public static final boolean useDescriptorsOnly = true;

        public static boolean requiresDescriptor(KClassImpl klass) {
            throw new UnsupportedOperationException("kotlin-reflect internal");
        }
    }

    public static final class MembersHolder {
        public Function0 javaMembers;
    }

    public static final class MemberChecks {
        public static boolean isSynthetic(KCallableImpl member) {
            throw new UnsupportedOperationException("kotlin-reflect internal");
        }

        public static boolean isPackageLocal(KCallableImpl member) {
            throw new UnsupportedOperationException("kotlin-reflect internal");
        }

        public static boolean isAccessibleFrom(KClassImpl klass, KCallableImpl member) {
            throw new UnsupportedOperationException("kotlin-reflect internal");
        }

        public static boolean typesMatch(KType a, KType b) {
            throw new UnsupportedOperationException("kotlin-reflect internal");
        }

        public static boolean isHiddenConstructor(Constructor constructor) {
            throw new UnsupportedOperationException("kotlin-reflect internal");
        }

        public static Object defaultEmptyArray(KType type) {
            throw new UnsupportedOperationException("kotlin-reflect internal");
        }
    }

    public abstract static class PickerHolder extends KCallableImpl<Object> {
        public Container container;
    }

    public static final class Container {
        public boolean isStatic() {
            throw new UnsupportedOperationException("kotlin-reflect internal");
        }
    }

    public static final class ClassMemberHelper {
        public static Collection<KCallableImpl<?>> getMembers(KDeclarationContainerImpl container, MemberScope scope,
                MemberBelonginess belonginess) {
            return DeclarationContainerMembers.getMembers(container, scope, belonginess == MemberBelonginess.INHERITED);
        }

        public static Iterable getJavaMethods(KClassImpl klass) {
            throw new UnsupportedOperationException("kotlin-reflect internal");
        }
    }

    /** KDeclarationContainerImpl.MemberBelonginess, which is protected: members declared here or inherited. */
    public enum MemberBelonginess {
        DECLARED,
        INHERITED
    }

    public enum Kind {
        STATIC
    }

    public interface JavaClassMember {
    }

    public static class MethodHolder {
        public final Method method;

        public MethodHolder(KClassImpl container, Method method, Object receiver, Kind kind) {
            this.method = method;
        }

        public String getName() {
            return method.getName();
        }
    }

    public static class FinalFieldMember {
        public FinalFieldMember(KClassImpl container, Field field, Object receiver, Kind kind) {
        }
    }

    public static class PropertyDescriptor {
        public PropertyDescriptor(KClassImpl container, Field field, Object receiver, Kind kind) {
        }
    }

    public static class EnumEntryMember {
        public EnumEntryMember(KClassImpl container) {
        }
    }

    public static final class MemberLookupFunction {
        public MemberLookupFunction(MethodHolder method, KClassImpl container, byte kind) {
        }

        public Object invoke(Object name) {
            throw new UnsupportedOperationException("kotlin-reflect internal");
        }
    }
}

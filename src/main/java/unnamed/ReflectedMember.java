/*
 * Wraps a reflected member with a kind byte that records which constructor built it. Kind 0 takes
 * a member, a declared return type and explicit parameter types. Kind 1 takes a Method and uses
 * its return class. The argument-count and receiver checks fail through helper classes that throw.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ReflectedMember implements MemberCaller {
    // 0 when built from a member with explicit parameter types, 1 when built from a method
    public final byte kind;
    public final Member member;
    public final Type returnType;
    public final List parameters;

    public ReflectedMember(final Method method, final List parameters) {
        this.kind = 1;
        this.member = method;
        this.parameters = parameters;
        final Class returnType = method.getReturnType();
        this.returnType = returnType;
    }

    @Override
    public final List getParameters() {
        return this.parameters;
    }

    @Override
    public final Member getMember() {
        // Only kind 0 exposes its member; an instance built from a method returns null here.
        switch (this.kind) {
            case 0:
                return this.member;
            default:
                return null;
        }
    }

    @Override
    public final boolean isVarArgs() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    /**
     * Both kinds compare the parameter count with i; on a mismatch the helper gets the expected
     * count first, e.g. 2 parameters and 3 arguments call throwArgumentCountMismatch(2, 3).
     */
    public final void checkArgumentCount(final int i) {
        final byte b = this.kind;
        final List parameters = this.parameters;
        switch (b) {
            case 0:
                if (parameters.size() != i) {
                    DispatchFunction2.throwArgumentCountMismatch(parameters.size(), i);
                    return;
                }
                return;
            default:
                if (parameters.size() != i) {
                    DispatchFunction2.throwArgumentCountMismatch(parameters.size(), i);
                    return;
                }
                return;
        }
    }

    public void validateArgs(final Object[] array) {
        checkArgumentCount(array.length);
    }

    /**
     * Rejects null or any object that is not an instance of the member's declaring class, and it
     * reads the member directly even for kind 1.
     */
    public void checkReceiver(final Object o) {
        if (o == null || !this.member.getDeclaringClass().isInstance(o)) {
            MultiTypeDispatcher.throwIllegalArgument("An object member requires the object instance passed as the first argument.");
        }
    }

    @Override
    public final Type getReturnType() {
        final byte kind = this.kind;
        final Type returnType2 = this.returnType;
        switch (kind) {
            case 0: {
                break;
            }
            default: {
                final Class clazz = (Class)returnType2;
                return (Type)clazz;
            }
        }
        return returnType2;
    }

    public ReflectedMember(final Member reference, final Type fieldType, final Type[] array) {
        this.kind = 0;
        this.member = reference;
        this.returnType = fieldType;
        // The parameter types are copied into a new list, so later writes to the array do not
        // reach it.
        this.parameters = kotlin.collections.ArraysKt.toList(array);
    }
}

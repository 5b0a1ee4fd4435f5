package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

/**
 * A reflective caller of a member (ReflectedMember and its subclasses): the member, its return type and
 * parameter types, and whether it takes varargs.
 */
public interface MemberCaller {
    List getParameters();

    Member getMember();

    boolean isVarArgs();

    Type getReturnType();
}

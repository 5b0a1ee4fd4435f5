/*
 * A Kotlin function reference of arity 1 to ViewParent.getParent, shared through GET_PARENT;
 * invoke null-checks its argument with getClass(), casts it to ViewParent and returns its
 * getParent() result.
 */
package unnamed;

import android.view.ViewParent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ParentGetter extends FunctionReferenceImpl implements Function1 {
    public static final ParentGetter GET_PARENT = new ParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    public ParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object view) {
        view.getClass();
        return ((ViewParent)view).getParent();
    }
}

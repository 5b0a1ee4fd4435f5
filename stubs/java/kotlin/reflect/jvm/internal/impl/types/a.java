// Stand-in for kotlin.reflect.jvm.internal.impl.types.a (an R8-renamed type refiner/substitutor of the
// kotlin-reflect build; not served under this name): holds its substitution.
package kotlin.reflect.jvm.internal.impl.types;

public class a {
    public final Object substitution;

    public a(Object substitution) {
        this.substitution = substitution;
    }
}

// Stand-in for R8-renamed internals of krdb (the renamed Realm Kotlin) that merged program code reads (not served under this name).
package unnamed;

/** A query: narrowed by h, sorted by e0, limited by f0; count, first and a (all) run it. */
public interface pd6 {
    xd6 count();

    pd6 e0(String property, af7 order);

    pd6 f0(int limit);

    pd6 h(String filter, Object... arguments);

    ae6 first();

    vd6 a();
}

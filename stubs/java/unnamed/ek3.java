// Stand-in for R8-renamed internals of krdb (the renamed Realm Kotlin) that merged program code reads (not served under this name).
package unnamed;

/** A query for one number, kept with the object its query is bound to; s is that query. */
public class ek3 implements xd6 {
    public xd6 s;
}

// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

import kotlin.jvm.functions.Function2;

/** A type checker's context: its type system (f) and an optional type substitution hook (R). */
public interface mc3 {
    y04 f();

    Function2 R();
}

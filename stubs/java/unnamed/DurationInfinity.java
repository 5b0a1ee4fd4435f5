// Stand-in for R8-renamed internals (a member-less object R8 merged from several libraries: kotlin-reflect's
// KotlinClassHeader.Kind companion, a DataStore default, a Realm result; not served under this name): only the shape its callers use.
package unnamed;

public final class DurationInfinity {
}

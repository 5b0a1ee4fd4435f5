// Stand-in for R8-renamed internals of kotlin-reflect (lookup locations) that merged program code reads (not served under this name).
package unnamed;

public enum pc5 {
    FROM_JAVA_LOADER
}

// Stand-in for R8-renamed internals of Firebase encoders that merged program code reads (not served under this name).
package unnamed;

/** An object encoder. */
public interface qf5 extends y32 {
}

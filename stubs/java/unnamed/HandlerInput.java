// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** The input a delegated handler is given. */
public class HandlerInput {
}

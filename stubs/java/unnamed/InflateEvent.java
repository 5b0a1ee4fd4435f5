// Stand-in for R8-renamed internals of a library that merged program code reads (not served under
// this name): an event source, only passed along.
package unnamed;

public class InflateEvent {
}

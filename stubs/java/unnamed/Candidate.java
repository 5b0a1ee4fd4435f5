// Stand-in for R8-renamed internals of work-runtime (the work spec its constraint controllers test; not served under
// this name): Resolver.matches only passes it on, so it has no members.
package unnamed;

public class Candidate {
}

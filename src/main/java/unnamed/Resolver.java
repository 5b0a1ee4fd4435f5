/*
 * Contract for resolving constraints into a CallbackFlowBuilder and testing candidates.
 */
package unnamed;

public interface Resolver {
    CallbackFlowBuilder resolve(Constraints constraints);

    boolean matches(Candidate candidate);
}

/*
 * Contract for an equivalence test on two objects, plus registration with a co7 parent.
 */
package unnamed;

public interface EqualityChecker {

    boolean areEquivalent(Object o1, Object o2);

    void register(co7 parent);
}

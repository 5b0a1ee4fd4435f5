package io.sydarix.strong.util;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface Condition<T>{

    /**
     * The condition to check the element against
     * @param element The element to check against.
     * @return Whether or not the element is satisfying the condition or not.
     */
    boolean check(T element);

}

/*
 * Base type for a parameterless action; subclasses implement execute.
 */
package unnamed;

public abstract class Action2 {
    public abstract void execute();
}

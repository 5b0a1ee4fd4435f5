/*
 * Creates an AbstractKotlinType from a context, a string and two callbacks.
 */
package unnamed;

public interface TaskFactory{
    public abstract AbstractKotlinType create(final TaskContext device, final String s, final TaskCallback state, final TaskCallback action);
}

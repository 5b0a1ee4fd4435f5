package unnamed;

/**
 * One step handed out by an InsetsStepProvider. MultiTypeDispatcher names a step by its class.
 */
public interface Step {
}

package unnamed;

/**
 * An owner that hands out the StateRegistry shared by its class.
 */
public interface StateOwnerBase {
    StateRegistry getRegistry();
}

/*
 * Adds nothing to BaseController; it only passes its context on.
 */
package unnamed;

public final class ScopedWrapper extends BaseController {
    public ScopedWrapper(ControllerContext context) {
        super(context);
    }
}

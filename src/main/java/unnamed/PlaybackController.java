/*
 * Defines a controller that adds nothing to BaseController beyond passing its context.
 */
package unnamed;

public final class PlaybackController extends BaseController {

    public PlaybackController(ControllerContext context) {
        super(context);
    }
}

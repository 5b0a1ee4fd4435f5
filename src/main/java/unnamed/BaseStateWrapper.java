/*
 * Final controller subclass that only hands its context to the BaseController constructor.
 */
package unnamed;

public final class BaseStateWrapper extends BaseController {
   public BaseStateWrapper(ControllerContext context) {
      super(context);
   }
}

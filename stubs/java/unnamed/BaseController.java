// Stand-in for R8-renamed internals of protobuf-lite's message builder base (not served under this name): only the shape its callers use.
package unnamed;

public class BaseController {
    public final ControllerContext instance;

    public BaseController(ControllerContext instance) {
        this.instance = instance;
    }
}

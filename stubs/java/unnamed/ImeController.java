// Stand-in for R8-renamed internals of compose ui that merged program code reads (not served under this name).
package unnamed;

/** The input method access of a view: view is the View it serves. */
public class ImeController {
    public Object view;

    public ImeController(Object view) {
        this.view = view;
    }
}

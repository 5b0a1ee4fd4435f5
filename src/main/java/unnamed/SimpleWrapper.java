/*
 * A final WrapperBase that only passes its ControllerContext to the superclass.
 */
package unnamed;

public final class SimpleWrapper extends WrapperBase {
    public SimpleWrapper(ControllerContext adapterContext) {
        super(adapterContext);
    }
}

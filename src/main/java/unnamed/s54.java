/*
 * Adds nothing to f03: the constructor passes the given default instance straight to it.
 */
package unnamed;

public final class s54 extends f03 {
    public s54(androidx.glance.appwidget.protobuf.g defaultInstance) {
        super(defaultInstance);
    }
}

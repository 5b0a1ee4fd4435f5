// Stand-in for library-private internals of compose/glance's applier and media3's frame stages (not served under this name): only the shape StateStack uses.
package unnamed;

public interface FrameStage {
    Object current();

    void pop();

    void push(Object node);

    void finish();
}

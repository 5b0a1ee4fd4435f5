// Stand-in for R8-renamed internals of glance (its composition locals: b the context, e the theme colors) (not served under this name): only the shape its callers use.
package unnamed;

public final class Locals {
    private Locals() {}

    public static Object b;
    public static Object e;
}

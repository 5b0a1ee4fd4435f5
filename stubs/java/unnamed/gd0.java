// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

import java.util.Collection;
import java.util.List;

/** Operations on the types of the classic type checker. */
public final class gd0 {
    private gd0() {
    }

    /**
     * Every method here throws UnsupportedOperationException where kotlin-reflect's type-checker
     * operations return a result, such as a count, a flag, a type or a type argument, so any check
     * that reaches this class fails at its first call.
     */
    public static int G0(i68 a) {
        throw notServed();
    }

    public static b68 L(b34 a, int index) {
        throw notServed();
    }

    public static Collection L0(t13 context, zp6 a) {
        throw notServed();
    }

    public static b68 M0(ek0 a) {
        throw notServed();
    }

    public static e78 Q(i68 a, int index) {
        throw notServed();
    }

    public static b34 T(t13 context, b68 a) {
        throw notServed();
    }

    public static e78 U(i68 a) {
        throw notServed();
    }

    public static yn4 U0(t13 context, zp6 a) {
        throw notServed();
    }

    public static List V(e78 a) {
        throw notServed();
    }

    public static Collection V0(i68 a) {
        throw notServed();
    }

    public static u78 W(b68 a) {
        throw notServed();
    }

    public static u78 X(e78 a) {
        throw notServed();
    }

    public static ek0 Z0(fk0 a) {
        throw notServed();
    }

    public static boolean a0(e78 a, i68 b) {
        throw notServed();
    }

    public static i68 a1(zp6 a) {
        throw notServed();
    }

    public static boolean b0(zp6 a, zp6 b) {
        throw notServed();
    }

    public static t97 b1(vn2 a) {
        throw notServed();
    }

    public static b34 c1(t13 context, b34 a) {
        throw notServed();
    }

    public static t97 d1(zp6 a, boolean nullable) {
        throw notServed();
    }

    public static boolean e0(i68 a) {
        throw notServed();
    }

    public static boolean g0(i68 a) {
        throw notServed();
    }

    public static boolean h(i68 a, i68 b) {
        throw notServed();
    }

    public static boolean h0(i68 a) {
        throw notServed();
    }

    public static int i(b34 a) {
        throw notServed();
    }

    public static boolean i0(i68 a) {
        throw notServed();
    }

    public static a68 j(zp6 a) {
        throw notServed();
    }

    public static boolean j0(b34 a) {
        throw notServed();
    }

    public static fk0 k(t13 context, v97 a) {
        throw notServed();
    }

    public static sm1 l(zp6 a) {
        throw notServed();
    }

    public static sn2 m(b34 a) {
        throw notServed();
    }

    public static boolean m0(i68 a) {
        throw notServed();
    }

    public static t97 n(b34 a) {
        throw notServed();
    }

    public static boolean n0(i68 a) {
        throw notServed();
    }

    public static b68 o(b34 a) {
        throw notServed();
    }

    public static boolean o0(b34 a) {
        throw notServed();
    }

    public static boolean p0(i68 a) {
        throw notServed();
    }

    public static boolean q0(b34 a) {
        throw notServed();
    }

    public static zp6 s(zp6 a) {
        throw notServed();
    }

    public static boolean s0(fk0 a) {
        throw notServed();
    }

    public static uj0 t(fk0 a) {
        throw notServed();
    }

    public static boolean t0(b34 a) {
        throw notServed();
    }

    public static pb8 u(t13 context, v97 lower, v97 upper) {
        throw notServed();
    }

    public static boolean u0(b68 a) {
        throw notServed();
    }

    public static void v0(zp6 a) {
        throw notServed();
    }

    public static void w0(zp6 a) {
        throw notServed();
    }

    public static t97 x0(vn2 a) {
        throw notServed();
    }

    public static b34 y0(fk0 a) {
        throw notServed();
    }

    public static b34 z0(b34 a) {
        throw notServed();
    }

    /** A packed integer size as a packed float size (compose). */
    public static long X0(long size) {
        // Compose turns a packed integer size into a packed float size, but this stub throws
        // instead.
        throw new UnsupportedOperationException("compose geometry internals are not served here");
    }

    private static UnsupportedOperationException notServed() {
        // No type of this model is ever created here: the checker that builds them is not served.
        return new UnsupportedOperationException("kotlin-reflect's type checker is not served here");
    }

    /** Checks a bundle read for a run-callback request (glance, merged under this name). */
    public static void R(android.os.Bundle parameters) {
        throw new UnsupportedOperationException("glance internal");
    }
}

/*
 * Function object that turns a Number into a java.time.Duration by calling Duration.ofMillis on
 * its long value, and through a() describes itself as a reference to that ofMillis(J) method. Two
 * shared instances exist, with kind 0 and kind 1. In every switch both branches run identical
 * code, so the kind only tells the instances apart. Equality and hash code both go through the a()
 * descriptor, so any object that is both x9 and ky2 and whose descriptor equals this one counts as
 * equal.
 */
package unnamed;

import java.time.Duration;

public final class DurationFromMillisFunction implements x9, ky2 {

    public static final DurationFromMillisFunction FROM_MILLIS =
            new DurationFromMillisFunction((byte) 0);
    public static final DurationFromMillisFunction FROM_MILLIS_OTHER =
            new DurationFromMillisFunction((byte) 1);
    public final byte kind;

    public DurationFromMillisFunction(byte flag) {
        this.kind = flag;
    }

    @Override
    public final Object invoke(Object p1) {
        byte flag = this.kind;
        switch (flag) {
            case 0:
                // longValue truncates, so an input of 1.9 gives 1 ms. An argument that is not a
                // Number throws ClassCastException.
                return Duration.ofMillis(((Number) p1).longValue());
            default:
                return Duration.ofMillis(((Number) p1).longValue());
        }
    }

    @Override
    public final iy2 a() {
        byte flag = this.kind;
        switch (flag) {
            case 0:
                // A new xy2 is built on each call, so equals and hashCode depend on xy2's own
                // equality and hashing rather than on identity.
                return new xy2(
                        1,
                        Duration.class,
                        "ofMillis",
                        "ofMillis(J)Ljava/time/Duration;",
                        0);
            default:
                return new xy2(
                        1,
                        Duration.class,
                        "ofMillis",
                        "ofMillis(J)Ljava/time/Duration;",
                        0);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        byte flag = this.kind;
        switch (flag) {
            case 0:
                if (!(obj instanceof x9)) {
                    return false;
                }
                if (!(obj instanceof ky2)) {
                    return false;
                }
                return this.a().equals
                        (((ky2) obj).a());
            default:
                if (!(obj instanceof x9)) {
                    return false;
                }
                if (!(obj instanceof ky2)) {
                    return false;
                }
                return this.a().equals
                        (((ky2) obj).a());
        }
    }

    @Override
    public final int hashCode() {
        byte flag = this.kind;
        switch (flag) {
            case 0:
                return this.a().hashCode();
            default:
                return this.a().hashCode();
        }
    }
}

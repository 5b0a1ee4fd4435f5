/*
 * Makes every AlwaysEqual instance equal to every other one, with a single shared hash code.
 */
package unnamed;

public final class AlwaysEqual {

    @Override
    public final boolean equals(Object other) {
        return other instanceof AlwaysEqual;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }
}

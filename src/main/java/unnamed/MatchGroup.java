/*
 * Value object for a matched text value and its index range. equals compares both fields with
 * equals, and hashCode is the value's hash times 31 plus the range's hash.
 */
package unnamed;

public final class MatchGroup {
    public final String value;
    public final IndexRange range;

    public MatchGroup(String value, IndexRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchGroup)) {
            return false;
        }
        MatchGroup other = (MatchGroup) obj;
        return this.value.equals(other.value) && this.range.equals(other.range);
    }

    @Override
    public final int hashCode() {
        return this.range.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }
}

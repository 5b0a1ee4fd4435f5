/*
 * Immutable value type for a barbell entry: an id, a display name, an optional weight in kilograms
 * and in pounds, and a custom flag. Equality, hashing and the string form all cover these five
 * fields, so two instances built from the same values are interchangeable as map keys or set
 * members.
 */
package unnamed;

public final class Bar {
    public final String id;
    public final String name;
    public final Double kilograms;
    public final Double pounds;
    public final boolean isCustom;

    public Bar(final String id, final String name, final Double kilograms, final Double pounds, final boolean isCustom) {
        // Rejects a null id or name with a NullPointerException; the two weights may be null, and
        // hashCode relies on id and name never being null.
        id    .getClass();
        name  .getClass();

        this.id         = id;
        this.name       = name;
        this.kilograms  = kilograms;
        this.pounds     = pounds;
        this.isCustom   = isCustom;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this != obj) {
            if (!(obj instanceof Bar)) {
                return false;
            } else {
                final Bar other = (Bar) obj;
                // Weights are compared as boxed Doubles through Objects.equals, so two null
                // weights match and a null weight never equals a number.
                if (!java.util.Objects.equals(this.id, other.id) || !java.util.Objects.equals(this.name, other.name) || !java.util.Objects.equals(this.kilograms, other.kilograms) || !java.util.Objects.equals(this.pounds, other.pounds) || this.isCustom != other.isCustom) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int idHash = this.id.hashCode();
        final int partial  = idHash * 31;
        // Standard 31-multiplier chain: the result is ((((id*31 + name)*31 + kg)*31 + lb)*31) +
        // flag hash, where a null weight contributes 0.
        final int withName  = (partial + this.name.hashCode()) * 31;
        final Double kilograms = this.kilograms;
        final int kilogramsHash = kilograms != null ? kilograms.hashCode() : 0;
        final int withKilograms  = (withName + kilogramsHash) * 31;
        final Double pounds = this.pounds;
        final int poundsHash = pounds != null ? pounds.hashCode() : 0;

        // Boolean.hashCode gives 1231 for true and 1237 for false, so two bars that differ only in
        // the custom flag hash differently.
        return Boolean.hashCode(this.isCustom) + (withKilograms + poundsHash) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder builder       = new StringBuilder("Bar(id=").append(this.id).append(", name=").append(this.name).append(", kilograms=");
        final StringBuilder withKilograms = builder.append(this.kilograms);
        final String        poundsLabel   = ", pounds=";

        return withKilograms.append(poundsLabel).append(this.pounds).append(", isCustom=").append(this.isCustom).append(")").toString();
    }
}

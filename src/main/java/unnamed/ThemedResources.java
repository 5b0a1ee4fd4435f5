/*
 * Pairs a Resources with a Theme, with value equality and a matching hash over both fields.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ThemedResources {
    public final Resources resources;
    public final Resources.Theme theme;

    public ThemedResources(final Resources resources, final Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(final Object o) {
        // Resources must be non-null here, since equals is called on it directly, while
        // Objects.equals lets both themes be null.
        return this == o || (o != null && ThemedResources.class == o.getClass() && this.resources.equals(((ThemedResources)o).resources) && Objects.equals(this.theme, ((ThemedResources)o).theme));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.resources, this.theme);
    }
}

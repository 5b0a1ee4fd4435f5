/*
 * Type node whose display text is computed once. The constructor fills template.pattern with
 * formatArgs through String.format and keeps the result in formatted. The getters return the
 * stored type info, source, type arguments and nullability unchanged. Changing nullability builds
 * a fresh instance from the same parts, so its text is formatted again.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class FormattedTypeBinding extends TypeNode {

    public final TypeConstructorInfo typeInfo;
    public final BindingSource bindingSource;
    /** Supplies the format pattern that {@link #formatArgs} fill in. */
    public final TypeTemplate template;
    public final List typeArguments;
    public final boolean nullable;
    public final String[] formatArgs;
    /**
     * Computed once in the constructor; a pattern needing more arguments than formatArgs holds
     * makes String.format throw there.
     */
    public final String formatted;

    public FormattedTypeBinding(TypeConstructorInfo typeInfo, BindingSource bindingSource, TypeTemplate template, List typeArguments, boolean nullable, String... formatArgs) {
        super();
        this.typeInfo = typeInfo;
        this.bindingSource = bindingSource;
        this.template = template;
        this.typeArguments = typeArguments;
        this.nullable = nullable;
        this.formatArgs = formatArgs;
        // A copy of the array is passed as the varargs, so formatting never touches formatArgs
        // itself.
        this.formatted = String.format(template.pattern, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    @Override
    public final SourceScope getSource() {
        return this.bindingSource;
    }

    @Override
    public final List getTypeArguments() {
        return this.typeArguments;
    }

    @Override
    public final TypeConstructorInfo getTypeInfo() {
        return this.typeInfo;
    }

    @Override
    public final boolean isNullable() {
        return this.nullable;
    }

    @Override
    public final ResolvedType withNullability(boolean nullable) {
        return copyWithNullability(nullable);
    }

    @Override
    public final TypeNode copyWithNullability(boolean nullable) {
        // The new node gets its own copy of the argument array, so the two nodes never share it.
        return new FormattedTypeBinding(this.typeInfo, this.bindingSource, this.template, this.typeArguments, nullable, Arrays.copyOf(this.formatArgs, this.formatArgs.length));
    }
}

/*
 * Holds two type nodes and answers owner, bounds, variance, upper bound and reified queries by
 * forwarding them to getDelegate. getDelegate returns the first node unless a subclass overrides
 * it, since it is not final. The second node is used only when rendering the pair.
 */
package unnamed;

import java.util.List;

public abstract class DelegatingTypePair extends UnwrappedTypeNode implements Dismissable {
    public final TypeNode first;
    public final TypeNode second;

    public DelegatingTypePair(TypeNode lowerBound, TypeNode upperBound) {
        super();
        this.first = lowerBound;
        this.second = upperBound;
    }

    @Override
    public ClassMemberScope getOwner() {
        return getDelegate().getOwner();
    }

    @Override
    public final List getBounds() {
        return getDelegate().getBounds();
    }

    @Override
    public final TypeVariance getVariance() {
        return getDelegate().getVariance();
    }

    @Override
    public final TypeBound getUpperBound() {
        return getDelegate().getUpperBound();
    }

    @Override
    public final boolean isReified() {
        return getDelegate().isReified();
    }

    public TypeNode getDelegate() {
        return this.first;
    }

    /**
     * When the options' settings enable range syntax, the two nodes render as "(first..second)".
     * Otherwise the renderer combines the two rendered strings with the member scope looked up for
     * this pair. Only the settings are read from options.
     */
    public String renderRange(TypeRenderer renderer, TypeRenderer options) {
        boolean useRange = options.settings.useRangeSyntax();
        TypeNode secondType = this.second;
        TypeNode firstType = this.first;
        if (useRange) {
            return "(" + renderer.renderType(firstType) + ".." + renderer.renderType(secondType) + ")";
        }
        return renderer.renderBounds(renderer.renderType(firstType), renderer.renderType(secondType), AppHelpers2.getTypeMemberScope(this));
    }

    @Override
    public String toString() {
        return TypeRenderer.DEFAULT.renderType(this);
    }
}

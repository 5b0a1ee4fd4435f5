/*
 * Describes a type variable as a classifier and variable marker, exposing its owner, position,
 * bounds, erasure and variance.
 */
package unnamed;

import java.util.List;

public interface TypeVariableRef extends ClassifierRef, VariableMarker {

    BoundsInfo getBounds();

    boolean isReified();

    TypeVariableRef getOwner();

    int getIndex();

    List getUpperBounds();

    @Override
    TypeConstructorInfo getErasure();

    boolean isNullableBound();

    VarianceKind getVariance();
}

/*
 * A type constructor wrapping one TypeProjection. It has no declaration and no parameters, and it
 * is not denotable. It reports exactly one supertype: the projected type itself for OUT_VARIANCE,
 * otherwise the nullable Any type from the builtins of the projected type's descriptor.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CapturedTypeConstructorImpl implements TypeConstructor {
   public final TypeProjection typeProjection;
   public Supertype supertype;

   public CapturedTypeConstructorImpl(TypeProjection projection) {
      // Calling getClass throws NullPointerException for a null projection, so construction fails
      // early instead of on first use.
      projection.getClass();
      this.typeProjection = projection;
      projection.getProjectionKind();
   }

   @Override
   public final TypeProjection getProjection() {
      return this.typeProjection;
   }

   @Override
   public final Collection getSupertypes() {
      TypeProjection projection = this.typeProjection;
      AbstractKotlinType type;
      // For example, an out projection of a type T gives [T], while an in or invariant projection
      // gives [Any?].
      if (projection.getProjectionKind() == Variance.OUT_VARIANCE) {
         type = projection.getType();
      } else {
         type = DescriptorUtils.getBuiltIns(this.getDescriptor()).getNullableAnyType();
      }

      type.getClass();
      return FlowUtils.singletonList(type);
   }

   @Override
   public final ClassifierDescriptor getDeclaration() {
      return null;
   }

   @Override
   public final ClassDescriptor getDescriptor() {
      // The descriptor is read from the projected type's own constructor, and a null result throws
      // through getClass.
      ClassDescriptor descriptor = this.typeProjection.getType().getTypeConstructor().getDescriptor();
      descriptor.getClass();
      return descriptor;
   }

   @Override
   public final List getParameters() {
      return CollectionsHolder.INSTANCE;
   }

   @Override
   public final boolean isDenotable() {
      return false;
   }

   @Override
   public final String toString() {
      return "CapturedTypeConstructor(" + this.typeProjection + ")";
   }
}

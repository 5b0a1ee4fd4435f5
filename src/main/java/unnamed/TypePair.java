/*
 * Pairs two type nodes and never changes them; every operation returns a new pair. Substitution
 * rewrites only the first node, while nullability is applied to both.
 */
package unnamed;

import java.util.Objects;

public final class TypePair extends AbstractType {
  public final TypeNode first;
  public final TypeNode second;

  public TypePair(TypeNode first, TypeNode second) {
    super();
    // getClass() rejects null parts with NullPointerException before they are stored.
    first.getClass();
    second.getClass();
    this.first = first;
    this.second = second;
  }

  @Override
  public final BaseType resolveWith(TypeContext context) {
    // resolveWith and resolveWithDefault both reduce to requireNonNullCopy.
    return requireNonNullCopy(context);
  }

  @Override
  public final BaseType substituteType(TypeSubstitution substitution) {
    return substituteFirst(substitution);
  }

  @Override
  public final TypeNode makeNullable(boolean nullable) {
    return nullableCopy(nullable);
  }

  @Override
  public final TypeNode substituteFirst(TypeSubstitution substitution) {
    substitution.getClass();
    // substituteType also lands here; the second node is carried over untouched.
    return new TypePair(this.first.substituteFirst(substitution), this.second);
  }

  @Override
  public final TypeNode getFirst() {
    return this.first;
  }

  @Override
  public final TypeNode resolveWithDefault(TypeContext context) {
    return requireNonNullCopy(context);
  }

  @Override
  public final AbstractType withFirst(TypeNode node) {
    // Swaps in a new first node and keeps the second.
    return new TypePair(node, this.second);
  }

  @Override
  public final TypePair nullableCopy(boolean nullable) {
    // Both nodes get the same nullability, unlike substitution.
    return new TypePair(this.first.makeNullable(nullable), this.second.makeNullable(nullable));
  }

  // The context is not consulted; both parts are copied as they are.
  @Override
  public final TypePair requireNonNullCopy(TypeContext context) {
    return new TypePair(Objects.requireNonNull(this.first), Objects.requireNonNull(this.second));
  }
}

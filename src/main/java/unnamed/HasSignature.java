/*
 * Combines the member, reflection and picker interfaces and adds a string signature accessor.
 */
package unnamed;

public interface HasSignature extends MemberElement, ReflectedElement, PickerModel {
  String getSignature();
}

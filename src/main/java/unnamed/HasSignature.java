package unnamed;

public interface HasSignature extends ReflectedMember, ReflectedElement, PickerModel {
  String getSignature();
}

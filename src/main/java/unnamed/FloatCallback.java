package unnamed;

/**
 * Receives the number a value label stands for when it is clicked (ActionClickListener2 kind 19:
 * 0 for an activated label, else its text parsed as a float). TextViewAction passes its owner
 * (OptionSelector) as this callback.
 */
public interface FloatCallback {
    void onValueChanged(float value, boolean fromUser);
}

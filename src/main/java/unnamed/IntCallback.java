package unnamed;

/**
 * Takes the key codes of the number keyboard (digits, delete, decimal point).
 */
public interface IntCallback {
    void onEvent(int keyCode);
}

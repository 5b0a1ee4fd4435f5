package unnamed;

/** Owns the popup keyboard and makes room for it; injected allows fractions on the keyboard. */
public abstract class KeyboardHolder {
    public boolean injected;

    public abstract KeyboardPopup getPopup();

    /** height of the keyboard in pixels; visible tells whether it is shown. */
    public abstract void updateHeight(int height, boolean visible);
}

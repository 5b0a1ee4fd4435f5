package unnamed;

import com.google.android.material.internal.CheckableImageButton;

/** Holds an icon button whose description is announced. */
public final class ButtonHolder {
    public final CheckableImageButton button;

    public ButtonHolder(CheckableImageButton button) {
        this.button = button;
    }
}

/*
 * Reads and writes one float property of a View, picked by type, through the setCornerRadius and
 * getCornerRadius pair inherited from AppUtils3. The receiver must actually be a View, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyAccessor extends AppUtils3 {

    // 0 alpha, 1 scaleX, 2 scaleY, 3 rotation, 4 rotationX, otherwise rotationY
    public final byte type;

    public ViewPropertyAccessor(byte type) {
        this.type = type;
    }

    /**
     * Any type other than 0 to 4 falls through to rotationY, so an unlisted value drives that
     * property.
     */
    @Override
    public final void setCornerRadius(AnimationTarget receiver, float value) {
        switch (this.type) {
            case 0:
                ((View) receiver).setAlpha(value);
                return;
            case 1:
                ((View) receiver).setScaleX(value);
                return;
            case 2:
                ((View) receiver).setScaleY(value);
                return;
            case 3:
                ((View) receiver).setRotation(value);
                return;
            case 4:
                ((View) receiver).setRotationX(value);
                return;
            default:
                ((View) receiver).setRotationY(value);
                return;
        }
    }

    /**
     * Its cases must match setCornerRadius one for one, so that a value read for a type is written
     * back to the same property.
     */
    @Override
    public final float getCornerRadius(AnimationTarget receiver) {
        switch (this.type) {
            case 0:
                return ((View) receiver).getAlpha();
            case 1:
                return ((View) receiver).getScaleX();
            case 2:
                return ((View) receiver).getScaleY();
            case 3:
                return ((View) receiver).getRotation();
            case 4:
                return ((View) receiver).getRotationX();
            default:
                return ((View) receiver).getRotationY();
        }
    }
}

/*
 * Maps horizontal alignment options to protobuf enum numbers; UNRECOGNIZED carries -1 for values
 * outside the known ones.
 */
package unnamed;

import androidx.glance.appwidget.protobuf.Internal;

public enum HorizontalAlignment implements Internal.EnumLite {
    UNSPECIFIED_HORIZONTAL_ALIGNMENT(0),
    START(1),
    CENTER_HORIZONTALLY(2),
    END(3),
    UNRECOGNIZED(-1);

    public final int number;

    HorizontalAlignment(int value) {
        this.number = value;
    }

    @Override
    public int getNumber() {
        return number;
    }
}

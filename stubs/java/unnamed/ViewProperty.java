// Stand-in for R8-renamed internals of androidx.transition's view properties (not served under this name): only the shape its callers use.
package unnamed;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class ViewProperty extends Property {
    public final byte kind;

    public ViewProperty(Class type, String name, byte kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(Object object) {
        switch (this.kind) {
            case 6:
                return ((View) object).getTransitionAlpha();
            case 7:
                return ((View) object).getClipBounds();
            // Kinds other than 6 and 7 throw here, while androidx.transition's own view properties
            // each read and write their value.
            default:
                throw new UnsupportedOperationException("androidx.transition internal");
        }
    }

    @Override
    public void set(Object object, Object value) {
        switch (this.kind) {
            case 6:
                ((View) object).setTransitionAlpha((Float) value);
                return;
            case 7:
                ((View) object).setClipBounds((Rect) value);
                return;
            default:
                throw new UnsupportedOperationException("androidx.transition internal");
        }
    }
}

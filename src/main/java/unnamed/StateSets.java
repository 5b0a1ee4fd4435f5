/*
 * Static int arrays of view state attributes: the first two hold the same raw platform attribute
 * id, and the third holds an app attribute.
 */
package unnamed;

import io.sydarix.strong.R;

public abstract class StateSets {

    public static final int[] enabledStateSet =
            new int[]{16842755};

    public static final int[] pressedStateSet =
            new int[]{16842755};

    public static final int[] checkedStateSet =
            new int[]{R.attr.state_checkedItem};
}

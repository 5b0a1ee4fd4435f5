// Stand-in for compose animation-core's internal AnimationVector.size/get (internal there), which
// merged program code reads: the component count and one component of a 1- to 4-D vector.
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector3D;

public final class AnimationVectors {
    private AnimationVectors() {
    }

    public static int size(AnimationVector vector) {
        if (vector instanceof AnimationVector1D) return 1;
        if (vector instanceof AnimationVector2D) return 2;
        if (vector instanceof AnimationVector3D) return 3;
        return 4;
    }

    /**
     * An index past the vector's components gives its last component here (index 5 of a 2-D vector
     * gives v2), unlike the library, whose get answers 0f for it.
     */
    public static float get(AnimationVector vector, int index) {
        if (vector instanceof AnimationVector1D) {
            return ((AnimationVector1D) vector).getValue();
        }
        if (vector instanceof AnimationVector2D) {
            AnimationVector2D v = (AnimationVector2D) vector;
            return index == 0 ? v.getV1() : v.getV2();
        }
        if (vector instanceof AnimationVector3D) {
            AnimationVector3D v = (AnimationVector3D) vector;
            return index == 0 ? v.getV1() : index == 1 ? v.getV2() : v.getV3();
        }
        androidx.compose.animation.core.AnimationVector4D v = (androidx.compose.animation.core.AnimationVector4D) vector;
        return index == 0 ? v.getV1() : index == 1 ? v.getV2() : index == 2 ? v.getV3() : v.getV4();
    }
}

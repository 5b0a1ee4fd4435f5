// Stand-in for an internal of compose animation-core (Animations, internal there): one float
// animation spec per vector component, which merged program code implements under this name.
package unnamed;

import androidx.compose.animation.core.FloatAnimationSpec;

public interface AnimationSpecList {
    FloatAnimationSpec get(int index);
}

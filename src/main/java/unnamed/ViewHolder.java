package unnamed;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the binding whose root view's parent AnimationUpdateListener kind 2 redraws on each frame.
 */
public final class ViewHolder {
    public final ViewBinding owner;

    public ViewHolder(ViewBinding owner) {
        this.owner = owner;
    }
}

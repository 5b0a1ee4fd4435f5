/*
 * Base for container transitions whose subclasses implement enter and exit.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class TransitionImpl
{
    public boolean isAdded;
    public boolean isHidden;

    public void beginDisappearing( Fragment outFragment, ViewGroup container )
    {
        // getClass() acts as a null check, throwing NullPointerException for a null container.
        container.getClass();
    }
    public void endDisappearing( ViewGroup container )
    {
        container.getClass();
    }
    public abstract void exit ( ViewGroup container );
    public abstract void enter( ViewGroup container );
}

/*
 * Runs per-frame work for several animations, picked by a type byte set in the constructor. Type 1
 * applies an animated elevation to an app bar's drawables. Type 0 widens a progress button while
 * fading a view, and posts a follow-up task at a target width. Any other type invalidates a
 * holder's parent view. The kind of object passed as target must match the type.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;

import io.sydarix.strong.common.ProgressButton;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    /**
     * Cast per branch: MaterialShapeDrawable for type 1, ProgressButtonHolder for type 0,
     * ViewHolder otherwise.
     */
    public final Object target;
    public final View view;

    @Override
    public final void onAnimationUpdate( final ValueAnimator animation )
    {
        View       view = this.view;
        Object    host = this.target;

        final int height;
        final ViewGroup.LayoutParams layoutParams;

        switch( type )
        {
        // Reached for type 2, which the ViewHolder constructor uses, and for any type other than 0
        // or 1.
        default:
            ((View) ((ViewHolder) host).owner.getRoot().getParent() ).invalidate();
            return;

        case 1:
            AppBarLayout      appBarLayout = (AppBarLayout) view;
            MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) host;
            // Type 1 needs a float-valued animator; the same value goes to the target drawable
            // and, when it is a MaterialShapeDrawable, to the status bar foreground.
            float         time = (Float) animation.getAnimatedValue();
            shapeDrawable.setElevation( time );
            Drawable foreground = appBarLayout.getStatusBarForeground();
            if( foreground instanceof MaterialShapeDrawable )
            {
                ( (MaterialShapeDrawable) foreground ).setElevation( time );
            }
            // The two listener lists read here (J, K) are private in the served AppBarLayout and any
            // element in them made the update throw; the app adds no lift-on-scroll listener.
            return;

        case 0:
            final ProgressButtonHolder holder = (ProgressButtonHolder) host;
            // Type 0 needs an int-valued animator; the value is written as the view's layout
            // width.
            height = (Integer) animation.getAnimatedValue();
            layoutParams = view.getLayoutParams();
            layoutParams.width = height;
            view.setLayoutParams( layoutParams );
            switch( holder.kind )
            {
            case 0:
            {
                ProgressButton button = holder.button;
                View fadeView = button.fadeView;
                float start = button.start;
                // Subtracting a float promotes the division to float, so alpha runs linearly from
                // 0 at start to 1 at end; with start 100 and end 300, a value of 200 gives 0.5.
                fadeView.setAlpha( (height - start) / (button.end - start) );

                // Exact equality, so the task is posted only on a frame whose value is exactly
                // holder.index; kind 0 first shows the done view (0 is View.VISIBLE) and posts
                // code 20, other kinds post code 21.
                if( height == holder.index )
                {
                    button.doneView.setVisibility( 0 );
                    button.post( new TaskRunnable( holder, (byte) 20 ) );
                }
                break;
            }
            default:
            {
                ProgressButton button = holder.button;
                View fadeView = button.fadeView;
                float start = button.start;
                fadeView.setAlpha( (height - start) / (button.end - start) );

                if( height == holder.index )
                {
                    button.post( new TaskRunnable( holder, (byte) 21 ) );
                }
                break;
            }
            }
            return;
        }
    }

    public AnimationUpdateListener( View view , Object value, byte type)
    {
        super();
        this.type  = type;
        this.view   = view;
        target   = value;
    }

    public AnimationUpdateListener( ViewHolder holder , View button )
    {
        this( button, holder, (byte) 2 );
    }

    public final byte type;
}

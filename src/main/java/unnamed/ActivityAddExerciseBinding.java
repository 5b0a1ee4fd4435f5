/*
 * Holds the views of one screen's layout: a coordinator root with an app bar, the multi-line
 * collapsing toolbar, a toolbar and two floating action buttons, all set once through the
 * constructor.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import io.sydarix.strong.views.ctl.CollapsingToolbarLayout;

/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class ActivityAddExerciseBinding implements androidx.viewbinding.ViewBinding {

    public final CoordinatorLayout root;
    public final AppBarLayout appBarLayout;
    /**
     * This is the io.sydarix.strong subclass, so callers can read its expanded title layout to
     * size the app bar.
     */
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final FloatingActionButton primaryFab;
    public final FloatingActionButton secondaryFab;
    public final Toolbar toolbar;

    public ActivityAddExerciseBinding(CoordinatorLayout root, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, FloatingActionButton primaryFab, FloatingActionButton secondaryFab, Toolbar toolbar) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        // The cast only widens, since CoordinatorLayout is already a View.
        return (View) root;
    }
}

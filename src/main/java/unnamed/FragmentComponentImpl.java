/*
 * Holds the singleton, retained and activity components plus the fragment it was built for, and
 * stands as that fragment's component for the injector and entry-point interfaces it lists.
 * Builder takes the fragment and then creates the component. View model factories come from the
 * activity component.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one fragment instance. The fragments cast it to their injector and read the
 * singleton component from it; its default view model factory is the activity's.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        AddWidgetInjector, FragmentIntroLoginInjector, InjectedFragmentInjector, IntroWelcomeInjector,
        RecyclerListFragmentInjector, TrackDateViewedFragmentInjector, WorkoutScheduleDialogFragmentInjector,
        ComponentEntryPoint, ChipFilterDialogFragmentInjector {
    public final SingletonComponentImpl singletonComponent;
    public final RetainedComponentImpl retainedComponent;
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponent, RetainedComponentImpl retainedComponent,
            ActivityComponentImpl activityComponent, Fragment fragment) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Fragments get the activity component's factory rather than one of their own.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /** The filter dialog has no injected members. */
    @Override
    public final void injectChipFilterDialogFragment(ChipFilterDialogFragment instance) {
    }

    /**
     * The three enclosing components come with the builder; only the fragment is set afterwards,
     * and fragment must be called before build.
     */
    public static final class Builder implements FragmentComponentBuilder {
        public final SingletonComponentImpl singletonComponent;
        public final RetainedComponentImpl retainedComponent;
        public final ActivityComponentImpl activityComponent;
        public Fragment fragment;

        public Builder(SingletonComponentImpl singletonComponent, RetainedComponentImpl retainedComponent,
                ActivityComponentImpl activityComponent) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public final Builder fragment(Fragment fragment) {
            // Returns the same builder so that fragment(...).build() can be chained; a second call
            // replaces the first fragment.
            this.fragment = fragment;
            return this;
        }

        @Override
        public final FragmentComponentImpl build() {
            // A builder used without fragment, or given fragment(null), fails here with a message
            // naming the Fragment class.
            if (fragment == null) {
                throw new IllegalStateException(Fragment.class.getCanonicalName() + " must be set");
            }
            return new FragmentComponentImpl(singletonComponent, retainedComponent, activityComponent, fragment);
        }
    }
}

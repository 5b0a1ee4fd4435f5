/*
 * Registers how ExerciseChartsFragment is injected. Its subcomponent Builder goes into the
 * fragment injector-factory map under that class, and each subcomponent it builds supplies
 * ViewModule and PresentersModule bindings to one fragment.
 */
package io.sydarix.strong.dagger;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.sydarix.strong.dagger.module.PresentersModule;
import io.sydarix.strong.dagger.module.ViewModule;
import io.sydarix.strong.main.exercises.exercise_detail.charts.ExerciseChartsFragment;

/**
 * Naming the subcomponent here is what makes its Builder available as a binding for the method
 * below.
 */
@dagger.Module (subcomponents = FragmentBuilder_BindExerciseChartsFragment.ExerciseChartsFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindExerciseChartsFragment {
  private FragmentBuilder_BindExerciseChartsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ExerciseChartsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ExerciseChartsFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface ExerciseChartsFragmentSubcomponent extends AndroidInjector<ExerciseChartsFragment> {
    // AndroidInjector.Builder seeds the fragment instance before building, so the fragment itself
    // can be injected inside this subcomponent.
    abstract class Builder extends AndroidInjector.Builder<ExerciseChartsFragment> {}
  }
}

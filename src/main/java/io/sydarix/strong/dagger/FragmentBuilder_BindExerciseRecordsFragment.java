/*
 * Wires injection for ExerciseRecordsFragment. A map entry keyed by its class points to the
 * subcomponent Builder, and that subcomponent applies ViewModule and PresentersModule bindings to
 * the fragment it receives.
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
import io.sydarix.strong.main.exercises.exercise_detail.records.ExerciseRecordsFragment;

@dagger.Module (subcomponents = FragmentBuilder_BindExerciseRecordsFragment.ExerciseRecordsFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindExerciseRecordsFragment {
  private FragmentBuilder_BindExerciseRecordsFragment() {}

  // The Builder can be bound as AndroidInjector.Factory<? extends Fragment> only because
  // ExerciseRecordsFragment is an androidx Fragment subtype.
  @Binds
  @IntoMap
  @ClassKey(ExerciseRecordsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ExerciseRecordsFragmentSubcomponent.Builder builder);

  // Bindings from these two modules are visible only inside this subcomponent, on top of
  // everything the parent graph offers.
  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface ExerciseRecordsFragmentSubcomponent extends AndroidInjector<ExerciseRecordsFragment> {
    abstract class Builder extends AndroidInjector.Builder<ExerciseRecordsFragment> {}
  }
}

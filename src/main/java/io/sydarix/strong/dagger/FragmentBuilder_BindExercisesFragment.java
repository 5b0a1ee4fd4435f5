/*
 * Connects ExercisesFragment to injection. The Builder of its own subcomponent is stored in the
 * injector-factory map under ExercisesFragment.class, and it builds an injector using ViewModule
 * and PresentersModule.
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
import io.sydarix.strong.main.exercises.ExercisesFragment;

@dagger.Module (subcomponents = FragmentBuilder_BindExercisesFragment.ExercisesFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindExercisesFragment {
  // The class only carries abstract bindings, so it is never instantiated.
  private FragmentBuilder_BindExercisesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ExercisesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ExercisesFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface ExercisesFragmentSubcomponent extends AndroidInjector<ExercisesFragment> {
    // Passing a fragment to this Builder seeds it as a binding before the subcomponent is built.
    abstract class Builder extends AndroidInjector.Builder<ExercisesFragment> {}
  }
}

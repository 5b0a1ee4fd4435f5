/*
 * Registers the injector for NewExerciseActivity. It declares a subcomponent with ViewModule and
 * PresentersModule and binds that subcomponent's builder into the class-keyed injector factory
 * map.
 */
package io.sydarix.strong.dagger;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.sydarix.strong.dagger.module.PresentersModule;
import io.sydarix.strong.dagger.module.ViewModule;
import io.sydarix.strong.main.exercises.new_exercise.NewExerciseActivity;

/**
 * The subcomponents attribute installs the nested subcomponent wherever this module is included,
 * so its Builder becomes injectable there.
 */
@Module(subcomponents = ActivityBuilder_BindNewExerciseActivity.NewExerciseActivitySubcomponent.class)
public abstract class ActivityBuilder_BindNewExerciseActivity {
  private ActivityBuilder_BindNewExerciseActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NewExerciseActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      NewExerciseActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface NewExerciseActivitySubcomponent extends AndroidInjector<NewExerciseActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewExerciseActivity> {}
  }
}

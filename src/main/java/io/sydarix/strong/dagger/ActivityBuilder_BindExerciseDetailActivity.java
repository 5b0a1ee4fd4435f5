/*
 * Registers the injector for ExerciseDetailActivity. It declares a subcomponent with ViewModule
 * and PresentersModule and binds that subcomponent's builder into the class-keyed factory map.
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
import io.sydarix.strong.main.exercises.exercise_detail.ExerciseDetailActivity;

@Module(
    subcomponents = ActivityBuilder_BindExerciseDetailActivity.ExerciseDetailActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindExerciseDetailActivity {
  private ActivityBuilder_BindExerciseDetailActivity() {}

  /**
   * At injection time the map is looked up by the instance's exact runtime class, so a subclass of
   * ExerciseDetailActivity would not find this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ExerciseDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ExerciseDetailActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface ExerciseDetailActivitySubcomponent extends AndroidInjector<ExerciseDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExerciseDetailActivity> {}
  }
}

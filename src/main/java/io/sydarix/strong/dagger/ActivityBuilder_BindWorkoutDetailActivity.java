/*
 * Registers the injector for WorkoutDetailActivity. It declares a subcomponent with ViewModule and
 * PresentersModule and binds that subcomponent's builder into the map of injector factories under
 * the activity's class.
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
import io.sydarix.strong.main.feed.workout_detail.WorkoutDetailActivity;

@Module(
    subcomponents = ActivityBuilder_BindWorkoutDetailActivity.WorkoutDetailActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindWorkoutDetailActivity {
  private ActivityBuilder_BindWorkoutDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WorkoutDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      WorkoutDetailActivitySubcomponent.Builder builder);

  /**
   * The subcomponent carries no scope annotation, so scoped bindings in its modules would not be
   * accepted here.
   */
  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface WorkoutDetailActivitySubcomponent extends AndroidInjector<WorkoutDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WorkoutDetailActivity> {}
  }
}

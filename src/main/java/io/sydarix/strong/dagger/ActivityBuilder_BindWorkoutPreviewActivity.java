/*
 * Registers the injector for WorkoutPreviewActivity. It declares a subcomponent with ViewModule
 * and PresentersModule and binds that subcomponent's builder into the class-keyed map of injector
 * factories.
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
import io.sydarix.strong.main.routines.preview.WorkoutPreviewActivity;

@Module(
    subcomponents = ActivityBuilder_BindWorkoutPreviewActivity.WorkoutPreviewActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindWorkoutPreviewActivity {
  private ActivityBuilder_BindWorkoutPreviewActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WorkoutPreviewActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      WorkoutPreviewActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface WorkoutPreviewActivitySubcomponent extends AndroidInjector<WorkoutPreviewActivity> {
    // The nested Builder is abstract, and Dagger supplies its build method, which returns the
    // subcomponent that injects WorkoutPreviewActivity.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WorkoutPreviewActivity> {}
  }
}

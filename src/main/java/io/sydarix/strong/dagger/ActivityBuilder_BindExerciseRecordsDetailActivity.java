/*
 * Registers the injector for ExerciseRecordsDetailActivity. It declares a subcomponent with
 * ViewModule and PresentersModule and puts that subcomponent's builder into the factory map under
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
import io.sydarix.strong.main.exercises.records_detail.ExerciseRecordsDetailActivity;

@Module(
    subcomponents = ActivityBuilder_BindExerciseRecordsDetailActivity.ExerciseRecordsDetailActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindExerciseRecordsDetailActivity {
  private ActivityBuilder_BindExerciseRecordsDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ExerciseRecordsDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ExerciseRecordsDetailActivitySubcomponent.Builder builder);

  /**
   * As a subcomponent it also sees the parent graph's bindings, such as the Application instance
   * given to AppComponent's builder, alongside those of its two modules.
   */
  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface ExerciseRecordsDetailActivitySubcomponent extends AndroidInjector<ExerciseRecordsDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExerciseRecordsDetailActivity> {}
  }
}

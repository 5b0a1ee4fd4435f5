/*
 * Registers the injector for FinishWorkoutActivity. It declares a subcomponent with ViewModule and
 * PresentersModule and binds that subcomponent's builder into the class-keyed map of injector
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
import io.sydarix.strong.log_workout.finish_workout.FinishWorkoutActivity;

@Module(subcomponents = ActivityBuilder_BindFinishWorkoutActivity.FinishWorkoutActivitySubcomponent.class)
public abstract class ActivityBuilder_BindFinishWorkoutActivity {
  private ActivityBuilder_BindFinishWorkoutActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FinishWorkoutActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      FinishWorkoutActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface FinishWorkoutActivitySubcomponent extends AndroidInjector<FinishWorkoutActivity> {
    // seedInstance from AndroidInjector.Builder binds the FinishWorkoutActivity being injected, so
    // bindings in the two modules can depend on it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FinishWorkoutActivity> {}
  }
}

/*
 * Registers the injector for ReceivedWorkoutActivity. It declares a subcomponent with ViewModule
 * and PresentersModule and binds that subcomponent's builder into the map of injector factories
 * under the activity's class.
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
import io.sydarix.strong.share.ReceivedWorkoutActivity;

@Module(
    subcomponents = ActivityBuilder_BindReceivedWorkoutActivity.ReceivedWorkoutActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindReceivedWorkoutActivity {
  private ActivityBuilder_BindReceivedWorkoutActivity() {}

  /**
   * The key and the Builder's type argument must name the same class; otherwise the factory found
   * for an activity would build the wrong injector.
   */
  @Binds
  @IntoMap
  @ClassKey(ReceivedWorkoutActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ReceivedWorkoutActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface ReceivedWorkoutActivitySubcomponent extends AndroidInjector<ReceivedWorkoutActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ReceivedWorkoutActivity> {}
  }
}

/*
 * Registers the injector for WarmUpSetsActivityDialog. It declares a subcomponent with ViewModule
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
import io.sydarix.strong.log_workout.warm_up.WarmUpSetsActivityDialog;

@Module(
    subcomponents = ActivityBuilder_BindWarmUpSetsActivityDialog.WarmUpSetsActivityDialogSubcomponent.class
)
public abstract class ActivityBuilder_BindWarmUpSetsActivityDialog {
  private ActivityBuilder_BindWarmUpSetsActivityDialog() {}

  /**
   * The Factory<? extends Activity> return type accepts this Builder only because
   * WarmUpSetsActivityDialog is an Activity subtype.
   */
  @Binds
  @IntoMap
  @ClassKey(WarmUpSetsActivityDialog.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      WarmUpSetsActivityDialogSubcomponent.Builder builder);

  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface WarmUpSetsActivityDialogSubcomponent extends AndroidInjector<WarmUpSetsActivityDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WarmUpSetsActivityDialog> {}
  }
}

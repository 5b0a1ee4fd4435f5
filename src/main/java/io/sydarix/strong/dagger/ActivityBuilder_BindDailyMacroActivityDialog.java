/*
 * Registers the injector for DailyMacroDialogActivity as a subcomponent with ViewModule and
 * PresentersModule. Its builder goes into the class-keyed factory map. The class name follows the
 * bindDailyMacroActivityDialog method in ActivityBuilder rather than the activity type.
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
import io.sydarix.strong.main.profile.widgets.nutrition.dialogs.DailyMacroDialogActivity;

@Module(
    subcomponents = ActivityBuilder_BindDailyMacroActivityDialog.DailyMacroDialogActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindDailyMacroActivityDialog {
  private ActivityBuilder_BindDailyMacroActivityDialog() {}

  /**
   * The Builder can serve as the Factory because AndroidInjector.Builder implements it: create
   * seeds the activity, then builds a new subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(DailyMacroDialogActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      DailyMacroDialogActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface DailyMacroDialogActivitySubcomponent extends AndroidInjector<DailyMacroDialogActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DailyMacroDialogActivity> {}
  }
}

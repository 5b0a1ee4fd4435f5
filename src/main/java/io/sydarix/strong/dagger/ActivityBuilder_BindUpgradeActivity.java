/*
 * Registers the injector for UpgradeActivity. It declares a subcomponent with ViewModule and
 * PresentersModule and binds that subcomponent's builder into the map of injector factories keyed
 * by activity class.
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
import io.sydarix.strong.main.store.UpgradeActivity;

@Module(subcomponents = ActivityBuilder_BindUpgradeActivity.UpgradeActivitySubcomponent.class)
public abstract class ActivityBuilder_BindUpgradeActivity {
  private ActivityBuilder_BindUpgradeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(UpgradeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      UpgradeActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface UpgradeActivitySubcomponent extends AndroidInjector<UpgradeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UpgradeActivity> {}
  }
}

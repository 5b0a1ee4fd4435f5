/*
 * Registers the injector for BarsActivity. A subcomponent carrying ViewModule and PresentersModule
 * is declared, and its builder is bound into the map of injector factories keyed by activity
 * class.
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
import io.sydarix.strong.main.settings.bars.BarsActivity;

@Module(subcomponents = ActivityBuilder_BindBarsActivity.BarsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindBarsActivity {
  private ActivityBuilder_BindBarsActivity() {}

  /**
   * The key is BarsActivity.class; a second entry with the same key in the graph makes the map
   * binding fail to build.
   */
  @Binds
  @IntoMap
  @ClassKey(BarsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      BarsActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface BarsActivitySubcomponent extends AndroidInjector<BarsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BarsActivity> {}
  }
}

/*
 * Registers injection for ShareSheet in the same map used by the fragments. The map entry keyed by
 * ShareSheet.class holds the Builder of a subcomponent that uses ViewModule and PresentersModule.
 */
package io.sydarix.strong.dagger;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.sydarix.strong.dagger.module.PresentersModule;
import io.sydarix.strong.dagger.module.ViewModule;
import io.sydarix.strong.share.ShareSheet;

@dagger.Module (subcomponents = FragmentBuilder_BindShareSheet.ShareSheetSubcomponent.class)
public abstract class FragmentBuilder_BindShareSheet {
  private FragmentBuilder_BindShareSheet() {}

  // This binding type-checks only if ShareSheet extends androidx Fragment, since the map's values
  // are Fragment injector factories.
  @Binds
  @IntoMap
  @ClassKey(ShareSheet.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ShareSheetSubcomponent.Builder builder);

  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface ShareSheetSubcomponent extends AndroidInjector<ShareSheet> {
    // The Builder seeds the ShareSheet instance before the subcomponent is built.
    abstract class Builder extends AndroidInjector.Builder<ShareSheet> {}
  }
}

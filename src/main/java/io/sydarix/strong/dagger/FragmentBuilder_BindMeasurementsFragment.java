/*
 * Sets up injection for MeasurementsFragment. A map entry under its class holds the subcomponent
 * Builder, and the subcomponent injects the fragment using ViewModule and PresentersModule
 * alongside the parent graph.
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
import io.sydarix.strong.main.measurements.MeasurementsFragment;

@dagger.Module (subcomponents = FragmentBuilder_BindMeasurementsFragment.MeasurementsFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindMeasurementsFragment {
  private FragmentBuilder_BindMeasurementsFragment() {}

  // @IntoMap with @ClassKey contributes one entry to a shared map; two modules using the same key
  // would clash.
  @Binds
  @IntoMap
  @ClassKey(MeasurementsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      MeasurementsFragmentSubcomponent.Builder builder);

  // These modules apply only within this fragment's subcomponent.
  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface MeasurementsFragmentSubcomponent extends AndroidInjector<MeasurementsFragment> {
    // The Builder serves as the map's AndroidInjector.Factory and seeds the fragment before build.
    abstract class Builder extends AndroidInjector.Builder<MeasurementsFragment> {}
  }
}

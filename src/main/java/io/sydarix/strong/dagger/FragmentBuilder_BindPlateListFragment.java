/*
 * Provides injection for PlateListFragment. Its subcomponent Builder is mapped under
 * PlateListFragment.class among the fragment injector factories, and the resulting subcomponent
 * injects the fragment with ViewModule and PresentersModule bindings.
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
import io.sydarix.strong.main.settings.plates.PlateListFragment;

/**
 * Declaring the subcomponent here is what makes its Builder injectable for the binding method.
 */
@dagger.Module (
    subcomponents = FragmentBuilder_BindPlateListFragment.PlateListFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindPlateListFragment {
  private FragmentBuilder_BindPlateListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PlateListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PlateListFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface PlateListFragmentSubcomponent extends AndroidInjector<PlateListFragment> {
    // As an AndroidInjector.Builder, this takes the fragment instance as a seed and then builds
    // the subcomponent that injects it.
    abstract class Builder extends AndroidInjector.Builder<PlateListFragment> {}
  }
}

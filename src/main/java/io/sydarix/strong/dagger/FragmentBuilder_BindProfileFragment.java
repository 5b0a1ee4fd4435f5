/*
 * Enables injection for ProfileFragment. The class key ProfileFragment.class maps to this
 * subcomponent's Builder, and each subcomponent injects one ProfileFragment using ViewModule and
 * PresentersModule.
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
import io.sydarix.strong.main.profile.ProfileFragment;

@dagger.Module (subcomponents = FragmentBuilder_BindProfileFragment.ProfileFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindProfileFragment {
  // The constructor is private because the class only holds abstract bindings.
  private FragmentBuilder_BindProfileFragment() {}

  // Binding the Builder as a Fragment injector factory requires ProfileFragment to be an androidx
  // Fragment subtype.
  @Binds
  @IntoMap
  @ClassKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ProfileFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {}
  }
}

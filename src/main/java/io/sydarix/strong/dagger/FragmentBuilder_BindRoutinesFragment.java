/*
 * Prepares injection for RoutinesFragment. Its subcomponent Builder is registered in the fragment
 * injector-factory map under RoutinesFragment.class, and the subcomponent injects the fragment
 * with bindings from ViewModule and PresentersModule.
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
import io.sydarix.strong.main.routines.RoutinesFragment;

@dagger.Module (subcomponents = FragmentBuilder_BindRoutinesFragment.RoutinesFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindRoutinesFragment {
  private FragmentBuilder_BindRoutinesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RoutinesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      RoutinesFragmentSubcomponent.Builder builder);

  // Each subcomponent sees these two modules plus everything in its parent graph.
  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface RoutinesFragmentSubcomponent extends AndroidInjector<RoutinesFragment> {
    // The Builder seeds the RoutinesFragment instance so it is available as a binding while
    // injecting.
    abstract class Builder extends AndroidInjector.Builder<RoutinesFragment> {}
  }
}

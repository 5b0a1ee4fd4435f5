/*
 * Hooks FeedFragment into injection. Its subcomponent Builder is added to the fragment
 * injector-factory map under FeedFragment.class, and each built subcomponent injects one
 * FeedFragment with ViewModule and PresentersModule bindings.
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
import io.sydarix.strong.main.feed.FeedFragment;

/**
 * The subcomponents attribute is what gives the Builder a binding to use below.
 */
@dagger.Module (subcomponents = FragmentBuilder_BindFeedFragment.FeedFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindFeedFragment {
  private FragmentBuilder_BindFeedFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FeedFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FeedFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface FeedFragmentSubcomponent extends AndroidInjector<FeedFragment> {
    // Seeds the FeedFragment instance, making it available as a dependency within the
    // subcomponent.
    abstract class Builder extends AndroidInjector.Builder<FeedFragment> {}
  }
}

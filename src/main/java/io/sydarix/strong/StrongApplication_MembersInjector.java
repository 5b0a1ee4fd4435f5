/*
 * Fills two injector fields on an existing StrongApplication: one DispatchingAndroidInjector for
 * activities and one for support-library fragments. injectMembers reads each provider once and
 * writes the activity injector first, then the fragment injector. It does this through static
 * setters that assign the fields directly, so both fields must be visible within this package. The
 * constructor and create only store the providers; nothing is resolved until injectMembers runs.
 */
package io.sydarix.strong;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class StrongApplication_MembersInjector implements MembersInjector<StrongApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;

  /**
   * Typed on the androidx Fragment, so it serves support fragments rather than platform
   * android.app.Fragment instances.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public StrongApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.dispatchingActivityInjectorProvider = dispatchingActivityInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<StrongApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new StrongApplication_MembersInjector(
        dispatchingActivityInjectorProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(StrongApplication instance) {
    injectDispatchingActivityInjector(instance, dispatchingActivityInjectorProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectDispatchingActivityInjector(StrongApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingActivityInjector) {
    // Whatever value is passed replaces the field as it stands; no check is made here.
    instance.dispatchingActivityInjector = dispatchingActivityInjector;
  }

  public static void injectSupportFragmentInjector(StrongApplication instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}

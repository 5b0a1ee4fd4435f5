/*
 * Turns the graph's Application into a Context. Both get() and provideInstance read the
 * Application from the held provider. proxyProvideContext then passes it through
 * AppModule.provideContext and rejects a null result.
 */
package io.sydarix.strong.dagger;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  /**
   * The provider is read on every get() call; this factory caches nothing.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideInstance(applicationProvider);
  }

  public static Context provideInstance(Provider<Application> applicationProvider) {
    return proxyProvideContext(applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideContextFactory(applicationProvider);
  }

  public static Context proxyProvideContext(Application application) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        AppModule.provideContext(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

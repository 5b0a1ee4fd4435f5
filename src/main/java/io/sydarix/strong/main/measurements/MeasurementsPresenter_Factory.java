/*
 * Dagger factory that creates a MeasurementsPresenter from three providers: the view, the
 * repository and SyncHelper. get() forwards to the static provideInstance, which pulls one value
 * from each provider and builds a fresh presenter on every call, so nothing here caches an
 * instance. create wraps providers into a factory, and newMeasurementsPresenter builds a presenter
 * directly from ready objects. The presenter's constructor reads the user from the repository, so
 * the repository must already work when the presenter is created.
 */
package io.sydarix.strong.main.measurements;

import dagger.internal.Factory;

import io.sydarix.strong.data.sync.SyncHelper;

import javax.inject.Provider;

public final class MeasurementsPresenter_Factory implements Factory<MeasurementsPresenter> {
  private final Provider<MeasurementsContract.View> viewProvider;

  private final Provider<MeasurementsContract.Repository> repositoryProvider;

  private final Provider<SyncHelper> syncHelperProvider;

  public MeasurementsPresenter_Factory(Provider<MeasurementsContract.View> viewProvider,
      Provider<MeasurementsContract.Repository> repositoryProvider,
      Provider<SyncHelper> syncHelperProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.syncHelperProvider = syncHelperProvider;
  }

  @Override
  public MeasurementsPresenter get() {
    return provideInstance(viewProvider, repositoryProvider, syncHelperProvider);
  }

  public static MeasurementsPresenter provideInstance(
      Provider<MeasurementsContract.View> viewProvider,
      Provider<MeasurementsContract.Repository> repositoryProvider,
      Provider<SyncHelper> syncHelperProvider) {
    return new MeasurementsPresenter(viewProvider.get(), repositoryProvider.get(), syncHelperProvider.get());
  }

  public static MeasurementsPresenter_Factory create(Provider<MeasurementsContract.View> viewProvider,
      Provider<MeasurementsContract.Repository> repositoryProvider,
      Provider<SyncHelper> syncHelperProvider) {
    return new MeasurementsPresenter_Factory(viewProvider, repositoryProvider, syncHelperProvider);
  }

  public static MeasurementsPresenter newMeasurementsPresenter(MeasurementsContract.View view,
      MeasurementsContract.Repository repository, SyncHelper syncHelper) {
    return new MeasurementsPresenter(view, repository, syncHelper);
  }
}

/*
 * Dagger factory for ProfilePresenter: get builds a new presenter from the three providers on each
 * call, and the static helpers build one either from providers or from ready instances.
 */
package io.sydarix.strong.main.profile;

import dagger.internal.Factory;

import io.sydarix.strong.data.sync.SyncHelper;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {

    private final Provider<ProfileContract.View> viewProvider;

    private final Provider<ProfileContract.Repository> repositoryProvider;

    private final Provider<SyncHelper> syncProvider;

    public ProfilePresenter_Factory(
            Provider<ProfileContract.View> viewProvider,
            Provider<ProfileContract.Repository> repositoryProvider,
            Provider<SyncHelper> syncHelperProvider) {

        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.syncProvider = syncHelperProvider;
    }

    @Override
    public ProfilePresenter get() {
        // Each call asks every provider again, so no presenter is cached here.
        return provideInstance(
                viewProvider, repositoryProvider, syncProvider);
    }

    public static ProfilePresenter provideInstance(
            Provider<ProfileContract.View> viewProvider,
            Provider<ProfileContract.Repository> repositoryProvider,
            Provider<SyncHelper> syncProvider) {
        // Provider values are taken in the constructor's order: view, repository, sync helper.
        return new ProfilePresenter(viewProvider.get(), repositoryProvider.get(), syncProvider.get());
    }

    public static ProfilePresenter_Factory create(
            Provider<ProfileContract.View> viewProvider,
            Provider<ProfileContract.Repository> repositoryProvider,
            Provider<SyncHelper> syncProvider) {
        return new ProfilePresenter_Factory(viewProvider, repositoryProvider, syncProvider);
    }

    /**
     * Builds a presenter directly from given instances, with no providers involved.
     */
    public static ProfilePresenter newProfilePresenter(
            ProfileContract.View view,
            ProfileContract.Repository repository,
            SyncHelper syncHelper) {
        return new ProfilePresenter(view, repository, syncHelper);
    }
}

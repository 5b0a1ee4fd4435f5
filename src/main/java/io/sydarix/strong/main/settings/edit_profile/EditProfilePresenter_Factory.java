/*
 * Dagger factory that builds an EditProfilePresenter from a view provider and a repository
 * provider.
 */
package io.sydarix.strong.main.settings.edit_profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  private final Provider<EditProfileContract.View> viewProvider;

  private final Provider<EditProfileContract.Repository> repositoryProvider;

  public EditProfilePresenter_Factory(
      Provider<EditProfileContract.View> viewProvider,
      Provider<EditProfileContract.Repository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // Every get() builds a new presenter and resolves both providers at that moment; the
    // presenter's constructor then reads the user from the repository straight away.
    return provideInstance(viewProvider, repositoryProvider);
  }

  public static EditProfilePresenter provideInstance(
      Provider<EditProfileContract.View> viewProvider,
      Provider<EditProfileContract.Repository> repositoryProvider) {
    return new EditProfilePresenter(viewProvider.get(), repositoryProvider.get());
  }

  public static EditProfilePresenter_Factory create(
      Provider<EditProfileContract.View> viewProvider,
      Provider<EditProfileContract.Repository> repositoryProvider) {
    return new EditProfilePresenter_Factory(viewProvider, repositoryProvider);
  }

  /**
   * Builds the presenter directly for callers that already hold both dependencies.
   */
  public static EditProfilePresenter newEditProfilePresenter(
      EditProfileContract.View view, EditProfileContract.Repository repository) {
    return new EditProfilePresenter(view, repository);
  }
}

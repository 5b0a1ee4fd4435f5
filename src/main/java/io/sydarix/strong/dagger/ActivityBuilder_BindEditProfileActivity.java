/*
 * Registers the injector for EditProfileActivity. It declares a subcomponent with ViewModule and
 * PresentersModule and binds that subcomponent's builder into the factory map under the activity's
 * class.
 */
package io.sydarix.strong.dagger;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.sydarix.strong.dagger.module.PresentersModule;
import io.sydarix.strong.dagger.module.ViewModule;
import io.sydarix.strong.main.settings.edit_profile.EditProfileActivity;

@Module(subcomponents = ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.class)
public abstract class ActivityBuilder_BindEditProfileActivity {
  /**
   * Never instantiated; Dagger uses only the annotations and the abstract members.
   */
  private ActivityBuilder_BindEditProfileActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EditProfileActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      EditProfileActivitySubcomponent.Builder builder);

  /**
   * Every create call builds a new subcomponent, so unscoped bindings from these modules are fresh
   * for each activity instance.
   */
  @Subcomponent(modules = {ViewModule.class, PresentersModule.class})
  public interface EditProfileActivitySubcomponent extends AndroidInjector<EditProfileActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditProfileActivity> {}
  }
}

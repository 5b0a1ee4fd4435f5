/*
 * The root Dagger component joins the class-keyed injector maps with the activity and fragment
 * binding modules and AppModule. The Application passed to the builder becomes injectable across
 * the graph, and inject fills the fields of StrongApplication. build throws if application was
 * never called.
 */
package io.sydarix.strong.dagger;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import io.sydarix.strong.StrongApplication;

@Component(
        modules = {
                AndroidInjectionModule.class,
                ActivityBuilder.class,
                FragmentBuilder.class,
                AppModule.class
        }
)
public interface AppComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    void inject(StrongApplication strongApplication);
}

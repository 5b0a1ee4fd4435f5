/*
 * Supplies app-wide objects to the dependency graph through static provider methods and also pulls
 * in the bindings of RemoteModule.
 */
package io.sydarix.strong.dagger;

import android.app.Application;
import android.content.Context;

import dagger.Provides;

import io.realm.Realm;
import io.sydarix.strong.dagger.module.RemoteModule;
import io.sydarix.strong.data.db.RealmDB;

/**
 * Stores dependencies that are needed across the entire app.
 */
@dagger.Module(includes = RemoteModule.class)
public class AppModule {

    /**
     * This method has no scope annotation, so every injection request calls
     * Realm.getDefaultInstance() again.
     */
    @Provides
    public static Realm providesRealm() {
        return Realm.getDefaultInstance();
    }

    @Provides
    public static RealmDB providesRealmDB(){
        return RealmDB.getInstance();
    }

    /**
     * Relies on an Application binding existing in the graph, so any dependent asking for a
     * Context receives that Application object.
     */
    @Provides
    public static Context provideContext(Application application) {
        return application;
    }
}

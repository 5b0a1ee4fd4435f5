/*
 * Supplies a SyncHelper built from the graph's Context, creating a fresh one on every call.
 */
package io.sydarix.strong.dagger.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import io.sydarix.strong.data.sync.SyncHelper;

@Module
public class RemoteModule {

    @Provides
    public static SyncHelper provideSyncHelper(Context context) {return new SyncHelper(context);}
}

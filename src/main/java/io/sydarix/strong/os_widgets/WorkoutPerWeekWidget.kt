/*
 * Widget provider that, on each update, queues a new sync when the last sync is older than
 * SyncWorker's repeat interval, then runs the base class update. ProfileRepository comes from the
 * Hilt singleton graph through a nested entry point.
 */
package io.sydarix.strong.os_widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.sydarix.strong.sync.SyncWorker
import unnamed.AppWidgetUpdater
import unnamed.InstantStateHolder
import unnamed.ProfileRepository
import unnamed.SyncScheduler

/**
 * Widget showing the number of workouts per week.
 */
class WorkoutPerWeekWidget: AppWidgetUpdater() {
    override val stateHolder = InstantStateHolder()

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val profileRepository = EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java).profileRepository()
        val currentTime = System.currentTimeMillis()
        val lastSyncTime = profileRepository.lastSyncTime
        val syncWorkInterval = SyncWorker.REPEAT_INTERVAL
        // Refresh when the last sync is older than the sync interval
        if(currentTime > lastSyncTime + syncWorkInterval) {
            // For example, with lastSyncTime 1,000,000 and an interval of 900,000, a sync is
            // queued only once the clock passes 1,900,000. Both values must be in milliseconds to
            // match currentTimeMillis.
            SyncScheduler.enqueueSync(context)
        }
        // This runs whether or not a sync was queued.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WidgetEntryPoint {
        fun profileRepository(): ProfileRepository
    }

}

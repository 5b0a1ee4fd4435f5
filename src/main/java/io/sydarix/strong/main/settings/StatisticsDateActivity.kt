/*
 * Edits the user's optional statistics date: a switch turns the date on or off and a date picker
 * chooses the day. onCreate loads the stored date into the calendar field, and the picker listener
 * keeps that field current. onBackPressed writes the result to Realm in one transaction. A change
 * marks the user as having local changes and schedules the personal-records worker.
 */
package io.sydarix.strong.main.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import android.widget.Switch

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.work.WorkManager

import io.realm.Realm
import io.sydarix.strong.R
import io.sydarix.strong.common.services.UpdatePersonalRecordsWorker
import io.sydarix.strong.data.db.RealmDB
import io.sydarix.strong.data.models.realm.User

import java.util.Calendar
import java.util.Date

import kotlin.io.use

class StatisticsDateActivity : AppCompatActivity() {
    val user: User = RealmDB.getInstance().user

    /**
     * This starts as now, so with no stored date, enabling the switch without touching the picker
     * saves today at midnight.
     */
    var date = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_statistics_date)

        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        // A null date, or a time at or before the epoch, means no date is set.
        if (user.statisticsDate == null || user.statisticsDate.time <= 0L) {
            findViewById<DatePicker>(R.id.date_picker).isEnabled = false
            findViewById<Switch>(R.id.enable_switch).isChecked = false
        } else {
            date.time = user.statisticsDate
            findViewById<DatePicker>(R.id.date_picker).isEnabled = true
            findViewById<Switch>(R.id.enable_switch).isChecked = true
        }

        // The time is truncated to midnight so the saved value depends only on the picked day.
        date.set(Calendar.HOUR_OF_DAY, 0)
        date.set(Calendar.MINUTE, 0)
        date.set(Calendar.SECOND, 0)
        date.set(Calendar.MILLISECOND, 0)

        findViewById<DatePicker>(R.id.date_picker).init(
                date.get(Calendar.YEAR),
                date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, dayOfMonth ->
            date.set(Calendar.YEAR, year)
            date.set(Calendar.MONTH, month)
            date.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }

        findViewById<Switch>(R.id.enable_switch).setOnCheckedChangeListener { _, isChecked ->
            findViewById<DatePicker>(R.id.date_picker).isEnabled = isChecked
        }
    }

    override fun onBackPressed() {
        // use closes this Realm instance once the transaction ends.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // The epoch stands for "no statistics date"
                val newDate = if (findViewById<Switch>(R.id.enable_switch).isChecked) date.time else Date(0)
                // Date equality compares milliseconds, so saving the same day again schedules
                // nothing. This check must come before the assignment below so it still sees the
                // old value.
                if (newDate != user.statisticsDate) {
                    user.setHasLocalChanges(true)
                    onUserChanged()
                }
                user.statisticsDate = newDate
            }
        }
        super.onBackPressed()
    }

    private fun onUserChanged() {
        UpdatePersonalRecordsWorker.schedule(WorkManager.getInstance(this), true)
    }

    companion object {
        @JvmStatic
        fun open(context: Context, date: Date) {
            context.startActivity(Intent(context, StatisticsDateActivity::class.java))
        }
    }
}

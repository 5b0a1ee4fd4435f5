/*
 * Lets the user pick one of four app themes with radio buttons plus an automatic switch, saving
 * the choice through SharedPreferencesHelper and recreating the activity to apply it. Both
 * listeners build a theme with viewToTheme, use its auto form while the switch is on, and hand it
 * to onChanged. Turning auto on disables light and moves a light selection to dark, tagging dark
 * with SKIP so the group listener ignores that code-made change.
 */
package io.sydarix.strong.main.settings

import android.os.Build
import android.os.Bundle
import android.widget.RadioButton

import androidx.appcompat.app.AppCompatDelegate

import io.sydarix.strong.StrongTheme
import io.sydarix.strong.common.BaseActivity
import io.sydarix.strong.data.db.RealmDB
import io.sydarix.strong.data.models.realm.User
import io.sydarix.strong.databinding.ActivityAppearanceChooserBinding
import io.sydarix.strong.util.helpers.SharedPreferencesHelper

class AppearanceChooserActivity : BaseActivity() {
    private lateinit var binding: ActivityAppearanceChooserBinding

    val user: User = RealmDB.getInstance().user

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppearanceChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()
        // This must run before the listeners below are set, or its toggles would call onChanged,
        // which saves and recreates again on every start.
        initTheme()

        binding.auto.setOnCheckedChangeListener { _, isChecked ->
            onAutomatic(isChecked)
            // The id is read after onAutomatic, so a light selection has already become dark:
            // turning auto on from LIGHT yields the auto form of DARK.
            var theme = viewToTheme(binding.themesGroup.checkedRadioButtonId)
            if (isChecked) theme = theme.toAuto()
            onChanged(theme)
        }

        binding.themesGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            var theme = viewToTheme(checkedId)
            val button = radioGroup.findViewById<RadioButton>(checkedId)

            // A "SKIP" tag marks a change made by code that must not be applied
            if (button.getTag() == "SKIP") {
                button.setTag(null)
                return@setOnCheckedChangeListener
            }

            if (binding.auto.isChecked) theme = theme.toAuto()
            onChanged(theme)
        }
    }

    private fun initTheme() {
        val theme = SharedPreferencesHelper.getApplicationTheme(this)!!
        if (theme.isAuto()) {
            onAutomatic(true)
            if (theme == StrongTheme.AUTO_DARK)
                // The dark button is toggled next while no listener is attached, so a SKIP tag
                // left by onAutomatic would otherwise swallow the user's next change to dark.
                binding.dark.setTag(null)
            binding.auto.toggle()
        }

        themeToView(theme).toggle()
    }

    private fun onChanged(theme: StrongTheme) {
        // Auto themes on API 28 and lower follow battery saver, and every other case follows the
        // system night setting.
        if (theme.isAuto() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        SharedPreferencesHelper.setApplicationTheme(this, theme)

        // Recreating reruns onCreate, so initTheme shows the theme just saved.
        recreate()
    }

    private fun onAutomatic(isAuto: Boolean) {
        binding.light.isEnabled = !isAuto
        if (isAuto) {
            if (binding.light.isChecked) {
                // Switch to dark without triggering the group listener
                binding.dark.setTag("SKIP")
                binding.dark.toggle()
            }
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Maps a radio button id to its plain theme. Any other id throws, including -1 from a group
     * with nothing checked.
     */
    private fun viewToTheme(viewId: Int): StrongTheme {
        return when (viewId) {
            binding.light.id -> StrongTheme.LIGHT
            binding.dark.id -> StrongTheme.DARK
            binding.black.id -> StrongTheme.BLACK
            binding.spooky.id -> StrongTheme.SPOOKY
            else -> throw IllegalStateException()
        }
    }

    private fun themeToView(theme: StrongTheme): RadioButton {
        // Auto themes are reduced to their plain form first, so each one shows the button of that
        // form.
        return when (theme.toNonAuto()) {
            StrongTheme.LIGHT -> binding.light
            StrongTheme.DARK -> binding.dark
            StrongTheme.BLACK -> binding.black
            StrongTheme.SPOOKY -> binding.spooky
            else -> throw IllegalStateException()
        }
    }

    override fun onBackPressed() {
        finish()
    }
}

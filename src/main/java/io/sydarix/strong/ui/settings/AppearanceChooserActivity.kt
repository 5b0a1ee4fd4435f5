/*
 * Lets the user pick the app theme from a radio group, plus a switch for automatic mode. onCreate
 * finds the views one by one and reads the saved theme from ThemeSettings. It then sets the switch
 * and checks the radio button, mapping an automatic theme to its fixed counterpart. The switch and
 * group listeners are attached only after these toggles, so setup does not fire them.
 * themeForRadioId maps a checked id to an AppTheme. setAutoThemeEnabled locks the light option.
 * applyTheme sets the night mode, stores the theme ordinal and recreates the activity.
 */
package io.sydarix.strong.ui.settings

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import io.sentry.m
import androidx.core.view.ViewCompat
import io.sydarix.strong.R
import unnamed.AppPreferences
import unnamed.AppTheme
import unnamed.AppearanceChooserBinding
import unnamed.AppearanceRadioListener
import unnamed.BaseActivity
import unnamed.CheckedChangeHandler
import unnamed.NightModeHelper
import unnamed.StatelessCallback
import unnamed.ThemeSettings

class AppearanceChooserActivity : BaseActivity() {

	companion object {
		const val DEFAULT_FLAGS = 0
	}

	lateinit var binding: AppearanceChooserBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val view = layoutInflater.inflate(R.layout.activity_appearance_chooser, null, false)
		// Names the view whose lookup failed, as in the media viewer.
		var missingId = R.id.app_bar_layout
		if (ViewBindings.findChildViewById(view, R.id.app_bar_layout) as AppBarLayout? != null) {
			missingId = R.id.auto_switch
			val autoSwitch = ViewBindings.findChildViewById(view, R.id.auto_switch) as SwitchCompat?
			if (autoSwitch != null) {
				missingId = R.id.black_button
				val blackButton = ViewBindings.findChildViewById(view, R.id.black_button) as RadioButton?
				if (blackButton != null) {
					missingId = R.id.dark_button
					val darkButton = ViewBindings.findChildViewById(view, R.id.dark_button) as RadioButton?
					if (darkButton != null) {
						missingId = R.id.light_button
						val lightButton = ViewBindings.findChildViewById(view, R.id.light_button) as RadioButton?
						if (lightButton != null) {
							missingId = R.id.oled_button
							val oledButton = ViewBindings.findChildViewById(view, R.id.oled_button) as RadioButton?
							if (oledButton != null) {
								missingId = R.id.spooky_button
								val spookyButton = ViewBindings.findChildViewById(view, R.id.spooky_button) as RadioButton?
								if (spookyButton != null) {
									missingId = R.id.theme_group
									val themeGroup = ViewBindings.findChildViewById(view, R.id.theme_group) as RadioGroup?
									if (themeGroup != null) {
										missingId = R.id.toolbar
										val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
										if (toolbar != null) {
											val root = view as RelativeLayout
											binding = AppearanceChooserBinding(
												root, autoSwitch, blackButton, darkButton,
												lightButton, oledButton, spookyButton, themeGroup, toolbar
											)
											setContentView(root)
											setSupportActionBar(binding.toolbar as Toolbar)
											(binding.toolbar as Toolbar).setNavigationOnClickListener { finish() }
											val theme = ThemeSettings.getAppTheme(this)
											if (theme.isAuto()) {
												// Automatic mode disables the light button before
												// the selection below is made.
												setAutoThemeEnabled(true)
												if (theme == AppTheme.AUTO_DARK) {
													(binding.darkButton as RadioButton).tag = null
												}
												(binding.autoSwitch as SwitchCompat).toggle()
											}
											// Automatic themes map to their fixed counterpart by ordinal
											val selectedTheme = if (theme.isAuto()) {
												// Goes by ordinal: AUTO_DARK with ordinal 3 selects
												// DARK. An automatic theme with any other ordinal
												// throws IllegalStateException.
												when (theme.ordinal) {
													3 -> AppTheme.DARK
													4 -> AppTheme.BLACK
													6 -> AppTheme.SPOOKY
													8 -> AppTheme.OLED
													else -> throw IllegalStateException("No non-auto theme found for: " + theme.name)
												}
											} else {
												theme
											}
											// A theme with no matching button calls m.n() and
											// returns before the insets and listeners are set.
											when (selectedTheme) {
												AppTheme.LIGHT -> binding.lightButton as RadioButton
												AppTheme.DARK -> binding.darkButton as RadioButton
												AppTheme.BLACK -> binding.blackButton as RadioButton
												AppTheme.SPOOKY -> binding.spookyButton as RadioButton
												AppTheme.OLED -> binding.oledButton as RadioButton
												else -> {
													m.n()
													return
												}
											}.toggle()
											ViewCompat.setOnApplyWindowInsetsListener(
												binding.root as RelativeLayout,
												StatelessCallback(28.toByte())
											)
											(binding.autoSwitch as SwitchCompat).setOnCheckedChangeListener(
												CheckedChangeHandler(this, 1.toByte())
											)
											(binding.themeGroup as RadioGroup).setOnCheckedChangeListener(
												AppearanceRadioListener(this, 0.toByte())
											)
											return
										}
									}
								}
							}
						}
					}
				}
			}
		}
		m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	/**
	 * Checks the checked id against each button's id in turn; an id that matches none calls m.n()
	 * and gives null.
	 */
	fun themeForRadioId(checkedId: Int): AppTheme? {
		return when (checkedId) {
			(binding.lightButton as RadioButton).id -> AppTheme.LIGHT
			(binding.darkButton as RadioButton).id -> AppTheme.DARK
			(binding.blackButton as RadioButton).id -> AppTheme.BLACK
			(binding.spookyButton as RadioButton).id -> AppTheme.SPOOKY
			(binding.oledButton as RadioButton).id -> AppTheme.OLED
			else -> {
				m.n()
				null
			}
		}
	}

	/**
	 * Disabling auto mode only re-enables the light button and keeps the current selection.
	 * Enabling it while light is checked tags the dark button "SKIP" and toggles it, which moves
	 * the selection off light.
	 */
	fun setAutoThemeEnabled(enabled: Boolean) {
		(binding.lightButton as RadioButton).isEnabled = !enabled
		if (enabled) {
			if ((binding.lightButton as RadioButton).isChecked) {
				(binding.darkButton as RadioButton).tag = "SKIP"
				(binding.darkButton as RadioButton).toggle()
			}
		}
	}

	fun applyTheme(theme: AppTheme) {
		// 1: always light, -1: follow the system, 2: always dark
		val nightMode = when {
			theme == AppTheme.LIGHT -> 1
			theme.isAuto() -> -1
			else -> 2
		}
		NightModeHelper.setDefaultNightMode(nightMode)
		// The theme is stored as its ordinal, so reordering AppTheme changes what saved values
		// mean and breaks the ordinal mapping in onCreate.
		AppPreferences.of(this).edit().putInt("app_theme_ordinal", theme.ordinal).apply()
		// recreate runs onCreate again, so the screen is rebuilt under the new night mode and
		// shows the choice from ThemeSettings.
		recreate()
	}
}

/*
 * Lists the languages the user can pick. Each one pairs a string resource for its display name
 * with a language code and an optional country code.
 */
package io.sydarix.strong.common;

import androidx.annotation.StringRes;

import io.sydarix.strong.R;

public enum Language {
	ENGLISH(R.string.all__language__english, "en"),
	GERMAN(R.string.all__language__german, "de"),
	SPANISH(R.string.all__language__spanish, "es", "ES"),
	FRENCH(R.string.all__language__french, "fr"),
	ITALIAN(R.string.all__language__italian, "it"),
	JAPANESE(R.string.all__language__japanese, "ja"),
	KOREAN(R.string.all__language__korean, "ko"),
	PORTUGUESE(R.string.all__language__portuguese, "pt", "BR"),
	RUSSIAN(R.string.all__language__russian, "ru"),
	CHINESE(R.string.all__language__chinese, "zh", "CN");

	public final int languageName;
	public final String languageCode;
	public final String countryCode;

	/**
	 * Used for languages with no region; countryCode is set to an empty string rather than null.
	 */
	Language(@StringRes int languageName, String languageCode) {
		this.languageName = languageName;
		this.languageCode = languageCode;
		this.countryCode = "";
	}

	/**
	 * Used where a region is part of the locale, as with SPANISH ("es", "ES") or PORTUGUESE ("pt",
	 * "BR").
	 */
	Language(@StringRes int languageName, String languageCode, String countryCode) {
		this.languageName = languageName;
		this.languageCode = languageCode;
		this.countryCode = countryCode;
	}
}

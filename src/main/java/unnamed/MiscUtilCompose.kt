@file:JvmName("MiscUtilCompose")

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.PlatformParagraphStyle

// MiscUtilKt's reads of Compose value classes, whose members Java can't name.

/** Whether the paragraph style turns emoji support off (EmojiSupportMatch.None). */
fun isEmojiSupportNone(style: PlatformParagraphStyle): Boolean = style.emojiSupportMatch == EmojiSupportMatch.None

/** The packed color with its alpha multiplied by factor. */
fun scaleAlpha(color: Long, factor: Float): Long {
    val value = Color(color.toULong())
    return value.copy(alpha = value.alpha * factor).value.toLong()
}

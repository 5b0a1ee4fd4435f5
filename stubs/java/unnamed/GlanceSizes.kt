// Bridge to glance's internal TranslationContext.layoutSize (a DpSize: Java can't call its mangled getter): its display text.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package unnamed

import androidx.glance.appwidget.TranslationContext

object GlanceSizes {
    @JvmStatic
    fun layoutSizeText(context: Any): String = (context as TranslationContext).layoutSize.toString()
}

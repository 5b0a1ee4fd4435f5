/*
 * Plain data holder for an exercise record, with one check for whether any instructions exist.
 */
package io.sydarix.strong.data.models.strong

import android.annotation.SuppressLint
import android.content.Context
import java.util.Locale

data class StrongExercise(
    var uniqueId: String? = null,
    var objectId: String? = null,
    var originObjectId: String? = null,
    var name: String? = null,
    var exerciseTypeValue: Int = 0,
    var user: StrongUser? = null,
    var isGlobal: Boolean = false,
    var isHidden: Boolean = false,
    var bodyPartsValue: Int = 0,
    var instructions: String? = null
) {

    @SuppressLint("DiscouragedApi")
    fun hasInstructions(context: Context): Boolean {
        // getIdentifier returns 0 when no drawable is named img plus the lowercased objectId, and
        // a null objectId makes that name end in null. Text instructions count only when
        // non-empty.
        return context.resources.getIdentifier("img" + objectId?.lowercase(Locale.getDefault()), "drawable", context.packageName) > 0 || !instructions.isNullOrEmpty()
    }

}

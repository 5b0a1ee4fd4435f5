/*
 * Describes a user record exchanged as JSON through Gson, with nested types for purchases, legacy
 * goals, legacy purchases, legacy custom bars and available logins. Most fields are nullable and
 * default to null, while the id defaults to a freshly generated one and the first weekday defaults
 * from the device's current Calendar. Fields carry Patchable or Writable(false) markers, and the
 * class extends RequestBody with UserLinks and UserEmbeds type arguments.
 */
package unnamed

import androidx.annotation.Keep as ApiModel
import com.google.gson.annotations.SerializedName as JsonName
import java.util.Calendar
import java.util.Date

@ApiModel
data class ServerUser(
    val id: String = StringUtils.generateId(),
    @field:Patchable
    var username: String?,
    @field:Patchable
    var email: String?,
    @field:Patchable
    var name: String? = null,
    @field:Writable(false)
    val emailVerified: Boolean? = null,
    var avatar: ServerFile? = null,
    @field:Writable(false)
    val purchases: List<Purchase>? = null,
    @field:Patchable
    val preferences: ServerPreferences? = null,
    @field:Patchable
    val firstWeekDay: WeekDay? = when (Calendar.getInstance().firstDayOfWeek) {
        /**
         * Only Sunday, Monday and Saturday have matching WeekDay entries, so a calendar whose week
         * starts on any other day, such as Friday, falls back to MONDAY.
         */
        Calendar.SUNDAY -> WeekDay.SUNDAY
        Calendar.MONDAY -> WeekDay.MONDAY
        Calendar.SATURDAY -> WeekDay.SATURDAY
        else -> WeekDay.MONDAY
    },
    @field:Patchable
    val legacyGoals: LegacyGoals? = null,
    @field:Patchable
    val legacyPurchase: LegacyPurchase? = null,
    val legacyCustomBarTypes: List<LegacyCustomBar>? = null,
    @field:Patchable
    val startHistoryFromDate: Date? = null,
    @field:Patchable
    val lastChanged: Date? = null,
    val created: Date? = null,
    @field:Writable(false)
    val availableLogins: List<AvailableLogin>? = null,
) : RequestBody<UserLinks, UserEmbeds>() {

    @ApiModel
    data class Purchase(
        val purchaseId: String?,
        val sku: String?,
        val startTime: Date?,
        val expiryTime: Date?,
        val autoRenewing: Boolean?,
        val source: String?,
        val paymentState: String?
    )

    // Each value equals the matching java.util.Calendar day constant: SUNDAY is 1, MONDAY is 2 and
    // SATURDAY is 7.
    enum class WeekDay(val value: Int) {
        SATURDAY(7),
        SUNDAY(1),
        MONDAY(2);

        companion object {
        }
    }

    @ApiModel
    data class LegacyGoals(
        val nutritionCarbs: Float?,
        val nutritionProtein: Float?,
        val nutritionFat: Float?,
        val workoutsPerWeek: Int?
    )

    @ApiModel
    data class LegacyPurchase(
        val upgrades: List<String>?,
        val proExpirationDate: Date?,
        val proExpirationDateOverride: Date?
    )

    // The id field is read from and written to the JSON key legacyCustomBarTypeId rather than id.
    @ApiModel
    data class LegacyCustomBar(
        @field:JsonName("legacyCustomBarTypeId")
        val id: String,
        val name: String,
        val weightInKilograms: Double?,
        val weightInPounds: Double?
    )

    @ApiModel
    data class AvailableLogin(
        val provider: String? = null,
        val name: String? = null,
        val email: String? = null
    )
}

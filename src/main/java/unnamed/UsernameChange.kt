package unnamed

import androidx.annotation.Keep
import java.util.Date

/** The part of a user that AccountRemoteSource.signUp sends to set the username. */
@Keep
data class UsernameChange(val username: String, val lastChanged: Date)

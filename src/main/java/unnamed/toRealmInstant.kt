package unnamed

import io.github.xilinjia.krdb.types.RealmInstant
import java.util.Date

/** This date as a stored point in time. */
fun Date.toRealmInstant(): RealmInstant = InstantDates.toInstant(this)

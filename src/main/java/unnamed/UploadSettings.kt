package unnamed

import java.util.Date

/** The settings an upload is made with: a date and a preference (nothing shows their meaning beyond being passed on). */
interface UploadSettings {
    val date: Date?
    val preference: Any?
}

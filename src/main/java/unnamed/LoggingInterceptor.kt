package unnamed

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

/** Leaves fields marked Writable(false) out of what is sent to the server. */
class LoggingInterceptor : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean = f.getAnnotation(Writable::class.java)?.value == false

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}

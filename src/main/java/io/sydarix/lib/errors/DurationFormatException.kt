/*
 * Exception subclass that carries only a message, with no cause or extra fields.
 */
package io.sydarix.lib.errors

class DurationFormatException(message: String) : Exception(message)

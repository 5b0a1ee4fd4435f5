/*
 * Exception subclass that adds nothing beyond the message passed to Exception.
 */
package io.sydarix.lib.exercises

class MergeException(message: String) : Exception(message)

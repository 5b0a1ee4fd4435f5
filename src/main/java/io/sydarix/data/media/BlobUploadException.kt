/*
 * Signals a failed blob upload with a message and no cause.
 */
package io.sydarix.data.media

class BlobUploadException(message: String) : Exception(message)

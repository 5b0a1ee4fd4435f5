/*
 * An IOException subclass, so handlers for IOException also catch download failures.
 */
package io.sydarix.data.media

import java.io.IOException

class MediaDownloadException(message: String) : IOException(message)

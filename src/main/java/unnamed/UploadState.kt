package unnamed

/** The state of an UploadViewModel: the urls of the uploaded files by key. */
data class UploadState(val urls: Map<Any?, Any?> = emptyMap())

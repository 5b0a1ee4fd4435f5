package unnamed

/** The key an uploaded file's url is kept under in UploadState.urls. */
interface UploadKey

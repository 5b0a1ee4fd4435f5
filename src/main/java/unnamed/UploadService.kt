/*
 * Declares upload steps keyed by a model target and tag: prepare by file name, start, start
 * asynchronously, await and send. withTag returns another UploadService for a tag.
 */
package unnamed

interface UploadService : WorkTask {
    fun prepareUpload(fileName: String): ResultCollection<*>
    fun startUpload(target: ModelType, tag: String): ResultCollection<*>
    fun startUploadAsync(target: ModelType, tag: String): Any
    fun awaitUpload(target: ModelType, tag: String): Any
    fun sendUpload(target: ModelType, tag: String): ResultCollection<*>
    fun withTag(tag: String): UploadService
}

/*
 * Answers UploadService and CityList lookups by passing each one to RealmObjectFactory with
 * registry. registry must be set first, or every call throws NullPointerException. awaitUpload and
 * startUploadAsync pass true as the first flag, while sendUpload and startUpload pass false.
 * sendUpload also throws on a null result. The resolveLazy methods return an hc6 rather than the
 * value. prepareUpload and withTag look up UploadService itself.
 */
package unnamed

import kotlin.reflect.KClass

open class ProvidingRegistry : UploadService, CityList {
    final override var registry: id6? = null

    override fun awaitUpload(cls: KClass<*>, tag: String?): Any? {
        return RealmObjectFactory.resolve(registry!!, tag, cls, true, false)
    }

    override fun prepareUpload(tag: String?): hc6 {
        return startUpload(UploadService::class, tag)
    }

    override fun sendUpload(cls: KClass<*>, tag: String?): Any {
        return RealmObjectFactory.resolve(registry!!, tag, cls, false, false)!!
    }

    override fun startUpload(cls: KClass<*>, tag: String?): hc6 {
        return RealmObjectFactory.resolveLazy(registry!!, tag, cls, false, false)
    }

    override fun withTag(tag: String): UploadService? {
        return awaitUpload(UploadService::class, tag) as UploadService?
    }

    override fun startUploadAsync(cls: KClass<*>, tag: String?): hc6 {
        return RealmObjectFactory.resolveLazy(registry!!, tag, cls, true, false)
    }
}

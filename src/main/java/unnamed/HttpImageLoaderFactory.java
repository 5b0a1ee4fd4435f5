/*
 * Creates image fetchers only for request URIs with an http or https scheme and returns null for
 * any other scheme. A file-system lazy value, a disk-cache lazy value and a network lazy value are
 * built once in the constructor and shared by every fetcher. The memory-cache value is computed on
 * the first matching request from that request's context, then reused for all later requests.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HttpImageLoaderFactory implements ImageLoaderFactory {
    public final LazyValue fileSystemLazy;
    public final LazyValue diskCacheLazy;
    public final WorkoutRepository memoryCacheHolder;
    public final LazyValue networkLazy;

    public HttpImageLoaderFactory(Function0 function0) {
        // The two LazyProvider2 variants become the deferred disk-cache and network values, which
        // are not computed until a fetcher asks for them.
        LazyProvider2 lazyProvider2 = new LazyProvider2((byte) 2);
        FileSystemFactory fileSystemFactory = FileSystemFactory.INSTANCE;
        LazyProvider2 lazyProvider22 = new LazyProvider2((byte) 3);
        this.fileSystemLazy = new LazyValue(function0);
        this.diskCacheLazy = KeyframeBuilder.createLazy(lazyProvider2);
        WorkoutRepository workoutRepository = new WorkoutRepository();
        workoutRepository.primary = fileSystemFactory;
        // The UNINITIALIZED sentinel marks the cache as not yet computed. Meanwhile primary holds
        // the initializer that create invokes.
        workoutRepository.secondary = RealmObjectFactory.UNINITIALIZED;
        this.memoryCacheHolder = workoutRepository;
        this.networkLazy = KeyframeBuilder.createLazy(lazyProvider22);
    }

    @Override
    public final ImageFetcher create(Object obj, ImageRequestContext imageRequestContext, ImageCallback imageCallback) {
        ImageRequestUri imageRequestUri = (ImageRequestUri) obj;
        if (Objects2.equal(imageRequestUri.scheme, "http") || Objects2.equal(imageRequestUri.scheme, "https")) {
            String uri = imageRequestUri.uri;
            // A fresh lazy value is built per request so each fetcher resolves its own callback.
            LazyValue callbackLazy = new LazyValue(new LazyProvider(imageCallback, (byte) 14));
            WorkoutRepository holder = this.memoryCacheHolder;
            // Lazily creates the cache value once, guarded by the holder itself.
            Object value = holder.secondary;
            // The outer read skips locking once the value exists. The re-read inside the lock
            // stops two threads from both running the initializer.
            if (value == RealmObjectFactory.UNINITIALIZED) {
                synchronized (holder) {
                    value = holder.secondary;
                    if (value == RealmObjectFactory.UNINITIALIZED) {
                        Function1 initializer = (Function1) holder.primary;
                        initializer.getClass();
                        // Only the first request's context is used. Later requests reuse the
                        // stored value whatever their context.
                        value = initializer.invoke(imageRequestContext.context);
                        holder.secondary = value;
                        // Clearing primary drops the reference to the initializer once it is no
                        // longer needed.
                        holder.primary = null;
                    }
                }
            }
            return new HttpImageFetcher(uri, imageRequestContext, this.fileSystemLazy, callbackLazy, this.diskCacheLazy, new MemoryCacheHolder(value), this.networkLazy);
        }
        return null;
    }
}

/*
 * Acts as a multi-purpose holder whose four untyped fields take different roles depending on how
 * the instance was set up. These roles are a cache edit handle over an entry, a disk-cache editor,
 * an HTTP exchange over a stream codec, a request pipeline decorator that caches transcoding
 * outputs, a spatial-audio listener registration, or per-id reference counters under a lock. Each
 * method casts target, owner and extra to the types its role stores, so calling a method on an
 * instance set up for another role throws ClassCastException. The closed flag is reused per role
 * as an editor-closed marker, a failure or change marker, or a pending-event flag.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.Spatializer;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public class EditorSession implements RequestPipeline {
    public boolean closed;
    public Object target;
    public Object owner;
    public Object extra;

    public EditorSession() {}

    /**
     * Fills a 4x4 column-major matrix with a rotation in the X-Z plane taken from elements 8 and
     * 10 of gravity, which must hold at least 11 values. The pair is normalised first: with
     * gravity[10]=3 and gravity[8]=4 the norm is 5, giving 0.6 in slots 0 and 10, 0.8 at slot 2
     * and -0.8 at slot 8. If both values are zero, the division yields NaN entries.
     */
    public static void buildRotationMatrix(float[] rotationMatrix, float[] gravity) {
        // Starting from identity leaves the Y row and column and the translation column at their
        // identity values, since only four slots are written below.
        Matrix.setIdentityM(rotationMatrix,  0);

        float x = gravity[10];
        float z = gravity[8];
        float norm_Sq = x*x + z*z;
        float norm = (float)Math.sqrt(norm_Sq);

        rotationMatrix[0] = + gravity[10] / norm;
        rotationMatrix[2] = + gravity[8] / norm;
        rotationMatrix[8] = - gravity[8] / norm;
        rotationMatrix[10] = gravity[10] / norm;
    }

    /**
     * Decides which completions to report and forwards them to the call; forResponse selects
     * whether the first two or the last two of messageDone's four flags can be true. For example,
     * flags=4 with forResponse=true gives bodyDone=false and streamDone=true, so messageDone
     * receives (false, false, false, true, e). A non-null exception is recorded on the connection
     * first, and the call's result is returned.
     */
    public static IOException bodyComplete(EditorSession session, boolean forResponse, IOException e, int flags) {
        // bits 4 and 8 of flags suppress the respective completion
        boolean bodyDone = (flags & 4) == 0;
        boolean streamDone = (flags & 8) == 0;
        if (e != null) {
            session.trackFailure(e);
        }
        return ((HttpCall) session.target).messageDone(session, streamDone && !forResponse, bodyDone && !forResponse,
                bodyDone && forResponse, streamDone && forResponse, e);
    }

    /**
     * Pure delegation to the wrapped pipeline; the headers are not inspected here.
     */
    @Override
    public void writeRequestHeaders(ShareRequest request) {
        ((RequestPipeline) this.target).writeRequestHeaders(request);
    }

    /**
     * Registers a spatializer listener when audio is available. A null context, a missing
     * AudioManager, or format being TRUE instead leave every field null or false, so the instance
     * does nothing further.
     */
    public EditorSession(Context context, Runnable onBrightnessChanged, Boolean format) {
        Object object;
        AudioManager audioManager = ((context) == null) ? null :
                AudioServices.getAudioManager(context);
        if (audioManager == null || ((format) != null && (format))) {
            this.target = null;
            this.closed = false;
            this.extra = null;
            this.owner = null;
            return;
        }
        Spatializer spatializer = SpatializerCompat.getSpatializer(audioManager);
        this.target = spatializer;
        // Here closed records whether the spatializer reports a non-zero immersive audio level.
        this.closed = (SpatializerCompat.getImmersiveAudioLevel(spatializer)) != 0;
        // Callbacks are delivered on the constructing thread's Looper. requireNonNull throws
        // NullPointerException if that thread has none, after target and closed have already been
        // set.
        this.extra = new Handler(Objects.requireNonNull(Looper.myLooper()));
        // owner keeps a reference to the registered listener, which wraps onBrightnessChanged.
        this.owner =
                object = new SpatializerListener(onBrightnessChanged);
        SpatializerCompat.addListener(spatializer, new HandlerExecutor(((Handler) this.extra), (byte) 0), (SpatializerListener) object);
    }

    /**
     * Sets up a cache edit handle. The pair of written-index flags exists only for entries that
     * are not yet readable, which matches newSource, since it writes to the pair only in that
     * case.
     */
    public EditorSession(LockedResource cache, CacheEntry entry) {
        this.owner = cache;
        this.target = entry;
        this.extra = entry.readable ? null : new boolean[2];
    }

    public EditorSession(RequestPipeline pipeline, Transcoder transcoder) {
        this.target = pipeline;
        this.extra = transcoder;
        this.owner = new SparseArray<>();
    }


    /**
     * The disk-cache variant always allocates the written-index pair, so newSink can mark index 0
     * or 1 unconditionally.
     */
    public EditorSession(DiskCache cache, DiskCacheEntry entry) {
        this.owner = cache;
        this.target = entry;
        this.extra = new boolean[2];
    }

    /**
     * The mode byte selects one of three fixed setups. Mode 5 gives a fresh Object, two empty
     * lists and closed=true; mode 10 stores the Sentry AUTO scope binding mode with the string
     * "manual"; any other value allocates two 16-float matrices and a MeshData.
     */
    public EditorSession(byte b) {
        switch (b) {
            case 5:
                this.target = new Object();
                this.extra = new ArrayList();
                this.owner = new ArrayList();
                this.closed = true;
                break;
            case 10:
                this.target = null;
                this.extra = io.sentry.ScopeBindingMode.AUTO;
                this.closed = false;
                this.owner = "manual";
                break;
            default:
                this.target = new float[16];
                this.extra = new float[16];
                this.owner = new MeshData();
        }
    }

    /**
     * Ends the edit as unsuccessful while holding the cache's monitor. A second call throws,
     * because closed is set even when this editor was no longer current, in which case
     * completeEdit is skipped.
     */
    public void abort() {
        Object cache = this.owner;
        synchronized (cache) {
            if (this.closed) {
                String string = "Check failed.";
                throw new IllegalStateException(string);
            }
            if (Objects2.areEqual(((CacheEntry) this.target).currentEditor, this)) {
                ((LockedResource) cache).completeEdit(this, false);
            }
            this.closed = true;
            Unit unit = Unit.INSTANCE;
        }
    }


    /**
     * Follows the same sequence as abort, but completeEdit is told the edit succeeded.
     */
    public void commit() {
        Object cache;
        synchronized (cache = this.owner) {
            if (this.closed) {
                String string = "Check failed.";
                throw new IllegalStateException(string);
            }
            if (Objects2.areEqual(((CacheEntry) this.target).currentEditor, this)) {
                ((LockedResource) cache).completeEdit(this, true);
            }
            this.closed = true;
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Disk-cache counterpart that locks on the cache's lock object rather than the cache itself,
     * and passes the caller's success flag through to completeEdit.
     */
    public void abortEditing(boolean success) {
        DiskCache cache = (DiskCache) this.owner;
        Object object = cache.lock;
        synchronized (object) {
            if (this.closed) {
                throw new IllegalStateException("editor is closed");
            } else if (Objects2.areEqual(((DiskCacheEntry) this.target).currentEditor, this)) {
                ((DiskCache) this.owner).completeEdit(this, success);
            }
            this.closed = true;
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Releases a stale edit without taking a lock; nothing happens unless this is still the
     * current editor. If the cache is already closed, the edit is completed as a failure at once;
     * otherwise the entry is only flagged detached and this editor's closed flag is left
     * unchanged.
     */
    public void detach() {
        CacheEntry entry = (CacheEntry) this.target;
        if (!Objects2.areEqual(entry.currentEditor, this)) {
            return;
        }
        LockedResource cache = (LockedResource) this.owner;
        if (cache.closed) {
            cache.completeEdit(this, false);
        } else {
            entry.detached = true;
        }
    }

    /**
     * Marks index as written, then creates the dirty file through the cache's file system, all
     * under the cache lock. index must be 0 or 1, since extra holds two flags, and must also be
     * valid for dirtyFiles.
     */
    public FilePath newSink(int index) {
        DiskCache cache = (DiskCache) this.owner;
        Object object = cache.lock;
        synchronized (object) {
            if (this.closed) {
                throw new IllegalStateException("editor is closed");
            }
            ((boolean[]) this.extra)[index] = true;
            FilePath file = (FilePath) ((DiskCacheEntry) this.target).dirtyFiles.get(index);
            DataClassBase.createFile(((DiskCache) this.owner).fileSystem, file);
            return file;
        }
    }

    /**
     * Returns the codec's connection only when it is a ServerConnection. Anything else goes to
     * throwIllegalState, and null comes back only if that call returns.
     */
    public ServerConnection getTunnelConnection() {
        RequestCallback carrier = ((StreamCodec) this.owner).connection();
        ServerConnection connection = carrier instanceof ServerConnection ? (ServerConnection) carrier : null;
        if (connection != null) {
            return connection;
        }
        MultiTypeDispatcher.throwIllegalState("no connection for CONNECT tunnels");
        return null;
    }

    /**
     * Opens a writer for a dirty file under the cache's monitor. An editor that is no longer
     * current, or a store that throws FileNotFoundException, gets a DiscardingSink, so writes are
     * dropped instead of failing. The real sink is wrapped in a GuardedSink with a
     * SwitchedFunction bound to this cache and editor.
     */
    public DataSink newSource(int index) {
        LockedResource cache = (LockedResource) this.owner;
        synchronized (cache) {
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            }
            if (!Objects2.areEqual(((CacheEntry) this.target).currentEditor, this)) {
                return new DiscardingSink();
            }
            if (!((CacheEntry) this.target).readable) {
                ((boolean[]) this.extra)[index] = true;
            }
            FilePath file = (FilePath) ((CacheEntry) this.target).dirtyFiles.get(index);
            DataSink sink;
            try {
                // the store may throw this without declaring it
                if (false) {
                    throw (FileNotFoundException) null;
                }
                sink = cache.fileStore.sink(file, false);
            } catch (FileNotFoundException e) {
                return new DiscardingSink();
            }
            return new GuardedSink(sink, new SwitchedFunction(cache, this, (byte) 7));
        }
    }

    /**
     * Increments the per-id counts under the lock and reports whether any id went from 0 to 1,
     * which also sets closed. Duplicates count separately: with counts[2]=0, ids {2, 2} leaves
     * counts[2]=2 and returns true. Every id must index within the counts array.
     */
    public boolean acquire(int[] ids) {
        boolean changed;
        ReentrantLock reentrantLock = (ReentrantLock) this.target;
        reentrantLock.lock();
        try {
            changed = false;
            for (int id : ids) {
                long previous = ((long[]) this.extra)[id];
                long[] counts = (long[]) this.extra;
                counts[id] = counts[id] + 1;
                if (previous == 0) {
                    this.closed = true;
                    changed = true;
                }
            }
        } finally {
            reentrantLock.unlock();
        }
        return changed;
    }

    /**
     * Mirror of acquire: decrements each id and returns true when any count goes from 1 to 0. An
     * id whose count is 0 goes negative without being reported. This method sets closed but never
     * clears it.
     */
    public boolean release(int[] ids) {
        ReentrantLock reentrantLock = (ReentrantLock) this.target;
        Objects.requireNonNull(ids);
        boolean changed = false;
        reentrantLock.lock();
        try {
            for (int id : ids) {
                long previous = ((long[]) this.extra)[id];
                long[] counts = (long[]) this.extra;
                counts[id] = counts[id] - 1;
                if (previous == 1) {
                    this.closed = true;
                    changed = true;
                }
            }

            return changed;
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Builds the response body from the codec's content type, declared length and raw source,
     * counting bytes through CountingBodySource and buffering on top of that. Any IOException is
     * recorded through trackFailure before being rethrown.
     */
    public StreamBody openResponseBody(ClosableResource response) throws IOException {
        try {
            // the codec may throw this without declaring it
            if (false) {
                throw (IOException) null;
            }
            String contentType = ClosableResource.header(response, "Content-Type");
            long contentLength = ((StreamCodec) this.owner).reportedContentLength(response);
            DataSource source = ((StreamCodec) this.owner).openResponseBody(response);
            CountingBodySource bodySource = new CountingBodySource(this, source, contentLength, false);
            return new StreamBody(contentType, contentLength, new BufferedBodySource(bodySource));
        } catch (IOException e) {
            trackFailure(e);
            throw e;
        }
    }

    /**
     * Tags a non-null builder with this exchange; a null builder is returned unchanged. Failures
     * are recorded before being rethrown, as in openResponseBody.
     */
    public ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
        try {
            // the codec may throw this without declaring it
            if (false) {
                throw (IOException) null;
            }
            ResponseBuilder builder = ((StreamCodec) this.owner).readResponseHeaders(expectContinue);
            if (builder != null) {
                builder.exchange = this;
                return builder;
            }
            return builder;
        } catch (IOException e) {
            trackFailure(e);
            throw e;
        }
    }

    /**
     * Marks this exchange as failed and reports the error to the connection, together with the
     * call held in target.
     */
    public void trackFailure(IOException e) {
        this.closed = true;
        ((StreamCodec) this.owner).connection().onFailure((HttpCall) this.target, e);
    }

    /**
     * Runs only when closed is set: it posts one EndCallback and clears the flag, so repeated
     * calls post nothing until closed is set again.
     */
    public void cancelPending() {
        if (!this.closed) {
            return;
        }
        EventQueue queue = (EventQueue) this.owner;
        EndCallback callback = new EndCallback(this, (byte) 7);
        queue.post(callback);
        this.closed = false;
    }

    /**
     * Hands the socket over for WebSocket use. socketUpgraded is set before any check, so a second
     * call, or a retry after a failed check, goes to throwIllegalState. Under the call's monitor,
     * the exchange must exist, neither stream may be open, and the call must not be released and
     * must still be active; the call is then marked inactive with both streams open.
     */
    public SocketStreams upgradeToWebSocket() throws SocketException {
        String str;
        HttpCall call = (HttpCall) this.target;
        if (!call.socketUpgraded) {
            call.socketUpgraded = true;
            call.timeout.exit();
            synchronized (call) {
                if (call.currentExchange == null) {
                    str = "Check failed.";
                    throw new IllegalStateException(str);
                } else if (call.requestOpen || call.responseOpen) {
                    str = "Check failed.";
                    throw new IllegalStateException(str);
                } else if (call.released) {
                    str = "Check failed.";
                    throw new IllegalStateException(str);
                } else if (!call.active) {
                    str = "Check failed.";
                    throw new IllegalStateException(str);
                } else {
                    call.active = false;
                    call.requestOpen = true;
                    call.responseOpen = true;
                    Unit unit = Unit.INSTANCE;
                }
            }
            RequestCallback carrier = ((StreamCodec) this.owner).connection();
            Objects.requireNonNull(carrier);
            ServerConnection socketConnection = (ServerConnection) carrier;
            // A read timeout of 0 means reads on the socket block without limit.
            socketConnection.socket.setSoTimeout(0);
            socketConnection.markUpgraded();
            return new SocketStreams(this);
        } else {
            MultiTypeDispatcher.throwIllegalState("Check failed.");
            return null;
        }
    }

    /**
     * Finishes the wrapped pipeline first. Then, if getOrCreateSink has seen any track type other
     * than 3 or 5, every cached transcoding output is marked ended.
     */
    @Override
    public void finishRequest() {
        SparseArray sparseArray = (SparseArray) this.owner;
        ((RequestPipeline) this.target).finishRequest();
        if (this.closed) {
            for (int index = 0; index < sparseArray.size(); index++) {
                ((TranscodingOutput) sparseArray.valueAt(index)).ended = true;
            }
        }
    }

    /**
     * Type 3 tracks get one TranscodingOutput per id, created on the first request and cached, so
     * a second call with (7, 3) returns the same wrapper. Other types pass straight through, and
     * any type besides 3 and 5 sets closed for finishRequest.
     */
    @Override
    public OutputTrack getOrCreateSink(int i, int i1) {
        SparseArray sparseArray = (SparseArray) this.owner;
        RequestPipeline pipeline = (RequestPipeline) this.target;
        if (i1 != 3 && i1 != 5) {
            this.closed = true;
        }
        if (i1 != 3) {
            return pipeline.getOrCreateSink(i, i1);
        }
        TranscodingOutput output = (TranscodingOutput) sparseArray.get(i);
        if (output != null) {
            return output;
        }
        OutputTrack track = pipeline.getOrCreateSink(i, i1);
        output = new TranscodingOutput(track, (Transcoder) this.extra);
        sparseArray.put(i, output);
        return output;
    }
}

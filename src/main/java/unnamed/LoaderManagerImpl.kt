/*
 * Bundles many unrelated small jobs into one class whose role is fixed at construction: each
 * constructor stores a kind byte and fills the two untyped slots, host and state, with the objects
 * that role needs. Every method casts host and state to the types its matching constructor stored,
 * so calling a method on an instance built for another role fails with a ClassCastException. The
 * roles include fragment-lifecycle callback dispatch up a FragmentManager chain, loader dumping,
 * Wear data-item sync, file locking, protobuf extension writing, dialog and click handlers, and
 * gradient color stops. The roles that share methods (onCancelled, performAction, onNameEntered,
 * toString) pick their branch by the kind byte.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import androidx.work.impl.WorkDatabase_Impl
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.NodeClient
import com.google.android.gms.wearable.PutDataRequest
import kotlinx.coroutines.tasks.await

import io.github.xilinjia.krdb.internal.interop.NativePointer
import io.sydarix.strong.R
import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.ui.intro.FragmentIntroLogin
import io.sydarix.strong.ui.intro.SocialProvidersFragment
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity
import io.sydarix.strong.ui.log_workout.finish_workout.FinishWorkoutActivity
import io.sydarix.strong.ui.main.exercises.exercise_detail.ExerciseDetailActivity
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.nio.channels.FileChannel
import java.nio.channels.spi.AbstractInterruptibleChannel
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver as DescriptorResolver
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder as KotlinClassLookup
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt as KotlinClassLookups
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId as ClassKey
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData as ClassDataHolder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationConfiguration as DeserializationConfig
import androidx.glance.appwidget.protobuf.CodedOutputStream
import androidx.glance.appwidget.protobuf.MessageLite
import androidx.glance.appwidget.protobuf.WireFormat.FieldType
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The kind byte chooses the branch in the shared methods: 28 for the loader manager, 15 for
 * lifecycle dispatch, 6 for the workout fetch, 7 for file locking, 17 for extension writing, 19
 * for gradients, 24 for element registration. Dialog roles use 3, 8 and 9.
 */
class LoaderManagerImpl : Callbacks, KeyValueStore, NameInputListener, DispatcherHolder {

    /**
     * Set once by each constructor and never changed, so an instance cannot switch roles.
     */
    @JvmField
    val kind: Byte

    /**
     * The primary collaborator for the current role, for example the FragmentManager, the
     * DataClient, the lock path or the gradient colors.
     */
    @JvmField
    var host: Any? = null

    /**
     * The secondary or mutable part of the role, for example the callback list, the cached map,
     * the open file channel or the current extension entry.
     */
    @JvmField
    var state: Any? = null

    constructor(owner: LifecycleOwner, store: ViewModelStore) {
        kind = 28
        host = owner
        val extras = CreationExtras.Empty
        // The key passed to get below matches the provider's default key for the class, so this
        // returns the same LoaderViewModel that any other default lookup in this store returns.
        val provider = ViewModelProvider(store, LoaderViewModel.FACTORY, extras)
        val kClass = LoaderViewModel::class
        val name = kClass.qualifiedName
        // qualifiedName is null for local and anonymous classes, and those cannot act as a
        // ViewModel key.
        if (name == null) {
            Errors.illegalArgument("Local and anonymous classes can not be ViewModels")
            throw NullPointerException()
        }
        state = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, LoaderViewModel::class.java)
    }

    fun dispatchPreCreated(fragment: Fragment, z: Boolean) {
        // Every dispatch method below first forwards to the parent fragment's manager with z set
        // to true, so ancestor callbacks fire before this manager's own callbacks.
        val manager = host as FragmentManager
        val parent = manager.parent
        if (parent != null) {
            (parent.getLoaderManager().impl as LoaderManagerImpl).dispatchPreCreated(fragment, true)
        }
        // The list is copy-on-write, so the iterator walks a snapshot, and callbacks registered or
        // removed during dispatch do not disturb this loop.
        val iterator = (state as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as FragmentLifecycleEntry
            // When the event comes from a child manager, only entries flagged enabled receive it.
            // Example: an entry registered on the parent without the flag sees its own fragments
            // but not those of nested managers.
            if (z && !entry.enabled) continue
            entry.callbacks.d(manager, fragment)
        }
    }

    fun dispatchCreated(fragment: Fragment, z: Boolean) {
        val manager = host as FragmentManager
        val parent = manager.parent
        if (parent != null) {
            (parent.getLoaderManager().impl as LoaderManagerImpl).dispatchCreated(fragment, true)
        }
        val iterator = (state as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as FragmentLifecycleEntry
            if (z && !entry.enabled) continue
            entry.callbacks.e(manager, fragment)
        }
    }

    fun dispatchActivityCreated(fragment: Fragment, z: Boolean) {
        val manager = host as FragmentManager
        val parent = manager.parent
        if (parent != null) {
            (parent.getLoaderManager().impl as LoaderManagerImpl).dispatchActivityCreated(fragment, true)
        }
        val iterator = (state as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as FragmentLifecycleEntry
            if (z && !entry.enabled) continue
            entry.callbacks
        }
    }

    /**
     * Resolves a class id to deserialized class data, or returns null when the finder has no
     * Kotlin class for that id at the current metadata version.
     */
    fun dispatcher(classId: ClassKey): ClassDataHolder? {
        val finder = host as KotlinClassLookup
        val resolver = state as DescriptorResolver
        resolver.getComponents().configuration as DeserializationConfig
        val kotlinClass = KotlinClassLookups.findKotlinClass(finder, classId, MetadataVersion.INSTANCE) ?: return null
        kotlinClass.classId.equals(classId)
        return KotlinReflectInternals.readClassData(resolver, kotlinClass)
    }

    fun checkCast(fragment: Fragment, z: Boolean) {
        val parent = (host as FragmentManager).parent
        if (parent != null) {
            (parent.getLoaderManager().impl as LoaderManagerImpl).checkCast(fragment, true)
        }
        val iterator = (state as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as FragmentLifecycleEntry
            if (z && !entry.enabled) continue
            entry.callbacks
        }
    }

    fun dispatchPreStarted(fragment: Fragment, z: Boolean) {
        val manager = host as FragmentManager
        val parent = manager.parent
        if (parent != null) {
            (parent.getLoaderManager().impl as LoaderManagerImpl).dispatchPreStarted(fragment, true)
        }
        val iterator = (state as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as FragmentLifecycleEntry
            if (z && !entry.enabled) continue
            entry.callbacks.f(manager, fragment)
        }
    }

    fun dispatchStarted(fragment: Fragment, bundle: Bundle?, z: Boolean) {
        val manager = host as FragmentManager
        val parent = manager.parent
        if (parent != null) {
            (parent.getLoaderManager().impl as LoaderManagerImpl).dispatchStarted(fragment, bundle, true)
        }
        val iterator = (state as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as FragmentLifecycleEntry
            if (z && !entry.enabled) continue
            entry.callbacks.g(manager, fragment, bundle)
        }
    }

    fun dispatchPostStarted(fragment: Fragment, z: Boolean) {
        val manager = host as FragmentManager
        val parent = manager.parent
        if (parent != null) {
            (parent.getLoaderManager().impl as LoaderManagerImpl).dispatchPostStarted(fragment, true)
        }
        val iterator = (state as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as FragmentLifecycleEntry
            if (z && !entry.enabled) continue
            entry.callbacks.h(manager, fragment)
        }
    }

    fun dispatchResumed(fragment: Fragment, z: Boolean) {
        val manager = host as FragmentManager
        val parent = manager.parent
        if (parent != null) {
            (parent.getLoaderManager().impl as LoaderManagerImpl).dispatchResumed(fragment, true)
        }
        val iterator = (state as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as FragmentLifecycleEntry
            if (z && !entry.enabled) continue
            entry.callbacks.i(manager, fragment)
        }
    }

    /**
     * Each entry gets the manager, the fragment and the created view, but not the saved-state
     * bundle.
     */
    fun dispatchPreCreateView(fragment: Fragment, view: View, bundle: Bundle?, z: Boolean) {
        val manager = host as FragmentManager
        val parent = manager.parent
        if (parent != null) {
            (parent.getLoaderManager().impl as LoaderManagerImpl).dispatchPreCreateView(fragment, view, bundle, true)
        }
        val iterator = (state as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as FragmentLifecycleEntry
            if (z && !entry.enabled) continue
            entry.callbacks.j(manager, fragment, view)
        }
    }

    fun dispatchPaused(fragment: Fragment, z: Boolean) {
        val manager = host as FragmentManager
        val parent = manager.parent
        if (parent != null) {
            (parent.getLoaderManager().impl as LoaderManagerImpl).dispatchPaused(fragment, true)
        }
        val iterator = (state as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as FragmentLifecycleEntry
            if (z && !entry.enabled) continue
            entry.callbacks.k(manager, fragment)
        }
    }

    /**
     * Prints one block per registered loader, indented by the prefix, and prints nothing at all
     * when the view model holds no loaders.
     */
    fun dumpLoaders(prefix: String, printWriter: PrintWriter) {
        val sparseArray = (state as LoaderViewModel).loaders
        if (sparseArray.count() > 0) {
            printWriter.print(prefix)
            printWriter.println("Loaders:")
            // Loader fields are printed at the prefix plus four spaces, and fields of the loader
            // object itself at six spaces.
            val subPrefix = "$prefix    "
            for (i in 0 until sparseArray.count()) {
                val loaderInfo = sparseArray.valueAt(i) as LoaderInfo
                printWriter.print(prefix)
                printWriter.print("  #")
                printWriter.print(sparseArray.keyAt(i))
                printWriter.print(": ")
                printWriter.println(loaderInfo.toString())
                printWriter.print(subPrefix)
                printWriter.print("mId=")
                printWriter.print(0)
                printWriter.print(" mArgs=")
                printWriter.println(null as Any?)
                printWriter.print(subPrefix)
                printWriter.print("mLoader=")
                printWriter.println(loaderInfo.loader)
                val loader = loaderInfo.loader
                val loaderPrefix = "$subPrefix  "
                printWriter.print(loaderPrefix)
                printWriter.print("mId=")
                printWriter.print(0)
                printWriter.print(" mListener=")
                printWriter.println(loader.listener)
                // The flag lines are printed only when a flag is set, which keeps the dump short
                // for idle loaders.
                if (loader.started || loader.contentChanged) {
                    printWriter.print(loaderPrefix)
                    printWriter.print("mStarted=")
                    printWriter.print(loader.started)
                    printWriter.print(" mContentChanged=")
                    printWriter.print(loader.contentChanged)
                    printWriter.print(" mProcessingChange=")
                    printWriter.println(false)
                }
                if (loader.abandoned || loader.reset) {
                    printWriter.print(loaderPrefix)
                    printWriter.print("mAbandoned=")
                    printWriter.print(loader.abandoned)
                    printWriter.print(" mReset=")
                    printWriter.println(loader.reset)
                }
                if (loader.task != null) {
                    printWriter.print(loaderPrefix)
                    printWriter.print("mTask=")
                    printWriter.print(loader.task)
                    printWriter.print(" waiting=")
                    printWriter.println(false)
                }
                if (loader.cancellingTask != null) {
                    printWriter.print(loaderPrefix)
                    printWriter.print("mCancellingTask=")
                    printWriter.print(loader.cancellingTask)
                    printWriter.print(" waiting=")
                    printWriter.println(false)
                }
                val loaderCallbacks = loaderInfo.callbacks
                if (loaderCallbacks != null) {
                    printWriter.print(subPrefix)
                    printWriter.print("mCallbacks=")
                    printWriter.println(loaderInfo.callbacks)
                    printWriter.print("$subPrefix  ")
                    printWriter.print("mDeliveredData=")
                    printWriter.println(loaderCallbacks.deliveredData)
                }
                printWriter.print(subPrefix)
                printWriter.print("mData=")
                val data = loaderInfo.data
                // The data is shown as its class simple name with the hex identity hash of that
                // class, not its contents. Example: a String prints as String{1a2b3c}.
                val sb = StringBuilder(64)
                if (data == null) {
                    sb.append("null")
                } else {
                    val dataClass = data.javaClass
                    sb.append(dataClass.simpleName)
                    sb.append("{")
                    sb.append(Integer.toHexString(System.identityHashCode(dataClass)))
                    sb.append("}")
                }
                printWriter.println(sb.toString())
                printWriter.print(subPrefix)
                printWriter.print("mStarted=")
                // The start count is shown as a boolean: 1 or more prints true, 0 prints false.
                printWriter.println(loaderInfo.started > 0)
            }
        }
    }

    val unmodifiableMap: Map<*, *>
        get() {
            // The first read copies the host HashMap and caches it in state while holding the lock
            // on this instance. Later reads return that same copy, so changes made to host
            // afterwards are not visible.
            synchronized(this) {
                var cached = state as Map<*, *>?
                if (cached == null) {
                    cached = Collections.unmodifiableMap(HashMap(host as HashMap<Any?, Any?>))
                    state = cached
                }
                return cached!!
            }
        }

    @Throws(DefaultErrorWrapper::class)
    suspend fun fetchPath(request: String, arg: String): Any? {
        // The catch order matters: IOException is caught first and maps to NO_NETWORK, and every
        // other failure, including a parse failure, maps to UNSUPPORTED.
        return try {
            val response = (state as AccountRemoteSource).fetchWorkout(arg, request) as ServerLog
            (host as SharedWorkoutParser).parse(response)
        } catch (e: IOException) {
            throw DefaultErrorWrapper(ErrorCode.NO_NETWORK)
        } catch (e: Exception) {
            throw DefaultErrorWrapper(ErrorCode.UNSUPPORTED)
        }
    }

    suspend fun fetchDataItems(path: String): List<*> {
        // With no authority, the wear: URI matches items at this path on every connected node.
        val uri = Uri.Builder().scheme("wear").path(path).build()
        val client = host as DataClient
        val buffer = client.getDataItems(uri).await()
        val items: ArrayList<DataItem>
        try {
            // freeze gives copies that stay usable after the buffer is released in the finally
            // block, which runs even when iteration fails.
            items = ArrayList(buffer.count)
            val bufferIterator = buffer.iterator()
            while (bufferIterator.hasNext()) {
                items.add(bufferIterator.next().freeze())
            }
        } finally {
            buffer.release()
        }
        val decoded = ArrayList<Any?>()
        for (item in items) {
            // Items without a path, or without either inline data or a payload asset, are skipped
            // instead of producing an entry.
            val itemPath = item.uri.path ?: continue
            val payload = readAssetBytes(item)
            if (payload != null) {
                decoded.add(KeyValue(payload, itemPath))
            }
        }
        return decoded
    }

    fun areEquivalent(v1: Any?, v2: Any?): Boolean {
        val registry = host as Registry
        registry.register(v1)
        registry.register(v2)
        return true
    }

    @Throws(IOException::class)
    fun lockFile() {
        // host holds the path with the lock suffix, added by the String constructor.
        val filePath = host as String
        // Does nothing when a channel is already held, so repeated calls on the same instance do
        // not lock twice.
        if ((state as FileChannel?) == null) {
            try {
                val file = File(filePath)
                // Parent directories are created first so that FileOutputStream can create the
                // lock file on a fresh install path.
                file.parentFile?.mkdirs()
                state = FileOutputStream(file).channel
                val fileChannel = state as FileChannel?
                fileChannel?.lock()
            } catch (th: Throwable) {
                (state as AbstractInterruptibleChannel?)?.close()
                // Clearing state after closing lets a later call try again from scratch.
                state = null
                throw IllegalStateException(StringUtils.concat("Unable to lock file: '", filePath, "'."), th)
            }
        }
    }

    fun retainOnly(keyValueStoreSnapshot: KeyValueStoreSnapshot) {
        // Iterates a copy of host, so the map itself is not changed during the walk.
        val h = HashMap(host as HashMap<Any?, Any?>).entries.iterator()
        while (h.hasNext()) {
            val entry = h.next()
            if (entry.key == null) {
                val memoizer = entry.value as List<*>
                // For entries under the null key, the new snapshot and the current one must agree
                // on the listed keys, as compared through retainedMap.
                if (retainedMap(keyValueStoreSnapshot, memoizer) != retainedMap(state as KeyValueStoreSnapshot, memoizer)) {
                    throw NullPointerException()
                }
            } else {
                io.sentry.m.g()
                return
            }
        }
        // The new snapshot is stored only after every entry has been checked without an early
        // return.
        state = keyValueStoreSnapshot
    }

    suspend fun readAssetBytes(item: DataItem): ByteArray? {
        // Inline data takes priority. An empty array counts as absent, so the method falls through
        // to the payload asset.
        var data = item.data
        if (data != null) {
            if (data.isEmpty()) {
                data = null
            }
            if (data != null) {
                return data
            }
        }
        // The asset name must match the one sendMessage uses for large bodies.
        val asset = item.assets["payload"] ?: return null
        val client = host as DataClient
        val descriptorHolder = client.getFdForAsset(asset).await()
        // The response's stream throws "Cannot access the input stream after release()" once the
        // response was released; use closes the stream after reading.
        val stream = descriptorHolder.inputStream
        return stream.use { it.readBytes() }
    }

    suspend fun sendMessage(path: String, body: ByteArray) {
        val message = PutDataRequest.create(path)
        // Bodies over 92160 bytes travel as an asset named payload, and smaller ones travel as
        // inline item data. Example: 100000 bytes becomes an asset, while exactly 92160 bytes
        // stays inline.
        if (body.size > 92160) {
            Timber.d("wear-sync: payload of " + body.size + " bytes sent as asset")
            val asset = Asset.createFromBytes(body)
            message.putAsset("payload", asset)
        } else {
            message.setData(body)
        }
        val client = host as DataClient
        // Suspends until the data layer accepts the item, and rethrows its failure.
        client.putDataItem(message).await()
    }

    // Writes the pending fields in order until reaching a field number of endAt or beyond.
    fun writeFields(endAt: Int, output: CodedOutputStream) {
        // host is the extension entry iterator, and state is the next entry not yet written,
        // primed by the ExtendableMessage constructor. Together they let successive calls resume
        // where the last one stopped. Example: with fields 2, 5 and 12, a call with endAt 10
        // writes 2 and 5 and leaves state on 12.
        val iterator = host as Iterator<*>
        while (state != null && ((state as Map.Entry<*, *>).key as ExtensionFieldRef).number < endAt) {
            val entry = state as Map.Entry<*, *>
            val getter = entry.key as ExtensionFieldRef
            val value = entry.value
            val type = getter.type
            val number = getter.number
            if (getter.repeated) {
                for (singleValue in value as List<*>) {
                    // Group fields have no length prefix, so the message is framed by a
                    // start-group tag (wire type 3) and an end-group tag (wire type 4) that carry
                    // the same field number.
                    if (type == FieldType.GROUP) {
                        output.writeTag(number, 3)
                        (singleValue as MessageLite).writeTo(output)
                        output.writeTag(number, 4)
                    } else {
                        output.writeTag(number, type.wireType)
                        // A repeated field is written as one tag and value per element, not
                        // packed.
                        ProtoFieldWriter.writeValue(output, type, singleValue)
                    }
                }
            } else if (type == FieldType.GROUP) {
                output.writeTag(number, 3)
                (value as MessageLite).writeTo(output)
                output.writeTag(number, 4)
            } else {
                output.writeTag(number, type.wireType)
                ProtoFieldWriter.writeValue(output, type, value)
            }
            // A null state marks that every extension has been written, which ends this call and
            // every later one.
            if (!iterator.hasNext()) {
                state = null
            } else {
                state = iterator.next() as Map.Entry<*, *>
            }
        }
    }

    fun onItemClick(exercise: Exercise) {
        val exercisesFragment = host as ExercisesFragment
        val longClickListener = exercisesFragment.callback
        // The fragment's callback can consume the click by returning true. Without a callback, or
        // when it returns false, the exercise detail screen opens.
        if (longClickListener == null || !longClickListener.onExerciseClicked(exercise)) {
            ExerciseDetailActivity.launch(exercisesFragment.requireContext(), exercise.id)
        }
    }

    fun accept(obj: Any?) {
        val provider = obj as String
        val fragment: Fragment = host as SocialProvidersFragment
        // Relaunches the fragment's own activity class with fixed intent flags before handing the
        // chosen provider name to the login callback.
        fragment.startActivity(Intent(fragment.requireActivity(), fragment.requireActivity().javaClass).setFlags(603979776))
        (state as SocialLoginCallback).invoke(provider)
    }

    fun showDialog() {
        val binding = host as NoteHolder
        val context = binding.view.context
        val materialAlertDialogBuilder = TintedMaterialDialog(context, 0)
        materialAlertDialogBuilder.setTitle(R.string.delete_note)
        // The confirmation message embeds the note's current text, read from the bound TextView.
        materialAlertDialogBuilder.params.message = context.getString(R.string.delete_exercise_message, (binding.binding.text as TextView).text.toString())
        // Deleting is handed to the header cell held in state. Dismissal is reported to the
        // holder's binding through the dismiss listener.
        val dialogBuilder = materialAlertDialogBuilder.setPositiveButton(R.string.action_delete, DialogClickListener2(state as NoteHeaderCell, 2.toByte()))
            .setNegativeButton(R.string.action_cancel, CancelClickListener(1.toByte()))
        dialogBuilder.params.onDismissListener = DismissListener(binding, 1.toByte())
        dialogBuilder.show()
    }

    /**
     * Releases the native pointer before closing the wrapped holder that produced it.
     */
    override fun close() {
        (state as NativePointer<*>).release()
        (host as DispatcherHolder).close()
    }

    override fun onCancel() {
        (host as ConfirmDialogFragment2).dismiss()
    }

    override fun onCancelled() {
        // Kinds 3 and 8 belong to name-input dialogs. Kind 9 and every other kind belong to
        // confirm dialogs, and all branches only dismiss.
        when (kind.toInt()) {
            3 -> {
                (host as NameInputDialog).dismiss()
            }

            8 -> {
                (host as NameInputDialog).dismiss()
            }

            9 -> {
                (host as ConfirmDialog).dismiss()
                FinishWorkoutActivity.DIALOG_TAGS
            }

            else -> (host as ConfirmDialog).dismiss()
        }
    }

    // Registers every element of the set, removing those whose count reached the limit.
    fun register(co: OrderedSetView) {
        val counts = state as ObjectCountMap
        counts.clear()
        val set = co.backing as OrderedScatterSet
        val elements = set.elements
        val links = set.links
        var index = set.head
        // Elements are walked in insertion order through the links array. The next index sits in
        // bits 31 to 61 of each link, and Int.MAX_VALUE marks the end of the chain.
        while (index != Int.MAX_VALUE) {
            // Example: a link of 5 shl 31 yields a next index of 5.
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val element = elements[index]
            (host as Registry).register(element)
            // The counter under the null key is cleared at the start of each call. Once it reads
            // 7, each further element is removed from the set instead of being counted.
            val slot = counts.indexOf(null)
            var count = if (slot >= 0) counts.values[slot] else 0
            if (count == 7) {
                co.remove(element)
            } else {
                count++
                counts.put(count, null)
            }
            index = next
        }
    }

    fun onSelectionChanged(exercise: Exercise, z: Boolean) {
        val exercisesFragment = host as ExercisesFragment
        // The selection flag and the mode held in state decide which floating buttons the fragment
        // shows.
        exercisesFragment.updateFabs(z, state as ExerciseMode)
    }

    override fun performAction() {
        when (kind.toInt()) {
            // Kind 9 runs the stored pending action. Every other kind asks the workout activity's
            // view model to validate finishing.
            9 -> {
                (host as ConfirmDialog).dismiss()
                (state as PendingAction).run()
            }

            else -> {
                (host as ConfirmDialog).dismiss()
                val screenState = (state as LogWorkoutActivity).viewModel.validateFinish()
                // Only a FinishCommand result triggers its finish callback. Any other screen state
                // is ignored here.
                if (screenState is FinishCommand) {
                    screenState.finish.invoke()
                }
            }
        }
    }

    override fun remove(input: String) {
        (host as ProfileDialogFragment).dismissInternal(false, false)
        val fragment = state as FragmentIntroLogin
        CoroutineLauncher.launch(fragment, null, null, SuspendTaskLambda(fragment, input, 21.toByte()), 3)
    }

    override fun onNameEntered(text: String) {
        when (kind.toInt()) {
            3 -> {
                (host as NameInputDialog).dismiss()
                val activity = state as ExpandedTemplateActivity
                val viewModel = activity.viewModel
                val workout = viewModel.workout
                if (workout != null) {
                    // A null feature gate, or a gate that refuses, skips saving the template, but
                    // the template action still launches whenever a workout is loaded.
                    if (viewModel.featureGate?.canAddWorkout() == true) {
                        (viewModel.repository as WorkoutRepository).saveAsTemplate(workout.id, text)
                    }
                    ViewModelScopes.scopeOf(viewModel).launch(block = TemplateAction(viewModel, null, 4.toByte()))
                }
            }

            else -> {
                (host as NameInputDialog).dismiss()
                (state as Function1<String, *>).invoke(text)
            }
        }
    }

    override fun contains(value: String): Boolean {
        // Acts as input validation: any text with a non-whitespace character passes. Blank text,
        // for example "   ", shows the required-field error on the dialog and returns false.
        if (value.isNotBlank()) {
            return true
        }
        (host as ProfileDialogFragment).updateState((state as FragmentIntroLogin).getString(R.string.error_field_required))
        return false
    }

    override fun getCoroutineScope(): CoroutineDispatcher {
        return (host as DispatcherHolder).getCoroutineScope()
    }

    /**
     * Drops both references. After this, every method that casts host or state fails.
     */
    override fun clear() {
        host = null
        state = null
    }

    fun seekTo(settings: ClientSettingsRef, looper: Looper, callbacks: ConnectionCallbacksRef, options: ListenerOptions): ApiClientBase {
        // Builds the Wear API client from the context in host and the configuration in state.
        return WearApiClient(host as Context, settings, callbacks, state as ClientConfig, options.listener)
    }

    override fun toString(): String {
        when (kind.toInt()) {
            // Example output: LoaderManager{1f2e3d in MainActivity{4a5b6c}}, built from this
            // instance's identity hash and the identity hash of the owner's class.
            28 -> {
                val builder = StringBuilder(128).append("LoaderManager{")
                    .append(Integer.toHexString(System.identityHashCode(this))).append(" in ")
                val ownerClass = (host as LifecycleOwner).javaClass
                return builder.append(ownerClass.simpleName).append("{")
                    .append(Integer.toHexString(System.identityHashCode(ownerClass))).append("}}").toString()
            }

            else -> return super.toString()
        }
    }

    // Looks up the local node, then deletes the data items under the given path on it.
    suspend fun verifyEmail(path: String) {
        val nodeClient = state as NodeClient
        val node = nodeClient.localNode.await()
        val nodeId = node.id
        // Setting the local node id as authority limits the deletion to items that this device
        // created.
        val dataItemUri = Uri.Builder().scheme("wear").authority(nodeId).path(path).build()
        (host as DataClient).deleteDataItems(dataItemUri).await()
    }

    fun dispatchOnResumed(fragment: Fragment, z: Boolean) {
        val manager = host as FragmentManager
        val parent = manager.parent
        if (parent != null) {
            (parent.getLoaderManager().impl as LoaderManagerImpl).dispatchOnResumed(fragment, true)
        }
        val iterator = (state as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as FragmentLifecycleEntry
            if (z && !entry.enabled) continue
            entry.callbacks
        }
    }

    fun dispatchOnCreated(fragment: Fragment, z: Boolean) {
        val manager = host as FragmentManager
        // The host context is read once before dispatch and passed to each callback.
        val context = manager.host.context
        val parent = manager.parent
        if (parent != null) {
            (parent.getLoaderManager().impl as LoaderManagerImpl).dispatchOnCreated(fragment, true)
        }
        val iterator = (state as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as FragmentLifecycleEntry
            if (z && !entry.enabled) continue
            entry.callbacks.a(manager, fragment, context)
        }
    }

    fun dispatchOnCreateState(fragment: Fragment, bundle: Bundle?, z: Boolean) {
        val manager = host as FragmentManager
        val parent = manager.parent
        if (parent != null) {
            (parent.getLoaderManager().impl as LoaderManagerImpl).dispatchOnCreateState(fragment, bundle, true)
        }
        val iterator = (state as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as FragmentLifecycleEntry
            if (z && !entry.enabled) continue
            entry.callbacks.b(manager, fragment)
        }
    }

    fun dispatchOnStarted(fragment: Fragment, z: Boolean) {
        val manager = host as FragmentManager
        val parent = manager.parent
        if (parent != null) {
            (parent.getLoaderManager().impl as LoaderManagerImpl).dispatchOnStarted(fragment, true)
        }
        val iterator = (state as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as FragmentLifecycleEntry
            if (z && !entry.enabled) continue
            entry.callbacks.c(manager, fragment)
        }
    }

    /**
     * A general constructor for roles that need only the two slots and a kind.
     */
    constructor(first: Any?, second: Any?, b: Byte) {
        kind = b
        host = first
        state = second
    }

    constructor(first: Any?, second: Any?, third: Any?, b: Byte) {
        kind = b
        host = first
        state = second
    }

    /**
     * Kind 6: fetchPath uses the source to download and the parser to decode.
     */
    constructor(parser: SharedWorkoutParser, source: AccountRemoteSource) {
        kind = 6
        host = parser
        state = source
    }

    /**
     * Kind 15: lifecycle dispatch, with an empty copy-on-write list of callback entries.
     */
    constructor(manager: FragmentManager) {
        kind = 15
        host = manager
        state = CopyOnWriteArrayList<Any?>()
    }

    constructor(database: WorkDatabase_Impl) {
        kind = 22
        host = database
        // An identity-based set compares entries by reference, not by equals.
        val set: MutableSet<Any?> = Collections.newSetFromMap(IdentityHashMap())
        state = set
    }

    /**
     * Kind 7: state stays null until lockFile opens the channel.
     */
    constructor(path: String) {
        kind = 7
        host = path + ".lck"
    }

    constructor(b: Byte, z: Boolean) {
        kind = b
    }

    constructor(source: DispatcherHolder) {
        kind = 27
        host = source
        val task = NativeHandleTask(this, null, 13.toByte())
        // runBlocking blocks the constructing thread until the task returns the native pointer
        // that close later releases.
        state = kotlinx.coroutines.runBlocking(kotlin.coroutines.EmptyCoroutineContext, task as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as NativePointer<*>
    }

    constructor(registry: Registry) {
        kind = 24
        host = registry
        // Kind 24: register uses the count map to limit how many elements survive.
        state = ObjectCountMap()
    }

    constructor(animation: Animation) {
        kind = 12
        host = animation
        state = null
    }

    /**
     * A single animator is wrapped in an AnimatorSet, so both animation forms share kind 12, with
     * host null in this form.
     */
    constructor(animator: Animator) {
        kind = 12
        host = null
        val set = AnimatorSet()
        state = set
        set.play(animator)
    }

    /**
     * Kind 19: parallel arrays of colors and stop positions. Both lists must be at least as long
     * as colors, and every element must be an Int or a Float respectively.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        kind = 19
        val size = colors.size
        host = IntArray(size)
        state = FloatArray(size)
        for (i in 0 until size) {
            (host as IntArray)[i] = colors[i] as Int
            (state as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Two colors get stops at 0 and 1. The three-color form below adds the middle color at 0.5.
     */
    constructor(start: Int, end: Int) {
        kind = 19
        host = intArrayOf(start, end)
        state = floatArrayOf(0.0f, 1.0f)
    }

    constructor(start: Int, center: Int, end: Int) {
        kind = 19
        host = intArrayOf(start, center, end)
        state = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Kind 17: primes state with the first extension entry. With no extensions, state stays null
     * and writeFields writes nothing.
     */
    constructor(message: ExtendableMessage) {
        kind = 17
        val extensions = message.extensions
        val iterator = extensions.fields.entries.iterator()
        host = iterator
        if (iterator.hasNext()) {
            state = iterator.next() as Map.Entry<*, *>
        }
    }

    constructor(b: Byte) {
        kind = b
        // Kind 20 gets only an empty map. Every other kind also starts from the empty snapshot
        // that retainOnly compares against.
        when (b.toInt()) {
            20 -> {
                host = HashMap<Any?, Any?>()
            }

            else -> {
                host = HashMap<Any?, Any?>()
                state = KeyValueStoreSnapshot.EMPTY
            }
        }
    }

    companion object {
        // Copy of the snapshot keeping only the given keys.
        @JvmStatic
        fun retainedMap(snapshot: KeyValueStoreSnapshot, keys: List<*>): KeyValueStoreSnapshot {
            // Keys in the list that are absent from the snapshot are ignored. Example: a snapshot
            // of a=1, b=2, c=3 with keys a, c, x gives a=1, c=3.
            val values = snapshot.values
            val map = HashMap<Any?, Any?>(values)
            val keySet = HashSet<Any?>(keys)
            for (key in values.keys) {
                if (!keySet.contains(key)) {
                    map.remove(key)
                }
            }
            return KeyValueStoreSnapshot(map)
        }
    }
}

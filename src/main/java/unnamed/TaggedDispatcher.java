/*
 * Packs many small callbacks into one class: each instance holds a byte kind plus two captured
 * objects, and every interface method casts those objects to the types it needs. Where several
 * behaviours share one interface method, the method switches on kind. The behaviours are scoring
 * media codecs, forwarding media3 and analytics events, loading persisted transport events with
 * their metadata from SQLite, sending Health Connect binder requests, completing futures on an
 * executor, reporting credential failures, migrating a Realm schema, handling template-list menu
 * clicks and running a render request. The three fields are final and set only by the
 * constructors, so the caller must pair each kind with target and argument objects of the types
 * the matching branch casts to, or a ClassCastException follows.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodecInfo;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.health.platform.client.impl.AggregateDataCallback;
import androidx.health.platform.client.impl.DeleteDataRangeCallback;
import androidx.health.platform.client.impl.FilterGrantedPermissionsCallback;
import androidx.health.platform.client.impl.GetChangesCallback;
import androidx.health.platform.client.impl.GetChangesTokenCallback;
import androidx.health.platform.client.impl.ReadDataCallback;
import androidx.health.platform.client.impl.ReadDataRangeCallback;
import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.permission.Permission;
import androidx.health.platform.client.proto.PermissionProto;
import androidx.health.platform.client.proto.RequestProto;
import androidx.health.platform.client.request.AggregateDataRequest;
import androidx.health.platform.client.request.DeleteDataRangeRequest;
import androidx.health.platform.client.request.GetChangesRequest;
import androidx.health.platform.client.request.GetChangesTokenRequest;
import androidx.health.platform.client.request.ReadDataRangeRequest;
import androidx.health.platform.client.request.ReadDataRequest;
import androidx.health.platform.client.request.RequestContext;
import androidx.health.platform.client.service.IHealthDataService;
import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.transformer.ExportException;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import io.github.xilinjia.krdb.dynamic.DynamicMutableRealmObject;
import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.MigrationCallback;
import io.github.xilinjia.krdb.internal.interop.NativePointer;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;
import io.github.xilinjia.krdb.types.RealmInstant;
import io.sydarix.strong.R;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.ui.main.routines.archived_templates.ArchivedTemplatesActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

/**
 * One instance serves one behaviour. The method that gets called, together with kind where the
 * method switches on it, decides how target and argument are read.
 */
public final class TaggedDispatcher implements ReadyCondition, MigrationCallback, CodecScorer, ListenerSet.IterationFinishedEvent,
      ListenerSet.Event, ValueConsumer, OnFailureListener, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, ActionMenuView.OnMenuItemClickListener, Runnable,
      DatabaseFunction, SynchronizationGuard.CriticalSection, RemoteFutureOperation, CallbackToFutureAdapter.Resolver, io.sentry.k4 {
   // Selects which of the captured behaviours a callback runs.
   private final byte kind;
   /**
    * The first captured object. Each method casts it to its own expected type.
    */
   public final Object target;
   /**
    * The second captured object, cast per method like target.
    */
   public final Object argument;

   /**
    * Fixes kind at 25, which matches no case in invoke(Object), so invoke runs its default branch:
    * it deletes the export output file and completes it with the stored exception. The listener
    * parameter is not kept.
    */
   public TaggedDispatcher(ExportTaskHolder holder, Object listener, ExportException exception) {
      this.kind = 25;
      this.target = holder;
      this.argument = exception;
   }

   /**
    * Returns a two-valued score: 0 when CodecMatcher accepts the codec for the captured MIME type
    * and filter, and Integer.MAX_VALUE otherwise, so every match scores the same.
    */
   @Override
   public int score(Object value) {
      MediaCodecInfo info = (MediaCodecInfo) value;
      String mimeType = (String) this.target;
      CodecFilter filter = (CodecFilter) this.argument;
      if (CodecMatcher.matches(info, mimeType, filter)) {
         return 0;
      }
      return Integer.MAX_VALUE;
   }

   /**
    * Kind 8 hands the captured pair and load data to the listener passed in. Every other kind
    * treats target as a coroutine scope and argument as a suspend block, and launches that block.
    */
   @Override
   public void accept(Object value) {
      byte tag = this.kind;
      Object second = this.argument;
      Object first = this.target;
      switch (tag) {
         case 8: {
            EventPair pair = (EventPair) first;
            androidx.media3.exoplayer.source.MediaLoadData loadInfo = (androidx.media3.exoplayer.source.MediaLoadData) second;
            ((LoadEventListener) value).onEvent(pair.first, pair.second, loadInfo);
            return;
         }
         default: {
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) first;
            Function1 block = (Function1) second;
            // The adapter lambda drops the receiver and passes only the continuation to the
            // one-argument block. That lets a Function1 stand where a two-argument function is
            // required.
            CoroutineLauncher.launch(scope, null, null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (receiver, continuation) -> block.invoke(continuation), 3);
            return;
         }
      }
   }

   /**
    * Collects up to config.loadBatchSize events: first for the filter's own priority, then for the
    * other priorities in Priority.values() order, each query limited to the slots left. It then
    * attaches each event's stored metadata. For example, with a batch size of 200 and 150 events
    * at the filter's priority, the next priority is asked for at most 50; if it returns 50,
    * remaining becomes 0 and the loop stops.
    */
   @Override
   public Object apply(Object value) {
      DatabaseHelper store = (DatabaseHelper) this.target;
      TransportContext filter = (TransportContext) this.argument;
      SQLiteDatabase database = (SQLiteDatabase) value;
      StoreConfig config = store.config;
      ArrayList events = store.loadEvents(database, filter, config.loadBatchSize);
      for (com.google.android.datatransport.Priority priority : com.google.android.datatransport.Priority.values()) {
         // The filter's own priority was loaded by the first query, so it is skipped here to avoid
         // loading the same rows twice.
         if (priority != filter.getPriority()) {
            int remaining = config.loadBatchSize - events.size();
            // Stops as soon as the batch is full, so priorities later in the order are never
            // queried.
            if (remaining <= 0) {
               break;
            }
            TransportContext.Builder builder = TransportContext.builder();
            builder.setBackendName(filter.getBackendName());
            if (priority == null) {
               io.sentry.m.l("Null priority");
               return null;
            }
            builder.setPriority(priority);
            // Backend name and extras are copied from the filter, so only the priority differs
            // between the queries.
            builder.setExtras(filter.getExtras());
            events.addAll(store.loadEvents(database, builder.build(), remaining));
         }
      }
      // Maps a boxed event id to the set of name/value pairs read for it.
      HashMap metadataById = new HashMap<>();
      // Builds a numeric IN list from the ids gathered above. For example, ids 3, 7 and 9 give
      // "event_id IN (3,7,9)". The ids are longs, so only digits and commas are concatenated.
      StringBuilder selection = new StringBuilder("event_id IN (");
      for (int i = 0; i < events.size(); i++) {
         selection.append(((PersistedEvent) events.get(i)).getId());
         if (i < events.size() - 1) {
            selection.append(',');
         }
      }
      StringBuilder closed = selection.append(')');
      Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, closed.toString(),
            null, null, null, null);
      try {
         while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            // eventId is boxed to a Long for the lookup, the same key type the put below uses, so
            // rows for one event collect in one set.
            Set entries = (Set) metadataById.get(eventId);
            if (entries == null) {
               entries = new HashSet<>();
               metadataById.put(eventId, entries);
            }
            // The entries go into a HashSet, so two metadata rows with the same name and value end
            // up as a single entry on the event.
            entries.add(new java.util.AbstractMap.SimpleImmutableEntry<>(cursor.getString(1), cursor.getString(2)));
         }
      } finally {
         // Closing in finally releases the cursor even when reading a row throws.
         cursor.close();
      }
      // A ListIterator lets set() replace each event in place, which keeps the original order and
      // size of the list.
      ListIterator iterator = events.listIterator();
      while (iterator.hasNext()) {
         PersistedEvent row = (PersistedEvent) iterator.next();
         long id = row.getId();
         // Events with no metadata rows are returned as loaded.
         if (!metadataById.containsKey(id)) {
            continue;
         }
         EventInternal.Builder builder = row.getEvent().toBuilder();
         for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) metadataById.get(id)) {
            builder.addMetadata(entry.getKey(), entry.getValue());
         }
         TransportContext context = row.getTransportContext();
         EventInternal rebuilt = builder.build();
         // The replacement keeps the same id and transport context and swaps in the event rebuilt
         // with its metadata.
         iterator.set(PersistedEvent.create(id, context, rebuilt));
      }
      return events;
   }

   /**
    * Returns the scanner's exhausted flag. Once the flag is true, it is returned with no further
    * work. Otherwise the scanner fills, the window start is normalised against the scanner origin
    * and written back into the window, and the flag becomes true when the buffer has no data up to
    * start plus length.
    */
   @Override
   public boolean check() {
      BufferedScanner scanner = (BufferedScanner) this.target;
      ScanWindow window = (ScanWindow) this.argument;
      boolean exhausted = scanner.exhausted;
      if (!exhausted) {
         scanner.fill();
         long start = window.start = ScanWindow.normalize(scanner.origin, window.start);
         // The assignment both updates the scanner and supplies the return value, so later calls
         // take the early path above.
         return scanner.exhausted = !scanner.hasData(scanner.buffer, start + window.length);
      }
      return exhausted;
   }

   /**
    * Calls v on the captured second object only when the object passed in is the very same
    * instance as the captured first object. This is a reference comparison, not equals.
    */
   @Override
   public void c(io.sentry.w1 transaction) {
      io.sentry.f7 expected = (io.sentry.f7) this.target;
      io.sentry.k1 scope = (io.sentry.k1) this.argument;
      if (transaction == expected) {
         scope.v();
      }
   }

   /**
    * Wraps the flags together with the collector's eventTimes into one Events value, then gives
    * the listener a single onEvents call for the captured player.
    */
   @Override
   public void invoke(Object listener, FlagSet flags) {
      AnalyticsCollector collector = (AnalyticsCollector) this.target;
      androidx.media3.common.Player player = (androidx.media3.common.Player) this.argument;
      AnalyticsListener playbackListener = (AnalyticsListener) listener;
      AnalyticsListener.Events events = new AnalyticsListener.Events(flags, collector.eventTimes);
      playbackListener.onEvents(player, events);
   }

   /**
    * Each case writes the same parcel layout (interface token, request context, request, callback
    * binder) and differs only in request type and transaction code. The pairs are: kind 17 with
    * code 23 for permission filtering, 18 with 10 for aggregation, 19 with 15 for a changes token,
    * 20 with 11 for range deletion, 21 with 16 for a range read, 22 with 18 for a data read, and
    * any other kind with 17 for changes. The reply carries only an exception; results reach the
    * future through the callback.
    */
   @Override
   public void execute(Object remoteService, SettableFuture future) throws RemoteException {
      IInterface binder = (IInterface) remoteService;
      byte tag = this.kind;
      Object request = this.argument;
      HealthClientContext context = (HealthClientContext) this.target;
      switch (tag) {
         case 17: {
            Set permissions = (Set) request;
            IHealthDataService service = (IHealthDataService) binder;
            RequestContext requestContext = context.requestContext();
            Iterable permissionProtos = (Iterable) permissions;
            // Presizes the list from the iterable's size, or uses 10 when that size cannot be
            // read.
            ArrayList wrapped = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(permissionProtos, 10));
            for (PermissionProto.Permission proto : (Iterable<PermissionProto.Permission>) permissionProtos) {
               wrapped.add(new Permission(proto));
            }
            // Copies into a List so the loop below can write the count first and then read the
            // elements by index.
            List permissionList = kotlin.collections.CollectionsKt.toList(wrapped);
            FilterGrantedPermissionsCallback callback = new FilterGrantedPermissionsCallback(future);
            android.os.IBinder proxy = service.asBinder();
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               // The descriptor string must match the one the service side checks before it reads
               // the rest of the parcel.
               data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
               ParcelHelper.writeParcelable(data, requestContext);
               int size = permissionList.size();
               // The element count goes ahead of the permissions so the receiver knows how many
               // parcelables to read.
               data.writeInt(size);
               for (int i = 0; i < size; i++) {
                  ParcelHelper.writeParcelable(data, (Parcelable) permissionList.get(i));
               }
               // Passing the callback as a binder lets the service answer later. That callback,
               // not this call, completes the future.
               data.writeStrongInterface(callback);
               // Flag 0 makes this a two-way call, so transact waits for the reply that
               // readException then checks.
               proxy.transact(23, data, reply, 0);
               // A failure reported by the service is rethrown here in the calling process.
               reply.readException();
            } finally {
               // Both parcels are recycled in finally, even when transact or readException throws.
               reply.recycle();
               data.recycle();
            }
            return;
         }
         case 18: {
            AggregateDataRequest aggregateRequest = (AggregateDataRequest) request;
            IHealthDataService service = (IHealthDataService) binder;
            RequestContext requestContext = context.requestContext();
            AggregateDataCallback callback = new AggregateDataCallback(future);
            android.os.IBinder proxy = service.asBinder();
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
               ParcelHelper.writeParcelable(data, requestContext);
               ParcelHelper.writeParcelable(data, aggregateRequest);
               data.writeStrongInterface(callback);
               proxy.transact(10, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
            return;
         }
         case 19: {
            RequestProto.GetChangesTokenRequest proto = (RequestProto.GetChangesTokenRequest) request;
            IHealthDataService service = (IHealthDataService) binder;
            RequestContext requestContext = context.requestContext();
            // The proto request is wrapped in its parcelable form before writing, since the parcel
            // takes Parcelable values.
            GetChangesTokenRequest parcelable = new GetChangesTokenRequest(proto);
            GetChangesTokenCallback callback = new GetChangesTokenCallback(future);
            android.os.IBinder proxy = service.asBinder();
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
               ParcelHelper.writeParcelable(data, requestContext);
               ParcelHelper.writeParcelable(data, parcelable);
               data.writeStrongInterface(callback);
               proxy.transact(15, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
            return;
         }
         case 20: {
            DeleteDataRangeRequest deleteRequest = (DeleteDataRangeRequest) request;
            IHealthDataService service = (IHealthDataService) binder;
            RequestContext requestContext = context.requestContext();
            DeleteDataRangeCallback callback = new DeleteDataRangeCallback(future);
            android.os.IBinder proxy = service.asBinder();
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
               ParcelHelper.writeParcelable(data, requestContext);
               ParcelHelper.writeParcelable(data, deleteRequest);
               data.writeStrongInterface(callback);
               proxy.transact(11, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
            return;
         }
         case 21: {
            ReadDataRangeRequest recordsRequest = (ReadDataRangeRequest) request;
            IHealthDataService service = (IHealthDataService) binder;
            RequestContext requestContext = context.requestContext();
            ReadDataRangeCallback callback = new ReadDataRangeCallback(future);
            android.os.IBinder proxy = service.asBinder();
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
               ParcelHelper.writeParcelable(data, requestContext);
               ParcelHelper.writeParcelable(data, recordsRequest);
               data.writeStrongInterface(callback);
               proxy.transact(16, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
            return;
         }
         case 22: {
            RequestProto.ReadDataRequest proto = (RequestProto.ReadDataRequest) request;
            IHealthDataService service = (IHealthDataService) binder;
            RequestContext requestContext = context.requestContext();
            // As in case 19, the proto is wrapped into a parcelable before it is written.
            ReadDataRequest parcelable = new ReadDataRequest(proto);
            ReadDataCallback callback = new ReadDataCallback(future);
            android.os.IBinder proxy = service.asBinder();
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
               ParcelHelper.writeParcelable(data, requestContext);
               ParcelHelper.writeParcelable(data, parcelable);
               data.writeStrongInterface(callback);
               proxy.transact(18, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
            return;
         }
         default: {
            RequestProto.GetChangesRequest proto = (RequestProto.GetChangesRequest) request;
            IHealthDataService service = (IHealthDataService) binder;
            RequestContext requestContext = context.requestContext();
            // The default case also wraps its proto; any kind not listed above is read as a
            // changes request.
            GetChangesRequest parcelable = new GetChangesRequest(proto);
            GetChangesCallback callback = new GetChangesCallback(future);
            android.os.IBinder proxy = service.asBinder();
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
               ParcelHelper.writeParcelable(data, requestContext);
               ParcelHelper.writeParcelable(data, parcelable);
               data.writeStrongInterface(callback);
               proxy.transact(17, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
            return;
         }
      }
   }

   /**
    * Kind 26 deletes the events whose ids are given. Any other kind treats argument as a map from
    * log source to dropped count and records each count with the INVALID_PAYLOD reason. Both
    * branches return null.
    */
   @Override
   public Object execute() {
      byte tag = this.kind;
      Object value = this.argument;
      DatabaseHolder holder = (DatabaseHolder) this.target;
      switch (tag) {
         case 26: {
            Iterable ids = (Iterable) value;
            DatabaseHelper database = (DatabaseHelper) holder.database;
            // An empty id collection issues no statement at all, so no DELETE with an empty IN
            // list is ever built.
            if (ids.iterator().hasNext()) {
               // toInClause turns the ids into the parenthesised list appended to the fixed SQL
               // prefix.
               String sql = "DELETE FROM events WHERE _id in ".concat(DatabaseHelper.toInClause(ids));
               database.getDatabase().compileStatement(sql).execute();
            }
            return null;
         }
         default:
            // One recordDropped call per map entry. For example, {"srcA" -> 3} records 3 dropped
            // events for "srcA".
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) value).entrySet()) {
               DatabaseHelper helper = (DatabaseHelper) holder.helper;
               // The Integer count is widened to long, so no value can overflow here.
               long count = ((Integer) entry.getValue()).intValue();
               String logSource = (String) entry.getKey();
               helper.recordDropped(count, LogEventDropped.Reason.INVALID_PAYLOD, logSource);
            }
            return null;
      }
   }

   /**
    * Runs the block on the captured executor and settles the completer with its result or failure.
    * The returned Unit serves only as the adapter's tag object. Cancellation that happens after
    * the check below does not stop a block that has already started; completing a future that was
    * already cancelled has no effect on it.
    */
   @Override
   public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      Executor executor = (Executor) this.target;
      Function0 block = (Function0) this.argument;
      AtomicBoolean cancelled = new AtomicBoolean(false);
      Runnable onCancel = () -> cancelled.set(true);
      // The direct executor runs the listener on whichever thread cancels the future, with no
      // extra hop.
      completer.addCancellationListener(onCancel, MoreExecutors.directExecutor());
      // Cancelled work does not start; otherwise the block's value or failure completes the future.
      executor.execute(() -> {
         if (cancelled.get()) {
            return;
         }
         // Catching Throwable also routes Errors to the future instead of letting them escape on
         // the executor thread.
         try {
            completer.set(block.invoke());
         } catch (Throwable thrown) {
            completer.setException(thrown);
         }
      });
      return Unit.INSTANCE;
   }

   /**
    * Kind 2 reports through the begin-sign-in controller's callback, and any other kind through
    * the sign-in-intent controller's callback. Both skip reporting once the captured
    * CancellationSignal is cancelled, and both wrap only the failure's message, which may be null.
    */
   @Override
   public void onFailure(Exception exception) {
      byte tag = this.kind;
      Object second = this.argument;
      Object first = this.target;
      switch (tag) {
         case 2:
            if (!((CancellationSignal) second).isCanceled()) ((CredentialProviderBeginSignInController) first).getCallback()
                  .onError(new androidx.credentials.exceptions.GetCredentialUnknownException(exception.getMessage()));
            return;
         default:
            if (!((CancellationSignal) second).isCanceled()) ((CredentialProviderGetSignInIntentController) first).getCallback()
                  .onError(new androidx.credentials.exceptions.GetCredentialUnknownException(exception.getMessage()));
            return;
      }
   }

   /**
    * Kind 5 records the track format of a media load against its playback session. Every other
    * kind, including the 25 set by the first constructor, completes an export with failure.
    */
   @Override
   public void invoke(Object value) {
      byte tag = this.kind;
      Object second = this.argument;
      Object first = this.target;
      switch (tag) {
         case 5: {
            AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) first;
            androidx.media3.exoplayer.source.MediaLoadData loadInfo = (androidx.media3.exoplayer.source.MediaLoadData) second;
            MetricsListener listener = (MetricsListener) (AnalyticsListener) value;
            androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriod = eventTime.mediaPeriodId;
            // Load events with no media period are ignored, since no session can be resolved for
            // them.
            if (mediaPeriod != null) {
               androidx.media3.common.Format format = loadInfo.trackFormat;
               // The getClass calls on the format here and the media period below throw
               // NullPointerException for a null value before any pending format is stored.
               format.getClass();
               androidx.media3.exoplayer.analytics.PlaybackSessionManager sessions = listener.sessionTracker;
               androidx.media3.common.Timeline timeline = eventTime.timeline;
               mediaPeriod.getClass();
               // The session id is resolved from the event's timeline and media period, so the
               // pending format is tied to that session.
               String sessionId = sessions.getSessionForMediaPeriodId(timeline, mediaPeriod);
               PendingFormat update = new PendingFormat(format, sessionId, (byte) 4);
               // Track types: 0 default and 2 video share a slot, 1 audio, 3 text.
               switch (loadInfo.trackType) {
                  case 0:
                  case 2:
                     listener.pendingVideoFormat = update;
                     return;
                  case 1:
                     listener.pendingAudioFormat = update;
                     return;
                  case 3:
                     listener.pendingTextFormat = update;
                     return;
                  // Track types other than 0 to 3 leave all pending formats unchanged.
                  default:
                     return;
               }
            }
            return;
         }
         default: {
            ExportTaskHolder holder = (ExportTaskHolder) first;
            ExportException exception = (ExportException) second;
            ExportOutput result = (ExportOutput) value;
            ((ExportSessionHolder) holder.target).exportListener.getClass();
            // The partial output file is deleted before the completion is set with an
            // ExportFailure wrapping the captured exception.
            result.file.delete();
            result.completion.set(new ExportFailure(exception));
            return;
         }
      }
   }

   /**
    * Opens read transactions on both Realms, reads both schema versions, and takes one of two
    * paths. Below version 62 the old data is reset: versions 43 and 44 first read workouts and the
    * user into plain objects, the Realm file is backed up, every non-asymmetric class in the new
    * schema is emptied, and any data read is saved as a pending JSON import. From version 62 up,
    * steps run for versions below 67 and below 68. Any throwable is rethrown unchecked.
    */
   @Override
   public void migrate(NativePointer oldRealmPointer, NativePointer newRealmPointer, NativePointer schemaPointer) {
      try {
         MigrationConfig config = (MigrationConfig) this.target;
         String realmPath = config.realmPath;
         long oldRealmPtr = ((LongPointerWrapper) oldRealmPointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
         // Read transactions are started on both Realms before their schemas and objects are read.
         realmcJNI.realm_begin_read(oldRealmPtr);
         realmcJNI.realm_begin_read(((LongPointerWrapper) newRealmPointer).getPtr$io_github_xilinjia_krdb_cinterop_release());
         MigrationRealm oldRealm = new MigrationRealm(config, oldRealmPointer, (byte) 1);
         MigrationRealm newRealm = new MigrationRealm(config, newRealmPointer, (byte) 0);
         ClassMigrator migrator = new ClassMigrator(oldRealm, newRealm, (byte) 1);
         NativePointer oldDbPointer = ((OldRealmReference) oldRealm.resolve()).dbPointer();
         long oldVersion = realmcJNI.realm_get_schema_version(((LongPointerWrapper) oldDbPointer)
               .getPtr$io_github_xilinjia_krdb_cinterop_release());
         NativePointer newDbPointer = ((NewRealmReference) newRealm.resolve()).dbPointer();
         long newVersion = realmcJNI.realm_get_schema_version(((LongPointerWrapper) newDbPointer)
               .getPtr$io_github_xilinjia_krdb_cinterop_release());
         Timber.Tree log = Timber.Forest;
         log.i("AutomaticSchemaMigration from %d to %d", oldVersion, newVersion);
         // Worked cases: version 43 reads, backs up, wipes and saves an import; version 50 backs
         // up and wipes with nothing saved; version 65 runs both CellSet steps; version 68 or
         // higher only logs.
         if (oldVersion < 62L) {
            Collection legacyWorkouts;
            MigrationRealm targetRealm;
            String backupPath;
            long fromVersion;
            OldUser legacyUser;
            // Versions below 62 other than 43 and 44 carry no data forward: an empty workout list
            // and a null user mean nothing is imported after the wipe.
            if (oldVersion != 43L && oldVersion != 44L) {
               legacyWorkouts = kotlin.collections.CollectionsKt.emptyList();
               targetRealm = newRealm;
               backupPath = realmPath;
               fromVersion = oldVersion;
               legacyUser = null;
            } else {
               // The Workout class migration step runs before the old workouts are read.
               migrator.migrateClass("Workout", new MigrationStep((byte) 9));
               Iterable workoutObjects = oldRealm.query("Workout").find();
               ArrayList workouts = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(workoutObjects, 10));
               for (Object workoutObject : workoutObjects) {
                  DynamicObject workout = (DynamicObject) workoutObject;
                  // A workout without uniqueId goes to Errors.illegalState and the method returns
                  // there, so no backup or deletion follows.
                  String uniqueId = (String) workout.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "uniqueId");
                  if (uniqueId == null) {
                     Errors.illegalState("Missing uniqueId in old Workout");
                     return;
                  }
                  String objectId = (String) workout.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "objectId");
                  String googleFitUuid = (String) workout.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "googleFitUUID");
                  String scheduledDate = (String) workout.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "scheduledDate");
                  String name = (String) workout.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "name");
                  String notes = (String) workout.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "notes");
                  Iterable setGroupObjects = workout.prepareUpload("setGroups");
                  ArrayList setGroups = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(setGroupObjects, 10));
                  for (Object setGroupObject : setGroupObjects) {
                     DynamicObject setGroup = (DynamicObject) setGroupObject;
                     Object groupIdValue = setGroup.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "uniqueId");
                     // getClass makes a null set group uniqueId throw NullPointerException instead
                     // of producing a record without an id.
                     groupIdValue.getClass();
                     String groupId = (String) groupIdValue;
                     String groupObjectId = (String) setGroup.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "objectId");
                     Iterable noteValues = setGroup.startUploadAsync(Reflection.getOrCreateKotlinClass(String.class), "notes");
                     ArrayList noteList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(noteValues, 10));
                     // A null note becomes an empty string, so groupNotes holds no nulls and keeps
                     // each note's position.
                     for (String note : (Iterable<String>) noteValues) {
                        if (note == null) {
                           note = "";
                        }
                        noteList.add(note);
                     }
                     List groupNotes = kotlin.collections.CollectionsKt.toList(noteList);
                     DynamicObject exerciseObject = setGroup.withTag("exercise");
                     OldExercise exercise;
                     if (exerciseObject != null) {
                        Object exerciseIdValue = exerciseObject.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "uniqueId");
                        // The same getClass check rejects a linked exercise that has no uniqueId.
                        exerciseIdValue.getClass();
                        String exerciseId = (String) exerciseIdValue;
                        String exerciseObjectId = (String) exerciseObject.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "objectId");
                        String originObjectId = (String) exerciseObject.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "originObjectId");
                        String exerciseName = (String) exerciseObject.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "name");
                        // Values read through sendUpload are unboxed at once, so they must be
                        // present. Those read through awaitUpload may be null and are checked.
                        // Long values are narrowed to int, so anything beyond the int range wraps;
                        // for example 4294967301 becomes 5.
                        int exerciseType = (int) ((Number) exerciseObject.sendUpload(Reflection.getOrCreateKotlinClass(Long.class), "exerciseTypeValue")).longValue();
                        boolean isGlobal = (Boolean) exerciseObject.sendUpload(Reflection.getOrCreateKotlinClass(Boolean.class), "isGlobal");
                        boolean isHidden = (Boolean) exerciseObject.sendUpload(Reflection.getOrCreateKotlinClass(Boolean.class), "isHidden");
                        int bodyParts = (int) ((Number) exerciseObject.sendUpload(Reflection.getOrCreateKotlinClass(Long.class), "bodyPartsValue")).longValue();
                        String instructions = (String) exerciseObject.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "instructions");
                        int timerDuration = (int) ((Number) exerciseObject.sendUpload(Reflection.getOrCreateKotlinClass(Long.class), "timerDuration")).longValue();
                        int warmupTimerDuration = (int) ((Number) exerciseObject.sendUpload(Reflection.getOrCreateKotlinClass(Long.class), "warmupTimerDuration")).longValue();
                        DateHolder lastAddedDate = (DateHolder) exerciseObject.awaitUpload(Reflection.getOrCreateKotlinClass(DateHolder.class), "lastAddedDate");
                        // Dates are turned into epoch milliseconds; a missing date stays null
                        // instead of defaulting to zero.
                        Long lastAdded = lastAddedDate != null ? Long.valueOf(RealmInstantConverter.toDate(lastAddedDate).getTime()) : null;
                        exercise = new OldExercise(exerciseId, exerciseObjectId, originObjectId, exerciseName, exerciseType, isGlobal,
                              isHidden, bodyParts, instructions, timerDuration, warmupTimerDuration, lastAdded);
                     } else {
                        exercise = null;
                     }
                     Iterable setObjects = setGroup.prepareUpload("exerciseSets");
                     ArrayList sets = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(setObjects, 10));
                     for (Object setObject : setObjects) {
                        DynamicObject set = (DynamicObject) setObject;
                        String setId = (String) set.sendUpload(Reflection.getOrCreateKotlinClass(String.class), "id");
                        int setNumber = (int) ((Number) set.sendUpload(Reflection.getOrCreateKotlinClass(Long.class), "setNumber")).longValue();
                        Long repsValue = (Long) set.awaitUpload(Reflection.getOrCreateKotlinClass(Long.class), "reps");
                        // Optional integer fields keep null as null and narrow only present values
                        // to int.
                        Integer reps = repsValue != null ? Integer.valueOf((int) repsValue.longValue()) : null;
                        Long expectedRepsValue = (Long) set.awaitUpload(Reflection.getOrCreateKotlinClass(Long.class), "expectedReps");
                        Integer expectedReps = expectedRepsValue != null ? Integer.valueOf((int) expectedRepsValue.longValue()) : null;
                        Double kilograms = (Double) set.awaitUpload(Reflection.getOrCreateKotlinClass(Double.class), "kilograms");
                        Double expectedKilograms = (Double) set.awaitUpload(Reflection.getOrCreateKotlinClass(Double.class), "expectedKilograms");
                        Double meters = (Double) set.awaitUpload(Reflection.getOrCreateKotlinClass(Double.class), "meters");
                        Double expectedMeters = (Double) set.awaitUpload(Reflection.getOrCreateKotlinClass(Double.class), "expectedMeters");
                        Long secondsValue = (Long) set.awaitUpload(Reflection.getOrCreateKotlinClass(Long.class), "seconds");
                        Integer seconds = secondsValue != null ? Integer.valueOf((int) secondsValue.longValue()) : null;
                        Long expectedSecondsValue = (Long) set.awaitUpload(Reflection.getOrCreateKotlinClass(Long.class), "expectedSeconds");
                        Integer expectedSeconds = expectedSecondsValue != null ? Integer.valueOf((int) expectedSecondsValue.longValue()) : null;
                        int tags = (int) ((Number) set.sendUpload(Reflection.getOrCreateKotlinClass(Long.class), "tagsValue")).longValue();
                        boolean isChecked = (Boolean) set.sendUpload(Reflection.getOrCreateKotlinClass(Boolean.class), "isChecked");
                        int setExerciseType = (int) ((Number) set.sendUpload(Reflection.getOrCreateKotlinClass(Long.class), "exerciseTypeValue")).longValue();
                        String personalRecords = (String) set.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "personalRecords");
                        Double rpe = (Double) set.awaitUpload(Reflection.getOrCreateKotlinClass(Double.class), "rpe");
                        Double expectedRpe = (Double) set.awaitUpload(Reflection.getOrCreateKotlinClass(Double.class), "expectedRpe");
                        sets.add(new SetRecord(setId, setNumber, reps, expectedReps, kilograms, expectedKilograms, meters,
                              expectedMeters, seconds, expectedSeconds, tags, isChecked, setExerciseType, personalRecords, rpe,
                              expectedRpe));
                     }
                     Long superSetOrderValue = (Long) setGroup.awaitUpload(Reflection.getOrCreateKotlinClass(Long.class), "superSetOrder");
                     Integer superSetOrder = superSetOrderValue != null ? Integer.valueOf((int) superSetOrderValue.longValue()) : null;
                     int groupType = (int) ((Number) setGroup.sendUpload(Reflection.getOrCreateKotlinClass(Long.class), "type")).longValue();
                     DateHolder groupCompletion = (DateHolder) setGroup.awaitUpload(Reflection.getOrCreateKotlinClass(DateHolder.class), "completionDate");
                     Long groupCompletionTime = groupCompletion != null ? Long.valueOf(RealmInstantConverter.toDate(groupCompletion).getTime()) : null;
                     DateHolder groupStart = (DateHolder) setGroup.awaitUpload(Reflection.getOrCreateKotlinClass(DateHolder.class), "startDate");
                     Long groupStartTime = groupStart != null ? Long.valueOf(RealmInstantConverter.toDate(groupStart).getTime()) : null;
                     boolean groupHidden = (Boolean) setGroup.sendUpload(Reflection.getOrCreateKotlinClass(Boolean.class), "isHidden");
                     setGroups.add(new OldSetGroup(groupId, groupObjectId, groupNotes, exercise, sets, superSetOrder, groupType,
                           groupCompletionTime, groupStartTime, groupHidden));
                  }
                  String imageUrl = (String) workout.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "imageURL");
                  // Body weight is read through sendUpload and unboxed, so a workout must have
                  // this value set.
                  double bodyWeight = ((Number) workout.sendUpload(Reflection.getOrCreateKotlinClass(Double.class), "bodyWeightKilograms")).doubleValue();
                  DynamicObject routineObject = workout.withTag("routine");
                  // Linked routines are converted by MigrationUtils.mapRoutine; a missing link
                  // stays null.
                  RoutineSnapshot routine = routineObject != null ? MigrationUtils.mapRoutine(routineObject) : null;
                  DynamicObject originRoutineObject = workout.withTag("originRoutine");
                  RoutineSnapshot originRoutine = originRoutineObject != null ? MigrationUtils.mapRoutine(originRoutineObject) : null;
                  boolean isGlobal = (Boolean) workout.sendUpload(Reflection.getOrCreateKotlinClass(Boolean.class), "isGlobal");
                  DateHolder startDate = (DateHolder) workout.awaitUpload(Reflection.getOrCreateKotlinClass(DateHolder.class), "startDate");
                  Long startTime = startDate != null ? Long.valueOf(RealmInstantConverter.toDate(startDate).getTime()) : null;
                  DateHolder completionDate = (DateHolder) workout.awaitUpload(Reflection.getOrCreateKotlinClass(DateHolder.class), "completionDate");
                  Long completionTime = completionDate != null ? Long.valueOf(RealmInstantConverter.toDate(completionDate).getTime()) : null;
                  String timezoneId = (String) workout.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "timezoneId");
                  boolean isHidden = (Boolean) workout.sendUpload(Reflection.getOrCreateKotlinClass(Boolean.class), "isHidden");
                  boolean inProgress = (Boolean) workout.sendUpload(Reflection.getOrCreateKotlinClass(Boolean.class), "inProgress");
                  boolean hasLocalChanges = (Boolean) workout.sendUpload(Reflection.getOrCreateKotlinClass(Boolean.class), "hasLocalChanges");
                  OldWorkout oldWorkout = new OldWorkout(uniqueId, objectId, googleFitUuid, scheduledDate, name, notes, setGroups,
                        imageUrl, bodyWeight, routine, originRoutine, isGlobal, startTime, completionTime, timezoneId, isHidden,
                        inProgress, hasLocalChanges);
                  workouts.add(oldWorkout);
               }
               targetRealm = newRealm;
               backupPath = realmPath;
               fromVersion = oldVersion;
               // Only the first User object is read. With no User, or one without uniqueId, no
               // user is imported.
               DynamicObject userObject = (DynamicObject) oldRealm.query("User").first().find();
               OldUser user;
               if (userObject != null) {
                  String userId = (String) userObject.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "uniqueId");
                  if (userId != null) {
                     String userName = (String) userObject.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "name");
                     String username = (String) userObject.awaitUpload(Reflection.getOrCreateKotlinClass(String.class), "username");
                     user = new OldUser(userId, userName, username);
                  } else {
                     user = null;
                  }
               } else {
                  user = null;
               }
               Timber.Tree readLog = Timber.Forest;
               readLog.i("Read %d workouts and user=%s from old Realm (v%d)", workouts.size(), user != null ? user.uniqueId : null,
                     fromVersion);
               legacyWorkouts = workouts;
               log = readLog;
               legacyUser = user;
            }
            // The backup is attempted for every version below 62, whether or not any data was
            // read.
            String sourcePath = backupPath;
            try {
               File realmFile = new File(sourcePath);
               if (realmFile.exists()) {
                  String parent = realmFile.getParent();
                  // The backup sits next to the Realm file with ".bck" appended, e.g.
                  // "default.realm" becomes "default.realm.bck" in the same folder. An existing
                  // backup of that name is passed to copyTo as the target.
                  String backupName = realmFile.getName() + ".bck";
                  File backupFile = new File(parent, backupName);
                  // With overwrite set to false, copyTo throws when the backup file already
                  // exists. That failure lands in the catch below, is logged, and the migration
                  // goes on to delete data.
                  kotlin.io.FilesKt.copyTo(realmFile, backupFile, false, 8192);
                  log.i("Backed up old Realm (v%d) to %s", fromVersion, backupFile.getAbsolutePath());
               }
            } catch (Exception e) {
               // A failed backup is only logged and does not stop the deletion that follows.
               Timber.e(e, "Failed to backup old Realm before deleteAll");
            }
            // Each class whose snapshot entry is not asymmetric is checked again against the live
            // schema of the Realm's owner. If that entry is not asymmetric either, all its objects
            // are deleted; if only the live entry is asymmetric, Errors.illegalArgument is called
            // with the message and the method returns. Classes marked asymmetric in the snapshot
            // are left as they are.
            SchemaSnapshot schema = targetRealm.schema();
            for (ClassSpec schemaClass : (ArrayList<ClassSpec>) schema.classes) {
               ClassSpec found = schema.get(schemaClass.name);
               boolean classKind = found != null && found.asymmetric;
               boolean asymmetric = true;
               if (classKind != asymmetric) {
                  String className = schemaClass.name;
                  String message = "Asymmetric Realm objects cannot be deleted manually: ".concat(className);
                  ClassSpec liveClass = ((NewRealmReference) targetRealm.realm).owner.schema().get(className);
                  if ((liveClass != null && liveClass.asymmetric) != asymmetric) {
                     RealmObjects.asDeletable(targetRealm.query(className).find()).delete();
                     continue;
                  }
                  Errors.illegalArgument(message);
                  return;
               }
            }
            // Nothing is written unless a workout or a user was read, which happens only for
            // versions 43 and 44.
            if (!legacyWorkouts.isEmpty() || legacyUser != null) {
               Exception failure;
               // Every failure path breaks out of this labelled block to the single error log
               // below. The success path returns from migrate directly, so that log is skipped.
               saveAttempt: {
                  UserImport pendingImport;
                  File importFile;
                  FileOutputStream stream;
                  try {
                     ArrayList importedWorkouts = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(legacyWorkouts, 10));
                     Iterator iterator = legacyWorkouts.iterator();
                     while (iterator.hasNext()) {
                        importedWorkouts.add(RoutineMapper.fromLegacy((OldWorkout) iterator.next()));
                     }
                     String userId;
                     if (legacyUser != null) {
                        // Locale.ROOT keeps the lowercasing the same on every device; for example
                        // "ABC-1" becomes "abc-1".
                        userId = legacyUser.uniqueId.toLowerCase(Locale.ROOT);
                     } else {
                        userId = null;
                     }
                     String userName = legacyUser != null ? legacyUser.name : null;
                     String username = legacyUser != null ? legacyUser.username : null;
                     pendingImport = new UserImport(importedWorkouts, userId, userName, username);
                     String parent = new File(sourcePath).getParent();
                     // The import file is written in the same folder as the Realm file, under a
                     // fixed name.
                     importFile = new File(parent, "pending_legacy_import.json");
                     stream = new FileOutputStream(importFile);
                  } catch (Exception e) {
                     failure = e;
                     break saveAttempt;
                  }
                  try {
                     kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
                     kotlinx.serialization.KSerializer serializer = UserImport.Companion.serializer();
                     kotlinx.serialization.json.JvmStreamsKt.encodeToStream(json, serializer, pendingImport, stream);
                  } catch (Throwable writeError) {
                     try {
                        // closeFinally closes the stream while keeping the write error as the main
                        // one, which is then rethrown. If it is an Exception it becomes the logged
                        // failure; an Error leaves through the outer Throwable handler.
                        kotlin.io.CloseableKt.closeFinally(stream, writeError);
                        throw writeError;
                     } catch (Exception closeError) {
                        failure = closeError;
                        break saveAttempt;
                     }
                  }
                  try {
                     stream.close();
                     Timber.i("Saved pending import to %s", importFile);
                     // A successful save returns here, so the error log after the block runs only
                     // on failure.
                     return;
                  } catch (Exception e) {
                     failure = e;
                  }
               }
               Timber.e(failure, "Failed to save pending import data");
            }
         } else {
            long fromVersion = oldVersion;
            MigrationRealm targetRealm = newRealm;
            // Stepwise upgrades: a version below 67 also gets the 67 step before the 68 step. For
            // example, version 65 runs both steps and version 67 runs only the second.
            if (fromVersion < 67L) {
               migrator.migrateClass("CellSet", new MigrationStep((byte) 10));
            }
            if (fromVersion < 68L) {
               // Insertion-ordered maps, keyed by CellSet id, are filled by the collector with the
               // note texts and timer values found during the CellSet pass.
               LinkedHashMap notesById = new LinkedHashMap<>();
               LinkedHashMap timersById = new LinkedHashMap<>();
               long flattenStart = System.currentTimeMillis();
               // This pass only collects values into the two maps. Every change to set groups is
               // made in the loop below.
               migrator.migrateClass("CellSet", new CellSetCollector(notesById, timersById, (byte) 5));
               log.v("Flattened CellSet values via enumerate. Time taken: %d ms", System.currentTimeMillis() - flattenStart);
               long mergeStart = System.currentTimeMillis();
               Iterator setGroupIterator = targetRealm.query("SetGroup").find().iterator();
               while (setGroupIterator.hasNext()) {
                  DynamicObject setGroup = (DynamicMutableRealmObject) setGroupIterator.next();
                  ObjectList cellSets = setGroup.prepareUpload("cellSets");
                  List notes = setGroup.startUpload(Reflection.getOrCreateKotlinClass(String.class), "notes");
                  // Walk backwards so removals keep the remaining indices valid.
                  for (int i = cellSets.size() - 1; i >= 0; i--) {
                     DynamicObject cellSet = (DynamicMutableRealmObject) cellSets.get(i);
                     String cellSetId = (String) cellSet.sendUpload(Reflection.getOrCreateKotlinClass(String.class), "id");
                     String note = (String) notesById.get(cellSetId);
                     // A note CellSet is folded into its set group: the text is appended to the
                     // group's notes and the CellSet is unlinked and then deleted.
                     if (note != null) {
                        notes.add(note);
                        cellSets.remove(i);
                        RealmObjects.asDeletable(cellSet).delete();
                     } else {
                        TimerInfo timer = (TimerInfo) timersById.get(cellSetId);
                        if (timer != null) {
                           // A timer CellSet passes its value and any non-null start, end and
                           // pause dates to J0 on the entry just before it, under restTimer,
                           // startDate, endDate and pauseDate. A timer at index 0 has no entry
                           // before it and is deleted without being copied. For example, in [A, T]
                           // the timer T goes onto A.
                           if (i > 0) {
                              DynamicMutableRealmObject previous = (DynamicMutableRealmObject) cellSets.get(i - 1);
                              previous.J0("restTimer", timer.value);
                              RealmInstant startDate = timer.startDate;
                              if (startDate != null) {
                                 previous.J0("startDate", startDate);
                              }
                              RealmInstant endDate = timer.endDate;
                              if (endDate != null) {
                                 previous.J0("endDate", endDate);
                              }
                              RealmInstant pauseDate = timer.pauseDate;
                              if (pauseDate != null) {
                                 previous.J0("pauseDate", pauseDate);
                              }
                           }
                           // The timer CellSet is removed and deleted in both cases, after its
                           // values have been passed on.
                           cellSets.remove(i);
                           RealmObjects.asDeletable(cellSet).delete();
                        }
                     }
                  }
               }
               Timber.Tree mergeLog = Timber.Forest;
               mergeLog.v("Merged NOTE and REST_TIMER CellSets into parents and removed them. Time taken: %d ms",
                     System.currentTimeMillis() - mergeStart);
               long extractStart = System.currentTimeMillis();
               Iterator workoutIterator = targetRealm.query("Workout").find().iterator();
               while (workoutIterator.hasNext()) {
                  DynamicObject workout = (DynamicMutableRealmObject) workoutIterator.next();
                  ObjectList setGroups = workout.prepareUpload("setGroups");
                  List notes = workout.startUpload(Reflection.getOrCreateKotlinClass(String.class), "notes");
                  // The set groups are copied with toList, so the loop walks a fixed snapshot
                  // while workout notes are being appended.
                  for (DynamicMutableRealmObject setGroup : (List<DynamicMutableRealmObject>) kotlin.collections.CollectionsKt.toList(setGroups)) {
                     // For each set group where c("exercise") returns null, every string from
                     // Q(String, "notes") is appended to the workout's notes. The group itself is
                     // left in place.
                     if (setGroup != null && setGroup.c("exercise") == null) {
                        Iterator noteIterator = setGroup.Q(Reflection.getOrCreateKotlinClass(String.class), "notes").iterator();
                        while (noteIterator.hasNext()) {
                           notes.add((String) noteIterator.next());
                        }
                     }
                  }
               }
               Timber.Tree extractLog = Timber.Forest;
               extractLog.v("Extracted note-only SetGroup notes to Workout.notes. Time taken: %d ms",
                     System.currentTimeMillis() - extractStart);
               extractLog.i("Migration to schema 68 complete: flattened Cell values into CellSet");
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow rethrows checked exceptions unchanged, although the callback method does
         // not declare them.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Kinds 0, 10, 13 and 14 act on the clicked id and report the click as handled even when the id
    * matches none of their items. Any other kind passes the click to the template actions listener
    * and returns that listener's answer, or false when the workout cannot be found.
    */
   @Override
   public boolean onMenuItemClick(MenuItem item) {
      byte tag = this.kind;
      // result stays false and also serves as the false literal in the ternaries below.
      boolean result = false;
      Object second = this.argument;
      Object first = this.target;
      switch (tag) {
         case 0: {
            WorkoutRowMenu menu = (WorkoutRowMenu) first;
            Workout workout = (Workout) second;
            int itemId = item.getItemId();
            // Only the archive and share ids do anything. Any other id is still reported as
            // handled.
            if (itemId == R.id.menu_action_archive) {
               menu.onArchive.invoke(workout);
            } else if (itemId == R.id.menu_action_share) {
               menu.onShare.invoke(workout);
            }
            return true;
         }
         case 10: {
            MenuViewHolder handler = (MenuViewHolder) first;
            MenuItemModel record = (MenuItemModel) second;
            if (item.getItemId() == R.id.actionEnable) {
               ((Function1) handler.onSelected).invoke(record);
            }
            return true;
         }
         case 13: {
            WorkoutRepository host = ((ItemListAdapter) first).getCallbacks();
            SetRow row = (SetRow) second;
            String templateId = row.templateId;
            int itemId = item.getItemId();
            if (itemId == R.id.menu_action_edit) {
               kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(((TemplateListFragment) host.primary).getViewModel().getEventChannel(), new OpenRoutineEvent(templateId));
            } else if (itemId == R.id.menu_action_rename) {
               String templateName = row.templateName;
               TemplateListFragment fragment = (TemplateListFragment) host.primary;
               // Renaming opens the name dialog with the current name; the callback is built with
               // the fragment and the template id.
               fragment.showNameDialog(templateName, new RoutineActionCallback(fragment, templateId, (byte) 2));
            } else if (itemId == R.id.menu_action_archive) {
               TemplatesViewModel viewModel = ((TemplateListFragment) host.primary).getViewModel();
               WorkoutRepository repository = (WorkoutRepository) viewModel.getDatabase();
               ((LocalStore) repository.primary).write(new WorkDatabaseTask(templateId, (byte) 17));
               viewModel.loadTemplates();
            } else if (itemId == R.id.menu_action_duplicate) {
               TemplatesViewModel viewModel = ((TemplateListFragment) host.primary).getViewModel();
               // When the settings disallow adding a workout, an error event is posted instead of
               // duplicating, and the list is not reloaded.
               if (!viewModel.getSettings().canAddWorkout()) {
                  kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(viewModel.getEventChannel(), new ShowErrorEvent(new DefaultErrorWrapper(ErrorCode.SAAS_CREATE_ROUTINE)));
               } else {
                  ((WorkoutRepository) viewModel.getDatabase()).duplicateTemplate(templateId);
                  viewModel.loadTemplates();
               }
            } else if (itemId == R.id.menu_action_schedule) {
               WorkoutScheduleDialogFragment dialog = new WorkoutScheduleDialogFragment();
               Bundle arguments = new Bundle();
               // The template id travels in the dialog's arguments Bundle under KEY_TEMPLATE_ID.
               arguments.putString("KEY_TEMPLATE_ID", templateId);
               dialog.setArguments(arguments);
               dialog.show(((TemplateListFragment) host.primary).getParentFragmentManager(), "ScheduleWorkoutsDialog");
            } else if (itemId == R.id.menu_action_show) {
               kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(((TemplateListFragment) host.primary).getViewModel().getEventChannel(), new ShowTemplateAction(templateId));
            } else if (itemId == R.id.menu_action_share) {
               TemplatesViewModel viewModel = ((TemplateListFragment) host.primary).getViewModel();
               Workout workout = RealmLookup.findWorkout(viewModel.getDatabase(), templateId);
               if (workout != null) {
                  // isPublic is true only for PUBLIC visibility and false for every other value.
                  boolean isPublic = workout.access == Visibility.PUBLIC ? true : result;
                  kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(viewModel.getEventChannel(), new ToggleAction(templateId, isPublic, new WorkDatabaseTask((byte) 16, viewModel, templateId)));
               }
            }
            return true;
         }
         case 14: {
            WorkoutRepository host = ((ItemListAdapter) first).getCallbacks();
            PagerToolbarHolder toolbarHolder = (PagerToolbarHolder) second;
            int itemId = item.getItemId();
            if (itemId == R.id.action_add_folder) {
               TemplateListFragment fragment = (TemplateListFragment) host.primary;
               fragment.showNameDialog("", new LambdaDispatcher2(fragment, (byte) 20));
            } else if (itemId == R.id.action_add_template) {
               host.createRoutine(null);
            } else if (itemId == R.id.action_archived_templates) {
               Context context = ((TemplateListFragment) host.primary).requireContext();
               context.startActivity(new Intent(context, ArchivedTemplatesActivity.class));
            } else if (itemId == R.id.action_show_global_folder) {
               TemplatesViewModel viewModel = ((TemplateListFragment) host.primary).getViewModel();
               Context context = viewModel.getContext();
               // Flips the stored flag. With nothing stored the default true is read, so the first
               // click saves false.
               boolean visible = !DefaultPreferences.get(context).getBoolean("globalFolderVisible", true);
               DefaultPreferences.get(context).edit().putBoolean("globalFolderVisible", visible).apply();
               viewModel.loadTemplates();
            } else if (itemId == R.id.action_toggle_layout) {
               TemplateListFragment fragment = (TemplateListFragment) host.primary;
               RecyclerView.LayoutManager layoutManager = ((RecyclerView) host.secondary).getLayoutManager();
               GridLayoutManager gridManager;
               if (layoutManager instanceof GridLayoutManager) {
                  gridManager = (GridLayoutManager) layoutManager;
               } else {
                  gridManager = null;
               }
               if (gridManager != null) {
                  // Toggles between one and two columns. Any span other than 1, such as 3, becomes
                  // 1.
                  if (gridManager.getSpanCount() == 1) {
                     gridManager.setSpanCount(2);
                  } else {
                     gridManager.setSpanCount(1);
                  }
                  ItemListAdapter adapter = fragment.adapter;
                  if (adapter == null) {
                     // throwUninitialized reports the missing adapter; the throw null that follows
                     // guarantees the method cannot carry on with a null adapter.
                     Objects2.throwUninitialized("adapter");
                     throw null;
                  }
                  // The adapter is interactive only in the multi-column layout.
                  adapter.setInteractive(gridManager.getSpanCount() != 1 ? true : result);
                  adapter.notifyDataSetChanged();
                  Context context = fragment.K();
                  int spanCount = gridManager.getSpanCount();
                  // The new span count is saved so the chosen layout can be restored later.
                  DefaultPreferences.get(context).edit().putInt("templateGridSpan", spanCount).apply();
               }
            }
            // Menu titles are refreshed after every click on this toolbar, including clicks on ids
            // not handled above.
            Menu menu = ((ActionMenuView) toolbarHolder.binding.secondary).getMenu();
            host.updateMenuTitles(menu);
            return true;
         }
         default: {
            WorkoutItemAdapter adapter = (WorkoutItemAdapter) first;
            WorkoutSummary summary = (WorkoutSummary) second;
            ItemFormatter formatter = (ItemFormatter) adapter.source;
            String workoutId = summary.id;
            TemplateListFragment fragment = (TemplateListFragment) ((ItemListAdapter) formatter.adapter).getCallbacks().primary;
            // The workout is looked up by the summary's id; when none is found, result stays false
            // and the click is not reported as handled.
            Workout workout = RealmLookup.findWorkout(fragment.getViewModel().getDatabase(), workoutId);
            if (workout != null) {
               WorkoutMenuHandler listener = fragment.getTemplateActions();
               if (listener == null) {
                  // A null menu listener is reported as uninitialised and throw null ends the
                  // call.
                  Objects2.throwUninitialized("workoutsMenuListener");
                  throw null;
               }
               result = listener.onMenuItemClick(item, workout);
            }
            return result;
         }
      }
   }

   /**
    * Renders the captured request with the worker's settings and a starting value of 0, then
    * stores the output in the worker's result holder.
    */
   @Override
   public void run() {
      RenderWorker worker = (RenderWorker) this.target;
      RenderRequest request = (RenderRequest) this.argument;
      worker.result.set(worker.render(request, worker.settings, 0));
   }

   /**
    * The general constructor: kind must be one of the values the called method expects, with
    * target and argument of the matching types.
    */
   public TaggedDispatcher(Object target, Object argument, byte kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable propagates unchanged.
      // Because T is inferred as RuntimeException at the call site, callers need no throws clause,
      // and their throw statement is never reached.
      throw (T) thrown;
   }
}

/*
 * Routes many unrelated callbacks through one invoke method. The constructor fixes kind and
 * target, and invoke casts target and its argument to the types that kind expects. The branch then
 * formats a value, updates a view or adapter, forwards an error or walks nodes. Kinds 0 to 28 each
 * have a branch, and any other kind reads an avatar file. Kind 26 also needs startEvent, which the
 * three-argument constructor sets. A throwable raised in a branch leaves invoke unchecked through
 * rethrowUnchecked.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.CancellationSignal;
import android.widget.TextView;
import androidx.activity.OnBackPressedCallback;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import io.sydarix.strong.ui.main.exercises.archived_measurements.ArchivedMeasurementsActivity;
import io.sydarix.strong.ui.settings.BarsActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// One Function1 for many callbacks: kind selects the behaviour, target holds the captured receiver.
public final class CallbackDispatcher implements Function1 {
  /**
   * Fixed at construction; a value outside 0..28 selects the file-reading default branch.
   */
  public final byte kind;
  /**
   * Receiver for the chosen branch; a wrong type for the kind fails with ClassCastException inside
   * invoke. For the default branch it is a File that may be null.
   */
  public final Object target;
  // The drag and drop session's start event, handed to each node's start handler (kind 26 only).
  public Object startEvent;

  /**
   * Leaves startEvent null; the three-argument constructor is the one that fills it for kind 26.
   */
  public CallbackDispatcher(Object obj, byte b) {
    this.kind = b;
    this.target = obj;
  }

  /**
   * Kinds 0 and 1 return a String, 7 and 28 a Boolean, and 25 and 26 a traversal action. Kind 15
   * returns the cached handle, 5 and 8 whatever their delegate returns, and 17, 18, 20 and 21
   * throw. The rest return Unit.
   */
  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    try {
      byte currentPhase = this.kind;

      switch (currentPhase) {
        case 0:
          // Renders one collection element; the collection itself prints as a placeholder, so
          // rendering does not call the collection's own string form again.
          return obj == (Object) ((kotlin.collections.AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(obj);

        case 1:
          kotlin.collections.AbstractMap baseMap = (kotlin.collections.AbstractMap) this.target;
          Map.Entry entry = (Map.Entry) obj;
          // A bare getClass() only throws NullPointerException on null; the other bare getClass()
          // calls in invoke check their values the same way.
          entry.getClass();
          Object entryKey = entry.getKey();
          // Key and value are checked separately, e.g. an entry from "a" to the map itself renders
          // a=(this Map).
          return (entryKey == baseMap ? "(this Map)" : String.valueOf(entryKey)) + '=' + (entry.getValue() == baseMap ? "(this Map)" : String.valueOf(entry.getValue()));

        case 2:
          OnBackPressedCallback confirmResult = (BackCallback) this.target;
          Boolean bool = (Boolean) obj;
          // Only Boolean.TRUE enables the callback; false or null disables it.
          confirmResult.setEnabled(Objects2.areEqual(bool, Boolean.TRUE));
          return Unit.INSTANCE;

        case 3:
          androidx.fragment.app.Fragment baseFragment2 = (AddWidgetBottomSheetFragment) this.target;
          String name = (String) obj;
          name.getClass();
          androidx.fragment.app.FragmentManager fragmentStack = baseFragment2.getChildFragmentManager();
          fragmentStack.getClass();
          // Flags 0 pops the entries above the named one and keeps the named entry on the stack.
          fragmentStack.popBackStack(name, 0);
          return Unit.INSTANCE;

        case 4:
          LineCalculator lineCalculator = (LineCalculator) this.target;
          LineOwner lineOwner = (LineOwner) obj;
          // Owners with order Integer.MAX_VALUE add no lines.
          if (lineOwner.getOrder() == Integer.MAX_VALUE) {
            return Unit.INSTANCE;
          }
          // Refreshing first makes the values read below current.
          if (lineOwner.getLines().dirty) {
            lineOwner.refresh();
          }
          for (Map.Entry lineEntry : (Set<Map.Entry>) lineOwner.getLines().values.entrySet()) {
            lineCalculator.addLine((LineKey) lineEntry.getKey(), ((Number) lineEntry.getValue()).intValue(), lineOwner.getHolder());
          }
          // Then walks outward through outer holders, re-adding each holder's lines at that
          // holder, until it reaches the holder of the calculator's own owner. A chain that runs
          // out before then throws NullPointerException.
          NodeCallbackHolder holder = lineOwner.getHolder().outer;
          holder.getClass();
          while (!holder.equals(lineCalculator.owner.getHolder())) {
            for (LineKey lineKey : lineCalculator.linesOf(holder).keySet()) {
              lineCalculator.addLine(lineKey, lineCalculator.lineValue(holder, lineKey), holder);
            }
            holder = holder.outer;
            holder.getClass();
          }
          return Unit.INSTANCE;

        case 5:
          FilterSpec filterSpec = (FilterSpec) this.target;
          // Passes the spec's value to the argument's applyFilter and returns that result.
          return ((FilterTarget) obj).applyFilter(filterSpec.value);

        case 6:
          RulerHost rulerHost = (RulerHost) this.target;
          RulerScope rulerScope = (RulerScope) obj;
          InsetsRulerView view = rulerHost.view;
          // Nothing is provided and active is left unchanged unless y holds a positive value.
          if (view.getInsetsListener().y.getIntValue() > 0) {
            rulerScope.active = true;
            RulerNode rulerNode = rulerScope.node;
            NodeCoordinates coordinates = rulerNode.getCoordinates();
            // The root position and size are recorded only while the offset still holds this
            // packed value.
            if (PackedValues.areEqual(rulerScope.offset, 9223372034707292159L)) {
              rulerScope.offset = AppUtils3.roundPackedFloats(coordinates.positionInRoot(0L));
              rulerScope.size = coordinates.getSize();
            }
            // The owner's tracker is reset before new ruler values are provided.
            rulerNode.requireOwner().getTracker().reset();
            long nodeSize = coordinates.getSize();
            java.util.Map insetsMap = view.getInsetsListener().x;
            // Width is the high 32 bits and height the low 32, e.g. (1080L << 32) | 2400 gives
            // 1080 by 2400.
            int width = (int) (nodeSize >> 32);
            int height = (int) (nodeSize & 4294967295L);
            for (RulerKey rulerKey : WindowRulers.RULER_KEYS) {
              Object current = insetsMap.get(rulerKey);
              // Every key in RULER_KEYS needs an entry in the map, or this getClass() check
              // throws.
              current.getClass();
              InsetsState insetsState = (InsetsState) current;
              WindowRulers.applyRuler(rulerScope, ((SideRulers) rulerKey).currentRuler, insetsState.currentInsets, width, height);
              // Source and target rulers are applied only while animating; current and maximum
              // rulers are applied on each call.
              if (((Boolean) insetsState.animating.getValue()).booleanValue()) {
                WindowRulers.applyRuler(rulerScope, insetsState.sourceRuler, insetsState.sourceInsets, width, height);
                WindowRulers.applyRuler(rulerScope, insetsState.targetRuler, insetsState.targetInsets, width, height);
              }
              WindowRulers.applyRuler(rulerScope, ((SideRulers) rulerKey).maximumRuler, insetsState.maximumInsets, width, height);
            }
            ItemVector itemVector = view.getInsetsListener().z;
            if (itemVector.isNotEmpty()) {
              List rulerList = view.getInsetsListener().A;
              Object[] items = itemVector.items;
              int count = itemVector.count;
              // Items and the ruler list are read at the same index, so the list must hold at
              // least count entries.
              for (int index = 0; index < count; index++) {
                androidx.compose.runtime.State valueHolder = (androidx.compose.runtime.State) items[index];
                InsetsRulers rulers = (InsetsRulers) rulerList.get(index);
                Rect rect = (Rect) valueHolder.getValue();
                // Each rect's four edges go to the matching rulers at the same index.
                rulerScope.provide(rulers.getLeft(), rect.left);
                rulerScope.provide(rulers.getTop(), rect.top);
                rulerScope.provide(rulers.getRight(), rect.right);
                rulerScope.provide(rulers.getBottom(), rect.bottom);
              }
            }
          }
          return Unit.INSTANCE;

        case 7:
          // True when the map holds the item's id; the boolean is boxed on return.
          return ((IntKeyHashMap) this.target).containsKey(((TranslationInfo) obj).id);

        case 8:
          Resources resources = (Resources) this.target;
          return AppHelpers.isEmptyTextNode((androidx.compose.ui.semantics.SemanticsNode) obj, resources);

        case 9:
          ((LayoutNode) this.target).setDensity((androidx.compose.ui.unit.Density) obj);
          return Unit.INSTANCE;

        case 10:
          ArchivedMeasurementsActivity archivedMeasurementsActivity = (ArchivedMeasurementsActivity) this.target;
          List list = (List) obj;
          list.getClass();
          ExerciseListAdapter exerciseListAdapter = archivedMeasurementsActivity.adapter;
          // Each exercise is wrapped with 0, and the wrappers are sorted by name before they
          // replace the adapter's items.
          ArrayList sortItems = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
          for (Exercise exercise : (Iterable<Exercise>) list) {
            sortItems.add(new ExerciseSortItem(exercise, 0));
          }
          ExerciseSortItem.sort(archivedMeasurementsActivity, sortItems, SortKey.NAME);
          ArrayList adapterItems = exerciseListAdapter.items;
          // Clearing and refilling keeps the adapter's own list object, and notifyDataSetChanged
          // redraws every row.
          adapterItems.clear();
          adapterItems.addAll(sortItems);
          exerciseListAdapter.notifyDataSetChanged();
          return Unit.INSTANCE;

        case 11:
          BarsActivity barsActivity = (BarsActivity) this.target;
          BarTypesState barsState = (BarTypesState) obj;
          WorkoutItemAdapter workoutItemAdapter = barsActivity.getAdapter();
          List bars = barsState.bars;
          // Adapter and list are null-checked before the adapter's items are replaced with the
          // bars.
          workoutItemAdapter.getClass();
          bars.getClass();
          ArrayList currentItems = workoutItemAdapter.items;
          currentItems.clear();
          currentItems.addAll(bars);
          workoutItemAdapter.notifyDataSetChanged();
          return Unit.INSTANCE;

        case 12:
          AttachableNode attachableNode = (InvokeNode) this.target;
          RectFloat rectFloat = (RectFloat) obj;
          // A detached node ignores the rect; otherwise the work runs in a coroutine on the node's
          // scope.
          if (attachableNode.attached) {
            CoroutineLauncher.launch(attachableNode.getScope(), null, null, new SuspendTaskLambda(attachableNode, rectFloat, null, (byte) 4), 3);
          }
          return Unit.INSTANCE;

        case 13:
          CalendarFragment calendarFragment = (CalendarFragment) this.target;
          CalendarData calendarData = (CalendarData) obj;
          CalendarAdapter calendarAdapter = calendarFragment.calendarAdapter;
          // Every read of calendarAdapter checks that it was set; an unset one goes to
          // throwUninitialized.
          if (calendarAdapter == null) {
            Objects2.throwUninitialized("calendarAdapter");
            throw null;
          }
          int firstDayOfWeek = calendarData.firstDayOfWeek;
          // Calendar field 7 is DAY_OF_WEEK and field 5 is DATE. Start moves to the first weekday,
          // and end moves to the same weekday and then back a day, e.g. a Monday start gives a
          // Sunday end.
          calendarAdapter.startDate.set(7, firstDayOfWeek);
          Calendar endDate = calendarAdapter.endDate;
          endDate.set(7, firstDayOfWeek);
          endDate.add(5, -1);
          CalendarAdapter calendarAdapter2 = calendarFragment.calendarAdapter;
          if (calendarAdapter2 == null) {
            Objects2.throwUninitialized("calendarAdapter");
            throw null;
          }
          List days = calendarData.days;
          DayIndex dayIndex = calendarAdapter2.dayMap;
          ((HashMap) dayIndex.entries).clear();
          // The day index is rebuilt from scratch on each update.
          int size = days.size();
          for (int dayPosition = 0; dayPosition < size; dayPosition++) {
            DayStatus dayStatus = (DayStatus) days.get(dayPosition);
            // The index's shared calendar is reused for each status and truncated to the day, so
            // statuses on one date share a key.
            Calendar dayCalendar = (Calendar) dayIndex.calendar;
            dayCalendar.setTimeInMillis(dayStatus.time);
            DateHelper.truncateToDay(dayCalendar);
            String dayKey = DayIndex.keyFor(dayCalendar);
            HashMap map = (HashMap) dayIndex.entries;
            List existing = (List) map.get(dayKey);
            // The stored list is copied before adding, so an earlier list is not changed in place;
            // two statuses on one day leave a two-item list.
            ArrayList updated = existing != null ? new ArrayList(existing) : new ArrayList();
            updated.add(dayStatus);
            map.put(dayKey, updated);
          }
          CalendarAdapter observableRecyclerAdapter = calendarFragment.calendarAdapter;
          if (observableRecyclerAdapter == null) {
            Objects2.throwUninitialized("calendarAdapter");
            throw null;
          }
          observableRecyclerAdapter.notifyDataSetChanged();
          CalendarAdapter calendarAdapter3 = calendarFragment.calendarAdapter;
          if (calendarAdapter3 == null) {
            Objects2.throwUninitialized("calendarAdapter");
            throw null;
          }
          // A clone, so stepping through the week does not move the adapter's startDate.
          Object startCopy = calendarAdapter3.startDate.clone();
          startCopy.getClass();
          Calendar weekCalendar = (Calendar) startCopy;
          SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE", Locale.getDefault());
          CalendarHeaderBinding binding = calendarFragment.headerBinding;
          if (binding == null) {
            Objects2.throwUninitialized("binding");
            throw null;
          }
          TextView[] textViewArr = {(TextView) binding.firstDayLabel, (TextView) binding.secondDayLabel, (TextView) binding.thirdDayLabel, (TextView) binding.fourthDayLabel, (TextView) binding.fifthDayLabel, (TextView) binding.sixthDayLabel, (TextView) binding.seventhDayLabel};
          for (int dayOffset = 0; dayOffset < 7; dayOffset++) {
            // Adding and then subtracting dayOffset returns the calendar to the start on each
            // pass, so label i shows the start plus i days, e.g. MON to SUN for a Monday start in
            // English.
            weekCalendar.add(5, dayOffset);
            TextView textView = textViewArr[dayOffset];
            String strFormat = simpleDateFormat.format(weekCalendar.getTime());
            strFormat.getClass();
            Locale localeDefault = Locale.getDefault();
            localeDefault.getClass();
            String upperCase = strFormat.toUpperCase(localeDefault);
            upperCase.getClass();
            textView.setText(upperCase);
            weekCalendar.add(5, -dayOffset);
          }
          return Unit.INSTANCE;

        case 14:
          CancellationSignal cancellationSignal = (CancellationSignal) this.target;
          // Only a non-null throwable cancels the signal; a null completion leaves it as is.
          if (((Throwable) obj) != null) {
            cancellationSignal.cancel();
          }
          return Unit.INSTANCE;

        case 15:
          HandleProvider handleProvider = (HandleProvider) this.target;
          SourceHandle handle = handleProvider.handle;
          // Created once and cached on the provider; later calls return the same handle.
          if (handle != null) {
            return handle;
          }
          SourceHandle created = new SourceHandle(handleProvider.source);
          handleProvider.handle = created;
          return created;

        case 16:
          {
            // The controller's own lambda: hands the error to its callback on its executor.
            CreateDigitalCredentialController ctl = (CreateDigitalCredentialController) this.target;
            ctl.getExecutor().execute(() -> ctl.getCallback().onError((CreateCredentialException) obj));
            return Unit.INSTANCE;
          }

        case 17:
          // The controller's own lambda hands the error to its callback, which the served class keeps private.
          throw new UnsupportedOperationException("CreatePasswordCredentialController keeps its callback private");

        case 18:
          // The controller's own lambda hands the error to its callback, which the served class keeps private.
          throw new UnsupportedOperationException("CreatePublicKeyCredentialController keeps its callback private");

        case 19:
          {
            // The controller's own lambda: hands the error to its callback on its executor.
            CredentialProviderBeginSignInController ctl = (CredentialProviderBeginSignInController) this.target;
            ctl.getExecutor().execute(() -> ctl.getCallback().onError((GetCredentialException) obj));
            return Unit.INSTANCE;
          }

        case 20:
          // The controller's own lambda hands the error to its callback, which the served class keeps private.
          throw new UnsupportedOperationException("CredentialProviderCreatePasswordController keeps its callback private");

        case 21:
          // The controller's own lambda hands the error to its callback, which the served class keeps private.
          throw new UnsupportedOperationException("CredentialProviderCreatePublicKeyCredentialController keeps its callback private");

        case 22:
          {
            // The controller's own lambda: hands the error to its callback on its executor.
            CredentialProviderGetSignInIntentController ctl = (CredentialProviderGetSignInIntentController) this.target;
            ctl.getExecutor().execute(() -> ctl.getCallback().onError((GetCredentialException) obj));
            return Unit.INSTANCE;
          }

        case 23:
          // The IOException is only null-checked; the failed flag is all that records it.
          LockedResource lockedResource = (LockedResource) this.target;
          ((IOException) obj).getClass();
          lockedResource.failed = true;
          return Unit.INSTANCE;

        case 24:
          StreamResource streamResource = (StreamResource) this.target;
          // The argument is ignored; any call marks the resource failed.
          streamResource.failed = true;
          return Unit.INSTANCE;

        case 25:
          MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.target;
          DragDropNode dragNode = (DragDropNode) obj;
          // For attached nodes, repeats this branch on the node's current target and, when that
          // returns ContinueTraversal, on the target's descendants. It then clears both target
          // fields. Detached nodes skip their subtree.
          if (dragNode.node.attached) {
            DragDropNode child = dragNode.targetReference;
            if (child != null) {
              CallbackDispatcher callbackDispatcher = new CallbackDispatcher(multiRoleAdapter, (byte) 25);
              if (callbackDispatcher.invoke(child) == TraverseDescendantsAction.ContinueTraversal) {
                child.traverseDescendants(callbackDispatcher);
              }
            }
            dragNode.targetReference = null;
            dragNode.lastTarget = null;
            return TraverseDescendantsAction.ContinueTraversal;
          }
          return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;

        case 26:
          kotlin.jvm.internal.Ref.BooleanRef initState = (kotlin.jvm.internal.Ref.BooleanRef) this.target;
          DragDropNode dropNode = (DragDropNode) obj;
          // Detached nodes skip their whole subtree; attached ones must start with no target, or
          // throwIllegalState is called.
          if (dropNode.attached) {
            if (dropNode.targetReference != null) {
              MultiTypeDispatcher.throwIllegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session");
            }
            // The node's start handler gives its target for this session, or null when it
            // declines; one accepting node is enough for the session to be handled.
            dropNode.targetReference = dropNode.onDragAndDropStart != null ? (DragDropNode) dropNode.onDragAndDropStart.invoke(this.startEvent) : null;
            initState.element = initState.element || dropNode.targetReference != null;
            return TraverseDescendantsAction.ContinueTraversal;
          }
          return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;

        case 27:
          PageItem pageItem = (PageItem) obj;
          PageCallback pageCallback = (PageCallback) this.target;
          // The callback gets the item and its position change wrapped as Duration2, and the item
          // is consumed only after the callback returns.
          pageCallback.invoke(pageItem, new Duration2(PageItem.positionChange(pageItem, false)));
          pageItem.consume();
          return Unit.INSTANCE;

        case 28:
          NodePredicate predicate = (NodePredicate) this.target;
          NodeElement element = (NodeElement) obj;
          // Only FocusElement instances are tested by the predicate; any other element passes.
          if (element instanceof FocusElement) {
            return ((Boolean) predicate.invoke(element)).booleanValue();
          }
          return Boolean.TRUE;

        default:
          // Any kind not listed above builds the user's avatar from the file. A null file gives a
          // ServerFile with an empty first value and nothing else.
          File file = (File) this.target;
          ServerUser user = (ServerUser) obj;
          if (file == null) {
            user.setAvatar(new ServerFile("", null, null, null, null));
          } else {
            ServerFile.Companion.getClass();
            Base64.Encoder encoder = Base64.getEncoder();
            FileInputStream stream = new FileInputStream(file);
            byte[] fileBytes;
            try {
              long fileLength = file.length();
              // A length above Integer.MAX_VALUE cannot fit in one byte array.
              if (fileLength > 2147483647L) {
                throw new OutOfMemoryError("File " + file + " is too big (" + fileLength + " bytes) to fit in memory.");
              }
              int expected = (int) fileLength;
              fileBytes = new byte[expected];
              int remaining = expected;
              int readOffset = 0;
              // read may return fewer bytes than asked, so this loops until the expected count is
              // filled or the stream ends with -1.
              while (remaining > 0) {
                int read = stream.read(fileBytes, readOffset, remaining);
                if (read < 0) {
                  break;
                }
                remaining -= read;
                readOffset += read;
              }
              // The file shrank, so the array is trimmed to what was read, e.g. 100 expected and
              // 60 read gives 60 bytes.
              if (remaining > 0) {
                fileBytes = Arrays.copyOf(fileBytes, readOffset);
              } else {
                // The file grew after its length was taken; read the rest as well.
                int extra = stream.read();
                // One probe byte plus the copied rest sit in a growable buffer that is appended
                // after the expected bytes, e.g. 100 expected and 20 more give 120. A negative
                // total means int overflow.
                if (extra != -1) {
                  ExposedByteArrayOutputStream overflow = new ExposedByteArrayOutputStream(8193);
                  overflow.write(extra);
                  kotlin.io.ByteStreamsKt.copyTo(stream, overflow, 8192);
                  int total = overflow.size() + expected;
                  if (total < 0) {
                    throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                  }
                  byte[] overflowBuffer = overflow.getBuffer();
                  fileBytes = Arrays.copyOf(fileBytes, total);
                  kotlin.collections.ArraysKt.copyInto(overflowBuffer, fileBytes, expected, 0, overflow.size());
                }
              }
            } catch (Throwable readError) {
              // On failure the stream is closed by closeFinally with the error attached, and the
              // error is rethrown; on success it is closed just below.
              try {
                throw readError;
              } finally {
                kotlin.io.CloseableKt.closeFinally(stream, readError);
              }
            }
            stream.close();
            // java.util.Base64's basic encoder uses the standard alphabet with '=' padding and no
            // line breaks.
            String encoded = encoder.encodeToString(fileBytes);
            MediaKind mediaKind = MediaKind.THUMBNAIL;
            // Sent as a thumbnail with type image/jpeg whatever the file holds.
            user.setAvatar(new ServerFile(null, mediaKind, "image/jpeg", encoded, null));
          }
          return Unit.INSTANCE;
      }
    } catch (Throwable thrown) {
      // Checked exceptions, such as an IOException from the file read, pass out unchanged without
      // being declared.
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Builds the kind 26 dispatcher; initState is kept as target and the session's start event as
   * startEvent.
   */
  public CallbackDispatcher(MultiRoleAdapter multiRoleAdapter, DragDropNode dragDropNode, kotlin.jvm.internal.Ref.BooleanRef initState) {
    this.kind = (byte) 26;
    this.target = initState;
    this.startEvent = multiRoleAdapter;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown as is. It never returns, and
    // the return type lets callers write throw rethrowUnchecked(...).
    throw (T) thrown;
  }
}

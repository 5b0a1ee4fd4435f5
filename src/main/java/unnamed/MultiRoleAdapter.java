/*
 * One callback object serves many interfaces, and the byte kind set at construction, together with
 * the untyped value field, decides what each method does. Most methods cast value to the type
 * their role needs. Calling a method on an adapter built for another role therefore ends in a
 * ClassCastException rather than a no-op. The byte-only constructor builds value itself for some
 * kinds and, by default, builds a composite message-info factory. The other constructors store or
 * wrap the object they are given. getInstance keeps one lazily created kind-18 adapter.
 */
package unnamed;

import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.os.HandlerCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerBackSteps;
import androidx.health.platform.client.proto.CodedOutputStream;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.util.CodecSpecificDataUtil;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.decoder.CryptoConfig;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.extractor.ts.TsPayloadReader;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;
import io.github.xilinjia.krdb.ext.ManagedRealmObject;
import io.github.xilinjia.krdb.ext.RealmObjectExtKt;
import io.github.xilinjia.krdb.query.RealmResults;
import io.github.xilinjia.krdb.types.RealmObject;
import io.reactivex.rxjava3.subjects.Subject;
import io.sydarix.strong.ui.intro.FragmentSessionExpired;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.guava.ListenableFutureKt;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResult;

// Shared callback object; the kind chosen at construction decides which role it plays.
public final class MultiRoleAdapter implements MenuPresenter.Callback, OnApplyWindowInsetsListener, ViewBinder, ActivityResultCallback, Callbacks, DateSelectionListener, ExponentCallback {
   /**
    * Selects branches in the switch-based methods and must agree with the runtime type stored in
    * value.
    */
   public final byte kind;
   /**
    * Role payload, cast without checks by each method to the type its role expects.
    */
   public Object value;
   /**
    * Set only by kind 18, copied from the event bus's events subject; null for every other kind.
    */
   public Subject events;
   /**
    * Filled on the first getInstance call with a kind-18 adapter.
    */
   public static MultiRoleAdapter instance;

   /**
    * Used by the default constructor branch when the reflective factory lookup fails.
    */
   public static final MessageInfoFactory fallbackInfo = new MessageInfoFactory((byte) 1);

   public MultiRoleAdapter(byte kind) {
      this.kind = kind;

      // Kind 8 leaves value null, and the listed kinds build their own payload. Any unlisted kind,
      // including the kinds other constructors use, falls to the default branch.
      switch (kind) {
         case 8:
            return;
         case 17:
            ClockProvider clock = ClockProvider.l;
            this.value = new ClockedValue(clock);
            break;
         case 18:
            EventBus bus = EventBus.getInstance();
            this.value = bus;
            this.events = bus.events;
            break;
         case 19:
            this.value = new BuilderSource((byte) 20);
            break;
         case 20:
           this.value = HandlerCompat.createAsync(Looper.getMainLooper());
            break;
         case 22:
            this.value = new ConcurrentHashMap(16);
            break;
         default:
            DefaultHolder registry = DefaultHolder.INSTANCE;

            // Prefer the descriptor-based factory when it is on the class path.
            MessageInfoFactory newMessageInfoFactory;
            // Any exception here, such as a missing class or method, a failed invocation or a
            // failed cast, falls back to fallbackInfo.
            try {
               Class<?> forName = Class.forName("androidx.health.platform.client.proto.DescriptorMessageInfoFactory");
               Method method = forName.getDeclaredMethod("getInstance");

               // getInstance is called with a null target, so it is treated as a static method.
               newMessageInfoFactory = (MessageInfoFactory)method.invoke(null);
            } catch (Exception e) {
               newMessageInfoFactory = fallbackInfo;
            }

            // The composite gets MessageInfoFactory.INSTANCE first and the chosen factory second.
            MessageInfoFactory[] factories = new MessageInfoFactory[]{MessageInfoFactory.INSTANCE, newMessageInfoFactory};
            CompositeMessageFactory cachedInfoFactory = new CompositeMessageFactory();
            cachedInfoFactory.factories = factories;
            Charset charset = StandardCharsets.UTF_8;

            this.value = cachedInfoFactory;
      }
   }

   /**
    * Stores value as given, and the caller must pass an object whose type matches what the kind's
    * methods cast to.
    */
   public MultiRoleAdapter(Object value, byte kind) {
      this.kind = kind; this.value = value;
   }

   /**
    * Returns the same adapter on every later call once the first one is created.
    */
   public static MultiRoleAdapter getInstance() {
      MultiRoleAdapter inst = instance;
      if (inst == null) inst = instance = new MultiRoleAdapter((byte) 18);
      return inst;
   }

   /**
    * Fixes kind 6 and keeps the KClass that getBacklinks later casts value to.
    */
   public MultiRoleAdapter(KClass value) {
      this.kind = 6; this.value = value;
   }

   /**
    * Kind 25 stores a new EditTextWatcher around the field, not the field itself.
    */
   public MultiRoleAdapter(EditText value) {
      this.kind = 25; this.value = new EditTextWatcher(value);
   }

   /**
    * Kind 14 links the stream and the adapter both ways by setting the stream's a field to this
    * adapter. writeMessage and writeGroup then hand that field, and so this adapter, to the
    * message writer.
    */
   public MultiRoleAdapter(androidx.health.platform.client.proto.c value) {
      this.kind = 14;
      Charset charset = StandardCharsets.UTF_8;
      this.value = value; value.a = this;
   }

   private void noOp() {}

   /**
    * Works only on a kind-14 adapter, since value is cast to its stream. The call to t with the
    * message's b(messageInfo) comes between r and the writer's output, before the body is written.
    */
   public void writeMessage(int i, Object obj, MessageWriter messageInfo) throws CodedOutputStream.OutOfSpaceException {
      androidx.health.platform.client.proto.c codedOutputStream = (androidx.health.platform.client.proto.c)value;
      androidx.health.platform.client.proto.a messageLite = (androidx.health.platform.client.proto.a)obj;
      codedOutputStream.r(i, 2);
      codedOutputStream.t(messageLite.b(messageInfo));
      messageInfo.writeTo(messageLite, codedOutputStream.a);
   }

   /**
    * Kind 3 updates an AppBarLayout and kind 7 an InsetsTarget. Any other kind updates a
    * CollapsingToolbarLayout.
    */
   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      switch (kind) {
         case 3:
         {
            // Insets count only when the bar fits system windows; otherwise null is used, which
            // turns drawing off below.
            WindowInsetsCompat inset = ((AppBarLayout)value).getFitsSystemWindows() ? insets : null;
            AppBarLayout appBar = (AppBarLayout)value;
            // Comparing first means equal insets on a repeated dispatch do not trigger another
            // layout pass.
            // The stored insets are private to AppBarLayout; the view draws only when a status bar
            // foreground is set and the top inset is positive.
            appBar.setWillNotDraw(!(appBar.getStatusBarForeground() != null && inset != null && inset.getSystemWindowInsetTop() > 0));
            appBar.requestLayout();
            // Returns the insets unchanged, whereas the default branch consumes the system window
            // insets.
            return insets;
         }
         case 7:
         {
            InsetsTarget onapplyWindowInsets = (InsetsTarget)value;
            // Only left, top and right are copied, and the bottom inset is not read. e() runs
            // after all three fields are stored.
            onapplyWindowInsets.m = insets.getSystemWindowInsetLeft();
            onapplyWindowInsets.n = insets.getSystemWindowInsetTop();
            onapplyWindowInsets.o = insets.getSystemWindowInsetRight();

            onapplyWindowInsets.e();
            return insets;
         }
         default:
         {
            CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout)value;
            WindowInsetsCompat inset = toolbarLayout.getFitsSystemWindows() ? insets : null;
            // The stored insets are private to CollapsingToolbarLayout, which keeps its own copy.
            if (inset != null) {
               toolbarLayout.requestLayout();
            }
            // Consumes the system window insets whether or not the layout fits system windows.
            return insets.consumeSystemWindowInsets();
         }
      }
   }

   /**
    * Kind 1 forwards sub menus to the presenter's callback. Any other kind treats value as an
    * AppCompatActivity and returns true even when nothing is notified.
    */
   @Override
   public boolean onOpenSubMenu(MenuBuilder menu) {
      switch (kind) {
         case 1: {
            BaseMenuPresenter callbackWrapper = (BaseMenuPresenter)value;
            // The presenter's own (root) menu is not forwarded and yields false. The open sub menu
            // id it keeps is private to it.
            if (menu == menu.getRootMenu()) return false;

            // A null callback makes the sub menu open report false.
            MenuPresenter.Callback cb = callbackWrapper.getCallback();
            if (cb != null) return cb.onOpenSubMenu(menu);
            else return false;
         }
         default: {
            AppCompatActivity callback = (AppCompatActivity)value;
            MenuBuilder rootMenu = menu.getRootMenu();

            Window.Callback windowCallback;
            // Fires only for the root menu, with an action bar, a window callback and a live
            // activity.
            if (rootMenu == menu && callback.getSupportActionBar() != null && (windowCallback = callback.getWindow().getCallback()) != null && !callback.isDestroyed()) windowCallback.onMenuOpened(108, menu);

            return true;
         }
      }
   }

   /**
    * Kind 1 closes a sub menu's root before telling the presenter's callback. Other kinds notify
    * the window callback for sub menus, then close the activity's options menu.
    */
   @Override
   public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
      switch (kind) {
         case 1: {
            // Passes false to close on the root, and this runs before the callback is told.
            if (menu instanceof SubMenuBuilder) menu.getRootMenu().close(false);

            MenuPresenter.Callback cb = ((BaseMenuPresenter)value).getCallback();
            if (cb != null) cb.onCloseMenu(menu, allMenusAreClosing);
            return;
         }
         default:
         {
            AppCompatActivity callback = (AppCompatActivity)value;
            MenuBuilder rootMenu = menu.getRootMenu();
            boolean targetIsSubMenu = rootMenu != menu;
            // The delegate's panels are private; the menu belongs to the activity's options panel.
            if (targetIsSubMenu) {
               // A submenu close tells the window callback the root panel closed before closing it.
               Window.Callback windowCallback = callback.getWindow().getCallback();
               if (windowCallback != null) windowCallback.onPanelClosed(Window.FEATURE_OPTIONS_PANEL, rootMenu);
            }
            // Runs for root menus and sub menus alike.
            callback.closeOptionsMenu();
         }
      }
   }

   /**
    * Unchecked cast, so value must hold a Type.
    */
   public Type getType() {
      return (Type)this.value;
   }

   /**
    * Ignores value and adapts the Deferred to a ListenableFuture.
    */
   public Object toFuture(Deferred job) {
      return ListenableFutureKt.asListenableFuture(job);
   }

   /**
    * Each call wraps the stored BuilderSource in a new DefaultBuilder, and only kind 19 stores
    * one.
    */
   public Builder getBuilder() {
      return new DefaultBuilder((BuilderSource)value);
   }

   /**
    * Converts a map from permission name to granted flag into the arrays
    * Fragment.onRequestPermissionsResult expects. Granted becomes 0 and denied -1, so
    * {CAMERA=true, RECORD_AUDIO=false} yields [0, -1]. Names come from keySet and flags from
    * values in a separate pass over the same map.
    */
   @Override
   public void onActivityResult(Object obj) {
      Map map = (Map)obj;
      FragmentManager fm = (FragmentManager)value;
      String[] perms = (String[]) map.keySet().toArray(new String[]{});
      ArrayList arrayList = new ArrayList(map.values());
      int[] numArr = new int[arrayList.size()];

      for(int i = 0; i < arrayList.size(); ++i) {
         numArr[i] = (Boolean)arrayList.get(i) ? 0 : -1;
      }

      // The entry's key is the fragment's who and its value the request code passed on below.
      Map.Entry<String, Integer> request = FragmentManagerBackSteps.pollLaunchedFragment(fm);
      if (request == null) {
         // The result is dropped here, and no fragment is called.
         io.sentry.android.core.p0.j("FragmentManager", "No permissions were requested for " + this);
      } else {
         String who = request.getKey();
         Fragment fragment = FragmentManagerBackSteps.findFragmentByWho(fm, who);
         if (fragment == null) {
            io.sentry.android.core.p0.j("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
         } else {
            fragment.onRequestPermissionsResult(request.getValue(), perms, numArr);
         }
      }
   }

   /**
    * Finds the row's workout by the holder's current adapter position. getOrNull returns null for
    * an out-of-range position, and then no popup is shown.
    */
   @Override
   public void bindView(SetRow track, View view, BindingViewHolder holder) {
      WorkoutRowMenu itemsAdapterHolder = (WorkoutRowMenu)value;
      Workout exercise = (Workout)CollectionsKt.getOrNull(itemsAdapterHolder.items, holder.getBindingAdapterPosition());
      if (exercise == null) {return;}

      PopupMenu popupMenu = new PopupMenu(itemsAdapterHolder.context, view);
      popupMenu.inflate(io.sydarix.strong.R.menu.set_popup_menu);
      // The listener receives the holder and the workout captured at bind time.
      popupMenu.setOnMenuItemClickListener(new TaggedDispatcher(itemsAdapterHolder, exercise, (byte) 0));
      popupMenu.show();
   }

   /**
    * Only kind 24 reacts, by dismissing the dialog, and every other kind ignores cancellation.
    */
   @Override
   public void onCancel() {
      switch (this.kind) {
         case 24: {
            ((ConfirmDialogFragment2)value).dismiss();
            break;
         }
         default: {
            return;
         }
      }
   }

   /**
    * startTime is the start and endTime the end. Example: start 10:00, old end 9:00, and now 10:30. The end
    * first becomes 11:00 (adding 3,600,000 ms), then is capped to 10:30.
    */
   public void onDateChanged(Date date) {
      TimerDialogFragment st = (TimerDialogFragment)value;
      long time = date.getTime();
      st.startTime = time;
      if (time > st.endTime) {
         // Keep the end one hour after the new start, but never in the future.
         st.endTime = time + 60 * 60 * 1000;
         // new Date() is read twice, so the cap may use a slightly later time than the comparison.
         if (st.endTime > (new Date()).getTime()) st.endTime = (new Date()).getTime();
         st.updateEndTimeView();
      }

      // A null binding ends in an exception, but startTime and endTime are already updated by
      // then.
      FragmentTimerBinding binding = st.binding;
      if (binding == null) {
         Objects2.throwUninitialized("binding");throw null;
      }
      ((TextView)binding.startTime).setText(AppUtils3.formatRelativeDate(st.requireActivity(), new Date(time)));
      // Runs after both times are final and the start label is set.
      st.refreshTimer();
   }

   public void onBind(BindTarget renderer) {

   }

   // Reads the caption service entries found under descriptor tag 134.
   public List parseClosedCaptions(TsPayloadReader.EsInfo sampleHolder) {
      // list starts as value, so with no tag-134 descriptor the stored value is returned as is.
      // Each tag-134 descriptor replaces the list, so only the last one's entries remain.
      Object list = value;
      ParsableByteArray reader = new ParsableByteArray(sampleHolder.descriptorBytes);

      while (reader.bytesLeft() > 0) {
         int flag;
         int position;
         int type = reader.readUnsignedByte();
         int nBytes = reader.readUnsignedByte();
         // Each descriptor is a type byte, a length byte and a body. nextStart is where the body
         // ends, no matter how much of it is read.
         int nextStart = reader.getPosition() + nBytes;
         if (type == 134) {
            list = new ArrayList();
            // The low five bits give the service count, 0 to 31.
            int val = reader.readUnsignedByte() & 31;

            for (int skipped = 0; skipped < val; ++skipped) {
               String lang = reader.readString(3, StandardCharsets.UTF_8);
               int indicator = reader.readUnsignedByte();
               // With the high bit set, the entry is CEA-708 and the low six bits are the service
               // number, so indicator 0x85 gives service 5. Without it, the entry is CEA-608 on
               // channel 1.
               boolean isDigital = (indicator & 128) != 0;
               String mimeType;
               if (isDigital) {
                  mimeType = "application/cea-708";
                  position = indicator & 63;
               } else {
                  mimeType = "application/cea-608";
                  position = 1;
               }

               // One byte is read and the next skipped; only bit 0x40 of the read byte matters,
               // and only for CEA-708.
               byte byte1 = (byte)reader.readUnsignedByte();
               reader.skipBytes(1);
               List initData = null;
               if (isDigital) {
                  flag = (byte1 & 64) != 0 ? 1 : 0;
                  initData = CodecSpecificDataUtil.buildCea708InitializationData(flag != 0);
               }

               Format.Builder format = new Format.Builder();
               format.setSampleMimeType(mimeType);
               format.setLanguage(lang);
               format.setAccessibilityChannel(position);
               format.setInitializationData(initData);
               ((List)list).add(format.build());
            }
         }

         // Jumps to the descriptor's declared end, so bytes not read in a body, such as those of
         // other tags, are skipped.
         reader.setPosition(nextStart);
      }
      return (List)list;
   }

   @Override
   public void onSelectionChanged(Date date, List list) {
      WorkoutListFragment st2 = (WorkoutListFragment)value;
      // Throws on a null list before anything else runs.
      list.getClass();
      // Scrolls to the first selected date and collapses the app bar with animation; an empty
      // selection does nothing.
      if (!list.isEmpty()) {
         st2.scrollToDay((Date)list.get(0));

         ((AppBarLayout)((io.sydarix.strong.ui.main.MainActivity)st2.requireActivity()).binding.appBarLayout).setExpanded(false, true);
      }
   }

   @Override
   public void performAction() {
      // Any kind other than 24 assumes value is a FragmentSessionExpired and logs out with false.
      if (this.kind == 24) ((ConfirmDialogFragment2)value).dismiss();
      else ((FragmentSessionExpired)value).logout(false);
   }

   /**
    * Always returns null, whatever the kind.
    */
   public CryptoConfig getDecoderInfo() {
      return null;
   }

   @Override
   public void unbind(SetRow trackHeader) {

   }

   public DrmSession.DrmSessionException getException() {
      return (DrmSession.DrmSessionException)this.value;
   }

   /**
    * Always the nil UUID, and getVersion below always returns 1.
    */
   public UUID getUuid() {
      return C.UUID_NIL;
   }

   public int getVersion() {
      return 1;
   }

   /**
    * An unmanaged object goes to a throw helper and returns null if that helper returns; the
    * store checks the property is a backlink of the stored type.
    */
   public RealmResults getBacklinks(RealmObject realmObjectWrapper, KProperty1 property) {
      // Throws at once on a null property.
      property.getClass();
      KClass type = (KClass)this.value;
      if (!RealmObjectExtKt.isManaged(realmObjectWrapper)) {
         MultiTypeDispatcher.throwIllegalState("Unmanaged objects don't support backlinks.");
         return null;
      }
      // The store checks that the property is a backlink of type.
      return ((ManagedRealmObject) realmObjectWrapper).realmBacklinks(property);
   }

   // Shrinks the stored size by the given insets and moves the origin to the top-left inset.
   public void setBounds(float left, float top, float right, float bottom) {
      DrawContext settings = (DrawContext)value;
      Canvas canvas = settings.getCanvas();
      // The size long holds the width's float bits in the high 32 bits and the height's in the low
      // 32. For example, 100 x 50 with insets 10, 5, 20, 15 for left, top, right and bottom leaves
      // 70 x 30.
      float width = Float.intBitsToFloat((int) (DrawContextSizes.size(settings) >> 32)) - (right + left);
      float height = Float.intBitsToFloat((int) (DrawContextSizes.size(settings) & 0xffffffffL)) - (bottom + top);
      long widthBits = Float.floatToRawIntBits(width);
      long size = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
      // The negated >= tests also reject NaN, not only negative sizes.
      if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0F)
            || !(Float.intBitsToFloat((int) (size & 0xffffffffL)) >= 0.0F)) {
         MultiTypeDispatcher.throwIllegalArgument("Width and height must be greater than or equal to zero");
      }

      // Runs after the check, then the origin moves by left and top to match the shrunk area.
      DrawContextSizes.setSize(settings, size);
      canvas.translate(left, top);
   }

   /**
    * Completes the stored deferred with a PurchasesResult; requireNonNull throws on either null
    * argument before completion.
    */
   public void enqueue(BillingResult key, List list) {
      ((CompletableDeferred)value).complete(new PurchasesResult(Objects.requireNonNull(key), Objects.requireNonNull(list)));
   }

   public void onUnbind(BindTarget target) {}

   // Applies the scale around the pivot packed into displaySize.
   public void transform(float deltaX, float deltaY, long displaySize) {
      // displaySize holds the pivot x in its high 32 bits and y in its low 32, as float bits.
      DrawContext settings = (DrawContext) value;
      Canvas canvas = settings.getCanvas();
      // Moving to the pivot, scaling, then moving back keeps the pivot point fixed. Reordering
      // these steps would shift it.
      canvas.translate(Float.intBitsToFloat((int) (displaySize >> 32)), Float.intBitsToFloat((int) (displaySize & 0xffffffffL)));
      canvas.scale(deltaX, deltaY);
      canvas.translate(-Float.intBitsToFloat((int) (displaySize >> 32)), -Float.intBitsToFloat((int) (displaySize & 0xffffffffL)));
   }

   /**
    * Moves the canvas origin without changing the stored size, unlike setBounds.
    */
   public void translate(float deltaX, float deltaY) {
      ((DrawContext)value).getCanvas().translate(deltaX, deltaY);
   }

   /**
    * Same casts as writeMessage, but no size is passed: r is called with the field number and 3
    * before the body, then with 4 after it.
    */
   public void writeGroup(int i, Object obj, MessageWriter messageInfo) throws CodedOutputStream.OutOfSpaceException {
      androidx.health.platform.client.proto.c codedOutputStream = (androidx.health.platform.client.proto.c)value;
      androidx.health.platform.client.proto.a messageLite = (androidx.health.platform.client.proto.a)obj;
      codedOutputStream.r(i, 3);
      messageInfo.writeTo(messageLite, codedOutputStream.a);
      codedOutputStream.r(i, 4);
   }
}

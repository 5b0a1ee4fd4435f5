package unnamed;

import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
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

// Shared callback object; the kind chosen at construction decides which role it plays.
public final class MultiRoleAdapter implements MenuCallback, PickerViewModel, TimeProvider, ViewBinder, Converter, Scroller, Listener2, Buildable, Callbacks, DateSelectionListener, Filter {
   /**
    * The kind decides which interface role is live and what value must hold; calling a method
    * meant for another kind usually fails its cast with ClassCastException.
    */
   public final byte kind;
   public Object value;
   public Subject events;
   public static MultiRoleAdapter instance;

   public static final DefaultMessageInfo fallbackInfo = new DefaultMessageInfo((byte) 1);

   /**
    * Kind 8 leaves value null. Kinds 17, 18, 19, 20 and 22 build their own value. Every other kind
    * builds the composite message info factory.
    */
   public MultiRoleAdapter(byte kind) {
      this.kind = kind;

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
           this.value = AppUtils3.createHandler(Looper.getMainLooper());
            break;
         case 22:
            this.value = new ConcurrentHashMap(16);
            break;
         default:
            DefaultHolder registry = DefaultHolder.INSTANCE;

            // Prefer the descriptor-based factory when it is on the class path.
            MessageInfoFactory newMessageInfoFactory;
            // Any failure here falls back to fallbackInfo, including a missing class, a missing
            // method or a result of the wrong type, so construction never fails on it.
            try {
               Class<?> forName = Class.forName("androidx.health.platform.client.proto.DescriptorMessageInfoFactory");
               Method method = forName.getDeclaredMethod("getInstance");

               newMessageInfoFactory = (MessageInfoFactory)method.invoke(null);
            } catch (Exception e) {
               newMessageInfoFactory = fallbackInfo;
            }

            // DefaultMessageInfo.INSTANCE always comes first, followed by the descriptor-based or
            // fallback factory.
            MessageInfoFactory[] factories = new MessageInfoFactory[]{DefaultMessageInfo.INSTANCE, newMessageInfoFactory};
            CompositeMessageFactory cachedInfoFactory = new CompositeMessageFactory();
            cachedInfoFactory.factories = factories;
            Charset charset = ProtoInternal.a;

            this.value = cachedInfoFactory;
      }
   }

   public MultiRoleAdapter(Object value, byte kind) {
      this.kind = kind; this.value = value;
   }

   /**
    * Lazily creates one kind-18 instance on first call and returns that same object afterwards.
    */
   public static MultiRoleAdapter getInstance() {
      MultiRoleAdapter inst = instance;
      if (inst == null) inst = instance = new MultiRoleAdapter((byte) 18);
      return inst;
   }

   public MultiRoleAdapter(KClass value) {
      this.kind = 6; this.value = value;
   }

   public MultiRoleAdapter(EditText value) {
      this.kind = 25; this.value = new EditTextWatcher(value);
   }

   /**
    * Links both ways: the stream's field a points back to this adapter.
    */
   public MultiRoleAdapter(androidx.health.platform.client.proto.c value) {
      this.kind = 14;
      Charset charset = ProtoInternal.a;
      this.value = value; value.a = this;
   }

   private void noOp() {}

   /**
    * Writes field i with protobuf wire type 2 (length-delimited). The size from b(messageInfo) has
    * to be written before the body, so this order cannot change.
    */
   public void writeMessage(int i, Object obj, MessageWriter messageInfo) throws CodedOutputStream.OutOfSpaceException {
      androidx.health.platform.client.proto.c codedOutputStream = (androidx.health.platform.client.proto.c)value;
      androidx.health.platform.client.proto.a messageLite = (androidx.health.platform.client.proto.a)obj;
      codedOutputStream.r(i, 2);
      codedOutputStream.t(messageLite.b(messageInfo));
      messageInfo.writeTo(messageLite, codedOutputStream.a);
   }

   /**
    * Kind 3 targets an AppBarLayout, kind 7 an InsetsTarget, and any other kind a
    * CollapsingToolbarLayout.
    */
   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      switch (kind) {
         case 3:
         {
            // Insets are kept only when the view fits system windows; otherwise null is stored.
            WindowInsetsCompat inset = ((AppBarLayout)value).getFitsSystemWindows() ? insets : null;
            AppBarLayout appBar = (AppBarLayout)value;
            // Comparing first means equal insets on a repeated dispatch do not trigger another
            // layout pass.
            if (!Objects.equals(appBar.y, inset)) {
               appBar.y = inset;
               // The view draws only when P is set and the top inset is positive.
               appBar.setWillNotDraw(!(appBar.P != null && appBar.getTopInset() > 0));
               appBar.requestLayout();
            }
            return insets;
         }
         case 7:
         {
            InsetsTarget onapplyWindowInsets = (InsetsTarget)value;
            onapplyWindowInsets.m = insets.a();
            onapplyWindowInsets.n = insets.b();
            onapplyWindowInsets.o = insets.c();

            onapplyWindowInsets.e();
            return insets;
         }
         default:
         {
            CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout)value;
            WindowInsetsCompat inset = toolbarLayout.getFitsSystemWindows() ? insets : null;
            if (!Objects.equals(toolbarLayout.W, inset)) {
               toolbarLayout.W = inset;
               toolbarLayout.requestLayout();
            }
            // Unlike cases 3 and 7, this returns insets.a.c() rather than the insets passed in.
            return insets.consumeSystemWindowInsets();
         }
      }
   }

   /**
    * Kind 1 forwards to the holder's callback w. Any other kind notifies the window callback and
    * always reports true.
    */
   @Override
   public boolean onSubMenuSelected(MenuBuilder menu) {
      switch (kind) {
         case 1: {
            PresenterHolder callbackWrapper = (PresenterHolder)value;
            // The holder's own menu u is not forwarded and yields false.
            if (menu == callbackWrapper.u) return false;

            callbackWrapper.O = ((SubMenuBuilder)menu).S.s;

            MenuCallback cb = callbackWrapper.w;
            if (cb != null) return cb.onSubMenuSelected(menu);
            else return false;
         }
         default: {
            WindowCallbackDelegate callback = (WindowCallbackDelegate)value;
            MenuBuilder rootMenu = menu.getRootMenu();

            Window.Callback windowCallback;
            // Fires only for the root menu, when V is set, a window callback exists and g0 is
            // false.
            if (rootMenu == menu && callback.V && (windowCallback = callback.D.getCallback()) != null && !callback.g0) windowCallback.onMenuOpened(108, menu);

            return true;
         }
      }
   }

   /**
    * For a submenu, the panel is found through its root menu. A null panel array counts as empty,
    * and when no panel matches, nothing happens.
    */
   @Override
   public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
      switch (kind) {
         case 1: {
            if (menu instanceof SubMenuBuilder) ((SubMenuBuilder)menu).R.k().c(false);

            MenuCallback cb = ((PresenterHolder)value).w;
            if (cb != null) cb.onCloseMenu(menu, allMenusAreClosing);
            return;
         }
         default:
         {
            WindowCallbackDelegate callback = (WindowCallbackDelegate)value;
            MenuBuilder rootMenu = menu.getRootMenu();
            boolean targetIsSubMenu = rootMenu != menu;
            MenuBuilder targetMenu = targetIsSubMenu ? rootMenu : menu;
            LayoutState[] panels = callback.b0;
            LayoutState panel = null;
            for (LayoutState p : panels != null ? panels : new LayoutState[0]) {
               if (p != null && p.h == targetMenu) {
                  panel = p;
                  break;
               }
            }
            if (panel != null) {
               if (targetIsSubMenu) {
                  // A submenu close runs v on the root panel before x, and always passes true to
                  // x.
                  callback.v(panel.a, panel, rootMenu);
                  callback.x(panel, true);
               } else callback.x(panel, allMenusAreClosing);
            }
         }
      }
   }

   @Override
   public Type getType() {
      return (Type)this.value;
   }

   @Override
   public Object toFuture(AsyncJob job) {
      JobFuture future = new JobFuture(job);

      job.m(new TypedHolder(future, (byte) 17));
      return future;
   }

   @Override
   public Builder getBuilder() {
      return new DefaultBuilder((BuilderSource)value);
   }

   /**
    * The map pairs each permission with its grant flag. Granted becomes 0 and denied becomes -1;
    * for example {CAMERA=true, MIC=false} gives [0, -1]. Keys and values come from the same
    * unchanged map, so their orders line up.
    */
   @Override
   public void onRequestPermissionsResult(Object obj) {
      Map map = (Map)obj;
      FragmentManager fm = (FragmentManager)value;
      String[] perms = (String[]) map.keySet().toArray(new String[]{});
      ArrayList arrayList = new ArrayList(map.values());
      int[] numArr = new int[arrayList.size()];

      for(int i = 0; i < arrayList.size(); ++i) {
         numArr[i] = (Boolean)arrayList.get(i) ? 0 : -1;
      }

      // Results always go to the oldest pending request. An empty queue or an unknown fragment is
      // only logged.
      PendingRequest pendingRequest = (PendingRequest)fm.G.pollFirst();
      if (pendingRequest == null) {
         io.sentry.android.core.p0.j("FragmentManager", "No permissions were requested for " + this);
      } else {
         String who = pendingRequest.s;
         if (fm.c.v(who) == null) {
            io.sentry.android.core.p0.j("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
         }
      }
   }

   /**
    * When no record matches the holder position, no popup menu is shown.
    */
   @Override
   public void bindView(SetRow track, View view, BindingViewHolder holder) {
      ItemsHolder itemsAdapterHolder = (ItemsHolder)value;
      Workout exercise = (Workout)CollectionsKt.getOrNull(itemsAdapterHolder.f, holder.getBindingAdapterPosition());
      if (exercise == null) {return;}

      PopupMenu popupMenu = new PopupMenu(itemsAdapterHolder.c, view);
      popupMenu.inflate(io.sydarix.strong.R.menu.set_popup_menu);
      popupMenu.setOnMenuItemClickListener(new TaggedDispatcher(itemsAdapterHolder, exercise, (byte) 0));
      popupMenu.show();
   }

   /**
    * Only kind 24 reacts; every other kind ignores the stop.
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
    * M0 is the start and N0 the end. Example: start 10:00, old end 9:00, and now 10:30. The end
    * first becomes 11:00 (adding 3,600,000 ms), then is capped to 10:30.
    */
   @Override
   public void onDateChanged(Date date) {
      TimerDialogFragment st = (TimerDialogFragment)value;
      long time = date.getTime();
      st.M0 = time;
      if (time > st.N0) {
         // Keep the end one hour after the new start, but never in the future.
         st.N0 = time + 60 * 60 * 1000;
         if (st.N0 > (new Date()).getTime()) st.N0 = (new Date()).getTime();
         st.H0();
      }

      FragmentTimerBinding binding = st.L0;
      if (binding == null) {
         // This path never reaches the text update: if S returns, throw null raises
         // NullPointerException.
         Objects2.S("binding");throw null;
      }
      ((TextView)binding.i).setText(AppUtils3.formatRelativeDate(st.K(), new Date(time)));
      st.G0();
   }

   public void onBind(BindTarget renderer) {

   }

   // Reads the caption service entries found under descriptor tag 134.
   public List parseClosedCaptions(TsPayloadReader.EsInfo sampleHolder) {
      // When no tag-134 descriptor appears, whatever value already held is returned as the list.
      Object list = value;
      ParsableByteArray reader = new ParsableByteArray(sampleHolder.descriptorBytes);

      while (reader.bytesLeft() > 0) {
         int flag;
         int position;
         int type = reader.readUnsignedByte();
         int nBytes = reader.readUnsignedByte();
         // The end is fixed before parsing, so M(nextStart) skips unknown descriptors and any
         // unread bytes of a known one.
         int nextStart = reader.getPosition() + nBytes;
         if (type == 134) {
            // A later tag-134 descriptor replaces the list built from an earlier one.
            list = new ArrayList();
            // Only the low 5 bits count, so 0 to 31 entries. Each entry takes 6 bytes: 3 for
            // language, then indicator, flags and one skipped byte.
            int val = reader.readUnsignedByte() & 31;

            for (int skipped = 0; skipped < val; ++skipped) {
               String lang = reader.readString(3, StandardCharsets.UTF_8);
               int indicator = reader.readUnsignedByte();
               // Bit 0x80 chooses 708, which takes its number from the low 6 bits. Otherwise 608
               // is used with number 1.
               boolean isDigital = (indicator & 128) != 0;
               String mimeType;
               if (isDigital) {
                  mimeType = "application/cea-708";
                  position = indicator & 63;
               } else {
                  mimeType = "application/cea-608";
                  position = 1;
               }

               byte byte1 = (byte)reader.readUnsignedByte();
               reader.skipBytes(1);
               List initData = null;
               if (isDigital) {
                  // Only 708 entries get init data: one byte, 1 or 0, taken from bit 0x40.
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

         reader.setPosition(nextStart);
      }
      return (List)list;
   }

   /**
    * A null list throws at getClass(). An empty list changes nothing, and only the first entry is
    * applied.
    */
   @Override
   public void onSelectionChanged(Date date, List list) {
      ScopedProvider st2 = (ScopedProvider)value;
      list.getClass();
      if (!list.isEmpty()) {
         st2.A0((HistoryEntry)list.get(0));

         ((AppBarLayout)st2.C0.b0.t).setExpanded(false, true);
      }
   }

   /**
    * Kind 24 dismisses the confirm dialog. Any other kind expects value to be a
    * FragmentSessionExpired.
    */
   @Override
   public void performAction() {
      if (this.kind == 24) ((ConfirmDialogFragment2)value).dismiss();
      else ((FragmentSessionExpired)value).logout(false);
   }

   public CryptoConfig getDecoderInfo() {
      return null;
   }

   @Override
   public void unbind(SetRow trackHeader) {

   }

   public DrmSession.DrmSessionException getException() {
      return (DrmSession.DrmSessionException)this.value;
   }

   public UUID getUuid() {
      return C.UUID_NIL;
   }

   public int getVersion() {
      return 1;
   }

   /**
    * Checks run in this order: the object is managed, the property exists on its class, the
    * property has a non-empty j, and the target class equals the stored type. Each failure goes to
    * a throw helper and returns null if that helper returns.
    */
   public BacklinkResult getBacklinks(RealmObjectWrapper realmObjectWrapper, PropertyRef property) {
      property.getClass();
      KClass type = (KClass)this.value;
      if (!AppUtils3.isManaged(realmObjectWrapper)) {
         MultiTypeDispatcher.throwIllegalState("Unmanaged objects don't support backlinks.");
         return null;
      }
      ObjectRef managed = ((ManagedObjectWrapper)realmObjectWrapper).w0();
      managed.getClass();
      BacklinkEntry prop = (BacklinkEntry)managed.x.d.get(property);
      if (prop == null) {
         String name = property.getName();
         Class cls = realmObjectWrapper.getClass();
         MultiTypeDispatcher.throwIllegalArgument(StringConcatKt.concat("Target property '", name, "' not defined in '", ServiceHolder.impl.b(cls).r(), "'."));
         return null;
      }
      if (prop.j.length() == 0) {
         MultiTypeDispatcher.throwIllegalArgument(StringUtils.concat("Target property '", property.getName(), "' is not a backlink property."));
         return null;
      }
      BacklinkTarget targetInfo = managed.u.o().c(prop.i);
      KClass type2 = targetInfo.i;
      if (!Objects2.h(type, type2)) {
         type2.getClass();
         MultiTypeDispatcher.throwIllegalArgument(StringConcatKt.concat("Target property type '", type2.r(), "' does not match backlink type '", type.r(), "'."));
         return null;
      }
      BacklinkEntry targetKeys = (BacklinkEntry)targetInfo.e.get(prop.j);
      targetKeys.getClass();
      long propertyKey = targetKeys.d;
      long backlinks = targetInfo.classKey;
      type.getClass();
      long managedResults = managed.w.getPtr$io_github_xilinjia_krdb_cinterop_release();
      int nativeState = NativeLibrary.a;

      long newNativeBacklinks = realmcJNI.realm_get_backlinks(managedResults, backlinks, propertyKey);
      LongPointerWrapper nativePointer = new LongPointerWrapper<>(newNativeBacklinks, false, 2, null);
      DelegateHandle realmReference = managed.u;
      FlowCollectorHolder owner = managed.v;
      // The results reuse the managed object's u and v.
      NativeResults nativeResults = new NativeResults(realmReference, nativePointer, backlinks, type, owner);

      return new BacklinkResult(managed, nativeResults);
   }

   // Shrinks the stored size by the given insets and moves the origin to the top-left inset.
   public void setBounds(float left, float top, float right, float bottom) {
      Settings2 settings = (Settings2)value;
      CanvasTransform canvas = settings.u();
      // The size packs float bits, with width in the high 32 bits and height in the low 32.
      // Example: 100×50 with left/right 10 and top/bottom 5 gives 80×40.
      float width = Float.intBitsToFloat((int) (settings.z() >> 32)) - (right + left);
      float height = Float.intBitsToFloat((int) (settings.z() & 0xffffffffL)) - (bottom + top);
      long widthBits = Float.floatToRawIntBits(width);
      // Masking the height stops sign extension from overwriting the width bits.
      long size = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
      // The negated >= test also rejects NaN as well as negative results.
      if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0F)
            || !(Float.intBitsToFloat((int) (size & 0xffffffffL)) >= 0.0F)) {
         Checks.a("Width and height must be greater than or equal to zero");
      }

      settings.M(size);
      canvas.o(left, top);
   }

   /**
    * Both arguments are checked before anything is queued, so a null throws NullPointerException
    * and enqueues nothing.
    */
   public void enqueue(RequestKey key, List list) {
      ((ResultChannel)value).T(new KeyedResult(Objects.requireNonNull(key), Objects.requireNonNull(list)));
   }

   public void onUnbind(BindTarget target) {}

   // Applies the scale around the pivot packed into displaySize.
   public void transform(float deltaX, float deltaY, long displaySize) {
      Settings2 settings = (Settings2) value;
      CanvasTransform canvas = settings.u();
      // Moving to the pivot, applying b, then moving back keeps the pivot point fixed. Reordering
      // these steps would shift it.
      canvas.o(Float.intBitsToFloat((int) (displaySize >> 32)), Float.intBitsToFloat((int) (displaySize & 0xffffffffL)));
      canvas.b(deltaX, deltaY);
      canvas.o(-Float.intBitsToFloat((int) (displaySize >> 32)), -Float.intBitsToFloat((int) (displaySize & 0xffffffffL)));
   }

   public void translate(float deltaX, float deltaY) {
      ((Settings2)value).u().o(deltaX, deltaY);
   }

   /**
    * Wire types 3 and 4 are the protobuf start-group and end-group markers. The body goes between
    * them and carries no length prefix.
    */
   public void writeGroup(int i, Object obj, MessageWriter messageInfo) throws CodedOutputStream.OutOfSpaceException {
      androidx.health.platform.client.proto.c codedOutputStream = (androidx.health.platform.client.proto.c)value;
      androidx.health.platform.client.proto.a messageLite = (androidx.health.platform.client.proto.a)obj;
      codedOutputStream.r(i, 3);
      messageInfo.writeTo(messageLite, codedOutputStream.a);
      codedOutputStream.r(i, 4);
   }
}

/*
 * One Function1 class serves four separate callbacks, chosen by state. Each reads four untyped
 * captured slots plus an int position whose meaning differs per state. State 0 draws each slot of
 * an array into a canvas scope. States 1 and 2 bring a managed object into a Realm context, then
 * insert it into or overwrite a native Realm list at position. Any other state moves keyboard
 * focus. Each branch casts the slots to its own types, so a mismatched slot throws
 * ClassCastException.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.realm_value_t;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RealmListFunction implements Function1 {
	public final byte state;
	public final Object firstCaptured;
	public final Object secondCaptured;
	public final Object thirdCaptured;
	public final int position;
	public final Object fourthCaptured;

	/**
	 * Always builds state 0. It takes thirdCaptured after position, unlike the general
	 * constructor's order.
	 */
	public RealmListFunction(DrawScope2[] firstCaptured, LayoutSource secondCaptured, int position, LayoutContext thirdCaptured, int[] fourthCaptured) {
		this.state = 0;
		this.firstCaptured = firstCaptured;
		this.secondCaptured = secondCaptured;
		this.position = position;
		this.thirdCaptured = thirdCaptured;
		this.fourthCaptured = fourthCaptured;
	}

	@Override
	public final Object invoke(Object argument) {
		switch (this.state) {
			case 0: {
				DrawScope2[] itemContent = (DrawScope2[]) this.firstCaptured;
				LayoutSource dimensions = (LayoutSource) this.secondCaptured;
				LayoutContext composableKey = (LayoutContext) this.thirdCaptured;
				int pagerPageWidth = this.position;
				int[] drawScope = (int[]) this.fourthCaptured;
				CanvasDrawScope cacheDrawScope = (CanvasDrawScope) argument;
				// index pairs each slot with the int at the same index of the fourth array, so
				// that array needs at least as many entries as there are slots.
				int index = 0;
				for (DrawScope2 composableCachedSlot : itemContent) {
					composableCachedSlot.getClass();
					// prepare() runs on each slot before its area is resolved from the slot's
					// kind, position and the current layout direction.
					composableCachedSlot.prepare();
					LayoutDirection layoutDirection = composableKey.getLayoutDirection();
					CanvasDrawScope.drawItem(cacheDrawScope, composableCachedSlot, dimensions.provider.resolve(composableCachedSlot.kind, pagerPageWidth, layoutDirection), drawScope[index]);
					index++;
				}
				return Unit.INSTANCE;
			}

			case 1: {
				ImportArgs importParams = (ImportArgs) this.firstCaptured;
				UpdatePolicy previousAppVersion = (UpdatePolicy) this.secondCaptured;
				Map pathsOfImportedRealms = (Map) this.thirdCaptured;
				FlowCollectorHolder inputChange = (FlowCollectorHolder) this.fourthCaptured;
				ManagedObject currentObjects = (ManagedObject) argument;

				currentObjects.getClass();
				WorkTask target;
				// The wrapper type read from the argument depends on importParams.managed:
				// UploadTask when set, RealmObjectWrapper otherwise.
				if (importParams.managed) {
					target = ((PropertyMap) currentObjects).getWrapper(ServiceHolder.impl.kClassOf(UploadTask.class));
				} else {
					if (importParams.managed) {
						DispatchFunction2.throwNoWhenBranch();
						return null;
					}

					target = ((PropertyMap) currentObjects).getWrapper(ServiceHolder.impl.kClassOf(RealmObjectWrapper.class));
				}

				FlowCollectorHolder importContexts = (FlowCollectorHolder) importParams.flowHolder;
				DelegateHandle importNativeContext = (DelegateHandle) importParams.delegate;

				WorkTask importedObject = target;
				ObjectRef ob = ((ManagedObjectWrapper) importedObject).getObjectRef();
				// An object already bound to a Realm must share this context's handle, or the call
				// fails with the outdated-object message. An unbound object is imported into the
				// native realm first, with the update policy and the captured map.
				if (ob != null) {
					if (!Objects2.equal(ob.handle, importNativeContext)) {
						MultiTypeDispatcher.throwIllegalArgument("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.");
						return null;
					}

				} else {
					importedObject = ObjectImporter.importObject(importContexts, importNativeContext.getNativeRealm(), importedObject, previousAppVersion, pathsOfImportedRealms);
				}

				// The ref is read again because the import may return a different, bound object.
				ObjectRef value = ((ManagedObjectWrapper) importedObject).getObjectRef();
				LongPointerWrapper ptr = (LongPointerWrapper) importParams.listPointer;
				// The ref is converted to a realm_value_t and inserted at position into the native
				// list held by listPointer.
				realm_value_t rv = inputChange.toRealmValue(value);
				long pointer = ptr.getPtr$io_github_xilinjia_krdb_cinterop_release();
				int flag = Constants2.initFlag;
				realmcJNI.realm_list_insert(pointer, position, rv.a, rv);
				return Unit.INSTANCE;
			}

			case 2: {
				ImportArgs grepParam = (ImportArgs) this.firstCaptured;
				UpdatePolicy previousJbVersionVoice = (UpdatePolicy) this.secondCaptured;
				LinkedHashMap paths = (LinkedHashMap) this.thirdCaptured;
				FlowCollectorHolder inputChg = (FlowCollectorHolder) this.fourthCaptured;
				ManagedObject currentOb = (ManagedObject) argument;

				currentOb.getClass();
				// Unlike state 1, the wrapper type is always WorkTask.
				WorkTask wrapper = ((PropertyMap) currentOb).getWrapper(ServiceHolder.impl.kClassOf(WorkTask.class));

				FlowCollectorHolder importCtxs = (FlowCollectorHolder) grepParam.flowHolder;
				DelegateHandle importNative = (DelegateHandle) grepParam.delegate;

				WorkTask importObj = wrapper;
				ObjectRef obr = ((ManagedObjectWrapper) importObj).getObjectRef();
				if (obr != null) {
					if (!Objects2.equal(obr.handle, importNative)) {
						MultiTypeDispatcher.throwIllegalArgument("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.");
						return null;
					}

				} else {
					importObj = ObjectImporter.importObject(importCtxs, importNative.getNativeRealm(), importObj, previousJbVersionVoice, paths);
				}
				ObjectRef obj = ((ManagedObjectWrapper) importObj).getObjectRef();
				LongPointerWrapper ptrr = (LongPointerWrapper) grepParam.listPointer;
				realm_value_t rvv = inputChg.toRealmValue(obj);
				long pointer = ptrr.getPtr$io_github_xilinjia_krdb_cinterop_release();
				int flag = Constants2.initFlag;
				// Same import path as state 1, but realm_list_set replaces the element at position
				// instead of inserting one.
				realmcJNI.realm_list_set(pointer, position, rvv.a, rvv);
				return Unit.INSTANCE;
			}

			default: {
				FocusView currentFocus = (FocusView) this.firstCaptured;
				FocusView ownerView = (FocusView) this.secondCaptured;
				RectFloat focusRect = (RectFloat) this.thirdCaptured;
				ActionLambda searchDirection = (ActionLambda) this.fourthCaptured;
				KeyEventHandler keyEvent = (KeyEventHandler) argument;
				// If the owner's focused item is no longer currentFocus, focus is left alone and
				// TRUE is returned.
				if (currentFocus != ((FocusManagerHolder) CursorUtils.getOwnerView(ownerView).getFocusOwner()).getFocusedItem()) {
					return Boolean.TRUE;
				}
				boolean moved = FocusTraversal.moveFocus(position, searchDirection, ownerView, focusRect);
				Boolean result = moved;
				// Returns the move result when focus moved or the key event is unhandled. Returns
				// null only when focus did not move and the event is already handled.
				if (moved || !keyEvent.isHandled()) {
					return result;
				}
				return null;
			}
		}
	}

	/**
	 * state selects the invoke branch: 0, 1 or 2, or any other value for the focus callback.
	 */
	public RealmListFunction(Object firstCaptured, Object secondCaptured, Object thirdCaptured, int position, Object fourthCaptured, byte state) {
		this.state = state;
		this.firstCaptured = firstCaptured;
		this.secondCaptured = secondCaptured;
		this.thirdCaptured = thirdCaptured;
		this.position = position;
		this.fourthCaptured = fourthCaptured;
	}
}

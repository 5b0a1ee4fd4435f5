/*
 * Serves several callback roles, picked by the kind byte fixed at construction and by which
 * interface method is called. In accept, kind 3 sends request data to a service, kind 4
 * unregisters a wearable listener, and any other kind runs a credential request. The other methods
 * write a nested message into a MeshData, pass the previous page index to a ViewPager2, and relay
 * an activity result to a billing proxy activity. Each path casts target to the type it needs, so
 * the constructor used must match the calls made later.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.internal.play_billing.zzfv;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class MultiTypeCallback implements ClientCall, ViewAction, ActivityResultListener {
    /**
     * The MeshData constructor sets 6, the lifecycle constructor 1 and the ApiHandle constructor
     * 3; the two-argument constructor accepts any value.
     */
    public final byte kind;
    public final Object target;

    public MultiTypeCallback(MeshData meshData) {
        this.kind = (byte) 6;
        this.target = meshData;
        meshData.writer = this;
    }

    public void writeNestedMessage(int fieldNumber, Object wireFormat, ProtoSchema schema) throws zzfv {
        MeshData output = (MeshData) this.target;
        ProtoMessage message = (ProtoMessage) wireFormat;
        // Wire type 2 marks a length-delimited protobuf field, so the varint size must come before
        // the body the schema writes next; a reader uses the size to find where the nested message
        // ends.
        output.writeTag(fieldNumber, 2);
        output.writeVarint32(message.getSerializedSize(schema));
        schema.writeTo(message, this);
    }

    public MultiTypeCallback(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    public MultiTypeCallback(LifecycleOwnerRef lifecycleOwnerRef) {
        this.kind = (byte) 1;
        lifecycleOwnerRef.getClass();
        // Only a weak reference is held, so this callback does not keep the lifecycle owner
        // reachable.
        this.target = new WeakReference(lifecycleOwnerRef);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        try {
            switch (this.kind) {
                case 3: {
                    com.google.android.gms.common.internal.a client = (ServiceClient) obj;
                    CompletionSource completionSource = (CompletionSource) obj2;
                    // The stub wraps the completion source and is written as a strong binder
                    // before the request data, since parcel fields are read back in the order they
                    // were written.
                    CallbackStub callbackStub = new CallbackStub(completionSource, (byte) 0);
                    BinderProxy proxy = (ServiceProxy) client.r();
                    RequestData requestData = (RequestData) this.target;
                    Parcel request = proxy.createRequest();
                    int marker = ClientParcels.initMarker;
                    request.writeStrongBinder(callbackStub);
                    ClientParcels.writeParcelable(request, requestData);
                    proxy.dispatch(request, 1);
                    return;
                }
                case 4: {
                    WearableServiceClient wearableClient = (WearableServiceClient) obj;
                    StatusCallback statusCallback = new StatusCallback((CompletionSource) obj2);
                    WearableListener listener = (WearableListener) this.target;
                    HashMap hashMap = (HashMap) wearableClient.listenerRegistry.listeners;
                    // Lookup, removal and dispatch all run under the map's lock, so other code
                    // that synchronizes on the same map cannot interleave with them.
                    synchronized (hashMap) {
                        ListenerStub stub = (ListenerStub) hashMap.remove(listener);
                        // An unregistered listener gets status 4002, and no service call is made.
                        if (stub == null) {
                            // Level 2 is Log.VERBOSE. Capacity 25 equals the length of the
                            // 25-character prefix, so the builder only grows for the listener
                            // text.
                            if (Log.isLoggable("WearableClient", 2)) {
                                String valueOf = String.valueOf(listener);
                                Log.v("WearableClient", new StringBuilder(valueOf.length() + 25).append("remove Listener unknown: ").append(valueOf).toString());
                            }
                            statusCallback.onStatus(new Status(4002, null, null, null));
                            return;
                        }
                        // The stub is released first. The remove callback receives the map and the
                        // listener along with the status callback, and the request goes out with
                        // transaction code 17.
                        stub.release();
                        if (Log.isLoggable("WearableClient", 2)) {
                            String valueOf2 = String.valueOf(listener);
                            Log.v("WearableClient", new StringBuilder(valueOf2.length() + 24).append("service.removeListener: ").append(valueOf2).toString());
                        }
                        BinderProxy proxy = (WearableServiceProxy) ((com.google.android.gms.common.internal.a) wearableClient).r();
                        RemoveListenerCallback removeCallback = new RemoveListenerCallback(hashMap, listener, statusCallback);
                        RemoveListenerRequest removeRequest = new RemoveListenerRequest(stub);
                        Parcel writeToken = proxy.prepareRequest();
                        WearableParcels.writeInterface(writeToken, removeCallback);
                        WearableParcels.writeParcelable(writeToken, removeRequest);
                        proxy.execute(writeToken, 17);
                        return;
                    }
                }
                default: {
                    CompletionSource completionSource = (CompletionSource) obj2;
                    GetCredentialRequest getCredentialRequest = (GetCredentialRequest) this.target;
                    com.google.android.gms.common.internal.a client = (CredentialClient) obj;
                    CredentialCallback credentialCallback = new CredentialCallback(completionSource);
                    CredentialService credentialService = (CredentialService) client.r();
                    RequestOptions requestOptions = new RequestOptions(-1, -1, 0, true);
                    RequestMetadata metadata = new RequestMetadata(requestOptions, false);
                    metadata.enabled = false;
                    CredentialServiceProxy proxy = (CredentialServiceProxy) credentialService;
                    Parcel q = Parcel.obtain();
                    // Parcel fields are read back in write order, so the token, callback binder,
                    // request and metadata must keep this sequence.
                    q.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                    int marker = CredentialParcels.initMarker;
                    q.writeStrongBinder(credentialCallback);
                    CredentialParcels.writeParcelable(q, getCredentialRequest);
                    CredentialParcels.writeParcelable(q, metadata);
                    Parcel obtain = Parcel.obtain();
                    try {
                        // Flags 0 make a blocking call. readException rethrows any exception the
                        // service wrote into the reply, and the finally block recycles both
                        // parcels either way.
                        proxy.binder.transact(1, q, obtain, 0);
                        obtain.readException();
                        return;
                    } finally {
                        q.recycle();
                        obtain.recycle();
                    }
                }
            }
        } catch (Throwable th) {
            // Every throwable, checked ones included, leaves accept unwrapped through rethrow.
            throw rethrow(th);
        }
    }

    @Override
    public boolean perform(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        HeaderBinding headerBinding = (HeaderBinding) this.target;
        // The index is one before the given pager's current item, so from item 0 it is -1.
        int currentItem = viewPager2.getCurrentItem() - 1;
        ViewPager2 viewPager22 = (ViewPager2) headerBinding.viewPager;
        // c is called on the header's pager only when its J field is true; perform returns true
        // either way.
        if (viewPager22.J) {
            viewPager22.c(currentItem);
        }
        return true;
    }

    @Override
    public void onActivityResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        Intent intent = activityResult.data;
        int i = activityResult.resultCode;
        Bundle extras = intent == null ? null : intent.getExtras();
        // -1 is Activity.RESULT_OK. Any other code adds error reason 134 and a details message to
        // the extras, creating an empty Bundle when the intent had none.
        if (i != -1) {
            if (extras == null) {
                extras = new Bundle();
            }
            BillingHelper.logWarning("ProxyBillingActivityV2", "External offer flow finished with resultCode: " + i);
            extras.putInt("INTERNAL_LOG_ERROR_REASON", 134);
            extras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "External offer flow finished with error resultCode: " + i);
        }
        // The response code is read from the intent, not from the result code. It is sent with the
        // extras to field V when that field is set.
        int responseCode = BillingHelper.resultFromIntent(intent, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = proxyBillingActivityV2.V;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, extras);
        } else {
            BillingHelper.logWarning("ProxyBillingActivityV2", "External offer flow result receiver is null");
        }
        if (responseCode != 0) {
            BillingHelper.logWarning("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: " + responseCode);
        }
        // The proxy activity finishes on every path, whether or not a receiver existed or an error
        // was signalled.
        proxyBillingActivityV2.finish();
    }

    public MultiTypeCallback(ApiHandle api, RequestData requestData) {
        this.kind = (byte) 3;
        this.target = requestData;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception propagates without being
        // wrapped; the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}

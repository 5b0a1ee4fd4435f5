/*
 * Binder stub that decodes incoming wearable listener transactions and routes each one to a
 * WearableEventListener callback. Each handled code reads its parcel argument with the matching
 * CREATOR, runs ParcelReader.enforceNoDataAvail and then calls its handler. Codes 14, 15 and 17
 * are read and checked but not delivered. Codes 13 and 18 also carry a callback binder, which is
 * turned into a local or remote proxy. Only code 18 writes a reply; every handled code returns
 * true, and any other code, such as 10 to 12, returns false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

public abstract class WearableListenerStub extends BinderStub implements WearableEventListener {
    public WearableListenerStub() {
        // Registers the stub under the wearable listener interface descriptor.
        super("com.google.android.gms.wearable.internal.IWearableListener", (byte) 7);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Both callback holders start null and are set only by codes 13 and 18.
        ServiceResponseCallbackProxy serviceCallback = null;
        RpcResponseCallbackProxy rpcCallback = null;
        switch(code) {
            case 1:
                // The check runs after the read and before the callback, so the handler is reached
                // only if both finish without throwing.
                DataHolder dataHolder = (DataHolder)ParcelReader.readTyped(data, DataHolder.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                this.onDataLoaded(dataHolder);
                break;
            case 2:
                MessageParcel connectionInfo = (MessageParcel)ParcelReader.readTyped(data, MessageParcel.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                this.onDisconnected(connectionInfo);
                break;
            case 3:
                NodeParcel magnetException = (NodeParcel)ParcelReader.readTyped(data, NodeParcel.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                this.onAck(magnetException);
                break;
            case 4:
                NodeParcel bArr = (NodeParcel)ParcelReader.readTyped(data, NodeParcel.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                this.onChunk(bArr);
                break;
            case 5:
                // Code 5 is the only case that takes a list, built with createTypedArrayList over
                // NodeParcel.
                ArrayList items = data.createTypedArrayList(NodeParcel.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                this.onItemsAvailable(items);
                break;
            case 6:
                UpdateParcel headerData = (UpdateParcel)ParcelReader.readTyped(data, UpdateParcel.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                this.onUpdate(headerData);
                break;
            case 7:
                EventParcel string = (EventParcel)ParcelReader.readTyped(data, EventParcel.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                this.onEvent(string);
                break;
            case 8:
                StatusParcel value = (StatusParcel)ParcelReader.readTyped(data, StatusParcel.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                this.onStatusChanged(value);
                break;
            case 9:
                SettingsParcel bytes = (SettingsParcel)ParcelReader.readTyped(data, SettingsParcel.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                this.onSettingsChanged(bytes);
                break;
            case 13:
                MessageParcel bytes2 = (MessageParcel)ParcelReader.readTyped(data, MessageParcel.CREATOR);
                // A null binder leaves rpcCallback null. A local object that is already the proxy
                // type is reused; otherwise the remote binder is wrapped.
                IBinder streams = data.readStrongBinder();
                if (streams != null) {
                    IInterface windows = streams.queryLocalInterface("com.google.android.gms.wearable.internal.IRpcResponseCallback");
                    if (windows instanceof RpcResponseCallbackProxy) {
                        rpcCallback = (RpcResponseCallbackProxy)windows;
                    } else {
                        rpcCallback = new RpcResponseCallbackProxy(streams, "com.google.android.gms.wearable.internal.IRpcResponseCallback", (byte)2);
                    }
                }

                ParcelReader.enforceNoDataAvail(data);
                this.onConnected(bytes2, rpcCallback);
                break;
            case 14:
                // Codes 14, 15 and 17 still consume and check their parcel but invoke no handler.
                SkippedParcel14 serial = (SkippedParcel14)ParcelReader.readTyped(data, SkippedParcel14.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                break;
            case 15:
                SkippedParcel15 namedTransition = (SkippedParcel15)ParcelReader.readTyped(data, SkippedParcel15.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                break;
            case 16:
                ResultParcel imageTranscoder = (ResultParcel)ParcelReader.readTyped(data, ResultParcel.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                this.onResult(imageTranscoder);
                break;
            case 17:
                SkippedParcel17 assetPath = (SkippedParcel17)ParcelReader.readTyped(data, SkippedParcel17.CREATOR);
                ParcelReader.enforceNoDataAvail(data);
                break;
            case 18:
                ServiceRequestParcel packageInfo = (ServiceRequestParcel)ParcelReader.readTyped(data, ServiceRequestParcel.CREATOR);
                IBinder coins = data.readStrongBinder();
                
                if (coins == null) {
                    serviceCallback = null;
                } else {
                    IInterface temperature = coins.queryLocalInterface("com.google.android.gms.wearable.internal.IServiceResponseCallback");
                    if (temperature instanceof ServiceResponseCallbackProxy) {
                        serviceCallback = (ServiceResponseCallbackProxy) temperature;
                    } else {
                        serviceCallback = new ServiceResponseCallbackProxy(coins, "com.google.android.gms.wearable.internal.IServiceResponseCallback", (byte)2);
                    }
                }
                
                ParcelReader.enforceNoDataAvail(data);
                // After writeNoException, the handler's boolean is written as 1 for true and 0 for
                // false.
                boolean resolution = this.handleRequest(serviceCallback);
                reply.writeNoException();
                reply.writeInt(resolution ? 1 : 0);
                break;
            default:
                // Unmatched codes return false, leaving them to the caller.
                return false;
        }

        return true;
    }
}

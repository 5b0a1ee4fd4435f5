/*
 * Client-side Binder proxy that packs each BundleService call into a Parcel and sends it to the
 * remote object. Every method gets a request parcel from the base class and writes its arguments
 * in a fixed order. sendBundleWithCallback then sends the parcel one-way. The other methods call
 * transactForReply with a per-method transaction code, read an int or a Bundle from the reply, and
 * recycle the reply. The write order and the transaction codes form the wire contract with the
 * remote side, so changing either breaks calls without any compile error.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class BundleServiceProxy extends BinderProxy implements BundleService {
    /**
     * Passes the binder and both extra arguments unchanged to the base proxy, which holds the
     * remote binder that the calls here use.
     */
    public BundleServiceProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }

    @Override // unnamed.BundleService
    public final void sendBundleWithCallback(String id, Bundle bundle, ResultCallback callback) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        // The leading 25 is written as data ahead of the id, and the remote reads the fields in
        // exactly this order.
        parcelObtainParcel.writeInt(25);
        parcelObtainParcel.writeString(id);
        int ignored = ParcelUtils.NONE;
        // A 1 written before a Bundle marks it as non-null for the reader. The bundle itself must
        // not be null, or writeToParcel throws NullPointerException before anything is sent.
        parcelObtainParcel.writeInt(1);
        bundle.writeToParcel(parcelObtainParcel, 0);
        // Sends the callback as a binder object, so the remote side can call back into this
        // process later.
        parcelObtainParcel.writeStrongBinder(callback);
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting and no reply
            // parcel is passed. Results can come back only through the callback. The finally block
            // recycles the request even if transact throws.
            this.remote.transact(2101, parcelObtainParcel, null, 1);
        } finally {
            parcelObtainParcel.recycle();
        }
    }

    @Override // unnamed.BundleService
    public final int getStatusCode(String id, int code, String pkg) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        // The code argument is written as the first data field and is not used as the transaction
        // code. The call always goes out as transaction 1, and the first int of the reply is
        // returned.
        parcelObtainParcel.writeInt(code);
        parcelObtainParcel.writeString(id);
        parcelObtainParcel.writeString(pkg);
        Parcel parcelTransactForReply = transactForReply(parcelObtainParcel, 1);
        int i = parcelTransactForReply.readInt();
        parcelTransactForReply.recycle();
        return i;
    }

    @Override // unnamed.BundleService
    public final int submitBundle(int version, String pkg, String key, Bundle data) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        parcelObtainParcel.writeInt(version);
        parcelObtainParcel.writeString(pkg);
        parcelObtainParcel.writeString(key);
        int ignored = ParcelUtils.NONE;
        // Transaction 10 carries the version, both strings and the non-null data bundle, and
        // returns the reply's first int.
        parcelObtainParcel.writeInt(1);
        data.writeToParcel(parcelObtainParcel, 0);
        Parcel parcelTransactForReply = transactForReply(parcelObtainParcel, 10);
        int i = parcelTransactForReply.readInt();
        parcelTransactForReply.recycle();
        return i;
    }

    @Override // unnamed.BundleService
    public final Bundle fetchBundle(String pkg, String key, String requester) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        parcelObtainParcel.writeInt(3);
        parcelObtainParcel.writeString(pkg);
        parcelObtainParcel.writeString(key);
        parcelObtainParcel.writeString(requester);
        // The trailing null string belongs to this call's layout. fetchBundleAlt sends the same
        // leading 3 and the same strings without it, under transaction 4 instead of 3.
        parcelObtainParcel.writeString(null);
        Parcel parcelTransactForReply = transactForReply(parcelObtainParcel, 3);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // The reply's Bundle is decoded by ParcelUtils.readBundle before the reply is recycled.
        Bundle bundle = (Bundle) ParcelUtils.readBundle(parcelTransactForReply);
        parcelTransactForReply.recycle();
        return bundle;
    }

    @Override // unnamed.BundleService
    public final Bundle requestBundle(int version, String pkg, String key, String requester, Bundle options) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        parcelObtainParcel.writeInt(version);
        parcelObtainParcel.writeString(pkg);
        parcelObtainParcel.writeString(key);
        parcelObtainParcel.writeString(requester);
        // The layout matches sendBundleRequest except for this extra null string, and it uses
        // transaction 8 instead of 11.
        parcelObtainParcel.writeString(null);
        int ignored = ParcelUtils.NONE;
        parcelObtainParcel.writeInt(1);
        options.writeToParcel(parcelObtainParcel, 0);
        Parcel parcelTransactForReply = transactForReply(parcelObtainParcel, 8);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtils.readBundle(parcelTransactForReply);
        parcelTransactForReply.recycle();
        return bundle;
    }

    @Override // unnamed.BundleService
    public final Bundle fetchBundleAlt(String pkg, String key, String requester) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        parcelObtainParcel.writeInt(3);
        parcelObtainParcel.writeString(pkg);
        parcelObtainParcel.writeString(key);
        parcelObtainParcel.writeString(requester);
        Parcel parcelTransactForReply = transactForReply(parcelObtainParcel, 4);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtils.readBundle(parcelTransactForReply);
        parcelTransactForReply.recycle();
        return bundle;
    }

    @Override // unnamed.BundleService
    public final Bundle sendBundleRequest(int version, String pkg, String key, String requester, Bundle options) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        parcelObtainParcel.writeInt(version);
        parcelObtainParcel.writeString(pkg);
        parcelObtainParcel.writeString(key);
        parcelObtainParcel.writeString(requester);
        int ignored = ParcelUtils.NONE;
        parcelObtainParcel.writeInt(1);
        options.writeToParcel(parcelObtainParcel, 0);
        Parcel parcelTransactForReply = transactForReply(parcelObtainParcel, 11);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtils.readBundle(parcelTransactForReply);
        parcelTransactForReply.recycle();
        return bundle;
    }

    @Override // unnamed.BundleService
    public final Bundle exchangeBundles(int version, String pkg, String key, Bundle data, Bundle meta) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        parcelObtainParcel.writeInt(version);
        parcelObtainParcel.writeString(pkg);
        parcelObtainParcel.writeString(key);
        int ignored = ParcelUtils.NONE;
        parcelObtainParcel.writeInt(1);
        data.writeToParcel(parcelObtainParcel, 0);
        // Each of the two bundles gets its own 1 marker. data must come before meta to match the
        // remote reader, and neither bundle may be null.
        parcelObtainParcel.writeInt(1);
        meta.writeToParcel(parcelObtainParcel, 0);
        // Transaction 901 is the only call here that sends two bundles and reads one back.
        Parcel parcelTransactForReply = transactForReply(parcelObtainParcel, 901);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtils.readBundle(parcelTransactForReply);
        parcelTransactForReply.recycle();
        return bundle;
    }
}

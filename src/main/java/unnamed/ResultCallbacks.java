/*
 * A binder-style callback interface (it extends IInterface) with twelve methods covering
 * connection, status, settings, data and chunk notifications. handleRequest is the only method
 * that returns a value.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

public interface ResultCallbacks extends IInterface {
    void onConnected(ConnectionParams connectionOptions, EndPoint endPoint);
    void onDisconnected(ConnectionParams connectionOptions);
    void onResult(StatusUpdate status);
    void onStatusChanged(CapabilityStatus reportStatusParams);
    /**
     * The boolean result goes back to the caller, unlike every other method here.
     */
    boolean handleRequest(NearbyNodeInfo nearbyNodeInfo);
    void onSettingsChanged(NearbySettings settings);
    /**
     * Takes a raw ArrayList, so its element type is not fixed by this signature.
     */
    void onItemsAvailable(ArrayList namespaceInfo);
    void onAck(NearbyNode ackMessage);
    void onUpdate(EmptyResponse emptyResponse);
    void onEvent(NearbyEvent event);
    void onDataLoaded(DataHolder dataHolder);
    void onChunk(NearbyNode chunkBytes);
}

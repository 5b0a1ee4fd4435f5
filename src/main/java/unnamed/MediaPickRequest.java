package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The input of the media picker contract: handle is the kind of media to pick, key the tab the
 * picker opens on (the contract only requires it to be set).
 */
public final class MediaPickRequest {
    public final ActivityResultContracts.PickVisualMedia.VisualMediaType handle;
    public final Object key;

    public MediaPickRequest(ActivityResultContracts.PickVisualMedia.VisualMediaType handle, Object key) {
        this.handle = handle;
        this.key = key;
    }
}

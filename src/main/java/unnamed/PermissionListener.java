package unnamed;

/** Told when the set of granted permissions has been read again. */
public interface PermissionListener {
    void onPermissionsUpdated(Object granted);
}

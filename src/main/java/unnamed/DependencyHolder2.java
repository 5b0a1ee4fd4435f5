/*
 * Bundles two preference sources and an access filter into one TypedHolder2, built with tag 14,
 * that is exposed as helper.
 */
package unnamed;

public final class DependencyHolder2 {

    public final TypedHolder2 helper;

    public DependencyHolder2(PreferenceSource pushNotificationPreferenceDataSource, PreferenceSource notificationPreferenceDataSource, AccessFilter firewall) {
        super();
        this.helper = new TypedHolder2(
            pushNotificationPreferenceDataSource,
            notificationPreferenceDataSource,
            firewall,
            (byte) 14
        );
    }
}

/*
 * Avatar changes posted through AvatarBus: an avatar was added or deleted.
 */
package io.sydarix.strong.main.profile.avatar;

public enum AvatarEvent {
    ADDED, DELETED
}

/*
 * Immutable value that pairs a notification with its id and a foreground service type, and
 * compares and hashes by all three fields.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo
{

  public final Notification mNotification;

  /**
   * Notification id.
   */
  public final int notificationId;

  public final int mForegroundServiceType;

  public ForegroundInfo(int notificationId,
      Notification notification, int foregroundServiceType)
  {
    this.notificationId     = notificationId;
    this.mNotification        = notification;
    mForegroundServiceType = foregroundServiceType;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o) return true;
    // Compares exact classes rather than using instanceof; because the class is final, both checks
    // give the same answer here.
    if (o == null || getClass() != o.getClass()) return false;

    ForegroundInfo that = (ForegroundInfo) o;

    if (notificationId != that.notificationId)
    {
      return false;
    }
    if (mForegroundServiceType != that.mForegroundServiceType)
    {
      return false;
    }
    // The notification must be non-null, here and in hashCode, or these methods throw
    // NullPointerException.
    return mNotification.equals(that.mNotification);
  }

  @Override
  public int hashCode()
  {
    // Folds the same three fields that equals compares with a multiplier of 31, so equal objects
    // produce equal hashes.
    int result = notificationId;
    result = 31 * result + mForegroundServiceType;
    result = 31 * result + mNotification.hashCode();
    return result;
  }

  @Override
  public String toString()
  {
    // The id is labelled mNotificationId in this text, although the field is named notificationId.
    return "ForegroundInfo{"
        + "mNotificationId=" + notificationId
        + ", mForegroundServiceType=" + mForegroundServiceType
        + ", mNotification=" + mNotification
        + '}';
  }
}

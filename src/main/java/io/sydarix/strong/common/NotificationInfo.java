/*
 * Plain holder for three lines of notification text and a lastSet flag.
 */
package io.sydarix.strong.common;

public class NotificationInfo {
    public String line1;
    public String line2;
    public String line3;
    public boolean lastSet;
}

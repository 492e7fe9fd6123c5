package cn.jpush.android.api;

/*
 * Stand-in for the JPush SDK, which is not rebuilt here: its receiver base class and message
 * beans. The base receiver hands an opened notification to onNotifyMessageOpened.
 */
public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;

    @Override
    public String toString() {
        return "NotificationMessage{title=" + notificationTitle + ", content=" + notificationContent + "}";
    }
}

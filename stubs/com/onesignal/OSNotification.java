// Stand-in for the OneSignal push SDK 3.x, which Maven Central does not serve: no push service is reached.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload = new OSNotificationPayload();
}

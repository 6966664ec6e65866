package com.fentafen.app;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    /**
     * Stores the "url" value of an opened notification's additional data as the push url.
     * @param result The opened notification.
     */
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationPayload payload = result.notification.payload;
        JSONObject data = payload.additionalData;
        // Notifications without additional data leave PUSH_URL unchanged. When data is present but
        // has no "url" key, PUSH_URL is still overwritten with optString's fallback value.
        if(data != null)
        {
            MyConstants.PUSH_URL=data.optString("url");
        }
    }
}

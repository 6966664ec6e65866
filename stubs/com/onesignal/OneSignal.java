// Stand-in for the OneSignal push SDK 3.x, which Maven Central does not serve: no push service is reached.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    private static NotificationOpenedHandler openedHandler;
    private static OSNotificationOpenResult pendingOpen;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /**
     * The service's side: the user opened a notification carrying this additional data. One opened
     * before any handler is registered is handed over at init().
     */
    public static void notificationOpened(JSONObject additionalData) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification.payload.additionalData = additionalData;
        if (openedHandler == null) {
            pendingOpen = result;
        } else {
            openedHandler.notificationOpened(result);
        }
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            openedHandler = handler;
            if (pendingOpen != null && handler != null) {
                handler.notificationOpened(pendingOpen);
                pendingOpen = null;
            }
        }
    }
}

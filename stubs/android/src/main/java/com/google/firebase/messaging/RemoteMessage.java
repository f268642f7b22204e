// Plain stand-in for Firebase Messaging's RemoteMessage: a pushed message read from a Bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * A pushed message read from a Bundle. Keys "gcm.notification.title" and
 * "gcm.notification.body" make its notification, "message_type" its type, the other strings its data.
 */
public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final String messageType;
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        Bundle b = bundle == null ? new Bundle() : bundle;
        for (String key : b.keySet()) {
            Object value = b.get(key);
            // Here the keys "from" and "collapse_key" stay in the data, whereas the library also
            // leaves them out of getData().
            if (value instanceof String && !key.startsWith("gcm.") && !key.startsWith("google.")
                    && !key.equals("message_type")) {
                data.put(key, (String) value);
            }
        }
        messageType = b.getString("message_type");
        String title = b.getString("gcm.notification.title");
        String body = b.getString("gcm.notification.body");
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    @Nullable
    public String getMessageType() {
        return messageType;
    }

    @Nullable
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }
    }
}

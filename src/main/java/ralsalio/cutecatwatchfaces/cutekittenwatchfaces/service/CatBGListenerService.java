/*
 * Receives Wear OS Data Layer messages and rebroadcasts the text of those on one path as an intent
 * whose "message" extra holds the decoded payload.
 */
package ralsalio.cutecatwatchfaces.cutekittenwatchfaces.service;

import android.content.Intent;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

import java.nio.charset.StandardCharsets;

public final class CatBGListenerService extends WearableListenerService {
    // Relays messages sent on "/message_path" to the rest of the app as a SEND broadcast.
    @Override
    public final void onMessageReceived(MessageEvent messageEvent) {
        // Messages on other paths are ignored, and putting the constant first makes a null path
        // compare false instead of throwing.
        if ("/message_path".equals(messageEvent.getPath())) {
            byte[] data = messageEvent.getData();
            // Bytes that are not valid UTF-8 become replacement characters rather than raising an
            // error.
            String str = new String(data, StandardCharsets.UTF_8);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("message", str);
            sendBroadcast(intent);
        }
    }
}

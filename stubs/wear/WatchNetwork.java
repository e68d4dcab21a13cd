package wear;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.WearableListenerService;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

/**
 * Stand-in for the watches and Google Play services' Wear data layer, not the real library: one
 * in-memory network of connected watches that the other wear stand-ins talk to.
 * A run picks the watches with -Dwear.watches=id:name:app[:companion],... (app "true" when the
 * watch app is installed); a test calls reset() and addWatch(...).
 */
public final class WatchNetwork {
    /** Lookups answer on the main looper this long after the request, like an IPC. */
    public static final long LATENCY_MS = 10;

    /** A message a watch received. */
    public record Message(String path, byte[] data) {}

    private record Watch(Node node, boolean app, String companion, List<Message> received) {}

    private record WatchNode(String getId, String getDisplayName, boolean isNearby) implements Node {}

    private record Event(int getRequestId, String getPath, byte[] getData, String getSourceNodeId)
            implements MessageEvent {}

    private static final Map<String, Watch> watches = new LinkedHashMap<>();

    static {
        for (String watch : System.getProperty("wear.watches", "").split(",")) {
            String[] f = watch.split(":");
            if (f.length >= 3) {
                addWatch(f[0], f[1], Boolean.parseBoolean(f[2]), f.length > 3 ? f[3] : null);
            }
        }
    }

    private WatchNetwork() {}

    /** No watch connected. */
    public static synchronized void reset() {
        watches.clear();
    }

    public static void addWatch(String id, String name, boolean app) {
        addWatch(id, name, app, null);
    }

    /** Connects a watch; companion is its companion app package (null: the lookup answers none). */
    public static synchronized void addWatch(String id, String name, boolean app, String companion) {
        // Every watch here is reported as nearby.
        watches.put(id, new Watch(new WatchNode(id, name, true), app, companion, new ArrayList<>()));
    }

    /** The messages the watch received, oldest first. */
    public static synchronized List<Message> received(String id) {
        return List.copyOf(watch(id).received);
    }

    private static Watch watch(String id) {
        Watch watch = watches.get(id);
        if (watch == null) {
            throw new IllegalArgumentException("No watch connected with id " + id);
        }
        return watch;
    }

    public static synchronized List<Node> connectedNodes() {
        return watches.values().stream().map(Watch::node).toList();
    }

    /** The watches that advertise the app's capability. */
    public static synchronized Set<Node> appNodes() {
        return watches.values().stream().filter(Watch::app).map(Watch::node).collect(Collectors.toSet());
    }

    public static synchronized String companion(String id) {
        return watch(id).companion;
    }

    /** Delivers a message from the phone; false when no such watch is connected. */
    public static synchronized boolean send(Context phone, String id, String path, byte[] data) {
        Watch watch = watches.get(id);
        if (watch == null) {
            return false;
        }
        watch.received.add(new Message(path, data));
        // The watch app answers a face load or a settings message with "loaded", LATENCY_MS later.
        if (watch.app && (path.equals("/cat_wear_start_loading") || path.equals("/message_path"))) {
            byte[] reply = "loaded".getBytes(StandardCharsets.UTF_8);
            new Handler(Looper.getMainLooper()).postDelayed(() -> toPhone(phone, id, "/message_path", reply),
                    LATENCY_MS);
        }
        return true;
    }

    /** A task that the lookup completes on the main looper after LATENCY_MS. */
    public static <T> Task<T> answer(Callable<T> lookup) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                source.setResult(lookup.call());
            } catch (Exception e) {
                source.setException(e);
            }
        }, LATENCY_MS);
        return source.getTask();
    }

    /** Hands a watch's message to the listener service that the phone app's manifest declares. */
    private static void toPhone(Context phone, String id, String path, byte[] data) {
        Intent intent = new Intent("com.google.android.gms.wearable.MESSAGE_RECEIVED",
                Uri.parse("wear://" + id + path)).setPackage(phone.getPackageName());
        for (ResolveInfo info : phone.getPackageManager().queryIntentServices(intent, 0)) {
            try {
                WearableListenerService service = (WearableListenerService)
                        Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance();
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(service, phone);
                // Each message gets a fresh service, onCreate is never called on it, and
                // onMessageReceived runs on the main looper, whereas Play services calls it on a
                // background thread of a created service.
                service.onMessageReceived(new Event(0, path, data, id));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

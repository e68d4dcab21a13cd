/*
 * Robolectric tests for callback and helper classes, each driving a class through its public
 * fields and checking the result. The areas covered are text field end icons, event store upkeep
 * and blob joining, gzip HTTP upload with redirects, report and analytics hand-off, JSON and
 * component parsing, executor wrappers, and side sheet settling with outside dialog clicks. The
 * tests use a real in-memory database, a real local HTTP server and real views instead of mocks,
 * so the classes run against working dependencies.
 */
package app.callbacks;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.JsonReader;
import android.widget.EditText;

import com.google.android.gms.tasks.Tasks;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.components.Component;
import com.sun.net.httpserver.HttpServer;

import analytics.AnalyticsConnector;
import concurrent.DelegatingScheduledExecutorService;
import concurrent.DelegatingScheduledFuture;
import customview.ViewDragHelper;
import crashlytics.AnalyticsDeferredProxy;
import crashlytics.BreadcrumbHandler;
import crashlytics.CrashlyticsReportWithSessionId;
import crashlytics.SessionReportingCoordinator;
import events.EventReceiver;
import eventstore.EventStore;
import forwarding.EventForwarder;
import material.OutsideClickDialog;
import reportjson.ReportJsonParser.CustomAttribute;
import textinput.ClearTextHandler;
import textinput.PasswordToggleHandler;
import transport.CctTransportBackend;
import transport.SynchronizationException;
import transport.TransportContext;
import transport.WorkInitializer;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.zip.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallbacksTest {

    @Test
    public void textFieldEndIcons() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText("secret");
        // A clear handler holding a null field is clicked as well. The test shows it neither
        // throws nor changes the field, which stays empty.
        new ClickActionListener2(new ClearTextHandler(field), 1).onClick(field);
        new ClickActionListener2(new ClearTextHandler(null), 1).onClick(field);
        assertEquals("", field.getText().toString());
        field.setText("pass");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        field.setSelection(2);
        // Password eye: the first click removes the transformation to reveal the text and the
        // second restores it. The cursor at 2 must survive both toggles.
        MenuOrPasswordClickListener eye = new MenuOrPasswordClickListener(new PasswordToggleHandler(field), 1);
        eye.onClick(field);
        assertNull(field.getTransformationMethod());
        eye.onClick(field);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(2, field.getSelectionEnd());
    }

    @Test
    public void eventStoreUpkeep() {
        // In-memory database with only the two tables the upkeep touches.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER)");
        db.execSQL("INSERT INTO log_event_dropped VALUES ('a', 1), ('b', 3)");
        db.execSQL("CREATE TABLE global_log_event_state AS SELECT 0 AS last_metrics_upload_ms");
        // Upkeep empties the dropped-events table and stamps last_metrics_upload_ms with the
        // clock's value, here 4242.
        new SplashAdCallbacks(new EventStore(() -> 4242L)).apply(db);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
        assertEquals(4242, DatabaseUtils.longForQuery(db, "SELECT * FROM global_log_event_state", null));
        MultiCallbackAdapter join = MultiCallbackAdapter.BLOB_MAPPER;
        // Two blob rows are concatenated in row order into one byte array. An empty result yields
        // a zero-length array, not null.
        String chunks = "SELECT X'68656c6c6f20' UNION ALL SELECT X'776f726c64'";
        assertEquals("hello world", new String((byte[]) join.apply(db.rawQuery(chunks, null)), UTF_8));
        assertEquals(0, ((byte[]) join.apply(db.rawQuery("SELECT 1 WHERE 0", null))).length);
        Exception timeout = new Exception();
        // The shared callback wraps any exception in SynchronizationException and keeps the
        // original as its cause.
        assertSame(timeout, assertThrows(SynchronizationException.class, () -> SharedCallbacks.instance.apply(timeout)).getCause());
        WorkInitializer work = new WorkInitializer();
        TransportContext cct = new TransportContext("cct"), fll = new TransportContext("fll");
        work.store.pending.addAll(List.of(cct, fll));
        // Each pending transport context is scheduled exactly once, so cct and fll both map to 1.
        new ObjectCallbacks(work).execute();
        assertEquals(Map.of(cct, 1, fll, 1), work.scheduler.scheduled);
    }

    @Test
    public void reportUpload() throws Exception {
        List<String> seen = new ArrayList<>();
        // Port 0 lets the system pick a free port. The handler records the path, API key header
        // and gunzipped body. It answers /log with 200, /old with 302 and anything else with 503,
        // always with a gzipped JSON body and a Location header.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            seen.add(path + " " + ex.getRequestHeaders().getFirst("X-Goog-Api-Key") + " "
                    + new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes(), UTF_8));
            ex.getResponseHeaders().add("Location", "http://127.0.0.1/new");
            ex.getResponseHeaders().add("Content-Encoding", "gzip");
            ex.sendResponseHeaders(path.equals("/log") ? 200 : path.equals("/old") ? 302 : 503, 0);
            try (OutputStream out = new GZIPOutputStream(ex.getResponseBody())) {
                out.write("{\"x\":[1],\"nextRequestWaitMillis\":\"3000\"}".getBytes(UTF_8));
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort(), log = base + "/log";
        Object payload = Map.of("events", List.of(1, 2));
        CctTransportBackend.HttpResponse ok = post(log, payload, "k");
        // On 200, nextRequestWaitMillis is parsed from the quoted string "3000" into 3000, and no
        // redirect URL is set.
        assertEquals(Arrays.asList(200L, 3000L, null), Arrays.asList((long) ok.code, ok.nextRequestMillis, ok.redirectUrl));
        assertEquals("/log k {\"events\":[1,2]}", seen.get(0));
        CctTransportBackend.HttpResponse moved = post(base + "/old", payload, null);
        // On 302 the Location header becomes the redirect URL. A null key sends no key header,
        // which the server records as null.
        assertEquals("302 http://127.0.0.1/new", moved.code + " " + moved.redirectUrl);
        assertTrue(seen.get(1).startsWith("/old null {"));
        assertEquals(503, post(base + "/busy", payload, "k").code);
        // A payload that cannot be encoded, here the test instance itself, is reported as 400.
        assertEquals(400, post(log, this, "k").code);
        server.stop(0);
        // Once the server is stopped, the failed connection is reported as 500.
        assertEquals(500, post(log, payload, "k").code);
        File report = File.createTempFile("report", null);
        ObjectCallbacks enqueued = new ObjectCallbacks(new SessionReportingCoordinator());
        // A successful report task yields true and the report file is deleted. A second report
        // with the same, now missing, file still yields true, and a failed task yields false.
        assertEquals(true, enqueued.then(Tasks.forResult(new CrashlyticsReportWithSessionId(report, "s1"))));
        assertFalse(report.exists());
        assertEquals(true, enqueued.then(Tasks.forResult(new CrashlyticsReportWithSessionId(report, "s2"))));
        assertEquals(false, enqueued.then(Tasks.forException(new IOException())));
        AnalyticsDeferredProxy proxy = new AnalyticsDeferredProxy(), late = new AnalyticsDeferredProxy();
        proxy.breadcrumbHandlerList.addAll(List.of(new BreadcrumbHandler(), new BreadcrumbHandler()));
        AnalyticsConnector analytics = new AnalyticsConnector();
        // Handlers queued before analytics arrives are handed to the new breadcrumb source. A
        // proxy with no queued handlers gets no source at all.
        new ObjectCallbacks(proxy).handle(() -> analytics);
        assertEquals(proxy.breadcrumbHandlerList, proxy.breadcrumbSource.handlers);
        new ObjectCallbacks(late).handle(() -> analytics);
        assertNull(late.breadcrumbSource);
    }

    private static CctTransportBackend.HttpResponse post(String url, Object payload, String key) throws IOException {
        return (CctTransportBackend.HttpResponse) new ObjectCallbacks(new CctTransportBackend(5000)).doSend(new CctTransportBackend.HttpRequest(new URL(url), payload, key));
    }

    @Test
    public void jsonComponentsBundles() throws IOException {
        JsonReader json = new JsonReader(new StringReader(
                "[{\"key\":\"a\",\"value\":\"b\",\"x\":[1]},{\"value\":\"d\",\"key\":\"c\"}]"));
        json.beginArray();
        // Keys may come in either order and unknown fields such as x are skipped. The two parser
        // entry points read consecutive elements from the same reader.
        assertEquals(new CustomAttribute("a", "b"), MultiCallbackAdapter.JSON_READER.readJson(json));
        assertEquals(new CustomAttribute("c", "d"), SharedCallbacks.parserInstance.readJson(json));
        Component<String> host = Component.builder(String.class).factory(new UpdatePurchaseCallbacks("host")).build();
        // Components from the registrar pass through, and the factory built around
        // UpdatePurchaseCallbacks still creates "host". An empty registrar gives an empty list.
        List all = MultiCallbackAdapter.COMPONENTS.processRegistrar(() -> List.of(Component.of(7, Integer.class), host));
        assertEquals("host", ((Component<?>) all.get(1)).getFactory().create(null));
        assertTrue(MultiCallbackAdapter.COMPONENTS.processRegistrar(List::of).isEmpty());
        EventForwarder forwarder = new EventForwarder();
        EventReceiver receiver = new SplashAdCallbacks(forwarder);
        Bundle open = new Bundle(), buy = new Bundle();
        // Bundles reach the forwarder's receiver in the order they were sent.
        receiver.forwardBundle(open);
        receiver.forwardBundle(buy);
        assertEquals(List.of(open, buy), forwarder.receiver.received);
    }

    @Test
    public void executorWrappers() {
        // Runnable::run executes submitted work inline, so everything below finishes before run
        // returns.
        DelegatingScheduledExecutorService executor = new DelegatingScheduledExecutorService(Runnable::run);
        List<String> ran = new ArrayList<>();
        DelegatingScheduledFuture future = new DelegatingScheduledFuture();
        // Through the executor, success leaves failure null, and a RuntimeException is recorded in
        // the completer instead of being thrown.
        new MessageSendTask(executor, (Runnable) () -> ran.add("queued"), future.completer, 1).run();
        assertNull(future.failure);
        RuntimeException boom = new IllegalStateException();
        new MessageSendTask(executor, (Runnable) () -> { throw boom; }, future.completer, 2).run();
        assertSame(boom, future.failure);
        new TaskRunnable((Runnable) () -> ran.add("direct"), future.completer, 1).run();
        assertEquals(List.of("queued", "direct"), ran);
        Error fatal = new Error();
        // Run directly, an Error is not captured and propagates out of run.
        Runnable failing = new TaskRunnable((Runnable) () -> { throw fatal; }, future.completer, 3);
        assertSame(fatal, assertThrows(Error.class, failing::run));
    }

    @Test
    public void sideSheetAndDialog() {
        SideSheetBehavior sheet = new SideSheetBehavior();
        SideSheetBehavior.StateSettlingTracker tracker = new SideSheetBehavior.StateSettlingTracker(sheet);
        Runnable settle = new SideSheetHideRunnable(tracker, 1);
        // With a drag helper present, the state stays 2 until the looper runs the posted
        // continuation, after which it becomes 5.
        sheet.state = 2;
        sheet.viewDragHelper = new ViewDragHelper(3);
        tracker.targetState = 5;
        settle.run();
        assertEquals(2, sheet.state);
        idleMainLooper();
        assertEquals(5, sheet.state);
        // Without a drag helper, the target state is applied immediately.
        sheet.viewDragHelper = null;
        sheet.state = 2;
        tracker.targetState = 3;
        settle.run();
        assertEquals(3, sheet.state);
        OutsideClickDialog dialog = new OutsideClickDialog();
        TaggedClickListener outside = new TaggedClickListener(dialog, 1);
        // Two outside clicks leave the dialog not showing; the second click on an already closed
        // dialog changes nothing.
        outside.onClick(null);
        outside.onClick(null);
        assertFalse(dialog.showing);
    }
}

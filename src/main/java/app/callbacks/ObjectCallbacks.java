/*
 * Bundles several unrelated callbacks in one class, and each method casts the shared owner to the
 * type it serves, so an instance works only for the callback whose owner type it was built with.
 * onActivityResult applies a watch face picked on another screen to CatSelectWatchBGActivity.
 * handle connects analytics logging to AnalyticsDeferredProxy once the connector arrives.
 * onQueryPurchasesResponse passes unacknowledged purchases to CatSubscribeActivity. doSend posts a
 * gzip JSON request for CctTransportBackend, execute reschedules stored contexts for
 * WorkInitializer, and then reports whether a Crashlytics report was enqueued.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import adapter.WatchFaceAdapter;

import analytics.AnalyticsConnector;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSelectWatchBGActivity;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSubscribeActivity;

import checks.NullChecks;

import crashlytics.AnalyticsDeferredProxy;
import crashlytics.BlockingAnalyticsEventLogger;
import crashlytics.BreadcrumbHandler;
import crashlytics.BreadcrumbSource;
import crashlytics.CrashlyticsOriginAnalyticsEventLogger;
import crashlytics.CrashlyticsReportWithSessionId;
import crashlytics.Logger;
import crashlytics.SessionReportingCoordinator;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import preferences.AppPreferences;

import transport.CctTransportBackend;
import transport.LogResponseReader;
import transport.SynchronizationGuard;
import transport.TransportContext;
import transport.TransportLogging;
import transport.WorkInitializer;

public final class ObjectCallbacks implements ActivityResultCallback, SynchronizationGuard.CriticalSection, Continuation, PurchasesResponseListener, Deferred.DeferredHandler {
    /**
     * Holds the object the called method works on. Every method casts it without checking, so its
     * runtime type must match that method or the cast throws ClassCastException.
     */
    public final Object owner;

    @Override
    public final void onActivityResult(Object obj) {
        CatSelectWatchBGActivity activity = (CatSelectWatchBGActivity) this.owner;
        ActivityResult result = (ActivityResult) obj;
        NullChecks.requireParameter(activity, "this$0");
        NullChecks.requireParameter(result, "result");
        // Any other result code, such as a cancelled picker, leaves the selection, the preferences
        // and the adapter unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            String analogExpression = "urlList[selectedAnalogIndex]";
            String digitalExpression = "digitalMainList[digitalSelectedIndex]";
            // The "watch_type_digital" flag, which defaults to true when unset, chooses the list
            // that the returned path is looked up in. The same flag chooses both branches below,
            // so the lookup and the update always use the same list.
            ArrayList<String> currentList = activity.getPrefs().sharedPreferences.getBoolean("watch_type_digital", true)
                    ? activity.digitalMainList : activity.urlList;
            NullChecks.requireNotNull(intent);
            // The "path" extra must be an entry of the chosen list. Otherwise indexOf gives -1 and
            // the get calls below throw on that index.
            int index = currentList.indexOf(intent.getStringExtra("path"));
            if (activity.getPrefs().sharedPreferences.getBoolean("watch_type_digital", true)) {
                // The position, the preview, the "selected_url" preference and selectedUrl all
                // come from the same list entry, so they stay in step. For example, index 3 stores
                // selected_digital_pos=3 and the URL at digitalMainList[3].
                activity.digitalSelectedIndex = index;
                activity.getPrefs().putInt("selected_digital_pos", activity.digitalSelectedIndex);
                String face = activity.digitalMainList.get(activity.digitalSelectedIndex);
                NullChecks.requireExpression(face, digitalExpression);
                activity.showWatchPreview(face);
                AppPreferences preferences = activity.getPrefs();
                String url = activity.digitalMainList.get(activity.digitalSelectedIndex);
                NullChecks.requireExpression(url, digitalExpression);
                preferences.putString("selected_url", url);
                String current = activity.digitalMainList.get(activity.digitalSelectedIndex);
                NullChecks.requireExpression(current, digitalExpression);
                activity.selectedUrl = current;
            } else {
                // Does the same as the digital branch, but stores the position under
                // "selected_analog_pos" and reads urlList.
                activity.selectedAnalogIndex = index;
                activity.getPrefs().putInt("selected_analog_pos", activity.selectedAnalogIndex);
                String face = activity.urlList.get(activity.selectedAnalogIndex);
                NullChecks.requireExpression(face, analogExpression);
                activity.showWatchPreview(face);
                AppPreferences preferences = activity.getPrefs();
                String url = activity.urlList.get(activity.selectedAnalogIndex);
                NullChecks.requireExpression(url, analogExpression);
                preferences.putString("selected_url", url);
                String current = activity.urlList.get(activity.selectedAnalogIndex);
                NullChecks.requireExpression(current, analogExpression);
                activity.selectedUrl = current;
            }
            if (activity.getPrefs().sharedPreferences.getBoolean("watch_type_digital", true)) {
                // If the picked face is not among the items on screen, it replaces the first
                // display slot, so the adapter can show it and highlight it. set(0, ...) needs a
                // display list with at least one entry.
                if (!activity.digitalDisplayList.contains(activity.digitalMainList.get(activity.digitalSelectedIndex))) {
                    activity.digitalDisplayList.set(0, activity.digitalMainList.get(activity.digitalSelectedIndex));
                    WatchFaceAdapter watchFaceAdapter = activity.watchFaceAdapter;
                    NullChecks.requireNotNull(watchFaceAdapter);
                    watchFaceAdapter.setItems(activity.digitalDisplayList);
                }
                WatchFaceAdapter watchFaceAdapter = activity.watchFaceAdapter;
                NullChecks.requireNotNull(watchFaceAdapter);
                watchFaceAdapter.setSelected(activity.digitalMainList.get(activity.digitalSelectedIndex));
                // Returning here keeps the analog update below from also running for a digital
                // selection.
                return;
            }
            if (!activity.analogDisplayList.contains(activity.urlList.get(activity.selectedAnalogIndex))) {
                activity.analogDisplayList.set(0, activity.urlList.get(activity.selectedAnalogIndex));
                WatchFaceAdapter watchFaceAdapter = activity.watchFaceAdapter;
                NullChecks.requireNotNull(watchFaceAdapter);
                watchFaceAdapter.setItems(activity.analogDisplayList);
            }
            WatchFaceAdapter watchFaceAdapter = activity.watchFaceAdapter;
            NullChecks.requireNotNull(watchFaceAdapter);
            watchFaceAdapter.setSelected(activity.urlList.get(activity.selectedAnalogIndex));
        }
    }

    /**
     * Runs when the analytics connector becomes available. The new breadcrumb source and event
     * logger replace the proxy's fields only if a listener handle is obtained.
     */
    @Override
    public final void handle(Provider provider) {
        AnalyticsDeferredProxy target = (AnalyticsDeferredProxy) this.owner;
        Objects.requireNonNull(target);
        Logger logger = Logger.DEFAULT_LOGGER;
        logger.debug("AnalyticsConnector now available.");
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        // This direct logger is installed only through the blocking wrapper below, and only after
        // registration succeeds.
        CrashlyticsOriginAnalyticsEventLogger directEventLogger = new CrashlyticsOriginAnalyticsEventLogger(connector, 3);
        AnalyticsConnector.AnalyticsConnectorHandle handle = connector.registerAnalyticsConnectorListener();
        // A null handle means registration failed. The same call is tried once more, and a handle
        // from that second try is logged as a warning and then used as normal.
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.");
            }
            handle = connector.registerAnalyticsConnectorListener();
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.");
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.");
            BreadcrumbSource breadcrumbSource = new BreadcrumbSource();
            BlockingAnalyticsEventLogger blockingEventLogger = new BlockingAnalyticsEventLogger(directEventLogger);
            // The proxy's lock is held while breadcrumbHandlerList is copied and both fields are
            // replaced. For any code that also locks the proxy, the copy and the swap therefore
            // happen as one step.
            synchronized (target) {
                for (BreadcrumbHandler item : target.breadcrumbHandlerList) {
                    breadcrumbSource.registerBreadcrumbHandler(item);
                }
                target.breadcrumbSource = breadcrumbSource;
                target.analyticsEventLogger = blockingEventLogger;
            }
            return;
        }
        // Reached only when both registration attempts return null. The proxy keeps its earlier
        // breadcrumb source and event logger.
        logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        CatSubscribeActivity activity = (CatSubscribeActivity) this.owner;
        NullChecks.requireParameter(activity, "this$0");
        NullChecks.requireParameter(billingResult, "billingResult");
        NullChecks.requireParameter(list, "list");
        // Response code 0 is the billing library's OK. For any other code the list is ignored and
        // no purchase is handled.
        if (billingResult.responseCode == 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // A purchase state of 4 counts as pending, every other state as purchased.
                if ((purchase.parsedJson.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1
                        && !purchase.parsedJson.optBoolean("acknowledged", true)) {
                    // Only purchased items that are not yet acknowledged get here. A missing
                    // "acknowledged" key counts as acknowledged, so the entry is skipped. A
                    // missing "purchaseState" counts as purchased.
                    activity.handlePurchase(purchase);
                }
            }
        }
    }

    /**
     * Posts one request and turns the common failures into an HttpResponse instead of throwing. A
     * failed connection gives 500, a failed encode or write gives 400, and a redirect carries its
     * Location URL. Any other non-200 code carries only the code, and a 200 carries the server's
     * next-request wait in milliseconds.
     */
    public final Object doSend(Object obj) throws IOException {
        CctTransportBackend backend = (CctTransportBackend) this.owner;
        CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) obj;
        Objects.requireNonNull(backend);
        TransportLogging.debug("Making request to: %s", request.url);
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically. A 301, 302 or 307 is returned with its
        // Location as a URL instead.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
        String contentEncoding = "Content-Encoding";
        // The body is gzip-compressed below, so this header must match it. The reply is
        // decompressed only when its own Content-Encoding says gzip.
        httpURLConnection.setRequestProperty(contentEncoding, "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        String tag = "CctTransportBackend";
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Both streams close at the end of this block, which ends the compressed body before
        // getResponseCode is called below.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            backend.encoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
        } catch (ConnectException | UnknownHostException e) {
            TransportLogging.error(tag, "Couldn't open connection, returning with 500", e);
            return new CctTransportBackend.HttpResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
        } catch (EncodingException | IOException e) {
            TransportLogging.error(tag, "Couldn't encode request, returning with 400", e);
            return new CctTransportBackend.HttpResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
        }
        // getResponseCode can still throw IOException, which passes to the caller as declared.
        int responseCode = httpURLConnection.getResponseCode();
        TransportLogging.debug("Status Code: %d", responseCode);
        TransportLogging.debug(tag, "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        TransportLogging.debug(tag, "Content-Encoding: %s", httpURLConnection.getHeaderField(contentEncoding));
        // For example, a 302 gives HttpResponse(302, the Location URL, 0).
        if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new CctTransportBackend.HttpResponse(responseCode, new URL(headerField), 0L);
        }
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
        }
        // The body is decompressed only when the response says gzip. Either way the JSON is read
        // and only nextRequestWaitMillis is kept.
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField(contentEncoding))
                     ? new GZIPInputStream(inputStream) : inputStream) {
            long value = LogResponseReader.read(new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis;
            return new CctTransportBackend.HttpResponse(responseCode, null, value);
        }
    }

    /**
     * Loads every active transport context from the store and schedules each one with the argument
     * 1. It returns null because this critical section has no result.
     */
    @Override
    public final Object execute() {
        WorkInitializer target = (WorkInitializer) this.owner;
        for (TransportContext entry : target.store.loadActiveContexts()) {
            target.scheduler.schedule(entry, 1);
        }
        return null;
    }

    /**
     * Turns the enqueue task into a Boolean. The result is true after a successful enqueue, even
     * if the report file could not be deleted. It is false after a failure, which is logged with
     * the task's exception and leaves the file in place.
     */
    @Override
    public final Object then(Task task) {
        Objects.requireNonNull((SessionReportingCoordinator) this.owner);
        boolean enqueued;
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
            Logger logger = Logger.DEFAULT_LOGGER;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
            File reportFile = report.getReportFile();
            if (reportFile.delete()) {
                logger.debug("Deleted report file: " + reportFile.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return enqueued;
    }

    public ObjectCallbacks(Object owner) {
        this.owner = owner;
    }
}

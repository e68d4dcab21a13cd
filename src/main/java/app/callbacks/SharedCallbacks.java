/*
 * Stateless callbacks shared through two static instances. One is a purchase-update listener that
 * does nothing. One is a JSON reader that passes the work to ReportJsonParser.parse. One is a
 * database function that turns a timeout cause into a SynchronizationException.
 */
package app.callbacks;

import android.util.JsonReader;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import eventstore.EventStore;
import reportjson.ReportJsonParser;
import transport.SynchronizationException;

import java.io.IOException;
import java.util.List;

public final class SharedCallbacks implements PurchasesUpdatedListener, EventStore.DbFunction, ReportJsonParser.JsonObjectReader {
    public static final SharedCallbacks parserInstance = new SharedCallbacks();
    public static final SharedCallbacks instance = new SharedCallbacks();

    // Purchase updates are ignored by this listener.
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
    }

    @Override
    public final Object readJson(JsonReader reader) throws IOException {
        return ReportJsonParser.parse(reader);
    }

    /**
     * Always throws. The argument is used as the cause of the open-db timeout, so it must be a
     * Throwable or the cast fails first.
     */
    @Override
    public final Object apply(Object obj) {
        throw new SynchronizationException("Timed out while trying to open db.", (Throwable) obj);
    }
}

/*
 * One object serves three callbacks, and the runtime type of target depends on which method is
 * called. apply needs an EventStore, forwardBundle needs an EventForwarder, and proceedFromSplash
 * needs a CatSplashActivity; a wrong pairing throws a ClassCastException.
 */
package app.callbacks;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSplashActivity;

import checks.NullChecks;

import com.google.nativetemplates.utils.BaseApplication;

import events.EventReceiver;
import eventstore.EventStore;
import forwarding.EventForwarder;

import java.util.Objects;

public final class SplashAdCallbacks implements BaseApplication.AdCompleteListener, EventStore.DbFunction, EventReceiver {
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(eventStore);
        // Both statements run on the database handed in, first deleting every dropped-event row
        // and then stamping the upload time; the result is always null.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // The clock value is joined into the SQL as a number: a time of 5000 gives SET
        // last_metrics_upload_ms=5000.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
        return null;
    }

    @Override
    public final void forwardBundle(Bundle bundle) {
        ((EventForwarder) target).receiver.deliver(bundle);
    }

    public final void proceedFromSplash() {
        CatSplashActivity splashActivity = (CatSplashActivity) target;
        NullChecks.requireParameter(splashActivity, "this$0");
        CatSplashActivity.launchNext(splashActivity);
    }

    public SplashAdCallbacks(Object target) {
        this.target = target;
    }
}

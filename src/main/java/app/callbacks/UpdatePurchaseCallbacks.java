/*
 * Holds three callbacks that each cast the shared host to their own type. onSuccess acts on app
 * update info for an InAppUpdate activity: it starts a flexible update, hands over a downloaded
 * one, or closes with RESULT_CANCELED. onQueryPurchasesResponse restores a purchase for
 * CatSubscribeActivity by writing the purchased flag and state to its billing preferences and
 * telling the user the result. create returns the host as a component.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import checks.NullChecks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSubscribeActivity;

import databinding.SubscribeBinding;

import inappupdate.updateimmediate.updateflexible.InAppUpdate;

import java.util.List;
import java.util.Objects;

import preferences.AppPreferences;

public final class UpdatePurchaseCallbacks implements PurchasesResponseListener, OnSuccessListener, ComponentFactory {
    public final Object host;

    @Override
    public final void onSuccess(Object obj) {
        InAppUpdate inAppUpdate = (InAppUpdate) this.host;
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        Objects.requireNonNull(inAppUpdate);
        // Both conditions must hold: an update is available, and the flexible type is allowed. For
        // example, an available update that allows only immediate installs falls through to the
        // download check and then to the cancel.
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
            try {
                // If the flow starts, its result reaches the InAppUpdate activity under request
                // code UPDATE_FLOW. If it cannot be launched, the activity closes as cancelled,
                // the same as when no update exists.
                inAppUpdate.updateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, inAppUpdate, InAppUpdate.UPDATE_FLOW);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                inAppUpdate.setResult(Activity.RESULT_CANCELED, new Intent());
                inAppUpdate.finish();
            }
        } else if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            inAppUpdate.onUpdateDownloaded();
        } else {
            inAppUpdate.setResult(Activity.RESULT_CANCELED, new Intent());
            inAppUpdate.finish();
        }
    }

    /**
     * Returns the same host on every call, so the container always gets this one instance.
     */
    @Override
    public final Object create(ComponentContainer container) {
        return this.host;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        CatSubscribeActivity activity = (CatSubscribeActivity) this.host;
        NullChecks.requireParameter(activity, "this$0");
        NullChecks.requireParameter(billingResult, "billingResult");
        NullChecks.requireParameter(list, "list");
        // Code 0 with a non-empty list counts as a restore. Any entry is enough, and its state and
        // product are not checked.
        if (billingResult.responseCode == 0) {
            if (list.size() > 0) {
                AppPreferences preferences = activity.CatPreferenceBilling;
                if (preferences != null) {
                    // Purchased true always goes with state 1, and false with state 0, so the two
                    // preferences agree after every OK response.
                    preferences.setPurchased(true);
                    AppPreferences preferences2 = activity.CatPreferenceBilling;
                    if (preferences2 != null) {
                        preferences2.setPurchaseState(1);
                        SubscribeBinding binding = activity.binding;
                        if (binding != null) {
                            activity.showMessage(binding.container, "Successfully restored");
                            activity.finish();
                            return;
                        }
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    NullChecks.throwUninitialized("CatPreferenceBilling");
                    throw null;
                }
                NullChecks.throwUninitialized("CatPreferenceBilling");
                throw null;
            }
            // An OK answer with an empty list clears any stored purchase. A restore with no
            // purchases therefore also removes an earlier flag.
            SubscribeBinding binding2 = activity.binding;
            if (binding2 != null) {
                activity.showMessage(binding2.container, "Oops, No purchase found.");
                AppPreferences preferences3 = activity.CatPreferenceBilling;
                if (preferences3 != null) {
                    preferences3.setPurchased(false);
                    AppPreferences preferences4 = activity.CatPreferenceBilling;
                    if (preferences4 != null) {
                        preferences4.setPurchaseState(0);
                        return;
                    }
                    NullChecks.throwUninitialized("CatPreferenceBilling");
                    throw null;
                }
                NullChecks.throwUninitialized("CatPreferenceBilling");
                throw null;
            }
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // Any response other than OK shows a retry message and leaves the stored purchase flag and
        // state unchanged.
        SubscribeBinding binding3 = activity.binding;
        if (binding3 != null) {
            activity.showMessage(binding3.container, "Something want wrong, Try again");
            return;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    public UpdatePurchaseCallbacks(Object host) {
        this.host = host;
    }
}

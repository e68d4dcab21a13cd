package app.callbacks;

import android.content.Intent;
import android.content.IntentSender;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSubscribeActivity;

import databinding.SubscribeBinding;

import inappupdate.updateimmediate.updateflexible.InAppUpdate;

import java.util.List;
import java.util.Objects;

import preferences.AppPreferences;

public final class UpdatePurchaseCallbacks implements n3.g_2, s8.c_2, x8.d_2 {
    public final Object host;

    @Override
    public final void c(Object obj) {
        InAppUpdate inAppUpdate = (InAppUpdate) this.host;
        h8.a_2 updateInfo = (h8.a_2) obj;
        Objects.requireNonNull(inAppUpdate);
        if (updateInfo.a == 2 && updateInfo.a(h8.c_2.c(0)) != null) {
            try {
                inAppUpdate.updateManager.c(updateInfo, 0, inAppUpdate, 654321);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (updateInfo.b == 11) {
            inAppUpdate.onUpdateDownloaded();
        } else {
            inAppUpdate.setResult(0, new Intent());
            inAppUpdate.finish();
        }
    }

    @Override
    public final Object a(x8.b_2 container) {
        return this.host;
    }

    @Override
    public final void d(n3.e_2 billingResult, List list) {
        CatSubscribeActivity activity = (CatSubscribeActivity) this.host;
        qa.f_2.h(activity, "this$0");
        qa.f_2.h(billingResult, "billingResult");
        qa.f_2.h(list, "list");
        if (billingResult.a == 0) {
            if (list.size() > 0) {
                AppPreferences preferences = activity.CatPreferenceBilling;
                if (preferences != null) {
                    preferences.setPurchased(true);
                    AppPreferences preferences2 = activity.CatPreferenceBilling;
                    if (preferences2 != null) {
                        preferences2.setPurchaseState(1);
                        SubscribeBinding binding = activity.binding;
                        if (binding != null) {
                            activity.showMessage(binding.container, "Successfully restored");
                            qa.f_2.t("handler");
                            throw null;
                        }
                        qa.f_2.t("binding");
                        throw null;
                    }
                    qa.f_2.t("CatPreferenceBilling");
                    throw null;
                }
                qa.f_2.t("CatPreferenceBilling");
                throw null;
            }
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
                    qa.f_2.t("CatPreferenceBilling");
                    throw null;
                }
                qa.f_2.t("CatPreferenceBilling");
                throw null;
            }
            qa.f_2.t("binding");
            throw null;
        }
        SubscribeBinding binding3 = activity.binding;
        if (binding3 != null) {
            activity.showMessage(binding3.container, "Something want wrong, Try again");
            return;
        }
        qa.f_2.t("binding");
        throw null;
    }

    public UpdatePurchaseCallbacks(Object obj) {
        this.host = obj;
    }
}

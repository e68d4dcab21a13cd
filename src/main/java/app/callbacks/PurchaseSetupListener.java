package app.callbacks;

import checks.NullChecks;

import com.android.billingclient.api.BillingResult;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSubscribeActivity;

import databinding.SubscribeBinding;

public final class PurchaseSetupListener implements n3.c_2 {
    public final CatSubscribeActivity activity;
    public final n3.b_2 purchaseLauncher;

    @Override
    public final void a(BillingResult billingResult) {
        NullChecks.requireParameter(billingResult, "billingResult");
        if (billingResult.a == 0) {
            n3.b_2 launcher = this.purchaseLauncher;
            NullChecks.requireNotNull(launcher);
            n3.j_2.a_2 paramsBuilder = n3.j_2.a();
            paramsBuilder.a = "inapp";
            launcher.I(paramsBuilder.a(), new UpdatePurchaseCallbacks(this.activity));
        }
    }

    @Override
    public final void b() {
        CatSubscribeActivity catSubscribeActivity = this.activity;
        SubscribeBinding binding = catSubscribeActivity.binding;
        if (binding != null) {
            catSubscribeActivity.showMessage(binding.container, "Something want wrong, Try again");
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    }

    public PurchaseSetupListener(CatSubscribeActivity catSubscribeActivity, n3.b_2 launcher) {
        this.activity = catSubscribeActivity;
        this.purchaseLauncher = launcher;
    }
}

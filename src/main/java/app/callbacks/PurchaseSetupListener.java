package app.callbacks;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSubscribeActivity;

import databinding.SubscribeBinding;

public final class PurchaseSetupListener implements n3.c_2 {
    public final CatSubscribeActivity activity;
    public final androidx.activity.result.c_2 purchaseLauncher;

    @Override
    public final void a(n3.e_2 billingResult) {
        qa.f_2.h(billingResult, "billingResult");
        if (billingResult.a == 0) {
            androidx.activity.result.c_2 launcher = this.purchaseLauncher;
            qa.f_2.b(launcher);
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
            qa.f_2.t("binding");
            throw null;
        }
    }

    public PurchaseSetupListener(CatSubscribeActivity catSubscribeActivity, androidx.activity.result.c_2 launcher) {
        this.activity = catSubscribeActivity;
        this.purchaseLauncher = launcher;
    }
}

/*
 * One click listener for two kinds of target, chosen by kind. Kind 0 closes a CatTutorialActivity,
 * and any other kind dismisses an OutsideClickDialog.
 */
package app.callbacks;

import android.view.View;

import checks.NullChecks;

import material.OutsideClickDialog;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatTutorialActivity;

public final class TaggedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CatTutorialActivity catTutorialActivity = (CatTutorialActivity) this.target;
                NullChecks.requireParameter(catTutorialActivity, "this$0");
                catTutorialActivity.finish();
                return;
            // Every kind other than 0 comes here, so target must be an OutsideClickDialog or the
            // cast throws ClassCastException.
            default:
                ((OutsideClickDialog) this.target).dismiss();
                return;
        }
    }

    public TaggedClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

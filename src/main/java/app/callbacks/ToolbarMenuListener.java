/*
 * Handles the toolbar menu of the background selection screen. The info item opens the tutorial,
 * the privacy item opens the privacy policy screen, and the rate item shows a rate dialog. Any
 * other item id is reported as not handled.
 */
package app.callbacks;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.R;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatPrivacyPolicyActivity;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatSelectWatchBGActivity;
import ralsalio.cutecatwatchfaces.cutekittenwatchfaces.activity.CatTutorialActivity;
import rate.RateDialogHelper;

public final class ToolbarMenuListener implements MenuBuilder.Callback {
    public final CatSelectWatchBGActivity activity;
    public ToolbarMenuListener(final CatSelectWatchBGActivity catSelectWatchBGActivity) {
        this.activity = catSelectWatchBGActivity;
    }

    /**
     * Menu mode changes need no action here.
     */
    @Override
    public final void onMenuModeChange(final MenuBuilder menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        boolean handled = true;
        switch (menuItem.getItemId()) {
            case R.id.action_info:
                handled = true;
                this.activity.startActivity(new Intent(this.activity.context, CatTutorialActivity.class));
                break;
            case R.id.action_pp:
                handled = true;
                this.activity.startActivity(new Intent(this.activity.context, CatPrivacyPolicyActivity.class));
                break;

            case R.id.action_rate:
                // A new RateDialogHelper is created on each press of the rate item, using the
                // activity's context.
                RateDialogHelper rateDialog = RateDialogHelper.create(this.activity.context);
                rateDialog.show(this.activity.context, false);
                handled = true;
                break;
            default:
                // Returning false reports the item to the MenuBuilder as not handled.
                handled = false;
                break;
        }
        return handled;
    }
}

/*
 * Popup shown when the purchase page cannot load its data. It sets the busy title and a single
 * confirm button. Both that button and the back key finish the owning activity instead of only
 * closing the popup.
 */
package com.welrirel.fxc.cocoro.dialog;

import android.app.Activity;
import android.view.View;

import com.foxconn.lib.log.LogUtil;
import com.welrirel.fxc.cocoro.R;
import com.welrirel.fxc.share.dialog.FxcPopupDialog;

public class BusyDialog extends FxcPopupDialog {
    Activity activity;

    public BusyDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void show() {
        textViewTitle.setText(R.string.server_busy);
        buttonPanel.setVisibility(View.VISIBLE);
        buttonOne.setText(R.string.server_busy_confirm);
        buttonOne.setVisibility(View.VISIBLE);
        showPopupWindow();

        // The click listener is set again on every show call, after the popup is displayed.
        super.setButtonOne(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        LogUtil.v("onBackPressed");
        activity.finish();
        // Returning true reports the back press as handled after the activity is finished.
        return true;
    }
}

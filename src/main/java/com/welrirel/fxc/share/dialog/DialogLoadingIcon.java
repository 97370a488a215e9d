/*
 * Builds a titleless dialog from its layout and lets callers swap the message text by string
 * resource.
 */
package com.welrirel.fxc.share.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

/**
 * A loading dialog: a progress icon beside a message.
 */
public class DialogLoadingIcon extends Dialog {
    private TextView textMessage;

    public DialogLoadingIcon(Activity activity) {
        super(activity);
        // The no-title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading_icon);
        textMessage = findViewById(R.id.text_loading_message);
    }

    public void setMessage(int resId) {
        textMessage.setText(resId);
    }
}

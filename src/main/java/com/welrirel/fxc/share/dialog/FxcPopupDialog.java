package com.welrirel.fxc.share.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * A popup over the activity with a title and a button panel. Subclasses fill the title and the
 * buttons before showPopupWindow; the back key goes to onBackPressed while it shows.
 */
public class FxcPopupDialog {
    private Dialog dialog;
    protected TextView textViewTitle;
    protected View buttonPanel;
    protected Button buttonOne;

    public FxcPopupDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fxc_popup);
        textViewTitle = dialog.findViewById(R.id.text_popup_title);
        buttonPanel = dialog.findViewById(R.id.layout_button_panel);
        buttonOne = dialog.findViewById(R.id.button_one);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface popup, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                return event.getAction() != KeyEvent.ACTION_UP || onBackPressed();
            }
        });
    }

    public void show() {
        showPopupWindow();
    }

    /** Shows the popup centred over the activity. */
    public void showPopupWindow() {
        dialog.show();
    }

    public void setButtonOne(View.OnClickListener listener) {
        buttonOne.setOnClickListener(listener);
    }

    /** Called by the back key while the popup shows; closes the popup. */
    public boolean onBackPressed() {
        dialog.dismiss();
        return true;
    }
}

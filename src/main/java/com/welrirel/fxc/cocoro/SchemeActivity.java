/*
 * Handles a deep link: it logs the incoming URI, reads its filter query parameter and starts the
 * shop action intent with that filter as an extra. It finishes right away in every case, so it
 * shows nothing of its own.
 */
package com.welrirel.fxc.cocoro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.foxconn.lib.log.LogUtil;

public class SchemeActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        LogUtil.v("scheme: " + intent.getScheme());

        // Without a scheme the activity just finishes; with a scheme but no data it first shows a
        // toast saying the uri is null.
        if (intent.getScheme() != null) {
            Uri uri = intent.getData();
            if (uri == null) {
                Toast.makeText(this, "uri = " + uri, Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            LogUtil.v("host: " + uri.getHost());
            LogUtil.v("port: " + uri.getPort());
            LogUtil.v("path: " + uri.getPath());
            LogUtil.v("query: " + uri.getQuery());

            gotoPurchasePage(uri.getQueryParameter("filter"));
        }

        finish();
    }

    /**
     * An empty or missing filter is left out of the extras, so the receiving activity gets no
     * filter extra and its getStringExtra returns null.
     */
    void gotoPurchasePage(String filter) {
        LogUtil.v("filter : " + filter);

        Intent showPageIntent = new Intent();
        showPageIntent.setAction("com.welrirel.fxc.intent.action.cocoro.shop");
        if(!TextUtils.isEmpty(filter)){
            showPageIntent.putExtra("filter",filter);
        }
        startActivity(showPageIntent);
    }
}

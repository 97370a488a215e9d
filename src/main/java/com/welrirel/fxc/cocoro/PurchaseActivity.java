/*
 * Shows a landscape purchase page: each time the activity starts it fetches a list of picture
 * items from the CMS API, picks one, loads its image as the background and turns its JSON value
 * into a QR code. The optional filter string is read from the launching intent in onCreate and
 * again in onNewIntent, and findShowData uses it to choose the item whose key contains it,
 * otherwise the first item. qrCodeParser builds the QR code URL from a base URL plus parameters
 * filled from device data and the stored first-launch time. Each API failure callback replaces the
 * loading dialog with BusyDialog, whose button closes the activity.
 */
package com.welrirel.fxc.cocoro;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.foxconn.lib.FxcDefine;
import com.foxconn.lib.log.LogUtil;
import com.foxconn.lib.tools.NetTools;
import com.foxconn.lib.tools.ScreenParameter;
import com.foxconn.lib.unit.ComponentContext;
import com.foxconn.lib.util.SystemPropUtil;
import com.foxconn.lib.util.Utils;
import com.google.gson.Gson;
import com.welrirel.fxc.api.login.util.QrCodeApi;
import com.welrirel.fxc.cocoro.dialog.BusyDialog;
import com.welrirel.fxc.cocoro.gson.QrCodeData;
import com.welrirel.fxc.cocoro.gson.QrCodeParameters;
import com.welrirel.fxc.cocoro.tools.Encryption;
import com.welrirel.fxc.lib.cms.api.CMSApi;
import com.welrirel.fxc.lib.cms.api.callback.ApiResponse;
import com.welrirel.fxc.lib.cms.api.parser.syspic.DataItem;
import com.welrirel.fxc.lib.cms.api.parser.syspic.SysPic;
import com.welrirel.fxc.share.dialog.DialogLoadingIcon;

import java.util.List;

public class PurchaseActivity extends FragmentActivity {
    /**
     * Passed as the type argument of getSysPic.
     */
    private static final int TYPE_COCORO_SHOP_IMG = 28;
    /**
     * Preferences file holding FIRST_TIME, which getFirstTime writes once.
     */
    private static final String SP_NAME = "COCORO_DATA";

    ImageView imgBg;
    ImageView imgQrCode;
    TextView txtUrl;
    DialogLoadingIcon loadingDialog;
    BusyDialog busyDialog;

    CMSApi cmsApi = null;

    /**
     * Items from the last successful getSysPic call; null until then, which findShowData handles
     * like an empty list.
     */
    List<DataItem> picDataList;

    /**
     * Key fragment from the intent extra; null or empty means the first item is shown.
     */
    String filter;
    /**
     * Milliseconds-since-epoch string used as the firstTime QR parameter; onStart sets it before
     * the fetch, so it is ready when the callback builds the URL.
     */
    String firstTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.v("onCreate :3.10.1004.31.1/2021-08-20 10:41");
        // Requests landscape only when a different orientation is currently requested.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        cmsApi = new CMSApi();
        loadingDialog = new DialogLoadingIcon(this);
        busyDialog = new BusyDialog(this);

        setContentView(R.layout.activity_main);
        ComponentContext.setContext(this);

        imgBg = findViewById(R.id.image_bg);
        imgQrCode = findViewById(R.id.icon_qr_code);
        txtUrl = findViewById(R.id.text_url);

        // The filter must be read before onStart starts the fetch that findShowData later filters.
        parserIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.v("");
        // parserIntent reads getIntent(), so without setIntent it would still see the extras the
        // activity was created with.
        setIntent(intent);
        parserIntent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.v("");
        showLoading();

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        // The wallpaper stays as the background until a fetched image replaces it, and the QR code
        // and its URL stay hidden until a usable one is built.
        imgBg.setBackground(wallpaperManager.getDrawable());
        imgQrCode.setVisibility(View.GONE);
        txtUrl.setVisibility(View.GONE);

        firstTime = getFirstTime();
        // The request is asynchronous; the loading dialog stays up until the callback either shows
        // the page or swaps in BusyDialog.
        getSysPicData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.v("");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.v("");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.v("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.v("");
        // Cancels the CMS request started in onStart and dismisses the loading dialog as the
        // activity goes away.
        cmsApi.cancelApi();
        loadingDialog.dismiss();
    }

    private void parserIntent() {
        // Null when the extra is absent.
        filter = getIntent().getStringExtra("filter");
        LogUtil.v("filter : " + filter);
    }

    private void showLoading(){
        LogUtil.v("");
        loadingDialog.setMessage(R.string.server_loading);
        loadingDialog.show();
    }

    private void showBusyDialog(){
        LogUtil.v("");
        // The loading dialog is cancelled first, so only the busy popup remains on screen.
        loadingDialog.cancel();
        busyDialog.show();
    }

    private void getSysPicData() {
        // Results come back through sysPicApiCallBack.
        cmsApi.getSysPic(sysPicApiCallBack(), TYPE_COCORO_SHOP_IMG,"");
    }

    /**
     * Only onSuccess builds the page; onError, onParamError, onBusy and onNoResult all fall back
     * to BusyDialog, and the other hooks only log.
     */
    private ApiResponse<SysPic> sysPicApiCallBack() {
        return new ApiResponse<SysPic>() {
            @Override
            public void onComplete() {
                LogUtil.v("");
            }

            @Override
            public void onStart() {
                LogUtil.v("");
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.v("onError");
                showBusyDialog();
            }

            @Override
            public void onSuccess(SysPic value) {
                // The list may be null or empty; findShowData then returns a new DataItem instead
                // of failing.
                picDataList = value.getData();
                showPageData();
            }

            @Override
            public void onParamError() {
                LogUtil.v("");
                showBusyDialog();
            }

            @Override
            public void onBusy() {
                LogUtil.v("");
                showBusyDialog();
            }

            @Override
            public void onNoResult() {
                LogUtil.v("");
                showBusyDialog();
            }

            @Override
            public void onFinally() {
                LogUtil.v("");
            }

            @Override
            public void onLoading() {
                LogUtil.v("");
            }
        };
    }

    /**
     * Runs on success. It ends loading and sets the background from the chosen item's image when
     * it has one; otherwise the wallpaper set in onStart stays. It then hands the item's value
     * string to showQrCode.
     */
    private void showPageData() {
        loadingDialog.cancel();

        DataItem picData = findShowData();
        if(!TextUtils.isEmpty(picData.getImg())){
            Glide.with(this).load(picData.getImg()).into(imgBg);
        }

        showQrCode(picData.getValue());
    }

    /**
     * With a non-empty filter, returns the first item whose key contains it as a substring, for
     * example filter "tv" matches key "shop_tv_a". With no match or no filter it returns item 0. A
     * null or empty list gives a new DataItem, so callers always get an object.
     */
    private DataItem findShowData(){
        if (picDataList == null || picDataList.size() == 0){
            LogUtil.v("picDataList is empty");
            return new DataItem();
        }

        if(!TextUtils.isEmpty(filter)){
            for (DataItem picData : picDataList){
                if(!TextUtils.isEmpty(picData.getKey()) && picData.getKey().contains(filter)){
                    LogUtil.v("picData.getKey() = " + picData.getKey());
                   return picData;
                }
            }
        }

        return picDataList.get(0);
    }

    /**
     * The value string is JSON for QrCodeData. The image is hidden when the value is empty, when
     * the built URL is empty, or when no bitmap is made. The URL text is shown only when showUrl
     * is set; otherwise it stays hidden from onStart.
     */
    private void showQrCode(String qrCodeData) {
        if(TextUtils.isEmpty(qrCodeData)){
            LogUtil.v("qrCodeData is empty!");
            imgQrCode.setVisibility(View.GONE);
            return;
        }

        QrCodeData dataParamsQrCode = new Gson().fromJson(qrCodeData, QrCodeData.class);
        String qrCodeUrl = qrCodeParser(dataParamsQrCode);
        if(TextUtils.isEmpty(qrCodeUrl)){
            imgQrCode.setVisibility(View.GONE);
            return;
        }

        if(dataParamsQrCode.showUrl){
            txtUrl.setText(qrCodeUrl);
            txtUrl.setVisibility(View.VISIBLE);
        }
        LogUtil.v("qrCodeUrl = " + qrCodeUrl);
        LogUtil.v("qrCodeData.fgColor = " + dataParamsQrCode.fgColor);
        LogUtil.v("qrCodeData.bgColor = " + dataParamsQrCode.bgColor);

        // Width and height both come from size scaled by ScreenParameter.calculationSize; black
        // and transparent are the fallback colours given to parserColor.
        Bitmap qrCodeBmp = QrCodeApi.CreateImage(
                qrCodeUrl,
                ScreenParameter.calculationSize(dataParamsQrCode.size),
                ScreenParameter.calculationSize(dataParamsQrCode.size),
                QrCodeApi.parserColor(dataParamsQrCode.fgColor, Color.BLACK),
                QrCodeApi.parserColor(dataParamsQrCode.bgColor, Color.TRANSPARENT),
                Bitmap.Config.ARGB_8888);

        if(qrCodeBmp == null){
            LogUtil.v("qrCodeBmp is null!");
            imgQrCode.setVisibility(View.GONE);
            return;
        }

        // The cast requires the QR image to sit in a RelativeLayout in activity_main.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgQrCode.getLayoutParams();
        LogUtil.v("qrCodeData.marginTop = " + dataParamsQrCode.marginTop);
        LogUtil.v("qrCodeData.marginStart = " + dataParamsQrCode.marginStart);
        LogUtil.v("qrCodeData.size = " + dataParamsQrCode.size);
        // Each of marginTop, marginStart and size overrides the layout value only when positive,
        // so zero keeps the value from the XML layout.
        if(dataParamsQrCode.marginTop > 0){
            layoutParams.topMargin = ScreenParameter.calculationSize(dataParamsQrCode.marginTop);
        }
        if(dataParamsQrCode.marginStart > 0){
            layoutParams.leftMargin = ScreenParameter.calculationSize(dataParamsQrCode.marginStart);
        }
        if(dataParamsQrCode.size > 0){
            layoutParams.width = ScreenParameter.calculationSize(dataParamsQrCode.size);
            layoutParams.height = ScreenParameter.calculationSize(dataParamsQrCode.size);
        }
        imgQrCode.setLayoutParams(layoutParams);

        imgQrCode.setImageBitmap(qrCodeBmp);
        imgQrCode.setVisibility(View.VISIBLE);
    }

    /**
     * Appends name=value pairs to baseUrl, with ? before the first pair and & before each later
     * one. A parameter's content chooses where the value comes from, and it also serves as the key
     * when name is empty. Example: baseUrl "B" with parameters {content "sn"} and {name "m",
     * content "mac", encryption "md5"} gives B?sn=<serial>&m=<md5 of the upper-case eth0 MAC>.
     */
    private String qrCodeParser(QrCodeData qrCodeData){
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(qrCodeData.baseUrl);

        if(qrCodeData.parameters != null){
            boolean isFirstParam = true;
            for (QrCodeParameters param : qrCodeData.parameters){
                if(isFirstParam){
                    urlBuilder.append("?");
                    isFirstParam = false;
                }else{
                    urlBuilder.append("&");
                }
                if(TextUtils.isEmpty(param.name)){
                    urlBuilder.append(param.content);
                }else{
                    urlBuilder.append(param.name);
                }
                urlBuilder.append("=");

                // A content matching no case and not starting with prop leaves this empty, so it
                // is sent as unknown below.
                String paramContent = "";
                switch (param.content){
                    case "mac":
                        paramContent = NetTools.getMACAddress("eth0").toUpperCase();
                        break;
                    case "sn":
                        paramContent = Utils.getDeviceSerial(this);
                        break;
                    case "productModel":
                        paramContent = FxcDefine.getInstance(this).getProductModelName();
                        break;
                    case "firstTime":
                        paramContent = firstTime;
                        break;
                    default:
                        // the system property name follows the "prop" prefix and one separator character
                        if(param.content.startsWith("prop")){
                            // For example "prop:a.b" reads property "a.b"; an unset property
                            // returns the empty default and becomes unknown.
                            String propName = param.content.substring(5);
                            paramContent = SystemPropUtil.getprop(propName,"");
                            LogUtil.v("getProp [" + propName + "] : [" + paramContent + "]");
                        }
                        break;
                }
                // Empty values are sent as the literal unknown and never hashed; only non-empty
                // values whose encryption is md5 go through Encryption.md5.
                if(TextUtils.isEmpty(paramContent)){
                    paramContent = "unknown";
                    urlBuilder.append(paramContent);
                }else if("md5".equals(param.encryption)){
                    urlBuilder.append(Encryption.md5(paramContent));
                }else{
                    urlBuilder.append(paramContent);
                }
            }
        }
        // The length is zero only when baseUrl adds nothing and no parameter was appended;
        // returning null makes showQrCode hide the image.
        if(urlBuilder.length() == 0){
            LogUtil.v("qrCodeUrl is empty!");
            return null;
        }
        return urlBuilder.toString();
    }

    /**
     * Returns the stored first-run timestamp. On the first call it creates it from the current
     * time, so later launches send the same value. apply() writes in the background, but the
     * in-memory preferences already hold the new value.
     */
    private String getFirstTime() {
        SharedPreferences shared = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String firstTime = shared.getString("FIRST_TIME", "");
        if(TextUtils.isEmpty(firstTime)){
            firstTime = String.format("%s",System.currentTimeMillis());
            SharedPreferences.Editor editor = shared.edit();
            editor.putString("FIRST_TIME",firstTime);
            editor.apply();
        }
        return firstTime;
    }

}

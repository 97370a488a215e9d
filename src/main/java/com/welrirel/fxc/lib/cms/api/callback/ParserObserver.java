package com.welrirel.fxc.lib.cms.api.callback;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Observes the raw body of one CMS request at a time and hands the answer to its callback by the
 * answer's "status". One instance may be subscribed again once its previous request has ended.
 */
public class ParserObserver<T> implements Observer<ResponseBody> {
    private static final int STATUS_OK = 0;
    private static final int STATUS_PARAM_ERROR = 1;
    private static final int STATUS_BUSY = 2;
    private static final int STATUS_NO_RESULT = 3;

    private ApiResponse<T> callback;
    /** The current subscription; replaced on every subscribe. */
    private Disposable disposable;
    private boolean loading;
    /** The body of the current request, kept until it completes. */
    private ResponseBody body;

    public ParserObserver(ApiResponse<T> callback) {
        this.callback = callback;
    }

    /**
     * The new callback also receives the result of a request already in flight.
     */
    public void setCallback(ApiResponse<T> callback) {
        this.callback = callback;
    }

    /**
     * True from subscription until the request ends or is cancelled.
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * Disposes the current request; its callback gets nothing more.
     */
    public void onCancel() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        loading = false;
        body = null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        loading = true;
        body = null;
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onNext(ResponseBody value) {
        body = value;
    }

    /**
     * The request has ended: loading is reset before the callback runs, so the callback may start
     * the next request on this observer. Status 0 parses the whole answer as the callback's type
     * argument; an answer that does not parse goes to onError.
     */
    @Override
    public void onComplete() {
        ApiResponse<T> response = callback;
        ResponseBody value = body;
        end();
        if (response == null) {
            return;
        }
        int status;
        T result = null;
        try {
            Gson gson = new Gson();
            JsonObject json = gson.fromJson(value.string(), JsonObject.class);
            status = json.get("status").getAsInt();
            if (status == STATUS_OK) {
                Type type = ((ParameterizedType) response.getClass().getGenericSuperclass())
                        .getActualTypeArguments()[0];
                result = gson.fromJson(json, type);
            }
        } catch (Exception e) {
            response.onError(e);
            response.onFinally();
            return;
        }
        switch (status) {
            case STATUS_OK:
                response.onSuccess(result);
                response.onComplete();
                break;
            case STATUS_PARAM_ERROR:
                response.onParamError();
                break;
            case STATUS_BUSY:
                response.onBusy();
                break;
            case STATUS_NO_RESULT:
                response.onNoResult();
                break;
        }
        response.onFinally();
    }

    @Override
    public void onError(Throwable e) {
        ApiResponse<T> response = callback;
        end();
        if (response == null) {
            return;
        }
        response.onError(e);
        response.onFinally();
    }

    private void end() {
        disposable = null;
        loading = false;
        body = null;
    }
}

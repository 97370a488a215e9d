package com.welrirel.fxc.lib.cms.api.callback;

/**
 * Callback of one CMS request. T is read from the subclass's generic superclass, so callers
 * subclass it with a concrete type argument (e.g. new ApiResponse&lt;SysPic&gt;() {...}).
 */
public abstract class ApiResponse<T> {
    /** The request was subscribed. */
    public abstract void onStart();

    /** status 0: the whole answer parsed as T. */
    public abstract void onSuccess(T value);

    /** status 1. */
    public abstract void onParamError();

    /** status 2. */
    public abstract void onBusy();

    /** status 3. */
    public abstract void onNoResult();

    /** The request failed or its answer could not be parsed. */
    public abstract void onError(Throwable e);

    /** Follows onSuccess. */
    public abstract void onComplete();

    /** Last call of every request that was not cancelled. */
    public abstract void onFinally();

    /** A shared request is still in flight; its result comes to this callback. */
    public abstract void onLoading();
}

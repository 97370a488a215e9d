/*
 * Counts errors in a counter made once per retryWhen subscription, so separate requests never
 * share a retry budget.
 */
package com.welrirel.fxc.lib.cms.api.callback;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * For retryWhen: resubscribes up to MAX_RETRIES times, DELAY_MS after each error, then lets the
 * error through.
 */
public class RetryFunction implements Function<Observable<Throwable>, ObservableSource<?>> {
    private static final int MAX_RETRIES = 2;
    private static final long DELAY_MS = 500;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            private int retries;

            @Override
            public ObservableSource<?> apply(Throwable e) {
                // With MAX_RETRIES 2, the first two errors wait and resubscribe; the third passes
                // through, so a request runs at most three times.
                if (++retries > MAX_RETRIES) {
                    return Observable.error(e);
                }
                // The timer's one item, emitted on the io scheduler, is the signal that makes
                // retryWhen resubscribe.
                return Observable.timer(DELAY_MS, TimeUnit.MILLISECONDS, Schedulers.io());
            }
        });
    }
}

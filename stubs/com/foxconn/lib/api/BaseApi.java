// Stand-in for the maker's library com.foxconn.lib, which no registry serves: called members only.
package com.foxconn.lib.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class BaseApi {
    protected Retrofit retrofit;
    /** The CMS site, from the system property fxc.site. */
    protected String site = System.getProperty("fxc.site", "tw");
    protected String useUrl;

    public BaseApi() {
        initURL();
        retrofit = new Retrofit.Builder()
                .baseUrl(useUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Sets useUrl, the base URL of every request. */
    protected abstract void initURL();
}

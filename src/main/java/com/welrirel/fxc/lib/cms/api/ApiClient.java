/*
 * Declares the CMS read endpoints as Retrofit GET calls: Retrofit appends each method's path to
 * the base URL and adds every annotated argument as a query parameter under the key written in its
 * annotation, so renaming a Java parameter changes nothing on the wire. Each call returns a cold
 * Observable of the unparsed body: no request goes out until something subscribes, and each new
 * subscription sends it again, which is what lets retryWhen with RetryFunction repeat a request. A
 * null String argument is left out of the query, while an int argument is always sent, 0 included.
 * Arguments are positional and mostly Strings, so two swapped arguments still compile.
 */
package com.welrirel.fxc.lib.cms.api;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The CMS calls, relative to the base URL of CMSApi; each answers the raw body that ParserObserver
 * parses. version is the API version; brand and type carry fixed values that CMSApi sends.
 */
public interface ApiClient {
    /**
     * page, pageSize, genreid, area and year are ints, so they are always in the query; only the
     * String filters can be dropped by passing null.
     */
    @GET("getDirSearch")
    Observable<ResponseBody> getDirSearch(@Query("page") int page, @Query("pageSize") int pageSize,
                                          @Query("channeid") String channeid, @Query("genreid") int genreid,
                                          @Query("area") int area, @Query("year") int year, @Query("order") String order,
                                          @Query("type") String type, @Query("attr") String attr,
                                          @Query("version") String version, @Query("site") String site);

    /**
     * Every argument here is a String, limit included, so a null limit drops the key rather than
     * sending 0.
     */
    @GET("getHotSearch")
    Observable<ResponseBody> getHotSearch(@Query("catId") String catId, @Query("area") String area,
                                          @Query("year") String year, @Query("order") String order,
                                          @Query("limit") String limit,
                                          @Query("version") String version, @Query("site") String site);

    /**
     * Retrofit percent-encodes query values by default, so keyWords may hold spaces or non-ASCII
     * text as is; encoding it beforehand would encode it twice.
     */
    @GET("getSearchItem")
    Observable<ResponseBody> getSearchItem(@Query("keyWords") String keyWords, @Query("cat_id") String cat_id,
                                           @Query("area") String area, @Query("year") String year,
                                           @Query("genre") String genre, @Query("language") String language,
                                           @Query("director") String director, @Query("actor") String actor,
                                           @Query("order") String order, @Query("videoTypes") String videoTypes,
                                           @Query("version") String version, @Query("site") String site);

    /**
     * limit and charge are ints and always sent; q, version and site are the only keys that can
     * drop out.
     */
    @GET("getSearchRecommend")
    Observable<ResponseBody> getSearchRecommend(@Query("limit") int limit, @Query("charge") int charge,
                                                @Query("q") String q,
                                                @Query("version") String version, @Query("site") String site);

    /**
     * Unlike the calls above, the paging ints start, limit and num come after version and site, so
     * callers must pass them last; all three are always sent.
     */
    @GET("getActorInfo")
    Observable<ResponseBody> getActorInfo(@Query("actorId") String actorId, @Query("area") String area,
                                          @Query("charge") String charge,
                                          @Query("version") String version, @Query("site") String site,
                                          @Query("start") int start, @Query("limit") int limit, @Query("num") int num);

    /** extra is not exposed by CMSApi, which passes null, so it is left out of the query. */
    @GET("getVideoList")
    Observable<ResponseBody> getVideoList(@Query("categoryId") String categoryId, @Query("area") String area,
                                          @Query("year") String year, @Query("version_code") String version_code,
                                          @Query("genre") String genre, @Query("lang") String lang,
                                          @Query("coria") String coria, @Query("actor") String actor,
                                          @Query("order") String order, @Query("special") String special,
                                          @Query("extra") String extra, @Query("start") String start,
                                          @Query("limit") String limit,
                                          @Query("version") String version, @Query("site") String site);

    /**
     * Takes only a count and an order; limit as an int is always in the query.
     */
    @GET("getVideoListNew")
    Observable<ResponseBody> getVideoListNew(@Query("limit") int limit, @Query("order") String order,
                                             @Query("version") String version, @Query("site") String site);

    /**
     * The key here is videoid in lower case, while getVideoVolume, getVideoActor and
     * getVideoRelate send videoId; each is sent exactly as its annotation spells it.
     */
    @GET("getVideoinfo")
    Observable<ResponseBody> getVideoinfo(@Query("videoid") String videoid,
                                          @Query("version") String version, @Query("site") String site);

    /**
     * A null albumId drops the only key that names the album, leaving just version and site in the
     * query.
     */
    @GET("getVideoinfoAlbum")
    Observable<ResponseBody> getVideoinfoAlbum(@Query("albumId") String albumId,
                                               @Query("version") String version, @Query("site") String site);

    /**
     * start and limit are Strings here, so paging values go in as text, e.g. "0" and "20", and a
     * null one is omitted.
     */
    @GET("getVideoVolume")
    Observable<ResponseBody> getVideoVolume(@Query("videoId") String videoId, @Query("columnId") String columnId,
                                            @Query("start") String start, @Query("limit") String limit,
                                            @Query("version") String version, @Query("site") String site);

    /**
     * Both listId and period are Strings and drop out of the query when null.
     */
    @GET("getRankVideos")
    Observable<ResponseBody> getRankVideos(@Query("listId") String listId, @Query("period") String period,
                                           @Query("version") String version, @Query("site") String site);

    /**
     * status is an int, so it is always sent, 0 included.
     */
    @GET("getTop")
    Observable<ResponseBody> getTop(@Query("status") int status,
                                    @Query("version") String version, @Query("site") String site);

    /**
     * num is passed as a String and omitted when null.
     */
    @GET("getSecond")
    Observable<ResponseBody> getSecond(@Query("num") String num,
                                       @Query("version") String version, @Query("site") String site);

    /**
     * Same columnId as getVideoVolume, but start and limit are ints here and so always sent.
     */
    @GET("getVideoFeature")
    Observable<ResponseBody> getVideoFeature(@Query("columnId") String columnId, @Query("start") int start,
                                             @Query("limit") int limit,
                                             @Query("version") String version, @Query("site") String site);

    /**
     * Asks by videoId alone; getVideoRelate takes the same arguments in the same order.
     */
    @GET("getVideoActor")
    Observable<ResponseBody> getVideoActor(@Query("videoId") String videoId,
                                           @Query("version") String version, @Query("site") String site);

    @GET("getVideoRelate")
    Observable<ResponseBody> getVideoRelate(@Query("videoId") String videoId,
                                            @Query("version") String version, @Query("site") String site);

    /**
     * Takes only columnId; getEventVideos_news adds a start offset to the same key.
     */
    @GET("getEventVideos")
    Observable<ResponseBody> getEventVideos(@Query("columnId") String columnId,
                                            @Query("version") String version, @Query("site") String site);

    /**
     * Keyed by specialCode rather than columnId; the int type is always sent.
     */
    @GET("getEventVideos_t13")
    Observable<ResponseBody> getEventVideos_t13(@Query("specialCode") String specialCode, @Query("type") int type,
                                                @Query("version") String version, @Query("site") String site);

    /**
     * start is an int and always sent; no limit key exists, so this call sets no page size.
     */
    @GET("getEventVideos_news")
    Observable<ResponseBody> getEventVideos_news(@Query("columnId") String columnId, @Query("start") int start,
                                                 @Query("version") String version, @Query("site") String site);

    /**
     * Pages by startId and limit, both Strings, instead of a start offset.
     */
    @GET("getNews")
    Observable<ResponseBody> getNews(@Query("news") String news, @Query("videoTypes") String videoTypes,
                                     @Query("startId") String startId, @Query("limit") String limit,
                                     @Query("version") String version, @Query("site") String site);

    /**
     * A null channelId leaves only version and site in the query.
     */
    @GET("getEpgList")
    Observable<ResponseBody> getEpgList(@Query("channelId") String channelId,
                                        @Query("version") String version, @Query("site") String site);

    /**
     * start, limit and type are ints, so all three are always in the query.
     */
    @GET("getItemVideos")
    Observable<ResponseBody> getItemVideos(@Query("itemId") String itemId, @Query("start") int start,
                                           @Query("limit") int limit, @Query("type") int type,
                                           @Query("version") String version, @Query("site") String site);

    /**
     * Takes getVideoList's filters in the same order but has no special, extra, start or limit, so
     * its query carries no paging keys.
     */
    @GET("getVideoListForSecond")
    Observable<ResponseBody> getVideoListForSecond(@Query("categoryId") String categoryId, @Query("area") String area,
                                                   @Query("year") String year,
                                                   @Query("version_code") String version_code,
                                                   @Query("genre") String genre, @Query("lang") String lang,
                                                   @Query("coria") String coria, @Query("actor") String actor,
                                                   @Query("order") String order,
                                                   @Query("version") String version, @Query("site") String site);

    /**
     * Sends only version and site.
     */
    @GET("getRankItemAction")
    Observable<ResponseBody> getRankItemAction(@Query("version") String version, @Query("site") String site);

    /**
     * start, limit, charge and type are ints and always sent; order alone, besides version and
     * site, can drop out.
     */
    @GET("getVideoListVip")
    Observable<ResponseBody> getVideoListVip(@Query("start") int start, @Query("limit") int limit,
                                             @Query("charge") int charge, @Query("order") String order,
                                             @Query("type") int type,
                                             @Query("version") String version, @Query("site") String site);

    /**
     * screensaver and location are both Strings and drop out when null.
     */
    @GET("getScreenSaver")
    Observable<ResponseBody> getScreenSaver(@Query("screensaver") String screensaver,
                                            @Query("location") String location,
                                            @Query("version") String version, @Query("site") String site);

    /**
     * SysPicCode is sent under that capitalised key and, as an int, is always present.
     */
    @GET("getSysPic")
    Observable<ResponseBody> getSysPic(@Query("SysPicCode") int SysPicCode, @Query("model") String model,
                                       @Query("version") String version, @Query("site") String site);

    /**
     * From here on site comes first among the arguments; pageCode is an int and always sent.
     */
    @GET("getDynamicPage")
    Observable<ResponseBody> getDynamicPage(@Query("site") String site, @Query("brand") String brand,
                                            @Query("pageCode") int pageCode, @Query("deviceId") String deviceId,
                                            @Query("model") String model, @Query("version") String version,
                                            @Query("type") String type);

    /**
     * Unlike its neighbours it carries area but no brand.
     */
    @GET("getDeviceData")
    Observable<ResponseBody> getDeviceData(@Query("site") String site, @Query("deviceId") String deviceId,
                                           @Query("model") String model, @Query("area") String area,
                                           @Query("version") String version);

    /**
     * item is a String here and drops out when null.
     */
    @GET("getDeviceDynamicData")
    Observable<ResponseBody> getDeviceDynamicData(@Query("site") String site, @Query("item") String item,
                                                  @Query("brand") String brand, @Query("model") String model,
                                                  @Query("version") String version);

    /**
     * Every argument is a String, start and limit included, so any of them can be left out by
     * passing null.
     */
    @GET("getAIRecommend")
    Observable<ResponseBody> getAIRecommend(@Query("site") String site, @Query("item") String item,
                                            @Query("channelid") String channelid, @Query("area") String area,
                                            @Query("year") String year, @Query("type") String type,
                                            @Query("lang") String lang, @Query("coria") String coria,
                                            @Query("actor") String actor, @Query("order") String order,
                                            @Query("start") String start, @Query("limit") String limit,
                                            @Query("version") String version);

    /**
     * item is an int here, unlike the String item of getAIRecommend and getFavouritePlay, so it is
     * always sent.
     */
    @GET("getAICatRecommend")
    Observable<ResponseBody> getAICatRecommend(@Query("site") String site, @Query("brand") String brand,
                                               @Query("item") int item, @Query("area") String area,
                                               @Query("year") String year, @Query("genre") String genre,
                                               @Query("gloge") String gloge, @Query("director") String director,
                                               @Query("actor") String actor, @Query("order") String order,
                                               @Query("licence_id") String licence_id,
                                               @Query("preview") String preview, @Query("start") String start,
                                               @Query("limit") String limit, @Query("version") String version);

    /**
     * Pages by start and limit as Strings; videoTypes is also sent by getSearchItem and getNews.
     */
    @GET("getFavouritePlay")
    Observable<ResponseBody> getFavouritePlay(@Query("site") String site, @Query("brand") String brand,
                                              @Query("item") String item, @Query("videoTypes") String videoTypes,
                                              @Query("start") String start, @Query("limit") String limit,
                                              @Query("version") String version);
}

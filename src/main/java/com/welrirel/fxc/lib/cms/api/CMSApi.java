/*
 * Wraps a Retrofit-generated ApiClient for a content service, turning each call into an RxJava
 * request that runs on the io scheduler and reports to an ApiResponse callback on the Android main
 * thread. The constructor builds the ApiClient once into a static field that every instance and
 * the static getInstance share, while the overridden initURL picks the base address. Each request
 * is subscribed with a ParserObserver wrapping the caller's callback, and most are recorded in a
 * per-instance list so cancelApi can cancel them together. The volume and feature requests reuse
 * one observer each and send no new request while that observer is still loading.
 */
package com.welrirel.fxc.lib.cms.api;

import com.foxconn.lib.FxcDefine;
import com.foxconn.lib.api.BaseApi;
import com.welrirel.fxc.lib.cms.api.callback.ApiResponse;
import com.welrirel.fxc.lib.cms.api.callback.ParserObserver;
import com.welrirel.fxc.lib.cms.api.callback.RetryFunction;
import com.welrirel.fxc.lib.cms.api.parser.actor.ActorInfo;
import com.welrirel.fxc.lib.cms.api.parser.ai.cat.AICatRecommend;
import com.welrirel.fxc.lib.cms.api.parser.ai.channel.AIRecommend;
import com.welrirel.fxc.lib.cms.api.parser.dynamicpage.GroupPage;
import com.welrirel.fxc.lib.cms.api.parser.epg.list.EpgList;
import com.welrirel.fxc.lib.cms.api.parser.event.EventVideos;
import com.welrirel.fxc.lib.cms.api.parser.favouritePlay.FavouritePlay;
import com.welrirel.fxc.lib.cms.api.parser.itemvideo.ItemVideos;
import com.welrirel.fxc.lib.cms.api.parser.newstitle.News;
import com.welrirel.fxc.lib.cms.api.parser.personality.DeviceData;
import com.welrirel.fxc.lib.cms.api.parser.personality.DeviceDynamicData;
import com.welrirel.fxc.lib.cms.api.parser.rank.video.RankVideos;
import com.welrirel.fxc.lib.cms.api.parser.rankitem.action.RankItemAction;
import com.welrirel.fxc.lib.cms.api.parser.screensaver.ScreenSaver;
import com.welrirel.fxc.lib.cms.api.parser.search.dir.DirSearch;
import com.welrirel.fxc.lib.cms.api.parser.search.hot.HotSearch;
import com.welrirel.fxc.lib.cms.api.parser.search.item.SearchItem;
import com.welrirel.fxc.lib.cms.api.parser.search.recommend.SearchRecommend;
import com.welrirel.fxc.lib.cms.api.parser.syspic.SysPic;
import com.welrirel.fxc.lib.cms.api.parser.top.TopResponse;
import com.welrirel.fxc.lib.cms.api.parser.video.actor.VideoActor;
import com.welrirel.fxc.lib.cms.api.parser.video.feature.VideoFeature;
import com.welrirel.fxc.lib.cms.api.parser.video.info.VideoInfo;
import com.welrirel.fxc.lib.cms.api.parser.video.list.VideoList;
import com.welrirel.fxc.lib.cms.api.parser.video.list2nd.VideoListForSecond;
import com.welrirel.fxc.lib.cms.api.parser.video.listnew.VideoListNew;
import com.welrirel.fxc.lib.cms.api.parser.video.relate.VideoRelate;
import com.welrirel.fxc.lib.cms.api.parser.video.volume.VideoVolume;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CMSApi extends BaseApi {
    /**
     * These three constants make up the production base URL in initURL, and API_VERSION is also
     * sent as a parameter on every request below.
     */
    private static final String BASE_URL = "http://openapi.ctx.";
    private static final String API_VERSION = "3600";
    private static final String API_URL = "/api3.0/";
    /**
     * Static, so one client serves all CMSApi instances and getInstance; it is created from the
     * retrofit of whichever instance is constructed first.
     */
    private static ApiClient apiClient;

    /**
     * Kept across calls so a later call can check whether the earlier request is still loading;
     * cancelApi clears the list but leaves these fields set, so the same objects are reused
     * afterwards.
     */
    private ParserObserver<VideoVolume> videoVolumeParserObserver;
    private ParserObserver<VideoFeature> videoFeatureParserObserver;
    /**
     * Entries are added by the request methods and removed only by cancelApi, so the list grows
     * with every tracked request until cancelApi runs.
     */
    private ArrayList<ParserObserver<?>> parserObservers;

    /**
     * Stays null until getVideoVolume has run once on this instance.
     */
    public ParserObserver<VideoVolume> getVideoVolumeParserObserver() {
        return videoVolumeParserObserver;
    }


    public CMSApi() {
        super();
        // The list must exist before any request method adds to it.
        parserObservers = new ArrayList<>();
        // Later instances skip this and reuse the client built by the first one, so
        // retrofit.create runs once per process while apiClient stays set.
        if (apiClient == null) {
            apiClient = retrofit.create(ApiClient.class);
        }
    }

    /**
     * Builds the shared client on first use by constructing a throwaway CMSApi whose constructor
     * fills apiClient; the second null check inside the synchronized block stops two threads that
     * both saw null from each constructing one.
     */
    public static ApiClient getInstance() {
        if (apiClient == null) {
            synchronized (CMSApi.class) {
                if (apiClient == null) {
                    new CMSApi();
                }
            }
        }
        return apiClient;
    }

    @Override
    protected void initURL() {
        if (FxcDefine.isTest) {
            useUrl = "http://test.cms.example/api3.0/";
        } else {
            useUrl = BASE_URL + FxcDefine.getBaseDomain() + API_URL;
        }
    }

    /**
     * Calls onCancel on every tracked observer, then empties the list so none is cancelled twice;
     * the shared volume and feature observers are re-added by their next request, while requests
     * from getRankItemAction are never in the list and are not reached.
     */
    public void cancelApi() {
        if (parserObservers != null && parserObservers.size() > 0) {
            for (int i = 0; i < parserObservers.size(); i++) {
                parserObservers.get(i).onCancel();
            }
        }
        if (parserObservers != null) {
            parserObservers.clear();
        }
    }

    /**
     * Registers the observer before the caller subscribes it, so the request can be cancelled from
     * the moment it starts.
     */
    protected ParserObserver<?> getNewInsertParserObserver(ApiResponse<?> callback) {
        ParserObserver<?> parserObserver = new ParserObserver<>(callback);
        parserObservers.add(parserObserver);
        return parserObserver;
    }
    //search

    public void getDirSearch(ApiResponse<DirSearch> callback, int page, int pageSize, String channeid, int genreid,
                             int area, int year, String order, String type, String attr) {
        // Pattern shared by most methods: the client builds the request with API_VERSION and site
        // appended, retryWhen resubscribes on error as RetryFunction decides, subscribeOn runs the
        // network call on the io scheduler, and observeOn delivers results on the Android main
        // thread where callbacks may update views.
        getInstance().getDirSearch(page, pageSize, channeid, genreid, area, year, order, type, attr, API_VERSION, site)
                .retryWhen(new RetryFunction())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                getNewInsertParserObserver(callback));
    }

    public void getHotSearch(ApiResponse<HotSearch> callback, String catId, String area, String year, String order, String limit) {
        // Every argument is passed through as a string, so the caller formats values such as
        // limit.
        getInstance().getHotSearch(catId, area, year, order, limit, API_VERSION, site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(getNewInsertParserObserver(callback));
    }

    public void getSearchItem(ApiResponse<SearchItem> callback, String keyWords, String cat_id, String area, String year, String genre,
                              String language, String director, String actor, String order, String videoTypes) {
        getInstance().getSearchItem(keyWords, cat_id, area, year, genre, language, director, actor, order, videoTypes, API_VERSION, site)
                .retryWhen(new RetryFunction())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callback));
    }

    public void getSearchRecommend(ApiResponse<SearchRecommend> callback, int limit, int charge, String q) {
        getInstance().getSearchRecommend(limit, charge, q, API_VERSION, site).retryWhen(new RetryFunction())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callback));
    }

    //ActorInfo
    public void getActorInfo(ApiResponse<ActorInfo> callback, String actorId, String area, String charge, int start, int limit, int num) {
        getInstance().getActorInfo(actorId, area, charge, API_VERSION, site, start, limit, num).retryWhen(new RetryFunction())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callback));
    }

    //VideoList
    public void getVideoList(ApiResponse<VideoList> callback, String categoryId, String area, String year,
                             String version_code, String genre, String lang, String coria,
                             String actor, String order, final String special,
                             String start, String limit) {
        // No retryWhen here, so a failed list request reaches the callback at once; null fills the
        // client parameter that sits between special and start.
        getInstance().getVideoList(categoryId,area,year,version_code,genre,lang,coria,actor,order,special,null,start,limit,API_VERSION,site)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callback));
    }

    //VideoListNew
    public void getVideoListNew(ApiResponse<VideoListNew> callBack, int limit, String order) {
        // Also sent without retryWhen, so errors are not retried.
        getInstance().getVideoListNew(limit, order, API_VERSION, site).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(getNewInsertParserObserver(callBack));
    }

    //videoInfo
    public void getVideoInfo(ApiResponse<VideoInfo> callback, String videoid) {
        // Looks up by video id; getVideoInfoAlbum below yields the same VideoInfo type from an
        // album id.
        getInstance().getVideoinfo(videoid, API_VERSION, site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callback));
    }

    public void getVideoInfoAlbum(ApiResponse<VideoInfo> callBack, String albumId) {
        getInstance().getVideoinfoAlbum(albumId, API_VERSION, site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callBack));
    }

    //VideoVolume: a single shared observer, reused while a request is in flight
    public void getVideoVolume(ApiResponse<VideoVolume> callBack, String videoId, String columnId, String start, String limit) {
        // Created once with the first caller's callback; later calls only replace the callback.
        if (videoVolumeParserObserver == null) {
            videoVolumeParserObserver = new ParserObserver<>(callBack);
        }
        // The indexOf guard keeps the shared observer in the list at most once, including after
        // cancelApi has cleared it.
        if (parserObservers.indexOf(videoVolumeParserObserver) < 0) {
            parserObservers.add(videoVolumeParserObserver);
        }
        // Points the shared observer at the newest callback, so a result in flight goes to the
        // last caller instead of the one that started the request.
        videoVolumeParserObserver.setCallback(callBack);
        // While a request is in flight no second one is sent: two quick calls produce one network
        // request, and the second caller gets onLoading now and the result later through the
        // callback set above.
        if (!videoVolumeParserObserver.isLoading()) {
            getInstance().getVideoVolume(videoId, columnId, start, limit, API_VERSION, site)
                    .retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(videoVolumeParserObserver);
        } else if (callBack != null) {
            callBack.onLoading();
        }
    }

    /**
     * Uses a fresh observer per call, so paging requests are neither blocked by the shared
     * observer's loading state nor steal its callback.
     */
    public void getVideoVolumeMore(ApiResponse<VideoVolume> callBack, String videoId, String columnId, String start, String limit) {
        getInstance().getVideoVolume(videoId, columnId, start, limit, API_VERSION, site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callBack));
    }

    //rank
    public void getRankVideos(ApiResponse<RankVideos> callBack, String listId, String period) {
        // Period is forwarded unchanged alongside the list id.
        getInstance().getRankVideos(listId, period, API_VERSION, site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callBack));
    }
    //top

    public void getTop(ApiResponse<TopResponse> callback, int status) {
        // Status travels as an int, whereas getSecond sends its num as a string; both results
        // parse into TopResponse.
        getInstance().getTop(status, API_VERSION, site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callback));
    }

    public void getSecond(ApiResponse<TopResponse> callback, String num) {
        getInstance().getSecond(num, API_VERSION, site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callback));
    }

    //VideoFeature: a single shared observer, reused while a request is in flight
    public void getVideoFeature(ApiResponse<VideoFeature> callBack, String columnId, int start, int limit) {
        // Same single-observer scheme as getVideoVolume: created once, registered at most once,
        // and given the newest callback before the loading check.
        if (videoFeatureParserObserver == null) {
            videoFeatureParserObserver = new ParserObserver<>(callBack);
        }
        if (parserObservers.indexOf(videoFeatureParserObserver) < 0) {
            parserObservers.add(videoFeatureParserObserver);
        }
        videoFeatureParserObserver.setCallback(callBack);
        // A call made while the feature request is loading sends nothing and only reports
        // onLoading to its callback.
        if (!videoFeatureParserObserver.isLoading()) {
            getInstance().getVideoFeature(columnId, start, limit, API_VERSION, site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(videoFeatureParserObserver);
        } else if (callBack != null) {
            callBack.onLoading();
        }
    }

    //VideoActor
    public void getVideoActor(ApiResponse<VideoActor> callback, String videoId) {
        // Actor and related-video lookups below take just the video id besides the common
        // parameters.
        getInstance().getVideoActor(videoId, API_VERSION, site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callback));
    }

    //VideoRelate
    public void getVideoRelate(ApiResponse<VideoRelate> callback, String videoId) {
        getInstance().getVideoRelate(videoId, API_VERSION, site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callback));
    }

    //event
    public void getEventVideos(ApiResponse<EventVideos> callback, String columnId) {
        getInstance().getEventVideos(columnId, API_VERSION, site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callback));
    }

    public void getEventVideos_t13(ApiResponse<EventVideos> callback, String specialCode) {
        // The constant 13 is always sent with the special code, so this variant differs from
        // getEventVideos only in that fixed value and the code parameter.
        getInstance().getEventVideos_t13(specialCode, 13, API_VERSION, site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callback));
    }

    public void getEventVideos_news(ApiResponse<EventVideos> callback, String columnId, int start) {
        // The start offset lets callers page through news items of one column.
        getInstance().getEventVideos_news(columnId, start, API_VERSION, site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callback));
    }

    //Getnews
    public void getNews(ApiResponse<News> callback, String news, String videoTypes, String startId, String limit) {
        // Paging here is by startId and limit, both passed as strings.
        getInstance().getNews(news, videoTypes, startId, limit, API_VERSION, site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callback));
    }

    //Epg list
    public void getEpgList(ApiResponse<EpgList> callback, String channelId) {
        getInstance().getEpgList(channelId, API_VERSION, site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callback));
    }

    //Item videos
    public void getItemVideos(ApiResponse<ItemVideos> callback,String itemId,int start,int limit,int type) {
        // All four numeric arguments are forwarded in the order itemId, start, limit, type.
        getInstance().getItemVideos(itemId,start,limit,type,API_VERSION,site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callback));
    }

    //VideoList second
    public void getVideoListForSecond(ApiResponse<VideoListForSecond> callBack, String categoryId, String area, String year,
                                      String version_code, String genre, String lang, String coria,
                                      String actor, final String order) {
        // Same filters as getVideoList without special, start or limit, and unlike it this request
        // is retried.
        getInstance().getVideoListForSecond(categoryId,area,year,version_code,genre,lang,coria,actor,order,API_VERSION,site)
                .retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callBack));
    }

    //action
    public void getRankItemAction(ApiResponse<RankItemAction> callBack) {
        // Subscribes with an observer that is never added to parserObservers, so cancelApi cannot
        // cancel this request.
        getInstance().getRankItemAction(API_VERSION,site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ParserObserver<>(callBack));
    }

    public void getVideoListVip(ApiResponse<VideoList> callback, int start, int limit, int charge, int type, String order) {
        // Not retried; the client receives order before type, the reverse of this method's own
        // parameter order.
        getInstance().getVideoListVip(start, limit, charge, order, type, API_VERSION, site).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callback));
    }

    //ScreenSaver
    public void getScreenSaver(ApiResponse<ScreenSaver> callback, String screensaver, String location) {
        // The screensaver value and location are forwarded unchanged.
        getInstance().getScreenSaver(screensaver, location, API_VERSION, site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(getNewInsertParserObserver(callback));
    }
    public void getSysPic(ApiResponse<SysPic> callback,int SysPicCode,String model) {
        // The picture code is sent as an int together with the device model.
        getInstance().getSysPic(SysPicCode, model, API_VERSION, site).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(getNewInsertParserObserver(callback));
    }

    public void getDynamicPage(ApiResponse<GroupPage> callback,int pageCode,String deviceId, String model) {
        // Unlike the earlier calls, site comes first and API_VERSION is not last; the literals
        // "FXN" and "3" are sent unchanged on every call.
        getInstance().getDynamicPage(site, "FXN", pageCode,deviceId,model, API_VERSION, "3").retryWhen(new RetryFunction())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(getNewInsertParserObserver(callback));
    }

    public void getDeviceData(ApiResponse<DeviceData> callback,String deviceId, String model, String area) {
        // Argument order is site, device, model, area and then API_VERSION, matching the client
        // signature rather than this method's.
        getInstance().getDeviceData(site, deviceId, model,area, API_VERSION).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callback));
    }


    public void getDeviceDynamicData(ApiResponse<DeviceDynamicData> callBack, String item, String brand, String model) {
        // Same site-first, version-last layout as getDeviceData.
        getInstance().getDeviceDynamicData(site,item,brand,model,API_VERSION).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callBack));
    }

    public void getAIRecommend(ApiResponse<AIRecommend> callBack, String item, String channelid, String area,
                               String year, String type, String lang, String coria, String actor, String order,
                               String start, String limit) {
        // Start and limit are strings here, unlike the int paging of getItemVideos.
        getInstance().getAIRecommend(site,item,channelid,area,year,type,lang,coria,actor,order,start,limit,API_VERSION).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callBack));
    }
    public void getAICatRecommend(ApiResponse<AICatRecommend> callBack, int item,String area,String year,String genre,String gloge,
                                  String director,String actor,String order,String licence_id,String preview,String start,String limit) {
        // Sends the fixed literal "FXC", whereas getDynamicPage and getFavouritePlay send "FXN" in
        // the same position after site.
        getInstance().getAICatRecommend(site,"FXC",item,area,year,genre,gloge,director,actor,order,licence_id,preview,start,limit,API_VERSION).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callBack));
    }

    public void getFavouritePlay(ApiResponse<FavouritePlay> callback,String item,String videoTypes,String start,String limit) {
        // Site and the literal "FXN" lead, with API_VERSION last, as in the other personalised
        // requests.
        getInstance().getFavouritePlay(site,"FXN",item,videoTypes,start,limit,API_VERSION).retryWhen(new RetryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getNewInsertParserObserver(callback));
    }
}

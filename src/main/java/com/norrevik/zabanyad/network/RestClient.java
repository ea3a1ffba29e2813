/*
 * Hands out cached network service proxies, one per request interface, through static getters that
 * screens call before issuing requests. Each getter checks its own static field. Only when that
 * field is null does it call ServiceGenerator.createService with the interface class and
 * Constants.NetworkConstants.ENDPOINT_URL, plus the token from getToken for all but three getters.
 * The result is stored and returned on that call and every later one. Nothing here sets a field
 * back to null, so a built proxy stays in place until the process ends. No getter depends on
 * another having run first.
 */
package com.norrevik.zabanyad.network;

import android.util.Log;

import com.norrevik.zabanyad.App;
import com.norrevik.zabanyad.ui.bookmark.IDeleteBookmarkExtra;
import com.norrevik.zabanyad.ui.bookmark.IDeleteBookmarkVocab;
import com.norrevik.zabanyad.ui.bookmark.IGetBookmarksService;
import com.norrevik.zabanyad.ui.bookmark.IPostBookmarkExtra;
import com.norrevik.zabanyad.ui.bookmark.IPostBookmarkVocab;
import com.norrevik.zabanyad.ui.bookmark.grammar.IDeleteBookmarkGrammar;
import com.norrevik.zabanyad.ui.bookmark.grammar.IDeleteGrammarBookmarkedList;
import com.norrevik.zabanyad.ui.bookmark.grammar.IPostBookmarkGrammar;
import com.norrevik.zabanyad.ui.bookmark.idiom.IDeleteIdiomBookmark;
import com.norrevik.zabanyad.ui.bookmark.idiom.IDeleteIdiomBookmarkedList;
import com.norrevik.zabanyad.ui.bookmark.idiom.IPostIdiomBookmark;
import com.norrevik.zabanyad.ui.bookmark.video.IDeleteVideoBookmarkedList;
import com.norrevik.zabanyad.ui.bookmark.vocab.IDeleteVocabBookmarkedList;
import com.norrevik.zabanyad.ui.gem.network.IExchangeGemNumber;
import com.norrevik.zabanyad.ui.gem.network.IGetReward;
import com.norrevik.zabanyad.ui.gem.network.IIncreaseGemService;
import com.norrevik.zabanyad.ui.goal.network.IGetActivityUsageService;
import com.norrevik.zabanyad.ui.goal.network.IPostActivityUsageTime;
import com.norrevik.zabanyad.ui.goal.network.ISetGoalService;
import com.norrevik.zabanyad.ui.home.IGetHomeData;
import com.norrevik.zabanyad.ui.home.IGetHomeVideos;
import com.norrevik.zabanyad.ui.home.IPostDeviceInfo;
import com.norrevik.zabanyad.ui.intro.IGetIntroData;
import com.norrevik.zabanyad.ui.intro.questions.IPostIntroAnswer;
import com.norrevik.zabanyad.ui.lesson.network.IGetLessonDetail;
import com.norrevik.zabanyad.ui.lesson.network.IPassLessonService;
import com.norrevik.zabanyad.ui.lesson.network.IPostLessonPassStatus;
import com.norrevik.zabanyad.ui.lesson.practice.ICheckPracticeAnswer;
import com.norrevik.zabanyad.ui.lesson.reading.IGetReadingData;
import com.norrevik.zabanyad.ui.lesson.speaking.network.IGetSpeakingData;
import com.norrevik.zabanyad.ui.lesson.speaking.network.IGetSpeakingPreview;
import com.norrevik.zabanyad.ui.level.IGetLevelsService;
import com.norrevik.zabanyad.ui.main.IGetNotificationsBadge;
import com.norrevik.zabanyad.ui.main.IPostFirebaseToken;
import com.norrevik.zabanyad.ui.main.IUserHasSubscription;
import com.norrevik.zabanyad.ui.main.chest.IChooseChest;
import com.norrevik.zabanyad.ui.main.chest.IGetChestResetStatus;
import com.norrevik.zabanyad.ui.main.chest.IGetShelf;
import com.norrevik.zabanyad.ui.main.chest.IResetChest;
import com.norrevik.zabanyad.ui.main.logout.ILogOut;
import com.norrevik.zabanyad.ui.main.notification.IGetNotifications;
import com.norrevik.zabanyad.ui.main.notification.IReadAllNotifications;
import com.norrevik.zabanyad.ui.main.notification.IReadNotification;
import com.norrevik.zabanyad.ui.main.report.IGetReportData;
import com.norrevik.zabanyad.ui.main.report.IPostReport;
import com.norrevik.zabanyad.ui.main.slider.IGetFeaturedVideos;
import com.norrevik.zabanyad.ui.media.story.IGetStories;
import com.norrevik.zabanyad.ui.media.story.episode.IGetEpisode;
import com.norrevik.zabanyad.ui.media.story.episode.IGetMoreEpisodeItems;
import com.norrevik.zabanyad.ui.media.video.IGetVideos;
import com.norrevik.zabanyad.ui.media.video.detail.IGetVideo;
import com.norrevik.zabanyad.ui.media.video.detail.bookmark.IPostVideoBookmark;
import com.norrevik.zabanyad.ui.media.video.detail.comment.IGetComments;
import com.norrevik.zabanyad.ui.media.video.detail.comment.IPostVideoComment;
import com.norrevik.zabanyad.ui.media.video.detail.like.IPostVideoLike;
import com.norrevik.zabanyad.ui.media.video.list.IGetCategoryVideos;
import com.norrevik.zabanyad.ui.profile.IPatchUserProfile;
import com.norrevik.zabanyad.ui.profile.IUserNamePhotoService;
import com.norrevik.zabanyad.ui.profile.IUserProfileService;
import com.norrevik.zabanyad.ui.search.ISearch;
import com.norrevik.zabanyad.ui.search.ISearchAll;
import com.norrevik.zabanyad.ui.search.filter.IGetFilters;
import com.norrevik.zabanyad.ui.search.filter.IPostFilters;
import com.norrevik.zabanyad.ui.signin.ISubscribeUserMobile;
import com.norrevik.zabanyad.ui.signin.googlesignin.IGoogleReferralSignIn;
import com.norrevik.zabanyad.ui.signin.googlesignin.IGoogleSignIn;
import com.norrevik.zabanyad.ui.signin.verification.IVerifyMobile;
import com.norrevik.zabanyad.ui.splash.IGetVersion;
import com.norrevik.zabanyad.ui.subscription.network.IApplyDiscount;
import com.norrevik.zabanyad.ui.subscription.network.IBuyBazarSubscription;
import com.norrevik.zabanyad.ui.subscription.network.IBuyMyketSubscription;
import com.norrevik.zabanyad.ui.subscription.network.IShopService;
import com.norrevik.zabanyad.ui.subscription.network.ipgsubscription.IIPGSubscription;
import com.norrevik.zabanyad.ui.test.IGetTest;
import com.norrevik.zabanyad.ui.test.IGetTestAvailability;
import com.norrevik.zabanyad.ui.test.detail.IGetTestResultDetails;
import com.norrevik.zabanyad.ui.test.result.IPostTestResult;
import com.norrevik.zabanyad.util.Constants;
import com.norrevik.zabanyad.util.GeneralFunctions;

/**
 * Has only static fields and static methods, so callers never need an instance. Every getter uses
 * the same set of cached fields, which means a proxy built for one screen is the same object
 * another screen receives later.
 */
public class RestClient {
    /**
     * Log tag used by getToken. It is public, so other classes can log under the same tag.
     */
    public static final String TAG = "RestClient";

    /**
     * Each field caches one proxy, starts null and is written only by its own getter. Once a
     * getter has stored a non-null proxy, later calls skip both createService and getToken. If
     * createService ever returned null, the field would stay null and the next call would try
     * again.
     */
    private static IGetStories iGetStories;
    private static IGetEpisode iGetEpisode;
    private static IGetMoreEpisodeItems iGetMoreEpisodeItems;
    private static IGetBookmarksService iGetBookmarksInstance;
    private static ISetGoalService iSetGoalInstance;
    private static IIncreaseGemService iIncreaseGemInstance;
    private static IExchangeGemNumber iExchangeGemNumberInstance;
    private static IDeleteBookmarkExtra iDeleteBookmarkExtraInstance;
    private static IDeleteBookmarkGrammar iDeleteBookmarkGrammarInstance;
    private static IDeleteBookmarkVocab iDeleteBookmarkVocabInstance;
    private static IGetReward iGetReward;
    private static IGetActivityUsageService iGetUsageActivityInstance;
    private static IPostActivityUsageTime iPostActivityUsageTime;
    private static IPostBookmarkVocab iPostBookmarkVocabInstance;
    private static IPostBookmarkExtra iPostBookmarkExtra;
    private static IPostBookmarkGrammar iPostBookmarkGrammarInstance;
    private static IGetHomeData iHomePageInstance;
    private static IPostLessonPassStatus iSendLessonPassedInstance;
    private static IPostFirebaseToken iPostFirebaseToken;
    private static IPassLessonService iPassLessonService;
    private static IGetVersion iGetVersion;
    /**
     * The m-prefixed fields here and further down follow the same lazy pattern as the i-prefixed
     * ones. The prefix marks no difference in behavior.
     */
    private static IIPGSubscription mIipgSubscription;
    private static IGoogleSignIn mIGoogleSignIn;
    private static IGoogleReferralSignIn mIGoogleReferralSignIn;
    private static IGetVideos iGetVideos;
    private static IGetFeaturedVideos iGetFeaturedVideos;
    private static IGetCategoryVideos iGetCategoryVideos;
    private static IGetVideo iGetVideo;
    private static IGetHomeVideos iGetHomeVideos;
    private static IPostVideoLike iPostVideoLike;
    private static IPostVideoComment iPostVideoComment;
    private static IPostVideoBookmark iPostVideoBookmark;
    private static IGetComments iGetComments;
    private static IGetNotifications iGetNotifications;
    private static IReadAllNotifications iReadAllNotifications;
    private static IReadNotification iReadNotification;
    private static IPatchUserProfile iPatchUserProfileInstance;
    /**
     * This field and the two Google sign-in fields above are filled by getters that pass no token.
     * Every other field in this list is filled by a getter that passes one.
     */
    private static ISubscribeUserMobile iSubscribeUserMobileInstance;
    private static IVerifyMobile iVerifyMobileInstance;
    private static ILogOut iLogOut;
    private static IGetShelf iGetShelf;
    private static IChooseChest iChooseChest;
    private static IResetChest iResetChest;
    private static ISearchAll iSearchAll;
    private static IGetFilters iGetFilters;
    private static IPostFilters iPostFilters;
    private static ISearch iSearch;
    private static IGetTest iGetTest;
    private static IPostTestResult iPostTestResult;
    private static IGetTestResultDetails iGetTestResultDetails;
    private static IGetTestAvailability iGetTestAvailability;
    /**
     * Has a longer name than its neighbours but is used the same way, and only by
     * callDeleteIdiomBookmark.
     */
    private static IDeleteIdiomBookmark mInstanceIDeleteIdiomBookmarkInstance;
    private static IPostIdiomBookmark iPostIdiomBookmark;
    /**
     * The fields whose names end in BookmarkedList back the list-deletion getters. They are
     * separate from the single-item delete proxies such as iDeleteBookmarkGrammarInstance, and
     * filling one never fills another.
     */
    private static IDeleteIdiomBookmarkedList iDeleteIdiomBookmarkedList;
    private static IDeleteVocabBookmarkedList iDeleteVocabBookmarkedList;
    private static IDeleteGrammarBookmarkedList iDeleteGrammarBookmarkedList;
    private static IDeleteVideoBookmarkedList iDeleteVideoBookmarkedList;
    private static IGetIntroData iGetIntroData;
    private static IPostIntroAnswer iPostIntroAnswer;
    private static IBuyMyketSubscription iBuyMyketSubscription;
    private static IApplyDiscount iApplyDiscount;
    private static IGetReportData iGetReportData;
    private static IPostReport iPostReport;
    private static IPostDeviceInfo iPostDeviceInfo;
    private static IGetReadingData iGetReadingData;
    private static ICheckPracticeAnswer iCheckPracticeAnswer;
    private static IGetNotificationsBadge iGetNotificationsBadge;
    private static IUserNamePhotoService iUserNamePhotoInstance;
    private static IGetLessonDetail iLessonDetailInstance;
    private static IGetLevelsService iLevelsInstance;
    private static IUserProfileService iUserProfileInstance;
    private static IShopService iShopInstance;
    private static IUserHasSubscription iUserHasSubscriptionInstance;
    private static IBuyBazarSubscription iBuyBazarSubscriptionInstance;
    private static IGetChestResetStatus iGetChestResetStatus;
    private static IGetSpeakingPreview iGetSpeakingPreview;
    private static IGetSpeakingData iGetSpeakingData;

    /**
     * Reads the stored token from preferences under the "token" key, with "" as the default when
     * none has been saved. Getters call it only inside their null check, so it runs once per
     * service, on that service's first request. Its value, including "", marks the service as
     * token-bearing; the token sent is read again on each request by AuthenticationInterceptor.
     */
    private static String getToken() {
        // Reads through App.getContext(), so that call must return a usable context when the first
        // token-bearing getter runs. The third argument is the value returned when the key is
        // absent.
        String token = GeneralFunctions.getStringFromPreferences(App.getContext(), "token", "");
        // Logs only whether a token exists, never its characters. The null check comes first and
        // short-circuits, so a null result is reported as empty instead of throwing on isEmpty.
        Log.d(TAG, "token: " + (token == null || token.isEmpty() ? "empty" : "present"));
        // Returned exactly as read, with no trimming or checks. A null or empty value reaches
        // createService unchanged.
        return token;
    }

    /**
     * Pattern for every token-bearing getter: build on first call with the current token and
     * ENDPOINT_URL, then return the cached proxy. Each request sends the token stored at that
     * time, so the order in which screens first touch these getters does not matter.
     */
    public static IPatchUserProfile getPatchUserProfileInstance() {
        // Example: with "abc" stored, the first call finds the field null, reads "abc", builds the
        // proxy and stores it. A second call returns that same object without touching
        // preferences. If the stored token later becomes "xyz", this field still holds the proxy
        // that was built with "abc".
        if (iPatchUserProfileInstance == null) {
            // Arguments are the interface, the token, then the base URL. The base URL is the same
            // constant for every getter in this class.
            iPatchUserProfileInstance = ServiceGenerator.createService(IPatchUserProfile.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iPatchUserProfileInstance;
    }

    public static ISubscribeUserMobile getSubscribeUserMobileInstance() {
        if (iSubscribeUserMobileInstance == null) {
            // Uses the two-argument overload, so no preference read happens and no token is
            // passed, even when one is stored.
            iSubscribeUserMobileInstance = ServiceGenerator.createService(ISubscribeUserMobile.class, Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iSubscribeUserMobileInstance;
    }

    /**
     * Unlike getSubscribeUserMobileInstance, this getter passes the stored token, so its requests
     * carry whatever token is stored when they go out.
     */
    public static IVerifyMobile getVerifyUserMobileInstance() {
        if (iVerifyMobileInstance == null) {
            // getToken runs here on the first call even if nothing has been saved yet. In that
            // case the "" default is what createService receives.
            iVerifyMobileInstance = ServiceGenerator.createService(IVerifyMobile.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iVerifyMobileInstance;
    }

    public static IGetLevelsService getLevelsServiceInstance() {
        if (iLevelsInstance == null) {
            // This getter and the ones below it follow the token-bearing pattern. Each keeps its
            // own field, so building one never builds or replaces another.
            iLevelsInstance = ServiceGenerator.createService(IGetLevelsService.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iLevelsInstance;
    }

    public static IGetLessonDetail getLessonDetailServiceInstance() {
        if (iLessonDetailInstance == null) {
            // The lesson detail proxy is separate from the lesson pass proxies further down.
            // Fetching a lesson does not create the proxies used to report it.
            iLessonDetailInstance = ServiceGenerator.createService(IGetLessonDetail.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iLessonDetailInstance;
    }

    public static IUserNamePhotoService getUserNamePhotoService() {
        if (iUserNamePhotoInstance == null) {
            // Returns the name-and-photo interface. Its proxy is separate from the ones returned
            // by getUserProfileServiceInstance and getPatchUserProfileInstance, and each of the
            // three is cached on its own.
            iUserNamePhotoInstance = ServiceGenerator.createService(IUserNamePhotoService.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iUserNamePhotoInstance;
    }

    public static IUserProfileService getUserProfileServiceInstance() {
        if (iUserProfileInstance == null) {
            // The profile read proxy is built independently of the patch proxy. A screen that only
            // reads the profile never causes the patch proxy to exist.
            iUserProfileInstance = ServiceGenerator.createService(IUserProfileService.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iUserProfileInstance;
    }

    public static IShopService getShopServiceInstance() {
        if (iShopInstance == null) {
            iShopInstance = ServiceGenerator.createService(IShopService.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iShopInstance;
    }

    public static IUserHasSubscription getUserHasSubscriptionServiceInstance() {
        if (iUserHasSubscriptionInstance == null) {
            // The subscription status proxy is built on first use like the rest. Its token
            // argument is whatever was stored at that first call, not at the time of any later
            // purchase.
            iUserHasSubscriptionInstance = ServiceGenerator.createService(IUserHasSubscription.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iUserHasSubscriptionInstance;
    }

    public static IExchangeGemNumber getExchangeGemNumberInstance() {
        if (iExchangeGemNumberInstance == null) {
            // Gem exchange uses this proxy. Gem increase and gem reward use
            // callIncreaseGemServiceInstance and getRewardedGem, each with its own field.
            iExchangeGemNumberInstance = ServiceGenerator.createService(IExchangeGemNumber.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iExchangeGemNumberInstance;
    }

    public static IBuyBazarSubscription getBuySubscriptionInstance() {
        if (iBuyBazarSubscriptionInstance == null) {
            // Despite its general name, this getter returns the IBuyBazarSubscription proxy.
            // buyMyketSubscriptionAPI and callIPGPurchase return the other purchase interfaces,
            // each from a separate field.
            iBuyBazarSubscriptionInstance = ServiceGenerator.createService(IBuyBazarSubscription.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iBuyBazarSubscriptionInstance;
    }

    public static IPostLessonPassStatus getSendLessonPassedServiceInstance() {
        if (iSendLessonPassedInstance == null) {
            // Returns IPostLessonPassStatus. sendPassLessonService returns IPassLessonService,
            // which is a different interface with its own cached proxy.
            iSendLessonPassedInstance = ServiceGenerator.createService(IPostLessonPassStatus.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iSendLessonPassedInstance;
    }

    public static IPostBookmarkVocab callBookmarkVocabAPI() {
        if (iPostBookmarkVocabInstance == null) {
            // Vocab bookmarks are added through this proxy and removed through
            // callRemoveVocabBookmark. The two fields are filled separately, so using one does not
            // create the other.
            iPostBookmarkVocabInstance = ServiceGenerator.createService(IPostBookmarkVocab.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iPostBookmarkVocabInstance;
    }

    public static IIncreaseGemService callIncreaseGemServiceInstance() {
        if (iIncreaseGemInstance == null) {
            // The call prefix on this and similar getters changes nothing. The body is the same
            // lazy build-and-return as every other getter here.
            iIncreaseGemInstance = ServiceGenerator.createService(IIncreaseGemService.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iIncreaseGemInstance;
    }

    public static IGetBookmarksService getBookmarksInstance() {
        if (iGetBookmarksInstance == null) {
            // Bookmark listing has its own proxy. Adding or deleting bookmarks through the other
            // getters neither rebuilds it nor touches it.
            iGetBookmarksInstance = ServiceGenerator.createService(IGetBookmarksService.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetBookmarksInstance;
    }

    public static IPostBookmarkGrammar getSendBookmarkGrammarInstance() {
        if (iPostBookmarkGrammarInstance == null) {
            iPostBookmarkGrammarInstance = ServiceGenerator.createService(IPostBookmarkGrammar.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iPostBookmarkGrammarInstance;
    }

    public static IDeleteBookmarkGrammar callDeleteBookmarkGrammarInstance() {
        if (iDeleteBookmarkGrammarInstance == null) {
            // Deletes a single grammar bookmark. Deleting a list of grammar bookmarks goes through
            // callDeleteGrammarsBookmark, which has a different interface and field.
            iDeleteBookmarkGrammarInstance = ServiceGenerator.createService(IDeleteBookmarkGrammar.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iDeleteBookmarkGrammarInstance;
    }

    public static IDeleteBookmarkVocab callRemoveVocabBookmark() {
        if (iDeleteBookmarkVocabInstance == null) {
            iDeleteBookmarkVocabInstance = ServiceGenerator.createService(IDeleteBookmarkVocab.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iDeleteBookmarkVocabInstance;
    }

    public static IGetHomeData callHomePageInstance() {
        if (iHomePageInstance == null) {
            // The home data proxy is separate from getNewestVideos, which serves IGetHomeVideos
            // from its own field.
            iHomePageInstance = ServiceGenerator.createService(IGetHomeData.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iHomePageInstance;
    }

    public static ISetGoalService callSetGoalInstance() {
        if (iSetGoalInstance == null) {
            // Goal setting, usage reading (callGetUsageActivityInstance) and usage posting
            // (callSendActivityUsageTime) use three separate proxies. All three follow the same
            // rule for the token argument.
            iSetGoalInstance = ServiceGenerator.createService(ISetGoalService.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iSetGoalInstance;
    }

    public static IGetActivityUsageService callGetUsageActivityInstance() {
        if (iGetUsageActivityInstance == null) {
            iGetUsageActivityInstance = ServiceGenerator.createService(IGetActivityUsageService.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetUsageActivityInstance;
    }

    public static IDeleteBookmarkExtra callDeleteBookmarkExtraAPI() {
        if (iDeleteBookmarkExtraInstance == null) {
            // Removes extra bookmarks. It is the counterpart of callBookmarkExtraAPI below, and
            // each has its own field.
            iDeleteBookmarkExtraInstance = ServiceGenerator.createService(IDeleteBookmarkExtra.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iDeleteBookmarkExtraInstance;
    }

    public static IPostActivityUsageTime callSendActivityUsageTime() {
        if (iPostActivityUsageTime == null) {
            iPostActivityUsageTime = ServiceGenerator.createService(IPostActivityUsageTime.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iPostActivityUsageTime;
    }

    public static IPostBookmarkExtra callBookmarkExtraAPI() {
        if (iPostBookmarkExtra == null) {
            iPostBookmarkExtra = ServiceGenerator.createService(IPostBookmarkExtra.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iPostBookmarkExtra;
    }

    public static IGetStories callGetGetStories() {
        if (iGetStories == null) {
            // Stories, episodes and additional episode items each have their own proxy. Repeated
            // calls to callGetMoreEpisodeItems all return the one proxy stored below.
            iGetStories = ServiceGenerator.createService(IGetStories.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetStories;
    }

    public static IGetEpisode callGetEpisode() {
        if (iGetEpisode == null) {
            iGetEpisode = ServiceGenerator.createService(IGetEpisode.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetEpisode;
    }

    public static IGetMoreEpisodeItems callGetMoreEpisodeItems() {
        if (iGetMoreEpisodeItems == null) {
            iGetMoreEpisodeItems = ServiceGenerator.createService(IGetMoreEpisodeItems.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetMoreEpisodeItems;
    }

    /**
     * Built on the first call; each request carries the token stored when it goes out, so a call
     * before a token is saved sends none.
     */
    public static IPostFirebaseToken sendFirebaseTokenService() {
        if (iPostFirebaseToken == null) {
            // getToken runs here only if no earlier call has built this proxy. Later calls return
            // the cached proxy whether or not a token has been stored since.
            iPostFirebaseToken = ServiceGenerator.createService(IPostFirebaseToken.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iPostFirebaseToken;
    }

    public static IPassLessonService sendPassLessonService() {
        if (iPassLessonService == null) {
            iPassLessonService = ServiceGenerator.createService(IPassLessonService.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iPassLessonService;
    }

    public static IGetVersion getVersionService() {
        if (iGetVersion == null) {
            // Built with the stored token like the others. If it is first used before any token is
            // saved, the argument is the "" default.
            iGetVersion = ServiceGenerator.createService(IGetVersion.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetVersion;
    }

    public static IIPGSubscription callIPGPurchase() {
        if (mIipgSubscription == null) {
            // Returns the IIPGSubscription proxy, one of the three purchase interfaces. Each of
            // the three is cached separately.
            mIipgSubscription = ServiceGenerator.createService(IIPGSubscription.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return mIipgSubscription;
    }

    public static IGoogleSignIn callGoogleSignInAPI() {
        if (mIGoogleSignIn == null) {
            // Uses the two-argument overload, so there is no token argument and no preference read
            // for Google sign-in.
            mIGoogleSignIn = ServiceGenerator.createService(IGoogleSignIn.class, Constants.NetworkConstants.ENDPOINT_URL);
        }
        return mIGoogleSignIn;
    }

    public static IGoogleReferralSignIn callGoogleSignInWithReferralCodeAPI() {
        if (mIGoogleReferralSignIn == null) {
            // The same tokenless build as callGoogleSignInAPI, but for the referral-code interface
            // and with its own field.
            mIGoogleReferralSignIn = ServiceGenerator.createService(IGoogleReferralSignIn.class, Constants.NetworkConstants.ENDPOINT_URL);
        }
        return mIGoogleReferralSignIn;
    }

    public static IGetVideos callVideosAPI() {
        if (iGetVideos == null) {
            // The general video list proxy. Featured videos, category videos, a single video's
            // details and newest videos each use a different interface and field.
            iGetVideos = ServiceGenerator.createService(IGetVideos.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetVideos;
    }

    public static IGetFeaturedVideos getFeaturedVideos() {
        if (iGetFeaturedVideos == null) {
            iGetFeaturedVideos = ServiceGenerator.createService(IGetFeaturedVideos.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetFeaturedVideos;
    }

    public static IGetVideo callVideoDetailsAPI() {
        if (iGetVideo == null) {
            // The video detail proxy is separate from the like, comment and bookmark proxies
            // below, so opening a video builds only this one.
            iGetVideo = ServiceGenerator.createService(IGetVideo.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetVideo;
    }

    public static IPostVideoLike callLikeAPI() {
        if (iPostVideoLike == null) {
            iPostVideoLike = ServiceGenerator.createService(IPostVideoLike.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iPostVideoLike;
    }

    public static IPostVideoComment callPostCommentAPI() {
        if (iPostVideoComment == null) {
            iPostVideoComment = ServiceGenerator.createService(IPostVideoComment.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iPostVideoComment;
    }

    public static IPostVideoBookmark callPostBookmarkAPI() {
        // Returns IPostVideoBookmark, the video bookmark interface. Vocab, grammar and idiom
        // bookmarks use other getters.
        if (iPostVideoBookmark == null) {
            iPostVideoBookmark = ServiceGenerator.createService(IPostVideoBookmark.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iPostVideoBookmark;
    }

    public static IGetCategoryVideos getCategoryVideos() {
        if (iGetCategoryVideos == null) {
            iGetCategoryVideos = ServiceGenerator.createService(IGetCategoryVideos.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetCategoryVideos;
    }

    public static IGetComments getCommentsAPI() {
        if (iGetComments == null) {
            // Comment listing and comment posting (callPostCommentAPI) are separate proxies, each
            // built on first use.
            iGetComments = ServiceGenerator.createService(IGetComments.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetComments;
    }

    public static IGetHomeVideos getNewestVideos() {
        if (iGetHomeVideos == null) {
            iGetHomeVideos = ServiceGenerator.createService(IGetHomeVideos.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetHomeVideos;
    }

    public static IGetNotifications callNotificationsAPI() {
        if (iGetNotifications == null) {
            // callReadNotificationsAPI returns IReadAllNotifications and readNotificationAPI
            // returns IReadNotification. These are two distinct proxies next to this list proxy.
            iGetNotifications = ServiceGenerator.createService(IGetNotifications.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetNotifications;
    }

    public static IReadAllNotifications callReadNotificationsAPI() {
        if (iReadAllNotifications == null) {
            iReadAllNotifications = ServiceGenerator.createService(IReadAllNotifications.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iReadAllNotifications;
    }

    public static IReadNotification readNotificationAPI() {
        if (iReadNotification == null) {
            iReadNotification = ServiceGenerator.createService(IReadNotification.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iReadNotification;
    }

    /**
     * Returns the same cached proxy on every call. This getter does not clear the "token"
     * preference or any cached field. Every other proxy in this class keeps its instance after
     * this returns.
     */
    public static ILogOut logOutAPI() {
        if (iLogOut == null) {
            // If logout is the first use of this getter, the token read now is the one the proxy
            // is built with. If the getter was used earlier, no read happens.
            iLogOut = ServiceGenerator.createService(ILogOut.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iLogOut;
    }

    public static IGetShelf getShelfAPI() {
        if (iGetShelf == null) {
            // The shelf, chest choice (getChestAPI returns IChooseChest), chest reset status and
            // chest reset proxies are all cached separately. Calling the reset getter does not
            // rebuild the shelf proxy.
            iGetShelf = ServiceGenerator.createService(IGetShelf.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetShelf;
    }

    public static IChooseChest getChestAPI() {
        if (iChooseChest == null) {
            iChooseChest = ServiceGenerator.createService(IChooseChest.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iChooseChest;
    }

    public static IGetReward getRewardedGem() {
        if (iGetReward == null) {
            // getRewardedGem returns IGetReward. Its field is separate from the increase and
            // exchange gem proxies.
            iGetReward = ServiceGenerator.createService(IGetReward.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetReward;
    }

    public static IGetChestResetStatus checkChestResetStatusAPI() {
        if (iGetChestResetStatus == null) {
            iGetChestResetStatus = ServiceGenerator.createService(IGetChestResetStatus.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetChestResetStatus;
    }

    public static IResetChest callResetChestAPI() {
        if (iResetChest == null) {
            iResetChest = ServiceGenerator.createService(IResetChest.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iResetChest;
    }

    public static ISearchAll callSearchAllAPI() {
        if (iSearchAll == null) {
            // Search-all, filter fetch, filter post and plain search are four independent proxies.
            // The filter getters share no state with the search getters in this class.
            iSearchAll = ServiceGenerator.createService(ISearchAll.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iSearchAll;
    }

    public static IGetFilters callFilterAPI() {
        if (iGetFilters == null) {
            iGetFilters = ServiceGenerator.createService(IGetFilters.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetFilters;
    }

    public static IPostFilters callPostFilterAPI() {
        if (iPostFilters == null) {
            iPostFilters = ServiceGenerator.createService(IPostFilters.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iPostFilters;
    }

    public static ISearch callSearchAPI() {
        if (iSearch == null) {
            iSearch = ServiceGenerator.createService(ISearch.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iSearch;
    }

    public static IGetTest getTestAPI() {
        if (iGetTest == null) {
            // Test fetch, result posting, result details and availability each have their own
            // field. A test screen can build any one of them without building the others.
            iGetTest = ServiceGenerator.createService(IGetTest.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetTest;
    }

    public static IPostTestResult postTestResultAPI() {
        if (iPostTestResult == null) {
            iPostTestResult = ServiceGenerator.createService(IPostTestResult.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iPostTestResult;
    }

    public static IGetTestResultDetails getTestResultDetailsAPI() {
        if (iGetTestResultDetails == null) {
            iGetTestResultDetails = ServiceGenerator.createService(IGetTestResultDetails.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetTestResultDetails;
    }

    public static IGetTestAvailability getTestAvailabilityAPI() {
        if (iGetTestAvailability == null) {
            iGetTestAvailability = ServiceGenerator.createService(IGetTestAvailability.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetTestAvailability;
    }

    public static IDeleteIdiomBookmark callDeleteIdiomBookmark() {
        if (mInstanceIDeleteIdiomBookmarkInstance == null) {
            // Deletes a single idiom bookmark. Deleting a list of idiom bookmarks goes through
            // callDeleteIdiomsBookmark.
            mInstanceIDeleteIdiomBookmarkInstance = ServiceGenerator.createService(IDeleteIdiomBookmark.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return mInstanceIDeleteIdiomBookmarkInstance;
    }

    public static IPostIdiomBookmark callBookmarkIdiom() {
        if (iPostIdiomBookmark == null) {
            iPostIdiomBookmark = ServiceGenerator.createService(IPostIdiomBookmark.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iPostIdiomBookmark;
    }

    public static IDeleteIdiomBookmarkedList callDeleteIdiomsBookmark() {
        if (iDeleteIdiomBookmarkedList == null) {
            // This and the next three getters delete lists of idiom, vocab, grammar and video
            // bookmarks. Each builds only its own list-deletion proxy.
            iDeleteIdiomBookmarkedList = ServiceGenerator.createService(IDeleteIdiomBookmarkedList.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iDeleteIdiomBookmarkedList;
    }

    public static IDeleteVocabBookmarkedList callDeleteVocabsBookmark() {
        if (iDeleteVocabBookmarkedList == null) {
            iDeleteVocabBookmarkedList = ServiceGenerator.createService(IDeleteVocabBookmarkedList.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iDeleteVocabBookmarkedList;
    }

    public static IDeleteGrammarBookmarkedList callDeleteGrammarsBookmark() {
        if (iDeleteGrammarBookmarkedList == null) {
            iDeleteGrammarBookmarkedList = ServiceGenerator.createService(IDeleteGrammarBookmarkedList.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iDeleteGrammarBookmarkedList;
    }

    public static IDeleteVideoBookmarkedList callDeleteVideosBookmark() {
        if (iDeleteVideoBookmarkedList == null) {
            iDeleteVideoBookmarkedList = ServiceGenerator.createService(IDeleteVideoBookmarkedList.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iDeleteVideoBookmarkedList;
    }

    public static IGetIntroData getIntroDataAPI() {
        if (iGetIntroData == null) {
            // Intro data fetch and intro answer posting use separate proxies. A token stored after
            // the first of them is built does not change the argument that proxy was built with.
            iGetIntroData = ServiceGenerator.createService(IGetIntroData.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetIntroData;
    }

    public static IPostIntroAnswer sendIntroAnswer() {
        if (iPostIntroAnswer == null) {
            iPostIntroAnswer = ServiceGenerator.createService(IPostIntroAnswer.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iPostIntroAnswer;
    }

    public static IBuyMyketSubscription buyMyketSubscriptionAPI() {
        if (iBuyMyketSubscription == null) {
            iBuyMyketSubscription = ServiceGenerator.createService(IBuyMyketSubscription.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iBuyMyketSubscription;
    }

    public static IApplyDiscount applyDiscountAPI() {
        if (iApplyDiscount == null) {
            // Discount application has its own proxy, independent of the three purchase
            // interfaces.
            iApplyDiscount = ServiceGenerator.createService(IApplyDiscount.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iApplyDiscount;
    }

    public static IGetReportData callGetReportAPI() {
        if (iGetReportData == null) {
            // Report data fetch and report posting (callReportAPI) are cached in two separate
            // fields.
            iGetReportData = ServiceGenerator.createService(IGetReportData.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetReportData;
    }

    public static IPostReport callReportAPI() {
        if (iPostReport == null) {
            iPostReport = ServiceGenerator.createService(IPostReport.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iPostReport;
    }

    public static IPostDeviceInfo callDeviceInfoAPI() {
        if (iPostDeviceInfo == null) {
            // The device info proxy is built with the token stored when it is first requested. If
            // nothing is stored at that point, that is the "" default.
            iPostDeviceInfo = ServiceGenerator.createService(IPostDeviceInfo.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iPostDeviceInfo;
    }

    public static IGetReadingData callReadingDataAPI() {
        if (iGetReadingData == null) {
            // Reading data and practice answer checking use separate proxies, both following the
            // token-bearing pattern.
            iGetReadingData = ServiceGenerator.createService(IGetReadingData.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetReadingData;
    }

    public static ICheckPracticeAnswer callCheckPracticeAnswerAPI() {
        if (iCheckPracticeAnswer == null) {
            iCheckPracticeAnswer = ServiceGenerator.createService(ICheckPracticeAnswer.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iCheckPracticeAnswer;
    }

    /**
     * Returns the IGetNotificationsBadge proxy. It is built when first requested and reused on
     * every later call.
     */
    public static IGetNotificationsBadge callMessagesCountAPI() {
        if (iGetNotificationsBadge == null) {
            // Named for message counts but typed as IGetNotificationsBadge. It shares nothing with
            // callNotificationsAPI except the token and base URL arguments.
            iGetNotificationsBadge = ServiceGenerator.createService(IGetNotificationsBadge.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetNotificationsBadge;
    }

    public static IGetSpeakingPreview callSpeakingPreviewAPI() {
        if (iGetSpeakingPreview == null) {
            // The speaking preview and the full speaking data use separate proxies, so opening the
            // preview does not build the proxy that callSpeakingDataAPI returns.
            iGetSpeakingPreview = ServiceGenerator.createService(IGetSpeakingPreview.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetSpeakingPreview;
    }

    public static IGetSpeakingData callSpeakingDataAPI() {
        if (iGetSpeakingData == null) {
            iGetSpeakingData = ServiceGenerator.createService(IGetSpeakingData.class, getToken(), Constants.NetworkConstants.ENDPOINT_URL);
        }
        return iGetSpeakingData;
    }
}

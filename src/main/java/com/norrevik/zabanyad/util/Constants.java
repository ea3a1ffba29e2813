/*
 * Gathers fixed values used across the app into nested static classes: preference keys and timing
 * values, app and notification identifiers, the database name, network base URLs, an intent extra
 * key, market identifiers, lesson and report type codes, and analytics event and parameter names.
 * Every member is static, so code reads it as Constants.Group.NAME without an instance. The
 * network URLs are built once, when NetworkConstants is first loaded, from JVM system properties
 * that have built-in defaults.
 */
package com.norrevik.zabanyad.util;

public class Constants {
    /**
     * Where these strings serve as keys, a stored value is found again only under the identical
     * string. USER_IS_LOGIN and IS_USER_LOGIN_PREFS differ only in word order and are separate
     * keys, and so are FIREBASE_TOKEN_PREFS_KEY and FIREBASE_TOKEN.
     */
    public static class Preferences {
        public static final String MY_PREFS_NAME = "zabanyad prefs";
        public static final String SETTING_KEY_TIMER = "timer";
        public static final String PERFECT_LOG_TAG = "ShiteHappens";
        /**
         * These two long values are amounts, not keys, even though they sit among the string keys.
         */
        public static final long STANDARD_DELAY_ON_ANSWER = 700;
        public static final long STANDARD_WAIT_ON_ITEM = 1400;
        public static final String TOKEN_PREFS_KEY = "token";
        public static final String KEY_USER_PROFILE_PICTURE = "profile_pic_url";
        public static final String USER_IS_LOGIN = "user is login";
        public static final String READING_FONT = "raedingfontssss";
        public static final String READING_PLAYBACK_SPEED = "raedingplaybackspeed";
        public static final String EXTRA_DISCOUNT = "argdiscount";
        public static final String userHasSubscription = "userHasSubscription";
        public static final String FIREBASE_TOKEN_PREFS_KEY = "firebase token prefs";
        public static final String FIREBASE_TOKEN = "firebase_token";
        public static final String ALARM_TIME = "alarmtime";
        public static final String IS_USER_LOGIN_PREFS = "is user login";
    }

    public static class ApplicationConstant {
        /**
         * Static final primitives and strings set from literals are compile-time constants, which
         * javac copies into every class that uses them, so after changing one, those classes must
         * be recompiled too.
         */
        public static final int APP_VERSION = 110;
        public static final String NOTIFICATION_CHANNEL_ID = "Zabanyad";
        public static final int NOTIFICATION_ID = 0;
    }

    public static class DataBaseConstants {
        /**
         * Unlike most members here this field is not final, so it is not a compile-time constant
         * and is read from this class at run time.
         */
        public static String DATA_BASE_NAME = "zabanyad";
    }

    public static class NetworkConstants {
        /**
         * Read once, at class initialisation, from the system property zabanyad.endpoint, with the
         * literal as fallback, so the property must be set before NetworkConstants is first
         * touched. The value needs a trailing slash: the URLs below append path segments directly,
         * and a base ending in api/v1 would give api/v1tracks/.
         */
        public static String ENDPOINT_URL = System.getProperty("zabanyad.endpoint", "https://api.learnapp.example/api/v1/");
        /**
         * Built by concatenation at load time, so a base ending in api/v1/ gives api/v1/tracks/;
         * assigning a new ENDPOINT_URL later does not update this field.
         */
        public static String ENDPOINT_URL_VOICE = ENDPOINT_URL + "tracks/";
        public static String ENDPOINT_URL_VIDEO = ENDPOINT_URL + "video/";
        /**
         * String.replace swaps every api/v1/ in the base for images/episode/, so a base ending in
         * /api/v1/ gives /images/episode/ on the same host. If the configured base contains no
         * api/v1/, replace returns it unchanged and the image URL equals the API base.
         */
        public static String ENDPOINT_URL_IMAGE_EPISODE = ENDPOINT_URL.replace("api/v1/", "images/episode/");
        public static String ENDPOINT_URL_IMAGE_CHARACTER = ENDPOINT_URL.replace("api/v1/", "images/character/");
        public static String ENDPOINT_URL_IMAGE_EPISODE_ITEM = ENDPOINT_URL.replace("api/v1/", "images/episode/content/");
        public static String ENDPOINT_URL_IMAGE_QUESTION = ENDPOINT_URL.replace("api/v1/", "images/question/");
        /**
         * The country check (an outside service), pointed elsewhere by the same kind of setting.
         */
        public static String COUNTRY_CHECK_URL = System.getProperty("zabanyad.countrycheck", "http://ip-api.com/json");

    }

    /**
     * The code that puts this extra on an intent and the code that reads it must use this same key
     * string.
     */
    public static class intentExtrasKeys {
        public static final String PHONE_NUMBER_EXTRA = "phone number";
    }


    /**
     * Market identifiers are plain lowercase strings, so any comparison against them must match
     * the exact spelling and case.
     */
    public static class Market {
        public static final String MARKET_BAZAR = "bazar";
        public static final String MARKET_GOOGLE = "google";
        public static final String MARKET_MAYKET = "myket";
    }

    /**
     * Lesson type codes and report type codes are separate numbering schemes that reuse the same
     * integers for different content. Vocabulary is 3 as a lesson type but 1 as a report type, and
     * 1 means conversation as a lesson type but vocabulary as a report type. A value must
     * therefore be checked against the scheme it came from.
     */
    public static class Content {
        public static final int LESSON_TYPE_CONVERSATION = 1;
        public static final int LESSON_TYPE_GRAMMAR = 2;
        public static final int LESSON_TYPE_VOCAB = 3;
        public static final int LESSON_TYPE_QUIZ = 4;
        public static final int LESSON_TYPE_IDIOM = 5;
        public static final int LESSON_TYPE_READING = 6;
        public static final int LESSON_TYPE_SPEAKING = 7;
        /**
         * Report codes 6 to 8 (test, video, story) have no lesson type counterpart, so the two
         * schemes cannot be mapped one to one.
         */
        public static final int REPORT_TYPE_VOCAB = 1;
        public static final int REPORT_TYPE_CONVERSATION = 2;
        public static final int REPORT_TYPE_GRAMMAR = 3;
        public static final int REPORT_TYPE_IDIOM = 4;
        public static final int REPORT_TYPE_QUIZ = 5;
        public static final int REPORT_TYPE_TEST = 6;
        public static final int REPORT_TYPE_VIDEO = 7;
        public static final int REPORT_TYPE_STORY = 8;
        public static final int REPORT_TYPE_READING = 9;
        public static final int REPORT_TYPE_SPEAKING = 10;
    }

    /**
     * Event names (FIREBASE_EVENT_*) and parameter keys (FIREBASE_PARAM_*) are stored as raw
     * strings. Changing a string value changes the name under which analytics data is recorded,
     * while renaming only the Java constant does not.
     */
    public static class Firebase {

        public static  final String FIREBASE_EVENT_GEM_PAGE_FOLLOW_INSTAGRAM = "gem_page_follow_instagram_btn_click";
        public static  final String FIREBASE_EVENT_GEM_PAGE_REWARDED_VIDEO_ADS ="gem_page_ads_video_btn_click";
        public static  final String FIREBASE_EVENT_GEM_PAGE_EXCHANGE_GEM = "gem_page_exchange_btn_click";
        public static  final String FIREBASE_EVENT_GEM_PAGE_SHARE_APP = "gem_page_share_app_btn_click";
        public static  final String FIREBASE_EVENT_LEVEL_LIST = "levels_item_click";
        public static  final String FIREBASE_EVENT_STORY_LIST = "media_stories_item_click";
        public static  final String FIREBASE_EVENT_VIDEO_LIST_MORE ="media_videos_more_btn_click";
        public static  final String FIREBASE_EVENT_LESSON_PARTS = "lesson_parts_click";
        public static  final String FIREBASE_EVENT_VIDEOS = "videos_item_click";
        public static  final String FIREBASE_EVENT_STORY_HOME = "home_stories_item_click";
        public static  final String FIREBASE_EVENT_SUBSCRIPTION_LIST = "subscription_list_item_click";
        public static  final String FIREBASE_EVENT_SUBSCRIPTION_TYPES = "buy_subscription_clicks";
        public static  final String FIREBASE_EVENT_SUBSCRIPTION_RECHARGE = "subscription_list_recharge_btn_click";
        public static  final String FIREBASE_EVENT_SUBSCRIPTION_PAGE_PURCHASE_BTN = "subscription_page_purchase_btn_click";
        public static  final String FIREBASE_EVENT_OPEN_TIME = "app_open_time";
        public static  final String FIREBASE_EVENT_CAST_WEBVIEW = "zabancast_webview_click";
        public static  final String FIREBASE_EVENT_CAST_DIALOG_BUTTONS = "zabancast_popup_buttons_click";


        /**
         * Several parameter keys share a prefix with an event above, such as the GEM_PAGE,
         * SUBSCRIPTION and CAST entries. Nothing in this class ties a parameter to a particular
         * event, so any pairing is made where the event is logged.
         */
        public static  final String FIREBASE_PARAM_VIDEO_LIST_TYPE = "video_list_type_clicked";
        public static  final String FIREBASE_PARAM_STORY_ID = "story_id_clicked";
        public static  final String FIREBASE_PARAM_LEVEL_ID = "level_id_clicked";
        public static  final String FIREBASE_PARAM_LEVEL_LIST_TYPE = "level_list_type_clicked";
        public static  final String FIREBASE_PARAM_USER_ID = "user_id";
        public static  final String FIREBASE_PARAM_VIDEO_ID = "video_id_clicked";
        public static  final String FIREBASE_PARAM_SUBSCRIPTION_MARKET_NAME = "subscription_list_market_name";
        public static  final String FIREBASE_PARAM_SUBSCRIPTION_ID = "subscription_id_clicked";
        public static  final String FIREBASE_PARAM_LESSON_ID = "lesson_id_click";
        public static  final String FIREBASE_PARAM_LESSON_ITEM_ID = "lesson_item_id_click";
        public static  final String FIREBASE_PARAM_LESSON_ITEM_NAME = "lesson_item_name_click";
        public static  final String FIREBASE_PARAM_VIDEO_LIST_CATEGORY_NAME = "videos_category_name";
        public static  final String FIREBASE_PARAM_DEVICE_ID = "device_id";
        public static  final String FIREBASE_PARAM_GEM_PAGE_SHARE_APP = "share_app_btn_clicked";
        public static  final String FIREBASE_PARAM_GEM_PAGE_EXCHANGE_GEM = "exchange_gem_text_clicked";
        public static  final String FIREBASE_PARAM_GEM_PAGE_EXCHANGE_YES = "exchange_gem_popup_yes";
        public static  final String FIREBASE_PARAM_GEM_PAGE_REWARDED_VIDEO_ADS = "rewarded_ads_video_btn_clicked";
        public static  final String FIREBASE_PARAM_GEM_PAGE_FOLLOW_INSTAGRAM = "follow_instagram_btn_clicked";
        public static  final String FIREBASE_PARAM_SUBSCRIPTION_PAGE_USER_ID = "subscription_page_user_id";
        public static  final String FIREBASE_PARAM_SUBSCRIPTION_PAGE_SUBSCRIPTION_ID = "subscription_page_sub_id";
        public static  final String FIREBASE_PARAM_SUBSCRIPTION_PAGE_PURCHASE_STATUS = "subscription_page_purchase_status";
        public static  final String FIREBASE_PARAM_SUBSCRIPTION_DRAWER_BTN = "buy_subscription_drawer_small_btn_clicked";
        public static  final String FIREBASE_PARAM_SUBSCRIPTION_DRAWER_BIG_BTN = "buy_subscription_drawer_big_btn_clicked";
        public static  final String FIREBASE_PARAM_SUBSCRIPTION_LOCKED_OPTIONS = "buy_subscription_locked_options_click";
        public static  final String FIREBASE_PARAM_SUBSCRIPTION_GEM_PAGE_BANNER = "buy_subscription_gem_page_banner_click";
        public static  final String FIREBASE_PARAM_OPEN_TIME = "open_time";
        public static  final String FIREBASE_PARAM_CAST_WEBVIEW = "webview_clicked";
        public static  final String FIREBASE_PARAM_CAST_DIALOG_BUTTONS_CLICKED = "button_click";

    }
}

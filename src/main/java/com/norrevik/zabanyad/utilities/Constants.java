/*
 * Gathers the app's shared constants into nested static classes: the network endpoint,
 * notification and app settings, the database name, SharedPreferences keys, and intent extra keys.
 * Callers read them directly as static fields, and no class here holds behaviour.
 */
package com.norrevik.zabanyad.utilities;

public class Constants {

    public static class NetworkConstants{
        public static String ENDPOINT_URL = "https://api.backend.example/api/v1/";
    }

    public static class ApplicationConstant{
        public static final int NOTIFICATION_ID = 1;
        public static final String NOTIFICATION_CHANNEL_ID = "Zabanyad";
        public static final String APP_VERSION = "1.0.5";
    }

    public static class DataBaseConstants{
        public static String DATA_BASE_NAME = "zabanyad";
    }

    /**
     * MY_PREFS_NAME names the single private preferences file that every GeneralFunctions read and
     * write opens. The other strings are keys stored inside that file.
     */
    public static class Preferences {
        public static final String IS_USER_LOGIN_PREFS = "is user login";
        public static final String userHasSubscription = "userHasSubscription";
        public static final String USER_IS_LOGIN = "user is login";
        public static final String FIREBASE_TOKEN = "firebase_token";
        public static final String FIREBASE_TOKEN_PREFS_KEY = "firebase token prefs";
        public static final String TOKEN_PREFS_KEY = "token";
        public static final String OTOKEN_PREFS_KEY = "otoken";
        public static final String MY_PREFS_NAME = "zabanyad prefs";
    }

    public static class intentExtrasKeys {
        public static final String PHONE_NUMBER_EXTRA = "phone number";
    }



}

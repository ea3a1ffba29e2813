/*
 * Shared static helpers for the app's screens: building error, loading, offline and subscription
 * dialogs, reading and writing one private preferences file, checking response codes and
 * connectivity, building media URLs, styling views and logging analytics events. Most methods are
 * independent and take the Context they need, but two pieces of static state tie some of them
 * together. getInstance stores a Context that logOut later uses, so getInstance must have run
 * before any 401 reaches isResponseOk. showServerErrorMsg keeps its latest dialog so that
 * hideServerErrorMsg can dismiss it. Logging out clears preferences, the database and app data,
 * then relaunches the login screen and ends the process.
 */
package com.norrevik.zabanyad.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.bumptech.glide.Glide;
import com.norrevik.zabanyad.App;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.lesson.LessonDetailActivity;
import com.norrevik.zabanyad.ui.main.MainPageActivity;
import com.norrevik.zabanyad.ui.signin.login.LoginActivity;
import com.norrevik.zabanyad.ui.subscription.SubscriptionActivity;
import com.norrevik.zabanyad.ui.test.TestActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeneralFunctions {

    /**
     * Created on the first getInstance call; later calls return the same object and ignore their
     * Context argument.
     */
    @SuppressLint("StaticFieldLeak")
    private static GeneralFunctions mGeneralFunctions;
    /**
     * Set only by the constructor, so it holds whichever Context reached the first getInstance
     * call; logOut depends on it.
     */
    private static Context mContext;
    /**
     * The most recent dialog built by showServerErrorMsg; each call replaces it, so
     * hideServerErrorMsg can dismiss only the latest one.
     */
    private static Dialog dialogView;
    private static boolean isDialogShown = false;

    public static GeneralFunctions getInstance(Context context) {
        if (mGeneralFunctions == null) {
            mGeneralFunctions = new GeneralFunctions(context);
        }
        return mGeneralFunctions;
    }

    private GeneralFunctions(Context context) {
        // Although written through this, the field is static, so the Context is shared by the
        // whole class.
        this.mContext = context;
    }

    /**
     * Every preference helper below goes through this method, so they all read and write the same
     * private file.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("zabanyad prefs", Context.MODE_PRIVATE);
    }

    // *****************************   DIALOGS ************************************
    // ************************************************************************************

    public static Dialog getErrorDialog(Context mContext, String errorMsg) {
        // The dialog is returned unshown, and the caller must call show(); it has no title bar and
        // can be closed with back.
        final Dialog dialogView = new Dialog(mContext);
        dialogView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView.setContentView(R.layout.dialog_error);
        dialogView.setCancelable(true);
        TextView errormsg_text = dialogView.findViewById(R.id.txt_error);
        errormsg_text.setText(errorMsg);
        return dialogView;
    }

    public static Dialog getLoadingDialog(Context mContext) {
        Dialog dialogView = new Dialog(mContext);
        dialogView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requireNonNull throws at once if the dialog has no window, instead of failing later.
        Objects.requireNonNull(dialogView.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialogView.setContentView(R.layout.dialog_loading);
        return dialogView;
    }


    // *********************** TEXT MANIPULATIONS ****************************************
    // ************************************************************************************

    public static boolean isTextContainsNumbers(String text) {
        // The (?s) flag lets "." match line breaks, so a digit that follows a newline is found.
        return text.matches("(?s).*\\d.*");
    }

    public static String getNumberFromText(String text) {
        // Strips every non-digit and joins what remains, so "Tel: 09-12" gives "0912"; text with
        // no digits gives an empty string.
        return text.replaceAll("\\D+", "");
    }

    public static String[] splitFirstWord(String nameSurname) {
        // A limit of 2 splits only at the first space: "first second third" gives ["first",
        // "second third"], and a single word gives a one-element array. Two spaces between words
        // leave the second part starting with a space.
        return nameSurname.trim().split(" ", 2);
    }

    /**
     * Builds a spring on horizontal scale only but does not start it, so the caller must call
     * start(). The int positions are scale factors: 0 to 1 grows the view from no width to full
     * width, overshooting a little because of the low-bouncy damping.
     */
    public static SpringAnimation scaleSpringAnimation(View view, int finalPosition, int startposition) {
        SpringForce springForce = new SpringForce(finalPosition)
                .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
                .setStiffness(SpringForce.STIFFNESS_LOW);
        // The minimum of 0 stops the bounce from reaching a negative, mirrored scale.
        SpringAnimation springAnimation = new SpringAnimation(view, DynamicAnimation.SCALE_X)
                .setMinValue(0)
                .setSpring(springForce)
                .setStartValue(startposition);

        return springAnimation;
    }

    public static int convertPxtoDp(Float pixelValue, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Uses the logical density, so a density of 2 turns 100 px into 50.
        float logicalDensity = displayMetrics.density;

        // Rounds to the nearest whole dp, so 75 px at density 2 is 37.5 and becomes 38. A null
        // pixelValue throws when it is unboxed.
        return Math.round(pixelValue / logicalDensity);
    }

    // ********** WORKING WITH SHARED PREFERENCES ******************************************
    // ************************************************************************************

    public static String getStringFromPreferences(Context mContext, String valueKey, String defaultString) {
        // If a value of another type is stored under the same key, the typed getters throw
        // ClassCastException.
        SharedPreferences pref = getSharedPreferences(mContext);
        return pref.getString(valueKey, defaultString);
    }

    public static float getFloatFromPreferences(Context mContext, String valueKey, float defaultFloat) {
        SharedPreferences pref = getSharedPreferences(mContext);
        return pref.getFloat(valueKey, defaultFloat);
    }

    public static int getIntFromPreferences(Context mContext, String valueKey, int defaultInt) {
        SharedPreferences pref = getSharedPreferences(mContext);
        return pref.getInt(valueKey, defaultInt);
    }

    public static void setStringInPreferences(Context mContext, String valueKey, String value) {
        SharedPreferences pref = getSharedPreferences(mContext);
        // apply writes to disk in the background and returns at once, and later reads see the new
        // value immediately.
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(valueKey, value);
        edit.apply();
    }

    public static void setFloatInPreferences(Context mContext, String valueKey, float value) {
        SharedPreferences pref = getSharedPreferences(mContext);
        SharedPreferences.Editor edit = pref.edit();
        edit.putFloat(valueKey, value);
        edit.apply();
    }

    public static void setIntInPreferences(Context mContext, String valueKey, Integer value) {
        SharedPreferences pref = getSharedPreferences(mContext);
        SharedPreferences.Editor edit = pref.edit();
        // value is unboxed here, so a null Integer throws NullPointerException.
        edit.putInt(valueKey, value);
        edit.apply();
    }

    public static boolean isOnline(final Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The result is null when no network is active, which the next line treats as offline;
        // being connected does not prove the server will answer.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    public static void loadImageByURL(Context context, String url, ImageView img, int img_place_holder) {
        // The same drawable is shown both while the image loads and when the load fails.
        Glide
                .with(context)
                .load(url)
                .placeholder(img_place_holder)
                .error(img_place_holder)
                .into(img);
    }



    /**
     * Reads the errors object from a JSON response and appends every message under first_name,
     * last_name, email and mobile, in that order and with no separator:
     * {"errors":{"email":["taken"],"mobile":["bad"]}} gives "takenbad". Other keys are ignored. If
     * the text is not JSON or has no errors object, whatever was gathered so far is returned,
     * often an empty string.
     */
    public static String getProfileErrorMsg(String s) {
        StringBuilder builder = new StringBuilder();
        try {
            JSONObject respondJsonObject = new JSONObject(s);
            JSONObject errorJsonObject = respondJsonObject.getJSONObject("errors");
            if (errorJsonObject.has("first_name")) {
                JSONArray firstNameArray = errorJsonObject.getJSONArray("first_name");
                for (int i = 0; i < firstNameArray.length(); i++) {
                    builder.append(firstNameArray.get(i));
                }
            }
            if (errorJsonObject.has("last_name")) {
                JSONArray lastNameArray = errorJsonObject.getJSONArray("last_name");
                for (int i = 0; i < lastNameArray.length(); i++) {
                    builder.append(lastNameArray.get(i));
                }
            }
            if (errorJsonObject.has("email")) {
                JSONArray emailArray = errorJsonObject.getJSONArray("email");
                for (int i = 0; i < emailArray.length(); i++) {
                    builder.append(emailArray.get(i));
                }
            }
            if (errorJsonObject.has("mobile")) {
                JSONArray mobileArray = errorJsonObject.getJSONArray("mobile");
                for (int i = 0; i < mobileArray.length(); i++) {
                    builder.append(mobileArray.get(i));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    public static boolean isResponseOk(int respondCode) {
        // Any 2xx code counts as success, so 201 and 204 pass.
        if (respondCode >= 200 && respondCode < 300) return true;
        // logOut ends the process, so after a 401 control never returns to the caller.
        if (respondCode == 401) logOut();
        return false;
    }

    // **************** CHANGING TOP BAR COLOR *************************
    // ************************************************************************************
    public static void changeStatusBarColor(Context context, Window window, int Color) {

        // Translucent status must be off and system bar backgrounds on, or the window ignores the
        // color set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Color is a color resource id, which is resolved to an actual color here.
        window.setStatusBarColor(ContextCompat.getColor(context, Color));

    }

    public static void showNoSubscriptionDialog(Context context) {

        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);

        dialog.setContentView(R.layout.dialoge_no_subscription);
        Button buttonClose = dialog.findViewById(R.id.dialog_no_subscription_close);
        Button buttonBuy = dialog.findViewById(R.id.dialog_no_subscription_buy);

        // findViewById on a bottom sheet can return null, so each button is wired only if the
        // layout has it.
        if (buttonClose != null) {
            buttonClose.setOnClickListener(v -> {
                dialog.dismiss();
            });
        }

        if (buttonBuy != null) {
            buttonBuy.setOnClickListener(v -> {
                // Opens the subscription screen but leaves this sheet open behind it.
                context.startActivity(new Intent(context, SubscriptionActivity.class));
            });
        }

        dialog.show();
        // The sheet is cancelable, so back or a tap outside also closes it.
        dialog.setCancelable(true);
    }

    public static void showNoSubscriptionDialogForce(Context context) {

        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialoge_no_subscription);
        Button buttonClose = dialog.findViewById(R.id.dialog_no_subscription_close);
        Button buttonBuy = dialog.findViewById(R.id.dialog_no_subscription_buy);

        if (buttonClose != null) {
            buttonClose.setOnClickListener(v -> {
                // Close finishes the lesson screen, or in a test only dismisses the sheet. From
                // any other screen the tap does nothing, and because the sheet is not cancelable
                // it stays open.
                if (context instanceof LessonDetailActivity) {
                    ((LessonDetailActivity) context).finish();
                }
                if (context instanceof TestActivity) {
                    dialog.dismiss();
                }
            });
        }

        if (buttonBuy != null) {
            buttonBuy.setOnClickListener(v -> {
                // Logs a purchase-click event before opening the subscription screen; the sheet
                // stays open.
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                setFirebaseEventLog(mFirebaseAnalytics,
                        "buy_subscription_clicks",
                        "buy_subscription_locked_options_click",
                        "subscription_popup_purchase_btn_clicked");
                context.startActivity(new Intent(context, SubscriptionActivity.class));
            });
        }

        dialog.show();
        // The sheet is not cancelable, so back presses and outside taps are ignored and only the
        // buttons act.
        dialog.setCancelable(false);
    }

    public static Snackbar showSnackBar(Context context, View mainView, String mainText, String buttonText) {
        // Indefinite length keeps the bar on screen until the action is tapped or it is dismissed
        // in code; the action itself only dismisses it.
        final Snackbar snackbar = Snackbar.make(mainView, mainText, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(buttonText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.orange_unpressed));
        // Forces right-to-left layout for the message and action, whatever the device locale.
        ViewCompat.setLayoutDirection(snackbar.getView(), View.LAYOUT_DIRECTION_RTL);

        TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        TextView actionTextView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
        // The font is loaded from assets on every call and used for both the message and the
        // action, each at 12 sp.
        Typeface actionTypeface = Typeface.createFromAsset(context.getAssets(), "font/vazirregular.ttf");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        actionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTypeface(actionTypeface);
        actionTextView.setTypeface(actionTypeface);

        snackbar.show();
        return snackbar;
    }

    /**
     * Logs one event that carries a single string parameter, such as event buy_subscription_clicks
     * with key buy_subscription_locked_options_click; a null analytics instance skips logging
     * without any error.
     */
    public static void setFirebaseEventLog(FirebaseAnalytics mFirebaseAnalytics, String EventLog, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        if (mFirebaseAnalytics != null)
            mFirebaseAnalytics.logEvent(EventLog, bundle);
    }

    public static void logOut() {
        // Uses the Context stored by getInstance; if that was never called, this throws
        // NullPointerException.
        SharedPreferences pref = getSharedPreferences(mContext);
        SharedPreferences.Editor edit = pref.edit();
        // clear removes every stored preference, not only login values.
        edit.clear();
        edit.apply();
        mContext.deleteDatabase(Constants.DataBaseConstants.DATA_BASE_NAME);
        // Local data is cleared in order: preferences, then the database, then the App's own
        // clearing, and only then does the restart at the login screen begin.
        App.getInstance().clearApplicationData();
        Intent intent = new Intent(mContext, LoginActivity.class);
        GeneralFunctions.triggerRebirth(mContext, intent);
    }

    public static void triggerRebirth(Context context, Intent nextIntent) {
        // NEW_TASK is needed because the Context may not be an Activity.
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The launch is requested before the exit below ends the current process.
        context.startActivity(nextIntent);

        if (context instanceof MainPageActivity) {
            ((MainPageActivity) context).finish();
        }

        // exit never returns, so any caller, including isResponseOk, stops here and all in-memory
        // state is lost.
        Runtime.getRuntime().exit(0);
    }

    public static Spanned refineContentHtmlText(String content) {

        // A null content is treated as empty and gives an empty result.
        String text = content == null ? "" : content;
        text = text.trim();
        // Both fixed phrases are removed wherever they appear, leaving any HTML tags that wrapped
        // them.
        text = text.replace("Powered by", "");
        text = text.replace("Froala Editor", "");
        // Legacy mode separates block elements such as paragraphs with blank lines.
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static Dialog showServerErrorMsg(boolean isOffline, Context context, OnErrorDialogInterface onErrorDialogInterface) {
        // Stored in the static field so that hideServerErrorMsg can dismiss it; the dialog is
        // returned unshown for the caller to show.
        dialogView = new Dialog(context);
        dialogView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialogView.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialogView.setContentView(R.layout.dialog_offline);
        dialogView.setCancelable(true);
        // MATCH_PARENT on both axes makes the dialog fill the screen; it is set after the content
        // so it overrides the layout's own size.
        dialogView.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Button btn_try_again = dialogView.findViewById(R.id.dialog_offline_retry_btn);
        ImageView lavActiviyIndicator = dialogView.findViewById(R.id.dialog_offline_lottie);
        TextView txt_second_title = dialogView.findViewById(R.id.txt_second_title);
        TextView txt_description = dialogView.findViewById(R.id.txt_description);
        TextView txt_title = dialogView.findViewById(R.id.dialog_offline_title);
        ImageView imgViewClose = dialogView.findViewById(R.id.btn_close);

        // isOffline selects the no-connection texts and image; otherwise the server error texts
        // and image are used.
        if (isOffline) {
            txt_second_title.setText(context.getString(R.string.offline_error_page_second_title));
            txt_description.setText(R.string.offline_error_long_description);
            txt_title.setText(context.getString(R.string.offline_error_page_title));
            lavActiviyIndicator.setImageResource(R.drawable.ic_image_offline);
        } else {
            txt_second_title.setText(context.getString(R.string.server_error_page_second_title));
            txt_description.setText(R.string.server_error_page_description);
            txt_title.setText(context.getString(R.string.server_error_page_title));
            lavActiviyIndicator.setImageResource(R.drawable.image_server_error);
        }

        // The listeners capture this local copy, not the static field. A later call that replaces
        // the field therefore cannot make an older dialog's buttons dismiss the newer dialog.
        final Dialog dialog = dialogView;
        btn_try_again.setOnClickListener(view -> {
            // Retry calls back first and then dismisses; with a null callback it only dismisses.
            if (onErrorDialogInterface != null) {
                onErrorDialogInterface.onRetry();
            }
            dialog.dismiss();
        });

        imgViewClose.setOnClickListener(view -> {
            if (onErrorDialogInterface != null) {
                // onClose receives the dialog while it is still showing, and the dialog is
                // dismissed right after.
                onErrorDialogInterface.onClose(dialog);
            }
            dialog.dismiss();
        });

        return dialogView;
    }

    public static void hideServerErrorMsg() {
        // Does nothing before the first showServerErrorMsg call, and a repeated call has no
        // further effect.
        if (dialogView != null) {
            dialogView.dismiss();
        }
    }

    public static String getCharacterImageUrl(String imgUrl) {
        // Plain concatenation adds no separator, so imgUrl must be a path relative to the base
        // constant; the other URL helpers below work the same way with their own bases.
        return Constants.NetworkConstants.ENDPOINT_URL_IMAGE_CHARACTER + imgUrl;
    }

    public static String getEpisodeItemImageUrl(String imgUrl) {
        return Constants.NetworkConstants.ENDPOINT_URL_IMAGE_EPISODE_ITEM + imgUrl;
    }

    public static String getEpisodeImageUrl(String imgUrl) {
        return Constants.NetworkConstants.ENDPOINT_URL_IMAGE_EPISODE + imgUrl;
    }

    public static String getQuestionImageUrl(String imgUrl) {
        return Constants.NetworkConstants.ENDPOINT_URL_IMAGE_QUESTION + imgUrl;
    }

    public static String getAudioTrackUrl(String voiceUrl) {
        return Constants.NetworkConstants.ENDPOINT_URL_VOICE + voiceUrl;
    }

    public static String getVideoTrackUrl(String videoUrl) {
        return Constants.NetworkConstants.ENDPOINT_URL_VIDEO + videoUrl;
    }

    public static boolean checkRespondCode(int respondCode, Context context) {
        // Only an exact 200 counts as success, unlike isResponseOk, so 201 or 204 return false,
        // and a 401 here does not log the user out.
        boolean isResponseOK = true;

        if (respondCode == 200) {
            // do nothing
        } else {
            isResponseOK = false;
        }

        return isResponseOK;
    }
}

/*
 * Collects static helpers used across screens. It builds the loading and no-subscription dialogs,
 * creates spring animations on a view's X, Y or horizontal scale, converts pixels by display
 * density, and reads and writes strings in one private SharedPreferences file. It also checks
 * connectivity, loads images through Picasso, flattens profile validation errors from a JSON body,
 * and stores the app's foreground time. The preference helpers and setUsageTime all open the file
 * named by Constants.Preferences.MY_PREFS_NAME, so a value written by one is readable by the
 * others under the same key. The class keeps no state of its own.
 */
package com.norrevik.zabanyad.utilities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.view.activity.SubscriptionActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneralFunctions {

    /**
     * Returns the dialog unshown, so the caller must show and dismiss it. requestWindowFeature has
     * to come before setContentView, or Android throws. The transparent window background leaves
     * only the dialog_loading layout visible.
     */
    public static Dialog getLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_loading);
        return dialog;
    }

    /**
     * Builds but does not start a low-bouncy spring that moves the view's X to finialPos in
     * pixels, so the caller must call start(). Stiffness 80 is below SpringForce.STIFFNESS_LOW
     * (200), so the motion is slow.
     */
    public static SpringAnimation springAnimationX(View view, int finialPos) {
        SpringAnimation springAnimation = new SpringAnimation(view, SpringAnimation.X);
        SpringForce springForce = new SpringForce();
        springForce.setFinalPosition(finialPos);
        springForce.setStiffness(80f);
        springForce.setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
        springAnimation.setSpring(springForce);
        return springAnimation;
    }

    /**
     * The same spring as springAnimationX, applied to the Y property.
     */
    public static SpringAnimation springAnimationY(View view, int finialPos) {
        SpringAnimation springAnimation = new SpringAnimation(view, SpringAnimation.Y);
        SpringForce springForce = new SpringForce();
        springForce.setFinalPosition(finialPos);
        springForce.setStiffness(80f);
        springForce.setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
        springAnimation.setSpring(springForce);
        return springAnimation;
    }

    /**
     * stiffnessFinal is used as the target SCALE_X value and stiffnessStart as the starting scale,
     * while the real stiffness is fixed at 200. The minimum of 0 stops the bounce from driving the
     * scale negative. Example: (view, 1, 0) grows the view horizontally from zero to full width.
     */
    public static SpringAnimation scaleSpringAnimation(View view, int stiffnessFinal, int stiffnessStart) {
        SpringForce springForce = new SpringForce(stiffnessFinal);
        springForce.setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
        springForce.setStiffness(100f * 2);
        SpringAnimation springAnimation = new SpringAnimation(view, SpringAnimation.SCALE_X);
        springAnimation.setMinValue(0f);
        springAnimation.setSpring(springForce);
        springAnimation.setStartValue(stiffnessStart);
        return springAnimation;
    }

    /**
     * Divides by the display density and rounds to the nearest integer. Example: 300 px at density
     * 2.0 gives 150, and 10 px at density 3.0 gives 3 (from 3.33). A null value throws when it is
     * unboxed.
     */
    public static int convertPxtoDp(Float value, Context context) {
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int dp = Math.round(value / displayMetrics.density);
        return dp;
    }

    /**
     * Returns defaultValue when the key has never been written to the shared file.
     */
    public static String getStringFromPreferences(Context context, String key, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(Constants.Preferences.MY_PREFS_NAME, Context.MODE_PRIVATE);
        String rtn = prefs.getString(key, defaultValue);
        return rtn;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background. A
     * following getStringFromPreferences therefore already sees the new value.
     */
    public static void setStringInPreferences(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(Constants.Preferences.MY_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * A null netInfo means there is no active network and yields false. Otherwise the result
     * reflects only whether that active network is connected.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Picasso fetches url asynchronously and sets the image on imageView once it arrives.
     */
    public static void loadImageByURL(String url, ImageView imageView, int logo) {
        Picasso.get().load(url).into(imageView);
    }

    /**
     * Expects a JSON body with an "errors" object and concatenates, with no separator, every
     * message under first_name, then last_name, then email. Example:
     * {"errors":{"email":["taken"],"first_name":["required"]}} yields "requiredtaken". Malformed
     * JSON or a missing "errors" object is caught, and whatever text was gathered so far is
     * returned, possibly "".
     */
    public static String getProfileErrorMsg(String errMsg) {
        String strText = "";
        try {
            JSONObject stateobject = new JSONObject(errMsg);

            if (stateobject.getJSONObject("errors").has("first_name")) {
                for (int j = 0; j < stateobject.getJSONObject("errors").getJSONArray("first_name").length(); j++) {
                    strText += stateobject.getJSONObject("errors").getJSONArray("first_name").get(j);
                }
            }
            if (stateobject.getJSONObject("errors").has("last_name")) {
                for (int j = 0; j < stateobject.getJSONObject("errors").getJSONArray("last_name").length(); j++) {
                    strText += stateobject.getJSONObject("errors").getJSONArray("last_name").get(j);
                }
            }
            if (stateobject.getJSONObject("errors").has("email")) {
                for (int j = 0; j < stateobject.getJSONObject("errors").getJSONArray("email").length(); j++) {
                    strText += stateobject.getJSONObject("errors").getJSONArray("email").get(j);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strText;
    }

    //for check usage time
    public static void setUsageTime(List<AppEntry> entries, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                Constants.Preferences.MY_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String usageTime = String.valueOf(filterpackage(entries));
        editor.putString("usagetime", usageTime);
        editor.apply();
    }

    /**
     * Scans in list order and returns the first entry whose package name equals the app's base
     * package. An empty list or no match returns 1, so a stored 1 cannot be told apart from a real
     * time of 1.
     */
    private static long filterpackage(List<AppEntry> entries) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getPackageName().equals("com.norrevik.zabanyad")) {
                Log.d("pegooooooddddd", String.valueOf(entries.get(i).getTotalTimeInForeground()));
                return entries.get(i).getTotalTimeInForeground();
            }
        }
        return 1;
    }

    /**
     * Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
     * needed for setStatusBarColor to take effect. id is a colour resource, resolved against
     * context.
     */
    public static void changeStatusBarColor(Context context, Window window, int id) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(context, id));
    }


    /**
     * Close dismisses the bottom sheet. Buy starts SubscriptionActivity but leaves the sheet open
     * behind it. With cancelable set to true, back or an outside touch also dismisses the sheet.
     */
    public static void showDialogNoSubscription(Context context) {
        BottomSheetDialog bottomSheetDialogAfterBill = new BottomSheetDialog(context, R.style.bottomSheetStyleDailyGem);
        bottomSheetDialogAfterBill.setContentView(R.layout.dialoge_no_subscription);

        Button close = bottomSheetDialogAfterBill.findViewById(R.id.dialog_no_subscription_close);
        Button buy = bottomSheetDialogAfterBill.findViewById(R.id.dialog_no_subscription_buy);


        close.setOnClickListener(v -> bottomSheetDialogAfterBill.dismiss());

        buy.setOnClickListener(v -> {
            context.startActivity(new Intent(context, SubscriptionActivity.class));
        });

        bottomSheetDialogAfterBill.show();
        bottomSheetDialogAfterBill.setCancelable(true);

    }

    /**
     * Only exactly 200 counts as success, so other 2xx codes such as 201 or 204 return false.
     */
    public static boolean checkRespondCode(int respondState,Context context) {
        return respondState == 200;

    }


}

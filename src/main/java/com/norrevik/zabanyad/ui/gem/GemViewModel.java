/*
 * Holds gem-related state for a screen and fills it from asynchronous network calls. Retrofit
 * services from RestClient supply the gem balance and invite code, gem increases, rewarded gems
 * and gem exchange, while direct OkHttp requests to a country-check URL supply the location and
 * ads flags. Each public action method only enqueues a request. Results arrive in callbacks and
 * are posted to LiveData fields that callers observe through the getters. Failures are reported
 * in-band: null for the shop and exchange results, -1 for gem increases, and negative status codes
 * or false for the IP checks.
 */
package com.norrevik.zabanyad.ui.gem;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.network.RestClient;
import com.norrevik.zabanyad.ui.gem.network.ExchangeGemRespond;
import com.norrevik.zabanyad.ui.gem.network.IncreaseGemRespond;
import com.norrevik.zabanyad.ui.subscription.network.ShopRespond;
import com.norrevik.zabanyad.util.Constants;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GemViewModel extends AndroidViewModel {
    /**
     * The STATUS_IP_ codes are the values posted to checkIranIpMutableLiveData. The negative codes
     * mark a failed request or unparseable reply, a non-success status, or a success reply without
     * country fields; 0 and 1 come from the country match.
     */
    public static final int STATUS_IP_FAILED_UNKNOWN = -1;
    public static final int STATUS_IP_FAILED = -2;
    public static final int STATUS_IP_NON_IRAN = 1;
    public static final int STATUS_IP_IRAN = 0;
    public static final int STATUS_IP_SUCCESS_UNKNOWN = -4;
    public static final String TAG = "GemViewModel";
    /**
     * Receives the new gem total from both increaseGem and increaseGemWithReward, or -1 when
     * either fails; because both calls share it, an observer cannot tell which request produced a
     * value.
     */
    private MutableLiveData<Integer> loadGemGifMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> gemCountMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> inviteCodeMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ExchangeGemRespond> gemExchangeMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> checkIranIpMutableLiveData = new MutableLiveData<>();
    /**
     * Written by both checkIPStatus and chekGoogleAdsShow, so when both run, whichever callback
     * posts last decides its value.
     */
    private MutableLiveData<Boolean> showGoogleAdsMutableLiveData = new MutableLiveData<>();

    public GemViewModel(Application application) {
        super(application);
    }

    /**
     * Fetches the shop data and posts the gem count and referral code as a pair; every failure
     * path posts null to both, so observers of either field learn that the request ended.
     */
    public void getGemCount(){
        RestClient.getShopServiceInstance().getShops().enqueue(new Callback<ShopRespond>() {
            @Override
            public void onResponse(Call<ShopRespond> call, Response<ShopRespond> response) {
                if(GeneralFunctions.isResponseOk(response.code())){
                    ShopRespond shopRespond = response.body();
                    if(shopRespond != null){
                        gemCountMutableLiveData.postValue(shopRespond.getResult().getGem());
                        inviteCodeMutableLiveData.postValue(shopRespond.getResult().getReferral_code());
                    } else {
                        gemCountMutableLiveData.postValue(null);
                        inviteCodeMutableLiveData.postValue(null);
                    }
                } else {
                    gemCountMutableLiveData.postValue(null);
                    inviteCodeMutableLiveData.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<ShopRespond> call, Throwable t) {
                gemCountMutableLiveData.postValue(null);
                inviteCodeMutableLiveData.postValue(null);
                t.printStackTrace();
            }
        });
    }

    /**
     * The numeric source is sent as its decimal string alongside the id, and the gem value from
     * the reply becomes the posted total.
     */
    public void increaseGem(int source,String id){
        RestClient.callIncreaseGemServiceInstance().increaseGem(String.valueOf(source), id).enqueue(new Callback<IncreaseGemRespond>() {
            @Override
            public void onResponse(Call<IncreaseGemRespond> call, Response<IncreaseGemRespond> response) {
            if(GeneralFunctions.isResponseOk(response.code())){
                if(response.body() != null){
                    loadGemGifMutableLiveData.postValue(response.body().getGem());
                } else {
                    loadGemGifMutableLiveData.postValue(-1);
                }
            } else {
                loadGemGifMutableLiveData.postValue(-1);
            }
            }

            @Override
            public void onFailure(Call<IncreaseGemRespond> call, Throwable t) {
                loadGemGifMutableLiveData.postValue(-1);
                t.printStackTrace();
            }
        });
    }

    /**
     * Signs the request: the signature is md5 of "referenceId:rewardType:" with md5's fixed salt
     * appended. For example, id "abc" and type 2 hash "abc:2:" followed by the salt, and a null
     * rewardType becomes the text "null". The reply's total field is posted, not its rewarded
     * amount.
     */
    public void increaseGemWithReward(String referenceId, Integer rewardType){
        String signature = md5(referenceId + ":" + rewardType + ":");
        Reward reward = new Reward();
        reward.setId(referenceId);
        reward.setType(rewardType);
        reward.setSignature(signature);
        RestClient.getRewardedGem().getReward(reward).enqueue(new Callback<Reward>() {
            @Override
            public void onResponse(Call<Reward> call, Response<Reward> response) {
                if(GeneralFunctions.isResponseOk(response.code())){
                    if(response.body() != null){
                        loadGemGifMutableLiveData.postValue(response.body().getTotalGem());
                    } else {
                        loadGemGifMutableLiveData.postValue(-1);
                    }
                } else {
                    loadGemGifMutableLiveData.postValue(-1);
                }
            }

            @Override
            public void onFailure(Call<Reward> call, Throwable t) {
                loadGemGifMutableLiveData.postValue(-1);
                t.printStackTrace();
            }
        });
    }

    /**
     * Returns the lowercase 32-character hex MD5 of the input with a fixed salt appended, or the
     * empty string if the MD5 algorithm is unavailable. getBytes() here uses the platform default
     * charset.
     */
    private static String md5(String string)  {
        String str_md5 = "";

        //message digest object
        MessageDigest mdAlgorithm = null;

        String md5 = string + "YOUR_SIGNATURE_SALT";
        // Only the unsalted input is logged.
        Log.d(TAG, "md5 string: " + string);
        try {
            mdAlgorithm = MessageDigest.getInstance("MD5");
            //Update input string in message digest
            mdAlgorithm.update(md5.getBytes());
            //digest is calculated, result is in byte array
            byte[] digest = mdAlgorithm.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aDigest : digest) {
                // Masking with 0xFF maps the signed byte to 0..255, so byte -1 gives "ff" rather
                // than a sign-extended value. The loop below pads single digits, so 0x0a becomes
                // "0a" and each byte adds exactly two characters.
                String hex = Integer.toHexString(0xFF & aDigest);
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                hexString.append(hex);
            }

            // result
            str_md5 = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return str_md5;
    }

    public MutableLiveData<Integer> getLoadGemGifMutableLiveData() {
        return loadGemGifMutableLiveData;
    }

    /**
     * On a success code the parsed body is posted as is, which can itself be null; other codes and
     * failures post null.
     */
    public void exchangeGemNumber(){
        RestClient.getExchangeGemNumberInstance().exchangeGem().enqueue(new Callback<ExchangeGemRespond>() {
            @Override
            public void onResponse(Call<ExchangeGemRespond> call, Response<ExchangeGemRespond> response) {
                if(GeneralFunctions.isResponseOk(response.code())){
                    gemExchangeMutableLiveData.postValue(response.body());
                } else {
                    gemExchangeMutableLiveData.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<ExchangeGemRespond> call, Throwable t) {
                gemExchangeMutableLiveData.postValue(null);
                t.printStackTrace();
            }
        });
    }

    public MutableLiveData<Integer> getGemCountMutableLiveData() {
        return gemCountMutableLiveData;
    }

    public MutableLiveData<String> getInviteCodeMutableLiveData() {
        return inviteCodeMutableLiveData;
    }

    public MutableLiveData<ExchangeGemRespond> getGemExchangeMutableLiveData() {
        return gemExchangeMutableLiveData;
    }

    /**
     * Builds a new OkHttpClient for each call and classifies the reply. A country of "Iran" or a
     * countryCode of "IR" gives STATUS_IP_IRAN, and any other country gives STATUS_IP_NON_IRAN. A
     * response whose body is null posts nothing to either field.
     */
    public void checkIPStatus() {
        Request ipStatusReq = new Request.Builder()
                .url(Constants.NetworkConstants.COUNTRY_CHECK_URL)
                .build();

        OkHttpClient ipStatusClient = new OkHttpClient();
        ipStatusClient.newCall(ipStatusReq).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // OkHttp runs these callbacks on a background thread, so every update uses
                // postValue instead of setValue.
                Log.e(TAG, "checkIPStatus onFailure", e);
                checkIranIpMutableLiveData.postValue(STATUS_IP_FAILED_UNKNOWN);
                showGoogleAdsMutableLiveData.postValue(false);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                if(response.body() != null){
                    // string() reads and consumes the whole body, so it is called once and the
                    // result is reused for parsing.
                    String resStr = response.body().string();
                    try {
                        JSONObject resJsonObj = new JSONObject(resStr);

                        // A reply with a status field must say "success" (case-insensitively) and
                        // carry country or countryCode. A reply without a status field goes
                        // straight to the country match.
                        if(resJsonObj.has("status")){
                            boolean statusSuccess = resJsonObj.getString("status").equalsIgnoreCase("success");
                            if (statusSuccess){
                                if(resJsonObj.has("country") || resJsonObj.has("countryCode")){
                                    // On this path only the IP status is posted and the ads flag
                                    // keeps its previous value, unlike the other branches, which
                                    // post false.
                                    checkLocationObject(resJsonObj);
                                } else {
                                    checkIranIpMutableLiveData.postValue(STATUS_IP_SUCCESS_UNKNOWN);
                                    showGoogleAdsMutableLiveData.postValue(false);
                                }
                            } else {
                                checkIranIpMutableLiveData.postValue(STATUS_IP_FAILED);
                                showGoogleAdsMutableLiveData.postValue(false);
                            }
                        } else {
                            // With no status field and no country fields, checkLocationObject
                            // finds no match and posts STATUS_IP_NON_IRAN.
                            checkLocationObject(resJsonObj);
                        }

                    } catch (JSONException e) {
                        // getString on a present but non-string field, or malformed JSON, lands
                        // here and is reported the same way as a network failure.
                        Log.e(TAG, "checkIPStatus JSONException", e);
                        checkIranIpMutableLiveData.postValue(STATUS_IP_FAILED_UNKNOWN);
                        showGoogleAdsMutableLiveData.postValue(false);
                    }
                }
            }
        });
    }

    /**
     * Repeats checkIPStatus's request and parsing but updates only the ads flag. The flag is true
     * only when a parsed reply either carries a success status with a non-Iran country or has no
     * status field and no Iran match. Failures, a non-success status and success without country
     * fields post false.
     */
    public void chekGoogleAdsShow() {
        Request ipStatusReq = new Request.Builder()
                .url(Constants.NetworkConstants.COUNTRY_CHECK_URL)
                .build();

        OkHttpClient ipStatusClient = new OkHttpClient();
        ipStatusClient.newCall(ipStatusReq).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.e(TAG, "checkIPStatus onFailure", e);
                showGoogleAdsMutableLiveData.postValue(false);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                if (response.body() != null) {
                    String resStr = response.body().string();
                    try {
                        JSONObject resJsonObj = new JSONObject(resStr);

                        if (resJsonObj.has("status")) {
                            boolean statusSuccess = resJsonObj.getString("status").equalsIgnoreCase("success");
                            if (statusSuccess) {
                                if (resJsonObj.has("country") || resJsonObj.has("countryCode")) {
                                    checkLocationObjectToShowAds(resJsonObj);
                                } else {
                                    showGoogleAdsMutableLiveData.postValue(false);
                                }
                            } else {
                                showGoogleAdsMutableLiveData.postValue(false);
                            }
                        } else {
                            // Without a status field, a reply lacking both country fields still
                            // yields true.
                            checkLocationObjectToShowAds(resJsonObj);
                        }

                    } catch (JSONException e) {
                        Log.e(TAG, "checkIPStatus JSONException", e);
                        showGoogleAdsMutableLiveData.postValue(false);
                    }
                }
            }
        });
    }

    /**
     * Either field alone is enough to match, and both comparisons ignore case, so
     * {"countryCode":"ir"} counts as Iran.
     */
    private void checkLocationObject(JSONObject resJsonObj) throws JSONException {
        if ((resJsonObj.has("country") && resJsonObj.getString("country").equalsIgnoreCase("Iran")) || (resJsonObj.has("countryCode") && resJsonObj.getString("countryCode").equalsIgnoreCase("IR"))){
            checkIranIpMutableLiveData.postValue(STATUS_IP_IRAN);
        } else {
            checkIranIpMutableLiveData.postValue(STATUS_IP_NON_IRAN);
        }
    }

    /**
     * Same match as checkLocationObject, but an Iran match posts false and anything else posts
     * true.
     */
    private void checkLocationObjectToShowAds(JSONObject resJsonObj) throws JSONException {
        if ((resJsonObj.has("country") && resJsonObj.getString("country").equalsIgnoreCase("Iran")) || (resJsonObj.has("countryCode") && resJsonObj.getString("countryCode").equalsIgnoreCase("IR"))){
            showGoogleAdsMutableLiveData.postValue(false);
        } else {
            showGoogleAdsMutableLiveData.postValue(true);
        }
    }

    public MutableLiveData<Integer> getCheckIranIpMutableLiveData() {
        return checkIranIpMutableLiveData;
    }

    public MutableLiveData<Boolean> getShowGoogleAdsMutableLiveData() {
        return showGoogleAdsMutableLiveData;
    }
}

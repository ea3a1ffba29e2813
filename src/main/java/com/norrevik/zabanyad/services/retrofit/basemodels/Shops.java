/*
 * Describes one subscription offer read from JSON: its id, English and Persian type names, price
 * and discount. Only the default constructor exists, so Gson or the setters fill the fields.
 */
package com.norrevik.zabanyad.services.retrofit.basemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Shops {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("subscription_type_En")
    private String subscription_type_En;
    @Expose
    @SerializedName("subscription_type_Fa")
    private String subscription_type_Fa;
    /**
     * Price and discount are primitive ints, so a missing key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("subscription_price")
    private int subscription_price;
    /**
     * The JSON key is spelled subscripyion_discount, unlike the field name. The key, not the field
     * name, decides what Gson reads and writes for this value.
     */
    @Expose
    @SerializedName("subscripyion_discount")
    private int discount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubscription_type_En() {
        return subscription_type_En;
    }

    public void setSubscription_type_En(String subscription_type_En) {
        this.subscription_type_En = subscription_type_En;
    }

    public String getSubscription_type_Fa() {
        return subscription_type_Fa;
    }

    public void setSubscription_type_Fa(String subscription_type_Fa) {
        this.subscription_type_Fa = subscription_type_Fa;
    }

    public int getSubscription_price() {
        return subscription_price;
    }

    public void setSubscription_price(int subscription_price) {
        this.subscription_price = subscription_price;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }
}

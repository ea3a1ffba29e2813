/*
 * Carries a lesson's reading section, filled by Gson from the JSON keys named in SerializedName
 * and passed between Android components as a Parcelable. Gson builds it through the no-argument
 * constructor, so the field initializers act as defaults whenever a key is missing from the
 * response. The Parcel constructor and writeToParcel move the same nine fields declared here in
 * the same order.
 */
package com.norrevik.zabanyad.ui.lesson.reading;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrevik.zabanyad.ui.lesson.LessonPart;
import com.norrevik.zabanyad.ui.lesson.Practice;
import com.norrevik.zabanyad.ui.lesson.vocabulary.Vocabulary;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Reading extends LessonPart {
    @Expose
    @SerializedName("voice")
    private String voiceUrl="https://www.linguatec.de/wp-content/uploads/2015/05/vrh15_en_br_serena.mp3?_=16";
    /**
     * The JSON key is plural but maps to a single Practice, so Gson expects an object there, not
     * an array.
     */
    @Expose
    @SerializedName("practices")
    private Practice practice;

    /**
     * The highlights key fills this list, which stays null when the key is absent because it has
     * no initializer.
     */
    @Expose
    @SerializedName("highlights")
    private ArrayList<Vocabulary> vocabularies;

    @Expose
    @SerializedName("title_fa")
    private String titleFa="متن ساختگی";

    @Expose
    @SerializedName("image")
    private String imageUrl="https://picsum.photos/300/200";

    /**
     * rawText and rawTextFa have no default and stay null unless the response sets them.
     */
    @Expose
    @SerializedName("raw_text")
    private String rawText;

    @Expose
    @SerializedName("raw_text_fa")
    private String rawTextFa;

    @Expose
    @SerializedName("html_text")
    private String htmlText="Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.\n" +
            "        Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore.\n" +
            "        Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat.\n" +
            "        Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore. Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.\n" +
            "        Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore.\n" +
            "        Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat.\n" +
            "        Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore";


    @Expose
    @SerializedName("html_text_fa")
    private String htmlTextFa ="لورم ایپسوم متن ساختگی با تولید سادگی نامفهوم از صنعت چاپ، و با استفاده از طراحان گرافیک است، چاپگرها و متون بلکه روزنامه و مجله در ستون و سطرآنچنان که لازم است، و برای شرایط فعلی تکنولوژی مورد نیاز، و کاربردهای متنوع با هدف بهبود ابزارهای کاربردی می باشد، کتابهای زیادی در شصت و سه درصد گذشته حال و آینده، شناخت فراوان جامعه و متخصصان را می طلبد، تا با نرم افزارها شناخت بیشتری را برای طراحان رایانه ای علی الخصوص طراحان خلاقی، و فرهنگ پیشرو در زبان فارسی ایجاد کرد، در این صورت می توان امید داشت که تمام و دشواری موجود در ارائه راهکارها، و شرایط سخت تایپ به پایان رسد و زمان مورد نیاز شامل حروفچینی دستاوردهای اصلی، و جوابگوی سوالات پیوسته اهل دنیای موجود طراحی اساسا مورد استفاده قرار گیرد.";

    /**
     * Parcelable requires this creator, which rebuilds a Reading through the Parcel constructor.
     */
    public static final Parcelable.Creator<Reading> CREATOR = new Parcelable.Creator<Reading>() {
        @Override
        public Reading createFromParcel(Parcel in) {
            return new Reading(in);
        }

        @Override
        public Reading[] newArray(int size) {
            return new Reading[size];
        }
    };

    /**
     * Reads must follow the order in writeToParcel exactly, because the Parcel carries no field
     * names and swapping two string reads would silently swap their values. practice needs
     * Practice's class loader to find its creator. vocabularies is rebuilt with Vocabulary.CREATOR
     * and comes back null if a null list was written.
     */
    public Reading(Parcel in) {
        voiceUrl = in.readString();
        practice = in.readParcelable(Practice.class.getClassLoader());
        vocabularies = in.createTypedArrayList(Vocabulary.CREATOR);
        titleFa = in.readString();
        imageUrl = in.readString();
        rawText = in.readString();
        rawTextFa = in.readString();
        htmlText = in.readString();
        htmlTextFa = in.readString();
    }

    /**
     * Gson uses this constructor, which leaves the field initializers in place as defaults.
     */
    public Reading() {

    }

    /**
     * The order of writes here defines the parcel layout that Reading(Parcel) reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(voiceUrl);
        dest.writeParcelable(practice, flags);
        dest.writeTypedList(vocabularies);
        dest.writeString(titleFa);
        dest.writeString(imageUrl);
        dest.writeString(rawText);
        dest.writeString(rawTextFa);
        dest.writeString(htmlText);
        dest.writeString(htmlTextFa);
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so this returns 0.
        return 0;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public Practice getPractice() {
        return practice;
    }

    /**
     * The setter name is plural but it sets the single practice field.
     */
    public void setPractices(Practice practices) {
        this.practice = practices;
    }

    /**
     * This returns the list held by this object, so changes to it show through here.
     */
    @Override
    public ArrayList<Vocabulary> getVocabularies() {
        return vocabularies;
    }

    public void setVocabularies(ArrayList<Vocabulary> vocabularies) {
        this.vocabularies = vocabularies;
    }

    public String getRawText() {
        return rawText;
    }

    public void setRawText(String rawText) {
        this.rawText = rawText;
    }

    public String getRawTextFa() {
        return rawTextFa;
    }

    public void setRawTextFa(String rawTextFa) {
        this.rawTextFa = rawTextFa;
    }

    public String getHtmlText() {
        return htmlText;
    }

    public void setHtmlText(String htmlText) {
        this.htmlText = htmlText;
    }

    public String getHtmlTextFa() {
        return htmlTextFa;
    }

    public void setHtmlTextFa(String htmlTextFa) {
        this.htmlTextFa = htmlTextFa;
    }

    public String getTitleFa() {
        return titleFa;
    }

    public void setTitleFa(String titleFa) {
        this.titleFa = titleFa;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

/*
 * Gson model of one entry in the messages reply. The outer fields describe the entry itself: its
 * row id, owner, read date and timestamps. Content, under the "Message" key, carries the title,
 * text, type and extra that NotificationViewHolder shows and acts on. The string TYPE_ constants
 * are the values Content.type is switched on, and the TYPE_OPEN_ numbers are what extra must parse
 * to when the type is "open". Read state is worked out from readDate by isRead().
 */
package com.norrevik.zabanyad.ui.main.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification
{
    /**
     * The JSON "id" is the entry's own id and is kept as generalId, while getId() returns
     * message_id.
     */
    @SerializedName("id")
    @Expose
    private String generalId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Filled from message_id, so getId() returns the message's id, not the entry's "id".
     */
    @SerializedName("message_id")
    @Expose
    private String id;
    /**
     * Stays null until the entry is read, and isRead() depends on that. Any non-null value, even
     * an empty string, counts as read.
     */
    @SerializedName("read_date")
    @Expose
    private String readDate;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * The nested message body, keyed "Message" with a capital M. It holds the text, type and extra
     * that the click handling uses.
     */
    @SerializedName("Message")
    @Expose
    private Content content;
    /**
     * Fallback date text. The view holder shows Content's formatted_date first and uses this one
     * only when that is null.
     */
    @Expose
    @SerializedName("formatted_date")
    private String formattedDate;
    /**
     * These match the JSON names of Content.type and Content.extra.
     */
    public static final String KEY_TYPE = "content_type";
    public static final String KEY_EXTRA = "content_id";

    /**
     * Values Content.type is compared with in a String switch, so a match must be exact and
     * case-sensitive.
     */
    public static final String TYPE_LESSON = "lesson";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_MARKET = "market";
    public static final String TYPE_PLACEMENT_TEST = "placement_test";
    public static final String TYPE_OPEN = "open";
    public static final String TYPE_STORY = "story";
    public static final String TYPE_BROWSE = "browse";
    public static final String TYPE_SUBSCRIPTION = "sub";
    public static final String TYPE_LEVEL = "level";
    public static final String TYPE_DAILY_GOAL = "daily_goal";
    /**
     * The value sent must be exactly "process_chart" for this type to match.
     */
    public static final String TYPE_PROGRESS_CHART = "process_chart";
    public static final String TYPE_CAST = "zaban_cast";

    /**
     * Numbers that an "open" entry's extra must parse to. For example, extra "3" matches
     * TYPE_OPEN_MEDIA, and the view holder calls setResultToMain(3).
     */
    public static final int TYPE_OPEN_HOME=1;
    public static final int TYPE_OPEN_LEVELS=2;
    public static final int TYPE_OPEN_MEDIA=3;
    public static final int TYPE_OPEN_ZABANCAST=4;

    private boolean isRead;

    public String getGeneralId() {
        return generalId;
    }

    public String getUserId() {
        return userId;
    }

    public String getId() {
        return id;
    }

    public String getReadDate() {
        return readDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Content getContent() {
        return content;
    }

    /**
     * True exactly when the parsed read_date is non-null. Nothing in this class sets readDate, so
     * a read request does not change this on the same object.
     */
    public boolean isRead()
    {
        return (readDate!=null);
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    /**
     * Overwrites the fallback date that the view holder shows when Content has none.
     */
    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    /**
     * Inner class holding the message body. The meaning of extra depends on type: it can be an id,
     * a URL, a discount code or an open-action number.
     */
    public class Content
    {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("title")
        @Expose
        private String title;
        /**
         * The JSON "text" key is exposed as the description shown under the title.
         */
        @SerializedName("text")
        @Expose
        private String description;
        @SerializedName("icon")
        @Expose
        private String icon;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("content_type")
        @Expose
        private String type;
        /**
         * Free-form string whose format depends on type. It is an id for video, lesson or level,
         * and a URL for market or browse. For story it is a story id, optionally followed by a
         * space and an episode id, and for sub it is a discount code.
         */
        @SerializedName("content_id")
        @Expose
        private String extra;
        @SerializedName("expire_date")
        @Expose
        private String expireDate;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;
        /**
         * Preferred date text; when it is null, the outer Notification's formatted_date is shown
         * instead.
         */
        @SerializedName("formatted_date")
        @Expose
        private String formattedDate;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public String getExtra() {
            return extra;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getFormattedDate() {
            return formattedDate;
        }

        public void setFormattedDate(String formattedDate) {
            this.formattedDate = formattedDate;
        }
    }
}

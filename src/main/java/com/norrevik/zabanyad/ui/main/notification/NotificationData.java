/*
 * Gson model of the messages reply: the "messages" array becomes the notifications list and the
 * "total" object becomes Total, with its unread and read counts.
 */
package com.norrevik.zabanyad.ui.main.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationData
{
    @SerializedName("total")
    @Expose
    private Total total;

    public class Total{
        @SerializedName("total")
        @Expose
        private Integer totalCount;
        @SerializedName("unread_count")
        @Expose
        private Integer unreadCount;
        @SerializedName("read_count")
        @Expose
        private Integer readCount;

        /**
         * Ignores the parsed total and returns unread plus read, so 3 unread and 5 read give 8. If
         * either count is null, unboxing throws NullPointerException.
         */
        public Integer getTotalCount() {
            return unreadCount+readCount;
        }

        /**
         * The argument is discarded and totalCount is set to unread plus read, with the same
         * unboxing on null counts.
         */
        public void setTotalCount(Integer totalCount) {
            this.totalCount = unreadCount+readCount;
        }

        public Integer getUnreadCount() {
            return unreadCount;
        }

        public Integer getReadCount() {
            return readCount;
        }
    }

    /**
     * Keeps the given list reference as the notifications field without copying it.
     */
    public NotificationData(ArrayList<Notification> notifications) {
        this.notifications = notifications;
    }

    public ArrayList<Notification> getNotifications() {
        return notifications;
    }

    public void setNotifications(ArrayList<Notification> stories) {
        this.notifications = stories;
    }

    @SerializedName("messages")
    @Expose
    private ArrayList<Notification> notifications;

    public Total getTotal() {
        return total;
    }


}

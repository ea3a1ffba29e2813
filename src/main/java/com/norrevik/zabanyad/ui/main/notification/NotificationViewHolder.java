/*
 * Binds one Notification to a message row. On a tap, it first marks the entry read through
 * NotificationViewModel and then acts on Content.type and Content.extra. The row view's context is
 * cast to ViewModelStoreOwner, LifecycleOwner and NotificationActivity, so it must be all three.
 * bind must run before any tap, because the click listener reads the notification field that bind
 * sets. Most branches start another screen and then finish the activity, while "open" hands a
 * number back through setResultToMain instead.
 */
package com.norrevik.zabanyad.ui.main.notification;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.databinding.ItemMessageBinding;
import com.norrevik.zabanyad.ui.goal.chart.GoalProgressActivity;
import com.norrevik.zabanyad.ui.goal.edit.DailyGoalActivity;
import com.norrevik.zabanyad.ui.lesson.Lesson;
import com.norrevik.zabanyad.ui.lesson.LessonDetailActivity;
import com.norrevik.zabanyad.ui.lesson.list.LessonsListActivity;
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeActivity;
import com.norrevik.zabanyad.ui.media.video.detail.Video;
import com.norrevik.zabanyad.ui.media.video.detail.VideoDetailsActivity;
import com.norrevik.zabanyad.ui.subscription.SubscriptionActivity;
import com.norrevik.zabanyad.ui.test.TestActivity;

public class NotificationViewHolder extends RecyclerView.ViewHolder {

    /**
     * The row view's context, reused for colors, for starting screens and for the casts to the
     * hosting activity.
     */
    private Context context;
    private View mView;
    private ItemMessageBinding binding;
    public static final String EXTRA_NOTIFICATION = "notifextra";
    /**
     * Set by bind. Because RecyclerView reuses holders, the click listener acts on the
     * notification that was bound most recently.
     */
    private Notification notification;
    /**
     * Taken from the context's ViewModelStore, so all holders under the same activity share one
     * NotificationViewModel instance.
     */
    private NotificationViewModel viewModel;
    /**
     * Ignores the result and only gives observe() something to register. It is one final instance
     * per holder, so on later clicks LiveData ignores the repeat registration under the same
     * owner.
     */
    private final Observer<Boolean> readNotificationResultObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {

        }
    };

    /**
     * Field initializers run after super() and before this body, so mOnClickListener is already
     * set when it is attached here. It is attached once per holder, not once per bind.
     */
    public NotificationViewHolder(ItemMessageBinding binding) {
        super(binding.getRoot());
        this.binding=binding;
        mView = itemView;
        context = mView.getContext();
        viewModel = new ViewModelProvider((ViewModelStoreOwner)context).get(NotificationViewModel.class);
        itemView.setOnClickListener(mOnClickListener);
    }

    public void bind(Notification notification)
    {
        this.notification = notification;

        // Content's date wins, and the outer formatted_date is used only when it is null.
        // getContent() must be non-null here.
        String date = notification.getContent().getFormattedDate();
        if (date==null)
        {
            date = notification.getFormattedDate();
        }

        binding.txtDate.setText(date);
        binding.txtTitle.setText(notification.getContent().getTitle());
        binding.txtDesc.setText(notification.getContent().getDescription());

        // Both branches set a color because a recycled row keeps whatever colors the previous bind
        // left.
        if (notification.isRead()) {
            binding.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.read_notification_text_color));
            binding.txtDesc.setTextColor(ContextCompat.getColor(context, R.color.read_notification_text_color));
        } else {
            binding.txtTitle.setTextColor(Color.BLACK);
           binding.txtDesc.setTextColor(Color.BLACK);
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The read request goes out before any navigation and uses Content's id, not the
            // entry's own ids. Its result is observed but ignored.
            viewModel.readNotification(notification.getContent().getId());
            viewModel.getMutableLiveDataReadNotificationResult().observe((LifecycleOwner)context, readNotificationResultObserver);

            // isValid rejects null, empty and "0". Branches that need an id or a code check it
            // first, so extra "0" on a lesson does nothing beyond the read request.
            String extra = notification.getContent().getExtra();
            boolean isValid=(extra!=null && !extra.equals("") && !extra.equals("0"));

            if (notification.getContent()!=null) {
                String type = notification.getContent().getType();

                // A String switch, so a null type throws NullPointerException. A type with no
                // case, such as text or zaban_cast, only sends the read request.
                switch (type) {
                    case Notification.TYPE_MARKET:
                        if (extra!=null && !extra.contains("http"))
                        {
                            extra = "https://"+extra;
                        }

                        ((NotificationActivity) context).openGooglePlayMarket(extra);
                        break;

                    // Runs whatever extra holds.
                    case Notification.TYPE_PLACEMENT_TEST:
                        //open placement test
                        context.startActivity(TestActivity.getIntent(context));

                        ((NotificationActivity) context).finish();
                        break;

                    case Notification.TYPE_OPEN:
                        // extra is parsed as an int, so a non-numeric value throws
                        // NumberFormatException. For example, "2" matches TYPE_OPEN_LEVELS and
                        // passes 2 on. A number outside 1 to 4 matches no case, and nothing
                        // happens. The activity is not finished.
                        if (isValid) {
                            int action = Integer.parseInt(extra);
                            switch (action)
                            {
                                case Notification.TYPE_OPEN_HOME:
                                    ((NotificationActivity) context).setResultToMain(1);
                                    break;

                                case Notification.TYPE_OPEN_LEVELS:
                                    ((NotificationActivity) context).setResultToMain(2);
                                    break;

                                case Notification.TYPE_OPEN_MEDIA:
                                    ((NotificationActivity) context).setResultToMain(3);
                                    break;

                                case Notification.TYPE_OPEN_ZABANCAST:
                                    ((NotificationActivity) context).setResultToMain(4);
                                    break;
                            }

                        }
                        break;

                    case Notification.TYPE_VIDEO:
                        if (isValid) {
                            // Only the id is set on a new Video, and extra is used as a string,
                            // not parsed.
                            Video video = new Video();
                            video.setId(extra);
                            context.startActivity(VideoDetailsActivity.getIntent(context,video));
                            ((NotificationActivity) context).finish();
                        }
                        break;

                    case Notification.TYPE_LESSON:
                        if (isValid) {
                            // extra must parse as an int; the Lesson only carries that id into the
                            // "lessonId" extra.
                            Lesson lesson = new Lesson();
                            lesson.setLessonId(Integer.parseInt(extra));
                            Intent intent = new Intent(context, LessonDetailActivity.class);
                            intent.putExtra("lessonId", lesson.getLessonId());
                            context.startActivity(intent);

                            ((NotificationActivity) context).finish();
                        }
                        break;
                    case Notification.TYPE_STORY:
                        if (isValid) {
                            //story_id and episode_id separated by space "2 4"
                            if (extra.contains(" ")) {
                                // For example, "7 3" gives storyId 7 and episodeId 3. Tokens after
                                // the second are ignored, and two spaces in a row give an empty
                                // token, which fails parseInt.
                                String[] split = extra.split(" ");
                                int storyId = Integer.parseInt(split[0]);
                                int episodeId = Integer.parseInt(split[1]);
                                Intent intent = new Intent(context, EpisodeActivity.class);
                                intent.putExtra("storyId", storyId);
                                intent.putExtra("episodeId", episodeId);
                                context.startActivity(intent);
                                ((NotificationActivity) context).finish();
                            } else {
                                // Without a space, only "storyId" is sent and there is no episode
                                // extra.
                                int storyId = Integer.parseInt(extra);
                                Intent intent = new Intent(context, EpisodeActivity.class);
                                intent.putExtra("storyId", storyId);
                                context.startActivity(intent);
                                ((NotificationActivity) context).finish();
                            }
                        }
                        break;

                    case Notification.TYPE_SUBSCRIPTION:
                        if (isValid) {
                            // A valid extra is treated as a discount code. It is copied to the
                            // clipboard under the label "discount_code", a long toast is shown,
                            // and the code is passed to SubscriptionActivity. Without a valid
                            // code, the plain subscription screen opens instead, and both paths
                            // finish the activity.
                            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("discount_code", extra);
                            clipboardManager.setPrimaryClip(clipData);
                            Toast.makeText(context, "کد تخفیف کپی شد", Toast.LENGTH_LONG).show();

                            context.startActivity(SubscriptionActivity.getIntent(context, extra));

                            ((NotificationActivity) context).finish();
                        }
                        else
                        {
                            context.startActivity(SubscriptionActivity.getIntent(context));
                            ((NotificationActivity) context).finish();
                        }
                        break;

                    case Notification.TYPE_LEVEL:
                        if (isValid) {
                            // extra is parsed to an int and sent as "level_id".
                            Intent intent = new Intent(context, LessonsListActivity.class);
                            intent.putExtra("level_id", Integer.parseInt(extra));
                            context.startActivity(intent);
                            ((NotificationActivity) context).finish();
                        }
                        break;

                    case Notification.TYPE_BROWSE:
                        // Uses the same scheme rule as market, but a null extra opens nothing and
                        // leaves the activity running. Otherwise ACTION_VIEW lets the system
                        // choose the app that handles the URI.
                        if (extra!=null && !extra.contains("http"))
                        {
                            extra = "https://"+extra;
                        }

                        if (extra!=null) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(extra));
                            context.startActivity(i);

                            ((NotificationActivity) context).finish();
                        }
                        break;

                    // Neither this branch nor the progress chart branch reads extra.
                    case Notification.TYPE_DAILY_GOAL:
                        context.startActivity(DailyGoalActivity.getIntent(context));
                        ((NotificationActivity) context).finish();
                        break;

                    case Notification.TYPE_PROGRESS_CHART:
                        context.startActivity(GoalProgressActivity.getIntent(context));
                        ((NotificationActivity) context).finish();
                        break;
                }
            }

        }
    };
}

/*
 * Shows the user's notifications in a RecyclerView with pull-to-refresh and can return a count to
 * the calling screen. getNotifications shows a blocking loading dialog and asks
 * NotificationViewModel to load. The LiveData observer then dismisses the dialog, stops the
 * refresh spinner, passes the list to the adapter and switches between the list and an empty
 * placeholder. A swipe refresh delays the fetch by one second through a Handler whose pending
 * posts are dropped in onDestroy.
 */
package com.norrevik.zabanyad.ui.main.notification

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ActivityNotificationBinding
import com.norrevik.zabanyad.ui.base.BaseActivity
import com.norrevik.zabanyad.util.GeneralFunctions

class NotificationActivity : BaseActivity() {
    private var dialogLoading: Dialog? = null
    private lateinit var binding: ActivityNotificationBinding
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity, here
     * the main thread; it is used only for the delayed refresh.
     */
    private val handler = Handler()

    private var notificationsAdapter: NotificationsAdapter? = null
    private val viewModel: NotificationViewModel by lazy {
        ViewModelProvider(this).get(
            NotificationViewModel::class.java
        )
    }
    /**
     * The result intent is built once; setResultToMain adds the count under "notifextra" before
     * returning it.
     */
    private var resultIntent: Intent? = Intent()

    companion object {
        private val TAG = NotificationActivity::class.java.canonicalName

        @JvmStatic
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, NotificationActivity::class.java)

            return intent
        }
    }

    private val mOnRefreshListener = SwipeRefreshLayout.OnRefreshListener { refreshContent() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dialogLoading = GeneralFunctions.getLoadingDialog(this)
        dialogLoading?.setCancelable(false)
        binding.btnBack.setOnClickListener { finish() }
        val txt = getString(R.string.notification_page_title)
        setColoredPageTitle(txt, binding.txtTitle)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        notificationsAdapter = NotificationsAdapter(this)
        binding.rcvNotifications.setLayoutManager(linearLayoutManager)
        binding.rcvNotifications.setAdapter(notificationsAdapter)
        binding.swiperefresh.setOnRefreshListener(mOnRefreshListener)
        // Tied to this activity's lifecycle. A null response still clears the dialog and spinner
        // but leaves the list and placeholder as they were.
        viewModel.mutableLiveDataNotifications.observe(this) { notificationResponse ->
            dialogLoading?.dismiss()
            binding.swiperefresh.setRefreshing(false)
            if (notificationResponse != null) {
                notificationsAdapter!!.setData(notificationResponse.notifications)
                // An empty list shows the placeholder and hides the RecyclerView with INVISIBLE,
                // which keeps its layout space.
                if (notificationResponse.notifications.size <= 0) {
                    binding.holderEmpty.visibility = View.VISIBLE
                    binding.rcvNotifications.visibility = View.INVISIBLE
                } else {
                    binding.holderEmpty.visibility = View.INVISIBLE
                    binding.rcvNotifications.visibility = View.VISIBLE
                }
            }
        }
        getNotifications()
    }

    override fun onDestroy() {
        // A null token removes every pending post, so a refresh scheduled just before closing does
        // not fetch after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun refreshContent() {
        // The spinner keeps turning during the 1000 ms delay and the request; the observer stops
        // it.
        handler.postDelayed({ getNotifications() }, 1000)
    }

    fun getNotifications() {
        dialogLoading?.show()
        viewModel.getNotifications()
    }

    /**
     * Stores the count in the result, returns RESULT_OK and closes the screen, so the caller
     * receives the count in its result callback.
     */
    fun setResultToMain(count: Int) {
        if (resultIntent != null) {
            resultIntent!!.putExtra("notifextra", count)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}

/*
 * Shows a paginated, filterable list of videos for one category. onCreate reads the category title
 * and an initial list from the launching Intent, sets up the RecyclerView adapter, subscribes to
 * the view model's LiveData and requests the first page. The tag buttons, a swipe refresh and the
 * adapter's load-more callback all lead to getVideosFromOffset, which opens a loading dialog and
 * asks the view model for a page. Results come back only through mObserver, which closes the
 * dialog and spinner and hands the page and total count to the adapter.
 */
package com.norrevik.zabanyad.ui.media.video.list

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrevik.zabanyad.databinding.ActivityVideoListBinding
import com.norrevik.zabanyad.ui.base.BaseActivity
import com.norrevik.zabanyad.ui.media.video.VideoData
import com.norrevik.zabanyad.ui.media.video.detail.Video

class VideoListActivity : BaseActivity() {
    /**
     * Selection state of the four tag buttons, flipped by their click handlers. Featured, trending
     * and popular are sent as 1 or 0 with every request after the first; isNewSelected only
     * changes how its own tag looks.
     */
    private var isNewSelected: Boolean = true
    private var isFeaturedSelected: Boolean = false
    private var isTrendingSelected: Boolean = false
    private var isPopularSelected: Boolean = false

    companion object {
        /**
         * The category given here becomes the title shown in the header and sent with every fetch.
         */
        @JvmStatic
        fun getIntent(context: Context?, category: String?, videos: ArrayList<Video>?): Intent {
            val intent = Intent(context, VideoListActivity::class.java)
            intent.putExtra(KEY_CATEGORY, category)
            intent.putExtra(KEY_LIST, videos)
            return intent
        }

        /**
         * Extra keys shared by getIntent and onCreate, so both must use the same strings.
         */
        private const val KEY_CATEGORY = "cat"
        private const val KEY_LIST = "list"
        private const val TAG = "VideoListActivity"
    }

    private lateinit var binding: ActivityVideoListBinding
    private var title: String? = null
    private var videos: ArrayList<Video>? = null
    private var videosAdapter: VideosAdapter? = null
    private var dialog: Dialog? = null
    /**
     * Created lazily on first use in onCreate, after the Activity is attached.
     * ViewModelProvider(this) returns the same instance across configuration changes of this
     * Activity.
     */
    private val viewModel: VideoListViewModel by lazy {
        ViewModelProvider(this).get(VideoListViewModel::class.java)
    }
    private val mOnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener { refreshContent() }
    /**
     * Paging events from the adapter. Only onLoadMore fetches; the other two only change the
     * footer text.
     */
    private val mOnWantToSeeMoreCallback = object : VideosAdapter.OnWantToSeeMoreCallback {
        override fun onLoadMore(offset: Int) {
            Log.d(TAG, "onLoadMore offset: $offset")
            // The footer is hidden while the next page loads, and its text is reset so it never
            // shows a stale message.
            binding.txtLoadingMore.visibility = View.GONE
            binding.txtLoadingMore.text = getString(com.norrevik.zabanyad.R.string.list_loading_more)
            // The current flags are reused so later pages match the active filter. For example,
            // with only Featured selected and offset 20 this calls getVideosFromOffset(20, 1, 0,
            // 0).
            getVideosFromOffset(offset,if (isFeaturedSelected) 1 else 0,
                if (isTrendingSelected) 1 else 0,
                if (isPopularSelected) 1 else 0)
        }

        override fun onAllItemsLoaded() {
            Log.d(TAG, "onAllItemsLoaded")
            binding.txtLoadingMore.visibility = View.VISIBLE
            binding.txtLoadingMore.text = getString(com.norrevik.zabanyad.R.string.list_all_items_loaded)
        }

        override fun onNoItemFound() {
            Log.d(TAG, "onNoItemFound")
            binding.txtLoadingMore.visibility = View.VISIBLE
            binding.txtLoadingMore.text = getString(com.norrevik.zabanyad.R.string.list_no_items_found)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent != null) {
            title = intent.getStringExtra(KEY_CATEGORY)
            // A missing category leaves title null, and that null is then sent with every request.
            videos = intent.getParcelableArrayListExtra(KEY_LIST)
        }
        binding.txtCategory.text = title
        binding.btnBack.setOnClickListener { this.finish() }
        setUpRcv()
        // The observer is registered before the first fetch so that the first result is delivered.
        // Because the Activity is the lifecycle owner, delivery stops once it is destroyed.
        viewModel.getVideosMutableLiveData().observe(this, mObserver)
        // The first page always starts at offset 0 with all three filters off, matching their
        // initial false values.
        getVideosFromOffset(0,0,0,0)
        // Each tag handler works the same way. It flips its flag, swaps the background and text
        // colour, clears the adapter, then refetches from offset 0 with the current flags.
        binding.tagNewest.setOnClickListener {
            if (isNewSelected){
                binding.tagNewest.background=ContextCompat.getDrawable(this,
                    com.norrevik.zabanyad.R.drawable.shape_tag_unselected_back)
                binding.tagNewest.setTextColor(ContextCompat.getColor(this, com.norrevik.zabanyad.R.color.unselected_tag_color))
                isNewSelected=false
            }else{
                binding.tagNewest.background=ContextCompat.getDrawable(this,
                    com.norrevik.zabanyad.R.drawable.shape_tag_selected_back)
                binding.tagNewest.setTextColor(ContextCompat.getColor(this, com.norrevik.zabanyad.R.color.black18))
                isNewSelected=true
            }
            // The adapter is cleared first so the new offset-0 page replaces the old list instead
            // of being added to it.
            videosAdapter?.resetData()

            getVideosFromOffset(0,if (isFeaturedSelected) 1 else 0,
                if (isTrendingSelected) 1 else 0,
                if (isPopularSelected) 1 else 0)

        }
        binding.tagFeatured.setOnClickListener {
            if (isFeaturedSelected){
                binding.tagFeatured.background=ContextCompat.getDrawable(this,
                    com.norrevik.zabanyad.R.drawable.shape_tag_unselected_back)
                binding.tagFeatured.setTextColor(ContextCompat.getColor(this, com.norrevik.zabanyad.R.color.unselected_tag_color))
                isFeaturedSelected=false
            }else{
                binding.tagFeatured.background=ContextCompat.getDrawable(this,
                    com.norrevik.zabanyad.R.drawable.shape_tag_selected_back)
                binding.tagFeatured.setTextColor(ContextCompat.getColor(this, com.norrevik.zabanyad.R.color.black18))
                isFeaturedSelected=true
            }
            videosAdapter?.resetData()

            getVideosFromOffset(0,if (isFeaturedSelected) 1 else 0,
                if (isTrendingSelected) 1 else 0,
                if (isPopularSelected) 1 else 0)

        }
        binding.tagTrending.setOnClickListener {
            if (isTrendingSelected){
                binding.tagTrending.background=ContextCompat.getDrawable(this,
                    com.norrevik.zabanyad.R.drawable.shape_tag_unselected_back)
                binding.tagTrending.setTextColor(ContextCompat.getColor(this, com.norrevik.zabanyad.R.color.unselected_tag_color))
                isTrendingSelected=false
            }else{
                binding.tagTrending.background=ContextCompat.getDrawable(this,
                    com.norrevik.zabanyad.R.drawable.shape_tag_selected_back)
                binding.tagTrending.setTextColor(ContextCompat.getColor(this, com.norrevik.zabanyad.R.color.black18))
                isTrendingSelected=true
            }
            videosAdapter?.resetData()

            getVideosFromOffset(0,if (isFeaturedSelected) 1 else 0,
                if (isTrendingSelected) 1 else 0,
                if (isPopularSelected) 1 else 0)

        }
        binding.tagPopular.setOnClickListener {
            if (isPopularSelected){
                binding.tagPopular.background=ContextCompat.getDrawable(this,
                    com.norrevik.zabanyad.R.drawable.shape_tag_unselected_back)
                binding.tagPopular.setTextColor(ContextCompat.getColor(this, com.norrevik.zabanyad.R.color.unselected_tag_color))
                isPopularSelected=false
            }else{
                binding.tagPopular.background=ContextCompat.getDrawable(this,
                    com.norrevik.zabanyad.R.drawable.shape_tag_selected_back)
                binding.tagPopular.setTextColor(ContextCompat.getColor(this, com.norrevik.zabanyad.R.color.black18))
                isPopularSelected=true
            }
            videosAdapter?.resetData()

            getVideosFromOffset(0,if (isFeaturedSelected) 1 else 0,
                if (isTrendingSelected) 1 else 0,
                if (isPopularSelected) 1 else 0)
        }
        binding.swiperefresh.setOnRefreshListener(mOnRefreshListener)

    }

    private fun setUpRcv() {
        val manager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerview.layoutManager = manager
        // The adapter's paging callback is set before it is attached, so no load-more event is
        // missed.
        videosAdapter = VideosAdapter(this, 2, 2)
        videosAdapter?.setOnWantToSeeMoreCallback(mOnWantToSeeMoreCallback)
        binding.recyclerview.adapter = videosAdapter
    }

    private fun refreshContent() {

        // The Handler is created on the main thread and uses its looper. The reset and reload run
        // after one second, and the spinner keeps turning until mObserver clears isRefreshing.
        Handler().postDelayed({
            videosAdapter?.resetData()
            getVideosFromOffset(0,if (isFeaturedSelected) 1 else 0,
                if (isTrendingSelected) 1 else 0,
                if (isPopularSelected) 1 else 0)
        }, 1000)

    }

    /**
     * dismissLoading and the spinner reset run before the null check, so they happen for both
     * successful and failed fetches.
     */
    private val mObserver = Observer<VideoData?> { videoData ->
        dismissLoading()
        binding.swiperefresh.isRefreshing = false
        // A failed fetch posts null: only the dialog and spinner are closed.
        if (videoData == null) return@Observer
        val videos = videoData.videos
        this@VideoListActivity.videos = videos
        // totalCount is narrowed to Int and passed along with the page for the adapter's
        // pagination.
        videosAdapter?.setDataWithPagination(
            videos,
            videoData.totalCount.toInt()
        )
    }

    private fun getVideosFromOffset(
        offset: Int,
        featured: Int,
        trending: Int,
        popular: Int
    ) {

        // Each call opens a new dialog and keeps only the latest reference in the dialog field.
        dialog = showLoading()
        // The category title, offset and 0/1 filter flags go to the view model. The result comes
        // back asynchronously through mObserver, not as a return value.
        viewModel.getCategoryVideos(title, offset ,featured,trending,popular)

    }


}

/*
 * Runs a search screen: the trimmed term from the search box goes to the view model's searchAll,
 * and results come back through LiveData into a paginated result list and a row of filter chips.
 * Tapping chips switches to the view model's filter call with the selected filters. The term,
 * selectedFilters and isFilterMode fields are shared by the search button, the chip clicks and the
 * adapter's load-more callback. isFilterMode decides which of the two calls fetches the next page.
 * Both observers dismiss the loading dialog and hand the adapter a total count for paging. Tapping
 * a result opens a detail screen chosen by the item's type string.
 */
package com.norrevik.zabanyad.ui.search

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ActivitySearchBinding
import com.norrevik.zabanyad.ui.base.BaseActivity
import com.norrevik.zabanyad.ui.lesson.Lesson
import com.norrevik.zabanyad.ui.lesson.LessonDetailActivity
import com.norrevik.zabanyad.ui.lesson.list.LessonsListActivity
import com.norrevik.zabanyad.ui.media.story.episode.EpisodeActivity
import com.norrevik.zabanyad.ui.media.video.detail.Video
import com.norrevik.zabanyad.ui.media.video.detail.VideoDetailsActivity
import com.norrevik.zabanyad.ui.search.filter.Filter
import com.norrevik.zabanyad.ui.search.filter.FiltersAdapter
import com.norrevik.zabanyad.util.GeneralFunctions

class SearchActivity : BaseActivity() {
    private val filtersMock = ArrayList<String>().apply {
        add("all")
        add("grammar")
        add("idiom")
        add("word")
        add("question")
        add("story")
        add("video")
        add("reading")
    }

    private lateinit var binding: ActivitySearchBinding

    private var filterAdapter: FiltersAdapter? = null

    /**
     * Filters sent with every filter query. Chip clicks add and remove entries, and the clear
     * button, the search button and the "all" chip empty the list.
     */
    private var selectedFilters = arrayListOf<Filter>()
    /**
     * The filter list from the latest search response. Filter responses never replace it, so the
     * chips stay the same while the user narrows results.
     */
    private var filters: ArrayList<Filter>? = null

    private var searchAdapter: SearchResultAdapter? = null

    /**
     * The trimmed search text taken when the search button was pressed. Typing alone does not
     * change it, so paging, filtering, the result label and lesson intents all use the last
     * submitted term.
     */
    private var term = ""
    /**
     * When true, load-more pages come from the filter call rather than searchAll.
     */
    private var isFilterMode = false

    private var dialogLoading: Dialog? = null

    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this)[SearchViewModel::class.java]
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Not cancelable, so the dialog stays up until one of the LiveData observers dismisses it.
        dialogLoading = GeneralFunctions.getLoadingDialog(this)
        dialogLoading?.setCancelable(false)


        // Only affects appearance: a non-empty box shows the clear button and the filled
        // background, and an empty one hides the button and restores the plain shape. No search is
        // triggered here.
        binding.edtSearchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val drawable: Drawable?
                if (s != null && s.isNotEmpty()) {
                    binding.btnClear.visibility = View.VISIBLE
                    drawable = ContextCompat.getDrawable(
                        this@SearchActivity,
                        R.drawable.shape_search_box_filled
                    )
                    binding.edtSearchBox.setBackground(drawable)
                } else {
                    binding.btnClear.visibility = View.GONE
                    drawable = ContextCompat.getDrawable(
                        this@SearchActivity,
                        R.drawable.shape_search_box
                    )
                    binding.edtSearchBox.setBackground(drawable)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Returns the screen to its pre-search state: results are emptied and hidden, filter mode
        // is dropped and the result labels are hidden. Setting the text to empty also runs the
        // watcher above. term keeps its old value until the next search.
        binding.btnClear.setOnClickListener {
            searchAdapter?.resetData()
            binding.txtLoadingMore.visibility = View.INVISIBLE
            isFilterMode = false
            binding.edtSearchBox.setText("")
            binding.btnClear.visibility = View.GONE
            binding.txtResultHint.visibility = View.GONE
            binding.txtResultTerm.visibility = View.GONE
            binding.txtFilterTitle.visibility = View.GONE
            binding.txtResultCount.visibility = View.GONE
            binding.rcvFilters.visibility = View.GONE
            binding.rcvResult.visibility = View.INVISIBLE
            selectedFilters = arrayListOf()
        }

        // The adapter is emptied and filters are cleared even when the term is too short. In that
        // case no request is sent and the dialog is not shown.
        binding.btnSearch.setOnClickListener {
            searchAdapter?.resetData()
            binding.txtLoadingMore.visibility = View.INVISIBLE
            isFilterMode = false
            // A new search starts unfiltered, as the new result's filters are shown unselected.
            selectedFilters = arrayListOf()
            term = binding.edtSearchBox.text.toString().trim()
            // Only search for terms of at least 3 characters
            if (term.length >= 3) {
                dialogLoading?.show()
                getSearchResultFromOffset(0)
            }
        }

        setupRecyclerViews()

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        // Handles searchAll responses. A null response, null data or null searches list all end
        // with a zero-count label. updateUI runs in every case, so the term header appears even on
        // failure.
        viewModel.mutableLiveDataResult.observe(this) {
            dialogLoading?.dismiss()
            if (it != null) {
                if (it.data != null) {
                    if (it.data.searches != null) {
                        binding.rcvResult.visibility = View.VISIBLE
                        // When the server count is null, the size of the list that just arrived
                        // stands in for it, in paging and in the label.
                        val count = it.data.count ?: it.data.searches.size
                        searchAdapter?.setDataWithPagination(it.data.searches, count)

                        binding.rcvFilters.visibility = View.VISIBLE
                        filters = it.data.filters
                        if (filters != null) {
                            // Rebuilt for every response so the number of chip rows matches the
                            // new filter count. The last argument reverses the layout.
                            val layoutManager = GridLayoutManager(
                                this,
                                getSpanSize(filters),
                                GridLayoutManager.HORIZONTAL,
                                true
                            )
                            binding.rcvFilters.layoutManager = layoutManager
                            filterAdapter?.setData(filters!!)
                        }

                        binding.txtResultCount.text = buildString {
                            append(count)
                            append(" نتیجه")
                        }
                    } else {
                        // Data was present but carried no searches list, so the list is not
                        // refreshed and only the label changes.
                        binding.txtResultCount.text = "0 نتیجه"
                    }
                } else {
                    binding.txtResultCount.text = "0 نتیجه"
                }
            } else {
                binding.txtResultCount.text = "0 نتیجه"
            }
            updateUI()
        }

        // Handles filter responses. A null response only dismisses the dialog, leaving the list
        // and labels as they were. The chip list is not touched here.
        viewModel.mutableLiveDataFilterResult.observe(this) {
            dialogLoading?.dismiss()
            if (it != null) {
                if (it.searches != null) {
                    binding.rcvResult.visibility = View.VISIBLE
                    val count = it.count ?: it.searches.size
                    searchAdapter?.setDataWithPagination(it.searches, count)
                    binding.txtResultCount.text = buildString {
                        append(count)
                        append(" نتیجه")
                    }
                } else {
                    binding.txtResultCount.text = "0 نتیجه"
                }
                updateUI()
            }
        }
    }

    /**
     * Switches the header from the intro title and description to the result view: hint, current
     * term, filter title and count.
     */
    private fun updateUI() {
        binding.txtTitle.visibility = View.GONE
        binding.txtDesc.visibility = View.GONE
        binding.txtResultHint.visibility = View.VISIBLE
        binding.txtResultTerm.visibility = View.VISIBLE
        binding.txtResultTerm.text = term
        binding.txtFilterTitle.visibility = View.VISIBLE
        binding.txtResultCount.visibility = View.VISIBLE
    }

    /**
     * Returns the number of rows for the horizontal chip grid. For example, 5 filters give 1 row
     * and 8 filters give 2. A null list counts as 0 and gives 1.
     */
    private fun getSpanSize(filters: ArrayList<Filter>?): Int {
        val size = filters?.size ?: 0
        return if (size < 6) 1 else 2
    }

    private fun setupRecyclerViews() {
        binding.rcvFilters.apply {
            // The initial layout is two horizontal rows, reversed. The response observer replaces
            // it once filters arrive.
            layoutManager = GridLayoutManager(this@SearchActivity, 2, 0, true)
            // Each click flips the chip's isSelected flag before deciding anything, and results
            // are cleared and hidden until the new response arrives.
            filterAdapter = FiltersAdapter(this@SearchActivity, object : FiltersAdapter.OnClick {
                override fun clicked(filter: Filter?) {
                    searchAdapter?.resetData()
                    binding.txtLoadingMore.visibility = View.INVISIBLE
                    filter?.let {
                        dialogLoading?.show()
                        val state = it.isSelected
                        it.isSelected = !state
                        binding.rcvResult.visibility = View.INVISIBLE
                        // The "all" chip drops every other selection and runs the plain search
                        // again from the first page. Its own flag is still toggled above.
                        if (filter.titleEn == "all") {
                            isFilterMode = false
                            selectedFilters = arrayListOf()
                            getSearchResultFromOffset(0)
                        } else {
                            isFilterMode = true
                            if (filter.isSelected) {
                                selectedFilters.add(filter)
                                getFilterResultFromOffset(0)
                            } else {
                                // When the last chosen filter is deselected, filter mode ends and
                                // the unfiltered search runs again.
                                selectedFilters.remove(filter)
                                if (selectedFilters.size == 0) {
                                    isFilterMode = false
                                    getSearchResultFromOffset(0)
                                } else {
                                    getFilterResultFromOffset(0)
                                }
                            }
                        }
                    }
                }
            })
            adapter = filterAdapter
        }

        binding.rcvResult.apply {
            layoutManager = LinearLayoutManager(
                this@SearchActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            // Routes a tapped result by its type string. Types not listed below do nothing.
            searchAdapter = SearchResultAdapter(this@SearchActivity) {
                // Every item's id is checked here, whatever its type; a non-numeric id counts as
                // present.
                val id = it.id

                val hasId = id.hasExtra

                when (it.type) {
                    "story" -> {
                        if (hasId) {
                            val intent = Intent(this@SearchActivity, EpisodeActivity::class.java)
                            // Both the story id and the item id are needed. A missing or "0"
                            // storyId stops the launch even when the item id is present.
                            if (it.storyId == null || it.storyId == "0") {
                                return@SearchResultAdapter
                            }
                            intent.putExtra("storyId", it.storyId.toInt())
                            intent.putExtra("episodeId", id.toInt())
                            startActivity(intent)
                        }
                    }

                    "video", "videos" -> {
                        if (hasId) {
                            val video = Video()
                            video.id = id
                            val videoDetailsActivity = VideoDetailsActivity.getIntent(this@SearchActivity, video)
                            startActivity(videoDetailsActivity)
                        }
                    }

                    "word", "idiom", "grammar", "question", "reading", "lesson" -> {
                        if (it.lessonId.hasExtra) {
                            val lesson = Lesson()
                            lesson.lessonId = it.lessonId.toInt()
                            val intent = Intent(
                                this@SearchActivity,
                                LessonDetailActivity::class.java
                            )
                            intent.putExtra("lessonId", lesson.lessonId)
                            intent.putExtra("term", term)
                            // Each lesson sub-type is passed as its own integer. The plain
                            // "lesson" type gets no type extra.
                            when (it.type) {
                                "grammar" -> {
                                    intent.putExtra("type", 2)
                                }
                                "idiom" -> {
                                    intent.putExtra("type", 5)
                                }
                                "reading" -> {
                                    intent.putExtra("type", 6)
                                }
                                "question" -> {
                                    intent.putExtra("type", 4)
                                }
                                "word" -> {
                                    intent.putExtra("type", 3)
                                }
                            }
                            // Stored before the detail screen starts, so that screen sees the flag
                            // reset to "false" when it opens.
                            GeneralFunctions.setStringInPreferences(
                                this@SearchActivity,
                                "isDetailPageOpened",
                                "false"
                            )
                            startActivity(intent)

                        }
                    }

                    "level" -> {
                        // Level results are gated on levelNo and open that level's lesson list.
                        if (it.levelNo.hasExtra) {
                            val intent = Intent(this@SearchActivity, LessonsListActivity::class.java)
                            intent.putExtra("level_id", it.levelNo.toInt())
                            startActivity(intent)
                        }
                    }
                }
            }
            searchAdapter?.setOnWantToSeeMoreCallback(mOnWantToSeeMoreCallback)

            adapter = searchAdapter
        }
    }

    private val String?.hasExtra: Boolean
        get() {
            // Null and empty strings give false, and so does zero. Any other text, numeric or
            // not, gives true.
            return this != null && this != "" && this.toIntOrNull() != 0 && this != "0" }

    /**
     * The adapter passes the offset of the next page. isFilterMode sends the request to the filter
     * call or to searchAll, so paging continues with whichever query produced the current list.
     */
    private val mOnWantToSeeMoreCallback = object : SearchResultAdapter.OnWantToSeeMoreCallback {
        override fun onLoadMore(offset: Int) {
            Log.d(TAG, "onLoadMore offset: $offset")
            binding.txtLoadingMore.visibility = View.VISIBLE
            binding.txtLoadingMore.text = getString(R.string.search_load_more_txt)
            when (isFilterMode) {
                true -> {
                    getFilterResultFromOffset(offset)
                }
                false -> {
                    getSearchResultFromOffset(offset)
                }
            }
        }

        // Shown when the adapter has no more pages to request.
        override fun onAllItemsLoaded() {
            Log.d(TAG, "onAllDataLoaded")
            binding.txtLoadingMore.visibility = View.VISIBLE
            binding.txtLoadingMore.text = getString(R.string.search_all_items_loaded)
        }

        override fun onNoItemFound() {
            Log.d(TAG, "onNoDataFound")
            binding.txtLoadingMore.visibility = View.VISIBLE
            binding.txtLoadingMore.text = getString(R.string.search_no_items_found)
        }
    }

    /**
     * Unlike the search variant, this does not show the loading dialog itself. Chip clicks show it
     * first, but filter-mode paging shows only the loading-more text.
     */
    private fun getFilterResultFromOffset(offset: Int) {
        viewModel.filter(term, selectedFilters, offset)
    }
    /**
     * Shows the dialog on every call, including load-more pages, so paging blocks the screen until
     * the observer dismisses it.
     */
    private fun getSearchResultFromOffset(offset: Int) {
        dialogLoading?.show()
        viewModel.searchAll(term, offset)
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context) = Intent(context, SearchActivity::class.java)
        private val TAG: String = SearchActivity::class.java.simpleName
    }
}

/*
 * Shows one bookmark category in selection mode so the user can tick items and remove them; a
 * section index picks the category (0 vocabulary, 1 grammar, 2 idiom, 3 video). The index and a
 * parcelable Bookmarks arrive as arguments, which onCreate reads, and onViewCreated builds the
 * list and observes that category's LiveData. Tapping a row toggles its id in mIds, which enables
 * or disables the Remove text; Remove opens a confirm dialog whose Yes button sends mIds to the
 * matching view-model delete. When the observed LiveData emits, the loading dialog closes, the
 * selected ids are dropped from the local Bookmarks list and the host activity's updateUI is
 * called.
 */
package com.norrevik.zabanyad.ui.bookmark.selection

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.FragmentSelectionModeBookmarkBinding
import com.norrevik.zabanyad.ui.base.BaseFragment
import com.norrevik.zabanyad.ui.bookmark.BookmarkActivity
import com.norrevik.zabanyad.ui.bookmark.BookmarkViewModel
import com.norrevik.zabanyad.ui.bookmark.Bookmarks
import com.norrevik.zabanyad.ui.lesson.LessonDetailContent
import com.norrevik.zabanyad.ui.lesson.idiom.Idiom
import com.norrevik.zabanyad.ui.lesson.vocabulary.Vocabulary
import com.norrevik.zabanyad.ui.media.video.detail.Video
import com.norrevik.zabanyad.util.GeneralFunctions

class BookmarkSelectedPlaceholderFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding is only usable between those
     * two calls and throws outside them.
     */
    private var _binding: FragmentSelectionModeBookmarkBinding? = null
    private val binding get() = _binding!!

    // region init
    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"
        private const val ARG_BOOKMARKS = "bookmarkssssss"
        @JvmField
        val TAG : String = BookmarkSelectedPlaceholderFragment::class.java.simpleName

        /**
         * A null sectionNumber is stored as 0, so the fragment then shows vocabulary; a null
         * bookmarks leaves every adapter with no data.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int?, bookmarks: Bookmarks?) : BookmarkSelectedPlaceholderFragment {
            return BookmarkSelectedPlaceholderFragment().apply {
                this.arguments = Bundle().apply {
                    this.putInt(ARG_SECTION_NUMBER, sectionNumber ?: 0)
                    this.putParcelable(ARG_BOOKMARKS, bookmarks)
                }
            }
        }
    }
    /**
     * Built in onViewCreated, shown before a delete request and dismissed by the category observer
     * when the result arrives.
     */
    private var dialogLoading : Dialog? = null
    private lateinit var viewModel : BookmarkViewModel
    /**
     * Values outside 0–3 get no title, no adapter and no observer, though Remove is still shown
     * disabled.
     */
    private var mIndex : Int = 0
    /**
     * Removal edits this object's lists in place rather than replacing them.
     */
    private var mBookmarks : Bookmarks? = null
    // endregion

    // region life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[BookmarkViewModel::class.java]
        // Bundle.getInt returns 0 for a missing key, so mIndex ends up 0 whether the key or the
        // whole arguments bundle is absent.
        arguments?.getInt(ARG_SECTION_NUMBER)?.let { mIndex = it }
        viewModel.setIndex(mIndex)
        mBookmarks = arguments?.getParcelable(ARG_BOOKMARKS)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectionModeBookmarkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogLoading = GeneralFunctions.getLoadingDialog(activity)
        setSelectionMode()
    }
    // endregion

    // region confirm dialog
    private fun showConfirmDialog(position: Int?) {
        activity?.let { act ->
            val dialog =  Dialog(requireActivity(), R.style.NoActionBarDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_confirm_remove_bookmark);
            // Not cancelable, so it closes only through No, Yes or the close icon.
            dialog.setCancelable(false)
            dialog.show()
            val btnNo : Button = dialog.findViewById(R.id.btn_no) as Button
            btnNo.setOnClickListener {
                dialog.dismiss()
            }
            val btnYes : Button = dialog.findViewById(R.id.btn_yes) as Button
            btnYes.setOnClickListener {
                // position is mIndex from the Remove listener; an index outside 0–3 starts no
                // request, but the loading dialog has still been shown.
                if (position != null) {
                    dialogLoading?.show()
                    when(position) {
                        0 -> {
                            callRemoveVocabsAPI()
                        }
                        1 -> {
                            callRemoveGrammarsAPI()
                        }
                        2 -> {
                            callRemoveIdiomsAPI()
                        }
                        3 -> {
                            callRemoveVideosAPI()
                        }
                    }
                }
                // The confirm dialog closes at once; the loading dialog stays up until the
                // observer in setSelectionMode dismisses it.
                dialog.dismiss()
            }
            val btnClose : ImageView = dialog.findViewById(R.id.btn_close) as ImageView
            btnClose.setOnClickListener {
                dialog.dismiss()
            }
        }
    }
    // endregion

    // region recycler view adapter
    private var mSelectedBookmarkedVocabAdapter : SelectedBookmarkedVocabAdapter? = null
    private var mSelectedBookmarkedGrammarAdapter : SelectedBookmarkedGrammarAdapter? = null
    private var mSelectedBookmarkedIdiomAdapter : SelectedBookmarkedIdiomAdapter? = null
    private var mSelectedBookmarkedVideoAdapter : SelectedBookmarkedVideoAdapter? = null
    // endregion

    // region selection mode
    private fun setSelectionMode() {
        // Remove starts disabled because nothing is selected yet, and the adapter is attached
        // before the observer is registered.
        with (binding) {
            txtRemove.visibility = View.VISIBLE
            disableRemoveBtn()

            setUpSelectedRcv()

            // Each branch observes only its own category with viewLifecycleOwner, so the observer
            // goes away with the view. The emitted value is ignored: the current mIds are removed
            // from the local list and updateUI is called with false and the index. The host must
            // be a BookmarkActivity for the cast to succeed.
            when(mIndex) {
                0 -> {
                    txtTitle.text = "Vocabulary"
                    viewModel.vocabListIsBookmarkedMutableLiveData.observe(viewLifecycleOwner) {
                        dialogLoading?.dismiss()
                        removeBookmarkedVocabs(mIds)
                        (activity as BookmarkActivity).updateUI(false, mIndex)
                    }
                }
                1 -> {
                    txtTitle.text = "Grammar"
                    viewModel.grammarListIsBookmarkedMutableLiveData.observe(viewLifecycleOwner) {
                        dialogLoading?.dismiss()
                        removeBookmarkedGrammars(mIds)
                        (activity as BookmarkActivity).updateUI(false, mIndex)
                    }
                }
                2 -> {
                    txtTitle.text = "Idiom"
                    viewModel.idiomListIsBookmarkedMutableLiveData.observe(viewLifecycleOwner) {
                        dialogLoading?.dismiss()
                        removeBookmarkedIdioms(mIds)
                        (activity as BookmarkActivity).updateUI(false, mIndex)
                    }
                }
                3 -> {
                    txtTitle.text = "Video"
                    viewModel.videoListBookmarkMutableLiveData.observe(viewLifecycleOwner) {
                        dialogLoading?.dismiss()
                        removeBookmarkedVideos(mIds)
                        (activity as BookmarkActivity).updateUI(false, mIndex)
                    }
                }
            }
        }
    }

    // region call apis
    private fun callRemoveVocabsAPI() {
        // Each remove call sends the current mIds to the view model; the outcome arrives only
        // through the LiveData observed in setSelectionMode.
        dialogLoading?.show()
        viewModel.deleteVocabsBookmarkList(mIds)
    }

    private fun callRemoveGrammarsAPI() {
        dialogLoading?.show()
        viewModel.deleteGrammarsBookmark(mIds)
    }

    private fun callRemoveIdiomsAPI() {
        dialogLoading?.show()
        viewModel.deleteIdiomsBookmark(mIds)
    }

    private fun callRemoveVideosAPI() {
        dialogLoading?.show()
        viewModel.deleteVideosBookmark(mIds)
    }
    // endregion

    // region remove item from bookmarks
    private fun removeBookmarkedVocabs(ids : ArrayList<Int>?) {
        // Removes every item whose id is in ids. Example: list ids [3, 5, 8] with ids [5] leaves
        // [3, 8]. ids is forced non-null inside the predicate, so it must be set whenever the list
        // has items.
        val list  : ArrayList<Vocabulary>? = mBookmarks?.vocabularies
        if (list != null) {
            list.removeAll { item -> ids!!.contains(item.id) }
        }
    }

    private fun removeBookmarkedGrammars(ids : ArrayList<Int>?) {
        val list : ArrayList<LessonDetailContent>? = mBookmarks?.grammars
        if (list != null) {
            list.removeAll { item -> ids!!.contains(item.id) }
        }
    }

    private fun removeBookmarkedIdioms(ids : ArrayList<Int>?) {
        val list : ArrayList<Idiom>? = mBookmarks?.idioms
        if (list != null) {
            list.removeAll { item -> ids!!.contains(item.id) }
        }
    }

    private fun removeBookmarkedVideos(ids : ArrayList<Int>?) {
        val list : ArrayList<Video>? = mBookmarks?.videos
        if (list != null) {
            // Video ids are converted with toInt to match the Int values in mIds; a null video id
            // becomes null, which matches nothing.
            list.removeAll { item -> ids!!.contains(item.id?.toInt()) }
        }
    }
    // endregion

    // region setup selected rcv
    private fun setUpSelectedRcv() {
        // Vertical, non-reversed list, recreated each time the view is built.
        val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.rcv.layoutManager = layoutManager
        when(mIndex) {
            0 -> {
                // Each adapter's callback receives the tapped item and toggles its id; the id is
                // forced non-null and converted to Int first.
                mSelectedBookmarkedVocabAdapter = SelectedBookmarkedVocabAdapter {
                    updateIds(it.id!!.toInt())
                }
                // The list may be null when no Bookmarks were passed in.
                mSelectedBookmarkedVocabAdapter?.setData(mBookmarks?.vocabularies)
                binding.rcv.adapter = mSelectedBookmarkedVocabAdapter
            }
            1 -> {
                mSelectedBookmarkedGrammarAdapter = SelectedBookmarkedGrammarAdapter {
                    updateIds(it.id!!.toInt())
                }
                mSelectedBookmarkedGrammarAdapter?.setData(mBookmarks?.grammars)
                binding.rcv.adapter = mSelectedBookmarkedGrammarAdapter
            }
            2 -> {
                mSelectedBookmarkedIdiomAdapter = SelectedBookmarkedIdiomAdapter {
                    updateIds(it.id!!.toInt())
                }
                mSelectedBookmarkedIdiomAdapter?.setData(mBookmarks?.idioms)
                binding.rcv.adapter = mSelectedBookmarkedIdiomAdapter
            }
            3 -> {
                mSelectedBookmarkedVideoAdapter = SelectedBookmarkedVideoAdapter {
                    updateIds(it.id!!.toInt())
                }
                mSelectedBookmarkedVideoAdapter?.setData(mBookmarks?.videos)
                binding.rcv.adapter = mSelectedBookmarkedVideoAdapter
            }
        }
    }
    // endregion

    // region update IDs
    private var mIds : ArrayList<Int>? = null
    /**
     * Toggles one id and then sets the button state from the count. Example: with mIds empty,
     * tapping 7 gives [7] and enables Remove; tapping 7 again gives [] and disables it.
     */
    private fun updateIds(id : Int) {
        if (mIds == null) {
            // Created lazily on the first tap, so mIds stays null until a row is tapped.
            mIds = ArrayList(1)
        }
        // != true also covers a null list, in which case the id is added.
        if (mIds?.contains(id) != true) {
            mIds?.add(id)
        } else {
            mIds?.remove(id)
        }
        if ((mIds?.size ?: 0) > 0) {
            enableRemoveBtn()
        } else {
            disableRemoveBtn()
        }
    }
    // endregion

    // region enable and disable remove btn
    private var mIsRemoveEnable = false
    /**
     * The mIsRemoveEnable flag makes later taps skip recolouring and re-registering the listener
     * while Remove is already enabled.
     */
    private fun enableRemoveBtn() {
        if (!mIsRemoveEnable) {
            binding.txtRemove.setTextColor(ContextCompat.getColor(requireActivity(), R.color.selection_mode_dialog_text))
            binding.txtRemove.isEnabled = true
            binding.txtRemove.isClickable = true
            binding.txtRemove.setOnClickListener {
                // Passes mIndex, which showConfirmDialog uses to pick which delete to call.
                showConfirmDialog(mIndex)
            }
            mIsRemoveEnable = true
        }
    }

    /**
     * Disabling leaves the listener attached; isEnabled false keeps it from firing. Resetting the
     * flag lets the next selection re-enable and recolour the text.
     */
    private fun disableRemoveBtn() {
        binding.txtRemove.setTextColor(ContextCompat.getColor(requireActivity(), R.color.bookmark_vocab_expanded_bottom_line))
        binding.txtRemove.isEnabled = false
        binding.txtRemove.isClickable = false
        mIsRemoveEnable = false
    }
    // endregion

    // endregion

    // region destroy view
    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is released; adapters, mIds and the loading dialog stay with the
        // fragment.
        _binding = null
    }
    // endregion
}

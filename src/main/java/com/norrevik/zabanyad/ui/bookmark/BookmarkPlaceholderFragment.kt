/*
 * Shows one tab of saved bookmarks by picking, from a section index, one of four lists
 * (vocabularies, grammars, idioms or videos) in the Bookmarks passed as arguments. The list goes
 * into a RecyclerView, or an empty placeholder is shown when that list is null or empty.
 * newInstance stores the index and the bookmarks, onCreate reads them back, onCreateView inflates
 * the binding, and onViewCreated builds the list. The remove text starts hidden. When it is
 * enabled, a click shows a loading dialog and asks BookmarkViewModel to delete the last queued id
 * for the current section.
 */
package com.norrevik.zabanyad.ui.bookmark

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.FragmentMainBookmarkBinding
import com.norrevik.zabanyad.ui.base.BaseFragment
import com.norrevik.zabanyad.ui.bookmark.grammar.GrammarBookmarksAdapter
import com.norrevik.zabanyad.ui.bookmark.idiom.IdiomBookmarksAdapter
import com.norrevik.zabanyad.ui.bookmark.video.VideoBookmarksAdapter
import com.norrevik.zabanyad.ui.bookmark.vocab.VocabularyBookmarksAdapter
import com.norrevik.zabanyad.util.GeneralFunctions

class BookmarkPlaceholderFragment : BaseFragment() {
    /**
     * Section index: 0 vocabularies, 1 grammars, 2 idioms, 3 videos; it is null only when the
     * fragment has no arguments.
     */
    private var mIndex: Int? = null
    private lateinit var viewModel: BookmarkViewModel
    private var mBookmarks: Bookmarks? = null
    private var _binding: FragmentMainBookmarkBinding? = null

    /**
     * Queue of bookmark ids for removal; the remove click reads only its last element, so it must
     * hold at least one id before that click.
     */
    private val removableBookmarks = ArrayList<Int>(1)
    private var mVocabularyBookmarksAdapter: VocabularyBookmarksAdapter? = null
    private var mGrammarBookmarksAdapter: GrammarBookmarksAdapter? = null
    private var mIdiomBookmarksAdapter: IdiomBookmarksAdapter? = null
    private var mVideoBookmarksAdapter: VideoBookmarksAdapter? = null
    /**
     * Set by enableRemoveBtn and cleared by disableRemoveBtn, so repeated enable calls leave the
     * existing state and listener alone.
     */
    private var mIsRemoveEnable = false
    private var dialogLoading: Dialog? = null
    
    companion object {
        @JvmField
        val TAG = BookmarkPlaceholderFragment::class.java.simpleName
        /**
         * Bundle keys shared by newInstance and onCreate; both sides must use the same constants.
         */
        private val ARG_SECTION_NUMBER = "section_number"
        private val ARG_BOOKMARKES = "bookmarkssssss"


        @JvmStatic
        fun newInstance(index: Int, bookmarks: Bookmarks?): BookmarkPlaceholderFragment {
            val fragment = BookmarkPlaceholderFragment()

            val bundle = Bundle()
            bundle.putInt(ARG_SECTION_NUMBER, index)
            bundle.putParcelable(ARG_BOOKMARKES, bookmarks)
            fragment.arguments = bundle
            return fragment
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageViewModel =
            ViewModelProvider(this).get(BookmarkViewModel::class.java).apply {
                // The fallback to 1 applies only when arguments is null; with a bundle that lacks
                // the key, getInt yields 0.
                setIndex(arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
            }
        // bookmark
        mIndex = arguments?.getInt(ARG_SECTION_NUMBER)
        mBookmarks = arguments?.getParcelable(ARG_BOOKMARKES)

        // init viewModel
        viewModel = pageViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentMainBookmarkBinding.inflate(inflater, container, false)
        val root = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created once per view; each delete branch shows it before calling the ViewModel.
        dialogLoading = GeneralFunctions.getLoadingDialog(activity)

        binding.txtRemove.visibility = View.GONE
        setUpRcv()
    }

    /**
     * Hides the remove text again and rebuilds the list from the same mBookmarks.
     */
    private fun removeSelectionMode() {
        binding.txtRemove.visibility = View.GONE
        setUpRcv()
    }

    /**
     * Rebuilds the layout manager and all four adapters on each call, but attaches only the one
     * that matches mIndex. For example, index 2 with three idioms makes the list visible and
     * attaches the idiom adapter, while index 2 with a null or empty idiom list shows the
     * placeholder. INVISIBLE rather than GONE keeps the hidden view's space in the layout.
     */
    private fun setUpRcv() {
        val linearLayoutManager = LinearLayoutManager(
                requireActivity(), RecyclerView.VERTICAL, false
        )
        binding.rcv.layoutManager = linearLayoutManager

        // Only the vocabulary adapter is given the RecyclerView itself.
        mVocabularyBookmarksAdapter = VocabularyBookmarksAdapter(binding.rcv)
        mGrammarBookmarksAdapter = GrammarBookmarksAdapter()
        mIdiomBookmarksAdapter = IdiomBookmarksAdapter()
        mVideoBookmarksAdapter = VideoBookmarksAdapter()

        // An index outside 0..3 matches no branch and leaves both views as they were.
        mIndex?.let {
            when (it) {
                0 -> {
                    // A null list and an empty list lead to the same placeholder branch.
                    if (mBookmarks?.vocabularies != null && mBookmarks?.vocabularies!!.size > 0) {
                        binding.rcv.visibility = View.VISIBLE
                        binding.holderEmpty.visibility = View.INVISIBLE
                        mVocabularyBookmarksAdapter?.setData(mBookmarks?.vocabularies)
                        binding.rcv.adapter = mVocabularyBookmarksAdapter
                    } else {
                        binding.holderEmpty.visibility = View.VISIBLE
                        binding.rcv.visibility = View.INVISIBLE
                    }
                }
                1 -> {
                    if (mBookmarks?.grammars != null && mBookmarks?.grammars!!.size > 0) {
                        binding.rcv.visibility = View.VISIBLE
                        binding.holderEmpty.visibility = View.INVISIBLE
                        mGrammarBookmarksAdapter?.setData(mBookmarks?.grammars)
                        binding.rcv.adapter = mGrammarBookmarksAdapter
                    } else {
                        binding.holderEmpty.visibility = View.VISIBLE
                        binding.rcv.visibility = View.INVISIBLE
                    }
                }
                2 -> {
                    if (mBookmarks?.idioms != null && mBookmarks?.idioms!!.size > 0) {
                        binding.rcv.visibility = View.VISIBLE
                        binding.holderEmpty.visibility = View.INVISIBLE
                        mIdiomBookmarksAdapter?.setData(mBookmarks?.idioms)
                        binding.rcv.adapter = mIdiomBookmarksAdapter
                    } else {
                        binding.holderEmpty.visibility = View.VISIBLE
                        binding.rcv.visibility = View.INVISIBLE
                    }
                }
                3 -> {
                    if (mBookmarks?.videos != null && mBookmarks?.videos!!.size > 0) {
                        binding.rcv.visibility = View.VISIBLE
                        binding.holderEmpty.visibility = View.INVISIBLE
                        mVideoBookmarksAdapter?.setData(mBookmarks?.videos)
                        binding.rcv.adapter = mVideoBookmarksAdapter
                    } else {
                        binding.holderEmpty.visibility = View.VISIBLE
                        binding.rcv.visibility = View.INVISIBLE
                    }
                }
            }
        }

    }

    /**
     * Recolours and enables the remove text and installs its click listener. This happens only
     * when the button is not already enabled.
     */
    private fun enableRemoveBtn() {
        if (!mIsRemoveEnable) {
            binding.txtRemove.setTextColor(ContextCompat.getColor(requireActivity(), R.color.selection_mode_dialog_text))
            binding.txtRemove.isEnabled = true
            binding.txtRemove.isClickable = true
            // The click dispatches on mIndex. Each branch shows the loading dialog, then passes
            // the last queued id to the ViewModel; the video branch passes it as a string to
            // bookmarkVideo.
            binding.txtRemove.setOnClickListener {
                mIndex?.let {
                    when (it) {
                        0 -> {
                            dialogLoading?.show()
                            viewModel.deleteVocabBookmark(removableBookmarks[(removableBookmarks.size) - 1])
                        }
                        1 -> {
                            dialogLoading?.show()
                            viewModel.deleteGrammarBookmark(removableBookmarks[(removableBookmarks.size) - 1])
                        }
                        2 -> {
                            dialogLoading?.show()
                            viewModel.deleteIdiomBookmark(removableBookmarks[(removableBookmarks.size) - 1])
                        }
                        3 -> {
                            dialogLoading?.show()
                            viewModel.bookmarkVideo(removableBookmarks[(removableBookmarks.size) - 1].toString())
                        }
                    }
                }
            }
            mIsRemoveEnable = true
        }
    }

    /**
     * Greys out and disables the remove text but keeps its listener. Clearing the flag lets the
     * next enableRemoveBtn call install the listener again.
     */
    private fun disableRemoveBtn() {
        binding.txtRemove.setTextColor(ContextCompat.getColor(requireActivity(), R.color.bookmark_vocab_expanded_bottom_line))
        binding.txtRemove.isEnabled = false
        binding.txtRemove.isClickable = false
        mIsRemoveEnable = false
    }

    /**
     * Non-null view of _binding; it throws if used before onCreateView or after onDestroyView.
     */
    private val binding: FragmentMainBookmarkBinding get() = _binding!!
    
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding reference is dropped here to let the
        // old view hierarchy be freed.
        _binding = null
    }
}

/*
 * Calls the bookmark endpoints through RestClient and reports results through LiveData that the
 * bookmark screens observe. getBookmarks posts the fetched lists, or null on a non-OK status or a
 * failure. Deletes are grouped by kind. The single and bulk deletes for vocabulary, grammar and
 * idioms each post on that kind's Boolean LiveData, and bulk video deletes share theirs with
 * bookmarkVideo, so an observer cannot tell which call a value came from. All calls are
 * asynchronous, and results arrive through postValue, which may merge values posted in quick
 * succession.
 */
package com.norrevik.zabanyad.ui.bookmark

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.norrevik.zabanyad.network.RestClient
import com.norrevik.zabanyad.ui.media.video.detail.bookmark.VideoBookmarkResponse
import com.norrevik.zabanyad.util.GeneralFunctions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the bookmark lists and removes bookmarks, one at a time or a selected list at once. Each
 * removal posts true on an OK status and false otherwise on the LiveData of its kind.
 */
class BookmarkViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Null stands for a failed load, not for an empty set of bookmarks.
     */
    val mMutableLiveDataBookmarks: MutableLiveData<Bookmarks?> = MutableLiveData<Bookmarks?>()
    val vocabListIsBookmarkedMutableLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val grammarListIsBookmarkedMutableLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val idiomListIsBookmarkedMutableLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Fed by both bookmarkVideo and deleteVideosBookmark.
     */
    val videoListBookmarkMutableLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * The tab this instance serves: 0 vocabulary, 1 grammar, 2 idiom, 3 video.
     */
    private var mIndex = 0

    fun setIndex(index: Int) {
        mIndex = index
    }

    fun getBookmarks() {
        RestClient.getBookmarksInstance().getBookmarks()
            .enqueue(object : Callback<Bookmarks> {
                override fun onResponse(call: Call<Bookmarks>, response: Response<Bookmarks>) {
                    // A non-OK status posts null, so the observer only closes its loading dialog.
                    if (GeneralFunctions.isResponseOk(response.code())) {
                        // body() can itself be null on an OK status with an empty body, and
                        // observers then see it the same way as a failure.
                        mMutableLiveDataBookmarks.postValue(response.body())
                    } else {
                        mMutableLiveDataBookmarks.postValue(null)
                    }
                }

                override fun onFailure(call: Call<Bookmarks>, t: Throwable) {
                    Log.e(TAG, "getBookmarks onFailure: ", t)
                    mMutableLiveDataBookmarks.postValue(null)
                }
            })
    }

    fun deleteVocabBookmark(id: Int) {
        RestClient.callRemoveVocabBookmark().deleteBookmarkVocab(id)
            .enqueue(resultCallback(vocabListIsBookmarkedMutableLiveData))
    }

    fun deleteGrammarBookmark(id: Int) {
        RestClient.callDeleteBookmarkGrammarInstance().deleteGrammarBookmark(id)
            .enqueue(resultCallback(grammarListIsBookmarkedMutableLiveData))
    }

    fun deleteIdiomBookmark(id: Int) {
        RestClient.callDeleteIdiomBookmark().deleteIdiomBookmark(id)
            .enqueue(resultCallback(idiomListIsBookmarkedMutableLiveData))
    }

    /**
     * The video bookmark call toggles: for a bookmarked video it removes the bookmark.
     */
    fun bookmarkVideo(id: String) {
        // Takes the id as a String, unlike the Int ids used by the other calls.
        RestClient.callPostBookmarkAPI().postBookmark(id)
            .enqueue(object : Callback<VideoBookmarkResponse> {
                override fun onResponse(
                    call: Call<VideoBookmarkResponse>,
                    response: Response<VideoBookmarkResponse>
                ) {
                    // Posts the status outcome without reading the body, so true means the toggle
                    // went through, whichever way it went.
                    videoListBookmarkMutableLiveData.postValue(GeneralFunctions.isResponseOk(response.code()))
                }

                override fun onFailure(call: Call<VideoBookmarkResponse>, t: Throwable) {
                    Log.e(TAG, "bookmarkVideo onFailure: ", t)
                    videoListBookmarkMutableLiveData.postValue(false)
                }
            })
    }

    fun deleteVocabsBookmarkList(ids: ArrayList<Int>?) {
        // The selected ids travel as the ids field of the request body.
        RestClient.callDeleteVocabsBookmark().deleteVocabBookmarks(BookmarkRemovableIds(ids))
            .enqueue(resultCallback(vocabListIsBookmarkedMutableLiveData))
    }

    fun deleteGrammarsBookmark(ids: ArrayList<Int>?) {
        RestClient.callDeleteGrammarsBookmark().deleteGrammarBookmarks(BookmarkRemovableIds(ids))
            .enqueue(resultCallback(grammarListIsBookmarkedMutableLiveData))
    }

    fun deleteIdiomsBookmark(ids: ArrayList<Int>?) {
        RestClient.callDeleteIdiomsBookmark().deleteIdiomBookmarks(BookmarkRemovableIds(ids))
            .enqueue(resultCallback(idiomListIsBookmarkedMutableLiveData))
    }

    fun deleteVideosBookmark(ids: ArrayList<Int>?) {
        RestClient.callDeleteVideosBookmark().deleteVideoBookmarks(BookmarkRemovableIds(ids))
            .enqueue(resultCallback(videoListBookmarkMutableLiveData))
    }

    /**
     * Posts a value on every outcome, so the loading dialog of the observer always closes.
     */
    private fun resultCallback(liveData: MutableLiveData<Boolean>) = object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            // Success is decided from the status code alone; the Void body is never read.
            liveData.postValue(GeneralFunctions.isResponseOk(response.code()))
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            Log.e(TAG, "delete bookmark onFailure: ", t)
            liveData.postValue(false)
        }
    }

    companion object {
        /**
         * Tag for the failure logs of every callback in this class.
         */
        private val TAG: String = BookmarkViewModel::class.java.simpleName
    }
}

/*
 * Fetches a video's details and its comment pages, and posts likes, comments and bookmarks through
 * Retrofit calls, publishing each result into its own LiveData for the screen to observe. Each
 * public action gets an API from RestClient, enqueues the call, and posts the result with
 * postValue when GeneralFunctions.isResponseOk accepts the status code. Failures are only logged,
 * so observers receive nothing for them. The getters hand out the mutable holders themselves.
 */
package com.norrevik.zabanyad.ui.media.video.detail;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.network.RestClient;
import com.norrevik.zabanyad.ui.media.video.detail.bookmark.IPostVideoBookmark;
import com.norrevik.zabanyad.ui.media.video.detail.bookmark.VideoBookmarkResponse;
import com.norrevik.zabanyad.ui.media.video.detail.comment.Comment;
import com.norrevik.zabanyad.ui.media.video.detail.comment.Comments;
import com.norrevik.zabanyad.ui.media.video.detail.comment.IGetComments;
import com.norrevik.zabanyad.ui.media.video.detail.comment.IPostVideoComment;
import com.norrevik.zabanyad.ui.media.video.detail.like.LikeVideoResponse;
import com.norrevik.zabanyad.util.GeneralFunctions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoDetailsViewModel extends AndroidViewModel {

    public static final String TAG = VideoDetailsViewModel.class.getSimpleName();
    public static final int QUERY_PARAM_IS_FEATURED = 1;
    /**
     * Receives the body of an accepted details response exactly as body() returns it, with no null
     * check.
     */
    private MutableLiveData<VideoResponse> mMutableLiveDataVideo = new MutableLiveData<>();
    /**
     * The like and bookmark holders carry the server's new state; the comment holder only ever
     * receives true, as a signal that a post was accepted.
     */
    private MutableLiveData<Boolean> mutableLiveDataLike = new MutableLiveData<>();
    private MutableLiveData<Boolean> mutableLiveDataComment = new MutableLiveData<>();
    private MutableLiveData<Boolean> mutableLiveDataBookmark = new MutableLiveData<>();

    private MutableLiveData<Comments> mMutableLiveDataComments = new MutableLiveData<>();

    public VideoDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * assetId fills the {id} segment of videos/{id}. A status rejected by isResponseOk is dropped
     * without a log, so the holder keeps its previous value.
     */
    public void getVideoDetails(String assetId) {
        IGetVideo iGetVideo = RestClient.callVideoDetailsAPI();
        Call<VideoResponse> call = iGetVideo.getVideo(assetId);

        call.enqueue(new Callback<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    mMutableLiveDataVideo.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<VideoResponse> call, Throwable t) {
                Log.e(TAG, "getVideoDetails onFailure: ", t);
            }
        });

    }

    /**
     * On an accepted status, a null body or null like object is reported as false rather than left
     * unposted, so observers always hear back on success.
     */
    public void sendLike(String assetId) {
        Call<LikeVideoResponse> call = RestClient.callLikeAPI().postLike(assetId);

        call.enqueue(new Callback<LikeVideoResponse>() {

            @Override
            public void onResponse(Call<LikeVideoResponse> call, Response<LikeVideoResponse> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    if (response.body() != null && response.body().getLike() != null) {
                        mutableLiveDataLike.postValue(response.body().getLike().isLiked());
                    } else {
                        mutableLiveDataLike.postValue(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<LikeVideoResponse> call, Throwable t) {
                Log.e(TAG, "sendLike onFailure: ", t);
            }
        });
    }

    /**
     * Wraps the video id and text in a Comment and sends it as the JSON body of POST comment; only
     * an accepted status is signalled, as true.
     */
    public void sendComment(String id, String v) {
        Comment videoComment = new Comment();
        videoComment.setVideoId(id);
        videoComment.setComment(v);
        IPostVideoComment iSendVideoComment = RestClient.callPostCommentAPI();
        Call<Comment> call = iSendVideoComment.postComment(videoComment);
        call.enqueue(new Callback<Comment>() {

            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    mutableLiveDataComment.postValue(true);
                }
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                Log.e(TAG, "sendComment onFailure: ", t);
            }
        });
    }


    /**
     * Follows the same shape as sendLike: the server's isBookmarked flag is posted, and false is
     * posted when the body or its bookmark object is missing.
     */
    public void bookmark(String id) {
        IPostVideoBookmark iBookmark = RestClient.callPostBookmarkAPI();
        Call<VideoBookmarkResponse> call = iBookmark.postBookmark(id);

        call.enqueue(new Callback<VideoBookmarkResponse>() {

            @Override
            public void onResponse(Call<VideoBookmarkResponse> call, Response<VideoBookmarkResponse> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {

                    if (response.body() != null && response.body().getBookmark() != null) {
                        mutableLiveDataBookmark.postValue(response.body().getBookmark().isBookmarked());
                    } else {
                        mutableLiveDataBookmark.postValue(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoBookmarkResponse> call, Throwable t) {
                Log.e(TAG, "sendBookmark onFailure: ", t);
            }
        });
    }


    /**
     * count is sent as the offset and the page size is fixed at 20, so count 40 asks for comments
     * 40 to 59. This matches the loaded count that CommentsAdapter hands to onLoadMore.
     */
    public void getComments(String id, int count) {
        IGetComments iSendVideoComment = RestClient.getCommentsAPI();
        Call<Comments> call = iSendVideoComment.getComments(id, count, 20);
        call.enqueue(new Callback<Comments>() {

            @Override
            public void onResponse(Call<Comments> call, Response<Comments> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {

                    // Each page replaces the holder's previous value; pages are not merged here.
                    mMutableLiveDataComments.postValue(response.body());

                }
            }

            @Override
            public void onFailure(Call<Comments> call, Throwable t) {
                Log.e(TAG, "getComments onFailure: ", t);
            }
        });
    }

    /**
     * These getters return the mutable holders themselves, so callers can also set values on them.
     */
    public MutableLiveData<Comments> getMutableLiveDataComments() {
        return mMutableLiveDataComments;
    }

    public MutableLiveData<VideoResponse> getMutableLiveDataVideo() {
        return mMutableLiveDataVideo;
    }

    public MutableLiveData<Boolean> getMutableLiveDataLike() {
        return mutableLiveDataLike;
    }

    public MutableLiveData<Boolean> getMutableLiveDataComment() {
        return mutableLiveDataComment;
    }

    public MutableLiveData<Boolean> getMutableLiveDataBookmark() {
        return mutableLiveDataBookmark;
    }
}

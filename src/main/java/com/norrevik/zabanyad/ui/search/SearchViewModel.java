/*
 * Runs the search requests and publishes their results through two LiveData streams that the
 * search screen observes. search and searchAll post the whole SearchResult to one stream, while
 * filter posts only the inner Data to the other. A rejected status and a network failure are both
 * posted as null, so observers must treat null as the error case.
 */
package com.norrevik.zabanyad.ui.search;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.network.RestClient;
import com.norrevik.zabanyad.ui.search.filter.Filter;
import com.norrevik.zabanyad.ui.search.filter.FiltersRequestBody;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchViewModel extends AndroidViewModel {

    public static final String TAG = "SearchViewModel";

    /**
     * Page size sent with searchAll and filter; paired with an offset of 20, it asks the server
     * for up to ten hits starting after the first twenty.
     */
    public static final int LIMIT = 10;

    private MutableLiveData<SearchResult> mMutableLiveDataResult = new MutableLiveData<>();
    /**
     * Holds Data rather than SearchResult because the filter endpoint's body is parsed directly as
     * Data.
     */
    private MutableLiveData<SearchResult.Data> mMutableLiveDataFilterResult = new MutableLiveData<>();

    public SearchViewModel(Application application) {
        super(application);
    }

    public void searchAll(String term, int offset) {
        RestClient.callSearchAllAPI().search(term, LIMIT, offset).enqueue(new Callback<SearchResult>() {
            @Override
            public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    mMutableLiveDataResult.postValue(response.body());
                } else {
                    // A non-success status posts null, the same signal as a network failure.
                    mMutableLiveDataResult.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<SearchResult> call, Throwable t) {
                Log.e(TAG, "search onFailure: ", t);
                mMutableLiveDataResult.postValue(null);
            }
        });
    }

    public void search(String term) {
        // No limit or offset is sent, so this call requests a single unpaged result set.
        RestClient.callSearchAPI().search(term).enqueue(new Callback<SearchResult>() {
            @Override
            public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    mMutableLiveDataResult.postValue(response.body());
                } else {
                    mMutableLiveDataResult.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<SearchResult> call, Throwable t) {
                Log.e(TAG, "search onFailure: ", t);
                mMutableLiveDataResult.postValue(null);
            }
        });
    }

    public void filter(String term, ArrayList<Filter> filters, int offset) {
        // The term and the chosen filters travel in the request body; only limit and offset are
        // passed separately.
        FiltersRequestBody filtersRequestBody = new FiltersRequestBody();
        filtersRequestBody.setTerm(term);
        filtersRequestBody.setFilters(filters);

        RestClient.callPostFilterAPI().filter(filtersRequestBody, LIMIT, offset).enqueue(new Callback<SearchResult.Data>() {
            @Override
            public void onResponse(Call<SearchResult.Data> call, Response<SearchResult.Data> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    mMutableLiveDataFilterResult.postValue(response.body());
                } else {
                    // Observers of the filter stream get null for both a rejected status and a
                    // failure.
                    mMutableLiveDataFilterResult.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<SearchResult.Data> call, Throwable t) {
                Log.e(TAG, "filter onFailure: ", t);
                mMutableLiveDataFilterResult.postValue(null);
            }
        });
    }

    public MutableLiveData<SearchResult> getMutableLiveDataResult() {
        return mMutableLiveDataResult;
    }

    public MutableLiveData<SearchResult.Data> getMutableLiveDataFilterResult() {
        return mMutableLiveDataFilterResult;
    }
}

/*
 * Backs the story screen: it fetches the story list and one episode's details over Retrofit, and
 * publishes each successful body through its own MutableLiveData. The characters from an episode
 * response are also stored in the local database through CharactersRepository. Each network call
 * checks connectivity with the context given to setContext and shows a non-cancelable loading
 * dialog while the request runs. Without a connection it opens a full-screen offline dialog whose
 * retry button repeats that request. Character lookups go the other way: getCharacterById replaces
 * the LiveData that getCharactersFromDataBase returns with one read from the repository.
 */
package com.norrevik.zabanyad.viewmodels;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.datasource.CharactersRepository;
import com.norrevik.zabanyad.db.entity.CharacterEntity;
import com.norrevik.zabanyad.services.retrofit.RestClient;
import com.norrevik.zabanyad.services.retrofit.basemodels.Characters;
import com.norrevik.zabanyad.services.retrofit.respondmodels.EpisodeDetailsRespond;
import com.norrevik.zabanyad.services.retrofit.respondmodels.StoriesRespond;
import com.norrevik.zabanyad.utilities.GeneralFunctions;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentStoryViewModel extends AndroidViewModel {

    /**
     * Filled only by getStories, and only when checkRespondCode accepts the response code; a
     * rejected code or a failure leaves the last value in place.
     */
    private MutableLiveData<StoriesRespond> storiesRespondMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<EpisodeDetailsRespond> episodeDetailsRespondMutableLiveData = new MutableLiveData<>();
    private CharactersRepository charactersRepository;
    /**
     * Null until getCharacterById runs; each call replaces the reference, so observers attached to
     * an earlier LiveData do not see the new lookup.
     */
    private LiveData<CharacterEntity> charactersFromDataBase;
    /**
     * Set by setContext; every dialog, connectivity check and response-code check in this class
     * uses it, so it must be set before any fetch.
     */
    private Context context;
    /**
     * Both ids are remembered from the last getEpisodeById call so that the offline retry can
     * resend the same request.
     */
    private Integer storyId;
    private Integer episodeId;


    public FragmentStoryViewModel(@NonNull Application application) {
        super(application);
        charactersRepository = new CharactersRepository(application);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The loading dialog is built before the connectivity check but shown only when online;
     * offline, the offline dialog with retry type 1 appears instead.
     */
    public void getStories() {
        Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            dialog.show();
            RestClient.getiGetStories().getStories().enqueue(new Callback<StoriesRespond>() {
                @Override
                public void onResponse(Call<StoriesRespond> call, Response<StoriesRespond> response) {
                    dialog.dismiss();
                    if (GeneralFunctions.checkRespondCode(response.code(), context)) {
                        storiesRespondMutableLiveData.postValue(response.body());
                    }
                }

                @Override
                public void onFailure(Call<StoriesRespond> call, Throwable throwable) {
                    dialog.dismiss();
                    throwable.printStackTrace();
                    // A transport failure is handled like being offline and offers the same retry
                    // as the offline branch.
                    showOfflineMessage(1);
                }
            });
        } else {
            showOfflineMessage(1);
        }
    }
    /**
     * Copies each network character into a CharacterEntity with the same five fields and adds it
     * to the repository one at a time; a null list stores nothing and an empty list does nothing.
     */
    private void saveCharactersInLocal(List<Characters> charactersList){
        if (charactersList != null){
            for (int i = 0; i <charactersList.size() ; i++) {
                    charactersRepository.AddCharacter(new CharacterEntity(
                        charactersList.get(i).getCharacterId(),
                        charactersList.get(i).getCharacterImage(),
                        charactersList.get(i).getCharacterName(),
                        charactersList.get(i).getCharacterDescription(),
                        charactersList.get(i).getCharacterOfUser()));
                }
            }
        }

    /**
     * The ids are stored before the connectivity check, so an offline attempt still leaves them
     * ready for the retry button.
     */
    public void getEpisodeById(Integer storyId, Integer episodeId){
        this.storyId = storyId;
        this.episodeId = episodeId;
        Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)){
            dialog.show();
        RestClient.getiGetEpisode().getEpisodeDetailsById(storyId,episodeId).enqueue(new Callback<EpisodeDetailsRespond>() {
            @Override
            public void onResponse(Call<EpisodeDetailsRespond> call, Response<EpisodeDetailsRespond> response) {
                dialog.dismiss();
                if (GeneralFunctions.checkRespondCode(response.code(),context)){
                    episodeDetailsRespondMutableLiveData.postValue(response.body());
                    // Characters are saved after the value is posted, from the same response body,
                    // which must be non-null and carry an episode for this line to run.
                    saveCharactersInLocal(response.body().getEpisode().getCharacters());
                    Log.d("pegoollll","okk");
                }
            }

            @Override
            public void onFailure(Call<EpisodeDetailsRespond> call, Throwable throwable) {
                // On failure the dialog closes and the stack trace is printed; no retry dialog is
                // opened on this path.
                Log.d("pegoollll","fail");
                dialog.dismiss();
                throwable.printStackTrace();
            }
        });
    } else {
            showOfflineMessage(2);
        }

    }

    // type 1 retries getStories, type 2 retries getEpisodeById
    private void showOfflineMessage(int type) {
        // Builds a full-screen, title-less dialog on a transparent background that can only be
        // closed through its retry button. Retry reruns the chosen request and then dismisses this
        // dialog, so a rerun that is still offline opens a fresh dialog.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.findViewById(R.id.dialog_offline_retry_btn).setOnClickListener(v -> {
            if (type == 1){
                getStories();
            }
            if (type==2){
                getEpisodeById(storyId,episodeId);
            }


            dialog.dismiss();
        });
        dialog.show();

    }
    public MutableLiveData<StoriesRespond> getStoriesRespondMutableLiveData() {
        return storiesRespondMutableLiveData;
    }

    public MutableLiveData<EpisodeDetailsRespond> getEpisodeDetailsRespondMutableLiveData() {
        return episodeDetailsRespondMutableLiveData;
    }
    public LiveData<CharacterEntity> getCharactersFromDataBase() {
        return charactersFromDataBase;
    }

    /**
     * Only swaps the LiveData reference; callers must call getCharactersFromDataBase afterwards
     * and observe the returned object.
     */
    public void getCharacterById(int characterId){
        charactersFromDataBase = charactersRepository.getCharacterById(characterId);
    }
    }

/*
 * Fetches bookmarked words, grammar items and tables from a REST service and lets the caller
 * delete one item of each kind, refetching the whole set after each accepted delete. Every request
 * runs asynchronously through Retrofit behind a non-cancelable loading dialog that is dismissed in
 * both callbacks. The three lists are static, so every instance reads the same data, and
 * isDataLoaded tells observers that a fetch was accepted. setContext must be called before any
 * request, because the dialogs, toasts and connectivity checks all use that context.
 */
package com.norrevik.zabanyad.viewmodels;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.RestClient;
import com.norrevik.zabanyad.services.retrofit.basemodels.Grammar;
import com.norrevik.zabanyad.services.retrofit.basemodels.Table;
import com.norrevik.zabanyad.services.retrofit.basemodels.Wordss;
import com.norrevik.zabanyad.services.retrofit.respondmodels.BookmarkRespond;
import com.norrevik.zabanyad.utilities.GeneralFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookmarksViewModel extends AndroidViewModel {


    /**
     * Static fields, so a fetch through any instance replaces the lists every instance returns.
     * They start empty, so the getters return empty lists before the first accepted fetch.
     */
    private static List<Wordss> words = new ArrayList<>();
    private static List<Grammar> grammars = new ArrayList<>();
    private static List<Table> tables = new ArrayList<>();
    /**
     * Only ever posted true, after an accepted fetch, and each later fetch posts true again.
     * postValue can be called from any thread.
     */
    private MutableLiveData<Boolean> isDataLoaded = new MutableLiveData<>();

    private Context context;

    /**
     * The last id passed to each delete method, kept so the retry dialog can repeat the same
     * request.
     */
    private Integer vocabId;
    private Integer grammarId;
    private Integer tableId;

    public BookmarksViewModel(Application application) {
        super(application);
    }

    /**
     * Getters return the current list reference. The next fetch reassigns the field, so a
     * reference held by a caller does not see later results.
     */
    public List<Table> getTables() {
        return tables;
    }

    public List<Wordss> getWords() {
        return words;
    }


    public List<Grammar> getGrammars() {
        return grammars;
    }

    /**
     * Stored as given and used for every dialog, toast and connectivity check. Showing a Dialog
     * needs a context tied to a window, such as an Activity.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The loading dialog is built even when offline but is shown only when online. When offline,
     * the retry dialog opens with action 1, which calls this method again.
     */
    public void getBookmarks() {
        Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);
        if (GeneralFunctions.isOnline(context)) {
            dialog.show();
            RestClient.getBookmarksInstance().getBookmarks().enqueue(new Callback<BookmarkRespond>() {
                @Override
                public void onResponse(Call<BookmarkRespond> call, Response<BookmarkRespond> response) {
                    // On an accepted code the flag is posted and the three lists are replaced from
                    // the body. Otherwise the server-error dialog offers a retry. Either way the
                    // loading dialog then closes.
                    if (GeneralFunctions.checkRespondCode(response.code(), context)) {


                        isDataLoaded.postValue(true);

                        words = response.body().getWords();
                        grammars = response.body().getGrammar();
                        tables = response.body().getTableList();


                    } else {
                        showServerErrorMsg();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<BookmarkRespond> call, Throwable t) {
                    // A network or conversion failure shows the same server-error dialog as a
                    // rejected code.
                    showServerErrorMsg();

                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        } else showOfflineMessage(1);

    }

    public MutableLiveData<Boolean> getIsDataLoaded() {
        return isDataLoaded;
    }

    /**
     * Records the id, sends the delete, and on an accepted code calls getBookmarks, which builds
     * its own loading dialog and reloads all three lists. For example, deleting vocab id 42 with
     * an accepted response triggers one full refetch.
     */
    public void deleteVocabBookmark(int vocabId) {

        this.vocabId = vocabId;

        Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);

        // When offline, only a toast is shown and nothing is sent; the retry dialog is not used
        // here.
        if (GeneralFunctions.isOnline(context)) {

            dialog.show();
            RestClient.getiDeleteBookmarkVocabInstance().deleteBookmarkVocab(vocabId).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (GeneralFunctions.checkRespondCode(response.code(), context)) {

                        // The list refresh is left to the refetch; the item is not removed from
                        // the local list.
                        getBookmarks();

                    } else {

                        // A rejected code shows only a toast, with no retry dialog, unlike
                        // getBookmarks.
                        try {
                            Toast.makeText(context, "خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            Toast.makeText(context, "خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                        }
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {

                    Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();

                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        } else Toast.makeText(context, "خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();


    }

    /**
     * Same flow as deleteVocabBookmark, but against the grammar service, with the id kept in
     * grammarId.
     */
    public void deleteGrammarBookmark(int grammarId) {
        this.grammarId = grammarId;

        Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);

        if (GeneralFunctions.isOnline(context)) {
            dialog.show();
            RestClient.getiDeleteBookmarkGrammarInstance().deleteGrammarBookmark(grammarId).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (GeneralFunctions.checkRespondCode(response.code(), context)) {

                        getBookmarks();

                    } else {

                        try {
                            Toast.makeText(context, "خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            Toast.makeText(context, "خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                        }
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {

                    Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();

                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        } else Toast.makeText(context, "خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();


    }

    /**
     * Same flow again for table bookmarks, with the id kept in tableId.
     */
    public void deleteExtraBookmark(int tableId) {
        this.tableId = tableId;

        Dialog dialog = GeneralFunctions.getLoadingDialog(context);
        dialog.setCancelable(false);

        if (GeneralFunctions.isOnline(context)) {
            dialog.show();
            RestClient.getiDeleteBookmarkExtraInstance().deleteBookmarkTable(tableId).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (GeneralFunctions.checkRespondCode(response.code(), context)) {

                        getBookmarks();

                    } else {

                        try {
                            Toast.makeText(context, "خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            Toast.makeText(context, "خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                        }
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {

                    Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();

                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        } else Toast.makeText(context, "خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();


    }


    // i selects the action retried: 1 bookmarks, 2 vocab delete, 3 grammar delete, 4 table delete
    private void showOfflineMessage(int i) {
        // Builds a full-screen, untitled, non-cancelable dialog from dialog_offline. The
        // transparent window background leaves only the layout's own content visible.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Button publishBtn = dialog.findViewById(R.id.dialog_offline_retry_btn);


        // The retry reads the stored id fields at click time, so it repeats the last request of
        // that kind.
        publishBtn.setOnClickListener(clickedView -> {
            if (i == 1)
                getBookmarks();
            if (i == 2)
                deleteVocabBookmark(vocabId);
            if (i == 3)
                deleteGrammarBookmark(grammarId);
            if (i == 4)
                deleteExtraBookmark(tableId);

            // Dismissed after the retry starts; if the device is still offline, the retried call
            // opens a new dialog.
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Reuses the offline layout, but swaps in a server-error title and icon. Its retry reruns
     * getBookmarks.
     */
    private void showServerErrorMsg() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Button publishBtn = dialog.findViewById(R.id.dialog_offline_retry_btn);
        ImageView icon = dialog.findViewById(R.id.dialog_offline_lottie);
        TextView title = dialog.findViewById(R.id.dialog_offline_title);

        // The embedded newline splits the title over two lines.
        title.setText("سرور دچار مشکل شده! \n چند دقیقه دیگه سر بزن ");
        icon.setImageResource(R.drawable.icon_server_error);

        publishBtn.setOnClickListener(clickedView -> {
            getBookmarks();

            dialog.dismiss();
        });

        dialog.show();
    }
}

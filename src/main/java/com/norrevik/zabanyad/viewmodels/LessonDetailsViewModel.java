/*
 * Holds the state of one lesson screen and runs the network calls behind it. A lesson is fetched
 * with Retrofit, posted as a network model through LiveData and converted item by item into
 * database entities, which are stored through LessonDetailRepository. The screen reads items back
 * through a LiveData that getlessonItemsFromDatabase builds from the repository, and positions it
 * through static index fields. Bookmark, quiz-result and pass-lesson calls each report their
 * outcome through a dedicated MutableLiveData. Every network call needs setContext first, because
 * the loading dialog, toasts, connectivity check and error dialogs are all built from that
 * context.
 */
package com.norrevik.zabanyad.viewmodels;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.datasource.LessonDetailRepository;
import com.norrevik.zabanyad.db.entity.ExerciseConversation;
import com.norrevik.zabanyad.db.entity.LessonDetail;
import com.norrevik.zabanyad.db.entity.typeconverter.LessonType;
import com.norrevik.zabanyad.db.entity.typeconverter.QuestionType;
import com.norrevik.zabanyad.services.retrofit.RestClient;
import com.norrevik.zabanyad.services.retrofit.respondmodels.LessonDetailRespond;
import com.norrevik.zabanyad.utilities.GeneralFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * The type Lesson details view model.
 */
public class LessonDetailsViewModel extends AndroidViewModel {

    /**
     * Static, so every instance of this view model shares these values and they outlive any one
     * instance for as long as the process runs. lessonId drives the lesson fetch, the server-error
     * retry and the final-quiz retry. The other fields hold item positions that the screen sets
     * and reads.
     */
    private static int lessonId, scenarioIndex, vocabularyIndex, grammarIndex, quizIndex, idiomIndex ;

    /**
     * Position in the stored lesson's item list that getLessonTypeByCurrentIndex and
     * getLessonItemByIndex read; it is static like the indexes above, so it is shared across
     * instances too.
     */
    private static int currentIndex;

    /**
     * Stays null until getlessonItemsFromDatabase runs, and both index-based readers return their
     * fallback value while it is null.
     */
    private LiveData<LessonDetail> lessonItemsFromDatabase;

    /**
     * Ids from the most recent bookmark calls. The retry button of the offline dialog reads them,
     * so it can resend a request without being given the id again.
     */
    private int vocabId, tableId, grammarId;

    /**
     * The result most recently passed to sendFinalQuizResult, which the offline dialog's retry
     * action 8 sends again.
     */
    private boolean isPassed;

    /**
     * Source for the loading dialog, toasts, error dialogs and the connectivity check. It must be
     * set before any network method runs. Dialogs are created from it, so it has to be able to
     * show windows.
     */
    private Context  context;

    private LessonDetailRepository lessonDetailRepository;

    /**
     * Receives the network form of the lesson, not the database entity, once a fetch returns an
     * accepted response code. Observers get it before the converted copy is handed to the
     * repository.
     */
    private MutableLiveData<com.norrevik.zabanyad.services.retrofit.basemodels.LessonDetail> lessonDetailMutableLiveData = new MutableLiveData<>();

    /**
     * Outcome of the vocabulary bookmark add and delete requests: true when the server accepted
     * the request, false on a rejected code or a failure. Nothing is posted when the device is
     * offline.
     */
    private MutableLiveData<Boolean> vocabIsBookmarked = new MutableLiveData<>();

    /**
     * Outcome of the extra/table bookmark add and delete requests, with the same true/false
     * meaning as vocabIsBookmarked.
     */
    private MutableLiveData<Boolean> tableIsBookmarked = new MutableLiveData<>();

    /**
     * Outcome of the grammar bookmark add and delete requests, with the same true/false meaning as
     * vocabIsBookmarked.
     */
    private MutableLiveData<Boolean> grammarIsBookmarked = new MutableLiveData<>();

    /**
     * Posts false at once for a failed quiz and true once the server accepts a passed result.
     * Nothing is posted when a passed result is rejected, fails or finds the device offline.
     */
    private MutableLiveData<Boolean> lessonPassedResponse = new MutableLiveData<>();

    /**
     * Posts true once a pass-lesson request reaches any end, accepted or not, and false only when
     * it never started because the device was offline.
     */
    private MutableLiveData<Boolean> isPassedLessonCalled = new MutableLiveData<>();

    /**
     * Instantiates a new Lesson details view model.
     *
     * @param application the application
     */
    public LessonDetailsViewModel(Application application) {
        // AndroidViewModel keeps the application, so the repository below gets an application-wide
        // context rather than the screen's context.
        super(application);
        vocabId = 0 ;
        // Each view model instance creates its own repository; the lesson fetch writes through it
        // and getlessonItemsFromDatabase reads through it.
        lessonDetailRepository = new LessonDetailRepository(application);
    }

    /**
     * Gets lesson detail.this is from database by lessonid
     *
     * @return the lesson detail
     */
    public LiveData<LessonDetail> getLessonDetail(){
        return lessonItemsFromDatabase ;
    }

    /**
     * Gets lessonitems from database.
     */
    public void getlessonItemsFromDatabase(){
        // Reads the static lessonId, so setLessonId must run first. This replaces the LiveData
        // reference, so anything observing the old result from getLessonDetail has to observe the
        // new one.
        lessonItemsFromDatabase = lessonDetailRepository.getLessonDetailsById(getLessonId());
    }


    /**
     * Sets context.
     *
     * @param context the context
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Gets lesson id.
     *
     * @return the lesson id
     */
    public int getLessonId() {
        return lessonId;
    }

    /**
     * Sets lesson id.
     *
     * @param lessonId the lesson id
     */
    public void setLessonId(int lessonId) {
        // Writes the shared static field, so the change is seen by every instance and by later
        // retries.
        LessonDetailsViewModel.lessonId = lessonId;
    }

    /**
     * Gets lesson details.
     *
     * @param lessonId the lesson id
     */
    public void getLessonDetails(int lessonId){
        // The loading dialog is built before the connectivity check, so it is created even when
        // the offline branch runs; it is only shown when a request is made.
        Dialog loadingDialog = GeneralFunctions.getLoadingDialog(context) ;
        loadingDialog.setCancelable(false);
        // check internet connection
        if(GeneralFunctions.isOnline(context)) {
            // show dialog
            loadingDialog.show() ;
            // call api
            RestClient.getiLessonDetailServiceInstance().getLesson(lessonId).enqueue(new Callback<LessonDetailRespond>() {
                @Override
                public void onResponse(Call<LessonDetailRespond> call, Response<LessonDetailRespond> response) {
                    // get body
                    if(GeneralFunctions.checkRespondCode(response.code(), context)){
                        // Posting before saving lets observers render the fetched lesson without
                        // waiting for the database write. The same result object is then converted
                        // for storage.
                        lessonDetailMutableLiveData.postValue(response.body().getResult());
                        saveLessonInDatabase(response.body().getResult());
                    }else {
                        // Any code that GeneralFunctions.checkRespondCode rejects opens the
                        // full-screen server-error dialog, whose retry fetches the lesson again
                        // using the static lessonId.
                        showServerErrorMsg();
                    }
                    // Dismissed on both branches, so the dialog closes whatever the response code.
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<LessonDetailRespond> call, Throwable t) {
                    showServerErrorMsg();
                    t.printStackTrace();
                    // The failure path also dismisses the loading dialog, so no path that showed
                    // it leaves it open.
                    loadingDialog.dismiss();
                }
            });
        }else {
            // Action 1 makes the retry button call getLessonDetails with the static lessonId
            // rather than with this method's argument, so the two must match for a retry to load
            // the same lesson.
            showOfflineMessage( 1);

        }

    }

    /**
     * Converts the network lesson into the database entity, building its item list through
     * saveLessonItems, and hands it to the repository. A null lesson stores nothing.
     */
    private void saveLessonInDatabase(com.norrevik.zabanyad.services.retrofit.basemodels.LessonDetail lessonDetail) {
        if (lessonDetail != null){
            LessonDetail lessonDetail1 = new LessonDetail(lessonDetail.getLessonId(), lessonDetail.getLessonName(), lessonDetail.getLevelName(), lessonDetail.getLessonImage(), lessonDetail.getLessonTitle(), saveLessonItems(lessonDetail.getLessonItems()));
            lessonDetailRepository.AddLesson(lessonDetail1);
        }
    }

    /**
     * Converts the list one element at a time, keeping the server's order, because item positions
     * are later read by index. A null list gives null and an empty list gives an empty list. Each
     * item pulls in its nested lists through the other save helpers, and each helper maps null to
     * null.
     */
    private List<com.norrevik.zabanyad.db.entity.LessonItems> saveLessonItems(List<com.norrevik.zabanyad.services.retrofit.basemodels.LessonItems> lessonItemsList) {
        if (lessonItemsList != null){
            List<com.norrevik.zabanyad.db.entity.LessonItems> lessonItemList = new ArrayList<>();
            for (int i=0;i<lessonItemsList.size();i++){
                lessonItemList.add(new com.norrevik.zabanyad.db.entity.LessonItems(convertLessonType(lessonItemsList.get(i).getLessonType()), lessonItemsList.get(i).getTypeName(), lessonItemsList.get(i).getAudio(), lessonItemsList.get(i).getDescription(), lessonItemsList.get(i).getTitle(), lessonItemsList.get(i).getGrammarId(), lessonItemsList.get(i).isFavorite(), saveLessonDetailText(lessonItemsList.get(i).getText()), saveExerciseConversation(lessonItemsList.get(i).getExercises()), saveVocabulary(lessonItemsList.get(i).getVocabularies()), saveQuestions(lessonItemsList.get(i).getQuestions()), lessonItemsList.get(i).getConversationId(),lessonItemsList.get(i).getVocabulary_id(), lessonItemsList.get(i).getExamId(),lessonItemsList.get(i).getPassed(),saveIdiomText(lessonItemsList.get(i).getIdiomTextList())  ));
            }
            return lessonItemList;
        }
        return null;
    }

    /**
     * Converts idiom entries into database entities field by field, in list order. A null list
     * returns null and an empty list returns an empty list.
     */
    private List<com.norrevik.zabanyad.db.entity.IdiomText> saveIdiomText(List<com.norrevik.zabanyad.services.retrofit.basemodels.IdiomText> idiomTextList) {
        if (idiomTextList != null){
            List<com.norrevik.zabanyad.db.entity.IdiomText> lessonItemList = new ArrayList<>();
            for (int i=0;i<idiomTextList.size();i++){
                lessonItemList.add(new com.norrevik.zabanyad.db.entity.IdiomText(idiomTextList.get(i).getIdiom_text(), idiomTextList.get(i).getIdiom_in_persian(), idiomTextList.get(i).getExample(), idiomTextList.get(i).getExample_in_persian(), idiomTextList.get(i).getImage(), idiomTextList.get(i).getVoice()   ));
            }
            return lessonItemList;
        }
        return null;
    }

    /**
     * Maps the network enum to the database enum through its numeric id. A null lessonType throws
     * NullPointerException on getId.
     */
    private LessonType convertLessonType(com.norrevik.zabanyad.services.retrofit.enums.LessonType lessonType) {
        return LessonType.getLessonTypeByCode(lessonType.getId());
    }

    /**
     * Converts each question, its type through convertQuestionType and its options through
     * saveQuestionOptions, keeping list order. Null input gives null.
     */
    private List<com.norrevik.zabanyad.db.entity.Question> saveQuestions(List<com.norrevik.zabanyad.services.retrofit.basemodels.Question> questions) {
        if (questions != null){
            List<com.norrevik.zabanyad.db.entity.Question> questionList = new ArrayList<>();
            for (int i=0 ;i<questions.size();i++){
                questionList.add(new com.norrevik.zabanyad.db.entity.Question(convertQuestionType(questions.get(i).getQuestionType()), questions.get(i).getQuestionTitle(), saveQuestionOptions(questions.get(i).getQuestionOptions()), questions.get(i).getQuestionImage(), questions.get(i).getQuestionVoice(), questions.get(i).getQuestionDescription() ));
            }
            return questionList;
        }
        return null;
    }

    /**
     * Maps by numeric id in the same way as convertLessonType; a null questionType throws
     * NullPointerException.
     */
    private QuestionType convertQuestionType(com.norrevik.zabanyad.services.retrofit.enums.QuestionType questionType) {
        return QuestionType.getQuestionTypeByCode(questionType.getId());
    }

    /**
     * Copies every vocabulary field, including the server id and the favorite flag, into a
     * database entity, in list order. Null input gives null.
     */
    private List<com.norrevik.zabanyad.db.entity.Vocabulary> saveVocabulary(List<com.norrevik.zabanyad.services.retrofit.basemodels.Vocabulary> vocabularies) {
        if (vocabularies != null){
            List<com.norrevik.zabanyad.db.entity.Vocabulary> vocabularyList = new ArrayList<>();
            for (int i=0;i<vocabularies.size();i++){
                vocabularyList.add(new com.norrevik.zabanyad.db.entity.Vocabulary(vocabularies.get(i).get_id(), vocabularies.get(i).getEnglish(), vocabularies.get(i).getPersian(), vocabularies.get(i).getPronunciation(), vocabularies.get(i).getSynonym(), vocabularies.get(i).getOpposite(), vocabularies.get(i).getExample(), vocabularies.get(i).getImage(), vocabularies.get(i).getVoice(), vocabularies.get(i).getCreated_at(), vocabularies.get(i).getUpdated_at(), vocabularies.get(i).isFavorite(), vocabularies.get(i).getPart_of_speech(), vocabularies.get(i).getExample_persian()));
            }
            return vocabularyList;
        }
        return null;
    }

    /**
     * Builds one database conversation per network entry, each with its questions converted by
     * saveExerciseQuestions. Null input gives null.
     */
    private List<ExerciseConversation> saveExerciseConversation(List<com.norrevik.zabanyad.services.retrofit.basemodels.ExcerciseConversation> excerciseConversations) {
        if (excerciseConversations != null){
            List<ExerciseConversation> exerciseConversationList = new ArrayList<>();
            for (int i=0;i<excerciseConversations.size();i++){
                exerciseConversationList.add(new ExerciseConversation(excerciseConversations.get(i).getTitle(), saveExerciseQuestions(excerciseConversations.get(i).getExcerciseQuestions())));
            }
            return exerciseConversationList;
        }
        return null;
    }

    /**
     * Passes the question type through unconverted, unlike saveQuestions, and converts the options
     * with the shared saveQuestionOptions. Null input gives null.
     */
    private List<com.norrevik.zabanyad.db.entity.ExcerciseQuestion> saveExerciseQuestions(List<com.norrevik.zabanyad.services.retrofit.basemodels.ExcerciseQuestion> excerciseQuestions) {
        if (excerciseQuestions != null){
            List<com.norrevik.zabanyad.db.entity.ExcerciseQuestion> exerciseQuestionList = new ArrayList<>();
            for (int i=0;i<excerciseQuestions.size();i++){
                exerciseQuestionList.add(new com.norrevik.zabanyad.db.entity.ExcerciseQuestion(excerciseQuestions.get(i).getQuestionType(), excerciseQuestions.get(i).getQuestionTitle(), excerciseQuestions.get(i).getQuestionImage(), excerciseQuestions.get(i).getQuestionVoice(), saveQuestionOptions(excerciseQuestions.get(i).getQuestionOptions())));
            }
            return exerciseQuestionList;
        }
        return null;
    }

    /**
     * Copies each option's text, correctness flag and order value. List position follows the
     * server list, and the order value is stored separately. Null input gives null.
     */
    private List<com.norrevik.zabanyad.db.entity.QuestionOptions> saveQuestionOptions(List<com.norrevik.zabanyad.services.retrofit.basemodels.QuestionOptions> questionOptions) {
        if (questionOptions != null){
            List<com.norrevik.zabanyad.db.entity.QuestionOptions> options = new ArrayList<>();
            for (int i=0;i<questionOptions.size();i++){
                options.add(new com.norrevik.zabanyad.db.entity.QuestionOptions(questionOptions.get(i).getText(), questionOptions.get(i).isCorrect(), questionOptions.get(i).getOrder()));
            }
            return options;
        }
        return null;
    }

    /**
     * Converts each text line, including an optional table through saveTableList. A null list
     * gives null.
     */
    private List<com.norrevik.zabanyad.db.entity.LessonDetailText> saveLessonDetailText(List<com.norrevik.zabanyad.services.retrofit.basemodels.LessonDetailText> lessonDetailTexts) {
        if (lessonDetailTexts != null){
            List<com.norrevik.zabanyad.db.entity.LessonDetailText> detailTexts = new ArrayList<>();
            for (int i=0;i<lessonDetailTexts.size();i++){
                detailTexts.add(new com.norrevik.zabanyad.db.entity.LessonDetailText(lessonDetailTexts.get(i).getEnglish(), lessonDetailTexts.get(i).getPersian(), lessonDetailTexts.get(i).getText(), lessonDetailTexts.get(i).getStart_at(), lessonDetailTexts.get(i).getCharacter(), lessonDetailTexts.get(i).getDirection(), saveTableList(lessonDetailTexts.get(i).getTable()), lessonDetailTexts.get(i).getTypeGrammar(), lessonDetailTexts.get(i).getImage()));
            }
            return detailTexts;
        }
        return null;
    }

    /**
     * Converts a single table rather than a list. A null table stays null, so text lines without a
     * table store none.
     */
    private com.norrevik.zabanyad.db.entity.Table saveTableList(com.norrevik.zabanyad.services.retrofit.basemodels.Table sTable) {
        if (sTable != null){
            return new com.norrevik.zabanyad.db.entity.Table(sTable.getId(), sTable.getEnglish_title(), sTable.getPersian_title(), sTable.getTableContent(), sTable.getLevelName(), sTable.getLessonId(), sTable.getLessonName(), sTable.getFavorite()   );
        }
        return null;
    }


    /**
     * Gets lesson detail mutable live data.
     *
     * @return the lesson detail mutable live data
     */
    public MutableLiveData<com.norrevik.zabanyad.services.retrofit.basemodels.LessonDetail> getLessonDetailMutableLiveData() {
        // Returns the mutable holder itself, so callers can post to it as well as observe it.
        return lessonDetailMutableLiveData;
    }


    /**
     * Gets scenario index.
     *
     * @return the scenario index
     */
    public int getScenarioIndex() {
        return scenarioIndex;
    }

    /**
     * Sets scenario index.
     *
     * @param scenarioIndex the scenario index
     */
    public void setScenarioIndex(int scenarioIndex) {
        LessonDetailsViewModel.scenarioIndex = scenarioIndex;
    }

    /**
     * Gets grammar index.
     *
     * @return the grammar index
     */
    public int getGrammarIndex() {
        return grammarIndex;
    }

    /**
     * Sets grammar index.
     *
     * @param grammarIndex the grammar index
     */
    public void setGrammarIndex(int grammarIndex) {
        LessonDetailsViewModel.grammarIndex = grammarIndex;
    }

    /**
     * Gets vocabulary index.
     *
     * @return the vocabulary index
     */
    public int getVocabularyIndex() {
        return vocabularyIndex;
    }

    /**
     * Sets vocabulary index.
     *
     * @param vocabularyIndex the vocabulary index
     */
    public void setVocabularyIndex(int vocabularyIndex) {
        LessonDetailsViewModel.vocabularyIndex = vocabularyIndex;
    }

    /**
     * Gets quiz index.
     *
     * @return the quiz index
     */
    public int getQuizIndex() {
        return quizIndex;
    }

    /**
     * Sets quiz index.
     *
     * @param quizIndex the quiz index
     */
    public void setQuizIndex(int quizIndex) {
        LessonDetailsViewModel.quizIndex = quizIndex;
    }

    public int getIdiomIndex() {
        return idiomIndex;
    }

    public void setIdiomIndex(int idiomIndex) {
        LessonDetailsViewModel.idiomIndex = idiomIndex;
    }

    /**
     * Gets current index.
     *
     * @return the current index
     */
    public int getCurrentIndex() {
        // Returns the shared static position that setCurrentIndex writes.
        return currentIndex;
    }

    /**
     * Sets current index.
     *
     * @param currentIndex the current index
     */
    public void setCurrentIndex(int currentIndex) {
        LessonDetailsViewModel.currentIndex = currentIndex;
    }

    /**
     * Gets lesson type by current index.
     *
     * @return the lesson type code of the current item, 100 past the last item, 1 when nothing is loaded
     */
    public int getLessonTypeByCurrentIndex(){
        // Three outcomes. Before getlessonItemsFromDatabase has run, the result is 1. With 5
        // stored items, currentIndex 2 gives the type code of item 2, and currentIndex 5 gives
        // 100, which marks a position past the last item. The index is compared only against the
        // upper bound, so a negative index reaches List.get.
        if (lessonItemsFromDatabase != null) {
            if (getCurrentIndex()<lessonItemsFromDatabase.getValue().getLessonItems().size()){
                assert lessonItemsFromDatabase.getValue() != null;
                return lessonItemsFromDatabase.getValue().getLessonItems().get(getCurrentIndex()).getLessonType().getCode();
            }else {
                return 100 ;
            }
        }
        return 1;
    }

    /**
     * Gets lesson item by index.
     *
     * @return the lesson item by index
     */
    public com.norrevik.zabanyad.db.entity.LessonItems getLessonItemByIndex(){
        // Returns the item at currentIndex. An index outside the stored list makes List.get throw
        // IndexOutOfBoundsException, so callers should check it the way
        // getLessonTypeByCurrentIndex does.
        if (lessonItemsFromDatabase != null){
            assert lessonItemsFromDatabase.getValue() != null;
            return lessonItemsFromDatabase.getValue().getLessonItems().get(getCurrentIndex());
        }
        return null;
    }

    /**
     * Gets lesson item for conversation exercise.
     *
     * @return the lesson item for conversation exercise
     */
    public com.norrevik.zabanyad.db.entity.LessonItems getLessonItemForConversationExercise(){
        // Indexes by scenarioIndex, not currentIndex, so the conversation exercise can read its
        // scenario item while currentIndex points elsewhere.
        if (lessonItemsFromDatabase != null){
            assert lessonItemsFromDatabase.getValue() != null;
            return lessonItemsFromDatabase.getValue().getLessonItems().get(getScenarioIndex());
        }
        return null;
    }

    /**
     * Send vocab bookmarked.
     *
     * @param vocabBookmarkedId the vocab bookmarked id
     */
    public void sendVocabBookmarked(int vocabBookmarkedId){
        // The id is recorded before the connectivity check so the offline retry action 2 can
        // resend it, although the offline branch here only shows a toast.
        this.vocabId = vocabBookmarkedId ;
        Dialog loadingDialog = GeneralFunctions.getLoadingDialog(context) ;
        loadingDialog.setCancelable(false);
        // check internet connection
        if(GeneralFunctions.isOnline(context)) {
            // show dialog
            loadingDialog.show() ;
            // call api
            RestClient.getiSendVocabBookmarkInstance().sendVocabBookmark(vocabId).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // check request result
                    if(GeneralFunctions.checkRespondCode(response.code(), context)){
                        // True means the server accepted the bookmark. The same holder also
                        // receives deleteVocabBookmark's outcome, so its value reports request
                        // success, not whether the word is currently bookmarked.
                        vocabIsBookmarked.postValue(true);
                    }else{
                        vocabIsBookmarked.postValue(false);
                        // Rejected codes post false and show the fixed error toast; the loading
                        // dialog is then dismissed below.
                        Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // A transport failure reports the same way as a rejected code: false, the
                    // error toast and a closed dialog.
                    vocabIsBookmarked.postValue(false);
                    Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    t.printStackTrace();
                    loadingDialog.dismiss();
                }
            });
        }else {
            // Offline gives only the toast. No value is posted and no dialog was shown.
            Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Delete vocab bookmark.
     *
     * @param vocabBookmarkedId the vocab bookmarked id
     */
    public void deleteVocabBookmark(int vocabBookmarkedId){
        // Stores the id for the offline retry action 3 before the request is sent.
        this.vocabId = vocabBookmarkedId ;
        Dialog loadingDialog = GeneralFunctions.getLoadingDialog(context) ;
        loadingDialog.setCancelable(false);
        // check internet connection
        if(GeneralFunctions.isOnline(context)) {
            // show dialog
            loadingDialog.show() ;
            // call api
            RestClient.getiDeleteBookmarkVocabInstance().deleteBookmarkVocab(vocabId).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // check request result
                    if(GeneralFunctions.checkRespondCode(response.code(), context)){
                        // A successful delete also posts true, the same value as a successful add,
                        // so observers must track whether the call was an add or a delete.
                        vocabIsBookmarked.postValue(true);
                    }else{
                        vocabIsBookmarked.postValue(false);
                        Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {

                    // On failure the toast is shown before false is posted; together with the
                    // dismissal this matches the rejected-code path.
                    Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    vocabIsBookmarked.postValue(false);
                    t.printStackTrace();
                    loadingDialog.dismiss();
                }
            });
        }else {
            Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Delete grammar bookmark.
     *
     * @param grammarBookmarkedId the grammar bookmarked id
     */
    public void deleteGrammarBookmark(int grammarBookmarkedId){
        // Stores the id in grammarId for the offline retry action 4 before the request is sent.
        this.grammarId = grammarBookmarkedId ;
        Dialog loadingDialog = GeneralFunctions.getLoadingDialog(context) ;
        loadingDialog.setCancelable(false);
        // check internet connection
        if(GeneralFunctions.isOnline(context)) {
            // show dialog
            loadingDialog.show() ;
            // call api
            RestClient.getiDeleteBookmarkGrammarInstance().deleteGrammarBookmark(grammarId).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // check request result
                    if(GeneralFunctions.checkRespondCode(response.code(), context)){
                        // A successful delete posts true into the same holder that
                        // sendGrammarBookmarked uses, so the value means request success here too.
                        grammarIsBookmarked.postValue(true);
                    }else{
                        grammarIsBookmarked.postValue(false);
                        Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    grammarIsBookmarked.postValue(false);
                    Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    t.printStackTrace();
                    loadingDialog.dismiss();
                }
            });
        }else {
            Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
        }
    }



    /**
     * Send grammar bookmarked.
     *
     * @param grammarBookmarkedId the grammar bookmarked id
     */
    public void sendGrammarBookmarked(int grammarBookmarkedId){
        // The id goes straight into the request, and grammarId is left as the last value set by
        // deleteGrammarBookmark.
        Dialog loadingDialog = GeneralFunctions.getLoadingDialog(context) ;
        loadingDialog.setCancelable(false);
        // check internet connection
        if(GeneralFunctions.isOnline(context)) {
            // show dialog
            loadingDialog.show() ;
            // call api
            RestClient.getSendBookmarkGrammarInstance().sendGrammarBookmark(grammarBookmarkedId).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // check request result
                    if(GeneralFunctions.checkRespondCode(response.code(), context)){
                        // True when the server accepts the grammar bookmark; rejected codes and
                        // failures below post false and show the toast.
                        grammarIsBookmarked.postValue(true);
                    }else{
                        grammarIsBookmarked.postValue(false);
                        Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    grammarIsBookmarked.postValue(false);
                    Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    t.printStackTrace();
                    loadingDialog.dismiss();
                }
            });
        }else {
            Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Send extra bookmarked.
     *
     * @param extraBookmarkId the extra bookmark id
     */
    public void sendExtraBookmarked(int extraBookmarkId){
        // Records the id in tableId for the offline retry action 6 before the request is sent.
        this.tableId = extraBookmarkId  ;
        Dialog loadingDialog = GeneralFunctions.getLoadingDialog(context) ;
        loadingDialog.setCancelable(false);
        // check internet connection
        if(GeneralFunctions.isOnline(context)) {
            // show dialog
            loadingDialog.show() ;
            // call api
            RestClient.getiSendExtraBookmark().sendExtraBookmark(extraBookmarkId).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // check request result
                    if(GeneralFunctions.checkRespondCode(response.code(), context)){
                        // The extra bookmark outcome is reported through the table holder, so
                        // extras and tables share one observer.
                        tableIsBookmarked.postValue(true);
                    }else{
                        tableIsBookmarked.postValue(false);
                        Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    tableIsBookmarked.postValue(false);
                    Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    t.printStackTrace();
                    loadingDialog.dismiss();
                }
            });
        }else {
            Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Delete extra bookmarked.
     *
     * @param extraBookmarkId the extra bookmark id
     */
    public void deleteExtraBookmarked(int extraBookmarkId){
        // Records the id for the offline retry action 7. Add and delete share tableId, so the
        // field holds whichever ran last.
        this.tableId = extraBookmarkId  ;
        Dialog loadingDialog = GeneralFunctions.getLoadingDialog(context) ;
        loadingDialog.setCancelable(false);
        // check internet connection
        if(GeneralFunctions.isOnline(context)) {
            // show dialog
            loadingDialog.show() ;
            // call api
            RestClient.getiDeleteBookmarkExtraInstance().deleteBookmarkTable(extraBookmarkId).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // check request result
                    if(GeneralFunctions.checkRespondCode(response.code(), context)){
                        // A successful delete posts true, the same as a successful add, matching
                        // the vocabulary and grammar delete calls.
                        tableIsBookmarked.postValue(true);
                    }else{
                        tableIsBookmarked.postValue(false);
                        Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    tableIsBookmarked.postValue(false);
                    Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                    t.printStackTrace();
                    loadingDialog.dismiss();
                }
            });
        }else {
            Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Gets vocab is bookmarked.
     *
     * @return the vocab is bookmarked
     */
    public MutableLiveData<Boolean> getVocabIsBookmarked() {
        // Returns the mutable holder itself, so callers can also post to it.
        return vocabIsBookmarked;
    }

    /**
     * Sends the final quiz result; only a passed result is reported to the server.
     *
     * @param lessonId the lesson id
     * @param isPassed the is passed
     */
    public void sendFinalQuizResult(int lessonId, boolean isPassed){
        // Recorded for the offline retry action 8, together with the static lessonId.
        this.isPassed = isPassed ;
        if (!isPassed){
            // A failed quiz never contacts the server; observers get false at once, without a
            // loading dialog.
            lessonPassedResponse.postValue(false);
        }else {
            Dialog loadingDialog = GeneralFunctions.getLoadingDialog(context) ;
            loadingDialog.setCancelable(false);
            // check internet connection
            if(GeneralFunctions.isOnline(context)) {
                // show dialog
                loadingDialog.show() ;
                // call api
                RestClient.getSendLessonPassedServiceInstance().sendLessonPassed(lessonId).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // check request result
                        if(GeneralFunctions.checkRespondCode(response.code(), context)){
                            // Only an accepted response posts true. A rejected code below shows
                            // the toast but posts nothing, so observers keep their previous value.
                            lessonPassedResponse.postValue(true);
                        }else {
                            Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // A transport failure also posts nothing, only the toast, so an observer
                        // waiting on this holder receives no value for it.
                        Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                        t.printStackTrace();
                        loadingDialog.dismiss();
                    }
                });
            }else {
                // Offline gives the toast alone, with nothing posted and no loading dialog shown.
                Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Gets lesson passed response.
     *
     * @return the lesson passed response
     */
    public MutableLiveData<Boolean> getLessonPassedResponse() {
        // Returns the mutable holder itself, so callers can also post to it.
        return lessonPassedResponse;
    }

    /**
     * Send pass lesson.
     *
     * @param currentLessonId the current lesson id
     * @param lessonSessionId the lesson session id
     * @param examId the exam id
     */
    public void sendPassLesson(int currentLessonId, String lessonSessionId, Integer examId){
            // The session id and examId are passed to the request as given; examId is a boxed
            // Integer and may be null.
            Dialog loadingDialog = GeneralFunctions.getLoadingDialog(context) ;
            loadingDialog.setCancelable(false);
            // check internet connection
            if(GeneralFunctions.isOnline(context)) {
                // show dialog
                loadingDialog.show() ;
                // call api
                RestClient.sendPassLessonService().passLesson(currentLessonId, lessonSessionId, examId).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // check request result
                        if(GeneralFunctions.checkRespondCode(response.code(), context)){
                            // Posted on an accepted code, and equally on a rejected one below, so
                            // true means only that the server answered.
                            isPassedLessonCalled.postValue(true);
                        }else {
                            isPassedLessonCalled.postValue(true);
                            Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // A transport failure also posts true, after which the toast is shown and
                        // the dialog dismissed.
                        isPassedLessonCalled.postValue(true);
                        Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
                        t.printStackTrace();
                        loadingDialog.dismiss();
                    }
                });
            }else {
                // The only false comes from the offline branch, where no request was made.
                isPassedLessonCalled.postValue(false);
                Toast.makeText(context, "در برقراری ارتباط خطایی رخ داده، مجدد تلاش کنید", Toast.LENGTH_LONG).show();
            }

    }

    /**
     * Gets table is bookmarked.
     *
     * @return the table is bookmarked
     */
    public MutableLiveData<Boolean> getTableIsBookmarked() {
        return tableIsBookmarked;
    }

    /**
     * Gets grammar is bookmarked.
     *
     * @return the grammar is bookmarked
     */
    public MutableLiveData<Boolean> getGrammarIsBookmarked() {
        return grammarIsBookmarked;
    }

    /**
     * Show offline message.
     *
     * @param actionNumber the action number
     */
    private void showOfflineMessage(int actionNumber){
        // Builds a full-screen, non-cancelable dialog with no title and a transparent window
        // background, so the layout supplies the whole look.
        final Dialog dialog = new Dialog(context) ;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) ;
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        // Not cancelable, so back presses and outside taps leave it open, and the retry button is
        // the only way out.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(MATCH_PARENT,MATCH_PARENT);
        Button retryBtn = dialog.findViewById(R.id.dialog_offline_retry_btn) ;
        // Each if is checked separately, but the numbers are distinct, so at most one action runs.
        // The only call in this class passes 1, which reloads the lesson with the static lessonId.
        // The other numbers resend a call with the id or flag stored in the fields.
        retryBtn.setOnClickListener(view -> {
            if (actionNumber == 1){
                getLessonDetails(lessonId);
            } if (actionNumber == 2){
                sendVocabBookmarked(vocabId);
            } if (actionNumber == 3){
                deleteVocabBookmark(vocabId);
            } if (actionNumber == 4){
                deleteGrammarBookmark(grammarId);
            } if (actionNumber == 5){
                sendGrammarBookmarked(grammarId);
            } if (actionNumber == 6){
                sendExtraBookmarked(tableId);
            } if (actionNumber == 7){
                deleteExtraBookmarked(tableId);
            } if (actionNumber == 8){
                sendFinalQuizResult(lessonId, isPassed);
            }
            // Dismissed after the retried call has started, so a retry that is offline again can
            // open a fresh dialog while this one closes.
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Show server error message.
     */
    private void showServerErrorMsg(){
        // Reuses the offline dialog layout and swaps its title text and image for a server-error
        // version; the window setup matches showOfflineMessage.
        final Dialog dialog = new Dialog(context) ;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) ;
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(MATCH_PARENT,MATCH_PARENT);
        Button retryBtn = dialog.findViewById(R.id.dialog_offline_retry_btn) ;
        ImageView errorLottie = dialog.findViewById(R.id.dialog_offline_lottie) ;
        TextView errorText = dialog.findViewById(R.id.dialog_offline_title);
        // The text is set in code, so the layout's default offline title is replaced only for this
        // dialog.
        errorText.setText("سرور دچار مشکل شده! \n چند دقیقه دیگه سر بزن ");
        errorLottie.setImageResource(R.drawable.icon_server_error);
        // Retry always fetches the lesson again using the static lessonId, which fits because
        // getLessonDetails is the only caller in this class.
        retryBtn.setOnClickListener(view -> {
            getLessonDetails(getLessonId());
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Gets is passed lesson called.
     *
     * @return the is passed lesson called
     */
    public MutableLiveData<Boolean> getIsPassedLessonCalled() {
        // Returns the mutable holder itself, so callers can also post to it.
        return isPassedLessonCalled;
    }
}

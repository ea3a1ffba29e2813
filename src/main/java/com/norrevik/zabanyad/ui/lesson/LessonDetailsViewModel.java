/*
 * Holds the state behind a lesson screen. It fetches a lesson from the server, publishes it
 * through LiveData and converts the network models into database entities that
 * LessonDetailRepository stores. A separate LiveData, read back from the repository, drives
 * navigation through the lesson's parts, with positions kept in static index fields that every
 * instance shares. Bookmark, quiz-result and pass-lesson requests each post their outcome to their
 * own LiveData, and most bookmark calls also keep the id they acted on. Callers must set the
 * lesson id and call getLessonItemsFromDatabase before getLessonDetail or the navigation getters
 * can return anything.
 */
package com.norrevik.zabanyad.ui.lesson;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norrevik.zabanyad.db.datasource.LessonDetailRepository;
import com.norrevik.zabanyad.db.entity.PracticeConversation;
import com.norrevik.zabanyad.db.entity.PracticeQuestion;
import com.norrevik.zabanyad.db.entity.typeconverter.QuestionType;
import com.norrevik.zabanyad.network.RestClient;
import com.norrevik.zabanyad.ui.lesson.idiom.Idiom;
import com.norrevik.zabanyad.ui.lesson.network.LessonDetailRespond;
import com.norrevik.zabanyad.ui.lesson.speaking.Speaking;
import com.norrevik.zabanyad.ui.lesson.vocabulary.Vocabulary;
import com.norrevik.zabanyad.ui.main.question.Answer;
import com.norrevik.zabanyad.ui.main.question.Question;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LessonDetailsViewModel extends AndroidViewModel {
    /**
     * Latest lesson from getLessonDetails. Null is posted on a rejected status or a failed
     * request, so observers must handle null.
     */
    private MutableLiveData<LessonDetail> lessonDetailMutableLiveData = new MutableLiveData<>();
    /**
     * Latest speaking preview from getSpeakingPreview. It is null after a rejected status, a
     * failed request or an empty body.
     */
    private MutableLiveData<Speaking> mMutableLiveDataSpeakingPreview = new MutableLiveData<>();
    /**
     * Stays null until getLessonItemsFromDatabase runs, so calling getLessonDetail before that
     * hands the caller null.
     */
    private LiveData<com.norrevik.zabanyad.db.entity.LessonDetail> lessonItemsFromDatabase;
    /**
     * These position fields are static, so every instance of this ViewModel reads and writes the
     * same values, and they last for the life of the process rather than one instance.
     */
    private static int vocabularyIndex;
    private static int quizIndex;
    private static int speakingIndex;
    private static int readingIndex;
    private static int currentIndex;
    private static int scenarioIndex;
    private static int grammarIndex;
    private static int idiomIndex;
    /**
     * Each bookmark flag holds the outcome of the last add or remove request for its kind of item.
     * True means the request got an accepted status, not that the item is now bookmarked.
     */
    private MutableLiveData<Boolean> vocabIsBookmarked = new MutableLiveData<>();
    private MutableLiveData<Boolean> idiomIsBookmarked = new MutableLiveData<>();
    private MutableLiveData<Boolean> tableIsBookmarked = new MutableLiveData<>();
    private MutableLiveData<Boolean> grammarIsBookmarked = new MutableLiveData<>();
    /**
     * Ids of the items acted on by the last bookmark requests. They are set before the request is
     * sent, so an observer of the matching flag can read them when the result arrives.
     */
    private int tableId;
    /**
     * Static like the indexes, so a lesson id set through one instance is seen by all of them.
     */
    private static int lessonId;
    private int vocabId = 0;
    private int idiomId = 0;
    private int grammarId;
    private LessonDetailRepository lessonDetailRepository;
    /**
     * Outcome of sendFinalQuizResult. False covers a failed quiz as well as a rejected or failed
     * request.
     */
    private MutableLiveData<Boolean> lessonPassedResponse = new MutableLiveData<>();
    /**
     * Quiz result as passed to sendFinalQuizResult, kept so isPassed can report it after
     * lessonPassedResponse fires.
     */
    private boolean isPassed;
    /**
     * Set to true each time sendPassLesson's request finishes, whatever the outcome.
     */
    private MutableLiveData<Boolean> isPassedLessonCalled = new MutableLiveData<>();


    /**
     * The repository is built from the application, so it lives as long as this ViewModel and not
     * as long as any one screen.
     */
    public LessonDetailsViewModel(Application application) {
        super(application);
        lessonDetailRepository = new LessonDetailRepository(application);

    }

    public LiveData<com.norrevik.zabanyad.db.entity.LessonDetail> getLessonDetail() {
        return lessonItemsFromDatabase;
    }

    /**
     * Replaces lessonItemsFromDatabase with a new LiveData from the repository for the current
     * lesson id. Observers of a LiveData returned earlier will not see the new lesson, so call
     * getLessonDetail again after this.
     */
    public void getLessonItemsFromDatabase() {
        lessonItemsFromDatabase = lessonDetailRepository.getLessonDetailsById(getLessonId());
    }


    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int id) {
        lessonId = id;
    }

    /**
     * Requests the lesson asynchronously. On an accepted status with a body it both posts the
     * result and writes it to the database, where the repository-backed LiveData can pick it up.
     * An accepted status with a null body posts nothing, so observers keep their previous value.
     */
    public void getLessonDetails(int lessonId) {
        RestClient.getLessonDetailServiceInstance().getLesson(lessonId).enqueue(new Callback<LessonDetailRespond>() {
            @Override
            public void onResponse(Call<LessonDetailRespond> call, Response<LessonDetailRespond> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    if (response.body() != null) {
                        // postValue can be called from any thread. If several values are posted
                        // before delivery, observers receive only the last one.
                        lessonDetailMutableLiveData.postValue(response.body().getResult());
                        saveLessonInDatabase(response.body().getResult());
                    }
                } else {
                    lessonDetailMutableLiveData.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<LessonDetailRespond> call, Throwable t) {
                t.printStackTrace();
                lessonDetailMutableLiveData.postValue(null);
            }
        });
    }

    /**
     * Same pattern as getLessonDetails but without saving. The body is posted as it is, so an
     * accepted status with an empty body also reaches observers as null.
     */
    public void getSpeakingPreview(int speakingId) {
        RestClient.callSpeakingPreviewAPI().getSpeakingPreview(speakingId).enqueue(new Callback<Speaking>() {
            @Override
            public void onResponse(Call<Speaking> call, Response<Speaking> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    mMutableLiveDataSpeakingPreview.postValue(response.body());
                } else {
                    mMutableLiveDataSpeakingPreview.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<Speaking> call, Throwable t) {
                t.printStackTrace();
                mMutableLiveDataSpeakingPreview.postValue(null);
            }
        });
    }

    public MutableLiveData<Speaking> getMutableLiveDataSpeakingPreview() {
        return mMutableLiveDataSpeakingPreview;
    }

    /**
     * Swaps in a different LiveData object. Observers attached to the previous one keep watching
     * it and will not receive later previews.
     */
    public void setMutableLiveDataSpeakingPreview(MutableLiveData<Speaking> mutableLiveDataSpeakingPreview) {
        this.mMutableLiveDataSpeakingPreview = mutableLiveDataSpeakingPreview;
    }

    /**
     * Builds the database entity from the network lesson, converting the nested parts through
     * saveLessonItems. A null lesson is skipped without touching the repository.
     */
    private void saveLessonInDatabase(LessonDetail data) {
        if (data != null) {
            lessonDetailRepository.AddLesson(
                    new com.norrevik.zabanyad.db.entity.LessonDetail(
                            data.getLessonId(),
                            data.getLessonName(),
                            data.getLevelName(),
                            data.getLessonImage(),
                            data.getLessonTitle(),
                            saveLessonItems(data.getLessonItems())));
        }
    }

    /**
     * Maps each network lesson part to a database part in the same order, converting every nested
     * list with its own helper. Like the helpers below, it returns null for null input and an
     * empty list for an empty one. Order matters because getCurrentIndex and getScenarioIndex
     * later index into the stored list.
     */
    private List<com.norrevik.zabanyad.db.entity.LessonPart> saveLessonItems(List<LessonPart> lessonItems) {
        if (lessonItems != null) {
            List<com.norrevik.zabanyad.db.entity.LessonPart> lessonParts = new ArrayList<>();
            for (int mainLessonIndex = 0; mainLessonIndex < lessonItems.size(); mainLessonIndex++) {
                lessonParts.add(
                        new com.norrevik.zabanyad.db.entity.LessonPart(
                                convertLessonType(lessonItems.get(mainLessonIndex).getLessonType()),
                                lessonItems.get(mainLessonIndex).getTypeName(),
                                lessonItems.get(mainLessonIndex).getAudio(),
                                lessonItems.get(mainLessonIndex).getDescription(),
                                lessonItems.get(mainLessonIndex).getTitle(),
                                lessonItems.get(mainLessonIndex).getGrammarId(),
                                lessonItems.get(mainLessonIndex).isFavorite(),
                                saveLessonDetailText(lessonItems.get(mainLessonIndex).getContents()),
                                saveExerciseConversation(lessonItems.get(mainLessonIndex).getExercises()),
                                saveVocabulary(lessonItems.get(mainLessonIndex).getVocabularies()),
                                saveQuestions(lessonItems.get(mainLessonIndex).getQuestions()),
                                lessonItems.get(mainLessonIndex).getConversationId(),
                                lessonItems.get(mainLessonIndex).getVocabulary_id(),
                                lessonItems.get(mainLessonIndex).getExamId(),
                                lessonItems.get(mainLessonIndex).getPassed(),
                                saveIdiomText(lessonItems.get(mainLessonIndex).getIdiomTextList()),
                                lessonItems.get(mainLessonIndex).getIdiomId(),
                                lessonItems.get(mainLessonIndex).getReadingId()
                        ));
            }
            return lessonParts;
        }else return null;
    }

    /**
     * Copies each idiom's text, translations, example, media, favorite flag and id in input order.
     * Null input gives null.
     */
    private List<com.norrevik.zabanyad.db.entity.Idiom> saveIdiomText(List<Idiom> idiomTextList) {
        if (idiomTextList != null) {
            List<com.norrevik.zabanyad.db.entity.Idiom> mIdiom = new ArrayList<>();
            for (int idiomIndex = 0; idiomIndex < idiomTextList.size(); idiomIndex++) {
                mIdiom.add(new com.norrevik.zabanyad.db.entity.Idiom(
                        idiomTextList.get(idiomIndex).getIdiom_text(),
                        idiomTextList.get(idiomIndex).getIdiom_in_persian(),
                        idiomTextList.get(idiomIndex).getExample(),
                        idiomTextList.get(idiomIndex).getExample_in_persian(),
                        idiomTextList.get(idiomIndex).getImage(),
                        idiomTextList.get(idiomIndex).getVoice(),
                        idiomTextList.get(idiomIndex).isFavorite(),
                        idiomTextList.get(idiomIndex).getIdiom_id()));
            }
            return mIdiom;
        }else return null;
    }

    /**
     * Looks up the database LessonType by the network type's id, so the part's lesson type must
     * not be null.
     */
    private com.norrevik.zabanyad.db.entity.typeconverter.LessonType convertLessonType(LessonType lessonType) {
        return com.norrevik.zabanyad.db.entity.typeconverter.LessonType.getLessonTypeByCode(lessonType.getId());
    }

    /**
     * Converts quiz questions, translating each type through convertQuestionType and each answer
     * list through saveQuestionOptions, and keeps the question id.
     */
    private List<com.norrevik.zabanyad.db.entity.Question> saveQuestions(List<Question> questions) {
        if (questions != null) {
            List<com.norrevik.zabanyad.db.entity.Question> mQuestions = new ArrayList<>();
            for (int i = 0; i < questions.size(); i++) {
                mQuestions.add(new com.norrevik.zabanyad.db.entity.Question(
                                convertQuestionType(questions.get(i).getType()),
                                questions.get(i).getId(),
                                questions.get(i).getTitle(),
                                saveQuestionOptions(questions.get(i).getAnswers()),
                                questions.get(i).getImage(),
                                questions.get(i).getVoice(),
                                questions.get(i).getDescription()
                        )
                );
            }
            return mQuestions;
        }else return null;
    }

    /**
     * Maps the UI question type to the database QuestionType by its id.
     */
    private QuestionType convertQuestionType(com.norrevik.zabanyad.ui.main.question.QuestionType questionType) {
        return QuestionType.getQuestionTypeByCode(questionType.getId());
    }

    /**
     * Copies each vocabulary field one for one, including the favorite flag. The stored copy
     * therefore reflects bookmark state as it was when the lesson was downloaded.
     */
    private List<com.norrevik.zabanyad.db.entity.Vocabulary> saveVocabulary(List<Vocabulary> vocabularies) {
        if (vocabularies != null) {
            List<com.norrevik.zabanyad.db.entity.Vocabulary> mVocabularies = new ArrayList<>();
            for (int index = 0; index < vocabularies.size(); index++) {
                mVocabularies.add(new com.norrevik.zabanyad.db.entity.Vocabulary(
                        vocabularies.get(index).get_id(),
                        vocabularies.get(index).getEnglish(),
                        vocabularies.get(index).getPersian(),
                        vocabularies.get(index).getPronunciation(),
                        vocabularies.get(index).getSynonym(),
                        vocabularies.get(index).getOpposite(),
                        vocabularies.get(index).getExample(),
                        vocabularies.get(index).getImage(),
                        vocabularies.get(index).getVoice(),
                        vocabularies.get(index).getCreated_at(),
                        vocabularies.get(index).getUpdated_at(),
                        vocabularies.get(index).isFavorite(),
                        vocabularies.get(index).getPart_of_speech(),
                        vocabularies.get(index).getExample_persian()
                ));
            }
            return mVocabularies;
        } else return null;
    }

    /**
     * Each exercise becomes a PracticeConversation holding its title and its questions, which
     * saveExerciseQuestions converts.
     */
    private List<PracticeConversation> saveExerciseConversation(List<Practice> exercises) {
        if (exercises != null) {
            List<PracticeConversation> mExercises = new ArrayList<>();
            for (int practiceIndex = 0; practiceIndex < exercises.size(); practiceIndex++) {
                mExercises.add(new PracticeConversation(
                        exercises.get(practiceIndex).getTitle(),
                        saveExerciseQuestions(exercises.get(practiceIndex).getQuestions())
                ));
            }
            return mExercises;
        } else return null;
    }

    /**
     * Unlike saveQuestions, this passes the question type through unconverted and stores no
     * question id.
     */
    private List<PracticeQuestion> saveExerciseQuestions(List<Question> questions) {
        if (questions != null) {
            List<PracticeQuestion> mExerciseQuestions = new ArrayList<>();
            for (int index = 0; index < questions.size(); index++) {
                mExerciseQuestions.add(new PracticeQuestion(
                        questions.get(index).getType(),
                        questions.get(index).getTitle(),
                        questions.get(index).getDescription(),
                        questions.get(index).getImage(),
                        questions.get(index).getVoice(),
                        saveQuestionOptions(questions.get(index).getAnswers())
                ));
            }
            return mExerciseQuestions;
        } else return null;
    }

    /**
     * Keeps each answer's title, correctness flag and order value. The list keeps input order, and
     * the order value is stored alongside it.
     */
    private List<com.norrevik.zabanyad.db.entity.Answer> saveQuestionOptions(List<
            Answer> options) {
        if (options != null) {
            List<com.norrevik.zabanyad.db.entity.Answer> mOptions = new ArrayList<>();
            for (int index = 0; index < options.size(); index++) {
                mOptions.add(new com.norrevik.zabanyad.db.entity.Answer(options.get(index).getTitle(),
                        options.get(index).isCorrect(), options.get(index).getOrder()));
            }
            return mOptions;
        } else return null;
    }

    /**
     * Converts content lines in order. Each line may carry one table, which saveTableList converts
     * and which stays null when the line has none.
     */
    private List<com.norrevik.zabanyad.db.entity.LessonDetailContent> saveLessonDetailText(List<
            LessonDetailContent> texts) {
        if (texts != null) {
            List<com.norrevik.zabanyad.db.entity.LessonDetailContent> mTexts = new ArrayList<>();
            for (int i = 0; i < texts.size(); i++) {
                mTexts.add(new com.norrevik.zabanyad.db.entity.LessonDetailContent(
                        texts.get(i).getId(),
                        texts.get(i).getEnglish(),
                        texts.get(i).getPersian(),
                        texts.get(i).getText(),
                        texts.get(i).getStart_at(),
                        texts.get(i).getCharacter(),
                        texts.get(i).getDirection(),
                        saveTableList(texts.get(i).getTable()),
                        texts.get(i).getTypeGrammar(),
                        texts.get(i).getImage()
                ));
            }
            return mTexts;
        }else return null;
    }

    /**
     * Single-object counterpart of the list helpers: a null table gives null, otherwise every
     * field is copied into the database entity.
     */
    private com.norrevik.zabanyad.db.entity.Table saveTableList(Table table) {
        if (table != null) {
            return new com.norrevik.zabanyad.db.entity.Table(
                    table.getId(), table.getEnglish_title(),
                    table.getPersian_title(), table.getTableContent(),
                    table.getLevelName(), table.getLessonId(),
                    table.getLessonName(), table.getFavorite()
            );
        } else return null;
    }


    public MutableLiveData<LessonDetail> getLessonDetailMutableLiveData() {
        return lessonDetailMutableLiveData;
    }

    /**
     * The index setters below assign static fields, so a change made through any instance is
     * visible to all.
     */
    public int getScenarioIndex() {
        return scenarioIndex;
    }

    public void setScenarioIndex(int scenarioIndex) {
        this.scenarioIndex = scenarioIndex;
    }

    public int getGrammarIndex() {
        return grammarIndex;
    }

    public void setGrammarIndex(int grammarIndex) {
        this.grammarIndex = grammarIndex;
    }

    public int getVocabularyIndex() {
        return vocabularyIndex;
    }

    public void setVocabularyIndex(int vocabularyIndex) {
        this.vocabularyIndex = vocabularyIndex;
    }

    public int getQuizIndex() {
        return quizIndex;
    }

    public void setQuizIndex(int quizIndex) {
        this.quizIndex = quizIndex;
    }

    public int getIdiomIndex() {
        return idiomIndex;
    }

    public void setIdiomIndex(int idiomIndex) {
        this.idiomIndex = idiomIndex;
    }

    public int getReadingIndex() {
        return readingIndex;
    }

    public void setReadingIndex(int readingIndex) {
        this.readingIndex = readingIndex;
    }

    public int getSpeakingIndex() {
        return speakingIndex;
    }

    public void setSpeakingIndex(int speakingIndex) {
        this.speakingIndex = speakingIndex;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Returns 1 when no lesson is loaded, 100 when the current index is at or past the end, and
     * otherwise the code of that part's type. With five parts, index 4 gives the last part's code
     * and index 5 gives 100. It reads getValue, so it sees only what the LiveData holds at the
     * moment of the call.
     */
    public int getLessonTypeByCurrentIndex() {
        if (this.lessonItemsFromDatabase == null ||
                this.lessonItemsFromDatabase.getValue() == null ||
                this.lessonItemsFromDatabase.getValue().getLessonItems() == null) {
            return 1;
        } else if (getCurrentIndex() >= this.lessonItemsFromDatabase.getValue().getLessonItems().size()) {
            return 100;
        }
        return this.lessonItemsFromDatabase.getValue().getLessonItems()
                .get(getCurrentIndex()).getLessonType().getCode();
    }

    /**
     * There is no range check here, so the current index must be below the part count.
     * getLessonTypeByCurrentIndex lets a caller test this first, because it returns 100 past the
     * end.
     */
    public com.norrevik.zabanyad.db.entity.LessonPart getLessonItemByIndex() {
        if (this.lessonItemsFromDatabase == null || this.lessonItemsFromDatabase.getValue() == null ||
                this.lessonItemsFromDatabase.getValue().getLessonItems() == null) {
            return null;
        }
        return this.lessonItemsFromDatabase.getValue().getLessonItems().get(getCurrentIndex());
    }

    /**
     * Same lookup as getLessonItemByIndex but positioned by the scenario index, which is tracked
     * apart from the current index and is likewise unchecked against the part count.
     */
    public com.norrevik.zabanyad.db.entity.LessonPart getLessonItemForConversationExercise() {
        if (this.lessonItemsFromDatabase == null || this.lessonItemsFromDatabase.getValue() == null ||
                this.lessonItemsFromDatabase.getValue().getLessonItems() == null) {
            return null;
        }
        return this.lessonItemsFromDatabase.getValue().getLessonItems().get(getScenarioIndex());
    }

    /**
     * Records the vocabulary id, then posts true to vocabIsBookmarked on an accepted status and
     * false on any other status or a failed request.
     */
    public void bookmarkVocab(int id) {
        this.vocabId = id;
        RestClient.callBookmarkVocabAPI().bookmarkVocab(id).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    vocabIsBookmarked.postValue(true);
                } else vocabIsBookmarked.postValue(false);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                vocabIsBookmarked.postValue(false);
                t.printStackTrace();
            }
        });
    }

    /**
     * Reports through the same vocabIsBookmarked flag as bookmarkVocab. An observer must know
     * which action it started in order to read a true result.
     */
    public void removeVocabBookmark(int id) {
        this.vocabId = id;
        RestClient.callRemoveVocabBookmark().deleteBookmarkVocab(id).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    vocabIsBookmarked.postValue(true);
                } else vocabIsBookmarked.postValue(false);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                vocabIsBookmarked.postValue(false);
                t.printStackTrace();
            }
        });
    }

    /**
     * Same flow as bookmarkVocab for idioms, recording idiomId and reporting through
     * idiomIsBookmarked.
     */
    public void bookmarkIdiom(int id) {
        this.idiomId = id;
        RestClient.callBookmarkIdiom().bookmarkIdiom(id).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    idiomIsBookmarked.postValue(true);
                } else idiomIsBookmarked.postValue(false);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                idiomIsBookmarked.postValue(false);
                t.printStackTrace();
            }
        });
    }

    /**
     * Shares idiomIsBookmarked with bookmarkIdiom, so true here means the removal request was
     * accepted.
     */
    public void deleteIdiomBookmark(int id) {
        this.idiomId = id;
        RestClient.callDeleteIdiomBookmark().deleteIdiomBookmark(id).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    idiomIsBookmarked.postValue(true);
                } else idiomIsBookmarked.postValue(false);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                idiomIsBookmarked.postValue(false);
                t.printStackTrace();
            }
        });
    }

    /**
     * Records grammarId before sending, so an observer of grammarIsBookmarked can tell which
     * grammar item the result is about.
     */
    public void deleteGrammarBookmark(int grammarId) {
        this.grammarId = grammarId;
        RestClient.callDeleteBookmarkGrammarInstance().deleteGrammarBookmark(grammarId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    grammarIsBookmarked.postValue(true);
                } else grammarIsBookmarked.postValue(false);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                grammarIsBookmarked.postValue(false);
                t.printStackTrace();
            }
        });
    }

    /**
     * Does not record the id, so getGrammarId still returns whatever deleteGrammarBookmark last
     * stored.
     */
    public void sendGrammarBookmarked(int id) {
        RestClient.getSendBookmarkGrammarInstance().sendGrammarBookmark(id).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    grammarIsBookmarked.postValue(true);
                } else grammarIsBookmarked.postValue(false);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                grammarIsBookmarked.postValue(false);
                t.printStackTrace();
            }
        });
    }


    /**
     * Bookmarks an extra item, recording its id in tableId and reporting through
     * tableIsBookmarked.
     */
    public void sendExtraBookmarked(int id) {
        this.tableId = id;
        RestClient.callBookmarkExtraAPI().sendExtraBookmark(id).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    tableIsBookmarked.postValue(true);
                } else tableIsBookmarked.postValue(false);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                tableIsBookmarked.postValue(false);
                t.printStackTrace();
            }
        });
    }

    /**
     * Shares tableIsBookmarked with sendExtraBookmarked, so true here means the delete request was
     * accepted.
     */
    public void deleteExtraBookmarked(int id) {
        this.tableId = id;
        RestClient.callDeleteBookmarkExtraAPI().deleteBookmarkTable(id).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    tableIsBookmarked.postValue(true);
                } else tableIsBookmarked.postValue(false);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                tableIsBookmarked.postValue(false);
                t.printStackTrace();
            }
        });
    }

    public MutableLiveData<Boolean> getVocabIsBookmarked() {
        return vocabIsBookmarked;
    }

    /**
     * A failed quiz posts false at once with no request. A passed quiz is sent to the server and
     * posts true only on an accepted status: passed with a rejected status gives false, the same
     * as a failed quiz. isPassed keeps the quiz result, so observers can tell these two cases
     * apart.
     */
    public void sendFinalQuizResult(int levelId, boolean isPassed) {
        this.isPassed = isPassed;
        if (!isPassed) {
            lessonPassedResponse.postValue(false);
        } else {
            RestClient.getSendLessonPassedServiceInstance().sendLessonPassStatus(levelId).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (GeneralFunctions.isResponseOk(response.code())) {
                        lessonPassedResponse.postValue(true);
                    } else lessonPassedResponse.postValue(false);
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    t.printStackTrace();
                    lessonPassedResponse.postValue(false);
                }
            });
        }
    }

    public MutableLiveData<Boolean> getLessonPassedResponse() {
        return lessonPassedResponse;
    }

    /**
     * Tells the server which item of the lesson was completed. isPassedLessonCalled gets true
     * whether the call succeeds, is rejected or fails, so observers learn only that the request
     * finished.
     */
    public void sendPassLesson(int lessonId, String itemType, Integer itemId) {
        RestClient.sendPassLessonService().passLesson(lessonId, itemType, itemId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (GeneralFunctions.isResponseOk(response.code())) {
                    isPassedLessonCalled.postValue(true);
                } else {
                    isPassedLessonCalled.postValue(true);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                isPassedLessonCalled.postValue(true);
                t.printStackTrace();
            }
        });
    }

    public MutableLiveData<Boolean> getTableIsBookmarked() {
        return tableIsBookmarked;
    }

    public MutableLiveData<Boolean> getGrammarIsBookmarked() {
        return grammarIsBookmarked;
    }

    public MutableLiveData<Boolean> getIsPassedLessonCalled() {
        return isPassedLessonCalled;
    }

    /**
     * Id from the last vocabulary bookmark request, or 0 before any request.
     */
    public int getVocabId() {
        return vocabId;
    }

    /**
     * Id from the last deleteGrammarBookmark call, or 0 before any call.
     */
    public int getGrammarId() {
        return grammarId;
    }

    /**
     * Id from the last extra-item bookmark request, whether adding or removing, or 0 before any
     * request.
     */
    public int getTableId() {
        return tableId;
    }

    /**
     * Reports the quiz result last passed to sendFinalQuizResult, or false before any call.
     */
    public boolean isPassed() {
        return isPassed;
    }

    public MutableLiveData<Boolean> getIdiomIsBookmarked() {
        return idiomIsBookmarked;
    }
}

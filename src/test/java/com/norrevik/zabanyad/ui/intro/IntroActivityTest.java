/*
 * Walks the intro flow under Robolectric. newUser signs a number in on the stub backend, opens
 * IntroActivity in its new-user mode and waits for the intro questions to load into
 * IntroViewModel. The questions are ViewPager2 pages whose fragments are tagged "f" plus their
 * position. answerShownQuestion lays out the window until the page at the given position is
 * current and its answer list has rows, then clicks the first answer. Results are checked on the
 * server with TestBackend.user and in the app's preferences.
 */
package com.norrevik.zabanyad.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.norrevik.zabanyad.AppTestCase;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.stubserver.TestBackend;
import com.norrevik.zabanyad.ui.signin.login.LoginActivity;
import com.norrevik.zabanyad.ui.splash.SplashActivity;
import com.norrevik.zabanyad.ui.test.TestActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The intro slides before login; a new user's profile, intro questions and goal, then the placement test. */
public class IntroActivityTest extends AppTestCase {
    /** A user just signed in as new, the way the verification screen opens the intro. */
    private IntroActivity newUser(String mobile) {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), mobile);
        // The true flag selects the new-user flow; the slide test reaches the intro from the
        // splash screen instead.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class,
                IntroActivity.getIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        // With the activity as owner, the provider returns the activity's own view model, so its
        // LiveData shows when the questions have arrived.
        IntroViewModel vm = new ViewModelProvider(intro).get(IntroViewModel.class);
        await("intro questions", () -> vm.getMMutableLiveDataIntro().getValue() != null);
        return intro;
    }

    /** Picks the first answer of the question the pager shows. */
    private static void answerShownQuestion(IntroActivity intro, int position) {
        ViewPager2 pager = intro.findViewById(R.id.viewpager_questions);
        View root = intro.getWindow().getDecorView();
        await("question " + position, () -> {
            // The window is laid out on every round so that pages and answer rows are built and
            // bound.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            // ViewPager2's fragment adapter tags each page fragment "f" plus its position.
            Fragment page = intro.getSupportFragmentManager().findFragmentByTag("f" + position);
            return pager.getCurrentItem() == position && page != null && page.getView() != null
                    && ((RecyclerView) page.getView().findViewById(R.id.rcv)).getChildCount() > 0;
        });
        // The page is looked up again here because the wait condition only returns a boolean.
        RecyclerView answers = intro.getSupportFragmentManager().findFragmentByTag("f" + position).getView().findViewById(R.id.rcv);
        answers.getChildAt(0).findViewById(R.id.holder_content).performClick();
    }

    @Test
    public void newUserGivesNameAnswersQuestionsAndReachesPlacementTest() {
        IntroActivity intro = newUser("09121240001");
        ((EditText) intro.findViewById(R.id.edt_name)).setText("Sara");
        intro.findViewById(R.id.btn_next).performClick();
        // All three questions are answered with their first option.
        for (int i = 0; i < 3; i++) answerShownQuestion(intro, i);
        // Answering the last question leads to the placement test, flagged as coming from the
        // intro.
        Intent test = awaitStarted(intro, TestActivity.class);
        assertTrue(test.getBooleanExtra("isintrooo", false));

        JsonObject user = TestBackend.user("09121240001");
        assertEquals("Sara", user.get("first_name").getAsString());
        // The server records question id to chosen answer id; the first answers are 1, 4 and 7.
        assertEquals("{1=1, 2=4, 3=7}", user.get("intro_answers").getAsString());
        // A 10-minute goal is stored on the server and locally, though the test never picks one.
        assertEquals(10, user.get("goal").getAsInt());
        assertEquals("10", GeneralFunctions.getStringFromPreferences(intro, "goalTime", null));
        assertEquals("Sara", GeneralFunctions.getStringFromPreferences(intro, "name", null));
    }

    @Test
    public void emptyNameSavesNothingAndBackReturnsToProfile() {
        IntroActivity intro = newUser("09121240002");
        // Next with an empty name still moves on to the questions.
        intro.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, intro.findViewById(R.id.viewpager_questions).getVisibility());
        // The name is not saved: first_name on the server stays JSON null.
        assertTrue(TestBackend.user("09121240002").get("first_name").isJsonNull());
        // Back from the questions returns to the profile fragment.
        intro.findViewById(R.id.btn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(intro.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof IntroProfileFragment);
    }

    @Test
    public void slidesFinishAtLogin() {
        // The splash screen starts the intro for this test's state; the intro is built from that
        // captured intent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, awaitStarted(splash, IntroActivity.class)).setup().get();
        // In slide mode the toolbar is hidden.
        assertEquals(View.GONE, intro.findViewById(R.id.holder_toolbar).getVisibility());
        ViewPager2 slides = intro.findViewById(R.id.viewpager_slider);
        // Jumps straight to the third slide, where the finish button becomes visible.
        slides.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, intro.findViewById(R.id.btn_finish).getVisibility());
        intro.findViewById(R.id.btn_finish).performClick();
        // Finishing the slides leads to the login screen.
        awaitStarted(intro, LoginActivity.class);
    }
}

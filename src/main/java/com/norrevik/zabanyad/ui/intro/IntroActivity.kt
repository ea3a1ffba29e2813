/*
 * Runs the first-launch intro flow and picks one of two paths from a boolean intent extra.
 * Returning users see a descriptions fragment with a skip/finish action that leads to
 * LoginActivity. New users go from a profile fragment, to a ViewPager2 of questions loaded through
 * IntroViewModel's LiveData, to TestActivity. Which of fragmentContainer or viewpagerQuestions is
 * visible is the shared state the buttons use to decide the current step. mIndexQuestions tracks
 * the current question page, and mQuestions holds the latest data.
 */
package com.norrevik.zabanyad.ui.intro

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ActivityIntroBinding
import com.norrevik.zabanyad.ui.base.BaseActivity
import com.norrevik.zabanyad.ui.intro.questions.IntroQuestionsFragment
import com.norrevik.zabanyad.ui.intro.questions.IntroQuestionsPagerAdapter
import com.norrevik.zabanyad.ui.main.question.Question
import com.norrevik.zabanyad.ui.signin.login.LoginActivity
import com.norrevik.zabanyad.ui.test.TestActivity

class IntroActivity : BaseActivity() {
    lateinit var binding: ActivityIntroBinding

    private var dialogLoading: Dialog? = null

    private var mOnButtonsClick: OnButtonsClick? = null

    /**
     * Created on first access and scoped to this activity by ViewModelProvider(this), so the same
     * IntroViewModel is returned across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(IntroViewModel::class.java)
    }

    private var mIsNewUser = false

    /**
     * Both indices stay at -1 until their step starts: goToDescriptions sets the description
     * index, and goToProfile or goToQuestions set the question index.
     */
    private var mIndexDescription = -1
    private var mIndexQuestions = -1


    /**
     * The profile fragment instance built here is reused by every goToProfile call, while
     * goToDescriptions replaces the descriptions instance with a new one.
     */
    private var mIntroDescriptionsFragment: IntroDescriptionsFragment =
        IntroDescriptionsFragment.newInstance(0)
    private var mIntroProfileFragment: IntroProfileFragment =
        IntroProfileFragment.newInstance()
    private var mIntroQuestionsFragment: IntroQuestionsFragment =
        IntroQuestionsFragment.newInstance()

    /**
     * The capacity of 3 is only an initial size; the observer in onCreate replaces the whole list
     * with the one from the LiveData.
     */
    private var mQuestions = ArrayList<Question>(3)

    private var mIntroQuestionsPagerAdapter: IntroQuestionsPagerAdapter? = null

    /**
     * Kept in a field so a repeated goToQuestions call can unregister the old callback before
     * registering a new one, instead of stacking several callbacks on the pager.
     */
    private var mPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    companion object {
        private const val EXTRA_NEW_USER = "isnewuserrr"

        @JvmField
        val TAG: String = IntroActivity::class.java.simpleName

        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, IntroActivity::class.java)
        }

        /**
         * If isNewUser is null, onCreate ends up reading false, because getBooleanExtra returns
         * its default when the stored value is null.
         */
        @JvmStatic
        fun getIntent(context: Context, isNewUser: Boolean?): Intent {
            return Intent(context, IntroActivity::class.java).apply {
                putExtra(
                    EXTRA_NEW_USER,
                    isNewUser
                )
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extra is absent, for example after the one-argument getIntent, mIsNewUser stays
        // false and the descriptions path is taken.
        intent?.let {
            mIsNewUser = it.getBooleanExtra(EXTRA_NEW_USER, false)
        }

        // Finish and skip share one handler, and performFinishForEachStep works out what the
        // current step means.
        binding.btnFinish.setOnClickListener {
            performFinishForEachStep()
        }

        binding.btnSkip.setOnClickListener {
            performFinishForEachStep()
        }

        // The observer is registered before goToProfile and may fire before any adapter exists; in
        // that case setData is a no-op through ?. and the list kept in mQuestions is passed to the
        // adapter later in goToQuestions.
        if (mIsNewUser) {
            visiblePageTitle()
            viewModel.getIntroData()
            viewModel.mMutableLiveDataIntro.observe(this, androidx.lifecycle.Observer {
                it?.let {
                    mQuestions = it.questions
                    mIntroQuestionsPagerAdapter?.setData(mQuestions)
                }
            })

            goToProfile()
        } else {
            hidePageTitle()
            goToDescriptions()
        }


    }


    fun visibleBtnFinishDescriptions() {
        binding.btnFinish.visibility = View.VISIBLE
        binding.btnSkip.visibility = View.GONE
        binding.btnSkipMock.visibility = View.INVISIBLE
    }

    private fun hidePageTitle() {
        binding.holderToolbar.visibility = View.GONE
    }

    private fun visiblePageTitle() {
        binding.holderToolbar.visibility = View.VISIBLE

        // setOnClickListener replaces any earlier listener, so calling visiblePageTitle again from
        // goToQuestions does not add a second back handler.
        binding.btnBack.setOnClickListener {
            // Step back through the questions, then to the profile, then to login
            if (binding.viewpagerQuestions.visibility == View.VISIBLE) {
                // Pre-decrement: from page 2 the index becomes 1 and the pager moves back one
                // page; from page 0 it becomes -1 and the flow returns to the profile step, where
                // goToProfile resets it to 0.
                if (--mIndexQuestions >= 0)
                    binding.viewpagerQuestions.setCurrentItem(mIndexQuestions)
                else
                    goToProfile()
            } else if (binding.fragmentContainer.visibility == View.VISIBLE) {
                // On the container, back only acts when the profile fragment is on top; for the
                // descriptions step the toolbar holding this button stays hidden.
                val topFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
                topFragment?.let {
                    if (it is IntroProfileFragment) {
                        goToLoginPage()
                    }
                }
            }


        }


    }

    /**
     * For example, with the profile fragment on top, a press opens the questions; with
     * descriptions on top, it leaves for login; with the pager visible, it starts the test.
     */
    private fun performFinishForEachStep() {
        if (binding.fragmentContainer.visibility == View.VISIBLE) {
            val topFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            val lastFragment = supportFragmentManager.fragments.last()
            Log.d(TAG, "lastfragment: $lastFragment")
            topFragment?.let {

                if (topFragment is IntroDescriptionsFragment) {
                    goToLoginPage()
                } else if (topFragment is IntroQuestionsFragment) {
                    goToTestPage()
                } else if (it is IntroProfileFragment) {
                    goToQuestions()
                }


            }
        } else {
            //viewpager is visible

            goToTestPage()


        }
    }

    /**
     * The intro is finished after starting login, so pressing back from login does not return
     * here; the zoom transition is applied right after startActivity.
     */
    private fun goToLoginPage() {
        val loginActivityIntent = Intent(this, LoginActivity::class.java)
        startActivity(loginActivityIntent)
        Animatoo.animateZoom(this)
        finish()
    }

    private fun hideBtns() {
        binding.btnFinish.visibility = View.GONE
        binding.btnSkip.visibility = View.GONE
        binding.btnSkipMock.visibility = View.GONE

    }


    /**
     * btnSkipMock is made INVISIBLE rather than GONE so it keeps its layout space while the real
     * skip button is shown.
     */
    fun visibleBtnSkipDescriptions() {
        binding.btnFinish.visibility = View.GONE
        binding.btnSkip.visibility = View.VISIBLE
        binding.btnSkipMock.visibility = View.INVISIBLE
    }

    private fun goToDescriptions() {

        visibleBtnSkipDescriptions()
        binding.fragmentContainer.visibility = View.VISIBLE
        binding.viewpagerQuestions.visibility = View.GONE

        mIndexDescription = 0

        mIntroDescriptionsFragment = IntroDescriptionsFragment.newInstance(mIndexDescription)

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                mIntroDescriptionsFragment,
                IntroDescriptionsFragment.TAG
            )
            .commit()

    }

    /**
     * No buttons are shown on the profile step, so leaving it relies on the public goToQuestions
     * being called from elsewhere. mIndexQuestions is reset so later back presses count from the
     * first question.
     */
    private fun goToProfile() {


        hideBtns()
        binding.fragmentContainer.visibility = View.VISIBLE
        binding.viewpagerQuestions.visibility = View.GONE

        mIndexQuestions = 0

        // The toolbar shows this fixed title for the profile step; question pages later replace it
        // with each question's pageTitle.
        setColoredPageTitle("مشخصات اولیه", binding.txtTitle)

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                mIntroProfileFragment,
                IntroProfileFragment.TAG
            )
            .commit()

    }

    /**
     * Wrapped in runOnUiThread so callers on other threads can use it safely with views. A new
     * pager adapter is built on each call and filled with whatever mQuestions holds at that
     * moment.
     */
    fun goToQuestions() {

        runOnUiThread {

            visibleBtnSkipDescriptions()
            visiblePageTitle()
            binding.fragmentContainer.visibility = View.GONE
            binding.viewpagerQuestions.visibility = View.VISIBLE
            mIntroQuestionsPagerAdapter =
                IntroQuestionsPagerAdapter(supportFragmentManager, lifecycle)
            binding.viewpagerQuestions.adapter = mIntroQuestionsPagerAdapter
            mIntroQuestionsPagerAdapter?.setData(mQuestions)
            binding.viewpagerQuestions.adapter = mIntroQuestionsPagerAdapter
            mPageChangeCallback?.let { binding.viewpagerQuestions.unregisterOnPageChangeCallback(it) }
            mPageChangeCallback = object :
                ViewPager2.OnPageChangeCallback() {
                // Keeps the index, title and buttons in line with swipes. For example, with 3
                // questions, positions 0 and 1 show skip and position 2 shows finish.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    mIndexQuestions = position
                    val title = mQuestions[position].pageTitle
                    setColoredPageTitle(title, binding.txtTitle)

                    if (position < (mQuestions.size - 1)) {
                        //not last
                        visibleBtnSkipDescriptions()
                    } else {
                        visibleBtnFinishDescriptions()
                    }
                }
            }
            mPageChangeCallback?.let { binding.viewpagerQuestions.registerOnPageChangeCallback(it) }

            // Matches the pager's starting page, so goToNextQuestion's first increment moves to
            // page 1.
            mIndexQuestions = 0
        }


    }

    /**
     * Pre-increment walk. With 3 questions, going from index 1 to 2 reaches the last page and
     * shows finish; the next call makes it 3, which is not below 3, so the test page opens.
     */
    fun goToNextQuestion() {

        if (++mIndexQuestions < mQuestions.size) {

            if (mIndexQuestions == mQuestions.size - 1) {
                //last item position

                visibleBtnFinishDescriptions()
            }

            if (mQuestions.size > 0) {
                val title = mQuestions[mIndexQuestions].pageTitle
                setColoredPageTitle(title, binding.txtTitle)
            }

            binding.viewpagerQuestions.setCurrentItem(mIndexQuestions)
        } else {

            goToTestPage()

        }
    }

    /**
     * The index is taken from the pager's current item rather than from mIndexQuestions, so it
     * stays correct after swipes. For example, current item 0 gives -1, which goes back to the
     * profile step.
     */
    fun goToPreviousQuestion() {

        mIndexQuestions = binding.viewpagerQuestions.currentItem - 1
        if (mIndexQuestions >= 0) {

            if (mIndexQuestions == (mQuestions.size - 1)) {
                //last item position

                visibleBtnFinishDescriptions()
            }

            if (mQuestions.size > 0) {
                val title = mQuestions[mIndexQuestions].pageTitle
                setColoredPageTitle(title, binding.txtTitle)
            }

            binding.viewpagerQuestions.setCurrentItem(mIndexQuestions)
        } else {

            goToProfile()

        }

    }

    interface OnButtonsClick {
        fun onNext()

        fun onSkip()
    }

    /**
     * finish removes the intro from the back stack once the test starts.
     */
    private fun goToTestPage() {

        startActivity(TestActivity.getIntent(this, true))
        finish()

    }


    /**
     * Detaching and attaching the same fragment in one transaction rebuilds its view. If no
     * fragment has the tag, no transaction is committed.
     */
    fun refreshFragment(tag: String) {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragment?.let {
            fragmentTransaction.detach(it)
            fragmentTransaction.attach(it)
            fragmentTransaction.commit()
        }

    }
}

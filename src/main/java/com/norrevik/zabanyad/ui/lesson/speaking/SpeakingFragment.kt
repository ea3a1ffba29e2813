/*
 * Runs one speaking exercise. Lines are revealed one at a time in a RecyclerView, and each is
 * either played from its voice URL or spoken by the learner through Android's SpeechRecognizer;
 * the learner's scores are averaged once the last line has passed. Adapter callbacks drive the
 * flow: onStartDefault locks the mic, onStartRecording arms it, onFinishRecording adds the item's
 * word and accent percentages to running totals, and onNextAutomatically calls goToNextItem.
 * Recognition results go back to the adapter through setResult and setPartialResult, while raw
 * audio buffers are appended to zab.3gp in the app's external files directory for replay. The
 * single reference mInnerExoPlayer holds whichever player was stored last, the adapter's or the
 * fragment's own, and it is released on pause, detach and destroy.
 */
package com.norrevik.zabanyad.ui.lesson.speaking

import java.util.HashMap
import android.app.Dialog
import android.content.Context
import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.media.AudioRecord
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.FragmentSpeakingBinding
import com.norrevik.zabanyad.ui.base.BaseFragment
import com.norrevik.zabanyad.ui.main.person.Person
import com.norrevik.zabanyad.ui.main.person.PersonsAdapter
import com.norrevik.zabanyad.ui.profile.ProfileActivity
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

/**
 * These are the argument keys. newInstance and onCreate use the same strings as literals, so a key
 * changed in one place must be changed in all of them.
 */
private const val ARG_SPEAKING = "speakingsss"
private const val ARG_PERSON = "personx"
private const val ARG_LESSON_ID = "lessonid"

/**
 * Keys are lowercase British spellings and values are the American ones. As a plain HashMap it
 * matches whole keys exactly, so "Colour" or "colours" finds nothing. The anonymous subclass fills
 * the map once in its init block.
 */
val britishToAmericanMap = object : HashMap<String, String>() {
    init {
        put("familiarise", "familiarize")
        put("recognise", "recognize")
        put("colour", "color")
        put("humour", "humor")
        put("favourite", "favorite")
        put("metre", "meter")
        put("theatre", "theater")
        put("skilful", "skillful")
        put("fulfil", "fulfill")
        put("oestrogen", "estrogen")
        put("encyclopaedia", "encyclopedia")
        put("offence", "offense")
        put("pretence", "pretense")
        put("analogue", "analog")
        put("catalogue", "catalog")
        put("cancelled", "canceled")
        put("marvellous", "marvelous")
        put("tyre", "tire")
        put("mum", "mom")
        put("learnt", "learned")
        put("jewellery", "jewelry")
        put("appetiser", "appetizer")
    }
}

class SpeakingFragment : BaseFragment() {
    private lateinit var binding: FragmentSpeakingBinding
    private var mInterface: OnSpeakingResultListener? = null

    private var mRecorder: MediaRecorder? = null
    private var mRecord: AudioRecord? = null
    private var mIsRecording: Boolean = false
    private var mSpeaking: Speaking? = null
    private var mSpeakingItem: SpeakingItem? = null
    private var audioFilePath: String? = null
    private var audioUri: Uri? = null
    private var userPerson: Person? = null
    private var lessonId: Int? = null
    /**
     * Running sums of the word and accent percentages of finished items. finishItem adds to them,
     * btnRepeat subtracts the current item's share, and goToNextItem divides them by mProgressSize
     * at the end.
     */
    private var mPercentWord = 0
    private var mPercentAccent = 0
    /**
     * Counts the items already shown. goToNextItem uses it both as the index of the next item to
     * add and, compared with mSize, to detect the end.
     */
    private var mIndexItem = 0
    /**
     * Raised by startItem, but it stops growing at mProgressSize + 1.
     */
    private var mIndexProgress = 0
    /**
     * Counts the items whose person equals userPerson; this is the divisor for the final averages.
     */
    private var mProgressSize = 0
    private var mSize = 0
    private var mItems: ArrayList<SpeakingItem>? = null
    private var speechRecognizer: SpeechRecognizer? = null
    private var mSpeakingAdapter: SpeakingAdapter? = null
    private var dialogLoading: Dialog? = null
    private var speechRecognizerIntent: Intent? = null
    private val viewModel: SpeakingViewModel by lazy { ViewModelProvider(this)[SpeakingViewModel::class.java] }

    /**
     * Filled both by the adapter's player, through setOnReleasePlayerListener, and by the
     * fragment's own replay player; releasing it stops whichever was stored last.
     */
    private var mInnerExoPlayer: ExoPlayer? = null

    /*** mock data ***/
    private val mockItems: ArrayList<SpeakingItem> = ArrayList<SpeakingItem>().apply {
        // Four fixed items alternating between the first two entries of PersonsAdapter.mockPeople.
        // onCreate uses this list when the arguments carry no Speaking.
        add(
            SpeakingItem(
                1,
                "I’m thrilled about my trip to Europe this June.",
                "https://www.linguatec.de/wp-content/uploads/2015/05/vrh15_en_br_serena.mp3?_=16",
                PersonsAdapter.mockPeople[0]
            )
        )
        add(
            SpeakingItem(
                2,
                "Where in Europe are you going to visit?",
                "https://www.linguatec.de/wp-content/uploads/2015/05/vrh15_en_br_serena.mp3?_=16",
                PersonsAdapter.mockPeople[1]
            )
        )
        add(
            SpeakingItem(
                3,
                "France. I’ve always dreamed of visiting Paris.",
                "https://www.linguatec.de/wp-content/uploads/2015/05/vrh15_en_br_serena.mp3?_=16",
                PersonsAdapter.mockPeople[0]
            )
        )
        add(
            SpeakingItem(
                4,
                "The city of love. I hear Paris has amazing cafés. Have you prepared an itinerary?",
                "https://www.linguatec.de/wp-content/uploads/2015/05/vrh15_en_br_serena.mp3?_=16",
                PersonsAdapter.mockPeople[1]
            )
        )

    }

    companion object {
        val TAG = SpeakingFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(
            speaking: Speaking?,
            person: Person,
            mLessonId: Int
        ): SpeakingFragment {
            // speaking may be null; onCreate then builds a Speaking holding the fixed items.
            val fragment = SpeakingFragment()
            val bundle = Bundle()
            bundle.putParcelable("speakingsss", speaking)
            bundle.putParcelable("personx", person)
            bundle.putInt("lessonid", mLessonId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mSpeaking = it.getParcelable("speakingsss")
            userPerson = it.getParcelable("personx")
            // getInt yields 0 when the key is absent, so lessonId is never null once arguments
            // exist.
            lessonId = it.getInt("lessonid")
            if (mSpeaking == null) {
                mSpeaking = Speaking().apply {
                    title = "Mock title"
                }
                mSpeaking!!.items = mockItems
            }
            // mItems refers to the Speaking's own list, not a copy, so changes to its items are
            // seen through both references.
            mItems = mSpeaking?.items
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSpeakingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Toast.makeText(context, getString(R.string.vpn_need_hint), Toast.LENGTH_SHORT).show()

        // setUpRcv must run before goToNextItem below, which adds items to the adapter it creates.
        // disableMic starts with the mic locked and all controls hidden until an adapter callback
        // changes that.
        setUpRcv()
        disableMic()
        dialogLoading = GeneralFunctions.getLoadingDialog(activity)
        dialogLoading?.setCancelable(false)
        setUpSpeechRecognizer()

        // The loading dialog is dismissed whatever the view model reports, and the activity closes
        // only on true.
        viewModel.isPassedLessonCalled().observe(viewLifecycleOwner) {
            dialogLoading?.dismiss()
            if (it) {
                (activity as SpeakingActivity).finish()
            }
        }

        binding.txtSpeakingTitle.text = mSpeaking?.title
        mItems?.let {
            if (it.size > 0) {
                mSize = it.size

                // Counts the learner's own lines by comparing each item's person with userPerson
                // through equals, skipping items with no person. Example: four items alternating
                // between two people, with userPerson equal to the first, give mProgressSize 2.
                for (i in it.indices) {
                    if (mItems?.get(i)?.person != null) {
                        val bol: Boolean = mItems?.get(i)?.person == userPerson
                        Log.d("ShiteHappens", "for mItems bol: $bol")

                        if (mItems?.get(i)?.person == userPerson) {
                            mProgressSize++
                            Log.d("ShiteHappens", "for mItems mProgressSize: $mProgressSize")
                        }
                    }
                }

                binding.progressbar.max = mSize
                // Reveals the first item at once, then reports item 0's id and text to the host.
                goToNextItem()
                mItems?.get(0)?.id?.let { id ->
                    mInterface?.onCommunicateForReport(
                        id.toInt(),
                        mItems?.get(0)?.rawText
                    )
                }
            }
        }

        binding.btnNext.setOnClickListener {
            goToNextItem()
        }

        binding.txtNext.setOnClickListener {
            goToNextItem()
        }

        binding.btnRepeat.setOnClickListener {
            // On a retry the item's earlier percentages are taken back out of the totals before
            // the item is zeroed, so a re-recording is not counted twice. Example: mPercentWord
            // 150 with this item at 70 becomes 80. A total or item value of 0 leaves that total
            // unchanged.
            val tryAgainWordPercent = mSpeakingItem?.wordAccuracyPercent
            val tryAgainAccentPercent = mSpeakingItem?.accentAccuracyPercent

            mSpeakingItem?.wordAccuracyPercent = 0
            mSpeakingItem?.accentAccuracyPercent = 0

            if (mPercentWord > 0) {
                if (tryAgainWordPercent != null) {
                    if (tryAgainWordPercent > 0)
                        mPercentWord -= tryAgainWordPercent
                }
            }

            if (mPercentAccent > 0) {
                if (tryAgainAccentPercent != null) {
                    if (tryAgainAccentPercent > 0)
                        mPercentAccent -= tryAgainAccentPercent
                }
            }

            Log.d(
                "ShiteHappens",
                "FRAGMENT tryAgain clicked! word: $mPercentWord accent: $mPercentAccent"
            )
            mSpeakingAdapter?.updateCurrent(mSpeakingItem)
        }

        binding.holderRecord.setOnClickListener {
            playVoice()
        }
    }

    private fun passSpeakingPart() {
        if (binding.txtNext.text == getString(R.string.btn_finish_text)) {
            lessonId?.let {
                viewModel.sendPassLesson(it, mSpeaking?.typeName, mSpeaking?.readingId)
            }
        }
    }

    private fun showDeactivateMicControllers() {
        Log.d("ShiteHappens", "FRAGMENT showDeactivateMicControllers called!")
        showControllers()
        deactivateMic()
    }

    /**
     * Moves the progress bar to index, animated on API 24 and above, and fills vocab_cards_index
     * with index and mSize as strings, e.g. 2 and 4 for the second of four items.
     */
    private fun changeIndex(index: Int) {
        Log.d("ShiteHappens", "FRAGMENT changeIndex index: $index")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressbar.setProgress(index, true)
        } else {
            binding.progressbar.progress = index
        }
        binding.txtIndex.text = String.format(
            getString(R.string.vocab_cards_index),
            index.toString(),
            mSize.toString()
        )
    }

    private fun disableMic() {
        hideControllers()
        deactivateMic()
    }

    /**
     * Registered as a property initializer, during construction, because activity result launchers
     * must be registered before the fragment reaches STARTED. The extras supply the top hypothesis
     * and its confidence to setResult, and any data URI is kept in audioUri.
     */
    private val startActivityIntent: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val bundle = result.data?.extras
        if (bundle != null) {
            val partialResults: java.util.ArrayList<String>? =
                bundle.getStringArrayList(RecognizerIntent.EXTRA_RESULTS)
            val confidences = bundle.getFloatArray(RecognizerIntent.EXTRA_CONFIDENCE_SCORES)
            if (partialResults != null && confidences != null) {
                Log.d("ShiteHappens", "speech onResults data: ${partialResults[0]} scores: ${confidences[0]}")
                val res = partialResults[0]
                mSpeakingAdapter?.setResult(res, confidences[0])
            }
        }

        val resultIntentData: Intent? = result.data
        val audioPathUri = resultIntentData?.getData()
        Log.d("ShiteHappens", "startActivityIntent uri: " + audioPathUri)
        activity?.getContentResolver()
        audioPathUri?.let {
            audioUri = audioPathUri
            Log.d("ShiteHappens", "startActivityIntent audioUri: " + audioUri)
        }
    }

    /**
     * Builds the recognizer and its intent; the intent asks for free-form US English and, through
     * the GET_AUDIO extras, for AMR audio. activeRecordingMic passes this same intent to
     * startListening.
     */
    private fun setUpSpeechRecognizer() {
        Log.d("ShiteHappens", "FRAGMENT setUpSpeechRecognizer clicked!")
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity)
        speechRecognizerIntent =
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
        speechRecognizerIntent?.putExtra("android.speech.extra.GET_AUDIO_FORMAT", "audio/AMR")
        speechRecognizerIntent?.putExtra("android.speech.extra.GET_AUDIO", true)
        speechRecognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.US.toString())

        speechRecognizer?.setRecognitionListener(object : RecognitionListener {

            override fun onEndOfSpeech() {
                Log.d("ShiteHappens", "speech onEndOfSpeech")
            }

            override fun onReadyForSpeech(p0: Bundle) {
                Log.d("ShiteHappens", "speech onReadyForSpeech")
                // Deleting the file when a new session becomes ready means the appends in
                // onBufferReceived hold only the current session's buffers.
                File(requireActivity().getExternalFilesDir(null), "zab.3gp").delete()
            }

            override fun onBeginningOfSpeech() {
                Log.d("ShiteHappens", "speech onBeginningOfSpeech")
            }

            override fun onRmsChanged(rmsdB: Float) {
                Log.d("ShiteHappens", "speech onRmsChanged $rmsdB")
            }

            override fun onBufferReceived(buffer: ByteArray) {
                Log.d("ShiteHappens", "speech onBufferReceived ${buffer.contentToString()}")

                // Each buffer is appended to zab.3gp (append flag true), and audioFilePath is set
                // here, which is what lets playVoice replay the take. If opening or writing fails,
                // the error is printed and that buffer is lost.
                audioFilePath = (requireActivity()
                    .getExternalFilesDir(null))
                    ?.getAbsolutePath() + "/zab.3gp"
                val inputFileStream = audioFilePath?.let { File(it) }

                try {
                    val bos = FileOutputStream(inputFileStream, true)
                    bos.write(buffer, 0, buffer.size)
                    bos.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun onError(errorCode: Int) {
                dialogLoading?.dismiss()
                Log.d(
                    "ShiteHappens",
                    "speech errorCode: $errorCode message: ${getErrorText(errorCode)}"
                )
                // A null result with confidence 0 tells the adapter that recognition failed;
                // before that, the loading dialog shown by the stop tap is dismissed.
                mSpeakingAdapter?.setResult(null, 0.0f)
            }

            override fun onResults(data: Bundle) {
                dialogLoading?.dismiss()
                Log.d("ShiteHappens", "speech onResults")
                val dataArr: java.util.ArrayList<String>? =
                    data.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                val floatArr: FloatArray? = data.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)
                // Nothing reaches the adapter when either array is missing, so dismissing the
                // dialog is the only visible effect.
                if (dataArr != null && floatArr != null) {
                    Log.d(
                        "ShiteHappens",
                        "speech onResults data: ${dataArr[0]} scores: ${floatArr[0]}"
                    )
                    // Only the first hypothesis and its confidence are used, after passing through
                    // convertBritishToAmerican.
                    val res = convertBritishToAmerican(dataArr[0])
                    mSpeakingAdapter?.setResult(res, floatArr[0])
                }
            }

            override fun onPartialResults(data: Bundle) {
                dialogLoading?.dismiss()
                Log.d("ShiteHappens", "speech onPartialResults")
                val dataArr: java.util.ArrayList<String>? =
                    data.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                val floatArr: FloatArray? = data.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)
                if (dataArr != null && floatArr != null) {
                    Log.d(
                        "ShiteHappens",
                        "speech onPartialResults data: ${dataArr[0]} scores: ${floatArr[0]}"
                    )
                    val res = convertBritishToAmerican(dataArr[0])
                    // Partial hypotheses also dismiss the loading dialog, but they go to
                    // setPartialResult instead.
                    mSpeakingAdapter?.setPartialResult(res, floatArr[0])
                }
            }

            override fun onEvent(i: Int, bundle: Bundle) {
                Log.d("ShiteHappens", "onEvent i: $i bundle: $bundle")
            }
        })
    }

    /**
     * Copies until read returns -1, writing only the bytes actually read on each pass. The
     * caller's buffer sets the chunk size, the output file is overwritten, and use closes both
     * streams even if a read or write throws.
     */
    @Throws(IOException::class)
    fun copyStreamToFile(inputStream: InputStream, outputFile: File, buffer: ByteArray) {
        inputStream.use { input ->
            val outputStream = FileOutputStream(outputFile)
            outputStream.use { output ->
                var size = 0
                while (input.read(buffer).also { size = it } >= 0) {
                    output.write(buffer, 0, size)
                }
                output.flush()
            }
        }
    }

    private fun onVoiceRecognitionResult() {
        val dataArr: java.util.ArrayList<String>? =
            speechRecognizerIntent?.getExtras()
                ?.getStringArrayList(RecognizerIntent.EXTRA_RESULTS)
        val audioUriPath = speechRecognizerIntent?.getData()
        Log.d("ShiteHappens", "uri: $audioUriPath")
        activity?.getContentResolver()
        audioUriPath?.let {
            audioUri = audioUriPath
            if (activity != null) audioFilePath = getPathFromUri(
                requireActivity(),
                audioUri!!
            )
        }
    }

    /**
     * Works in two modes. While mIndexItem < mSize it reveals mItems[mIndexItem], scrolls to it,
     * refreshes the previous item and advances, and the label turns to Finish once the last item
     * is out. Past the end it reports integer averages. Example with four items: calls one to four
     * add items 0 to 3, the fourth leaves mIndexItem at 4 and shows Finish, and a fifth call with
     * totals 175 and 150 over mProgressSize 2 reports 87 and 75.
     */
    private fun goToNextItem() {
        Log.d("ShiteHappens",
            "FRAGMENT goToNextItem called! index: $mIndexItem size: $mSize word: $mPercentWord accent: $mPercentAccent")
        if (mIndexItem < mSize) {
            changeIndex(mIndexItem + 1)

            mSpeakingAdapter?.addData(mItems!![mIndexItem])
            binding.rcv.scrollToPosition(mIndexItem)

            if (mIndexItem > 0) {
                mSpeakingAdapter?.updatePrevious(mItems!![mIndexItem - 1])
            }

            binding.txtNext.text = getString(R.string.next)
            mIndexItem++

            if (mIndexItem >= mSize) {
                binding.txtNext.text = getString(R.string.btn_finish_text)
            }
        } else {
            val wordPercent: Int = mPercentWord / mProgressSize
            val accentPercent: Int = mPercentAccent / mProgressSize
            Log.d(
                "ShiteHappens",
                "FRAGMENT goToNextItem ELSE word%: $wordPercent accent%: $accentPercent"
            )

            mInterface?.onResult(wordPercent, accentPercent)
        }
    }

    /**
     * Clearing mInterface keeps later callbacks from reaching a detached host, and the recognizer
     * is destroyed along with the player.
     */
    override fun onDetach() {
        mInterface = null
        releasePlayer()
        speechRecognizer?.destroy()
        super.onDetach()
    }

    /**
     * The host activity must implement OnSpeakingResultListener; any other host fails here at
     * attach time with a ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mInterface = context as OnSpeakingResultListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString()
                        + " must implement FragmentToActivityInterface"
            )
        }
    }

    private fun setUpRcv() {
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.rcv.layoutManager = layoutManager
        // The adapter receives userPerson at construction, and the callbacks below are what move
        // the exercise forward.
        mSpeakingAdapter = SpeakingAdapter(userPerson)

        mSpeakingAdapter?.setOnSpeakingItemActionListener(object : OnSpeakingItemActionListener {
            // Called when an item starts without recording: that item becomes current and the mic
            // stays locked.
            override fun onStartDefault(item: SpeakingItem?) {
                Log.d("ShiteHappens", "FRAGMENT onStartDefault clicked! recording: ${item?.isRecordingVoice}")
                mSpeakingItem = item
                disableMic()
            }

            override fun onNextAutomatically(item: SpeakingItem?) {
                Log.d("ShiteHappens", "FRAGMENT onNextAutomatically clicked! recording: ${item?.isRecordingVoice}")
                mSpeakingItem = item
                // After the last item only the Finish control is shown. Otherwise the mic is
                // locked and the next item is revealed, which chains consecutive lines together.
                if (mIndexItem >= mSize) {
                    disableMicNext()
                } else {
                    disableMic()
                    goToNextItem()
                }
            }

            // onStartRecording makes the item current and arms the mic through startItem;
            // onFinishRecording scores it through finishItem.
            override fun onStartRecording(item: SpeakingItem?) {
                Log.d("ShiteHappens", "FRAGMENT onStartRecording clicked! recording: ${item?.isRecordingVoice}")
                mSpeakingItem = item
                startItem(item)
            }

            override fun onFinishRecording(item: SpeakingItem?) {
                Log.d("ShiteHappens", "FRAGMENT onFinishRecording clicked! recording: ${item?.isRecordingVoice}")
                mSpeakingItem = item
                finishItem()
            }
        })

        // Stores each player the adapter reports, so that releasePlayer, onPause and onDestroy can
        // stop the adapter's audio too.
        mSpeakingAdapter?.setOnReleasePlayerListener { mExoPlayer ->
            mInnerExoPlayer = mExoPlayer
        }

        binding.rcv.adapter = mSpeakingAdapter
        binding.rcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the item of the first visible row is reported to the host.
                // This indexes mItems by adapter position, relying on goToNextItem adding items in
                // mItems order from index 0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val linearLayoutManager: LinearLayoutManager? =
                        recyclerView.getLayoutManager() as LinearLayoutManager?
                    val firstVisibleViewPosition: Int? =
                        linearLayoutManager?.findFirstVisibleItemPosition()
                    if (firstVisibleViewPosition != null) {
                        if (firstVisibleViewPosition >= 0) {
                            mItems?.get(firstVisibleViewPosition)?.id?.let { id ->
                                mInterface?.onCommunicateForReport(
                                    id.toInt(),
                                    mItems?.get(firstVisibleViewPosition)?.rawText
                                )
                            }
                        }
                    }
                }
            }
        })

    }

    /**
     * Adds the item's word and accent percentages to the totals, then shows Next and Repeat with
     * the mic locked, so a finished line can be retried or passed.
     */
    private fun finishItem() {
        Log.d("ShiteHappens", "FRAGMENT startItem called: " + mSpeakingItem?.isRecordingVoice)
        mSpeakingItem?.accentAccuracyPercent?.let { mPercentAccent += it }
        mSpeakingItem?.wordAccuracyPercent?.let { mPercentWord += it }

        Log.d("ShiteHappens", "FRAGMENT finishItem called! recording: ${mSpeakingItem?.isRecordingVoice} word: $mPercentWord accent: $mPercentAccent progress size: $mProgressSize")
        showDeactivateMicControllers()
    }

    private fun startItem(item: SpeakingItem?) {
        mSpeakingItem = item
        Log.d("ShiteHappens", "FRAGMENT startItem called: " + mSpeakingItem?.isRecordingVoice)
        if (mIndexProgress <= mProgressSize) {
            mIndexProgress++
        }
        activeMic()
    }

    /**
     * Stops any playback before the mic goes live, asks the activity to check mic permission, and
     * arms the mic button.
     */
    private fun activeMic() {
        Log.d("ShiteHappens", "FRAGMENT activeMic called!")
        releasePlayer()
        if (activity != null) {
            (activity as SpeakingActivity).checkMicPermissions()
            binding.txtMicHint.setText(R.string.speaking_tap_the_mic_to_speak)
            binding.txtMicHint.visibility = View.VISIBLE
            binding.btnMic.isEnabled = true
            binding.btnMic.isClickable = true
            binding.btnMic.setOnClickListener {
                // The button alternates on isRecordingVoice. With it true, a tap starts listening
                // and clears the flag; with it false, a tap shows the loading dialog, stops
                // listening and sets the flag. The dialog then waits for onResults,
                // onPartialResults or onError.
                if (mSpeakingItem?.isRecordingVoice == true) {
                    activeRecordingMic()
                    mSpeakingItem?.isRecordingVoice = false
                } else {
                    if (speechRecognizer != null) {
                        dialogLoading?.show()
                        Log.d("ShiteHappens", "FRAGMENT speechRecognizer.stopListening is calling!")
                        speechRecognizer?.stopListening()
                    }
                    mSpeakingItem?.isRecordingVoice = true
                }
            }
            val drawablemic: Drawable? =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.shape_mic_btn_orange_oval_active_back
                )
            binding.btnMic.background = drawablemic
        }
        // Next and Repeat stay hidden until finishItem shows them again.
        hideControllers()
    }

    private fun activeRecordingMic() {
        Log.d("ShiteHappens", "FRAGMENT activeRecordingMic called!")
        if (activity != null) {
            // startListening uses the intent from setUpSpeechRecognizer, and its onReadyForSpeech
            // callback clears zab.3gp for the new take.
            speechRecognizer?.startListening(speechRecognizerIntent)
            Log.d("ShiteHappens", "activeRecordingMic startListening")
            binding.txtMicHint.setText(R.string.speaking_tap_the_mic_to_stop)
            binding.txtMicHint.visibility = View.VISIBLE
            binding.btnMic.isEnabled = true
            binding.btnMic.isClickable = true
            val drawablemic: Drawable? =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.shape_mic_btn_orange_oval_active_recording_back
                )
            binding.btnMic.background = drawablemic
            Toast.makeText(context, getString(R.string.speaking_speak_toast), Toast.LENGTH_SHORT)
                .show()
        }
        hideControllers()
    }

    private fun deactivateMic() {
        Log.d("ShiteHappens", "FRAGMENT deactivateMic called!")
        dialogLoading?.dismiss()
        if (activity != null) {
            binding.txtMicHint.visibility = View.INVISIBLE

            // Clearing the click listener makes the button do nothing until activeMic installs a
            // new one.
            binding.btnMic.setOnClickListener(null)
            binding.btnMic.isEnabled = false
            binding.btnMic.isClickable = false
            //add background for mic
            val drawablemic: Drawable? =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.shape_mic_btn_orange_oval_deactivate_back
                )
            binding.btnMic.background = drawablemic
        }
    }

    /**
     * holderRecord stays invisible in both showControllers and hideControllers.
     */
    private fun showControllers() {
        Log.d("ShiteHappens", "FRAGMENT showControllers called!")
        binding.btnNext.visibility = View.VISIBLE
        binding.txtNext.visibility = View.VISIBLE
        binding.holderRecord.visibility = View.INVISIBLE
        binding.btnRepeat.visibility = View.VISIBLE
    }

    private fun hideControllers() {
        Log.d("ShiteHappens", "FRAGMENT hideControllers called!")
        binding.btnNext.visibility = View.INVISIBLE
        binding.txtNext.visibility = View.INVISIBLE
        binding.holderRecord.visibility = View.INVISIBLE
        binding.btnRepeat.visibility = View.INVISIBLE
    }

    /**
     * The end state locks the mic, hides Repeat and labels Next as Finish. The next tap runs
     * goToNextItem's averaging branch, because mIndexItem has reached mSize.
     */
    private fun disableMicNext() {
        Log.d("ShiteHappens", "FRAGMENT disableMicNext called!")
        deactivateMic()
        binding.btnNext.visibility = View.VISIBLE
        binding.txtNext.visibility = View.VISIBLE
        binding.btnRepeat.visibility = View.INVISIBLE
        binding.holderRecord.visibility = View.INVISIBLE
        binding.txtNext.setText(getString(R.string.btn_finish_text))
    }

    private fun releasePlayer() {
        mInnerExoPlayer?.let {
            it.release()
            mInnerExoPlayer = null
        }
    }

    /**
     * stop, reset and release run in that order, and nulling the field turns a second call into a
     * no-op.
     */
    private fun releaseRecorder() {
        mRecorder?.let {
            it.stop()
            it.reset()
            it.release()
            mRecorder = null
        }
    }

    override fun onDestroy() {
        mInterface = null
        releasePlayer()
        speechRecognizer?.destroy()
        super.onDestroy()
    }

    /**
     * Stops the audio whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        releasePlayer()
        super.onPause()
    }

    /**
     * MediaRecorder needs this order: source, then output format, then encoder, then output file,
     * prepare and start. API 31 and above use the Context constructor. The output is the same
     * zab.3gp the recognizer appends to, and any exception is printed rather than rethrown.
     */
    private fun initMediaRecorder() {
        audioFilePath = (requireActivity().getExternalFilesDir(null))?.absolutePath + "/zab.3gp"
        try {
            mRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(requireActivity())
            } else {
                MediaRecorder()
            }
            mRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            mRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            mRecorder?.setAudioEncodingBitRate(16)
            mRecorder?.setAudioSamplingRate(44100)
            mRecorder?.setOutputFile(audioFilePath)
            mRecorder?.prepare()
            mRecorder?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replays the take at audioFilePath, which stays null until onBufferReceived has run at least
     * once. The plain path is parsed as a Uri without a scheme.
     */
    private fun playVoice() {
        Log.d("ShiteHappens", "audioFilePath: $audioFilePath")
        if (audioFilePath != null) {
            releasePlayer()
            val uri: Uri = Uri.parse(audioFilePath)
            initialExoPlayer(uri)
        }
    }

    /**
     * Builds a fresh player only while attached to an activity, and a null media source still
     * reaches prepare and play.
     */
    private fun initialExoPlayer(uri: Uri) {
        if (activity != null) {
            mInnerExoPlayer = ExoPlayer.Builder(requireActivity()).build()
            mInnerExoPlayer?.addListener(object : Player.Listener {
                // On a playback error the player stays idle; another tap on the record holder
                // builds a new one.
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    Log.e(TAG, "Recorded voice playback failed", error)
                }
            })
            mInnerExoPlayer?.playWhenReady = true
            val mediaSource: MediaSource? = getAudioMediaSource(uri)
            mediaSource?.let {
                mInnerExoPlayer?.setMediaSource(mediaSource)
            }
            mInnerExoPlayer?.prepare()
            mInnerExoPlayer?.play()
        }
    }

    /**
     * Turns a document, content or file Uri into a filesystem path. An external-storage id
     * "primary:Music/a.amr" splits into "primary" and "Music/a.amr" and becomes the external
     * storage root plus "/Music/a.amr"; other volumes fall through to null. Download ids are
     * appended to the public_downloads Uri. Media ids choose the images, video or audio collection
     * by their prefix and are matched on _id.
     */
    private fun getPathFromUri(context: Context, uri: Uri): String? {
        var contentUri: Uri? = null
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        // Document URIs have to be resolved through their providers
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(
                context,
                uri
            )
        ) {
            if (ProfileActivity.isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory()
                        .toString() + "/" + split[1]
                }
            } else if (ProfileActivity.isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                val downloadsUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(id)
                )
                return getDataColumn(context, downloadsUri, null, null)
            } else if (ProfileActivity.isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                selection = "_id=?"
                selectionArgs = arrayOf(
                    split[1]
                )
                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // Plain content URIs are queried for the DATA column, except Google Photos ones, whose
            // last path segment is returned. File URIs give their path directly.
            return if (ProfileActivity.isGooglePhotosUri(uri)) uri.lastPathSegment else getDataColumn(
                context,
                uri,
                null,
                null
            )
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * Queries only the DATA column and returns the first row's value, or null when the cursor is
     * null or empty. The cursor is closed in finally even if the query or the read throws.
     */
    private fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = MediaStore.Audio.AudioColumns.DATA
        val projection = arrayOf(
            column
        )
        try {
            cursor = context.contentResolver.query(
                uri!!, projection, selection, selectionArgs,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val index: Int = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Turns SpeechRecognizer error codes into text for the onError log; any code not listed gets
     * the generic retry message.
     */
    private fun getErrorText(errorCode: Int): String {
        val message: String
        message = when (errorCode) {
            SpeechRecognizer.ERROR_AUDIO -> "Audio recording error"
            SpeechRecognizer.ERROR_CLIENT -> "Client side error"
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "Insufficient permissions"
            SpeechRecognizer.ERROR_NETWORK -> "Network error"
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "Network timeout"
            SpeechRecognizer.ERROR_NO_MATCH -> "No match"
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "RecognitionService busy"
            SpeechRecognizer.ERROR_SERVER -> "error from server"
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "No speech input"
            else -> "Didn't understand, please try again."
        }
        return message
    }


}

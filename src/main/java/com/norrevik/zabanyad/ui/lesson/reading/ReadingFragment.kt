/*
 * Shows one Reading: its titles, its image, the English text with the lesson's vocabulary
 * highlighted and tappable, and an audio player for its voiceUrl. The activity drives it through
 * translate, showOriginal, changeFontSize and changeExoPlayerSpeed, and the fragment calls back
 * into ReadingActivity only to open the practice page. Audio state is shared by an ExoPlayer, the
 * isPaused and isPlaying flags, and a one-second runnable that mirrors the player position in the
 * progress bar and rebuilds the player at the end of the track. The player starts paused, stays
 * paused through onPause and onStop with the earlier playing state kept for onResume, and is
 * released in onDestroyView and onDestroy.
 */
package com.norrevik.zabanyad.ui.lesson.reading

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.FragmentReadingBinding
import com.norrevik.zabanyad.ui.base.BaseFragment
import com.norrevik.zabanyad.ui.lesson.vocabulary.Vocabulary
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Same value as the literal "reading" key used by newInstance and onCreate.
 */
private const val ARG_READING = "reading"
private const val ARG_PARAM2 = "param2"

class ReadingFragment : BaseFragment() {

    private lateinit var binding: FragmentReadingBinding

    private var reading: Reading? = null
    /**
     * isPaused drives the play button toggle; isPlaying is the state onResume restores.
     */
    private var isPaused = true

    var handler: Handler? = null
    var runnable: Runnable? = null
    /**
     * Track duration in ms from the metadata, or 0 if it cannot be read; totalTime is the same in
     * whole seconds, and millSecondPassed is the last seek target.
     */
    private var millSecond: Long = 0
    private var totalTime = 0
    private var millSecondPassed: Long = 0

    private var mExoPlayer : ExoPlayer?=null
    private var mInterface : ReadingActivityInterface?=null

    private var isPlaying = false

    private var mReadingVocabDialogFragment: VocabDialogFragment? = null

    private val mockVocabs = arrayListOf<Vocabulary>(
        Vocabulary(
            1,
            "ipsum",
            "ایپسوم",
            "pronunciation",
            "synonym",
            "opposite",
            "ipsum example",
            "imageUrl",
            "voiceUrl",
            "",
            "",
            false,
            "ipsum in part of speech",
            "ipsum example in persian"
        ),
        Vocabulary(
            2,
            "reprehenderit",
            "سرزنش کردن",
            "pronunciation",
            "blame",
            "opposite",
            "reprehenderit example",
            "imageUrl",
            "voiceUrl",
            "",
            "",
            false,
            "reprehenderit in part of speech",
            "reprehenderit example in persian"
        )
    )

    companion object {

        val TAG: String = ReadingFragment::class.java.simpleName
        // -0x1000000 is 0xFF000000 as a 32-bit Int; ORing it with an RGB value sets the alpha byte
        // to fully opaque.
        const val HTML_COLOR_OPAQUE_MASK = -0x1000000

        // Step in ms for both the forward and the rewind button.
        const val FORWARD_BACK_TIME_MILI_SECONDS = 10000

        // Group 1 captures the hex colour after background or background-color, up to whitespace,
        // a semicolon or a quote; group 2 captures the span's inner text. The lazy quantifiers
        // stop each match at the first closing span tag.
        val SPAN_PATTERN: Pattern =
            Pattern.compile("<span.*?background(?:-color)?:\\s*?#([^,]*?)[\\s;\"].*?>(.*?)</span>")

        @JvmStatic
        fun newInstance(reading: Reading): ReadingFragment {
            val fragment = ReadingFragment()
            val bundle = Bundle()
            bundle.putParcelable("reading", reading)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no arguments, reading stays null, and onViewCreated then fills no text, image
            // or audio.
            reading = it.getParcelable("reading")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a ReadingActivity host opens the practice page; other hosts ignore the press.
        binding.btnTest.setOnClickListener {
            activity?.takeIf { it is ReadingActivity }?.apply {
                (this as ReadingActivity).goToPracticeFragment()
            }
        }

        reading?.apply {
            binding.txtTitle.text = title
            binding.txtTitleFa.text = titleFa

            GeneralFunctions.loadImageByURL(
                activity,
                imageUrl,
                binding.img,
                R.drawable.placeholder
            )
            // The fragment always opens on the original text with vocabulary spans.
            showOriginal()

            voiceUrl?.apply {
                activity?.apply {

                    val uri = Uri.parse(voiceUrl)

                    var metaRetriver = MediaMetadataRetriever()
                    try {
                        // The duration is read up front so the progress bar max is set before
                        // playback; the empty HashMap means no request headers.
                        metaRetriver.setDataSource(voiceUrl, HashMap())

                        // read the audio duration in milliseconds
                        var output =
                            metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

                        output?.apply {
                            millSecond = this.toLong()
                        }
                    } catch (e: RuntimeException) {
                        // millSecond stays 0 when the source cannot be read.
                    } finally {
                        metaRetriver.release()
                    }

                    // For example, 95,400 ms gives totalTime 95 and a bar max of 95; a value of 0
                    // turns off the end-of-track reset in the progress loop.
                    totalTime = millSecond.toInt() / 1000
                    binding.progressbar.max = totalTime

                    // The player must exist before the progress loop first reads its position.
                    initializeExoPlayer()
                    controlExoPlayerProgress()
                }
            }
        }

        binding.btnForward.setOnClickListener {
            binding.scrollView.post {
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
            // The position is read back from the player before each press. It
            // grows in 10000 ms steps while below the duration, otherwise it is set to the
            // duration.
            millSecondPassed = mExoPlayer?.currentPosition ?: millSecondPassed
            // For example, a position of 42,000 ms seeks to 52,000 ms.
            if (millSecondPassed < millSecond) {
                millSecondPassed += FORWARD_BACK_TIME_MILI_SECONDS
            } else {
                millSecondPassed = millSecond
            }
            mExoPlayer?.seekTo(mExoPlayer?.currentWindowIndex!!, millSecondPassed)
        }

        binding.btnRewind.setOnClickListener {
            binding.scrollView.post {
                binding.scrollView.fullScroll(View.FOCUS_UP)
            }
            // The position is read back from the player too. It shrinks in 10000 ms steps while
            // at least one step from zero, otherwise it is set to 0.
            millSecondPassed = mExoPlayer?.currentPosition ?: millSecondPassed
            // For example, 25,000 ms seeks to 15,000 ms, and 7,000 ms seeks to 0.
            if (millSecondPassed > FORWARD_BACK_TIME_MILI_SECONDS) {
                millSecondPassed -= FORWARD_BACK_TIME_MILI_SECONDS
            } else {
                millSecondPassed = 0
            }
            mExoPlayer?.seekTo(mExoPlayer?.currentWindowIndex!!, millSecondPassed)
        }

        binding.btnPlay.setOnClickListener {
            // isPaused is true at start and after every pauseAudio, so the first press plays.
            if (isPaused) {
                playAudio()
            } else {
                pauseAudio()
            }
        }
    }

    private fun controlExoPlayerProgress() {

        handler = Handler()

        // Runs every second while the view exists; for example, a position of 61,700 ms shows
        // progress 61.
        runnable = Runnable {
            val currentPosition = mExoPlayer?.currentPosition ?: 0
            //update seekbar progress
            binding.progressbar.progress = (currentPosition / 1000).toInt()

            // When the bar reaches totalTime, the player is released and rebuilt, which leaves it
            // paused at the start with the play icon shown.
            if (totalTime > 0 && binding.progressbar.progress == totalTime) {
                releaseAudioPlayer()
                initializeExoPlayer()
                binding.progressbar.progress = 0
            }
            // The loop reposts itself until onDestroyView removes it.
            runnable?.let { handler?.postDelayed(it, 1000) }
        }
        runnable?.run()
    }

    /**
     * Swaps in the refined htmlTextFa without vocabulary spans; a null htmlTextFa leaves content
     * null, which clears the text.
     */
    fun translate() {
        val content: Spanned? =
            reading?.htmlTextFa?.let { GeneralFunctions.refineContentHtmlText(it) }
        binding.txt.text = content
    }

    fun showOriginal() {
        // LinkMovementMethod is needed for the ClickableSpan taps to reach onClick.
        binding.txt.movementMethod = LinkMovementMethod.getInstance()
        binding.txt.setText(
            showImportantParts(reading?.rawText, reading?.vocabularies),
            TextView.BufferType.SPANNABLE
        )
    }

    private fun showImportantParts(
        s: String?,
        vocabularies: ArrayList<Vocabulary>?
    ): SpannableStringBuilder {
        // Matching runs on a lowercased copy with curly apostrophes turned into straight ones, and
        // the spans go on sb. Swapping one character for one and trimming only the end keeps
        // matched indices aligned with the original text.
        val sb = SpannableStringBuilder(s ?: "")
        var targetString = s?.lowercase(Locale.ROOT)?.trimEnd()

        targetString = targetString?.replace("’", "'")

        vocabularies?.also { vocabularies ->
            for (vocab in vocabularies) {

                val tempEn = vocab.english.lowercase(Locale.ROOT).trim()
                val tempCorrectWord = tempEn.replace("’", "'")

                // indexOf finds only the first occurrence; for example, "ipsum" in "Lorem ipsum
                // dolor" spans indexes 6 to 11.
                if (targetString?.contains(tempCorrectWord) == true) {
                    val positionStartTarget = targetString.indexOf(tempCorrectWord)
                    val positionEndTarget = positionStartTarget + tempCorrectWord.length

                    // Make color span foreground given text
                    val clickableColorSpan = ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.app_orange
                        )
                    )

                    // Make font style bold for given text
                    val boldStyle = StyleSpan(Typeface.BOLD)

                    // Each tap builds a new VocabDialogFragment for this vocabulary entry and
                    // shows it through the activity's fragment manager.
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            activity?.let { activity ->
                                mReadingVocabDialogFragment =
                                    VocabDialogFragment.newInstance(vocab)
                                mReadingVocabDialogFragment?.isCancelable = true
                                if (mReadingVocabDialogFragment != null && !mReadingVocabDialogFragment!!.isAdded) {
                                    mReadingVocabDialogFragment!!.show(
                                        activity.supportFragmentManager,
                                        "VocabDialogFragment"
                                    )
                                }
                            }
                        }
                    }

                    // retrieve span arrays from sb that is already created
                    val colorSpanBuffer = sb.getSpans(
                        positionStartTarget, positionEndTarget,
                        ForegroundColorSpan::class.java
                    )
                    val styleSpanBuffer = sb.getSpans(
                        positionStartTarget, positionEndTarget,
                        StyleSpan::class.java
                    )
                    val clickableSpanBuffer = sb.getSpans(
                        positionStartTarget, positionEndTarget,
                        ClickableSpan::class.java
                    )

                    // set new spans on sb if the word doesn't have spans before
                    if (colorSpanBuffer.isEmpty() && styleSpanBuffer.isEmpty() && clickableSpanBuffer.isEmpty()) {
                        sb.setSpan(
                            clickableColorSpan,
                            positionStartTarget,
                            positionEndTarget,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        sb.setSpan(
                            boldStyle,
                            positionStartTarget,
                            positionEndTarget,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )

                        sb.setSpan(
                            clickableSpan,
                            positionStartTarget,
                            positionEndTarget,
                            binding.txt.paintFlags and Paint.UNDERLINE_TEXT_FLAG
                        )

                    }
                }
            }
        }

        return sb
    }

    /**
     * Turns HTML into Spanned. From Android N, HtmlCompat renders span styles itself; below N,
     * span tags are escaped so they survive as text, then matched with SPAN_PATTERN and replaced
     * by BackgroundColorSpan.
     */
    private fun processHtml(contentHtml: String, vocabularies: ArrayList<Vocabulary>?): Spanned {

        val spanned: Spanned

        // To keep backwards compatibility a workaround is needed to render spans on pre Nougat
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = HtmlCompat.fromHtml(contentHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            // Escape all span tags so fromHtml() keeps them as plain text
            val workaroundStr = contentHtml
                .replace("<span ", "&lt;span ", true).replace("</span>", "&lt;/span&gt;", true)

            val withEscapedTags: Spanned =
                HtmlCompat.fromHtml(workaroundStr, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val ssb = SpannableStringBuilder(withEscapedTags)
            val matches: Matcher = SPAN_PATTERN.matcher(ssb)

            while (matches.find()) {
                // End of the span text once the tag is replaced by its content.
                // Take color in html and add mask to make it completely opaque!
                val spanColorOpaque = Integer.parseInt(matches.group(1), 16) or HTML_COLOR_OPAQUE_MASK
                val spanTextStart = matches.start(0) + matches.group(2).length
                val spanTextEnd = spanTextStart

                // Replace the span as background color on the string
                val backgroundColorSpan = BackgroundColorSpan(spanColorOpaque)

                ssb.replace(matches.start(0), matches.end(0), matches.group(2)).setSpan(
                    backgroundColorSpan, matches.start(0), spanTextEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Reset the pattern so the offsets are refreshed
                matches.reset(ssb)

                // Set the start position to the end of the newly inserted SSB
                matches.region(spanTextEnd, ssb.length)
            }
            val finalHtmlText = showImportantParts(contentHtml,vocabularies)
            spanned = finalHtmlText ?: ssb
        }

        return spanned
    }

    override fun onDetach() {
        mInterface = null
        super.onDetach()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host must implement ReadingActivityInterface or attaching fails; onDetach clears
            // the reference.
            mInterface = context as ReadingActivityInterface
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement ReadingActivityInterface")
        }
    }

    private fun initializeExoPlayer() {
        if (activity != null) {
            // Each call builds a new player, so callers release any earlier one first, as the
            // progress loop does.
            mExoPlayer = ExoPlayer.Builder(requireActivity()).build()
            mExoPlayer?.addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    // After a playback error the player is paused; pressing play prepares it again
                    // so it can retry the same source.
                    pauseAudio()
                }
            })

            // If getAudioMediaSource returns null, no source is set, but prepare still runs.
            val uri = Uri.parse(reading?.voiceUrl)
            val mediaSources: MediaSource? = getAudioMediaSource(uri)
            if (mediaSources != null) {
                mExoPlayer?.setMediaSource(mediaSources)
            }
            mExoPlayer?.prepare()
            // The player always starts paused, which also resets the flags and the play icon.
            pauseAudio()
        }
    }

    private fun releaseAudioPlayer() {
        if (mExoPlayer != null) {
            mExoPlayer?.release()
            mExoPlayer = null
        }
    }

    override fun onStop() {
        super.onStop()
        // pauseAudio clears isPlaying, so the earlier value is saved and put back for onResume to
        // restart playback.
        val wasPlaying = isPlaying
        pauseAudio()
        isPlaying = wasPlaying
    }

    override fun onPause() {
        super.onPause()
        val wasPlaying = isPlaying
        pauseAudio()
        isPlaying = wasPlaying
    }

    override fun onResume() {

        super.onResume()

        if (isPlaying) {
            playAudio()
        } else {
            pauseAudio()
        }
    }

    override fun onDestroy() {
        releaseAudioPlayer()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Stops the progress loop together with the view, since the loop writes to
        // binding.progressbar.
        runnable?.let { handler?.removeCallbacks(it) }
        releaseAudioPlayer()
        super.onDestroyView()
    }

    private fun pauseAudio() {
        // Does nothing before the player is built or after it is released.
        if (mExoPlayer != null) {

            mExoPlayer?.playWhenReady = false
            isPaused = true
            isPlaying = false

            binding.btnPlay.setImageResource(R.drawable.ic_icon_play)
        }
    }

    private fun playAudio() {
        if (mExoPlayer != null) {
            // The player is idle after an error or a stop, so it is prepared again before play can
            // retry the source.
            if (mExoPlayer?.playbackState == Player.STATE_IDLE) mExoPlayer?.prepare()
            mExoPlayer?.playWhenReady = true
            mExoPlayer?.play()
            isPaused = false
            isPlaying = true
            binding.btnPlay.setImageResource(R.drawable.ic_icon_pause)
        }
    }

    fun changeExoPlayerSpeed(speed:Float) {
        // 1.0f is normal speed and 1.5f plays one and a half times as fast; the setting persists
        // until the player is rebuilt.
        val playbackParams = PlaybackParameters(speed)
        mExoPlayer?.playbackParameters = playbackParams
    }

    fun changeFontSize(fontSize:Float) {
        // The size is read in sp units, so it scales with the system font setting.
        binding.txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize)
    }
}

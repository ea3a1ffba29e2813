/*
 * Bundles quiz arguments: lesson data, a title defaulting to "Quiz", optional questions and
 * reading text, and the origin with its id.
 */
package com.norrevik.zabanyad.model

import P6.Args
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Keep
@Serializable
class QuizArgs(
    val data: LessonCommonData,
    val title: String = "Quiz",
    val questions: List<Question>? = null,
    val readingText: String? = null,
    val origin: String,
    val originId: Int,
) : Args {
    override val key: String
        get() = QuizArgs.KEY

    override val json: String
        get() {
            // The default Json omits properties left at their defaults, such as the "Quiz" title
            // or null questions.
            return Json.encodeToString(this)
        }

    companion object {
        const val KEY = "quiz_arg_key"
    }
}

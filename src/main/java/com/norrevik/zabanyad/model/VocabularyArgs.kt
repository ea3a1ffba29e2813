/*
 * Carries lesson data with an optional word list and selected word id under a fixed key; json
 * serializes the object with the default Json, which leaves out null defaults.
 */
package com.norrevik.zabanyad.model

import P6.Args
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import w5.Word

@Keep
@Serializable
class VocabularyArgs(
    val data: LessonCommonData,
    val words: List<Word>? = null,
    val selectedWordId: Int? = null
) : Args {
    override val key: String
        get() = VocabularyArgs.KEY

    override val json: String
        get() {
            return Json.encodeToString(this)
        }

    companion object {
        const val KEY = "vocab_arg_key"
    }
}

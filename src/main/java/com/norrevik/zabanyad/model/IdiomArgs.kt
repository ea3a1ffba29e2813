/*
 * Bundles lesson data with an optional idiom list and selected idiom id as arguments under a fixed
 * key, and json serializes the whole object with kotlinx.serialization.
 */
package com.norrevik.zabanyad.model

import P6.Args
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import w5.Idiom

@Keep
@Serializable
class IdiomArgs(
    val data: LessonCommonData,
    val idioms: List<Idiom>? = null,
    val selectedIdiomId: Int? = null
) : Args {
    override val key: String
        get() = IdiomArgs.KEY

    override val json: String
        get() {
            return Json.encodeToString(this)
        }

    companion object {
        const val KEY = "idiom_arg_key"
    }
}

package com.norrevik.zabanyad.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Represents the common data structure for lesson-related information.
 * This data class is utilized to encapsulate essential details about a lesson, including its identifier,
 * level name, and a descriptive name.
 */
@Keep
@Serializable
data class LessonCommonData(
    val lessonId: Int,
    val levelName: String,
    val lessonName: String
)

package com.norrevik.zabanyad.ui.lesson.speaking

import java.util.HashMap

private const val ARG_SPEAKING = "speakingsss"
private const val ARG_PERSON = "personx"
private const val ARG_LESSON_ID = "lessonid"

/**
 * Keys are British spellings and values are American ones. Lookups are exact and case-sensitive,
 * so "Colour" finds nothing.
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
        put("skilful", "skillfull")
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

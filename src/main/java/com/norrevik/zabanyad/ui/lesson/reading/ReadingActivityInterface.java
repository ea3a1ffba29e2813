/*
 * Single callback handing an int and a String to whatever implements it.
 */
package com.norrevik.zabanyad.ui.lesson.reading;

public interface ReadingActivityInterface {
    void communicate(int min, String s);
}

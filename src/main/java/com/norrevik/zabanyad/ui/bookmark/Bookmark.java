/*
 * Bookmark wraps one bookmarked item and derives its category from the item's runtime class
 * whenever the data is set. The type has no public setter, so it always reflects the latest data.
 */
package com.norrevik.zabanyad.ui.bookmark;

import com.norrevik.zabanyad.db.entity.Idiom;
import com.norrevik.zabanyad.ui.lesson.LessonDetailContent;
import com.norrevik.zabanyad.ui.media.video.detail.Video;

public class Bookmark<T> {
    private T data;
    private BookmarkType type;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        // VOCABULARY is the fallback, so null or any class other than the three checked here is
        // classed as vocabulary. Idiom here is the db entity class.
        BookmarkType type = BookmarkType.VOCABULARY;
        if (data instanceof LessonDetailContent) {
            type = BookmarkType.GRAMMAR;
        } else if (data instanceof Idiom) {
            type = BookmarkType.IDIOM;
        } else if (data instanceof Video) {
            type = BookmarkType.VIDEO;
        }
        setType(type);
    }

    public BookmarkType getType() {
        return type;
    }

    private void setType(BookmarkType type) {
        this.type = type;
    }
}

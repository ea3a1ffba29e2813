package com.norrevik.zabanyad.ui.search.filter;

/**
 * Service for the search categories. The categories come with every search result
 * (SearchResult.Data.getFilters()), so no call of its own is made through it.
 */
public interface IGetFilters {
}

// Stand-in for the Baidu search SDK's SearchResult (com.baidu.mapapi.search.core): the outcome of
// a search, whose error says whether anything was found.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_KEYWORD
    }
}

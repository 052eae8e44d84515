// Stand-in for the Baidu search SDK's SuggestionResult. The code never requests suggestions, so
// the stand-in never makes one.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {
    private List<PoiInfo> suggestions;

    public List<PoiInfo> getAllSuggestions() {
        return suggestions;
    }
}

/*
 * Lists hotels near a point using the map SDK's POI nearby search, with a fixed keyword and
 * radius. initSearch runs once, when the root view is first inflated, and creates the searches
 * only if the network is up. onResume and searchHotelsNearby send requests, and results arrive
 * later in onGetPoiResult, which replaces the list adapter. The search point comes from
 * Modify_Shipping_Address_Activity's static last coordinates when both are positive, and otherwise
 * from the saved location in BaseApplication.
 */
package com.ixtalin.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.BaseFragment;
import com.ixtalin.R;
import com.ixtalin.Utils.NetworkUtils;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.adapter.PoiListAdapter;

public class NearbyHotelSearchFragment extends BaseFragment implements OnGetPoiSearchResultListener, OnGetSuggestionResultListener {
    private PoiSearch poiSearch;
    private SuggestionSearch suggestionSearch;
    private ListView resultListView;
    private View rootView;

    private PoiListAdapter poiAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating once keeps the same searches and list across view recreation, and initSearch
        // does not run again.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.hotel_search_nearby_activity, null);
            initSearch();
        }
        return this.rootView;
    }

    public void initSearch() {
        this.resultListView = ((ListView) this.rootView.findViewById(R.id.hotel_search_nearby_listview));
        // If the network is down at this point, poiSearch stays null for the life of this
        // instance. Later resumes and searchHotelsNearby then send nothing, since initSearch is
        // not called again here.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            this.poiSearch = PoiSearch.newInstance();
            this.poiSearch.setOnGetPoiSearchResultListener(this);
            this.suggestionSearch = SuggestionSearch.newInstance();
            this.suggestionSearch.setOnGetSuggestionResultListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Needs BaseApplication.locatedCity to be non-null, although the nearby search below
            // does not use it.
            if ((this.poiSearch != null) && (BaseApplication.locatedCity != null)) {
                double latitude = 0.0D;
                double longitude = 0.0D;
                // For example, lastLatitude 31.2 and lastLongitude 121.4 are used as they are. If
                // both are exactly 0.0, the saved location is used instead. Any other mix, such as
                // one value 0.0 and the other positive, leaves the search at 0.0, 0.0.
                if ((Modify_Shipping_Address_Activity.lastLatitude > 0.0D)
                        && (Modify_Shipping_Address_Activity.lastLongitude > 0.0D)) {
                    latitude = Modify_Shipping_Address_Activity.lastLatitude;
                    longitude = Modify_Shipping_Address_Activity.lastLongitude;
                } else if ((Modify_Shipping_Address_Activity.lastLatitude == 0.0D) && (Modify_Shipping_Address_Activity.lastLongitude == 0.0D)) {
                    latitude = BaseApplication.getSavedLatitude();
                    longitude = BaseApplication.getSavedLongitude();
                }
                LatLng location = new LatLng(latitude, longitude);
                this.poiSearch.searchNearby(new PoiNearbySearchOption().keyword("酒店").location(location)
                        .radius(5000).pageNum(0));
            }
        } else
            ToastUtils.showToast(this.activity, "请检查网络是否连接");
    }

    /**
     * Destroys the POI and suggestion searches and drops the references. After this, searches
     * here do nothing until initSearch runs again.
     */
    public void releaseSearch() {
        if (this.poiSearch != null)
            this.poiSearch.destroy();
        this.resultListView = null;
        if (this.poiSearch != null)
            this.poiSearch = null;
        if (this.suggestionSearch != null)
            this.suggestionSearch.destroy();
        if (this.suggestionSearch != null)
            this.suggestionSearch = null;
        if (this.poiAdapter != null)
            this.poiAdapter = null;
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        if ((suggestionResult != null) && (suggestionResult.getAllSuggestions() == null)) {
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult detailResult) {
        if (detailResult.error != SearchResult.ERRORNO.NO_ERROR)
            ToastUtils.showLongToast(getContext(), "抱歉，未找到结果");
        else
            ToastUtils.showLongToast(getContext(), detailResult.getName() + ": " + detailResult.getAddress());
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result or RESULT_NOT_FOUND shows a toast and keeps the previous adapter.
        if ((poiResult == null) || (poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND)) {
            ToastUtils.showLongToast(getActivity(), "未找到结果");
            return;
        }
        // Only NO_ERROR changes the list. AMBIGUOUS_KEYWORD and every other error code leave it as
        // it was, with no message.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (this.poiAdapter != null) {
                this.poiAdapter = null;
            }
            // Each successful result gets a fresh adapter and a fresh item listener holding that
            // PoiResult, so taps always refer to the list now shown.
            this.poiAdapter = new PoiListAdapter(getActivity(), poiResult.getAllPoi());
            this.resultListView.setAdapter(this.poiAdapter);
            this.resultListView.setOnItemClickListener(new NearbyHotelItemClickListener(this, poiResult));
        } else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
        }
    }

    /**
     * Called by the map-status listener after the map stops moving. The point is used as given,
     * without the positive-value check that onResume applies, and nothing is sent while poiSearch
     * is null.
     */
    public void searchHotelsNearby(double latitude, double longitude) {
        LatLng location = new LatLng(latitude, longitude);
        if (this.poiSearch != null) {
            this.poiSearch.searchNearby(new PoiNearbySearchOption().keyword("酒店").location(location)
                    .radius(5000).pageNum(0));
        }
    }
}

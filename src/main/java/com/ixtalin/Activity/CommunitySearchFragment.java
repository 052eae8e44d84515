/*
 * Finds places matching "小区" around a centre point and lists them; a tapped row is passed to
 * CommunityItemClickListener. The SDK search objects are created with the first view. onResume
 * picks the centre from Modify_Shipping_Address_Activity's last point or from the saved location,
 * while searchNearbyAt uses a caller's point. Both only start a request; matches arrive later in
 * onGetPoiResult, which rebuilds the adapter and click listener together. releaseSearch destroys
 * the search objects, and no search starts after that.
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

/**
 * Same structure as OfficeBuildingSearchFragment, but it searches the keyword "小区" and hands taps to
 * CommunityItemClickListener.
 */
public class CommunitySearchFragment extends BaseFragment implements OnGetPoiSearchResultListener, OnGetSuggestionResultListener {
    private ListView listView;
    private PoiListAdapter poiAdapter;
    private PoiSearch poiSearch;
    private SuggestionSearch suggestionSearch;

    /**
     * Cached inflated view. Because it is reused, inflation and initSearch happen once per
     * fragment instance, not once per view creation.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView==null) {
            // Inflated with a null parent, so layout parameters from container are not applied;
            // later calls return this same view.
            rootView = inflater.inflate(R.layout.fragment_commmunity_search, null);
            initSearch();
        }
        return rootView;
    }

    /**
     * Unlike OfficeBuildingSearchFragment, this creates the search objects without a network check, so
     * poiSearch is non-null after the first view creation.
     */
    public void initSearch(){
        // listView must be set before any result arrives, because onGetPoiResult sets its adapter.
        listView = rootView.findViewById(R.id.search_listview);
        poiSearch = PoiSearch.newInstance();
        // Registering this fragment sends both onGetPoiResult and onGetPoiDetailResult here.
        poiSearch.setOnGetPoiSearchResultListener(this);

        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // When offline, only a toast is shown and no request starts.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Needs both locatedCity and a live poiSearch; releaseSearch nulls poiSearch, which
            // stops searches here.
            if (BaseApplication.locatedCity != null && poiSearch != null) {
                // Centre choice: if both last values are above zero (e.g. 30.5 and 114.3), they
                // are used as they are. If both are exactly 0, the saved location is used. Any
                // other mix, such as 30.5 with 0, matches neither branch, so the centre stays at
                // 0,0.
                double dLatitude = 0, dLongitude = 0;
                if (Modify_Shipping_Address_Activity.lastLatitude > 0 && Modify_Shipping_Address_Activity.lastLongitude > 0) {
                    dLatitude = Modify_Shipping_Address_Activity.lastLatitude;
                    dLongitude = Modify_Shipping_Address_Activity.lastLongitude;
                } else if (Modify_Shipping_Address_Activity.lastLatitude == 0 && Modify_Shipping_Address_Activity.lastLongitude == 0) {
                    dLatitude = BaseApplication.getSavedLatitude();
                    dLongitude = BaseApplication.getSavedLongitude();
                }
                // Only page 0 of the matches is requested; the list is filled later from
                // onGetPoiResult, not by this call.
                LatLng center = new LatLng(dLatitude, dLongitude);
                // 将中心点与范围传入请求
                // 创建 PoiNearbySearchOption
                poiSearch.searchNearby(new PoiNearbySearchOption().keyword("小区").location(center).radius(5000).pageNum(0));
            }
        } else {
            ToastUtils.showToast(activity,"请检查网络是否连接");
        }
    }

    /**
     * Each SDK object is destroyed before its reference is cleared. onCreateView reuses rootView
     * and never calls initSearch again, so after this, onResume and searchNearbyAt start nothing.
     */
    public void releaseSearch(){
        if(poiSearch!=null)
            poiSearch.destroy();
        if(listView!=null)
            listView=null;
        if(poiSearch!=null)
            poiSearch=null;
        if(suggestionSearch!=null)
            suggestionSearch.destroy();
        if(suggestionSearch!=null)
            suggestionSearch =null;
        if(poiAdapter!=null)
            poiAdapter=null;
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        if (suggestionResult != null && suggestionResult.getAllSuggestions() == null) {

        }
    }

    /**
     * Shows "name: address" in a long toast, or a not-found toast for any error code.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showLongToast(getContext(),"抱歉，未找到结果");
        } else {
            ToastUtils.showLongToast(getContext(),
                    poiDetailResult.getName() + ": " + poiDetailResult.getAddress());
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {

        // A null result or RESULT_NOT_FOUND shows a toast and keeps the previous list. Error codes
        // other than NO_ERROR also leave the list unchanged.
        if (poiResult == null
                || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtils.showLongToast(getActivity(),"未找到结果");

            return;
        }

        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if(poiAdapter!=null){
                poiAdapter = null;
            }

            // The adapter and the click listener get the same PoiResult, so list position n maps
            // to getAllPoi().get(n) in CommunityItemClickListener.
            poiAdapter = new PoiListAdapter(getActivity(), poiResult.getAllPoi());

            listView.setAdapter(poiAdapter);
            listView.setOnItemClickListener(new CommunityItemClickListener(this,poiResult));

        } else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

        }


    }


    String selectedName;

    /**
     * Checks the network but not locatedCity, and uses the given point directly as the centre.
     */
    public void searchNearbyAt(double latitude,double longitude) {

        // Offline, this returns with no toast, unlike onResume. With poiSearch null it also does
        // nothing.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            LatLng center = new LatLng(latitude, longitude);
            // 将中心点与范围传入请求
            // 创建 PoiNearbySearchOption
            if (poiSearch != null) {
                poiSearch.searchNearby(new PoiNearbySearchOption().keyword("小区").location(center).radius(5000).pageNum(0));
            }
        }

    }


}

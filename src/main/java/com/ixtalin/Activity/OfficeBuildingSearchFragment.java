/*
 * Runs nearby POI searches and lists the matches; a tap is resolved against the same result
 * object. Search objects are created with the first view, but only if the network is up then, so
 * each search path checks poiSearch for null. onResume centres the search on the picker activity's
 * last point or the saved location, while searchNearbyAt uses a caller's point. Results come back
 * asynchronously through onGetPoiResult, and releaseSearch tears the objects down.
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
 * Searches for POIs matching the keyword "写字楼" within 5000 m of a centre point. Taps on a row go
 * to OfficeBuildingItemClickListener.
 */
public class OfficeBuildingSearchFragment extends BaseFragment implements OnGetPoiSearchResultListener, OnGetSuggestionResultListener {
    private ListView listView;
    private PoiListAdapter poiAdapter;
    /**
     * Stays null if the network was down when the first view was made. Nothing later creates it,
     * so every search from this fragment is then skipped.
     */
    private PoiSearch poiSearch;
    private SuggestionSearch suggestionSearch;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is cached, so initSearch runs only for the first view.
        if(rootView==null) {
            rootView = inflater.inflate(R.layout.fragment_poi_search, null);
            initSearch();
        }
        return rootView;
    }

    public void initSearch(){
        listView = rootView.findViewById(R.id.nearby_search_listview);
        // Unlike CommunitySearchFragment, the objects are created only if the device is online at
        // this moment.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            poiSearch = PoiSearch.newInstance();
            poiSearch.setOnGetPoiSearchResultListener(this);

            suggestionSearch = SuggestionSearch.newInstance();
            suggestionSearch.setOnGetSuggestionResultListener(this);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        if (NetworkUtils.isNetworkAvailable(getActivity())) {

            // A search runs only when BaseApplication.locatedCity is set.
            if (BaseApplication.locatedCity!=null) {
                // If both last values are above zero (e.g. 39.9 and 116.4), they are used. If both
                // are zero, the saved location is used. A mix such as 0 and 116.4 leaves the
                // centre at 0,0.
                double centerLatitude = 0,centerLongitude = 0;
                if(Modify_Shipping_Address_Activity.lastLatitude>0 && Modify_Shipping_Address_Activity.lastLongitude>0) {
                    centerLatitude = Modify_Shipping_Address_Activity.lastLatitude;
                    centerLongitude = Modify_Shipping_Address_Activity.lastLongitude;
                }else if(Modify_Shipping_Address_Activity.lastLatitude==0 && Modify_Shipping_Address_Activity.lastLongitude ==0){
                    centerLatitude = BaseApplication.getSavedLatitude();
                    centerLongitude = BaseApplication.getSavedLongitude();
                }
                LatLng center = new LatLng(centerLatitude, centerLongitude);
                // 将中心点与范围传入请求
                // 创建 PoiNearbySearchOption

                if(poiSearch!=null) {
                    // Only the first page is requested; the list is filled later from
                    // onGetPoiResult.
                    poiSearch.searchNearby(new PoiNearbySearchOption().keyword("写字楼").location(center)
                            .radius(5000).pageNum(0));
                }
            }
        }  else {
            ToastUtils.showToast(activity,"请检查网络是否连接");
        }
    }

    /**
     * Each search object is destroyed before its reference is cleared, and the view and adapter
     * references are dropped too. Because the view path never recreates them, call this only when
     * no more searches are needed.
     */
    public void releaseSearch(){
        if(poiSearch !=null)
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

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
            // Any error code other than NO_ERROR gives this same toast.
            ToastUtils.showLongToast(getContext(),"抱歉，未找到结果");
        } else {
            ToastUtils.showLongToast(getContext(),
                    poiDetailResult.getName() + ": " + poiDetailResult.getAddress());
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {

        // On a null result or RESULT_NOT_FOUND, the earlier list and its click listener stay in
        // place.
        if (poiResult == null
                || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtils.showLongToast(getActivity(),"未找到结果");

            return;
        }

        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if(poiAdapter!=null){
                poiAdapter = null;
            }

            // Each success pairs a fresh adapter and click listener with this PoiResult, which
            // keeps row positions and result indexes in step.
            poiAdapter = new PoiListAdapter(getActivity(), poiResult.getAllPoi());

            listView.setAdapter(poiAdapter);
            listView.setOnItemClickListener(new OfficeBuildingItemClickListener(this ,poiResult));
        } else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
        }

    }

    /**
     * Unlike onResume, this checks neither the network nor locatedCity. It does nothing while
     * poiSearch is null.
     */
    public void searchNearbyAt(double latitude,double longitude) {
        // A call made while poiSearch is null, whether before the objects were created or after
        // releaseSearch, is dropped without notice.
        LatLng center = new LatLng(latitude, longitude);
        if (poiSearch != null) {
            poiSearch.searchNearby(new PoiNearbySearchOption().keyword("写字楼").location(center)
                    .radius(5000).pageNum(0));
        }
    }


}

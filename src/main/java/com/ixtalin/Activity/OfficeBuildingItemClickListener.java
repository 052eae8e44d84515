/*
 * Maps a tapped row listed by OfficeBuildingSearchFragment to its POI in the stored PoiResult. It
 * checks that POI's delivery area through LocationDialog and then closes the address picker. The
 * action string on Modify_Shipping_Address_Activity.instance decides the rest. Two actions hand
 * lat, lng, address and DetailedAddress back as result 100, and "首页定位更改地址" only dismisses an open
 * LocationDialog.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.poi.PoiResult;
import com.ixtalin.View.LocationDialog;

/**
 * Click handler for OfficeBuildingSearchFragment results. It follows the same flow as
 * NearbyHotelItemClickListener, with the fragment as host.
 */
class OfficeBuildingItemClickListener implements AdapterView.OnItemClickListener {
    final OfficeBuildingSearchFragment fragment;

    /**
     * poiResult must be the result the list adapter was built from, so row positions and
     * getAllPoi() indexes agree.
     */
    OfficeBuildingItemClickListener(OfficeBuildingSearchFragment fragment, PoiResult poiResult) {
        this.fragment = fragment;
        this.poiResult = poiResult;
    }


    private final PoiResult poiResult;
    private String selectedName;

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        double selectedLatitude = poiResult.getAllPoi().get(position).location.latitude;
        double selectedLongitude = poiResult.getAllPoi().get(position).location.longitude;
        selectedName = poiResult.getAllPoi().get(position).name;
        String detailedAddress = poiResult.getAllPoi().get(position).address;
        // Read at tap time from the static instance, so the picker activity must still be alive.
        String action = Modify_Shipping_Address_Activity.instance.action;


        if (action.equals("新增地址")) {

            // For each of the three actions, the delivery-area check runs before any result is
            // set.
            LocationDialog.checkDeliveryArea(selectedLatitude,selectedLongitude,selectedName,detailedAddress);

            //返回至 “我的 > 配送地址管理列表” 并跳转至 “配送地址新增/编辑页面 ”
            Intent intent = new Intent(fragment.getActivity(), Me_Shipping_Address_Edit_Activity.class);
            intent.putExtra("lat",selectedLatitude+"");
            intent.putExtra("lng",selectedLongitude+"");
            intent.putExtra("address",selectedName);
            intent.putExtra("DetailedAddress",detailedAddress);
            // setResult only records the intent; the caller receives it when finish runs below.
            fragment.getActivity().setResult(100,intent);
        }else if (action.equals("首页定位更改地址")) {

            LocationDialog.checkDeliveryArea(selectedLatitude,selectedLongitude,selectedName,detailedAddress);
            if(LocationDialog.instance!=null){
                LocationDialog.instance.dismissDialog();
            }
        }else if (action.equals("提交订单更改地址")) {

            LocationDialog.checkDeliveryArea(selectedLatitude,selectedLongitude,selectedName,detailedAddress);

            //返回至 “我的 > 配送地址管理列表” 并跳转至 “配送地址新增/编辑页面 ”
            Intent intent = new Intent(fragment.getActivity(), Me_Shipping_Address_Edit_Activity.class);
            intent.putExtra("lat",selectedLatitude+"");
            intent.putExtra("lng",selectedLongitude+"");
            intent.putExtra("address",selectedName);
            intent.putExtra("DetailedAddress",detailedAddress);
            fragment.getActivity().setResult(100,intent);
        }

        // Closes the picker for every action; an unmatched action finishes with no result set.
        Modify_Shipping_Address_Activity.instance.finish();
    }


}

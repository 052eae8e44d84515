/*
 * Handles a tap on a POI row from NearbyHotelSearchFragment. The tapped POI's location, name and
 * address go to LocationDialog.checkDeliveryArea, and then the picker activity is finished. For
 * the "新增地址" and "提交订单更改地址" actions, the choice is also returned with result code 100. "首页定位更改地址"
 * instead dismisses the shared LocationDialog.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.poi.PoiResult;
import com.ixtalin.View.LocationDialog;

class NearbyHotelItemClickListener implements AdapterView.OnItemClickListener {
    final NearbyHotelSearchFragment host;

    NearbyHotelItemClickListener(NearbyHotelSearchFragment host, PoiResult poiResult) {
        this.host = host;
        this.poiResult = poiResult;
    }


    private final PoiResult poiResult;
    private String selectedName;

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // Precondition: position must be valid for getAllPoi(), and that POI must carry a
        // location. Each value is read by indexing the list again.
        double selectedLatitude = poiResult.getAllPoi().get(position).location.latitude;
        double selectedLongitude = poiResult.getAllPoi().get(position).location.longitude;
        selectedName = poiResult.getAllPoi().get(position).name;
        String action = Modify_Shipping_Address_Activity.instance.action;
        String detailedAddress = poiResult.getAllPoi().get(position).address;


        if (action.equals("新增地址")) {

            LocationDialog.checkDeliveryArea(selectedLatitude,selectedLongitude,selectedName,detailedAddress);

            //返回至 “我的 > 配送地址管理列表” 并跳转至 “配送地址新增/编辑页面 ”
            Intent intent = new Intent(host.getActivity(), Me_Shipping_Address_Edit_Activity.class);
            // Coordinates are sent as decimal strings (e.g. 30.5 becomes "30.5"), the same extra
            // format the saved-address listener uses.
            intent.putExtra("lat",selectedLatitude+"");
            intent.putExtra("lng",selectedLongitude+"");
            intent.putExtra("address",selectedName);
            intent.putExtra("DetailedAddress",detailedAddress);
            host.getActivity().setResult(100,intent);
        }else if (action.equals("首页定位更改地址")) {

            LocationDialog.checkDeliveryArea(selectedLatitude,selectedLongitude,selectedName,detailedAddress);
            if(LocationDialog.instance!=null){
                LocationDialog.instance.dismissDialog();
            }
        }else if (action.equals("提交订单更改地址")) {

            LocationDialog.checkDeliveryArea(selectedLatitude,selectedLongitude,selectedName,detailedAddress);

            //返回至 “我的 > 配送地址管理列表” 并跳转至 “配送地址新增/编辑页面 ”
            Intent intent = new Intent(host.getActivity(), Me_Shipping_Address_Edit_Activity.class);
            intent.putExtra("lat",selectedLatitude+"");
            intent.putExtra("lng",selectedLongitude+"");
            intent.putExtra("address",selectedName);
            intent.putExtra("DetailedAddress",detailedAddress);
            host.getActivity().setResult(100,intent);
        }

        // Runs whatever the action, including one that matches no branch.
        Modify_Shipping_Address_Activity.instance.finish();
    }


}

/*
 * Turns a tap on a row of fragment.addressList into the chosen delivery point. It first reads the
 * row's coordinate strings and ignores rows that lack them. Next it runs
 * LocationDialog.checkDeliveryArea for each of the three known actions of
 * Modify_Shipping_Address_Activity.instance. Two of those actions also return the choice with
 * result code 100. Whenever coordinates are present, it then finishes that activity.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtalin.Utils.DateUtils;
import com.ixtalin.View.LocationDialog;

/**
 * Handles taps on the CurrentAddressListFragment list. It reads coordinates back from the
 * ShippingAddressBean fields that fragment fills in.
 */
class NearbyAddressClickListener implements AdapterView.OnItemClickListener {
    final CurrentAddressListFragment fragment;

    NearbyAddressClickListener(CurrentAddressListFragment fragment) {
        this.fragment = fragment;
    }

    private String selectedName;
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        String selectedLatitude = null;
        String selectedLongitude = null;
        // An empty list ignores the tap. position is used directly as the index, so the list must
        // match the adapter's rows.
        if(fragment.addressList.size()>0){

            // Both coordinates are strings.
            selectedLatitude = fragment.addressList.get(position).getLatitude();

            selectedLongitude = fragment.addressList.get(position).getLongitude();

            // Rows without coordinates (null, blank or the text "null") are ignored before any
            // result is set or the activity is finished.
            if (DateUtils.isEmptyString(selectedLatitude) || DateUtils.isEmptyString(selectedLongitude)) {
                return;
            }

            selectedName = fragment.addressList.get(position).getAddress();
            String detailedAddress = fragment.addressList.get(position).getDetailedAddress();


            // Read from the static activity instance at tap time, so that activity must still
            // exist. An action matching no branch goes straight to finish with no result set.
            String strAction = Modify_Shipping_Address_Activity.instance.action;


            if (strAction.equals("新增地址")) {

                // The coordinate strings are parsed with Double.valueOf. A non-numeric value that
                // passed the emptiness check throws NumberFormatException here.
                LocationDialog.checkDeliveryArea(Double.valueOf(selectedLatitude),Double.valueOf(selectedLongitude),selectedName,detailedAddress);

                //返回至 “我的 > 配送地址管理列表” 并跳转至 “配送地址新增/编辑页面 ”
                Intent intent = new Intent(fragment.getActivity(), Me_Shipping_Address_Edit_Activity.class);
                // The extras carry the coordinates as the row's original strings, unlike the POI
                // listeners, which build them from doubles.
                intent.putExtra("lat",selectedLatitude);
                intent.putExtra("lng",selectedLongitude);
                intent.putExtra("address",selectedName);
                intent.putExtra("DetailedAddress",detailedAddress);
                fragment.getActivity().setResult(100,intent);
            }else if (strAction.equals("首页定位更改地址")) {

                LocationDialog.checkDeliveryArea(Double.valueOf(selectedLatitude),Double.valueOf(selectedLongitude),selectedName,detailedAddress);
                // This action sets no result; it only dismisses the dialog if one exists.
                if(LocationDialog.instance!=null){
                    LocationDialog.instance.dismissDialog();
                }
            }else if (strAction.equals("提交订单更改地址")) {

                LocationDialog.checkDeliveryArea(Double.valueOf(selectedLatitude),Double.valueOf(selectedLongitude),selectedName,detailedAddress);

                //返回至 “我的 > 配送地址管理列表” 并跳转至 “配送地址新增/编辑页面 ”
                Intent intent = new Intent(fragment.getActivity(), Me_Shipping_Address_Edit_Activity.class);
                intent.putExtra("lat",selectedLatitude);
                intent.putExtra("lng",selectedLongitude);
                intent.putExtra("address",selectedName);
                intent.putExtra("DetailedAddress",detailedAddress);
                fragment.getActivity().setResult(100,intent);
            }

            // Runs for every action once coordinates are present. A result set above reaches the
            // caller when the activity finishes.
            Modify_Shipping_Address_Activity.instance.finish();
        }
    }

}

package com.ixtalin.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.BaseFragment;
import com.ixtalin.Bean.ShippingAddressBean;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Http.OnShippingAddressListener;
import com.ixtalin.R;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.adapter.AddressAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's saved addresses with a row whose name is "当前" at index 0.
 * Reverse-geocoding a point replaces that row in place.
 */
public class CurrentAddressListFragment  extends BaseFragment implements OnGetGeoCoderResultListener, OnShippingAddressListener {
    private ListView listView;
    private AddressAdapter adapter;
    private View rootView;
    List<ShippingAddressBean> addressList;
    private GeoCoder geoCoder;

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // rootView is reused, but initViews and loadAddresses still run on every call. Each call
        // therefore creates a new GeoCoder and reloads the addresses.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_current_address_list, null);
        }
        initViews();
        loadAddresses();
        return rootView;
    }
    private void initViews() {
        listView = rootView.findViewById(R.id.address_list);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        listView.setOnItemClickListener(new NearbyAddressClickListener(this));
    }
    private void loadAddresses() {
        // When logged in, nothing is shown here; onAddressesLoaded fills the list later.
        if (BaseApplication.isLoggedIn()) {
            ApiClient client = new ApiClient(getActivity());
            client.setAddressListCallback(this);
            client.getAddressList(BaseApplication.getUid());
        } else {
            // 如果用户未登录，初始化列表
            if (addressList == null) {
                addressList = new ArrayList<>();
            }

            // Without a located address, the guest list stays empty and no adapter is set. A list
            // kept from an earlier view already holds the current-location row.
            if(BaseApplication.locatedAddress!=null && addressList.isEmpty()){
                ShippingAddressBean address = new ShippingAddressBean();
                // Address holds the place name, DetailedAddress the city or full address.
                // NearbyAddressClickListener reads the coordinates back.
                address.setName("当前");
                address.setAddress(BaseApplication.locatedPlace);
                address.setDetailedAddress(BaseApplication.locatedAddress);
                // Coordinates are stored as strings, e.g. 121.47 -> "121.47".
                address.setJCoordinate(BaseApplication.getSavedLongitude()+"");
                address.setWCoordinate(BaseApplication.getSavedLatitude()+"");
                addressList.add(0, address);
                adapter = new AddressAdapter(getActivity(), addressList);
                listView.setAdapter(adapter);
            }

        }
    }


    public void clearViews() {
        listView = null;
        if (adapter != null) {
            adapter=null;
        }

    }
    @Override
    public void onAddressesLoaded(List<ShippingAddressBean> addresses) {
        if (addressList == null) {
            addressList = new ArrayList<>();
        }
        // A non-null server list replaces the local one outright, so an earlier guest-mode
        // current-location row is dropped rather than duplicated. The server list itself then
        // receives the add(0) below.
        if (addresses != null) {
            addressList = addresses;
        }
        // 在列表首位插入当前位置
        if(BaseApplication.locatedAddress!=null){
            ShippingAddressBean address = new ShippingAddressBean();
            address.setName("当前");
            if (BaseApplication.locatedPlace!=null) {
                address.setAddress(BaseApplication.locatedPlace);
            }
            address.setJCoordinate(BaseApplication.getSavedLongitude()+"");
            address.setWCoordinate(BaseApplication.getSavedLatitude()+"");
            address.setDetailedAddress(BaseApplication.locatedAddress.trim());
            // Index 0 is the current-location slot; onGetReverseGeoCodeResult overwrites exactly
            // this position.
            addressList.add(0, address);

        }
        adapter = new AddressAdapter(getActivity(), addressList);
        listView.setAdapter(adapter);

    }

    @Override
    public void onAddressDeleted() {

    }

    /**
     * The answer arrives asynchronously in onGetReverseGeoCodeResult.
     */
    public void locateAt(double latitude,double longitude) {

        LatLng ptCenter = new LatLng(latitude, longitude);
        // 反Geo搜索
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(ptCenter));
    }
    //实现 OnGetGeoCoderResultListener 接口的回调
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult == null ||
                geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showToast(getActivity(), "抱歉，未能找到结果");
            return;
        }
    }

    //实现 OnGetGeoCoderResultListener 接口的回调
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null ||
                reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showToast(getActivity(), "抱歉，未能找到结果");
            return;
        }
        // A NullPointerException, or an IndexOutOfBoundsException for a point with no places
        // around it, raised before the removal below is logged and leaves the list unchanged.
        try {
            String address = reverseGeoCodeResult.getPoiList().get(0).name;
            String guessedAddress = reverseGeoCodeResult.getAddress();
            String lat = reverseGeoCodeResult.getLocation().latitude+"";
            String lng = reverseGeoCodeResult.getLocation().longitude+"";


            // Index 0 is replaced only when it holds the current-location row; without one (no
            // located address) the new row goes in front of the saved addresses.
            if (addressList != null && addressList.size() > 0 && "当前".equals(addressList.get(0).getName())) {
                addressList.remove(0);
            }
            ShippingAddressBean currentAddress = new ShippingAddressBean();
            currentAddress.setName("当前");
            currentAddress.setAddress(address);
            currentAddress.setJCoordinate(lng);
            currentAddress.setWCoordinate(lat);
            currentAddress.setDetailedAddress(guessedAddress);
            addressList.add(0, currentAddress);

            // The adapter exists only after a load has set it. Before that, the list changes but
            // nothing redraws.
            if(adapter!=null) {
                adapter.notifyDataSetChanged();
            }
        } catch (NullPointerException | IndexOutOfBoundsException e){
            e.printStackTrace();
        }

    }


}

/*
 * Handles each location fix from the Baidu location SDK, writes it into shared BaseApplication
 * state and, for usable fixes, reports the address to a LocationCallback. A latitude above zero is
 * saved to preferences along with longitude and radius, and the city is recorded. The place
 * keyword is updated on every fix. GPS, network and offline fixes build the joined address, pass
 * it to the callback, then stop location. Server, network and criteria errors only stop location,
 * and any other type leaves it running.
 */
package com.ixtalin.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Utils.LocationService;
import com.ixtalin.Utils.LogUtils;

import java.util.List;
import java.util.Objects;

public class LocationReceiver implements BDLocationListener {
  
	
	/**
	 * Only one callback is held; a later setListener call replaces the earlier one.
	 */
	private LocationCallback listener;

	
	
	public void setListener(LocationCallback listener) {
		this.listener = listener;
	}



	@Override
	public void onReceiveLocation(BDLocation location) {
		 // Debug text grows through the branches but is logged only for network and offline fixes,
		 // not for GPS, error or other results.
		 StringBuffer sb = new StringBuffer(256);
	        sb.append("time : ");
	        sb.append(location.getTime());
	        sb.append("\nerror code : ");
	        sb.append(location.getLocType());
	        sb.append("\nlatitude : ");
	        sb.append(location.getLatitude());
	        sb.append("\nlontitude : ");
	        sb.append(location.getLongitude());
	        sb.append("\nradius : ");
	        sb.append(location.getRadius());
    
	        
	        // Only a latitude above zero is stored, so a zero or negative value leaves the saved
	        // coordinates and locatedCity as they were.
	        if (location.getLatitude() > 0) {
				/* 设置纬度 */
				 BaseApplication.getPrefsEditor().putFloat(BaseApplication.latKey,
				 (float)location.getLatitude());

				/* 设置经度 */
				BaseApplication.getPrefsEditor().putFloat(BaseApplication.lngKey,
				 (float)location.getLongitude());

				/* 设置精度半径 */
				BaseApplication.getPrefsEditor().putFloat(BaseApplication.radiusKey,
				 location.getRadius());
				
				// 保存
				BaseApplication.getPrefsEditor().commit();

				// 拿到当前所在地的城市信息
				BaseApplication.locatedCity = location.getCity();

				
			}
	        // Without a building name the keyword is street plus street number; a missing part is
	        // left out.
	        if (location.getBuildingName() != null) {
				// Example: with no building name, street "Elm St" and number "8" give "Elm St8",
				// joined with no separator. This runs for every type, error fixes included.
				BaseApplication.locatedPlace = location.getBuildingName();
			} else {
				// 当前的街道
				BaseApplication.locatedPlace = Objects.toString(location.getStreet(), "")
						+ Objects.toString(location.getStreetNumber(), "");
			}
	        
	        // Each success branch needs setListener to have been called first, otherwise
	        // onAddressResolved throws NullPointerException. locatedAddress joins city, district, street
	        // and number, leaving out any missing part.
	        if (location.getLocType() == BDLocation.TypeGpsLocation) {

	            sb.append("\nspeed : ");
	            sb.append(location.getSpeed());
	            sb.append("\nsatellite : ");
	            sb.append(location.getSatelliteNumber());
	            sb.append("\nheight : ");
	            sb.append(location.getAltitude());
	            sb.append("\ndirection : ");
	            sb.append(location.getDirection());
	            sb.append("\naddr : ");
	            sb.append(location.getAddrStr());
	            sb.append("\ndescribe : ");
	            sb.append("gps定位成功");
	            
	            // Example: city "A", district "B", a null street and number "3" give "AB3"; the
	            // parts are joined with no separators.
	            BaseApplication.locatedAddress = Objects.toString(location.getCity(), "") + Objects.toString(location.getDistrict(), "")
						+ Objects.toString(location.getStreet(), "") + Objects.toString(location.getStreetNumber(), "");

				// addressText takes the SDK's own address string unchanged, alongside the joined
				// locatedAddress.
				BaseApplication.addressText = location.getAddrStr();
				
				listener.onAddressResolved(BaseApplication.locatedAddress,location.getProvince(),location.getCityCode(),location.getDistrict());
				
				// stopLocation runs only after the callback returns; if the callback throws, it is
				// not reached.
				LocationService.stopLocation();

	        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {

	            sb.append("\naddr : ");
	            // 地址信息
	            sb.append(location.getAddrStr());
	            //运营商信息
	            sb.append("\noperationers : ");
	            sb.append(location.getOperators());
	            sb.append("\ndescribe : ");
	            sb.append("网络定位成功");
	            // Logged before the joined address is built, so the log shows only the SDK fields.
	            LogUtils.log("当前位置是===="+sb.toString());
	            BaseApplication.locatedAddress = Objects.toString(location.getCity(), "") + Objects.toString(location.getDistrict(), "")
						+ Objects.toString(location.getStreet(), "") + Objects.toString(location.getStreetNumber(), "");

				BaseApplication.addressText = location.getAddrStr();
				
				listener.onAddressResolved(BaseApplication.locatedAddress,location.getProvince(),location.getCityCode(),location.getDistrict());
				
				LocationService.stopLocation();
	        } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {

	            sb.append("\ndescribe : ");
	            sb.append("离线定位成功，离线定位结果也是有效的");
	            LogUtils.log("当前位置是===="+sb.toString());
	            BaseApplication.locatedAddress = Objects.toString(location.getCity(), "") + Objects.toString(location.getDistrict(), "")
						+ Objects.toString(location.getStreet(), "") + Objects.toString(location.getStreetNumber(), "");

				BaseApplication.addressText = location.getAddrStr();
				
				listener.onAddressResolved(BaseApplication.locatedAddress,location.getProvince(),location.getCityCode(),location.getDistrict());
				
				LocationService.stopLocation();
	        } else if (location.getLocType() == BDLocation.TypeServerError) {
	            sb.append("\ndescribe : ");
	            sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
	            LocationService.stopLocation();
	        } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
	            sb.append("\ndescribe : ");
	            sb.append("网络不同导致定位失败，请检查网络是否通畅");
	            LocationService.stopLocation();
	        } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
	            sb.append("\ndescribe : ");
	            sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
	            LocationService.stopLocation();
	        } else {
	            // Unlisted types only append the location description and any POIs to the buffer,
	            // and location keeps running for them.
	            sb.append("\nlocationdescribe : ");
	            sb.append(location.getLocationDescribe());// 位置语义化信息
	            List<Poi> list = location.getPoiList();// POI数据
	            if (list != null) {
	                sb.append("\npoilist size = : ");
	                sb.append(list.size());
	                for (Poi p : list) {
	                    sb.append("\npoi= : ");
	                    sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
	                }
	            }
	        }

	}
}

/*
 * Receives a resolved address with province, city code and district.
 */
package com.ixtalin.location;

public interface LocationCallback {
	
	
   void onAddressResolved(String address,String provinceName,String cityCode,String districtName);
   
}

package com.ixtalin.Activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.ixtalin.Base.BaseApplication;

class AddressSearchTextWatcher implements TextWatcher {
	private final Modify_Shipping_Address_Activity modifyAddressActivity;

	AddressSearchTextWatcher(Modify_Shipping_Address_Activity activity) {
		this.modifyAddressActivity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs a search on every keystroke, with BaseApplication.locatedCity passed as the city and
		// only page 0 requested. While locatedCity is null, no search is sent.
		if (BaseApplication.locatedCity != null) {
			this.modifyAddressActivity.poiSearch.searchInCity(new PoiCitySearchOption().keyword(s.toString())
					.city(BaseApplication.locatedCity).pageNum(0));
		}
	}
}

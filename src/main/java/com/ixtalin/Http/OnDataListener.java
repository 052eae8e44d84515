package com.ixtalin.Http;

import com.ixtalin.Bean.MemberAddressBean;

public interface OnDataListener {

    void onDataLoaded(MemberAddressBean data);
}

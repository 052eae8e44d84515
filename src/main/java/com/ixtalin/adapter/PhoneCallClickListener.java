/*
 * Click listener for a shop row's call button that passes the phone number captured at bind time,
 * with the adapter's context, to DialUtils.dial.
 */
package com.ixtalin.adapter;

import android.view.View;

import com.ixtalin.Utils.DialUtils;

class PhoneCallClickListener implements View.OnClickListener {

    final ShopAdapter parent;

    private String phone;

    /**
     * The number is fixed per listener, so each bind needs a new instance.
     */
    public PhoneCallClickListener(ShopAdapter adapter, String phone) {
        this.parent = adapter;
        this.phone = phone;
    }

    @Override
    public void onClick(View view){
        DialUtils.dial(parent.context, phone);
    }
}

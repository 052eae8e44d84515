/*
 * Sends the user to the shipping-address editor, with the Action extra that marks a home location
 * change.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the address editor from the home change-address button.
 */
class HomeChangeAddressClickListener implements View.OnClickListener {
    final HomeFragment owner;

    HomeChangeAddressClickListener(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // Uses the activity stored on the fragment rather than calling getActivity().
        Intent i = new Intent(this.owner.activity, Modify_Shipping_Address_Activity.class);
        i.putExtra("Action", "首页定位更改地址");
        this.owner.activity.startActivity(i);
    }
}

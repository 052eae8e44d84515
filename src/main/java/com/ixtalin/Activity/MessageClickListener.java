/*
 * Opens Home_Message_Inform_Activity from the fragment's host activity when clicked.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;

class MessageClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    MessageClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // getActivity() is null while the fragment is detached, so the fragment must be attached
        // when this runs.
        fragment.getActivity().startActivity(new Intent(fragment.getActivity(), Home_Message_Inform_Activity.class));
    }
}

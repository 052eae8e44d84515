/*
 * Shows the account screen: a header with avatar, mobile number and level name, plus entries that
 * open login, settings, addresses, favourites, store location and the call-service popup. The view
 * is built once in onCreateView. onResume then paints the header from the login state held in
 * BaseApplication and, when logged in, asks ApiClient for the member by mobile number.
 * UserInfoCallback handles the answer: it saves the profile to preferences and updates the labels,
 * or calls clearUserSession when no member comes back.
 */
package com.ixtalin.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.BaseFragment;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.R;
import com.ixtalin.Utils.ScreenUtils;
import com.ixtalin.View.CallServicePopup;
import com.ixtalin.View.CartPopup;
import com.ixtalin.View.Home_Search.ExpandTab_Top_View;
import com.ixtalin.View.RoundImageView;

public class MeFragment extends BaseFragment {
    private Button loginButton;
    private ApiClient userInfoRequest;
    private LinearLayout headerLayout, addressLayout, collectLayout, storeLocationLayout, serviceLayout, aboutLayout;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    TextView mobileNumberText, levelNameText;
    private RoundImageView avatarImage;
    private TextView underlineText;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflating only when rootView is null keeps the built view and its listeners when the
        // view is recreated.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.me_layout, null);
            initViews();
        }
        return this.rootView;
    }

    private void initViews() {
        imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

        headerLayout = (LinearLayout) this.rootView.findViewById(R.id.me_header_layout);
        avatarImage = (RoundImageView) this.rootView.findViewById(R.id.me_avatar_roundimage);
        // Every clickable view reports to this fragment's onClick, which dispatches on the view
        // id.
        avatarImage.setOnClickListener(this);
        mobileNumberText = (TextView) this.rootView.findViewById(R.id.me_name_text);
        levelNameText = (TextView) this.rootView.findViewById(R.id.me_phonenum_text);
        loginButton = (Button) this.rootView.findViewById(R.id.me_unlogin_logo_btn);
        loginButton.setOnClickListener(this);
        addressLayout = (LinearLayout) this.rootView.findViewById(R.id.me_myorder_layout);
        addressLayout.setOnClickListener(this);
        collectLayout = (LinearLayout) this.rootView.findViewById(R.id.me_mycollect_layout);
        collectLayout.setOnClickListener(this);
        storeLocationLayout = (LinearLayout) this.rootView.findViewById(R.id.me_store_location_layout);
        storeLocationLayout.setOnClickListener(this);
        serviceLayout = (LinearLayout) this.rootView.findViewById(R.id.me_service_layout);
        serviceLayout.setOnClickListener(this);
        aboutLayout = (LinearLayout) this.rootView.findViewById(R.id.me_about_layout);
        aboutLayout.setOnClickListener(this);
        underlineText = (TextView) this.rootView.findViewById(R.id.me_new_version_text);
        // setFlags replaces the paint's existing flags rather than adding to them.
        underlineText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Header height is half the screen width
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(getActivity()) / 2));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Each case starts its activity with the same Intent and returns. The service and about
        // entries both open the call-service popup anchored to the tapped view.
        switch (v.getId()) {
            case R.id.me_avatar_roundimage:
                // A logged-in user goes to settings; otherwise the avatar leads to login, just
                // like the login button.
                if (BaseApplication.isLoggedIn()) {
                    intent.setClass(getActivity(), Setting_Activity.class);
                    getActivity().startActivity(intent);
                    return;
                }
                intent.setClass(getActivity(), Login_Activity.class);
                getActivity().startActivity(intent);
                return;
            case R.id.me_unlogin_logo_btn:
                intent.setClass(getActivity(), Login_Activity.class);
                getActivity().startActivity(intent);
                return;
            // This id opens the shipping address list.
            case R.id.me_myorder_layout:
                // isChoosingAddress is cleared before the address list opens.
                BaseApplication.isChoosingAddress = false;
                intent.setClass(getActivity(), Me_Shipping_Address_Activity.class);
                getActivity().startActivity(intent);
                return;
            case R.id.me_mycollect_layout:
                intent.setClass(getActivity(), Me_Collect_Activity.class);
                getActivity().startActivity(intent);
                return;
            case R.id.me_store_location_layout:
                intent.setClass(getActivity(), Me_Store_Location_Activity.class);
                getActivity().startActivity(intent);
                return;
            case R.id.me_service_layout:
                new CallServicePopup(getActivity(), v);
                return;
            case R.id.me_about_layout:
                new CallServicePopup(getActivity(), v);
                return;
            default:
                return;
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onResume() {
        super.onResume();
        if (CartPopup.instance != null && CartPopup.instance.isShowing()) {
            CartPopup.instance.dismiss();
            CartPopup.instance = null;
        }
        if (ExpandTab_Top_View.popupWindow != null) {
            ExpandTab_Top_View.popupWindow.dismiss();
            ExpandTab_Top_View.instance.clearSelection();
        }
        // The header is repainted from the stored login state on every resume, before the server
        // query updates it.
        if (BaseApplication.isLoggedIn()) {
            // With no head image, the later setBackgroundResource call is the one that takes
            // effect, so the avatar placeholder is shown.
            if (BaseApplication.getHeadImg().equals("")) {
                avatarImage.setOnClickListener(this);
                avatarImage.setBackgroundResource(R.drawable.defaultlogo);
                avatarImage.setBackgroundResource(R.drawable.me_avatarimage);
            } else {
                // The default logo background shows while the image loader fetches the stored head
                // image.
                avatarImage.setBackgroundResource(R.drawable.defaultlogo);
                avatarImage.setOnClickListener(this);
                imageLoader.displayImage(BaseApplication.getHeadImg(), avatarImage, BaseApplication.imageOptions);
            }
            // When logged in, the login button is hidden and both labels are shown.
            loginButton.setVisibility(View.GONE);
            mobileNumberText.setVisibility(View.VISIBLE);
            levelNameText.setVisibility(View.VISIBLE);
            mobileNumberText.setText(BaseApplication.getMobile());
            levelNameText.setText(BaseApplication.getLevelTypeName());
        } else {
            avatarImage.setOnClickListener(this);
            // When logged out, the placeholder is set as the image itself rather than as the
            // background.
            avatarImage.setImageDrawable(getResources().getDrawable(R.drawable.me_avatarimage));
            loginButton.setVisibility(View.VISIBLE);
            mobileNumberText.setVisibility(View.GONE);
            levelNameText.setVisibility(View.GONE);
        }
        // The member query runs again on every resume while the user is logged in.
        loadUserInfo();
        // Resets the flag that MainPageChangeListener raises when an order page is selected.
        BaseApplication.jumpToOrders = false;
    }

    private void loadUserInfo() {
        // No request is made while logged out.
        if (BaseApplication.isLoggedIn()) {
            // The client is created once and reused; only its callback is replaced on each call.
            if (this.userInfoRequest == null) {
                this.userInfoRequest = new ApiClient(getActivity());
            }
            this.userInfoRequest.setUserInfoCallback(new UserInfoCallback(this));
            this.userInfoRequest.queryMemberByMobile(BaseApplication.getMobile());
        }
    }

    /**
     * Called by UserInfoCallback when the member lookup returns nothing. It blanks twelve stored
     * profile keys and commits them, zeroes the cart totals, raises two app flags and returns the
     * header to its logged-out look.
     */
    protected void clearUserSession() {
        BaseApplication.getPrefsEditor().putString("userid", "");
        BaseApplication.getPrefsEditor().putString("Birthday", "");
        BaseApplication.getPrefsEditor().putString("CardID", "");
        BaseApplication.getPrefsEditor().putString("Code", "");
        BaseApplication.getPrefsEditor().putString("LevelTypeName", "");
        BaseApplication.getPrefsEditor().putString("Mobile", "");
        BaseApplication.getPrefsEditor().putString("Name", "");
        BaseApplication.getPrefsEditor().putString("SexName", "");
        BaseApplication.getPrefsEditor().putString("StatusName", "");
        BaseApplication.getPrefsEditor().putString("HeadImg", "");
        BaseApplication.getPrefsEditor().putString("LevelType", "");
        BaseApplication.getPrefsEditor().putString("REGISTRATION_ID", "");
        // commit() writes the preferences synchronously before the method continues.
        BaseApplication.getPrefsEditor().commit();
        BaseApplication.cartAmount = 0.0f;
        BaseApplication.cartQuantity = 0;
        BaseApplication.isLocated = true;
        BaseApplication.isUpdating = true;
        avatarImage.setOnClickListener(this);
        avatarImage.setBackgroundResource(R.drawable.defaultlogo);
        avatarImage.setBackgroundResource(R.drawable.me_avatarimage);
        // Both the background and the image are reset, so a head image loaded earlier does not
        // stay on screen.
        avatarImage.setImageDrawable(getResources().getDrawable(R.drawable.me_avatarimage));
        loginButton.setVisibility(View.VISIBLE);
        mobileNumberText.setVisibility(View.GONE);
        levelNameText.setVisibility(View.GONE);
    }
}

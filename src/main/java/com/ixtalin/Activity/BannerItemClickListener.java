/*
 * Opens a banner's detail screen when a banner is tapped, passing the URL of the BannerBean found
 * at the tapped position in the list given at construction.
 */
package com.ixtalin.Activity;

import android.content.Intent;

import com.ixtalin.Bean.BannerBean;
import com.ixtalin.View.Banner.OnBannerClickListener;

import java.util.List;

class BannerItemClickListener implements OnBannerClickListener {
    final HomeFragment owner;
    private final List bannerList;

    BannerItemClickListener(HomeFragment fragment, List list) {
        this.owner = fragment;
        this.bannerList = list;
    }

    @Override
    public void onBannerClick(int position) {
        // With no list the tap is ignored; otherwise the position is used as an index into the
        // list, so it must be below the list's size.
        if (this.bannerList != null) {
            Intent intent = new Intent(this.owner.getActivity(), Banner_DetailsActivity.class);
            intent.putExtra("url", ((BannerBean) this.bannerList.get(position)).getUrl());
            this.owner.startActivity(intent);
        }
    }
}

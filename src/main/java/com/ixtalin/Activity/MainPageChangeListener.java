/*
 * Keeps the order screen's tab row and shared state in step with the page shown by the ViewPager.
 */
package com.ixtalin.Activity;

import android.support.v4.view.ViewPager;

import com.ixtalin.Base.BaseApplication;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainTabFragment owner;

    MainPageChangeListener(MainTabFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Raises the flag that MeFragment clears again in its onResume.
        BaseApplication.jumpToOrders = true;
        // Sets the page again so the pager and the tab row agree, then selectTab scrolls to and
        // highlights the matching tab.
        this.owner.viewPager.setCurrentItem(position);
        this.owner.selectTab(position);
        // currentTab follows every page, so the cancel callback knows which list is showing.
        if (position == 0) {
            MainTabFragment.currentTab = 0;
        }
        if (position == 4) {
            MainTabFragment.currentTab = 4;
        }
        if(position==1)
        MainTabFragment.currentTab=1;
        if(position==2)
        MainTabFragment.currentTab=2;
        if(position==3)
        MainTabFragment.currentTab=3;

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

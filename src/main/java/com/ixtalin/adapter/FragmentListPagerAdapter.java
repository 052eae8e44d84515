package com.ixtalin.adapter;

import java.util.List;

/**
 * Backed directly by the given list: getItem returns the entry at a position, and getCount returns
 * the list size.
 */
public class FragmentListPagerAdapter extends android.support.v4.app.FragmentPagerAdapter{

    List<android.support.v4.app.Fragment> fragments;

    public FragmentListPagerAdapter(android.support.v4.app.FragmentManager fm,List<android.support.v4.app.Fragment> fragments){
        super(fm);

        this.fragments = fragments;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position){

        return fragments.get(position);
    }

    @Override
    public int getCount(){
        return fragments.size();
    }
}

package com.ixtalin.adapter;

import java.util.List;

/**
 * Backed directly by the given list: a returns the entry at a position, and b returns the list
 * size.
 */
public class FragmentListPagerAdapter extends android.support.v4.app.an{

    List<android.support.v4.app.r> fragments;

    public FragmentListPagerAdapter(android.support.v4.app.ac fm,List<android.support.v4.app.r> fragments){
        super(fm);

        this.fragments = fragments;
    }

    @Override
    public android.support.v4.app.r a(int position){

        return fragments.get(position);
    }

    @Override
    public int b(){
        return fragments.size();
    }
}

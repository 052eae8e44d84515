/*
 * Serves a fixed, caller-built list of fragments to a ViewPager by index.
 */
package com.ixtalin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> fragments;
	private FragmentManager fragmentManager;


	public FragmentTabAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		fragmentManager=fm;
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
	@Override
    public int getItemPosition(Object object) {
       // POSITION_NONE makes the pager treat every item as removed on notifyDataSetChanged, so
       // each page's view is recreated instead of kept.
       return POSITION_NONE;
    }
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	    return super.instantiateItem(container, position);
	}
}

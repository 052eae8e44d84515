/*
 * Shows four guide pages in a ViewPager with a row of dots that follows the page on screen.
 * onCreate inflates every page once, adds a dot for each one, and hands the pages to an adapter
 * that adds and removes those same View objects, so a page is never rebuilt. Each page change
 * calls selectDot, which lights the matching dot. Each dot is tagged with its page index and gets
 * a click listener bound to this activity, and goToPage moves the pager to a given index.
 */
package com.ixtalin.Activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页: the guide pages in a ViewPager with a dot per page; the last page's button opens the
 * main screen.
 */
public class WelCome_Activity extends BaseActivity {

    private ViewPager viewPager;
    private final List<View> pages = new ArrayList<View>();
    private final List<ImageView> dots = new ArrayList<ImageView>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcom_layout);
        viewPager = (ViewPager) findViewById(R.id.welcome_viewpager);
        LinearLayout dotGroup = (LinearLayout) findViewById(R.id.welcome_viewGroup);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The order of this array is the page order, and its length sets both the page count and
        // the dot count. The last layout must contain welcome_button, or the lookup after the loop
        // returns null and setting its listener throws.
        int[] layouts = {R.layout.welcom_one, R.layout.welcom_two, R.layout.welcom_three, R.layout.welcom_four};
        for (int i = 0; i < layouts.length; i++) {
            // Inflated with no parent, so the adapter can attach it to the pager and detach it
            // again.
            pages.add(inflater.inflate(layouts[i], null));
            ImageView dot = new ImageView(this);
            dot.setPadding(8, 8, 8, 8);
            // The tag is the page index, 0 to 3, so a click on the dot knows which page it stands
            // for.
            dot.setTag(i);
            dot.setOnClickListener(new WelcomePageClickListener(this));
            dotGroup.addView(dot);
            dots.add(dot);
        }
        pages.get(layouts.length - 1).findViewById(R.id.welcome_button)
                .setOnClickListener(new WelcomeStartClickListener(this));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page View itself as its key, so an identity check is
                // enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the view; the page stays in pages and is added again when the
                // pager comes back to it.
                container.removeView((View) object);
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        // Lights the first dot at start, before any page change has been reported.
        selectDot(0);
    }

    void goToPage(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * An index outside 0 to 3 matches no dot, and every dot is painted gray.
     */
    void selectDot(int index) {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == index ? R.drawable.white_point : R.drawable.gray_point);
        }
    }
}

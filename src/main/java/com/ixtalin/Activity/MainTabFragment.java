/*
 * Shows the order lists as five pages in a ViewPager under a horizontally scrolling row of status
 * tabs built from ListOptions.getOrderStatuses(). Setup runs once, from onCreateView through
 * initViews and setupContent, which loads the statuses, builds one TextView per status and fills
 * the pager. A tab tap goes through TabClickListener to the pager. A page change goes through
 * MainPageChangeListener back to selectTab, which centres and highlights the matching tab, and the
 * static currentTab records the page. Tab i and page i are linked only by position, so the status
 * list and the fragment list must stay in the same order.
 */
package com.ixtalin.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalin.Base.BaseFragment;
import com.ixtalin.Bean.TabOptionBean;
import com.ixtalin.R;
import com.ixtalin.Utils.ScreenUtils;
import com.ixtalin.View.CartPopup;
import com.ixtalin.View.ColumnHorizontalScrollView;
import com.ixtalin.View.Home_Search.ExpandTab_Top_View;
import com.ixtalin.View.ListOptions;
import com.ixtalin.adapter.FragmentTabAdapter;

import java.util.ArrayList;

public class MainTabFragment extends BaseFragment {
    /**
     * Page order follows the order in which setupPager adds the fragments.
     */
    private ArrayList<Fragment> fragments=new ArrayList<Fragment>();
    private AllOrderListFragment allOrdersTab;
    private UnpaidOrderFragment unpaidOrdersTab;
    private ToReceiveOrderFragment toReceiveOrdersTab;
    private FinishedOrderFragment finishedOrdersTab;
    private CancelledOrderListFragment cancelledOrdersTab;
    private Button backButton;
    private View rootView;
    private TextView titleText;
    private FragmentTabAdapter tabAdapter;
    private LinearLayout.LayoutParams tabParams;
    private TextView tabText;
    private ArrayList<TabOptionBean> orderStatuses;
    private int screenWidth=0, tabWidth=0, selectedIndex=0;
    /**
     * Static index of the visible order page; MainPageChangeListener writes it and code outside
     * this class reads it.
     */
    public static int currentTab=0;
    private ImageView leftArrow, rightArrow;

    RelativeLayout contentLayout;
    private ColumnHorizontalScrollView tabScrollView;
    LinearLayout tabContainer;
    ViewPager viewPager;


    /**
     * Attached to the pager in setupPager.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new MainPageChangeListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept when the view is recreated, so tabs and pages are built only
        // on the first call.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.orderlist_main_layout, null);
            initViews();
        }
        return this.rootView;
    }

    private void initViews() {
        this.backButton = (Button) this.rootView.findViewById(R.id.main_header_back_btn);
        this.backButton.setVisibility(View.GONE);
        this.titleText = (TextView) this.rootView.findViewById(R.id.main_header_text);
        this.titleText.setText(R.string.me_main_order);
        this.screenWidth = ScreenUtils.getScreenWidth(getActivity());
        // Each tab is a fifth of the screen plus 6 px. On a 1080 px screen that is 222 px, or 242
        // px with its two 10 px margins, so five tabs need 1210 px and the row has to scroll.
        this.tabWidth = (this.screenWidth / 5) + 6;
        this.tabScrollView = (ColumnHorizontalScrollView) rootView.findViewById(R.id.orderlist_category_scroller);
        tabContainer = (LinearLayout) rootView.findViewById(R.id.orderlist_category_container);
        this.viewPager = (ViewPager) this.rootView.findViewById(R.id.orderlist_viewpager_layout);
        this.contentLayout = (RelativeLayout) rootView.findViewById(R.id.orderlist_category_listview_layout);
        this.leftArrow = (ImageView) rootView.findViewById(R.id.orderlist_category_left_tag);
        this.rightArrow = (ImageView) rootView.findViewById(R.id.orderlist_category_right_tag);
        setupContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Popups opened from other screens are closed whenever this screen resumes, and their
        // shared static references are reset.
        if (CartPopup.instance != null && CartPopup.instance.isShowing()) {
            CartPopup.instance.dismiss();
            CartPopup.instance = null;
        }
        if (ExpandTab_Top_View.popupWindow != null) {
            ExpandTab_Top_View.popupWindow.dismiss();
            ExpandTab_Top_View.instance.clearSelection();
        }
    }

    private void setupContent() {
        // The statuses must be loaded before buildTabs reads their count and labels.
        loadOrderStatuses();
        buildTabs();
        setupPager();
    }

    private void loadOrderStatuses() {
        this.orderStatuses = ListOptions.getOrderStatuses();
    }

    private void buildTabs() {
        // Clears any old tab views so a rebuild does not add a second set of tabs.
        this.tabContainer.removeAllViews();
        int tabCount = this.orderStatuses.size();
        // The scroll view receives the container, the arrow views and the layout before any tabs
        // are added.
        this.tabScrollView.setViews(getActivity(), this.screenWidth, this.tabContainer, this.leftArrow, this.rightArrow, this.contentLayout);
        for (int i = 0; i < tabCount; i++) {
            if (this.tabParams != null) {
                this.tabParams = null;
            }
            // Each tab gets its own params with 10 px side margins.
            this.tabParams = new LinearLayout.LayoutParams(this.tabWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            this.tabParams.leftMargin = 10;
            this.tabParams.rightMargin = 10;
            if (this.tabText != null) {
                this.tabText = null;
            }
            this.tabText = new TextView(getActivity());
            this.tabText.setTextAppearance(getActivity(),R.style.top_category_scroll_view_item_text);
            this.tabText.setGravity(Gravity.CENTER);
            this.tabText.setPadding(5, 0, 5, 0);
            // The view id equals the tab index.
            this.tabText.setId(i);
            this.tabText.setText(this.orderStatuses.get(i).getLabel());
            this.tabText.setTextColor(getResources().getColorStateList(R.color.top_category_scroll_text_color_day));
            // Only the tab at selectedIndex, which starts at 0, begins highlighted.
            if (this.selectedIndex == i) {
                this.tabText.setSelected(true);
            }
            this.tabText.setOnClickListener(new TabClickListener(this));
            this.tabContainer.addView(this.tabText, i, this.tabParams);
        }
    }

    private void setupPager() {
        this.allOrdersTab = new AllOrderListFragment();
        this.unpaidOrdersTab = new UnpaidOrderFragment();
        this.toReceiveOrdersTab = new ToReceiveOrderFragment();
        this.finishedOrdersTab=new FinishedOrderFragment();
        this.cancelledOrdersTab=new CancelledOrderListFragment();
        this.fragments.add(this.allOrdersTab);
        this.fragments.add(this.unpaidOrdersTab);
        this.fragments.add(this.toReceiveOrdersTab);
        this.fragments.add(this.finishedOrdersTab);
        this.fragments.add(this.cancelledOrdersTab);
        // Uses getFragmentManager(), not getChildFragmentManager(), to host the order pages.
        this.tabAdapter = new FragmentTabAdapter(getFragmentManager(), this.fragments);
        this.viewPager.setAdapter(this.tabAdapter);
        this.viewPager.setOnPageChangeListener(this.pageChangeListener);
        // ViewPager treats any limit below 1 as 1, so the pages next to the visible one stay
        // created.
        this.viewPager.setOffscreenPageLimit(0);
    }

    final void selectTab(int tabIndex) {
        int i;
        this.selectedIndex = tabIndex;
        // Scroll so the selected tab ends up centred on screen
        for (i = 0; i < this.tabContainer.getChildCount(); i++) {
            View checkView = this.tabContainer.getChildAt(tabIndex);
            // Example: a 222 px tab whose left edge is at 484 has its centre at 595. On a 1080 px
            // screen the row then scrolls to 595 - 540 = 55.
            int scrollPos = (checkView.getMeasuredWidth() / 2) + checkView.getLeft();
            this.tabScrollView.smoothScrollTo(scrollPos - (this.screenWidth / 2), 0);
        }
        // After this loop, exactly one tab, the one at tabIndex, is selected.
        for (i = 0; i < this.tabContainer.getChildCount(); i++) {
            this.tabContainer.getChildAt(i).setSelected(i == tabIndex);
        }
    }
}

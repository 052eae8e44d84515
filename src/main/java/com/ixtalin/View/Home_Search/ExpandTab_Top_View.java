/*
 * Builds a row of toggle tabs, each tied to a content view that drops down in one shared
 * PopupWindow below HomeFragment.filterContainer. setItems creates a button and a wrapper per
 * view; taps go through ToggleClickListener to onTabClick, which runs the sort tab itself and
 * sends the other tabs through showPopup before refreshing FilterView and CategoryView. The row
 * built last is kept in the static instance, which the category and filter listeners use to close
 * the popup and relabel the first tab. The page-action callbacks check a tab, then tap it from
 * code after a delay.
 */
package com.ixtalin.View.Home_Search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixtalin.R;
import com.ixtalin.Activity.HomeFragment;
import com.ixtalin.Activity.PageActions;
import com.ixtalin.Utils.ScreenUtils;

import java.util.ArrayList;

public class ExpandTab_Top_View extends LinearLayout implements
		PopupWindow.OnDismissListener, PageActions {
	/**
	 * Assigned by each constructor, so it points at the most recently created row.
	 */
	public static ExpandTab_Top_View instance = null;
	private ArrayList<String> titles = new ArrayList<String>();
	private Context context;
	/**
	 * Static, so the other tabs can close it. Each new row drops the popup of the row before it,
	 * whose views and activity it holds; showPopup creates it on first use and reuses it
	 * afterwards.
	 */
	public static PopupWindow popupWindow;
	private final int initialIndex = 0;
	private OnSortSelectListener selectListener;

	private int screenWidth;
	private int screenHeight;
	/**
	 * One wrapper per tab in tab order; selectedIndex indexes it, so it must stay the same size as
	 * tabButtons.
	 */
	private ArrayList<RelativeLayout> contentViews = new ArrayList<RelativeLayout>();
	/**
	 * Tab tapped last; onTabClick unchecks it when another tab is tapped, and dismissPopup and
	 * TabTouchListener uncheck it as the popup closes.
	 */
	ToggleButton selectedButton;
	/**
	 * Tag of selectedButton; onTabClick sets it before showPopup, showContentAt and clearSelection
	 * read it.
	 */
	int selectedIndex;
	ArrayList<ToggleButton> tabButtons = new ArrayList<ToggleButton>();

	/**
	 * Both constructors run initialize, which drops any earlier popup, before registering this row
	 * as instance.
	 */
	public ExpandTab_Top_View(Context context) {
		super(context);
		this.initialize(context);
		instance = this;
	}

	public ExpandTab_Top_View(Context context, AttributeSet attr) {
		super(context, attr);
		this.initialize(context);
		instance = this;
	}

	/**
	 * Indexes past the last tab are ignored.
	 */
	public void setTabText(String text, int index) {
		if (index < tabButtons.size()) {
			tabButtons.get(index).setText(text);
		}

	}

	public void setTitle(String valueText) {
	}

	@SuppressLint("ResourceAsColor")
	public void setItems(ArrayList<String> titles, ArrayList<View> views) {
		// Runs only once initialize has stored a context. It also registers this row as the home
		// fragment's action listener, and onPrepare, onRefresh and onFinish then index tabs 0 to
		// 2.
		if (context != null) {
			HomeFragment.instance.setHomeActionListener(this);
			LayoutInflater factory = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.titles = titles;
			for (int i = 0; i < views.size(); i++) {
				RelativeLayout wrapper = new RelativeLayout(context);
				// Each wrapper is 70% of the screen height, e.g. 1280 px gives 896 px, with 10 px
				// side margins.
				int height = (int) (screenHeight * 0.7);
				RelativeLayout.LayoutParams wrapperParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, height);
				wrapperParams.leftMargin = 10;
				wrapperParams.rightMargin = 10;
				wrapper.addView(views.get(i), wrapperParams);

				contentViews.add(wrapper);
				wrapper.setTag(0);
				final ToggleButton tabButton = (ToggleButton) factory.inflate(
						R.layout.tab_menu_item, this, false);
				addView(tabButton);
				TextView divider = new TextView(context);
				// A 2 px blank TextView separates neighbouring tabs, so n tabs get n-1 dividers.
				if (i < views.size() - 1)
					addView(divider, new LayoutParams(2, LayoutParams.WRAP_CONTENT));
				tabButtons.add(tabButton);
				// The tag holds the tab index, which onTabClick reads back to pick the content
				// view.
				tabButton.setTag(i);
				tabButton.setText(this.titles.get(i));
				wrapper.setOnClickListener(new ContainerClickListener(this));
				tabButton.setOnClickListener(new ToggleClickListener(this));
			}
		}
	}

	/**
	 * Sets the first tab's label and mirrors it on HomeFragment.defaultSortToggle; at least one
	 * tab must exist.
	 */
	public void setFirstTabText(String s) {
		if (!s.equals("") || s != null) {
			tabButtons.get(0).setText(s);
			invalidate();
			HomeFragment.defaultSortToggle.setText(s);
		}
	}

	/**
	 * Handles a tab tap and unchecks the tab selected before it. Tab 1 opens no popup. Each tap
	 * flips HomeFragment.priceAscending, sends "升序" or "降序" in turn, then closes any open popup. Without a
	 * sort listener, priceAscending and the checked state stay as they are. Other tabs open or toggle the
	 * popup, and tab 2 first resets the first tab to "全部分类". Afterwards onTabSelected fires only
	 * for a checked tab, while onTabCheckedChanged always fires.
	 */
	final void onTabClick(View v) {
		ToggleButton toggleButton = (ToggleButton) v;
		if (selectedButton != null && selectedButton != toggleButton) {
			selectedButton.setChecked(false);
		}
		selectedButton = (ToggleButton) v;

		// Reads back the position stored by setItems.
		selectedIndex = (Integer) selectedButton.getTag();
		if (selectedIndex == 1) {
			if (HomeFragment.priceAscending == false) {
				if (selectListener != null) {
					HomeFragment.priceAscending = true;
					selectListener.onSortSelected("升序");
					selectedButton.setChecked(true);
				}
			} else {
				if (selectListener != null) {
					HomeFragment.priceAscending = false;
					selectedButton.setChecked(false);
					selectListener.onSortSelected("降序");
				}
			}

			if (selectedButton.isChecked()) {
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
					clearSelection();
				}
			} else {
				if (popupWindow != null) {
					if (popupWindow.isShowing()) {
						popupWindow.dismiss();
						clearSelection();
					}
				} else {
					clearSelection();
				}

			}
		} else {
			if (selectedIndex == 2 && instance != null) {
				instance.setFirstTabText("全部分类");
			}
			// showPopup uses the selectedIndex set above; the two refreshes then fill the static
			// filter presets and category lists.
			showPopup();
			FilterView.refreshPresets();
			CategoryView.refresh();

		}

		if (buttonClickListener != null && toggleButton.isChecked()) {
			buttonClickListener.onTabSelected(selectedIndex);
		}
		if (buttonClickListener != null) {
			buttonClickListener.onTabCheckedChanged(selectedIndex,
					selectedButton.isChecked());
		}
	}

	/**
	 * The first call builds the popup around the tapped tab's wrapper and shows it. Later calls
	 * reuse the window: a checked tab shows its content when the popup is closed, or, when it is
	 * open, registers onDismiss, dismisses, and lets onDismiss show the new content; an unchecked
	 * tab just closes an open popup.
	 */
	private void showPopup() {

		if (popupWindow == null) {

			View contentView = contentViews.get(selectedIndex);
			contentView.setBackgroundResource(R.color.tab_bg_normal);
			contentView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), LinearLayout.LayoutParams.MATCH_PARENT));
			if(HomeFragment.goodsListHeight > 0) {
				// A positive HomeFragment.goodsListHeight is used as the popup height in pixels;
				// otherwise the popup fills the parent.
				popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, HomeFragment.goodsListHeight);
			} else {
				popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			}
			popupWindow.setAnimationStyle(R.style.top_pop_dialog_anim);

			// Focus and outside touch let a tap outside close the popup, and INPUT_METHOD_NEEDED
			// lets inputs in the content raise the keyboard over it.
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);

			popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

			popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tab_bg_normal)));
			popupWindow.showAsDropDown(HomeFragment.filterContainer);
			if (popupWindow != null) {
				// TabTouchListener returns false, so the window still handles each touch after the
				// tab is unchecked.
				popupWindow.setTouchInterceptor(new TabTouchListener(this));
			}
		} else {
			if (selectedButton.isChecked()) {
				if (!popupWindow.isShowing()) {
					showContentAt(selectedIndex);
				} else {
					popupWindow.setOnDismissListener(this);
					popupWindow.dismiss();
					clearSelection();
				}
			} else {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
					clearSelection();
				}
			}
		}
	}

	/**
	 * Calls onHide on the child of the selectedIndex wrapper, then puts the wrapper at index into
	 * the window and shows it; both callers pass selectedIndex, so both steps refer to the same
	 * tab.
	 */
	private void showContentAt(final int index) {
		final RelativeLayout wrapper = contentViews.get(selectedIndex);
		View contentView = wrapper.getChildAt(0);
		contentView.setBackgroundResource(R.color.tab_bg_normal);
		contentView.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(context), LinearLayout.LayoutParams.MATCH_PARENT));
		if (contentView instanceof TabContent) {
			((TabContent) contentView).onHide();
		}
		// The content is replaced only when it differs, so reopening the same tab keeps its view.
		if (popupWindow.getContentView() != contentViews.get(index)) {
			popupWindow.setContentView(contentViews.get(index));
		}
		popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tab_bg_normal)));
		popupWindow.showAsDropDown(HomeFragment.filterContainer);
	}

	/**
	 * Returns true only when it closed a showing popup, and then unchecks the selected tab too.
	 */
	public boolean dismissPopup() {
		if (popupWindow != null) {
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
				clearSelection();
				if (this.selectedButton != null)
					this.selectedButton.setChecked(false);
				return true;
			}
		}
		return false;
	}

	/**
	 * Resets the selected tab's content view to full screen width and calls onShow on it when it
	 * is a TabContent; contentViews must hold selectedIndex.
	 */
	public void clearSelection() {
		final RelativeLayout wrapper = contentViews.get(selectedIndex);
		View contentView = wrapper.getChildAt(0);
		contentView.setBackgroundResource(R.color.tab_bg_normal);
		contentView.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(context), LinearLayout.LayoutParams.MATCH_PARENT));

		if (contentView instanceof TabContent) {
			((TabContent) contentView).onShow();
		}

	}

	private void initialize(Context context) {
		this.context = context;
		popupWindow = null;
		// The context must be an Activity, or the cast throws; the screen height sizes the
		// wrappers in setItems.
		screenWidth = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth();
		screenHeight = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getHeight();
		setOrientation(HORIZONTAL);
	}

	/**
	 * Fires only while showPopup has it registered; it shows the newly selected tab, then
	 * unregisters so later dismissals do not reopen the popup.
	 */
	@Override
	public void onDismiss() {
		showContentAt(selectedIndex);
		popupWindow.setOnDismissListener(null);
	}

	/**
	 * Told by onTabClick and TabTouchListener which tab changed and whether it is checked.
	 */
	OnTabSelectListener buttonClickListener;

	public void setOnButtonClickListener(OnTabSelectListener listener) {
		this.buttonClickListener = listener;
	}

	/**
	 * Each page action checks one tab, then after 300 ms on this thread's Handler taps it through
	 * onTabClick; for tabs 0 and 2 the checked state makes an existing popup show that tab rather
	 * than stay closed.
	 */
	@Override
	public void onPrepare() {
		tabButtons.get(0).setChecked(true);
		new Handler().postDelayed(new SelectFirstTabTask(this), 300);
	}

	@Override
	public void onRefresh() {
		tabButtons.get(1).setChecked(true);
		new Handler().postDelayed(new SelectSecondTabTask(this), 300);
	}

	@Override
	public void onFinish() {
		tabButtons.get(2).setChecked(true);
		new Handler().postDelayed(new SelectThirdTabTask(this), 300);
	}

	public void setOnSelectListener(OnSortSelectListener listener) {
		this.selectListener = listener;
	}
}

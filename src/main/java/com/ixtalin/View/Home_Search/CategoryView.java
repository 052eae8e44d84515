/*
 * Shows a two-column category picker: top-level names on the left, the children of the chosen one
 * on the right. Its state sits in static fields, so the item click listeners and
 * ExpandTab_Top_View read and write it directly, and refresh fills the lists of the most recently
 * built instance. refresh builds everything from the public categories list, which it never
 * assigns itself. A CategoryView must be constructed before refresh or updateSelection runs,
 * because both use the static list views and context that the constructor sets.
 */
package com.ixtalin.View.Home_Search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixtalin.R;
import com.ixtalin.Bean.CategoryBean;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Utils.ScreenUtils;
import com.ixtalin.Utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CategoryView extends LinearLayout implements TabContent {
	static ArrayList<String> categoryNames = new ArrayList<String>();
	/**
	 * Backs subCategoryAdapter and is cleared and refilled in place, so the adapter shows the new
	 * children after notifyDataSetChanged.
	 */
	static LinkedList<String> subNames = new LinkedList<String>();
	/**
	 * Keyed by position in categories, 0 to n-1; CategoryItemClickListener copies one entry into
	 * subNames.
	 */
	static SparseArray<LinkedList<String>> subNamesByCategory = new SparseArray<LinkedList<String>>();
	static OptionAdapter subCategoryAdapter;
	private static OptionAdapter categoryAdapter;
	public static List<CategoryBean> categories = null;
	/**
	 * leftSelection and rightSelection are only read, so refresh preselects position 0 in both
	 * lists.
	 */
	private static int leftSelection = 0;
	private static int rightSelection = 0;
	private static ListView leftListView;
	private static ListView rightListView;
	/**
	 * Label for the first tab; refresh sets it to the preselected child name, and each item tap
	 * overwrites it.
	 */
	static String selectedText = "全部分类";
	static String selectedCode;
	private static Context context;
	/**
	 * Top-level position whose children are in subNames; SubCategoryItemClickListener compares
	 * matches against it.
	 */
	static int selectedCategoryIndex = 0;
	/**
	 * Static, so setOnSelectListener on any instance replaces the listener for all of them.
	 */
	static OnCategorySelectListener selectListener;

	public CategoryView(Context context) {
		super(context);
		// Stored statically so the static refresh can build adapters.
		CategoryView.context = context;
		initView(context);
	}

	/**
	 * Rebuilds both lists from categories. Does nothing when categories is null; when it is empty,
	 * shows a toast and asks ApiClient for the list instead. categoryAdapter holds top-level names
	 * shown in leftListView. subCategoryAdapter holds the children of entry leftSelection, shown in
	 * rightListView.
	 */
	public static void refresh() {
		if(categoryNames.size() > 0) {
			categoryNames.clear();
		}
		
		if(subNames.size() > 0) {
			subNames.clear();
		}
		
		if(subNamesByCategory.size() > 0) {
			subNamesByCategory.clear();
		}
		
		if(subCategoryAdapter != null) {
			subCategoryAdapter = null;
		}
		
		if(categoryAdapter != null) {
			categoryAdapter = null;
		}
		
		if(categories != null) {
			if(categories.size() != 0) {
				// Example: categories with 3 and 0 children give categoryNames of size 2 and map 0
				// to three names and 1 to an empty list.
				for (int i = 0; i < categories.size(); i++) {

					categoryNames.add(categories.get(i).getName());
					LinkedList<String> subName = new LinkedList<String>();

					for (int j = 0; j < categories.get(i).getChildren().size(); j++) {
						subName.add(categories.get(i).getChildren().get(j).getName());
					}
					subNamesByCategory.put(i, subName);
				}

				categoryAdapter = new OptionAdapter(context, categoryNames, R.color.tab_bg_normal, R.color.tab_bg_normal,1);
				categoryAdapter.setTextSize(17f);
				// The silent setter marks the row without a redraw; setAdapter on the next line
				// draws the list.
				categoryAdapter.setSelectedPositionSilently(leftSelection);
				leftListView.setAdapter(categoryAdapter);
				categoryAdapter.setOnItemClickListener(new CategoryItemClickListener());
				

				// Guards the sparse array lookup; a position past the last category leaves the
				// right list empty.
				if(leftSelection < subNamesByCategory.size()){
					subNames.addAll(subNamesByCategory.get(leftSelection));
				}
				subCategoryAdapter = new OptionAdapter(context, subNames, R.color.tab_bg_normal, R.color.tab_bg_normal,2);
				subCategoryAdapter.setTextSize(15f);
				subCategoryAdapter.setSelectedPositionSilently(rightSelection);
				rightListView.setAdapter(subCategoryAdapter);
				subCategoryAdapter.setOnItemClickListener(new SubCategoryItemClickListener());
				// With no children, selectedText keeps whatever value it had before.
				if(rightSelection < subNames.size()) {
					selectedText = subNames.get(rightSelection);
				}
				updateSelection();
				return;
			}
			
			// Reached only when categories is non-null but empty: the user is asked to retry and
			// the list is fetched again.
			ToastUtils.showToast(context,"正在获取数据,请稍后再试!");
			new ApiClient(context).getCategoryList();
		}
		
		
	}
	
	
	@SuppressLint("ResourceAsColor")
	private void initView(Context context) {
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.category_view, this, true);
		leftListView = (ListView) findViewById(R.id.leftlist);
		// The left list gets a third of the screen width; the right list and the view itself are
		// set to the full width.
		leftListView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context) / 3,
				LinearLayout.LayoutParams.MATCH_PARENT));
		rightListView = (ListView) findViewById(R.id.rightlist);
		rightListView.setLayoutParams(new LinearLayout.LayoutParams(
				ScreenUtils.getScreenWidth(context),
				LinearLayout.LayoutParams.MATCH_PARENT));
		setLayoutParams(new LinearLayout.LayoutParams(
				ScreenUtils.getScreenWidth(context),
				LinearLayout.LayoutParams.MATCH_PARENT));


	}

	/**
	 * Scrolls both lists to the stored positions.
	 */
	public static void updateSelection() {
		leftListView.setSelection(leftSelection);
		rightListView.setSelection(rightSelection);
	}

	public String getShowText() {
		return selectedText;
	}

	@Override
	public void onShow() {

	}

	@Override
	public void onHide() {

	}

	public void setOnSelectListener(OnCategorySelectListener listener) {
		this.selectListener = listener;
	}

}

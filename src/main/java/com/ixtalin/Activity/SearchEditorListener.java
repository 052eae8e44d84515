/*
 * Runs a keyword search from the search box's editor action. A non-blank entry hides the keyboard,
 * stores the trimmed text as the fragment's keyword, resets filters, refreshes and clears the box;
 * a blank entry shows a toast.
 */
package com.ixtalin.Activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixtalin.Utils.KeyboardUtils;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.View.Home_Search.ExpandTab_Top_View;

class SearchEditorListener implements TextView.OnEditorActionListener {
    final HomeFragment fragment;
    SearchEditorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Input of only spaces, such as "   ", trims to an empty string and takes the toast
        // branch.
        if (!v.getText().toString().trim().equals("") && v.getText().toString().trim() != null) {
            KeyboardUtils.hideKeyboard(v);
            fragment.keyword = v.getText().toString().trim();

            // Price range, category and the shared sort field are reset before onRefresh, so the
            // refresh runs with the keyword as its only set criterion.
            fragment.minPrice = 0;
            fragment.maxPrice = 0;
            fragment.categoryId = null;
            HomeFragment.sortField = "0";

            fragment.onRefresh();

            // The box is cleared only after onRefresh has read the keyword from the fragment
            // field.
            fragment.searchEdit.setText("");
            if (ExpandTab_Top_View.instance != null) {
                ExpandTab_Top_View.instance.setFirstTabText("全部分类");
            }
        } else {
            ToastUtils.showLongToast(fragment.getActivity(), "搜索内容不能为空!");
        }

        // True is returned in both branches, so the editor action is always consumed.
        return true;
    }
}

/*
 * Builds two swipe actions for each cart row: an orange collect (收藏) item first and a red delete
 * (删除) item second, each 90 dp wide with white size-20 titles. The order sets the index
 * CartMenuItemClickListener receives: 0 for collect, 1 for delete.
 */
package com.ixtalin.View;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.ixtalin.View.Swipemenulistview.SwipeMenu;
import com.ixtalin.View.Swipemenulistview.SwipeMenuCreator;
import com.ixtalin.View.Swipemenulistview.SwipeMenuItem;

class CartMenuCreator implements SwipeMenuCreator {

	final CartPopup popup;
	CartMenuCreator(CartPopup cartPopup){
	    this.popup = cartPopup;
	}
	@Override
	public void create(SwipeMenu menu) {
		// 添加收藏的菜单
		SwipeMenuItem collectItem = new SwipeMenuItem(
                popup.context);
        // 设置背景颜色
        collectItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x66,
                0x00)));
        // 设置宽度
        collectItem.setWidth(popup.dpToPx(90));
        // 设置标题信息
        collectItem.setTitle("收藏");
        // 设置标题的大小
        collectItem.setTitleSize(20);
        // 设置标题的颜色
        collectItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(collectItem);
        // 添加删除的事件的菜单
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                popup.context);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        // dpToPx turns 90 dp into pixels for the current density, e.g. 270 px at density 3.0.
        deleteItem.setWidth(popup.dpToPx(90));
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(20);
        deleteItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(deleteItem);		
	}

}

/*
 * Builds the swipe menu for each favourite row. The menu holds one red item titled with the
 * cancel-favourite label, and that item becomes menu index 0.
 */
package com.ixtalin.Activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.ixtalin.View.Swipemenulistview.SwipeMenu;
import com.ixtalin.View.Swipemenulistview.SwipeMenuCreator;
import com.ixtalin.View.Swipemenulistview.SwipeMenuItem;

class CollectMenuCreator implements SwipeMenuCreator {
    final Me_Collect_Activity owner;

    CollectMenuCreator(Me_Collect_Activity me_Collect_Activity) {
        this.owner = me_Collect_Activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(this.owner);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        // The width is 90 dp converted to pixels by the activity, so the item keeps the same
        // physical size across screen densities.
        deleteItem.setWidth(this.owner.dip2px(90));
        deleteItem.setTitle("取消收藏");
        deleteItem.setTitleSize(20);
        deleteItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(deleteItem);
    }
}

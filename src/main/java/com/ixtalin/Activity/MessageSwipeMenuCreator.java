/*
 * Supplies the swipe menu for the message inform screen: each call to create builds one delete
 * item and adds it to the menu it is given, taking its width from the activity's dip2px.
 */
package com.ixtalin.Activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.ixtalin.View.Swipemenulistview.SwipeMenu;
import com.ixtalin.View.Swipemenulistview.SwipeMenuCreator;
import com.ixtalin.View.Swipemenulistview.SwipeMenuItem;

class MessageSwipeMenuCreator implements SwipeMenuCreator {
    final Home_Message_Inform_Activity activity;

    MessageSwipeMenuCreator(Home_Message_Inform_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        // Builds the single swipe action: a delete button 90 dp wide.
        SwipeMenuItem deleteItem = new SwipeMenuItem(this.activity);
        // This is an opaque red-orange, RGB 249, 63, 37.
        deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        deleteItem.setWidth(this.activity.dip2px(90));
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(20);
        deleteItem.setTitleColor(Color.WHITE);
        // Only this one item is added, so a swiped row shows a single delete button.
        menu.addMenuItem(deleteItem);
    }
}

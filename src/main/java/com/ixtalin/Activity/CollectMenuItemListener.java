/*
 * Handles the favourite row's swipe menu by sending a cancel request for that row's product.
 */
package com.ixtalin.Activity;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.View.Swipemenulistview.SwipeMenu;
import com.ixtalin.View.Swipemenulistview.SwipeMenuItemClickListener;

class CollectMenuItemListener implements SwipeMenuItemClickListener {
    final Me_Collect_Activity owner;

    CollectMenuItemListener(Me_Collect_Activity me_Collect_Activity) {
        this.owner = me_Collect_Activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Index 0 is the only item CollectMenuCreator adds; any other index does nothing.
        switch (index) {
            case 0:
                if (this.owner.collectRequest != null) {
                    // The callback is set before the request so the result goes to a
                    // CollectDeleteCallback that holds this row's position.
                    this.owner.collectRequest.setCollectCallback(new CollectDeleteCallback(this, position));
                    // Both the user id and the product code are parsed as numbers, so non-numeric
                    // text throws NumberFormatException.
                    this.owner.collectRequest.cancelCollect(Integer.parseInt(BaseApplication.getUid()), Long.parseLong(this.owner.collects.get(position).getProductCode()));
                    return;
                }
                return;
            default:
                return;
        }
    }
}

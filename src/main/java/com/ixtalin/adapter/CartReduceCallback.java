/*
 * Completes a reduce request started by CartReduceClickListener, reaching the ProductListAdapter
 * through parent.parent. After the server reports, it writes the adapter's cartCount into the
 * product bean and the row. It then replaces the global cart totals from the response and
 * refreshes the badge.
 */
package com.ixtalin.adapter;

import android.view.View;

import com.ixtalin.Activity.HomeFragment;
import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Http.OnCartChangeListener;

/**
 * Applies a successful reduce; it copies parent.cartCount into the bean and the row.
 */
class CartReduceCallback implements OnCartChangeListener{
    final CartReduceClickListener parent;

    private final int position;

    CartReduceCallback( CartReduceClickListener listener,int position) {
        this.parent = listener;
        this.position = position;
    }

    @Override
    public void onCartChanged(int cartAmount, int cartQuantity) {

        parent.parent.products.get(position).setCartQuantity(parent.parent.cartCount);

        parent.parent.holder.countView.setText(parent.parent.cartCount+"");
        BaseApplication.cartAmount = cartAmount;
        BaseApplication.cartQuantity = cartQuantity;

        HomeFragment.instance.showCartBadge();

        // At zero the reduce button and count are hidden and the text reset, so the row shows only
        // the add control.
        if(parent.parent.cartCount==0){
            parent.parent.holder.reduceButton.setVisibility(View.GONE);
            parent.parent.holder.countView.setVisibility(View.GONE);
            parent.parent.holder.countView.setText("0");
        }

        // The list rebinds its rows from the updated beans.
        parent.parent.notifyDataSetChanged();
    }
}

package com.ixtalin.adapter;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Http.OnCartChangeListener;

/**
 * Updates global totals locally after a successful add; it ignores the amount and quantity it is given.
 */
class GoodsBuyCallback implements OnCartChangeListener {
    final GoodsBuyClickListener parent;

    private final int position;

    GoodsBuyCallback(GoodsBuyClickListener listener,int position) {
        this.parent = listener;
        this.position = position;
    }

    @Override
    public void onCartChanged(int cartAmount, int cartQuantity) {
        // The cart charges the price shown first (RealAmt), not the retail price; 30 plus "12.5"
        // gives 42.5.
        BaseApplication.cartAmount = (BaseApplication.cartAmount +Float.parseFloat(parent.parent.goods.get(position).getPrice()));
        BaseApplication.cartQuantity+=1;
    }
}

package com.ixtalin.adapter;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Http.OnProgressListener;

/**
 * Updates global totals locally after a successful add; it ignores total and count.
 */
class GoodsBuyCallback implements OnProgressListener {
    final GoodsBuyClickListener parent;

    private final int position;

    GoodsBuyCallback(GoodsBuyClickListener listener,int position) {
        this.parent = listener;
        this.position = position;
    }

    @Override
    public void onProgress(int total, int count) {
        // The retail price must be an integer string. For example, 30 plus "20" gives 50, and
        // "12.5" throws NumberFormatException.
        BaseApplication.distance = (BaseApplication.distance +Integer.parseInt(parent.parent.goods.get(position).getRetailPrice()));
        BaseApplication.pageCount+=1;
    }
}

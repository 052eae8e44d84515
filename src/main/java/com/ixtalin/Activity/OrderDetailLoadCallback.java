/*
 * Forwards a loaded order to OrderDetailFragment.showOrder. A null reply leaves the screen as it
 * was.
 */
package com.ixtalin.Activity;

import com.ixtalin.Bean.Sumit_Affirm_Order_Bean;
import com.ixtalin.Http.OnOrderInfoListener;

class OrderDetailLoadCallback implements OnOrderInfoListener {
	final OrderDetailFragment fragment;

	OrderDetailLoadCallback(OrderDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onOrderInfoLoaded(Sumit_Affirm_Order_Bean bean) {
		if (bean != null)
			fragment.showOrder(bean);
	}
}

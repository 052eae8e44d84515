package com.ixtalin.Activity;

import com.ixtalin.Bean.Sumit_Affirm_Order_Bean;
import com.ixtalin.Http.OnOrderConfirmListener;

/**
 * Order detail reply. A null bean leaves the screen as it is.
 */
class OrderDetailLoadCallback implements OnOrderConfirmListener {
	final OrderDetailFragment fragment;

	OrderDetailLoadCallback(OrderDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onOrderConfirmed(Sumit_Affirm_Order_Bean bean) {
		if (bean != null)
			fragment.showOrder(bean);
	}
}

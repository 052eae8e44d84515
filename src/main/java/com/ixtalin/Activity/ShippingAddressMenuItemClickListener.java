/*
 * Turns a tap on a row's swipe-menu item into a delete request. It copies the row's address id,
 * mobile, account id, address and name into an AddressDeleteRequest and sends it through the
 * activity's addressRequest.
 */
package com.ixtalin.Activity;

import com.ixtalin.Bean.AddressDeleteRequest;
import com.ixtalin.View.Swipemenulistview.SwipeMenu;
import com.ixtalin.View.Swipemenulistview.SwipeMenuItemClickListener;

class ShippingAddressMenuItemClickListener implements SwipeMenuItemClickListener {
	private final Me_Shipping_Address_Activity shippingAddressActivity;

	ShippingAddressMenuItemClickListener(Me_Shipping_Address_Activity activity) {
		this.shippingAddressActivity = activity;
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		// Only index 0, the delete item built by ShippingAddressMenuCreator, does anything. Other
		// indexes are ignored.
		switch (index) {
		case 0:
			final AddressDeleteRequest request = new AddressDeleteRequest();
			// position indexes the activity's addresses list directly.
			request.setAddressId(this.shippingAddressActivity.addresses.get(position).getAddressId());
			request.setMobile(this.shippingAddressActivity.addresses.get(position).getMobile());
			request.setAccountId(String.valueOf(this.shippingAddressActivity.addresses.get(position).getAccountId()));
			request.setAddress(this.shippingAddressActivity.addresses.get(position).getAddress());
			request.setName(this.shippingAddressActivity.addresses.get(position).getName());
			// The row position is recorded on the activity before the delete request is sent.
			this.shippingAddressActivity.selectedIndex = position;
			this.shippingAddressActivity.addressRequest.deleteAddress(request);
			break;
		}
	}
}

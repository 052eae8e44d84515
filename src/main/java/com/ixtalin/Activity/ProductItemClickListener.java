/*
 * Opens product details for a tapped goods row, passing its product code and its cart quantity.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment owner;

    ProductItemClickListener(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list positions are offset by three header rows
        if (this.owner.goodsList.get(position - 3).getName() != null) {
            // Reached only for goods with a non-null name. Position 5, for example, reads goods
            // index 2, and positions 0 to 2 have no goods entry.
            Intent intent = new Intent(this.owner.getActivity(), Product_Details_Activity.class);
            intent.putExtra("ProductCode", this.owner.goodsList.get(position - 3).getProductCode());
            intent.putExtra("Number", this.owner.goodsList.get(position - 3).getCartQuantity());
            this.owner.getActivity().startActivity(intent);
        }
    }
}

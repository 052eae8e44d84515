/*
 * Copies preset1's label into the price inputs split on "-": "100-200" sets min 100 and max 200; a
 * label without "-" is ignored.
 */
package com.ixtalin.View.Home_Search;

import android.view.View;

class FirstRangeClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (FilterView.preset1.getText().toString().contains("-")) {
            String[] prices = FilterView.preset1.getText().toString().split("-");
            FilterView.minPriceInput.setText(prices[0]);
            FilterView.maxPriceInput.setText(prices[1]);
        }
     
    }
}

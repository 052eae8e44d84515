package com.ixtalin.View.Home_Search;

import android.view.View;

/**
 * Same as the first preset, for the fifth label: "100-200" fills 100 and 200, and labels without
 * "-" are ignored.
 */
class FifthRangeClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (FilterView.preset5.getText().toString().contains("-")) {
            String[] prices = FilterView.preset5.getText().toString().split("-");
            FilterView.minPriceInput.setText(prices[0]);
            FilterView.maxPriceInput.setText(prices[1]);
        }
    }
}

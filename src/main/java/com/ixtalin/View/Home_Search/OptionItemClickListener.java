/*
 * Handles a row tap for its adapter: reads the position from the tag set in getView, selects it,
 * which redraws the list, then passes the tap to the adapter's OnItemClickListener when one is
 * set.
 */
package com.ixtalin.View.Home_Search;

import android.view.View;

class OptionItemClickListener implements View.OnClickListener {
    final OptionAdapter adapter;

    OptionItemClickListener(OptionAdapter optionAdapter) {
        this.adapter = optionAdapter;
    }

    @Override
    public void onClick(View v) {
        this.adapter.selectedPosition = ((Integer) v.getTag()).intValue();
        this.adapter.setSelectedPosition(this.adapter.selectedPosition);
        if (this.adapter.onItemClickListener != null) {
            this.adapter.onItemClickListener.onItemClick(v, this.adapter.selectedPosition);
        }
    }
}

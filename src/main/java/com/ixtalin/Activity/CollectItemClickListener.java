/*
 * Opens product details for a tapped favourite, passing its product code.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class CollectItemClickListener implements AdapterView.OnItemClickListener {
    final Me_Collect_Activity owner;

    CollectItemClickListener(Me_Collect_Activity me_Collect_Activity) {
        this.owner = me_Collect_Activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored until the favourites are loaded.
        if (this.owner.collects != null) {
            // The list positions are offset by one header row
            Intent intent = new Intent(this.owner, Product_Details_Activity.class);
            // Tapping position 1 reads favourite 0; position 0 is the header row and has no
            // favourite behind it.
            intent.putExtra("ProductCode", this.owner.collects.get(position - 1).getProductCode());
            this.owner.startActivity(intent);
        }
    }
}

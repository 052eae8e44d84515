/*
 * Opens the store map screen when a store row is tapped. It passes the tapped index and the whole
 * store list, so the map can show every store and focus one.
 */
package com.ixtalin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class StoreLocationItemClickListener implements AdapterView.OnItemClickListener {
	private final Me_Store_Location_Activity storeLocationActivity;

	StoreLocationItemClickListener(Me_Store_Location_Activity activity) {
		this.storeLocationActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Before any stores have loaded, taps do nothing.
		if (this.storeLocationActivity.storeList.size() > 0) {
			Intent intent = new Intent(this.storeLocationActivity, Me_Store_Loaction_Map_Activity.class);
			// The index is the list position minus one, so position 1 is sent as 0. The key is
			// spelled "postion", and the map screen must read it by that exact string.
			intent.putExtra("postion", position - 1);
			Bundle bundle = new Bundle();
			bundle.putSerializable("locationList", (Serializable) this.storeLocationActivity.storeList);
			intent.putExtras(bundle);
			// Starts the map activity in a new task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.storeLocationActivity.startActivity(intent);
		}
	}
}

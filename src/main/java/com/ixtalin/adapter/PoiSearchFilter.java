/*
 * Prefix filter for PoiSearchAdapter. On its first run it copies the adapter's pois into
 * cachedPois, and every later query searches that copy. publishResults then replaces the adapter's
 * list and notifies it.
 */
package com.ixtalin.adapter;

import android.widget.Filter;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

class PoiSearchFilter extends Filter {
    final PoiSearchAdapter host;

    private ArrayList<PoiInfo> cachedPois;

    PoiSearchFilter(PoiSearchAdapter host) {
        super();
        this.host = host;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // Copied once so that narrowed results never shrink the set that later queries search.
        if(this.cachedPois == null) {
            this.cachedPois = new ArrayList(this.host.pois);
        }

        if(constraint != null && constraint.length() != 0) {
            // Both the constraint and the name are lowercased: "ab" matches "abc" and "Abc".
            String prefix = constraint.toString().toLowerCase();
            ArrayList source = this.cachedPois;
            int size = source.size();
            ArrayList filtered = new ArrayList(size);

            for(int i = 0; i < size; ++i) {
                PoiInfo poi = (PoiInfo)source.get(i);
                // Null entries and entries without a name are skipped; e.g. names Park, Parking
                // and Museum with the constraint "par" give Park and Parking.
                if(poi != null && poi.name != null && poi.name.toLowerCase().startsWith(prefix)) {
                    filtered.add(poi);
                }
            }

            results.values = filtered;
            results.count = filtered.size();
        } else {
            // An empty or null constraint restores the whole snapshot.
            results.values = this.cachedPois;
            results.count = this.cachedPois.size();
        }

        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        this.host.pois = (List)results.values;
        if(results.count > 0) {
            this.host.notifyDataSetChanged();
        } else {
            // With no matches the adapter is marked invalid instead of just changed.
            this.host.notifyDataSetInvalidated();
        }

    }
}

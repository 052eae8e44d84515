package com.ixtalin.Utils;

import com.ixtalin.Bean.ShopAreaBean;
import com.ixtalin.Bean.AreaCornerBean;

import java.util.List;

/**
 * 配送区域判断: which shop's delivery area holds a point.
 */
public class RegionLookup {

    /** The InventoryID of the first area whose polygon holds the point, null when none does. */
    public static String findInventoryId(List<ShopAreaBean> regions, double lat, double lng) {
        for (ShopAreaBean region : regions) {
            List<AreaCornerBean> corners = region.getCorners();
            if (corners != null && contains(corners, lat, lng)) {
                return region.getInventoryId();
            }
        }
        return null;
    }

    /** Ray casting: a ray from the point crosses the polygon's edges an odd number of times. */
    private static boolean contains(List<AreaCornerBean> corners, double lat, double lng) {
        boolean inside = false;
        int n = corners.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            double lngI = Double.parseDouble(corners.get(i).getLongitude());
            double latI = Double.parseDouble(corners.get(i).getLatitude());
            double lngJ = Double.parseDouble(corners.get(j).getLongitude());
            double latJ = Double.parseDouble(corners.get(j).getLatitude());
            if ((latI > lat) != (latJ > lat)
                    && lng < (lngJ - lngI) * (lat - latI) / (latJ - latI) + lngI) {
                inside = !inside;
            }
        }
        return inside;
    }
}

package com.ixtalin.Utils;

import com.ixtalin.Bean.CategoryTreeBean;
import com.ixtalin.Bean.SubCategoryBean;

import java.util.List;

/**
 * 配送区域判断: which shop's delivery area holds a point. Each CategoryTreeBean is one shop area:
 * categoryName is its InventoryID and the children are the corners of its polygon, childId the
 * longitude (JCoordinate) and childName the latitude (WCoordinate).
 */
public class RegionLookup {

    /** The InventoryID of the first area whose polygon holds the point, null when none does. */
    public static String findRegionName(List<CategoryTreeBean> regions, double lat, double lng) {
        for (CategoryTreeBean region : regions) {
            List<SubCategoryBean> corners = region.getChildren();
            if (corners != null && contains(corners, lat, lng)) {
                return region.getCategoryName();
            }
        }
        return null;
    }

    /** Ray casting: a ray from the point crosses the polygon's edges an odd number of times. */
    private static boolean contains(List<SubCategoryBean> corners, double lat, double lng) {
        boolean inside = false;
        int n = corners.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            double lngI = Double.parseDouble(corners.get(i).getChildId());
            double latI = Double.parseDouble(corners.get(i).getChildName());
            double lngJ = Double.parseDouble(corners.get(j).getChildId());
            double latJ = Double.parseDouble(corners.get(j).getChildName());
            if ((latI > lat) != (latJ > lat)
                    && lng < (lngJ - lngI) * (lat - latI) / (latJ - latI) + lngI) {
                inside = !inside;
            }
        }
        return inside;
    }
}

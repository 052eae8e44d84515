package com.ixtalin.Bean;

import java.util.List;

/**
 * One shop's delivery area (GetShopCoordinateList): the shop's InventoryID and the corners of the
 * area's polygon. corners stays null when the shop has none.
 */
public class ShopAreaBean {

    private String inventoryId;
    private List<AreaCornerBean> corners;

    public String getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public List<AreaCornerBean> getCorners() {
        return corners;
    }

    public void setCorners(List<AreaCornerBean> corners) {
        this.corners = corners;
    }
}

package com.ixtalin.Bean;

/**
 * Request body for the shops' delivery areas (GetShopCoordinateList). Nothing sets it, so every
 * key is left out and the server answers with the areas of all shops.
 */
public class LocationRequest {

    private String inventoryId; // 门店ID
    private String areaId1; // 区域ID1
    private String areaId2; // 区域ID2
    private String areaId3; // 区域ID3

    public String getInventoryId() {
        return inventoryId;
    }

    public String getAreaId1() {
        return areaId1;
    }

    public String getAreaId2() {
        return areaId2;
    }

    public String getAreaId3() {
        return areaId3;
    }
}

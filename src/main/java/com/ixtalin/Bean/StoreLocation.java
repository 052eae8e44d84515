package com.ixtalin.Bean;

import java.io.Serializable;

/**
 * One shop of the store list (GetShopListEntity). The list travels to the map screen as a
 * Serializable extra. Coordinates stay the server's text: WCoordinate is the latitude and
 * JCoordinate the longitude.
 */
public class StoreLocation implements Serializable {

    /**
     * A fixed id keeps serialized instances readable after fields change.
     */
    private static final long serialVersionUID = -2650951079482428349L;

    private String address; // 门店地址
    private String inventoryId; // 门店ID
    private String jCoordinate; // 经度
    private String name; // 门店名称
    private String phone; // 门店电话
    private String wCoordinate; // 纬度
    private String openingTime; // 营业时间

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setJCoordinate(String jCoordinate) {
        this.jCoordinate = jCoordinate;
    }

    public String getLongitude() {
        return jCoordinate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setWCoordinate(String wCoordinate) {
        this.wCoordinate = wCoordinate;
    }

    public String getLatitude() {
        return wCoordinate;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public String getHours() {
        return openingTime;
    }
}

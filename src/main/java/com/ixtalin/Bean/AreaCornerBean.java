package com.ixtalin.Bean;

/**
 * One corner of a shop's delivery area: JCoordinate is the longitude, WCoordinate the latitude.
 */
public class AreaCornerBean {

    private String jCoordinate;
    private String wCoordinate;

    public String getLongitude() {
        return jCoordinate;
    }

    public void setJCoordinate(String jCoordinate) {
        this.jCoordinate = jCoordinate;
    }

    public String getLatitude() {
        return wCoordinate;
    }

    public void setWCoordinate(String wCoordinate) {
        this.wCoordinate = wCoordinate;
    }
}

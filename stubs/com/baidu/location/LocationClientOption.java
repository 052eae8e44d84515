// Stand-in for the Baidu location SDK's LocationClientOption: whether fixes carry an address,
// whether GPS may be used, and the interval between fixes (under 1000 ms: one fix per start).
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;
    boolean openGps;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}

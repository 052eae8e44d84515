// Stand-in for the Baidu map SDK's BitmapDescriptor: the image of a marker, kept as a resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}

/*
 * Walks every network interface and each of its addresses, and returns the text of the first IPv4
 * address that is not a loopback address. When several addresses qualify, the enumeration order
 * decides which one is returned.
 */
package com.ixtalin.Utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 本机IP地址, sent as FromIp.
 */
public class IpAddressUtils {

    /** The first IPv4 address that is not a loopback one, or "" when there is none. */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null when the device has no interfaces; the null
            // check then ends the search with an empty result.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }
}

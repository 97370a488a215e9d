// Stand-in for the maker's library com.foxconn.lib, which no registry serves: called members only.
package com.foxconn.lib.tools;

import java.net.NetworkInterface;
import java.net.SocketException;

public class NetTools {
    /** The interface's hardware address as "aa:bb:cc:dd:ee:ff", or "" when it has none. */
    public static String getMACAddress(String interfaceName) {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(interfaceName);
            byte[] mac = networkInterface == null ? null : networkInterface.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : mac) {
                if (builder.length() > 0) {
                    builder.append(':');
                }
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (SocketException e) {
            return "";
        }
    }
}

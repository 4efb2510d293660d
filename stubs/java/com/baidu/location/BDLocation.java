// Stand-in for the Baidu location SDK (com.baidu.location): one located place.
package com.baidu.location;

public class BDLocation {
    /** Located through the network. */
    public static final int TypeNetWorkLocation = 161;
    /** No place could be had. */
    public static final int TypeServerError = 167;

    private final int locType;
    private final String province;
    private final String city;

    BDLocation(int locType, String province, String city) {
        this.locType = locType;
        this.province = province;
        this.city = city;
    }

    public int getLocType() {
        return locType;
    }

    /** null unless the option asked for the address. */
    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}

// Stand-in for the Baidu location SDK (com.baidu.location): told each located place.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

/*
 * A stored record declaring a single user pointer field, without accessors.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

@AVClassName("BlackUserBean")
public class BlackUserBean extends AVObject {
    YzUserBean blackUserPoi;
}

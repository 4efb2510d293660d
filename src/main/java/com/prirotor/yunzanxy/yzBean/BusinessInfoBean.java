/*
 * Wraps one stored business profile as read-only accessors. Each getter reads the AVObject key
 * spelled like its field, so a key string must match the stored column exactly, while the declared
 * fields stay unused by these getters.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;

@AVClassName("BusinessInfoBean")
public class BusinessInfoBean extends AVObject {

    AVFile businessBrandFile;
    AVFile businessCertifiFile;
    String businessCertifiStateInfoStr;
    Integer businessCertifiStateInt;
    String businessCityStr;
    String businessFieldStr;
    String businessNameStr;
    Integer businessPracticeDailyTimeInt;
    String businessProvinceStr;
    Integer businessSponsorDailyTimeInt;
    String businessTelStr;

    public AVFile getBusinessBrandFile() {
        return this.getAVFile("businessBrandFile");
    }

    public String getBusinessCertifiStateInfoStr() {
        return this.getString("businessCertifiStateInfoStr");
    }

    public String getBusinessCityStr() {
        return this.getString("businessCityStr");
    }

    public String getBusinessFieldStr() {
        return this.getString("businessFieldStr");
    }

    public String getBusinessNameStr() {
        return this.getString("businessNameStr");
    }

    public String getBusinessProvinceStr() {
        return this.getString("businessProvinceStr");
    }

    public String getBusinessTelStr() {
        return this.getString("businessTelStr");
    }

    /**
     * Certification state comes back as a raw integer code; this class defines no mapping from it
     * to labels.
     */
    public Integer getBusinessCertifiStateInt() {
        return this.getInt("businessCertifiStateInt");
    }

    public Integer getBusinessPracticeDailyTimeInt() {
        return this.getInt("businessPracticeDailyTimeInt");
    }

    public Integer getBusinessSponsorDailyTimeInt() {
        return this.getInt("businessSponsorDailyTimeInt");
    }
}

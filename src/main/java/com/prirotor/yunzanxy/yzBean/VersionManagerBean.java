/*
 * Read-only wrapper over a cloud-stored app version record, exposing its APK file, name, number,
 * platform, info text and two boolean flags, each read by stored key.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;

@AVClassName("VersionManagerBean")
public class VersionManagerBean extends AVObject{

		AVFile versionApkFile;
		
		Boolean versionDogFoodBool;

		Boolean versionForceInstallBool;

		String versionInfoStr;

		String versionNameStr;

		Integer versionNumberInt;

		Integer versionPlatformInt;

		public AVFile getVersionApkFile() {
			return getAVFile("versionApkFile");
		}

		public Boolean getVersionDogFoodBool() {
			return getBoolean("versionDogFoodBool");
		}


		/**
		 * The method name drops the Bool suffix, but it reads the key versionForceInstallBool.
		 */
		public Boolean getVersionForceInstall() {
			return getBoolean("versionForceInstallBool");
		}


		public String getVersionInfoStr() {
			return getString("versionInfoStr");
		}
		

		public String getVersionNameStr() {
			return getString("versionNameStr");
		}

		public Integer getVersionNumberInt() {
			return getInt("versionNumberInt");
		}

		public Integer getVersionPlatformInt() {
			return getInt("versionPlatformInt");
		}

	
}

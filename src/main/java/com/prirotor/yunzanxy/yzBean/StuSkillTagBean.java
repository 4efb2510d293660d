/*
 * Reads a cloud-stored skill tag record by key: catalog name and number, content text and weight.
 * For the catalog-card interface it returns the catalog name as the card's catalog and the content
 * text as its content, so both views read the same stored keys.
 */
package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;
import com.prirotor.yunzanxy.yzBean.selectCardBean.YzBeanInterface_CatalogSelectedCard;

@AVClassName("StuSkillTagBean")
public class StuSkillTagBean extends AVObject implements YzBeanInterface_CatalogSelectedCard{
	
	String skillCatalogNameStr;
	
	Integer skillCatalogNumInt;
	
	String skillContentStr;

	Integer skillWeightInt;

	public Integer getSkillCatalogNumInt() {
		return getInt("skillCatalogNumInt");
	}
	
	public String getSkillCatalogNameStr() {
		return getString("skillCatalogNameStr");
	}

	public String getSkillContentStr() {
		return getString("skillContentStr");
	}

	public Integer getSkillWeightInt() {
		return getInt("skillWeightInt");
	}

	@Override
	public String getCatalogName() {
		return getSkillCatalogNameStr();
	}

	@Override
	public String getContentName() {
		return getSkillContentStr();
	}


	
}

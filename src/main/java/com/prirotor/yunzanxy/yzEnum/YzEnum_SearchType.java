/*
 * Two search categories, Practice and Sponsor, carried by the search click events.
 */
package com.prirotor.yunzanxy.yzEnum;

public enum YzEnum_SearchType {
	Practice,
	Sponsor,
}

/*
 * Keeps the practice-list filter choices (city, salary and skill catalog tags) in one enum
 * instance shared across the app. Screens write the choices through the setters, and reset clears
 * them. buildAvQuery reads the stored choices and produces a query for PracticeBean records,
 * newest first, one page at a time.
 */
package com.prirotor.yunzanxy.singleton;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzView.filterLocationSelectView.YzFilterResultBean_SelectCity;
import com.prirotor.yunzanxy.yzView.filterSalarySelectView.YzFilterResultBean_SelectSalary;
import com.prirotor.yunzanxy.yzView.filterSalarySelectView.YzFilterTypeEnum_SelectSalary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum YzSingleton_PracticeFilter {
	filter;//缓存过滤器的筛选条件
	/*
		每次查询返回的数量
	 */
	public static final int ONCE_LOAD_NUM=10;

	//筛选条件保存变量
	private YzFilterResultBean_SelectCity filterCity;
	private YzFilterResultBean_SelectSalary filterSalary;//注意：边界值判断（第0个位置筛选是无筛选条件限制）
	private List<String> filterCatalog;

	/**
	 * 私有的构造函数
	 */
	private YzSingleton_PracticeFilter(){
		filterCity =new YzFilterResultBean_SelectCity();
		filterSalary =new YzFilterResultBean_SelectSalary();
		filterCatalog=new ArrayList<>();
	}

	/**
	 * 取值的方法以及赋值方法
	 */
	public YzFilterResultBean_SelectCity getFilterCity() {
		return filterCity;
	}

	public YzFilterResultBean_SelectSalary getFilterSalary() {
		return filterSalary;
	}

	public List<String> getFilterCatalog() {
		return filterCatalog;
	}

	public void setFilterCity(YzFilterResultBean_SelectCity filterCity) {
		this.filterCity = filterCity;
	}

	public void setFilterSalary(YzFilterResultBean_SelectSalary filterSalary) {
		this.filterSalary = filterSalary;
	}

	public void setFilterCatalog(List<String> filterCatalog) {
		this.filterCatalog = filterCatalog;
	}

	/**
	 * A null or empty array swaps in a new empty list. Otherwise the current list is emptied and
	 * refilled in place, so any list earlier passed in or returned by getFilterCatalog changes
	 * too.
	 */
	public void setFilterCatalog(String[] strings) {
		if (strings==null||strings.length==0){
			setFilterCatalog(new ArrayList<String>());
			return;
		}
		filterCatalog.clear();
		filterCatalog.addAll(Arrays.asList(strings));
	}

	/**
	 * 重置筛选器
	 */
	public void reset(){
		// City is reset with an empty string, which buildAvQuery reads as no city condition.
		filterCity=new YzFilterResultBean_SelectCity("");
		filterSalary =new YzFilterResultBean_SelectSalary();
		filterCatalog=new ArrayList<>();
	}


	/**
	 * 通过缓存的筛选器条件构造查询
	 * @return
	 */
	public AVQuery<PracticeBean> buildAvQuery(){
		AVQuery<PracticeBean> avQuery = AVObject.getQuery(PracticeBean.class);
		avQuery.limit(YzSingleton_PracticeFilter.ONCE_LOAD_NUM);
		avQuery.orderByDescending("createdAt");

		//对城市的查询
		if (!getFilterCity().getCityResult().equals("")) {
			avQuery.whereEqualTo("practiceCityStr", getFilterCity().getCityResult());
		}

		//对技能的查询
		if (getFilterCatalog().size()>0){
			avQuery.whereContainedIn("practiceSkillTagArray",getFilterCatalog());
		}

		//对薪资的查询
		if (getFilterSalary().getSalaryNum()>0){
			// Example: if getIndex returns 0 for the chosen unit, the query matches
			// practiceSalaryUnitInt equal to 1.
			avQuery.whereEqualTo("practiceSalaryUnitInt", YzFilterTypeEnum_SelectSalary.getIndex(getFilterSalary().getEnum_selectSalary())+1);//这里要注意，由于无筛选状态也放在枚举类中，所以每一个枚举都要+1
			// The minimum is inclusive: a salary number of 3000 matches records with exactly 3000.
			avQuery.whereGreaterThanOrEqualTo("practiceSalaryInt",getFilterSalary().getSalaryNum());
		}
		return avQuery;
	}

}

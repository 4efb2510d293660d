/*
 * Presenter for the practice list screen: it loads practices page by page through
 * YzBiz_GetAllPracticeByPage and skill tags through YzBiz_GetPracticeSkillTag, reporting every
 * result to the activity through YzAcInterface_AllPracticeActivity. The query comes from
 * YzSingleton_PracticeFilter and is kept in avQuery, shared by the first load, a refresh and later
 * pages. initAllPractice or getAllPracticeFromHead must run before getAllPracticeWithPage, because
 * paging only changes skip on the stored query.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.singleton.YzSingleton_PracticeFilter;
import com.prirotor.yunzanxy.singleton.YzSingleton_SkillTagManager;
import com.prirotor.yunzanxy.yzActivity.allPracticeActivity.YzAcInterface_AllPracticeActivity;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.StuSkillTagBean;
import com.prirotor.yunzanxy.yzBiz.getAllPracticeByPage.YzBiz_GetAllPracticeByPage;
import com.prirotor.yunzanxy.yzBiz.getAllPracticeByPage.YzCallback_GetAllPracticeByPage;
import com.prirotor.yunzanxy.yzBiz.getPracticeSkillTag.YzBiz_GetPracticeSkillTag;
import com.prirotor.yunzanxy.yzBiz.getPracticeSkillTag.YzCallback_GetPracticeSkillTagBiz;

import java.util.List;

public class YzPresent_AllPracticeActivity {

	Context context;
	YzAcInterface_AllPracticeActivity yzAcInterface_allPracticeActivity;
	YzBiz_GetAllPracticeByPage yzBiz_getAllPracticeByPage;
	YzBiz_GetPracticeSkillTag yzBiz_getPracticeSkillTag;

	/**
	 * Null until initAllPractice or getAllPracticeFromHead builds it; paging then mutates this
	 * same object in place.
	 */
	private AVQuery<PracticeBean> avQuery;

	/**
	 * 设置查询起始点
	 */
	private AVQuery<PracticeBean> setQuerySkip(int skip) {
		// Mutates the stored query rather than copying it, so the skip stays set for later calls;
		// throws NullPointerException if no query has been built yet.
		avQuery.skip(skip);
		return avQuery;
	}

	public YzPresent_AllPracticeActivity(Context context) {
		super();
		this.context = context;
		// Throws ClassCastException unless the context implements
		// YzAcInterface_AllPracticeActivity.
		this.yzAcInterface_allPracticeActivity = (YzAcInterface_AllPracticeActivity) context;
		this.yzBiz_getAllPracticeByPage = new YzBiz_GetAllPracticeByPage(
				context);
		this.yzBiz_getPracticeSkillTag = new YzBiz_GetPracticeSkillTag(context);
	}

	public void initAllPractice() {
		// Replaces the stored query with what the filter singleton builds; success is reported as
		// an initial load.
		avQuery = YzSingleton_PracticeFilter.filter.buildAvQuery();
		yzBiz_getAllPracticeByPage.getAllPracticeByPage(avQuery,new YzCallback_GetAllPracticeByPage() {

			@Override
			public void getAllPracticeByPageSucceed(List<PracticeBean> list) {
				yzAcInterface_allPracticeActivity
				.initAllPracticeSucceed(list);
			}

			@Override
			public void getAllPracticeByPageError(String error) {
				yzAcInterface_allPracticeActivity
						.getAllPracticeError(error);
			}
		});
	}

	public void getAllPracticeFromHead() {
		if (avQuery != null) {
			avQuery = null;
		}
		// Same query source as initAllPractice, but success goes to refreshAllPracticeSucceed
		// instead.
		avQuery = YzSingleton_PracticeFilter.filter.buildAvQuery();
		yzBiz_getAllPracticeByPage.getAllPracticeByPage(avQuery, new YzCallback_GetAllPracticeByPage() {
			@Override
			public void getAllPracticeByPageSucceed(List<PracticeBean> list) {
				yzAcInterface_allPracticeActivity
						.refreshAllPracticeSucceed(list);
			}
			
			@Override
			public void getAllPracticeByPageError(String error) {
				yzAcInterface_allPracticeActivity
						.getAllPracticeError(error);
			}
		});
	}

	/**
	 * skip is the number of records to pass over, e.g. with 20 already shown, passing 20 requests
	 * the ones after them; success goes to getAllPracticeMoreSucceed, and all three loaders share
	 * getAllPracticeError.
	 */
	public void getAllPracticeWithPage(int skip) {
		setQuerySkip(skip);
		yzBiz_getAllPracticeByPage.getAllPracticeByPage(avQuery, new YzCallback_GetAllPracticeByPage() {
			@Override
			public void getAllPracticeByPageSucceed(List<PracticeBean> list) {
				yzAcInterface_allPracticeActivity
						.getAllPracticeMoreSucceed(list);
			}
			
			@Override
			public void getAllPracticeByPageError(String error) {
				yzAcInterface_allPracticeActivity
						.getAllPracticeError(error);
			}
		});
	}
	
	/**
	 * Fetches tags only while the manager singleton is not full; otherwise the cached manager is
	 * reported at once, so the activity receives getAllSkillTagFinish on both paths.
	 */
	public void getAllSkillTag(){
		if(YzSingleton_SkillTagManager.manager.isFull()==false){
			yzBiz_getPracticeSkillTag.getPracticeSkillTag(new YzCallback_GetPracticeSkillTagBiz() {
				@Override
				public void getTagSucceed(List<StuSkillTagBean> list) {
					// The shared manager is filled before notifying, so the activity reads
					// initialized tags; on error it is not initialized here.
					YzSingleton_SkillTagManager.manager.init(list);
					yzAcInterface_allPracticeActivity.getAllSkillTagFinish(YzSingleton_SkillTagManager.manager);
				}
				
				@Override
				public void getTagError(String error) {
					yzAcInterface_allPracticeActivity.getAllSkillTagError(error);
				}
			});
		}else{
			yzAcInterface_allPracticeActivity.getAllSkillTagFinish(YzSingleton_SkillTagManager.manager);
		}
	}
}

/*
 * Presenter for the sponsor list screen: it keeps one sponsor query, created in the constructor
 * with a limit of 10, lets the activity narrow it by catalog tags and move its skip, and runs
 * queries through YzBiz_GetAllSponsorByPage. Callers pass a query into each load, such as the one
 * getFilterQuery or setQuerySkip returns. Form tags come from YzSingleton_SponsorFormManager when
 * it is full, otherwise from YzBiz_GetSponsorForm. Results and errors go back through
 * YzAcInterface_AllSponsorActivity, which the context must implement.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.singleton.YzSingleton_SponsorFormManager;
import com.prirotor.yunzanxy.yzActivity.allSponsorActivity.YzAcInterface_AllSponsorActivity;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzBean.SponsorFormTagBean;
import com.prirotor.yunzanxy.yzBiz.getAllSponsorByPage.YzBiz_GetAllSponsorByPage;
import com.prirotor.yunzanxy.yzBiz.getAllSponsorByPage.YzCallback_GetAllSponsorByPage;
import com.prirotor.yunzanxy.yzBiz.getSponsorForm.YzBiz_GetSponsorForm;
import com.prirotor.yunzanxy.yzBiz.getSponsorForm.YzCallback_GetSponsorForm;

import java.util.List;

public class YzPresent_AllSponsorActivity {
	Context context;
	YzAcInterface_AllSponsorActivity yzAcInterface_allSponsorActivity;
	YzBiz_GetAllSponsorByPage yzBiz_getAllSponsorByPage;
	YzBiz_GetSponsorForm yzBiz_getSponsorForm;
	
	/**
	 * Created in the constructor, so getFilterQuery and setQuerySkip work before any catalog is
	 * set.
	 */
	private AVQuery<SponsorBean> avQuery;
	
	/**
	 * Returns the shared query itself, not a copy, so later setQuerySkip calls change the same
	 * object the caller holds.
	 */
	public AVQuery<SponsorBean> getFilterQuery() {
		// A first load, a refresh or a new filter starts from the first page again.
		avQuery.skip(0);
		return avQuery;
	}
	
	/**
	 * 设置查询目录
	 */
	public void setQueryCatalog(List<String> catalog){
		// An empty catalog resets to a fresh query with limit 10; a non-empty one adds an in-list
		// condition on sponsorFormTagArray to the existing query object; a null catalog throws
		// NullPointerException.
		if(catalog.size()==0){
			avQuery = AVObject.getQuery(SponsorBean.class);
			avQuery.setLimit(10);
		}else{
			avQuery.whereContainedIn("sponsorFormTagArray", catalog);
		}
		// Applied on both branches: newest createdAt first.
		avQuery.orderByDescending("createdAt");
	}
	
	/**
	 * 设置查询起始点
	 */
	public AVQuery<SponsorBean> setQuerySkip(int skip){
		// Mutates and returns the shared query; with the limit of 10, skip 20 asks for records 21
		// to 30, the third page.
		avQuery.skip(skip);
		return avQuery;
	}
	
	public void getAllSponsorForm(){
		// On a fetch, the manager is initialized and the fetched list is passed on; on the cached
		// path the activity receives the manager's getForm result.
		if(!YzSingleton_SponsorFormManager.manager.isFull()){
			yzBiz_getSponsorForm.getSponsorForm(new YzCallback_GetSponsorForm() {
				@Override
				public void getFormSucceed(List<SponsorFormTagBean> list) {
					YzSingleton_SponsorFormManager.manager.init(list);
					yzAcInterface_allSponsorActivity.getSponsorFormFinish(list);
				}
				
				@Override
				public void getFormError(String error) {
					yzAcInterface_allSponsorActivity.getSponsorFormError(error);
				}
			});
		}else{
			yzAcInterface_allSponsorActivity.getSponsorFormFinish(YzSingleton_SponsorFormManager.manager.getForm());
		}
	}

	public YzPresent_AllSponsorActivity(Context context) {
		super();
		this.context = context;
		this.yzAcInterface_allSponsorActivity = (YzAcInterface_AllSponsorActivity) context;
		this.yzBiz_getAllSponsorByPage = new YzBiz_GetAllSponsorByPage(context);
		this.yzBiz_getSponsorForm = new YzBiz_GetSponsorForm(context);
		avQuery = AVObject.getQuery(SponsorBean.class);
		avQuery.setLimit(10);
	}

	/**
	 * Runs the query passed in, not necessarily the stored one; success goes to
	 * initAllSponsorSucceed.
	 */
	public void initAllSponsor(AVQuery<SponsorBean> avQuery) {
		yzBiz_getAllSponsorByPage.getAllSponsorByPage(avQuery, new YzCallback_GetAllSponsorByPage() {
			@Override
			public void getAllSponsorByPageSucceed(List<SponsorBean> list) {
				yzAcInterface_allSponsorActivity.initAllSponsorSucceed(list);
			}
			
			@Override
			public void getAllSponsorByPageError(String error) {
				yzAcInterface_allSponsorActivity.getAllSponsorError(error);
			}
		});
	}
	
	/**
	 * 刷新/更多
	 */
	public void getAllSponsorByPage(final boolean isMore,AVQuery<SponsorBean> avQuery){
		// isMore false routes success to refreshAllSponsorSucceed, true to
		// getAllSponsorMoreSucceed; errors go to getAllSponsorError either way.
		yzBiz_getAllSponsorByPage.getAllSponsorByPage(avQuery, new YzCallback_GetAllSponsorByPage() {
			@Override
			public void getAllSponsorByPageSucceed(List<SponsorBean> list) {
				if(isMore==false){
					yzAcInterface_allSponsorActivity.refreshAllSponsorSucceed(list);
				}else{
					yzAcInterface_allSponsorActivity.getAllSponsorMoreSucceed(list);
				}
			}
			
			@Override
			public void getAllSponsorByPageError(String error) {
				yzAcInterface_allSponsorActivity.getAllSponsorError(error);
			}
		});
	}
	
}

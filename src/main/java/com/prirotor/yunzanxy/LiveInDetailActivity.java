/*
 * Shows one live event: its title, progress state, organizer and sponsor, like count and a
 * pull-to-refresh list of its items. initViews builds the title bar and a LiveSession whose two
 * step callbacks swap the state button icon, then finds the widgets. It then either shows the live
 * held by the session or has LiveFetcher load it by id, whose callback calls showLive. showLive
 * fills the text, sets the like count and like state, loads items through a LiveItemsCallback,
 * installs the refresh handler and decides whether the title bar action stays. onDestroy saves the
 * like state, and a 5007 result from another screen triggers a refresh.
 */
package com.prirotor.yunzanxy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;

import com.like.LikeButton;
import com.prirotor.base.BaseActivity;
import com.prirotor.bean.LiveBean;
import com.prirotor.bean.LiveItemBean;
import com.prirotor.c.LiveItemAdapter;
import com.prirotor.e.LiveFetcher;
import com.prirotor.e.b.LiveItemsCallback;
import com.prirotor.e.f.LikeHelper;
import com.prirotor.g.LiveSession;
import com.prirotor.callback.ObjectCallback;
import com.prirotor.n.TitleBarHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import net.cachapa.expandablelayout.ExpandableLinearLayout;

import java.util.List;

public class LiveInDetailActivity extends BaseActivity {

    /** 界面中的元素定义 */
    TitleBarHelper titleBar;
    TextView titleText;
    public TextView stateText;
    public ImageButton stateButton;
    TextView organizerText,sponsorText;
    TextView hotText;
    public LikeButton likeButton;
    public ExpandableLinearLayout expandableLayout;
    ListView itemList;
    PtrClassicFrameLayout refreshLayout;

    /** 业务类定义 */
    LiveSession liveSession;
    LiveFetcher liveFetcher;
    public LikeHelper likeHelper;
    /**
     * Created on the first item load and reused after that; later loads only replace its items
     * list.
     */
    public LiveItemAdapter itemAdapter;
    /**
     * Replaced on every showLive call, so the refresh handler always reloads through the most
     * recent loader held here.
     */
    LiveItemsCallback itemLoader;

    @Override
    public void onInitFinished() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleBar=new LiveInDetailTitleBar(this);
        // The action view set up here is later either bound to the session or hidden by
        // updateActionButtons.
        titleBar.initTitleBar(this,"直播详情", 2130968603, 1);
        titleBar.actionView.setBackgroundResource(R.drawable.lwColorFlat);
        /** session config*/
        liveSession=new LiveSession(this,this){
            @Override
            public void showStepOn() {
                stateButton.setImageDrawable(ContextCompat.getDrawable(LiveInDetailActivity.this, R.drawable.yzxy_s_step_on));
            }

            @Override
            public void showStepOff() {
                stateButton.setImageDrawable(ContextCompat.getDrawable(LiveInDetailActivity.this, R.drawable.yzxy_s_step_off));
            }
        };
        liveSession.init();
        /** widget Config */
        titleText=(TextView)findView(R.id.yzxy_a_livein_title);
        stateText=(TextView)findView(R.id.yzxy_a_livein_progressstate);
        organizerText=(TextView)findView(R.id.yzxy_a_livein_organizer);
        sponsorText=(TextView)findView(R.id.yzxy_a_livein_sponsor);
        stateButton=(ImageButton)findView(R.id.yzxy_a_livein_upgradeprogress);
        hotText=(TextView)findView(R.id.yzxy_a_livein_likecount);
        likeButton=(LikeButton)findView(R.id.yzxy_a_livein_likeaction);
        expandableLayout=(ExpandableLinearLayout)findView(R.id.yzxy_a_livein_togglebox);
        itemList=(ListView)findView(R.id.yzxy_a_livein_itemlist);
        refreshLayout =(PtrClassicFrameLayout)findView(R.id.yzxy_a_livein_refreshLayout_itemlist);
        /** helper and data config */
        liveFetcher =new LiveFetcher(this) {
            @Override
            public void onLiveFetched(LiveBean bean) {
                showLive(bean,false);
            }
        };
        // onHotChanged rewrites the count text; concatenating with the empty string turns the int
        // into text, so 12 becomes "12".
        likeHelper=new LikeHelper(hotText,likeButton,this){
            @Override
            public void onHotChanged(int likeHot) {
                hotText.setText("" + likeHot);
            }
        };
        /** call show live or fetch it with id */
        if (liveSession.getLive() != null){
            showLive(liveSession.getLive(),true);
        }else {
            liveFetcher.fetchLive(liveSession.getLiveId());
        }
    }

    /**
     * needToFetch decides whether liveHot is read from bean or queried from the server by its
     * objectId. Each call rebinds the expandable layout, replaces itemLoader, reloads the items
     * and installs a new refresh handler.
     */
    final void showLive(LiveBean bean,boolean needToFetch){
        /** show the info */
        titleText.setText(bean.getLiveName());
        // Only the finished state turns the text green; other states keep the color the text
        // already has.
        if(bean.getLiveState() == LiveBean.LIVE_STATE_FINISH){
            stateText.setTextColor(ContextCompat.getColor(LiveInDetailActivity.this, R.color.yzxy_colorGreen));
        }
        stateText.setText(bean.displayLiveState(bean.getLiveState()));
        // Needs the cooperation pointer and its group, content and publisher to be loaded with the
        // bean; a null anywhere in the chain throws a NullPointerException.
        organizerText.setText("承办方 : "+bean.getCooperationPointer().getCoGroup().getGroupName());
        sponsorText.setText("赞助商 : "+bean.getCooperationPointer().getCoContent().getActivityFrom());
        /** do update like count and like button state */
        if (needToFetch){
            // Only the liveHot key is requested, so the returned LiveBean is used just for its
            // count and is what refreshHot passes on to loadLikeState.
            BmobQuery<LiveBean> like_query = new BmobQuery<>();
            like_query.addQueryKeys("liveHot");
            like_query.getObject(LiveInDetailActivity.this, bean.getObjectId(), new ObjectCallback(this) {
                @Override
                public void onSuccess(Object object) {
                    refreshHot((LiveBean) object);
                }
            });
        }else {
            refreshHot(bean);
        }
        /** init*/
        liveSession.bind(expandableLayout);
        itemLoader=new LiveItemsCallback(this){
            @Override
            public void onItemsLoaded(List<LiveItemBean> itemList) {
                if(itemAdapter==null){
                    itemAdapter=new LiveItemAdapter(LiveInDetailActivity.this,itemList);
                    LiveInDetailActivity.this.itemList.setAdapter(itemAdapter);
                }else {
                    // The list is swapped in place so the ListView keeps the same adapter; the
                    // notifyDataSetChanged below covers both branches.
                    itemAdapter.items=itemList;
                }
                itemAdapter.notifyDataSetChanged();
            }
        };
       itemLoader.loadItems(bean.getObjectId());
        /** config refresh listen */
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload runs 1500 ms after the pull starts, and refreshComplete is called
                // right after loadItems is called, not when the items arrive.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        itemLoader.loadItems(bean.getObjectId());
                        refreshLayout.refreshComplete();
                    }
                }, 1500);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the library's default check says the content can be
                // pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        updateActionButtons(bean);
    }

    /**
     * The action view stays only for the live's publisher, matched by objectId against the session
     * user. While the live is in progress it and the item list are bound to the session; once it
     * is finished the view is hidden. Other users always lose it, and other states leave it as set
     * up.
     */
    private void updateActionButtons(LiveBean bean) {
        if (bean.getCooperationPointer().getCoPublisher().getObjectId().equals(liveSession.getUser().getObjectId())){
            if (bean.getLiveState()==LiveBean.LIVE_STATE_ING){
                liveSession.bind(titleBar.actionView);
                liveSession.bind(itemList);
            }else if (bean.getLiveState()==LiveBean.LIVE_STATE_FINISH){
                titleBar.actionView.setVisibility(View.GONE);
            }
        }else {
            titleBar.actionView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the bean's liveHot count and then has the helper load the current user's like state
     * for that bean.
     */
    private void refreshHot(LiveBean bean){
        hotText.setText(""+bean.getLiveHot());
        likeHelper.loadLikeState(liveSession.getUser(),bean);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The like state is saved against the session's live if it has one. Otherwise a bare bean
        // holding only the live id is built so the helper still gets an objectId.
        if(liveSession.getLive() != null){
            likeHelper.saveLikeState(liveSession.getUser(), liveSession.getLive());
        }else {
            LiveBean bean=new LiveBean();
            bean.setObjectId(liveSession.getLiveId());
            likeHelper.saveLikeState(liveSession.getUser(),bean);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 5007, the value LiveSubmitActivity passes to setResult after a
        // successful submit. The auto refresh then runs the handler's delayed reload.
        if (requestCode==resultCode&&resultCode==5007){
            refreshLayout.autoRefresh();
        }
    }
}

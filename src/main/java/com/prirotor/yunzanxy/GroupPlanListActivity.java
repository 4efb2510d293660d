/*
 * Shows the current user's group plans in a swipeable list, loads them from the backend and lets
 * certified users delete one by swiping it. initView sets everything up: the title bar, the swipe
 * menu from createMenuCreator, a deleter whose success callback reports and spreads the change,
 * and a loader whose onLoaded callback either fills the list or shows the empty layout. The
 * adapter is created on the first non-null load and reused after that. onActivityResult reloads
 * the same group's plans when a child screen returns request 700 with result 707.
 */
package com.prirotor.yunzanxy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobUser;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.prirotor.adapter.GroupPlanAdapter;
import com.prirotor.base.BaseActivity;
import com.prirotor.bean.GroupPlanItemBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.bean.YzUserCerBean;
import com.prirotor.broadcast.BroadcastHelper;
import com.prirotor.common.CertifyHintDialog;
import com.prirotor.helper.CertifyStateHolder;
import com.prirotor.helper.GroupPlanStatUpdater;
import com.prirotor.helper.LoadingStateHelper;
import com.prirotor.loader.GroupPlanDeleter;
import com.prirotor.loader.GroupPlanLoader;
import com.prirotor.yunzanxy.tools.DensityUtil;
import com.prirotor.util.SummaryTextUtil;

import java.util.List;

/**
 * 社团安排Activity
 */
public class GroupPlanListActivity extends BaseActivity
{
    PlanListTitleBar header;
    TextView summaryText;
    SwipeMenuListView listView;
    GroupPlanAdapter adapter;
    RelativeLayout emptyLayout;
    LoadingStateHelper emptyHelper;
    GroupPlanDeleter deleteHandler;
    /**
     * Kept as a field so that onActivityResult can call load again on the same loader after a plan
     * is published.
     */
    GroupPlanLoader planLoader;

    @Override
    public void setListeners()
    {

    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        header = new PlanListTitleBar(this);
        header.initTitleBar(this, "社团活动安排", 2130968609, 1);
        header.titleBar.setBackgroundResource(2130903044);

        summaryText = (TextView) findView(R.id.group_plan_summary);
        listView = (SwipeMenuListView)findView(R.id.group_plan_list);
        listView.setMenuCreator(createMenuCreator());

        emptyLayout = (RelativeLayout)findView(R.id.empty_layout);
        emptyHelper = new LoadingStateHelper(this);

        // The click handler removes the row locally as soon as delete is called, so this callback
        // does not touch the list; it only reports and propagates success.
        deleteHandler = new GroupPlanDeleter(this)
        {
            @Override
            public void onDeleteSuccess()
            {
                Toast.makeText(GroupPlanListActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                BroadcastHelper.getManager(GroupPlanListActivity.this).sendBroadcast("com.groupplan.update");
                // Passes the current adapter size, which no longer counts the swiped plan once the
                // click handler's remove has run. For example, 3 plans with one deleted gives 2.
                new GroupPlanStatUpdater(GroupPlanListActivity.this).update(adapter.items.size(), BmobUser.getCurrentUser(GroupPlanListActivity.this, YZUserBean.class).getUserGroup());
            }
        };

        summaryText.setText(SummaryTextUtil.getSummary());

        /**
         * 滑动删除监听器
         */
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index)
            {
                // Only CERTIFICATE_STATE_PASS allows deletion; any other state opens the hint
                // dialog and leaves the list untouched.
                if(CertifyStateHolder.getInstance().getState() == YzUserCerBean.CERTIFICATE_STATE_PASS)
                {
                    // The bean is read before the removal because position indexes adapter.items,
                    // and that index shifts once the item is removed.
                    GroupPlanItemBean deleteBean = adapter.items.get(position);
                    deleteHandler.delete(deleteBean);
                    // The row is removed without waiting for the delete result, so the list
                    // updates at once.
                    adapter.items.remove(position);
                    adapter.notifyDataSetChanged();

                    // Removing the last row switches to the empty layout, using the same code 11
                    // as the loader's empty case.
                    if(adapter.items.isEmpty())
                    {
                        emptyHelper.showEmpty(listView, emptyLayout, 11);
                    }
                }
                else
                {
                    CertifyHintDialog.create(GroupPlanListActivity.this).show();
                }
                // In the swipe-menu library, returning false lets the menu close after the click.
                return false;
            }
        });

        planLoader = new GroupPlanLoader(this)
        {
            @Override
            public void onLoaded(List<GroupPlanItemBean> items)
            {
                // Only a null result selects the empty layout; a non-null list, even one with no
                // entries, goes to the content view.
                if(items != null)
                {
                    emptyHelper.showContent(listView, emptyLayout);
                    // The adapter is null on the first load; later loads replace its items, so the
                    // view keeps a single adapter.
                    if(adapter != null)
                    {
                        adapter.items = items;
                        Log.e("yzxy", "执行活动安排有数据 加入AD");
                    }
                    else if(adapter == null)
                    {
                        adapter = new GroupPlanAdapter(GroupPlanListActivity.this, items);
                        listView.setAdapter(adapter);
                        Log.e("yzxy", "执行活动安排有数据 初始化AD");
                    }
                    // Shared by both branches, so a replaced item list and a freshly set adapter
                    // are both redrawn.
                    adapter.notifyDataSetChanged();
                    Log.e("yzxy", "执行活动安排有数据");
                }
                else
                {
                    emptyHelper.showEmpty(listView, emptyLayout, 11);
                    Log.e("yzxy", "执行活动安排没数据");
                }
            }
        };

        //为对应社团加载数据
        planLoader.load(BmobUser.getCurrentUser(this, YZUserBean.class).getUserGroup().getObjectId());
    }

    /**
     * Builds one delete item per row, 95dp wide after conversion to pixels for the device density.
     */
    private SwipeMenuCreator createMenuCreator()
    {
        return new SwipeMenuCreator()
        {
            @Override
            public void create(SwipeMenu menu)
            {
                SwipeMenuItem item = new SwipeMenuItem(GroupPlanListActivity.this);
                item.setBackground(2131492929);
                item.setWidth(DensityUtil.dip2px(GroupPlanListActivity
                        .this, 95));
                item.setTitle("删除安排");
                item.setTitleSize(14);
                item.setTitleColor(ContextCompat.getColor(GroupPlanListActivity.this, R.color.white));
                menu.addMenuItem(item);
            }
        };
    }

    @Override
    public void initData()
    {

    }

    /**
     * 用于发布成功后的数据刷新
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 707 is the code GroupPlanSubmitActivity sets after a successful save; any other
        // request or result is ignored.
        if(requestCode == 700 && resultCode == 707)
        {
            //重新加载本组织数据
            planLoader.load(BmobUser.getCurrentUser(this, YZUserBean.class).getUserGroup().getObjectId());
            Log.e("yzxy", "执行活动安排刷新");
        }
    }
}

/*
 * Shows the type 1 collaboration list, the only one here whose rows carry a swipe menu. Swiping a
 * row and tapping its single item opens a ReplyDialog. Confirming the dialog passes the row's
 * object id to listener.submit through declineCo. A successful submit refreshes the UiHelper and
 * shows two messages. setListeners uses listView, adapter and listener, so it depends on initViews
 * and a loaded list.
 */
package com.prirotor.fragment.myCoFragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.orhanobut.dialogplus.DialogPlus;
import com.prirotor.R;
import com.prirotor.bean.CoBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.data.co.CoActionListener;
import com.prirotor.dialog.ReplyDialog;
import com.prirotor.helper.ToastHelper;
import com.prirotor.helper.UiHelper;
import com.prirotor.listener.CoItemClickListener;

public class MyReadyCoFragment extends MyCoBaseFragment {

    CoActionListener listener;
    SwipeMenuListView listView;
    RelativeLayout emptyLayout;

    /**
     * listener is assigned in initViews, so a confirm before that would have nothing to submit
     * through.
     */
    private void declineCo(String cid) {
        listener.submit(getContext(), cid);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_my_readyco, null);
    }


    @Override
    public void setListeners() {
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // index is not checked because the menu has one item; rows exist only after a
                // non-empty load has created adapter.
                final CoBean item = (CoBean) adapter.getItem(position);
                ReplyDialog dialog = new ReplyDialog(getContext()) {
                    @Override
                    public void onConfirm(DialogPlus dialog) {
                        // The item is captured as final so the dialog callback declines the row
                        // that was swiped, even if the list changes meanwhile.
                        declineCo(item.getObjectId());
                        dialog.dismiss();
                    }
                };
                dialog.show();
                // Returning false lets the list close the open swipe menu after the dialog
                // appears.
                return false;
            }
        });
        listView.setOnItemClickListener(new CoItemClickListener(getContext()));
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        emptyLayout = (RelativeLayout) findView(R.id.ready_empty_layout);
        listView = (SwipeMenuListView) findView(R.id.ready_listview);
        // Must be set before rows are shown so each row gets the single decline item with a red
        // background.
        listView.setMenuCreator(createMenuCreator("婉拒合作", new ColorDrawable(Color.rgb(0xE9, 0x55, 0x55))));
        loadList(listView, 1, true);
        listener = new CoActionListener() {
            @Override
            public void onSuccess() {
                UiHelper.getInstance(getContext()).refresh();
                // Feedback is shown twice: once through ToastHelper and once as a plain short
                // Toast.
                ToastHelper.getInstance(getContext()).show(5);
                Toast.makeText(getContext(), "感谢你的反馈", Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    public void loadData() {
        YZUserBean bean = BmobUser.getCurrentUser(getContext(), YZUserBean.class);
        // Network only, so a declined row disappears only once the server no longer returns it.
        listLoader.load(bean, BmobQuery.CachePolicy.NETWORK_ONLY);
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return emptyLayout;
    }


}

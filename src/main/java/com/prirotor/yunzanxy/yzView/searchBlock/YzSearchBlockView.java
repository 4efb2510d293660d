/*
 * Shows one group of search results under a title, with a "more" label. The view creates and owns
 * its own item adapter in the constructor, so callers only call fillData and setTitle. Taps are
 * not handled here. Instead they are posted on the default EventBus: a tapped item becomes a
 * YzEvent_ClickSearchItem carrying the item and its type, and "more" becomes a
 * YzEvent_ClickSearchMore carrying a type. fillData also shows or hides the whole block, depending
 * on whether the list has items.
 */
package com.prirotor.yunzanxy.yzView.searchBlock;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_SearchResultItem;
import com.prirotor.yunzanxy.tools.DensityUtil;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_ClickSearchItem;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_ClickSearchMore;
import com.prirotor.yunzanxy.yzView.YzBaseEasyRecycleView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:
 *      With: SearchBlock_ViewHolder | YzBeanInterface_SearchBlock | YzEasyAdapter_SearchResultBlock
 *      +__________________________+
 *      |       Title    More >    |
 *      +--------------------------+
 *      |      Search Item view    |
 *      +--------------------------+
 *
 */

public class YzSearchBlockView extends RelativeLayout {
    YzBaseEasyRecycleView block_search_comx_rv;
    TextView             block_search_more_tv;
    TextView             block_search_title_tv;
    YzEasyAdapter_SearchResultItem adapter_searchResultItem;
    public YzSearchBlockView(Context context) {
        // Delegates with null attributes, so both constructors inflate the layout and set up the
        // adapter and the listeners.
        this(context, null);
    }
    public YzSearchBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.block_search_comx,this, true);

        block_search_comx_rv = findViewById(R.id.block_search_comx_rv);
        block_search_more_tv = findViewById(R.id.block_search_more_tv);
        block_search_title_tv = findViewById(R.id.block_search_title_tv);

        // The adapter is created and stored inline. It has to exist before the item click listener
        // below is registered on it.
        block_search_comx_rv.setAdapter(adapter_searchResultItem = new YzEasyAdapter_SearchResultItem(getContext()));
        block_search_comx_rv.setLayoutManager(new LinearLayoutManager(getContext()));

        //设置分割线
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.divider_color), DensityUtil.dip2px(getContext(),1f), 0, 0);
        // Unlike the recommend block, this divider has no side insets (both paddings are 0). It is
        // still 1dp high and is still skipped after the last item.
        itemDecoration.setDrawLastItem(false);
        itemDecoration.setDrawHeaderFooter(false);//RecyclerView设置时干扰加入的头部或尾部布局
        block_search_comx_rv.addItemDecoration(itemDecoration);

        //设置事件
        adapter_searchResultItem.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes into the item adapter. The event carries both the item's
                // getType() and the item itself, and subscribers elsewhere decide what to do with
                // it.
                EventBus.getDefault().post(new YzEvent_ClickSearchItem(adapter_searchResultItem.getItem(position).getType(),adapter_searchResultItem.getItem(position)));
            }
        });
        block_search_more_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the block is empty, a tap on "more" posts nothing. Otherwise the group's
                // type is read from its first item.
                if(adapter_searchResultItem.getCount()>0)
                    EventBus.getDefault().post(new YzEvent_ClickSearchMore(adapter_searchResultItem.getItem(0).getType()));
            }
        });

    }
    /**
     * Always clears the old items first. A non-empty list is shown, and the block made visible,
     * while an empty one hides the whole block with GONE.
     */
    public void fillData(List list) {
        adapter_searchResultItem.clear();
        if (adapter_searchResultItem != null && list.size() >0){
            adapter_searchResultItem.addAll(list);
            // VISIBLE is set explicitly because an earlier empty fill may have set GONE on this
            // same view when it was bound before.
            setVisibility(VISIBLE);
        }else {
            setVisibility(GONE);
        }


    }
    public void setTitle(String title){
        block_search_title_tv.setText(title);
    }
}

/*
 * RecyclerView that reports whether its adapter is empty: setAdapter moves a data observer from
 * the old adapter to the new one, and both setAdapter and each structural change notice run
 * checkIfEmpty, which calls dataEmpty at zero items and dataFull otherwise. The callback must be
 * set before setAdapter for the first state to be reported.
 */
package com.prirotor.yunzanxy.yzView.emptyRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 在这个模块中，defaultView和errorView是可能为空的值，情况有3种
 *
 * 1.为联网错误时显示的图
 * errorView不为空，defaultView为空
 *
 * 2.为加载前的默认情况
 * errorView为空，defaultView不为空
 *
 * 3.数据为空的情况
 * 通过emptyRecycleViewEmptyCallback函数处理
 */

public class YzBaseEmptyRecycleView extends RecyclerView {

    //该值暂时无用

    int switchEmptyDelay=0;

    /**
     * While null, checkIfEmpty reports nothing.
     */
    EmptyRecycleViewEmptyCallback emptyRecycleViewEmptyCallback;

    public YzBaseEmptyRecycleView(Context context) {
        super(context);
    }

    public YzBaseEmptyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YzBaseEmptyRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void setSwitchEmptyDelay(int switchEmptyDelay) {
        this.switchEmptyDelay = switchEmptyDelay;
    }

    public void setEmptyRecycleViewEmptyCallback(EmptyRecycleViewEmptyCallback emptyRecycleViewEmptyCallback) {
        this.emptyRecycleViewEmptyCallback = emptyRecycleViewEmptyCallback;
    }

    private void checkIfEmpty() {

        if (emptyRecycleViewEmptyCallback!= null&&getAdapter() != null) {

            if (getAdapter().getItemCount() == 0) {
                emptyRecycleViewEmptyCallback.dataEmpty();
            }else{

                emptyRecycleViewEmptyCallback.dataFull();
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the old adapter stops its later changes from triggering checks here
        // after a swap.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        // Reports the current state at once, since a newly set adapter sends no change notice; a
        // null adapter reports nothing.
        checkIfEmpty();
    }


    /**
     * Item range changes are not handled: they keep the item count, so emptiness cannot change.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount){
            checkIfEmpty();
        }
    };

}

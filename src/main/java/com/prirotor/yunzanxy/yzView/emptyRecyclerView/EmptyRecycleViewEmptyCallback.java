/*
 * Receives dataEmpty when the adapter has no items and dataFull when it has some.
 */
package com.prirotor.yunzanxy.yzView.emptyRecyclerView;

public interface EmptyRecycleViewEmptyCallback {
    public void dataEmpty();
    public void dataFull();
}

// Stand-in for SwipeMenuListView: builds the menu that a row's swipe reveals.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}

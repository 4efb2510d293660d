/*
 * Receives the index of the clicked item in a rose diagram.
 */
package com.prirotor.yunzanxy.yzView.yzRoseDiagram;

public interface WindRoseClickListener {
    void onItemClick(int index);
}

package com.prirotor.yunzanxy.yzView.yzRoseDiagram;

/**
 * Data of a wind rose: one sector per item, with a name and a share from 0 to 1.
 */
public abstract class WindRoseDiagramAdapter {

    public abstract int getCount();

    public abstract String getName(int position);

    public abstract float getPercent(int position);
}

/*
 * Supplies a wind-rose diagram with six fixed sectors, each labelled by a one-letter code and a
 * Chinese name, and sizes each sector from the score at the same index in the result array.
 */
package com.prirotor.yunzanxy.adapter;

import com.prirotor.yunzanxy.yzView.yzRoseDiagram.WindRoseDiagramAdapter;

public class WRDAdapter extends WindRoseDiagramAdapter {
    int[] result;

    public WRDAdapter(int[] result) {
        // Starts from six zeros so a null argument still leaves getPercent valid entries; a
        // non-null array replaces it and needs at least six entries.
        this.result = new int[6];
        if (result != null)
        this.result = result;
    }

    public void setResult(int[] result) {
        // Stores the array as given, without the constructor's null check.
        this.result = result;
    }


    @Override
    public int getCount() {
        return 6;
    }

    @Override
    public String getName(int i) {
        String name;
        switch (i) {
            case 0:
                name = "R 现实";
                break;
            case 1:
                name = "I 研究";
                break;
            case 2:
                name = "A 艺术";
                break;
            case 3:
                name = "S 社会";
                break;
            case 4:
                name = "E 运营";
                break;
            case 5:
                name = "C 传统";
                break;
            default:
                name = "null";
                break;
        }
        return name;
    }

    @Override
    public float getPercent(int position) {
        float percent;
        // Index 2 is scaled by 0.25 with no cap, so a score of 5 gives 1.25; every other index is
        // scaled by 0.16 and capped at 1, so 3 gives 0.48 and 7 gives 1.
        if (position == 2) {
            percent = result[position] * 0.25F;
        } else {
            if (result[position] * 0.16F >= 1) {
                percent = 1;
            } else {
                percent = result[position] * 0.16F;
            }
        }
        return percent;
    }
}

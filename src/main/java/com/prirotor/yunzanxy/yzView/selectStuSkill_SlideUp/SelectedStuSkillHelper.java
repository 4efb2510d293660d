/*
 * Static helpers that turn a list of selected skill cards into their content names: one string, a
 * new List or an array. Each keeps the input order and reads only getContentName.
 */
package com.prirotor.yunzanxy.yzView.selectStuSkill_SlideUp;

import com.prirotor.yunzanxy.yzBean.selectCardBean.YzBeanInterface_CatalogSelectedCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个工具Function，用于得到技能选择确认时的data
 *
 */

public class SelectedStuSkillHelper {

    /**
     * Appends each name followed by three spaces, so [A, B] gives "A   B   " with a trailing
     * separator. An empty list gives "".
     */
    public static String getContentString(List<YzBeanInterface_CatalogSelectedCard> list){
        StringBuffer sb = new StringBuffer("");
        for (YzBeanInterface_CatalogSelectedCard s:list){
            sb.append(s.getContentName()+ "   ");
        }
        return sb.toString();
    }

    /**
     * Returns a new ArrayList, so callers can change it without affecting the input list.
     */
    public static List<String> getContentList(List<YzBeanInterface_CatalogSelectedCard> list){
        List<String> list_tmp = new ArrayList<>();
        for (YzBeanInterface_CatalogSelectedCard s:list){
            list_tmp.add(s.getContentName());
        }
        return list_tmp;
    }

    public static String[] getContentArray(List<YzBeanInterface_CatalogSelectedCard> list){
        String[] result;
        // An empty list yields a zero-length array. Otherwise the array is sized to the list and
        // filled by index, position for position.
        if (list.size() == 0){
            result = new String[0];
        }else{
            result = new String[list.size()];
            for (int i=0; i<list.size();i++){
                result[i] = list.get(i).getContentName();
            }
        }
        return result;
    }
}

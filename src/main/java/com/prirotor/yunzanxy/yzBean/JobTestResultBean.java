package com.prirotor.yunzanxy.yzBean;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

/**
 * Class :
 *  -- 天赋测试结果类
 *  R - 实际型(Realistic, 人格分数 = r)
 *  I - 研究型(Investigative, 人格 = i)
 *  A - 艺术型(artistic, 人格 = a)
 *  S - 社会型(Social, 人格 = s)
 *  E - 企业型(Enterprising, 人格 = e)
 *  C - 传统型(Conventional, 人格 = c)
 */
@AVClassName("JobTestResultBean")
public class JobTestResultBean extends AVObject {

    public String getJobResultStr() {
        return getString("jobResultStr");
    }

    public JobTestResultBean() {}

    /** 用来上传测试分数的 */
    public JobTestResultBean(int[] presentArray) {
        // Expects scores in R, I, A, S, E, C order, so presentArray needs at least six entries.
        put("rPresentInt", presentArray[0]);
        put("iPresentInt", presentArray[1]);
        put("aPresentInt", presentArray[2]);
        put("sPresentInt", presentArray[3]);
        put("ePresentInt", presentArray[4]);
        put("cPresentInt", presentArray[5]);
        // The letters are computed from the same array when the object is built and stored
        // alongside the scores.
        put("jobResultStr", getJobResult(presentArray));
    }

    /** 用来获取各项分数的 */
    public int[] getJobTestResultBeanArray() {
        int[] presentArray = {getInt("rPresentInt"), getInt("iPresentInt"), getInt("aPresentInt"),
                getInt("sPresentInt"), getInt("ePresentInt"), getInt("cPresentInt")};
        return presentArray;
    }

    /** 通过一系列分数来获得测试成绩的字符 */
    private String getJobResult(int[] presentArray) {
        // Keeps the three highest scores in descending order. A score enters only if it is
        // strictly higher, so on a tie the earlier letter stays first, and scores of 0 or less are
        // never ranked. Example: {5,3,8,1,8,2} gives A, E, R, i.e. "AER".
        // Empty places stay "" (not "null") when fewer than three scores are above 0.
        String[] resultString = {"", "", ""};
        int[] resultInt = {0, 0, 0};

        for ( int i = 0; i < presentArray.length; i++ ) {  // 循环各项分数
            for ( int j = 0; j < 3; j++ ) {
                if (presentArray[i] > resultInt[j]) { // 跟内部MAX对比
                    // 后移较低的名次
                    for ( int k = 2; k > j; k-- ) {
                        resultInt[k] = resultInt[k - 1];
                        resultString[k] = resultString[k - 1];
                    }
                    resultInt[j] = presentArray[i];
                    resultString[j] = getName(i);
                    break;
                }
            }
        }
        return resultString[0] + resultString[1] + resultString[2];
    }

    /** 通过序号获得对应的字母名 */
    private String getName(int i) {
        String name = "";
        switch (i) {
            case 0: name = "R"; break;
            case 1: name = "I"; break;
            case 2: name = "A"; break;
            case 3: name = "S"; break;
            case 4: name = "E"; break;
            case 5: name = "C"; break;
        }
        return name;
    }

    int rPresentInt;
    int iPresentInt;
    int aPresentInt;
    int sPresentInt;
    int ePresentInt;
    int cPresentInt;
    String jobResultStr;

}

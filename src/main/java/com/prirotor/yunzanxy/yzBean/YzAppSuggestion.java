package com.prirotor.yunzanxy.yzBean;

/**
 * 搜索建议：即 SearchSuggestionBean（同一结构，含 Parcelable 的 CREATOR）
 */
public class YzAppSuggestion extends SearchSuggestionBean {
    public YzAppSuggestion(String suggestionName) {
        super(suggestionName);
    }
}

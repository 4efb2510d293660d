/*
 * A search suggestion for the floating search view: a text body plus a flag marking it as history.
 * Being Parcelable, writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, and CREATOR rebuilds instances from a Parcel.
 */
package com.prirotor.yunzanxy.yzBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

public class SearchSuggestionBean implements SearchSuggestion {
    private String suggestionName;
    /**
     * Defaults to false, so a suggestion built from a name alone is not history.
     */
    private boolean suggestionIsHistory = false;

    /**
     * Reads the name, then the flag, in writeToParcel's order; any nonzero int means history.
     */
    public SearchSuggestionBean(Parcel source){
        this.suggestionName = source.readString();
        this.suggestionIsHistory = source.readInt() != 0;
    }
    public SearchSuggestionBean(String suggestionName){
        this.suggestionName = suggestionName;
    }

    public void setIsHistory(boolean isHistory){
        suggestionIsHistory = isHistory;
    }
    public boolean getIsHistory(){
        return this.suggestionIsHistory;
    }

    @Override
    public String getBody() {
        return suggestionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(suggestionName);
        dest.writeInt(suggestionIsHistory ? 1 : 0);
    }

    public static final Parcelable.Creator<SearchSuggestionBean> CREATOR = new Parcelable.Creator<SearchSuggestionBean>() {
        @Override
        public SearchSuggestionBean createFromParcel(Parcel source) {
            return new SearchSuggestionBean (source);
        }

        @Override
        public SearchSuggestionBean[] newArray(int size) {
            return new SearchSuggestionBean[size];
        }
    };
}

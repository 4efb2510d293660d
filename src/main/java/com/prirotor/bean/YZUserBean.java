/*
 * Extends the Bmob user with profile fields and three relations, plus helpers that turn those
 * fields into display text and fill views. The display helpers replace a missing nickname or intro
 * with fallback text. loadUserIcon hands the icon URL to Universal Image Loader, and loadUserGroup
 * fetches only the group's name through Bmob and lets GroupNameCallback write it into a TextView.
 */
package com.prirotor.bean;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.datatype.BmobRelation;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;

/**
 * 用户信息（Bean）
 */
public class YZUserBean extends BmobUser implements Serializable
{
    String userProvince;
    String userCity;
    BmobFile userIcon;
    String userNickname;
    GroupBean userGroup;
    String userUniversity;
    String userIntro;

    /**
     * Relation fields, only stored and exposed through the accessors below.
     */
    BmobRelation userLikeActivity;
    BmobRelation userLikeLive;
    BmobRelation userSearchHistory;

    /**
     * 返回用于显示的用户名
     */
    public String displayUserName()
    {
        // A null or empty nickname falls back to "用户" plus the first five characters of the object
        // id, e.g. id "a1b2c3d4e" gives "用户a1b2c"; this needs an object id at least five
        // characters long.
        String userName = "";

        if(getUserNickname() != null)
            if(getUserNickname().length() > 0)
                userName = getUserNickname();
            else
                userName = "用户" + getObjectId().substring(0,5);
        else
            userName = "用户" + getObjectId().substring(0,5);

        return userName;
    }

    /**
     * 返回用于显示的用户介绍
     */
    public String displayUserIntro()
    {
        String intro = "";
        // Null and empty intros both give the same placeholder text.
        if(getUserIntro() != null)
            if(getUserIntro().length() > 0)
                intro = getUserIntro();
            else
                intro = "暂无个人简介";
        else
            intro = "暂无个人简介";
        return intro;
    }

    /**
     * 返回用于显示的位置
     */
    public String displayUserLoc() {
        // Joins province and city with two spaces, e.g. "广东省" and "广州市" give "广东省  广州市"; a null
        // part appears as the text null.
        return getUserProvince() + "  " + getUserCity();
    }

    /**
     * 返回用于显示的大学名称
     */
    public String displayUserUni() {
        return getUserUniversity();
    }


    /**
     * 加载用户头像
     */
    public void loadUserIcon(ImageView imageView, ImageLoader imageLoader, DisplayImageOptions options, Context context)
    {
        // Without an icon the view is left untouched, keeping whatever image it already shows.
        if(getUserIcon() != null)
        {
            imageLoader.displayImage(getUserIcon().getFileUrl(context), imageView, options);
        }
    }

    /**
     * 加载所在群组名称
     */
    public void loadUserGroup(final TextView groupNameTV, Context context)
    {
        BmobQuery<GroupBean> query = new BmobQuery<>();
        // Only the group name is requested; the user's group must be set, since its object id is
        // read before the query runs.
        query.addQueryKeys("groupName");
        // The fetched group goes to GroupNameCallback, which writes its name into groupNameTV.
        query.getObject(context, getUserGroup().getObjectId(), new GroupNameCallback(this, context, groupNameTV));
    }

    public String getUserProvince() {
        return userProvince;
    }

    public void setUserProvince(String u_province) {
        this.userProvince = u_province;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String u_city) {
        this.userCity = u_city;
    }

    public BmobFile getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(BmobFile u_icon) {
        this.userIcon = u_icon;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String u_nickname) {
        this.userNickname = u_nickname;
    }

    public GroupBean getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(GroupBean u_group) {
        this.userGroup = u_group;
    }

    public String getUserUniversity() {
        return userUniversity;
    }

    public void setUserUniversity(String u_university) {
        this.userUniversity = u_university;
    }

    public String getUserIntro() {
        return userIntro;
    }

    public void setUserIntro(String u_intro) {
        this.userIntro = u_intro;
    }

    public void setUserLikeActivity(BmobRelation userLikeActivity) {
        this.userLikeActivity = userLikeActivity;
    }
    public BmobRelation getUserLikeActivity() {
        return userLikeActivity;
    }

    public void setUserLikeLive(BmobRelation userLikeLive) {
        this.userLikeLive = userLikeLive;
    }

    public BmobRelation getUserLikeLive() {
        return userLikeLive;
    }

    public BmobRelation getUserSearchHistory() {
        return userSearchHistory;
    }

    public void setUserSearchHistory(BmobRelation userSearchHistory) {
        this.userSearchHistory = userSearchHistory;
    }

    @Override
    public String toString() {
        // Username and object id run together with no separator.
        return  getUsername() + getObjectId();
    }
}

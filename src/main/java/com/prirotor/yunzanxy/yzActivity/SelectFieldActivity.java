/*
 * Lists fields of study so the user can pick one, and returns the pick through EventBus rather
 * than an activity result. initUserInterface builds the list. When the launching intent carries a
 * name under SELECT_FIELD_ACTICITY_SELECTED_POSITION, it marks that row as selected before the
 * adapter is attached. initLocalData installs the click listener on the adapter created in
 * initUserInterface, so it must run after it. A tap selects the row, posts
 * YzEvent_UserEditResumeField with the selected name and number, and closes the screen.
 */
package com.prirotor.yunzanxy.yzActivity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.YzRecycleAdapter_SelectField;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserEditResumeField;
import com.prirotor.yunzanxy.yzView.recyclerViewDecoration.YzRecyclerViewDecoration_Default;

import org.greenrobot.eventbus.EventBus;

public class SelectFieldActivity extends YzBaseActivity{
     Toolbar select_field_toolbar;
    RecyclerView select_field_tag_rv;
    /**
     * The extra under this key is read as a String and turned into a row index by
     * adapter.getItemPosition.
     */
    public static final String SELECT_FIELD_ACTICITY_SELECTED_POSITION="select_Field_Activity_Selected_Position";
    YzRecycleAdapter_SelectField yzRecycleAdapter_selectField;
    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_field);
        select_field_toolbar=$(R.id.select_field_toolbar);
        select_field_tag_rv=$(R.id.select_field_tag_rv);
        initToolbar();// 初始化ToolBar
        select_field_tag_rv.setHasFixedSize(true);
        select_field_tag_rv.setLayoutManager(new LinearLayoutManager(this));
        select_field_tag_rv.addItemDecoration(new YzRecyclerViewDecoration_Default(this,LinearLayoutManager.VERTICAL));
        yzRecycleAdapter_selectField=new YzRecycleAdapter_SelectField(this);// Adapter初始化
        // The extra is optional; without it no row starts selected.
        if(getIntent().getStringExtra(SELECT_FIELD_ACTICITY_SELECTED_POSITION)!=null){
            // 表明有Item被选中，此时需要对其进行设置
            int position=yzRecycleAdapter_selectField.getItemPosition(getIntent().getStringExtra(SELECT_FIELD_ACTICITY_SELECTED_POSITION));
            // A result of -1 means the string matched no row, so no selection is set.
            if(position!=-1) {
                yzRecycleAdapter_selectField.setSelectNum(position);
            }
        }
        // Selection is applied before attaching, so the first bind already shows the marked row.
        select_field_tag_rv.setAdapter(yzRecycleAdapter_selectField);
    }

    @Override
    public void initLocalData() {
        yzRecycleAdapter_selectField.setOnRecyclerViewListener(new YzRecycleAdapter_SelectField.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // The selection must be set before posting, because the event reads both the name
                // and the number back from the adapter.
                yzRecycleAdapter_selectField.setSelectNum(position);
                EventBus.getDefault().post(new YzEvent_UserEditResumeField(
                        yzRecycleAdapter_selectField.getSelectItemName(),
                        yzRecycleAdapter_selectField.getSelectNum()
                ));
                // No setResult is made, so the posted event is the only way the choice leaves this
                // screen.
                finish();
            }

            @Override
            public boolean onItemLongClick(int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void initNetData() {

    }
    private void initToolbar() {
        select_field_toolbar.setTitle("选择所学专业");
        select_field_toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.white_color));
        setSupportActionBar(select_field_toolbar);
        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null){
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar's up arrow closes the screen; every other item returns false.
            case android.R.id.home:
                finish();
                return true;
        }
        return false;
    }
}

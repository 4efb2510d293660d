/*
 * Collects a group certification request: an ID-card number typed on a custom in-app keyboard, a
 * student number, a group name and two photos. Text watchers and the photo callback copy each
 * input into one shared GroupCertifyBean as it changes. The submit button runs
 * GroupCertifyCheckHelper over that bean and, when it passes, hands it to
 * YzPresent_CertificateSubmit. The outcome comes back through the
 * YzAcInterface_UserCertificateSubmit methods, which move the progress button to its success or
 * error state.
 */
package com.prirotor.yunzanxy.yzActivity.userCertificateSubmit;

import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.avos.avoscloud.AVFile;
import com.jph.takephoto.model.TResult;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity_TakePhoto;
import com.prirotor.yunzanxy.tools.ImgCompressTool;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.qaInfoActivity.QAShowActivity;
import com.prirotor.yunzanxy.yzBean.GroupCertifyBean;
import com.prirotor.yunzanxy.yzDialog.YzDialog_SelectSinglePicDialog;
import com.prirotor.yunzanxy.yzPresent.YzPresent_CertificateSubmit;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;
import com.prirotor.yunzanxy.yzView.yzSafeKeyboard.YzSafeKeyboardFinish;
import com.prirotor.yunzanxy.yzView.yzSafeKeyboard.YzSafeKeyboardView;

import java.io.File;
import java.io.FileNotFoundException;

public class UserCertificateSubmitActivity extends YzBaseActivity_TakePhoto implements YzAcInterface_UserCertificateSubmit,
		YzSafeKeyboardFinish, View.OnClickListener {

	Toolbar user_certificate_submit_toolbar;
	CoordinatorLayout user_certificate_coordinator_rootview;
	MaterialEditText group_cer_pid_met;
	MaterialEditText group_cer_stu_met;
	Button group_cer_group_pid_bt;
	Button group_cer_group_stu_bt;
	ImageView group_cer_group_pid_iv;
	ImageView group_cer_group_stu_iv;
	MaterialEditText group_cer_group_name_met;
	
	
	CircularProgressButton group_cer_submit_cpb;
	
	/**
	 * 键盘整体部分
	 */
	KeyboardView keyboardView;
	LinearLayout stu_resume_keyboard_rootview;
	KeyboardView stu_resume_keyboardview;
	/**
	 * 拍照标志位
	 */
	private int takePhotoRequestInt = 0;
	/**
	 * 内置
	 */
	YzPresent_CertificateSubmit yzPresent_certificateSubmit;
	YzSafeKeyboardView yzSafeKeyboardView;
	/**
	 * One bean shared by the text watchers, takeSuccess and the submit handler; it is filled as
	 * the user edits, so submit validates the latest value of each field.
	 */
	private GroupCertifyBean groupCertifyBean = new GroupCertifyBean();
	@Override
	public void initUserInterface(Bundle savedInstanceState) {
		setContentView(R.layout.activity_user_certificate_submit);
		user_certificate_submit_toolbar = $(R.id.user_certificate_submit_toolbar);
		initToolbar();
		user_certificate_coordinator_rootview = $(R.id.user_certificate_coordinator_rootview);
		stu_resume_keyboardview = $(R.id.stu_resume_keyboardview);
		group_cer_pid_met = $(R.id.group_cer_pid_met);
		group_cer_stu_met = $(R.id.group_cer_stu_met);
		group_cer_group_pid_bt = $(R.id.group_cer_group_pid_bt);
		group_cer_group_pid_iv = $(R.id.group_cer_group_pid_iv);
		group_cer_group_stu_bt = $(R.id.group_cer_group_stu_bt);
		group_cer_group_stu_iv = $(R.id.group_cer_group_stu_iv);
		group_cer_group_name_met = $(R.id.group_cer_group_name_met);
		group_cer_submit_cpb = $(R.id.group_cer_submit_cpb);
		group_cer_submit_cpb.setIndeterminateProgressMode(true);
		group_cer_submit_cpb.setIntent(null,true);
		stu_resume_keyboard_rootview = $(R.id.stu_resume_keyboard_rootview);
		keyboardView = $(R.id.stu_resume_keyboardview);
		
		shieldKeyboard(group_cer_pid_met);
		
		yzPresent_certificateSubmit = new YzPresent_CertificateSubmit(this);
		// The custom keyboard is bound to the ID field only, and this activity is passed as its
		// YzSafeKeyboardFinish listener, whose inputFinish hides it.
		yzSafeKeyboardView = new YzSafeKeyboardView(this, group_cer_pid_met, stu_resume_keyboard_rootview, this);
		
		// Focus decides the keyboard state: gaining focus closes the system keyboard and shows the
		// custom one unless it is already visible, and losing focus hides it.
		group_cer_pid_met.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					closeSystemKeyboard(v);
					// Shows the keyboard only when it is not already visible.
					if(yzSafeKeyboardView.getKeyboardVisable() != View.VISIBLE){
						yzSafeKeyboardView.showKeyboard();
					}
				}else{
					yzSafeKeyboardView.hideKeyboard();
				}
			}
		});
		// A focus change does not fire again when the field is already focused, so a tap on a
		// focused field with the keyboard hidden reopens it here.
		group_cer_pid_met.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(group_cer_pid_met.isFocused()&&yzSafeKeyboardView.getKeyboardVisable() != View.VISIBLE){
					closeSystemKeyboard(v);
					yzSafeKeyboardView.showKeyboard();
				}
			}
		});
		// Touching either of the other text fields hides the custom keyboard; returning false
		// leaves the touch unconsumed, so the field still takes focus and places the cursor as
		// usual.
		group_cer_stu_met.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				yzSafeKeyboardView.hideKeyboard();
				return false;
			}
		});
		group_cer_group_name_met.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				yzSafeKeyboardView.hideKeyboard();
				return false;
			}
		});
	}

	@Override
	public void initLocalData() {
		group_cer_group_pid_bt.setOnClickListener(UserCertificateSubmitActivity.this);
		group_cer_group_stu_bt.setOnClickListener(UserCertificateSubmitActivity.this);
		group_cer_group_pid_iv.setOnClickListener(UserCertificateSubmitActivity.this);
		group_cer_group_stu_iv.setOnClickListener(UserCertificateSubmitActivity.this);
		
		// Each watcher copies the whole field text into the bean on every change, so typing and
		// deleting are both mirrored; appending "" turns the Editable into a String.
		group_cer_pid_met.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				groupCertifyBean.setGroupCertifyIdStr(group_cer_pid_met.getText()+"");
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		group_cer_stu_met.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				groupCertifyBean.setGroupCertifyStuIdStr(group_cer_stu_met.getText()+"");
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		group_cer_group_name_met.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				groupCertifyBean.setGroupCertifyGroupNameStr(group_cer_group_name_met.getText()+"");
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		group_cer_submit_cpb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Progress -1 is the error state set by the error callbacks; resetting it to 0
				// lets a new attempt start from idle.
				if(group_cer_submit_cpb.getProgress() == -1){
					group_cer_submit_cpb.setProgress(0);
				}
				// A new helper per click maps each validation failure to a field error or a
				// Snackbar. Only checkPass moves the button to 50 and starts the upload, so input
				// that fails a check never reaches the presenter.
				new GroupCertifyCheckHelper(){
					@Override
					public void checkGroupNameEmpty() {
						group_cer_group_name_met.setError("请输入组织全称");
					}

					@Override
					public void checkIdNumberEmpty() {
						group_cer_pid_met.setError("请输入正确身份证号");
					}

					@Override
					public void checkStuNumberEmpty() {
						group_cer_stu_met.setError("请输入正确学生证号");
					}

					@Override
					public void checkPicEmpty() {
						Snackbar.make(user_certificate_coordinator_rootview,"请上传相关图片",Snackbar.LENGTH_SHORT).show();
					}

					@Override
					public void checkPass() {
						group_cer_submit_cpb.setProgress(50);
						yzPresent_certificateSubmit.uploadCertifyBean(groupCertifyBean);
					}
				}.checkGroupCertifyBean(groupCertifyBean);
			}
		});
	}

	@Override
	public void initNetData() {
		
	}
	private void initToolbar(){
		user_certificate_submit_toolbar.setTitle("提交社团认证");
		user_certificate_submit_toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.white_color));
		setSupportActionBar(user_certificate_submit_toolbar);
		ActionBar actionBar = getSupportActionBar();
		// The up arrow is set only when a support action bar exists; pressing it is handled in
		// onOptionsItemSelected by finishing the activity.
		if (actionBar != null) {
			actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_qa_show, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home finishes the activity and the contact item opens the Q&A screen with the
		// user-certification catalog. Any other item returns false, leaving it to default
		// handling.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case R.id.menu_qa_contact:
				new IntentJumpTool(this, QAShowActivity.class, IntentJumpTool.JUMP_ONLY)
						.jump(QAShowActivity.QA_INTENT_DATA_CATALOG_INT, QAShowActivity.USER_CERTIFI_QA_CATALOG_INT);
				break;
			default:
				return false;
		}
		return true;
	}

	@Override
	public void inputFinish() {
		yzSafeKeyboardView.hideKeyboard();
	}
	@Override
	public void onBackPressed() {
		// Back first closes an open custom keyboard and leaves the screen only when the keyboard
		// is already hidden.
		if(yzSafeKeyboardView.getKeyboardVisable() == View.VISIBLE){
			yzSafeKeyboardView.hideKeyboard();
		}else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		//得到拍照标志
		if(v.getId() == R.id.group_cer_group_stu_bt||v.getId() ==R.id.group_cer_group_stu_iv){
			takePhotoRequestInt = 0;
		}else {
			takePhotoRequestInt = 1;
		}
		YzDialog_SelectSinglePicDialog.showDialog(this,getTakePhoto(), 16, 9);
	}
	@Override
	public void takeSuccess(TResult result) {
		super.takeSuccess(result);
		// The preview shows the original image, while the bean receives a compressed copy named
		// with the current time in milliseconds plus "_pressed".
		File newFile = ImgCompressTool.pressImgFile(this,System.currentTimeMillis()+"_pressed",result.getImage().getOriginalPath(),2);
		// If AVFile.withFile throws, the stack trace is printed after the button is already hidden
		// and the preview shown. The bean keeps its previous file, so a slot that was never set
		// still fails checkPicEmpty on submit.
		try {
			switch (takePhotoRequestInt){
				case 0:{
					group_cer_group_stu_bt.setVisibility(View.INVISIBLE);
					ImageLoader.getInstance().displayImage("file://" + result.getImage().getOriginalPath(), group_cer_group_stu_iv);
					groupCertifyBean.setGroupCertifyPasserFile(AVFile.withFile(newFile.getName(),newFile));
					break;
				}
				case 1:{
					group_cer_group_pid_bt.setVisibility(View.INVISIBLE);
					ImageLoader.getInstance().displayImage("file://" + result.getImage().getOriginalPath(), group_cer_group_pid_iv);
					groupCertifyBean.setGroupCertifyIdFile(AVFile.withFile(newFile.getName(),newFile));
					break;
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void uploadCertifyFilesError(int i, String errorStr) {
		// The int argument is not read; the message is placed on the button before progress -1
		// switches it to the error state.
		group_cer_submit_cpb.setErrorText(errorStr);
		group_cer_submit_cpb.setProgress(-1);
	}
	@Override
	public void userCertifyBeanSucceed() {
		group_cer_submit_cpb.setProgress(100);
	}
	@Override
	public void userCertifyBeanError(String errorStr) {
		// Error text containing 7001 is replaced by a fixed prompt asking for a group name that
		// includes the full university name; any other text is shown as received.
		if(errorStr.contains("7001")){
			group_cer_submit_cpb.setErrorText("请输入带大学全称的社团名");
		}else {
			group_cer_submit_cpb.setErrorText(errorStr);
		}
		group_cer_submit_cpb.setProgress(-1);
	}
}

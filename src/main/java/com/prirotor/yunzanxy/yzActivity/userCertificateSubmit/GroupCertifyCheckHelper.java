/*
 * Validates a GroupCertifyBean in a fixed order and reports through exactly one abstract callback
 * per call. The first failing check wins, and checkPass runs only when every check passes.
 * Subclasses supply the reaction to each outcome.
 */
package com.prirotor.yunzanxy.yzActivity.userCertificateSubmit;

import com.prirotor.yunzanxy.tools.ValidatorTool;
import com.prirotor.yunzanxy.yzBean.GroupCertifyBean;

public abstract class GroupCertifyCheckHelper {
	public void checkGroupCertifyBean(GroupCertifyBean groupCertifyBean) {
		// The ID number must be non-null, non-empty and accepted by ValidatorTool.isIDCard. The
		// student number and group name are checked only for emptiness, and the picture check
		// fails if either file is null.
		if (groupCertifyBean.getGroupCertifyIdStr() == null || groupCertifyBean.getGroupCertifyIdStr().length() == 0
				|| !ValidatorTool.isIDCard(groupCertifyBean.getGroupCertifyIdStr())) {
			checkIdNumberEmpty();
		} else if (groupCertifyBean.getGroupCertifyStuIdStr() == null || groupCertifyBean.getGroupCertifyStuIdStr().length() == 0) {
			checkStuNumberEmpty();
		} else if (groupCertifyBean.getGroupCertifyGroupNameStr() == null || groupCertifyBean.getGroupCertifyGroupNameStr().length() == 0) {
			checkGroupNameEmpty();
		} else if(groupCertifyBean.getGroupCertifyIdFile() == null || groupCertifyBean.getGroupCertifyPasserFile() == null) {
			checkPicEmpty();
		}else {
			checkPass();
		}
	}

	abstract public void checkIdNumberEmpty();

	abstract public void checkStuNumberEmpty();

	abstract public void checkGroupNameEmpty();

	abstract public void checkPicEmpty();
	abstract public void checkPass();
}

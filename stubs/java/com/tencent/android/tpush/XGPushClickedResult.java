// Stand-in for Tencent XG push's notification result: opened (action 0) or cleared (action 2).
package com.tencent.android.tpush;

public class XGPushClickedResult {
	private final long actionType;
	private final String activityName, customContent;

	public XGPushClickedResult(long actionType, String activityName, String customContent) {
		this.actionType = actionType;
		this.activityName = activityName;
		this.customContent = customContent;
	}

	public long getActionType() {
		return actionType;
	}

	public String getActivityName() {
		return activityName;
	}

	public String getCustomContent() {
		return customContent;
	}
}

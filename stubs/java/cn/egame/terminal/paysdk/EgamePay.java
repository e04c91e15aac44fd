/*
 * Stand-in for the carrier payment SDK (cn.egame.terminal.paysdk), a billing
 * service that can't be had here. pay answers unpaid (payFailed) unless a
 * test's own call to setPayResult set another answer; exit shows a plain
 * confirm dialog; init, pay and moreGame leave a line in the log.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	public static final int PAY_SUCCESS = 0;
	public static final int PAY_FAILED = 1;
	public static final int PAY_CANCEL = 2;

	private static final String TAG = "EgamePay";
	private static int payResult = PAY_FAILED;

	/** For tests only: the answer that pay gives. */
	public static void setPayResult(int result) {
		payResult = result;
	}

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void pay(Activity activity, Map<String, String> params,
			EgamePayListener listener) {
		Log.i(TAG, "pay " + params.get("toolsAlias"));
		if (payResult == PAY_SUCCESS) {
			listener.paySuccess(params);
		} else if (payResult == PAY_CANCEL) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, -1);
		}
	}

	public static void exit(Activity activity, final EgameExitListener listener) {
		new AlertDialog.Builder(activity)
				.setMessage("退出游戏？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.exit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.cancel();
					}
				}).show();
	}

	public static void moreGame(Activity activity) {
		Log.i(TAG, "moreGame");
	}
}

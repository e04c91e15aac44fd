/*
 * Robolectric tests of what the game can call once the app has started: buying through
 * IAPJniEgame.orderShop, the quit and kill dialogs, the more-games, consult and notice actions,
 * messages sent to the IAP handler, network loss, and IAPUtilEgame's lookup tables and device
 * facts. Payment and billing answers come from EgamePay.setPayResult and GudaPayUtils.setBilling,
 * which are static switches. Work posted to the main looper is checked only after idle() has run
 * it.
 */
package com.Calderia.Spacepigman.egame;

import static com.Calderia.Spacepigman.egame.AppActivityTest.game;
import static com.Calderia.Spacepigman.egame.AppActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Process;
import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;

import com.sdk.gudagame.GudaPayUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

/** The game calls IAPJniEgame and IAPUtilEgame after the app has started. */
@RunWith(RobolectricTestRunner.class)
public class IAPJniEgameTest {

	/**
	 * Restores the default answers, pay failed and billing on, so one test's switch does not carry
	 * into the next test in the same run.
	 */
	@After
	public void resetStandIns() {
		EgamePay.setPayResult(EgamePay.PAY_FAILED);
		GudaPayUtils.setBilling(true);
	}

	/**
	 * Runs every task queued on the main looper, so work posted to the IAP handler has finished
	 * before a test asserts.
	 */
	private static void idle() {
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Makes the shadow ConnectivityManager report no active default network.
	 */
	private static void noNetwork(Context context) {
		shadowOf((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
	}

	/** Buys item (1, 7) and returns what the payment SDK was asked. */
	private static String buy() {
		// The log is cleared so that the returned string holds only this purchase's EgamePay
		// lines. The pay log reads "pay " plus the toolsAlias, so an empty result means pay was
		// never called.
		ShadowLog.clear();
		IAPJniEgame.orderShop(1, 7, 1, 0);
		// The result is read only after idling, so toasts and game calls queued by the listener
		// have already run.
		idle();
		StringBuilder asked = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EgamePay")) {
			asked.append(item.msg);
		}
		return asked.toString();
	}

	@Test
	public void buyAnItemFailsUnpaid() {
		start();
		// With the default PAY_FAILED answer, the item is asked for as TOOL6, the same code
		// getMobilePayCode(1, 7) gives in shopTables. A "payment failed" toast shows and the game
		// is told orderFaild.
		assertEquals("pay TOOL6", buy());
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals("[orderFaild]", game().toString());
	}

	@Test
	public void orderBranches() {
		start();
		EgamePay.setPayResult(EgamePay.PAY_SUCCESS);
		assertEquals("pay TOOL6", buy());
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals("[orderSuccess]", game().toString());

		// A cancel is reported to the game as orderFaild too, only the toast differs.
		EgamePay.setPayResult(EgamePay.PAY_CANCEL);
		assertEquals("pay TOOL6", buy());
		assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
		assertEquals("[orderFaild]", game().toString());

		// Billing status is read during start-up, so start() runs again after switching it off.
		GudaPayUtils.setBilling(false);
		start();
		assertFalse(IAPJniEgame._isBilling);
		// An empty log means no pay call was made, yet the game is still told orderSuccess.
		assertEquals("", buy());
		assertEquals("[orderSuccess]", game().toString());

		// Billing is still off here. With no network, pay is again not called, a needs-network
		// toast shows, and the order fails.
		noNetwork(IAPJniEgame.getContext());
		assertEquals("", buy());
		assertEquals("需要联网", ShadowToast.getTextOfLatestToast());
		assertEquals("[orderFaild]", game().toString());
	}

	@Test
	public void exitDialogCancelGoesOn() {
		AppActivity activity = start();
		IAPJniEgame.showQuitDialog();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The negative button is the cancel choice. It closes the dialog and leaves the activity
		// running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void showDialogKillsTheProcess() {
		start();
		// Clears earlier kill records so that wasKilled reflects only this showDialog call.
		ShadowProcess.clearKilledProcesses();
		IAPJniEgame.showDialog();
		idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void moreGamesOpensTheSdk() {
		start();
		ShadowLog.clear();
		IAPJniEgame.clickMoreGame();
		idle();
		// get(0) needs at least one EgamePay line after the clear, and the first must be moreGame.
		assertEquals("moreGame", ShadowLog.getLogsForTag("EgamePay").get(0).msg);
	}

	@Test
	public void buySuccessNotice() {
		start();
		IAPJniEgame.showBuySuccess();
		idle();
		assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void consultsStartQQAndCall() {
		AppActivity activity = start();
		IAPJniEgame.clickQQConsult();
		idle();
		// getNextStartedActivity returns intents in the order they were started, so the QQ intent
		// is read before the call intent.
		Intent qq = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, qq.getAction());
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", qq.getDataString());

		IAPJniEgame.clickPhoneConsult();
		idle();
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:10086", call.getDataString());
	}

	@Test
	public void handlerMessages() {
		start();
		ShadowLog.clear();
		Handler handler = IAPJniEgame.getIAPHandler();
		handler.sendEmptyMessage(IAPHandlerEgame.BUYSUCCESS);
		// Both messages are queued before one idle and are handled in send order.
		handler.sendEmptyMessage(IAPHandlerEgame.BUYFAILD);
		idle();
		assertEquals("[orderSuccess, orderFaild]", game().toString());
		handler.sendEmptyMessage(IAPHandlerEgame.SUNMIT);
		idle();
		assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
		// DUIHUANSUCCESS shows the message's obj string as the toast text, so the text sent comes
		// straight back.
		handler.obtainMessage(IAPHandlerEgame.DUIHUANSUCCESS, "兑换成功").sendToTarget();
		idle();
		assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void networkLostStopsBilling() {
		start();
		ShadowLog.clear();
		// networkError1 acts at once: isNetwork and the log are checked without idling.
		IAPJniEgame.networkError1();
		assertFalse(IAPJniEgame.isNetwork);
		assertEquals("[networkError]", game().toString());
	}

	@Test
	public void shopTables() {
		// Each row joins the mobile pay code, the pay code and the shop name. (1, 11) gives TOOL11
		// but (1, 12) gives TOOL10, and (3, 99) gives TOOL14.
		assertEquals("TOOL6 006 时光宝藏", IAPUtilEgame.getMobilePayCode(1, 7) + " "
				+ IAPUtilEgame.getPayCode(1, 7) + " " + IAPUtilEgame.getShopName(1, 7));
		assertEquals("TOOL11 011 猪猪币金库", IAPUtilEgame.getMobilePayCode(1, 11) + " "
				+ IAPUtilEgame.getPayCode(1, 11) + " " + IAPUtilEgame.getShopName("11"));
		assertEquals("TOOL10 010 猪猪币宝箱", IAPUtilEgame.getMobilePayCode(1, 12) + " "
				+ IAPUtilEgame.getPayCode(1, 12) + " " + IAPUtilEgame.getShopName(1, 12));
		assertEquals("TOOL14 014 立即复活", IAPUtilEgame.getMobilePayCode(3, 99) + " "
				+ IAPUtilEgame.getPayCode(3, 99) + " " + IAPUtilEgame.getShopName("14"));
		// Unknown keys must each return "", because a null joined with + would add "null" and
		// break the match.
		assertEquals("", IAPUtilEgame.getMobilePayCode(1, 6) + IAPUtilEgame.getPayCode(2, 1)
				+ IAPUtilEgame.getShopName(1, 6) + IAPUtilEgame.getShopName("16"));
	}

	@Test
	public void deviceAndAppFacts() throws Exception {
		AppActivity activity = start();
		assertEquals("Spacepigman", IAPUtilEgame.getApplicationName());
		assertEquals("1.0", IAPUtilEgame.getVersion());
		assertEquals(1, IAPUtilEgame.getVersionCode());
		assertEquals("zzx_egame", IAPUtilEgame.getMetaValue("ZZX_CID"));
		String mac = IAPUtilEgame.getLocalMacAddress();
		// getDeviceInfo returns a JSON string whose mac field must equal getLocalMacAddress.
		JSONObject info = new JSONObject(IAPUtilEgame.getDeviceInfo(activity));
		assertEquals(mac, info.getString("mac"));
		assertTrue(info.getString("device_id").length() > 0);
		// isNetworkAvailable follows the shadow ConnectivityManager and turns false after
		// noNetwork.
		assertTrue(IAPUtilEgame.isNetworkAvailable());
		noNetwork(activity);
		assertFalse(IAPUtilEgame.isNetworkAvailable());
	}

	@Test
	public void providersFromImsi() {
		AppActivity activity = start();
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE));
		// With no SIM, the provider ID is 1.
		phone.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertEquals(1, IAPUtilEgame.getProvidersID());
		phone.setSimState(TelephonyManager.SIM_STATE_READY);
		// Each row gives the expected provider ID first, then the IMSI prefixes that map to it.
		// Ten digits are appended to make a 15-digit subscriber ID.
		String[][] groups = { { "5", "46000", "46002", "46007", "46020" },
				{ "6", "46001", "46006" }, { "7", "46003", "46005" } };
		for (String[] group : groups) {
			for (int i = 1; i < group.length; i++) {
				phone.setSubscriberId(group[i] + "1234567890");
				// The prefix is used as the assertion message, so a failure names the IMSI that
				// went wrong.
				assertEquals(group[i], Integer.parseInt(group[0]),
						IAPUtilEgame.getProvidersID());
			}
		}
	}
}

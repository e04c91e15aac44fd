/*
 * Robolectric test of app start-up. start() drives AppActivity through setup with a cleared log,
 * and game() reads back, in order, the messages logged under tag megjb as the calls the game side
 * received. The test checks what IAPJniEgame keeps after setParam and which calls were made during
 * setup.
 */
package com.Calderia.Spacepigman.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app starts under CmgameApplication, then AppActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	/** Starts the app as the system does and returns its launcher activity. */
	static AppActivity start() {
		// Clearing the log first means later reads hold only this start-up's lines.
		ShadowLog.clear();
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/** What the game stand-in was told, in order. */
	static List<String> game() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("megjb")) {
			calls.add(item.msg);
		}
		return calls;
	}

	@Test
	public void startKeepsParamsAndSetsUpTheGame() {
		AppActivity activity = start();
		assertTrue(activity.getApplication() instanceof CmgameApplication);
		assertSame(activity, IAPJniEgame.getAppActivity());
		assertSame(activity, IAPJniEgame.getContext());
		assertEquals("zzx_egame", IAPJniEgame.getZzxCid());
		assertSame(Looper.getMainLooper(), IAPJniEgame.getIAPHandler().getLooper());
		assertTrue(IAPJniEgame.isNetwork);
		assertTrue(IAPJniEgame._isBilling);
		// One EgamePay line is expected: the init log. A pay or moreGame call would add another.
		assertEquals(1, ShadowLog.getLogsForTag("EgamePay").size());
		assertEquals("[setShowTurntable 0, setAyxIcon 1, setQuitPackage 2]", game().toString());
	}
}

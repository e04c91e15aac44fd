/*
 * Reads the ZZX_CID meta-data value from this app's manifest and passes it to
 * IAPJniEgame.setParam, with this activity as both the activity and the context.
 */
package com.Calderia.Spacepigman.egame;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 启动Activity
 * 
 */
public class AppActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String zzxCid = null;
		// If the package lookup fails, zzxCid stays null and setParam still runs.
		try {
			zzxCid = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("ZZX_CID");
		} catch (PackageManager.NameNotFoundException e) {
		}
		IAPJniEgame.setParam(this, this, zzxCid);
	}
}

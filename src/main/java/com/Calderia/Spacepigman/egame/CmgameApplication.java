/*
 * Loads the native library megjb once when the application process starts.
 */
package com.Calderia.Spacepigman.egame;

import android.app.Application;

/**
 * 加载native库
 * 
 */
public class CmgameApplication extends Application {
	@Override
	public void onCreate() {
		System.loadLibrary("megjb");
	}
}

/*
 * Shows toasts through a single Context that init stores statically and that must be set before
 * show runs. Null messages are skipped silently.
 */
package com.dravitro.mark.gglibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastBar {

	private static Context context;

	public static void init(Context context)
	{
		ToastBar.context = context;
	}

	public static void show(String msg, int length)
	{
		if (msg != null)
		{
			// length goes straight to Toast, for example Toast.LENGTH_LONG.
			Toast.makeText(context, msg, length).show();
		}
	}

	public static void show(String msg)
	{
		if (msg != null)
		{
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}
	}

}

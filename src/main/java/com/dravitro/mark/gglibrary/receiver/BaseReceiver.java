/*
 * Turns each received broadcast into a JSON attachment before subclasses handle it. onReceive
 * reads the string extra under INTENTDATA.NAME, the key ActivityUtil writes its JSON into, parses
 * it with fastjson, and passes the result to exe.
 */
package com.dravitro.mark.gglibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dravitro.mark.gglibrary.utils.ActivityUtil;
import com.dravitro.mark.gglibrary.utils.SystemDebug;

public abstract class BaseReceiver extends BroadcastReceiver {

	private static final String TAG = "BaseReceiver";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String name = intent.getStringExtra(ActivityUtil.INTENTDATA.NAME);
		SystemDebug.d(TAG, name + "");
		JSONObject jsonObject = null;
		// A missing extra skips parsing, and a null parse result is swapped for an empty object,
		// so exe never receives a null attach.
		if (name != null)
		{
			jsonObject = JSONObject.parseObject(name);
		}
		if (jsonObject == null)
		{
			jsonObject = new JSONObject();
		}
		exe(context, intent, jsonObject);
	}

	/**
	 * 接受广播
	 * @param context
	 * @param intent
	 * @param attach
	 */
	protected abstract void exe(Context context, Intent intent, JSONObject attach);
}

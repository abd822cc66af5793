/*
 * Starts activities and passes a JSON object along as a string extra under INTENTDATA.NAME.
 * toActivity delegates to toRequestActivity with CODE.INVALID, the sentinel meaning no result is
 * expected, so one code path builds every intent.
 */
package com.dravitro.mark.gglibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

public class ActivityUtil {

	/**
	 * 请求码
	 * 
	 * 
	 */
	public static class CODE {

		public static final int INVALID = -9999;
	}

	/**
	 * Intent 数据
	 * 
	 * 
	 */
	public static class INTENTDATA {

		public static final int RESPONSE_CODE_OK = 0;

		public static final int REQUEST_BODY_BUILD = 1;

		public static final String NAME = "name";

		public static final String ACTION_BAR = "action_bar";

		public static final String INPUT = "input";

		public static final String WEB_URL = "web_url";

		public static final String TITLE = "title";

		/**
		 * Built from the nested class's binary name, so it ends in "ActivityUtil$INTENTDATA." with
		 * a dollar sign and a trailing dot.
		 */
		public static final String ClassPrefix = INTENTDATA.class.getName() + ".";
	}

	/**
	 * 跳转页面
	 * 
	 * @param context
	 * @param toActivityClass
	 * @param jsonObject
	 */
	public static void toActivity(Context context, Class<? extends Activity> toActivityClass, JSONObject jsonObject)
	{
		toRequestActivity(context, toActivityClass, jsonObject, CODE.INVALID);
	}

	/**
	 * 跳转页面 请求
	 * 
	 * @param context
	 * @param toActivityClass
	 * @param jsonObject
	 */
	public static void toRequestActivity(Context context, Class<? extends Activity> toActivityClass, JSONObject jsonObject, int requestCode)
	{
		Intent intent = new Intent(context, toActivityClass);
		JSONObject param = jsonObject;
		// A null argument still sends "{}", so a receiver always finds a parseable extra.
		if (param == null)
		{
			param = new JSONObject();
		}
		intent.putExtra(INTENTDATA.NAME, param.toJSONString());

		// Any other request code casts context to Activity, so callers asking for a result must
		// pass an Activity or get a ClassCastException.
		if (requestCode == CODE.INVALID)
		{
			context.startActivity(intent);
		}
		else
		{
			((Activity) context).startActivityForResult(intent, requestCode);
		}
	}

}

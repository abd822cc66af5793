/*
 * Holds one app-wide SharedPreferences file, named after this class's fully qualified name, and
 * one Editor taken from it, in static fields. init must run before getSp or getEditor, which
 * return null until then.
 */
package com.dravitro.mark.gglibrary.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class GgStore {

	public static String Name = GgStore.class.getName();
	private static Editor editor;
	private static SharedPreferences sp;

	public static void init(Context context)
	{
		sp = context.getSharedPreferences(Name, Context.MODE_PRIVATE);
		editor = sp.edit();
	}

	public static Editor getEditor()
	{
		return editor;
	}

	/**
	 * Replaces only the shared editor; sp keeps pointing at whatever file init or setSp set.
	 */
	public static void setEditor(Editor editor)
	{
		GgStore.editor = editor;
	}

	public static SharedPreferences getSp()
	{
		return sp;
	}

	public static void setSp(SharedPreferences sp)
	{
		GgStore.sp = sp;
	}
}

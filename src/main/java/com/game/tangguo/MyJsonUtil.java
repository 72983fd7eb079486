/*
 * Typed readers over org.json objects that catch lookup errors instead of passing them on, except
 * the two-level toInt. get is the base: a missing key makes JSONObject.get throw, and get catches
 * that and returns null. The other readers test the type of get's result and fall back to a
 * default (false, -1, null or an empty string) when it does not match. Integer flags are read as
 * booleans, where any nonzero value counts as true.
 */
package com.game.tangguo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyJsonUtil {
	
	public static boolean containsKey(JSONObject json, String key) {
		boolean value = false;
		try {
			// Becomes true only when the lookup succeeds; a missing key throws and leaves false.
			if (json.get(key) != null)
				value = true;
		} catch (JSONException e) {
			MyLog.d("ADMODEL",e.getMessage(), e);
		}

		return value;
	}

	public static Object get(JSONObject json, String key) {
		Object value = null;

		try {
			value = json.get(key);
		} catch (JSONException e) {
			MyLog.d("ADMODEL",e.getMessage(), e);
		}

		return value;
	}

	public static boolean toBoolean(JSONObject json, String key) {

		boolean value = false;

		// An Integer counts as true when nonzero, so 0 gives false and 2 gives true; any other
		// type, including a missing key, gives false.
		if (get(json, key) instanceof Integer)		//json 里面是int (0/1)类型
		{
			if (((Integer) get(json, key)).intValue() != 0)
				value = true;
		}else if(get(json, key) instanceof Boolean)  //把json里面boolean取出来
		{
			value = (Boolean)get(json, key);
		}
		MyLog.d("ADMODEL", ">>>>>>>a>>>>>toBoolean get(json,key):" + get(json, key) + "  value:" + value +  "   key:" + key);

		return value;
	}

	public static boolean toBoolean(JSONObject json, String key, String subKey) {

		boolean value = false;
		// Both branches require the outer value to be a JSONObject before subKey is read, so a
		// non-object outer value returns false.
		if (get(json, key) instanceof JSONObject && get((JSONObject) get(json, key), subKey) instanceof Integer)		//json 里面是int (0/1)类型
		{
			if (((Integer)get((JSONObject) get(json, key), subKey)).intValue() != 0)
				value = true;
		}else if(get(json, key) instanceof JSONObject && get((JSONObject) get(json, key), subKey) instanceof Boolean)  //把json里面boolean取出来
		{
			value = (Boolean)get((JSONObject) get(json, key), subKey);
		}
		MyLog.d("ADMODEL", ">>>>>>>b>>>>>toBoolean get(json,key):" + get(json, key) + "  value:" + value +  "   key:" + key);

		return value;
	}


	public static int toInt(JSONObject json, String key) {

		// -1 is returned both for a missing key and for a non-Integer value, so a stored -1 reads
		// the same as absence.
		int value = -1;

		if (get(json, key) instanceof Integer)
		{
			value = ((Integer) get(json, key)).intValue();
		}
		return value;
	}
	

	public static int toInt(JSONObject json, String key, String subKey) throws JSONException {

		int value = -1;

		// Unlike the other readers this calls json.get directly, so a missing outer key throws
		// JSONException to the caller instead of returning -1.
		if (json.get(key) instanceof JSONObject && json.getJSONObject(key).get(subKey) instanceof Integer)
		{
			value = json.getJSONObject(key).getInt(subKey);
		}
		return value;
	}


	public static String[] toStrings(JSONObject json, String key) {
		String[] value = null;

		if (get(json, key) instanceof JSONArray) {
			JSONArray json_array;
			try {
				json_array = (JSONArray) get(json, key);
				// The array is allocated before the loop, so if a read fails midway the partly
				// filled array is returned rather than null.
				value = new String[json_array.length()];
				for (int i = 0; i < json_array.length(); i++)
					value[i] = json_array.getString(i);
			} catch (JSONException e) {
				MyLog.d("",">>>>>>>>>>>>>>>>>>>toStrings", e);
			}
		}
		return value;
	}


	public static String toVString(JSONObject json, String key) {
		// An empty string, not null, is returned when the value is missing or is not a String.
		String value = "";

		if (get(json, key) instanceof String) {
			value = (String)get(json, key);
		}
		return value;
	}

}

/*
 * Loads per-stage level rules from the level.json asset on the first call to get() and keeps them
 * in a map keyed by stage number for getRule lookups.
 */
package com.game.tangguo;

import android.content.Context;

import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameRuleManager {

	private static GameRuleManager gm;
	/**
	 * Keyed by stage; a later JSON entry with the same stage replaces an earlier one.
	 */
	Map<Integer, Rule> Stages = new HashMap<Integer, Rule>(108);

	class Rule {
		int stage;
		int targetScore;
		int targetStep;
		int times;
		int rates;
		public String toString(){
			return "stage:"+stage+"  targetScore:"+targetScore+"  targetStep:"+targetStep+"  times:"+times+"  rates:"+rates;
		}
	}

	private void init(Context context) {
		try (InputStream is = context.getAssets().open("level.json")) {
			int size = is.available();
			// Read the entire asset into a local byte buffer.
			byte[] buffer = new byte[size];
			is.read(buffer);
			String text = new String(buffer);
			parse(text);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void initNet(final Context context) {
		init(context);
	}

	private GameRuleManager() {
		initNet(Director.getInstance().getContext());
	}

	/**
	 * Expects an object holding a levels array. On a JSON error, levels read before it stay in the
	 * map and the rest are dropped.
	 */
	private void parse(String content) {
		try {
			JSONObject data = new JSONObject(content);
			JSONArray levels = data.getJSONArray("levels");
			for (int i = 0; i < levels.length(); i++) {
				JSONObject level = levels.getJSONObject(i);
				Rule r = new Rule();
				r.rates = MyJsonUtil.toInt(level, "rate");
				r.stage = MyJsonUtil.toInt(level, "stage");
				r.targetScore = MyJsonUtil.toInt(level, "score");
				r.targetStep = MyJsonUtil.toInt(level, "step");
				r.times = MyJsonUtil.toInt(level, "time");
				if (r.targetStep != 0 && r.times != 0) {
					// 如果步数和时间都不为0 那么取步数
					r.times = 0;
				}
				Stages.put(r.stage, r);
			}
		} catch (JSONException e) {
			MyLog.d("", e.getMessage(), e);
		}
	}

	/**
	 * Lazily creates the single instance; the first call needs the Director's context to be
	 * available.
	 */
	public static GameRuleManager get() {
		if (gm == null) {
			gm = new GameRuleManager();
		}
		return gm;
	}

	/**
	 * Returns null for a stage absent from the file.
	 */
	public Rule getRule(int stage){
		return Stages.get(stage);
	}
}

/*
 * Exercises the small helpers under Robolectric: the network and SIM checks, the locale-dependent
 * asset lookup, the saved progress in MyShared, the offer state kept by PayManager in PayModel,
 * the shipped level rules and the JSON accessors. setUp runs before each test, clears the
 * process-wide singletons through TestGame.reset and hands the application context to the
 * Director, because no activity is built here. The test that changes the default locale and a
 * static asset map puts both back in a finally block, so later tests see the shipped state.
 */
package com.game.tangguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.game.tangguo.manager.PayManager;
import com.game.tangguo.model.PayModel;
import com.game.tangguo.utils.CheckNetWork;
import com.wiyun.engine.nodes.Director;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The helpers that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	Application app;

	@Before
	public void setUp() throws Exception {
		TestGame.reset();
		app = RuntimeEnvironment.getApplication();
		Director.getInstance().setContext(app);
	}

	@Test
	public void checkNetWork() {
		// With no active network at all, isNetConnected must report offline.
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(CheckNetWork.isNetConnected(app));
		// Mobile is connected and active while wifi is down, so a connected mobile network alone
		// is enough for isNetConnected.
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		NetworkInfo wifiOff = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiOff);
		shadowOf(cm).setActiveNetworkInfo(mobile);
		assertTrue(CheckNetWork.isNetConnected(app));
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// Mobile is removed and wifi becomes the active network, which shows that wifi alone is
		// also enough.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		assertTrue(CheckNetWork.isNetConnected(app));

		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// An empty operator string counts as no SIM card.
		shadowOf(tm).setSimOperator("");
		assertFalse(CheckNetWork.isSimcardExists(app));
		// A SIM only counts as present once both the operator and the subscriber id are set.
		shadowOf(tm).setSimOperator("46000");
		shadowOf(tm).setSubscriberId("460001234567890");
		assertTrue(CheckNetWork.isSimcardExists(app));
		assertFalse(CheckNetWork.getAirplaneMode(app));
		// After AIRPLANE_MODE_ON is set to 1 in the system settings, getAirplaneMode reports true
		// and isSimcardExists turns false, even though the operator and subscriber id are still
		// set.
		Settings.System.putInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
		assertTrue(CheckNetWork.getAirplaneMode(app));
		assertFalse(CheckNetWork.isSimcardExists(app));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void assetsPickTheChineseFolderForChineseLocalesOnly() throws Exception {
		// Assets.init fills the private static drawables map; a drawable-zh folder holding one
		// picture is then added by reflection, so that the lookup has a localized copy to choose.
		Assets.init(app);
		Field f = Assets.class.getDeclaredField("drawables");
		f.setAccessible(true);
		Map<String, String> zh = new HashMap<String, String>();
		zh.put("main_title.png", "res/drawable-zh/main_title.png");
		((Map<String, Map<String, String>>) f.get(null)).put("drawable-zh", zh);
		try {
			// Both the simplified and the traditional Chinese locales get the drawable-zh copy,
			// and a name missing from that folder, such as main_bg, falls back to res/drawable.
			for (Locale l : new Locale[] { Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE }) {
				Locale.setDefault(l);
				assertEquals("res/drawable-zh/main_title.png", Assets.get("main_title"));
				assertEquals("res/drawable/main_bg.jpg", Assets.get("main_bg"));
			}
			// The US locale and zh-HK both use the default folder, so the choice does not rest on
			// the language alone.
			for (Locale l : new Locale[] { Locale.US, new Locale("zh", "HK") }) {
				Locale.setDefault(l);
				assertEquals("res/drawable/main_title.png", Assets.get("main_title"));
			}
			// An unknown name gives null, and getRaw maps a bare name to its file under res/raw
			// with the extension added.
			assertNull(Assets.get("no_such_picture"));
			assertEquals("res/raw/anims.plist", Assets.getRaw("anims"));
		} finally {
			// Restores the default locale and removes the injected folder, so the static map is
			// left as init built it.
			Locale.setDefault(Locale.US);
			((Map<String, Map<String, String>>) f.get(null)).remove("drawable-zh");
		}
	}

	@Test
	public void mySharedSeedsOnceAddsTotalsAndKeepsLevels() {
		MyShared s = MyShared.getShared(app);
		// The first Load answers false and seeds the save; after that the setters add to the
		// totals instead of replacing them. Lives go from the seeded 6 plus -2 to 4, magic from 1
		// plus 3 to 4, and stars from 0 plus 2 plus 1 to 3. The second Load answers true and does
		// not reseed.
		assertFalse(s.Load(app));
		s.setLifeTotal(-2);
		s.setMagicTotal(3);
		s.setStarTotal(2);
		s.setStarTotal(1);
		assertTrue(s.Load(app));
		assertEquals(4, s.getLifeTotal());
		assertEquals(4, s.getMagicTotal());
		assertEquals(3, s.getStarTotal());
		// Level 3 stays locked until setSouLevel; stars are kept per level, and a level with none
		// set reads 0.
		assertFalse(s.getSouLevel(3));
		s.setSouLevel(3);
		s.setLevelStar(3, 2);
		assertTrue(s.getSouLevel(3));
		assertEquals(2, s.getLevelStar(3));
		assertEquals(0, s.getLevelStar(4));

		// GiftProps answers false for a day it has not seen yet and true once that same day is
		// asked again. A later day gives false and, as getStartData shows, becomes the stored
		// start date.
		assertFalse(s.GiftProps("2015-06-30"));
		assertEquals(3, s.SameCont("2015-06-30"));
		assertTrue(s.GiftProps("2015-06-30"));
		assertEquals(2, s.SameCont("2015-07-30"));
		assertFalse(s.GiftProps("2015-07-01"));
		assertEquals("2015-07-01", s.getStartData());
	}

	@Test
	public void payManagerKeepsTheOffersState() {
		PayManager pm = PayManager.getInstance();
		PayModel model = PayModel.getInstance();
		// On the first run, onInit shows the login and clearance offers, sets the surprised stage
		// to 2 and the failure count to 1.
		pm.onInit();
		assertTrue(model.isbShowLogin());
		assertTrue(model.isbShowClearance());
		assertEquals(2, model.getSurprisedStage());
		assertEquals(1, model.getFailure_pay());

		// After onPayLogin, a second onInit on the same day hides the login offer; writing an
		// earlier day_time into pay_data brings it back, so this offer is tracked per day.
		pm.onPayLogin();
		pm.onInit();
		assertFalse(model.isbShowLogin());
		app.getSharedPreferences("pay_data", Context.MODE_PRIVATE).edit().putString("day_time", "2015-06-30").commit();
		pm.onInit();
		assertTrue(model.isbShowLogin());

		// Each onFailurePay adds one, so three calls take the count from 1 to 3.
		pm.onFailurePay();
		pm.onFailurePay();
		pm.onFailurePay();
		assertEquals(3, model.getFailure_pay());
		pm.onSurprised(true);
		assertEquals(10, model.getSurprisedStage());
		pm.onSurprised(false);
		pm.onClearance();
		// The model is changed in memory only. The next onInit reads the stored values back,
		// giving 13 and 3 with clearance off, so the earlier onSurprised, onClearance and
		// onFailurePay calls were saved.
		model.setbShowClearance(true);
		model.setSurprisedStage(0);
		model.setFailure_pay(1);
		pm.onInit();
		assertEquals(13, model.getSurprisedStage());
		assertEquals(3, model.getFailure_pay());
		assertFalse(model.isbShowClearance());
	}

	@Test
	public void rulesOfTheShippedLevels() {
		GameRuleManager rules = GameRuleManager.get();
		// There are 30 stages. Level 1 aims at 300 points with a step limit, level 5 has no step
		// limit but a time limit, level 7 has steps and no time, and level 31 does not exist, so
		// getRule gives null.
		assertEquals(30, rules.Stages.size());
		assertEquals(300, rules.getRule(1).targetScore);
		assertTrue(rules.getRule(1).targetStep > 0);
		assertEquals(0, rules.getRule(5).targetStep);
		assertTrue(rules.getRule(5).times > 0);
		GameRuleManager.Rule both = rules.getRule(7);
		assertTrue(both.targetStep > 0);
		assertEquals(0, both.times);
		assertNull(rules.getRule(31));
	}

	@Test
	public void myJsonUtilDefaults() throws JSONException {
		JSONObject j = new JSONObject("{\"n\":4,\"s\":\"x\",\"b\":true,\"i\":1,\"a\":[\"p\",\"q\"],\"o\":{\"k\":2,\"t\":0}}");
		// toInt gives -1 for a value that is not an int and for a missing key.
		assertEquals(4, MyJsonUtil.toInt(j, "n"));
		assertEquals(-1, MyJsonUtil.toInt(j, "s"));
		assertEquals(-1, MyJsonUtil.toInt(j, "missing"));
		assertEquals(2, MyJsonUtil.toInt(j, "o", "k"));
		// The two-key form throws JSONException when the outer key is missing, unlike the one-key
		// form.
		try {
			MyJsonUtil.toInt(j, "missing", "k");
			fail();
		} catch (JSONException expected) {
		}
		// toBoolean takes 1 as true and gives false for a string, a missing key or a nested 0.
		assertTrue(MyJsonUtil.toBoolean(j, "b"));
		assertTrue(MyJsonUtil.toBoolean(j, "i"));
		assertFalse(MyJsonUtil.toBoolean(j, "s"));
		assertFalse(MyJsonUtil.toBoolean(j, "missing"));
		assertFalse(MyJsonUtil.toBoolean(j, "o", "t"));
		assertTrue(MyJsonUtil.containsKey(j, "s"));
		assertFalse(MyJsonUtil.containsKey(j, "missing"));
		// toVString gives an empty string for a non-string value, and toStrings gives null when
		// the value is not an array.
		assertEquals("x", MyJsonUtil.toVString(j, "s"));
		assertEquals("", MyJsonUtil.toVString(j, "n"));
		assertEquals("q", MyJsonUtil.toStrings(j, "a")[1]);
		assertNull(MyJsonUtil.toStrings(j, "s"));
	}
}

/*
 * Checks the sign-in through PaymentUnity and the payment SDK calls of ActivityDispatcher under
 * Robolectric. Each call is made on a separate thread that is joined before the asserts, so its
 * effect shows only after TestGame.idle runs the main looper. Listener answers are stored as
 * strings in answers, so a whole sequence can be compared at once. setUp resets the shared state
 * and builds a plain Activity for each test.
 */
package com.game.tangguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.Jalvivik.PaymentUnity;
import com.belsanex.cn.ganga.offline.core.ActivityDispatcher;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The sign-in through PaymentUnity, and the SDK dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {
	Activity activity;
	/**
	 * Each callback adds its kind and argument, so the list keeps the order the SDK answered in.
	 */
	List<String> answers = new ArrayList<String>();
	SFIPayResultListener listener = new SFIPayResultListener() {
		public void onCanceled(String s) {
			answers.add("canceled " + s);
		}

		public void onFailed(String s) {
			answers.add("failed " + s);
		}

		public void onSuccess(String s) {
			answers.add("success " + s);
		}
	};

	@Before
	public void setUp() throws Exception {
		TestGame.reset();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Calls from another thread, as the dispatcher allows. */
	void offMain(Runnable r) throws InterruptedException {
		// join means every call has returned, and posted its task, before the caller goes on.
		Thread t = new Thread(r);
		t.start();
		t.join();
	}

	@Test
	public void theUserIdIsZeroUntilRegisteredThenStays() {
		// The id is 0 before onInit and positive once the looper has run. A second onInit from
		// another activity keeps the same id.
		assertEquals(0, PaymentUnity.getUserId(activity));
		PaymentUnity.onInit(activity);
		TestGame.idle(0);
		long id = PaymentUnity.getUserId(activity);
		assertTrue(id > 0);
		PaymentUnity.onInit(Robolectric.buildActivity(Activity.class).setup().get());
		TestGame.idle(0);
		assertEquals(id, PaymentUnity.getUserId(activity));
	}

	@Test
	public void parseHexLong() {
		// Plain hex is parsed as is. In the braced form the dashes and braces are skipped, and the
		// result equals the first sixteen digits. A value with the top bit set wraps to a negative
		// long, null gives 0, and a non-hex digit throws NumberFormatException.
		assertEquals(0xabcL, ActivityDispatcher.parseHexLong("abc"));
		assertEquals(0x0123456789abcdefL, ActivityDispatcher.parseHexLong("{01234567-89ab-cdef-0011-223344556677}"));
		assertEquals(-4294967295L, ActivityDispatcher.parseHexLong("ffffffff00000001"));
		assertEquals(0, ActivityDispatcher.parseHexLong(null));
		try {
			ActivityDispatcher.parseHexLong("xyz");
			fail();
		} catch (NumberFormatException expected) {
		}
	}

	@Test
	public void eachUiCallRunsItsTaskOnTheUiThread() throws Exception {
		// A one-element array lets the listener in the lambda write the answer back.
		boolean[] exited = { false };
		offMain(() -> {
			ActivityDispatcher.runInitTask(activity);
			ActivityDispatcher.exitGame(activity, new SFGameExitListener() {
				public void onGameExit(boolean exit) {
					exited[0] = exit;
				}
			});
			ActivityDispatcher.payOrder(activity, "u1", 7, "3", "s1", listener);
			ActivityDispatcher.setMusicEnabled(activity, false);
			ActivityDispatcher.showUserCenter(activity);
			ActivityDispatcher.showNotice(activity, "n1");
			ActivityDispatcher.showMoreGames(activity);
			ActivityDispatcher.showQuitDialog(activity);
		});
		// None of the calls has taken effect yet: each only queued its task for the main looper.
		assertEquals(0, PaymentUnity.getUserId(activity));
		assertFalse(exited[0]);
		assertTrue(answers.isEmpty());
		assertTrue(ActivityDispatcher.isMusicEnabled(activity));
		TestGame.idle(0);
		assertTrue(PaymentUnity.getUserId(activity) > 0);
		assertTrue(exited[0]);
		// After idling, the init has registered an id, exit answered true, the order failed with
		// its argument, music is off, and four toasts were shown.
		assertEquals("[failed 3]", answers.toString());
		assertFalse(ActivityDispatcher.isMusicEnabled(activity));
		assertEquals(4, ShadowToast.shownToastCount());
		// Called on the main thread, setMusicEnabled takes effect at once, without idling.
		ActivityDispatcher.setMusicEnabled(activity, true);
		assertTrue(ActivityDispatcher.isMusicEnabled(activity));
	}

	@Test
	public void startPayWaitsForTheRunningPayment() throws Exception {
		// Two orders are started back to back. Only o1 is answered, so o2 is dropped while o1 is
		// still running, and o3, started after o1 finished, is served.
		offMain(() -> {
			ActivityDispatcher.startPay(activity, "o1", listener);
			ActivityDispatcher.startPay(activity, "o2", listener);
		});
		TestGame.idle(0);
		assertEquals("[failed o1]", answers.toString());
		offMain(() -> ActivityDispatcher.startPay(activity, "o3", listener));
		TestGame.idle(0);
		assertEquals("[failed o1, failed o3]", answers.toString());
		// A failed order is not recorded as paid, and no safe name has been stored.
		assertFalse(ActivityDispatcher.checkPaid(activity, "o1"));
		assertNull(ActivityDispatcher.loadSafeName(activity));
	}
}

/*
 * Hosts the WiEngine OpenGL view as the game's main activity. onCreate starts the payment SDK,
 * indexes assets, builds a full-screen view, registers for director lifecycle events and creates
 * the shared GameManager. When the surface first reports a size that matches the requested
 * orientation, toLayer runs the first scene; openGameMain later replaces it with GameMain. Pause
 * and resume are forwarded to the Director, the sound pool, analytics and an optional
 * ActivityState. The static field candy holds the latest instance.
 */
package com.game.tangguo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.Jalvivik.PaymentUnity;
import com.game.tangguo.manager.AutoAddLife;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.TextureManager;
import com.wiyun.engine.opengl.WYGLSurfaceView;

import java.io.IOException;

public class CandyActivity extends Activity implements Director.IDirectorLifecycleListener {

	protected WYGLSurfaceView mGLView;

	private boolean mStarted;
	static {
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
	}

	private Handler myHandler;

	public static CandyActivity candy = null;

	public void about() {
		startActivity(new Intent(this, AboutActivity.class));
	}

	@Override
	public void finish() {
		super.finish();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each new instance overwrites this static reference; onDestroy does not clear it.
		candy = this;

		//请在游戏初始化时调用初始化方法
		PaymentUnity.onInit( this );
		
		try {
			// If this throws IOException, everything after it in the try block is skipped,
			// including the view and GameManager, so gameManager stays null.
			Assets.init(this);

			// Must come before setContentView, because Android rejects window features requested
			// after content is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
			mGLView = new WYGLSurfaceView(this);
			RelativeLayout rl = new RelativeLayout(this);
			rl.addView(mGLView);
			setContentView(rl);
			
			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			Director.getInstance().addLifecycleListener(this);
			Director.getInstance().setDisplayFPS(false);
			gameManager = new GameManager(this);

             myHandler = new Handler() {  
                public void handleMessage(Message msg) {   
                switch (msg.what) {   
    
                 }  
     
                 super.handleMessage(msg);   
               }      
            };

		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	private GameManager gameManager = null;
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 matches case 0 in onOptionsItemSelected, which opens AboutActivity.
		menu.add(0, 0, 0, "关于");

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		MyLog.d("", "++++++++++++onDestroy 1\n");
		super.onDestroy();
		MyLog.d("", "++++++++++++onDestroy 2\n");
		AutoAddLife.getInstance().UnInit();
		TextureManager.getInstance().removeAllTextures();
		MyLog.d("", "++++++++++++onDestroy 5\n");
		Director.getInstance().end();
		MyLog.d("", "++++++++++++onDestroy 6\n");
	}
	

	public void onDirectorEnded() {
	}

	public void onDirectorPaused() {
	}

	public void onDirectorResumed() {
	}

	public void onDirectorScreenCaptured(String msg) {
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
		case 0: // About
			about();
			break;
		case 1:
			about();
			break;
		}
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

		Director.getInstance().pause();
		PubSoundPool.stop();
		if (state != null) {
			state.act_pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		Director.getInstance().resume();
		// A track id of 0 means nothing was playing, so only a non-zero id is restarted.
		if (PubSoundPool.curr_play_id != 0) {
			PubSoundPool.play( this , PubSoundPool.curr_play_id);
		}
		if (state != null) {
			state.act_resume();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void onSurfaceChanged(int width, int height) {

		// Starts at most once, and only when the surface matches the requested orientation. For
		// example, with landscape requested, 800x480 starts the game but a transient 480x800 waits
		// for the next change. Any other requested orientation needs height >= width.
		boolean isLandscape = this.getRequestedOrientation()==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		MyLog.d("xltest", "onSurfaceChanged,w="+width+",h="+height+(!mStarted&&(((isLandscape)&&width>=height)||((!isLandscape)&&height>=width))));
		if (!mStarted&&(((isLandscape)&&width>=height)||((!isLandscape)&&height>=width))) {
			mStarted = true;
			this.toLayer(0.0F, 0);
		}

		MyLog.d("", "onSurfaceChanged currentThread : " + Thread.currentThread().getId() + "\n");
	}

	public void onSurfaceCreated() {

	}

	public void onSurfaceDestroyed() {
	}

	public void openGameMain(final float dt) {

		// replaceScene swaps out the scene already running, whereas toLayer uses runWithScene for
		// the very first scene.
		Scene scene = Scene.make();
		scene.autoRelease(true);
		scene.addChild(new GameMain(gameManager));
		Director.getInstance().replaceScene(scene);

		MyLog.d("", "openGameMain currentThread : " + Thread.currentThread().getId() + "\n");

	}

	
	ActivityState state;

	/**
	 * 一个活动状态的监听器。
	 */
	public void setStateMonitor(ActivityState s) {
		state = s;
	}

	/**
	 * Opens Zhifu and passes the caller's tag under the extra key "from".
	 */
	public void tiaoz(String string) {
		Intent intent = new Intent(this, Zhifu.class);
		intent.putExtra("from", string);
		startActivity(intent);
	}

	public void toLayer(final float dt, int flag) {
		Scene scene = Scene.make();
		scene.autoRelease(true);
		// This Loading is the engine layer in com.game.tangguo that takes a GameManager, not the
		// splash activity in com.game.
		scene.addChild(new Loading(gameManager));

		Director.getInstance().runWithScene(scene);
	}

}

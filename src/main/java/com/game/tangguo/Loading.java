/*
 * Loading screen. The constructor builds the background, title, bar frame, progress timer and a
 * looping animated sprite. When the entry transition finishes, stardLoad starts the 0.01 s
 * UpProgress tick and registers a load monitor whose finish sets isLoaded. It also runs sound,
 * shared-data and texture preloading on an engine thread. UpProgress moves the bar and the sprite
 * along it, and once both conditions hold it hands control to the activity's openGameMain.
 */
package com.game.tangguo;

import android.content.Context;

import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.ProgressTimer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.ZwoptexManager;

public class Loading extends PubLayer implements INodeVirtualMethods {

	Animation animsLoad;
	Sprite aSprite;
	WYRect rProgress, rAction;
	float progress = 0.0f;
	boolean isLoaded;
	CandyActivity act;
	ProgressTimer tProgress;
	TargetSelector tsProgress;
	public Loading(GameManager m) {
		super(m);
		act=m.act;
		// Registering this object as the virtual-method target lets the engine call
		// jOnEnterTransitionDidFinish, which starts loading.
		this.setJavaVirtualMethods(this);
		setKeyEnabled(true);
		ZwoptexManager.addZwoptex("anims", Assets.getRaw("anims"), false,
				PubTexture2D.make("anims"));
		of_create_label_sprite(WYRect.make(0.0f, 0.0f, ws.width, ws.height),
				PubTexture2D.make("gamestage_bg"));
		float adfitY = 0.0f;
		// On screens whose width-to-height ratio exceeds 0.6, the title moves 60 scaled units
		// higher.
		if (this.getWHRatio() > 0.6) {
			adfitY = 60.0f * fw;
		}
		rProgress = WYRect.make((ws.width - 312 * fw) * 0.5f, 200.0f * fw,
				312 * fw, 32 * fw);
		WYRect rLoading = WYRect.make((ws.width - 225 * fw) * 0.5f,
				adfitY + 400.0f * fw, 225 * fw, 139 * fw);
		rAction = WYRect.make(198.0f * fw, 225 * fw, 68 * fw, 78 * fw);
		of_create_label_sprite(rLoading, PubTexture2D.make("loading_title"));
		Sprite strip_bg = of_create_label_sprite(WYRect.make(
				(ws.width - 333 * fw) * 0.5f, 200.0f * fw, 333 * fw, 68 * fw),
				PubTexture2D.make("loading_bar_bg"));
		// Frame, strip and timer share the window's centre x and the bar's centre y, so they stack
		// as one bar.
		strip_bg.setPosition(ws.width / 2.0f, rProgress.midY());
		strip_bg.setAnchorX(0.5f);

		Sprite tap_strip = of_create_label_sprite(rProgress,
				PubTexture2D.make("loading_bar2"));
		tap_strip.setPosition(ws.width / 2.0f, rProgress.midY());
		tap_strip.setAnchorX(0.5f);

		tProgress = ProgressTimer.make(PubTexture2D.make("loading_bar"));
		tProgress.setPosition(ws.width / 2.0f, rProgress.midY());
		tProgress.setContentSize(rProgress.size.width, rProgress.size.height);
		tProgress.setStyle(3);
		tProgress.setPercentage(0);
		tProgress.setAnchorX(0.5f);
		addChild(tProgress,1);
		autoRelease(true);
		loadAnimforRectStar(rAction.midX(), rAction.midY());

	}

   private void loadAnimforRectStar(float x, float y) {
        aSprite = Sprite.make(PubTexture2D.make("pic_none"));
        aSprite.setContentSize(68 * fw, 78 * fw);

        aSprite.setPosition(x, y);

        aSprite.autoRelease();

        aSprite.setAutoFit(true);
        addChild(aSprite, 20);
        // The frame animation is built once and reused if this method runs again.
        if (animsLoad == null) {

            animsLoad = getAnimforFrame(8, "xiaoqiang%d.png", 0.1f);
        }
        RepeatForever rfAction = RepeatForever.make((Animate) Animate.make(animsLoad).autoRelease());
        aSprite.runAction(rfAction);
    }

	

	/**
	 * Called every 0.01 s, adding 0.8 per tick, so the bar fills after 125 ticks (about 1.25 s) at
	 * the earliest. The game opens only after both the bar is full and the loader reported finish,
	 * whichever comes later; the tick stops then, so it opens once.
	 */
	public void UpProgress(float dt) {
		progress +=0.8;
		if (progress > 100) {
			progress = 100;
		}
		tProgress.setPercentage(progress);
		// Maps progress to x along the bar: at 50 the sprite sits at minX plus half of the
		// 312-unit width, the bar's centre.
		aSprite.setPosition(rProgress.minX() + (rProgress.size.width / 100.0f)
				* progress, rAction.midY());
		if (this.isLoaded && progress >= 100.0f) {
			unschedule(tsProgress);
			scheduleOnce(new TargetSelector(act, "openGameMain(float)", new Object[] { 0 }));
		}
	}

	@Override
	public void jDraw() {

	}

	@Override
	public void jOnEnter() {

	}

	@Override
	public void jOnEnterTransitionDidFinish() {

		stardLoad();
	}

	@Override
	public void jOnExit() {

	}
	
    /**
     * The tick starts before the worker thread, so the bar moves while assets load. The monitor is
     * registered before the thread calls loadMain.
     */
    public void stardLoad() {
        tsProgress = new TargetSelector(this, "UpProgress(float)", new Object[] { 0.0f });
        schedule(tsProgress, 0.01f);
        PubTextureManager.get().setMonitor(new ILoadMonitor() {
			
			@Override
			public void start(int num) {
				
				
			}
			
			@Override
			public void finish(int num) {
				Loading.this.isLoaded=true;
				
			}
		});
        Director.getInstance().runThread(new Runnable() {
			
			@Override
			public void run() {
				Context ctx=Director.getInstance().getContext();
				PubSoundPool.preLoad(ctx);
				MyShared.getShared(ctx).Load(ctx);
				PubTextureManager.get().preLoad();
				PubTextureManager.get().loadMain();
			}
		});
        
             
    }
}

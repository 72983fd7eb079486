/*
 * Base layer holding shared layout scale factors, a tag counter and a particle manager, plus
 * helpers for button feedback, frame animations, toasts and scene switching. The constructor reads
 * the window size once, and fw and fh scale positions from a 480 by 800 design. toLayer maps a
 * numeric tag to a new GameMain, GameStage or GameView node and replaces the running scene with
 * it. The toast helpers post their work to the activity's UI thread.
 */
package com.game.tangguo;

import android.app.Activity;
import android.widget.Toast;

import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.nodes.SpriteFrame;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResolutionIndependent;
import com.wiyun.engine.utils.ZwoptexManager;

import java.util.ArrayList;
import java.util.List;

/** base Layer of any class */
public class PubLayer extends ExLayer {
    int tag_last;
    PubParticleManager particle_manager;
    List<WYPoint> array_wp;
    public WYSize ws;
    public float fw, fh;
    GameManager gameManager;

    // class constructor
    public PubLayer(GameManager _gameManager) {
        gameManager = _gameManager;
        autoRelease(true);

        ws = Director.getInstance().getWindowSize();
        // On a 720 by 1280 window fw is 1.5 and fh is 1.6; the ratios are fixed at construction
        // and do not follow later size changes.
        fw = ws.width / 480f;
        fh = ws.height / 800f;

        // Generated tags start at 10001, so they stay above any tag below 10000.
        tag_last = 10000;
        particle_manager = new PubParticleManager(this, 9);
        array_wp = new ArrayList<WYPoint>();

        // Runs after all fields are set; it prints memory usage and logs through MyLog, whose
        // methods do nothing.
        showFree();
    }

    // resize
    float DP(float l) {
        return ResolutionIndependent.resolveDp(l);
    }

    float SP(float l) {
        return ResolutionIndependent.resolveSp(l);
    }

    /** imitate a button click action */
    public void buttonDownImitate(Node node) {
        // Grows the node by a factor of 1.2 over 0.05 seconds and then runs the reverse, so the
        // node ends at its starting scale.
        IntervalAction act1_imitate = (IntervalAction) ScaleBy.make(0.05f,
                1.2f).autoRelease();
        IntervalAction act2_imitate = act1_imitate
                .reverse();
        act2_imitate.autoRelease();
        node.runAction(Sequence.make(act1_imitate, act2_imitate).autoRelease());
    }

    /** build an animation from numbered sprite frames */
    public Animation getAnimforFrame(int num, String framename, float time) {
        // Each added frame is given its own duration from time, just below.
        Animation ani = new Animation(0, 0.08f);
        SpriteFrame spriteframe;

        for (int i = 0; i < num; i++) {
            // framename is a format pattern taking one integer, and frames are numbered from 1 to
            // num, so num 3 with "a%d.png" looks up a1.png, a2.png and a3.png. Frames that are not
            // found are skipped, which can leave the animation shorter or empty.
            String frameName = String.format(framename, i + 1).trim();
            spriteframe = ZwoptexManager.getSpriteFrame(frameName);
            if (spriteframe != null) {
                spriteframe.setDuration(time);
                ani.addFrame(spriteframe);
            }
        }

        return ani;
    }

    /** screen width and height ratio */
    float getWHRatio() {
        return ws.width / ws.height;
    }

    /** automicatically generate layer tags */
    public int get_tag() {
        tag_last++;
        // When the counter reaches Integer.MAX_VALUE it restarts at 10000, so that call returns
        // 10000 and numbering continues from there.
        if (tag_last >= Integer.MAX_VALUE)
            tag_last = 10000;
        return tag_last;
    }

    public Sprite showBuyDialog() {
        // All sizes scale by width only; on a 480-wide window the box is 430 by 400 at x 25, and
        // its y is half the height minus 175.
        float w_x = Director.getInstance().getWindowSize().width / 480f;

        return of_create_label_sprite(
                WYRect.make((ws.width - 430 * w_x) * 0.5f,
                        ws.height / 2 - (350 * w_x) / 2, 430 * w_x, 400 * w_x),
                PubTexture2D.make(PubTextureManager.dialog_bg), 10);
    }

    // show surplus space
    public void showFree() {
        Director.getInstance().printMemoryUsage();
        MyLog.d("", ">>>>>>>>>>>>>>>>childCount:" + getChildCount());
        MyLog.d("", ">>>>>>>>>>>>>>>>childCount:" + getChildCount() + "\n");


    }


    public void showToast(Activity act, int strID) {

        // A Toast must be shown on the UI thread, so the work is posted there instead of running
        // on the calling thread.
        act.runOnUiThread(new ToastRunnable(act, strID));
    }

    public class ToastRunnable implements Runnable {
        Activity act;
        int strID;

        public ToastRunnable(Activity act, int strID) {
            this.act = act;
            this.strID = strID;
        }

        @Override
        public void run() {
            // The text comes from the activity's resources, while the toast itself uses the
            // Director's context.
            Toast.makeText(Director.getInstance().getContext(),
                    act.getString(strID), Toast.LENGTH_LONG).show();
        }


    }

    public void showToast(Activity act, int strID, int num) {
        act.runOnUiThread(new ToastNumberRunnable(act, strID, num));
    }


    public class ToastNumberRunnable implements Runnable {
        Activity act;
        int strID;
        int num;

        public ToastNumberRunnable(Activity act, int strID, int num) {
            this.act = act;
            this.strID = strID;
            this.num = num;
        }

        @Override
        public void run() {
            // getString fills the string resource's single format argument with num.
            Toast.makeText(Director.getInstance().getContext(),
                    act.getString(strID, num), Toast.LENGTH_LONG).show();
        }


    }

    public void showToast(Activity act, int strID, int num1, int num2) {
        act.runOnUiThread(new ToastTwoNumbersRunnable(act, strID, num1, num2));
    }


    public class ToastTwoNumbersRunnable implements Runnable {
        Activity act;
        int strID;
        int num1;
        int num2;

        public ToastTwoNumbersRunnable(Activity act, int strID, int num1, int num2) {
            this.act = act;
            this.strID = strID;
            this.num1 = num1;
            this.num2 = num2;
        }

        @Override
        public void run() {
            // getString fills the resource's two format arguments with num1 and num2, in that
            // order.
            Toast.makeText(Director.getInstance().getContext(),
                    act.getString(strID, num1, num2), Toast.LENGTH_LONG).show();
        }


    }

    /** select scene with tag */
    public void toLayer(float dt, int tag) {
        // The scene is built before the tag is checked, so a tag with no branch (5, 7 or any
        // other) still replaces the current scene with an empty one; dt is not read.
        Scene scene = (Scene) Scene.make().autoRelease(true);

        // Tags 0, 4 and 6 open GameMain, 1 and 3 open GameStage, and 2 and 8 open GameView, each
        // given the shared gameManager.
        if (tag == 0) {
            scene.addChild(new GameMain(gameManager));
        } else if (tag == 1) {
            scene.addChild(new GameStage(gameManager));
        } else if (tag == 2) {
            scene.addChild(new GameView(gameManager));
        } else if (tag == 8) {
            scene.addChild(new GameView(gameManager));
        } else if (tag == 3) {
            scene.addChild(new GameStage(gameManager));
        } else if (tag == 4) {
            scene.addChild(new GameMain(gameManager));
        } else if (tag == 6) {
            scene.addChild(new GameMain(gameManager));
        }

        Director.getInstance().replaceScene(scene);
    }

    public void ts_removeChildBySprite(float t, int tag) {
        Sprite s = Sprite.from(tag);
        removeChild(s, true);
    }

    public void ts_removeChildByTag(float t, int tag) {
        removeChild(tag, true);
    }
}

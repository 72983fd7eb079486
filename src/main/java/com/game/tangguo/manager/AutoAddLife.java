/*
 * Refills lives over time, up to three, both while the game runs and after it has been closed.
 * Init opens the saved data, starts a repeating ten-minute timer and makes up for time spent away
 * using the timestamp stored by UnInit. UnInit records that timestamp and stops the timer. The
 * shared field being non-null marks the manager as started, so calls must alternate Init, UnInit.
 */
package com.game.tangguo.manager;

import android.content.SharedPreferences;

import com.game.tangguo.GameStage;
import com.game.tangguo.GameView;
import com.game.tangguo.MyLog;
import com.game.tangguo.MyShared;
import com.wiyun.engine.nodes.Director;

import java.util.Timer;
import java.util.TimerTask;

public class AutoAddLife{
    private static AutoAddLife instance = new AutoAddLife();
    private SharedPreferences shared = null;
    final String AUTO_LIFE_DATA = "auto_life_data";
    final String AUTO_ADD_TIME  = "auto_add_time";
    private Timer timer = null;
    private TimerTask tt = null;
    public AutoAddLife(){}
    public static AutoAddLife getInstance(){
        return instance;
    }
    private long getLastTime(){
        return shared.getLong(AUTO_ADD_TIME , 0);
    }
    private void setLastTime(long time){
        shared.edit().putLong(AUTO_ADD_TIME, time).commit();
    }
    public void Init(){
        // A non-null shared means Init has already run, so a second call does nothing and no
        // second timer is scheduled.
        if(null == shared){
            if(null == timer)
                timer = new Timer();
            if(null == tt){
                tt = new TimerTask() {
                    @Override
                    public void run() {
                        // The task fires on the Timer's background thread, so the life change and
                        // the display refresh are posted to the GL thread.
                        Director.getInstance().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                MyLog.d("", "TimerTask currentThread : "+Thread.currentThread().getId() + "\n");
                                MyShared shared = MyShared.getShared(Director.getInstance().getContext());
                                // Below three lives the task passes 1 to setLifeTotal and
                                // refreshes both counters; at three or more it does nothing.
                                if(shared.getLifeTotal() < 3){
                                    shared.setLifeTotal(1);
                                    GameStage.updatanumbel();
                                    GameView.updatanumbel();
                                }
                            }
                        });
                    }
                };
            }
            MyLog.d("", "AutoAddLife Init currentThread : "+Thread.currentThread().getId() + "\n");
            // shared must be assigned before getLastTime below, which reads from it.
            shared = Director.getInstance().getContext().getSharedPreferences(AUTO_LIFE_DATA,
                    android.content.Context.MODE_PRIVATE);
            // The first tick comes ten minutes after Init, then one every ten minutes.
            timer.schedule(tt, 10*60*1000, 10*60*1000);
            long time = getLastTime();
            // A stored time of 0 means UnInit has never saved one, so no catch-up is done.
            if(0 != time){
                long now = System.currentTimeMillis();
                // Each full ten minutes away is worth one life, capped by the lives missing.
                // Example: 25 minutes away with 0 lives gives size 3, capped to 2, so 2 is passed.
                if(now - time > 30*60*1000){
                    int size = 3 - MyShared.getShared(Director.getInstance().getContext()).getLifeTotal();
                    if( size > 0){
                        size = size > 3?3:size;
                        MyShared.getShared(Director.getInstance().getContext()).setLifeTotal(size);
                    }
                }else if(now - time > 20*60*1000){
                    int size = 3 - MyShared.getShared(Director.getInstance().getContext()).getLifeTotal();
                    if(size > 0){
                        size = size > 2?2:size;
                        MyShared.getShared(Director.getInstance().getContext()).setLifeTotal(size);
                    }
                }else if(now - time > 10*60*1000){
                    int size = 3 - MyShared.getShared(Director.getInstance().getContext()).getLifeTotal();
                    if(size > 0){
                        size = size > 1?1:size;
                        MyShared.getShared(Director.getInstance().getContext()).setLifeTotal(size);
                    }
                }
            }
        }
    }
    /**
     * A cancelled Timer and TimerTask cannot be scheduled again, so both are nulled and Init
     * builds fresh ones; clearing shared lets Init run again.
     */
    public void UnInit(){
        if(null != shared && null != timer){
            setLastTime(System.currentTimeMillis());
            shared = null;
            timer.cancel();
            timer = null;
            tt = null;
        }
    }
}

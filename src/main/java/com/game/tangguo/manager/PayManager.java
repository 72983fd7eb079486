/*
 * Keeps the payment prompt flags in SharedPreferences and copies each one into PayModel, which the
 * rest of the game reads. onInit must run first because it opens the preferences and loads every
 * stored value. Each on* method then writes the new value to storage and to PayModel together so
 * the two stay equal.
 */
package com.game.tangguo.manager;

import android.content.SharedPreferences;

import com.game.tangguo.model.PayModel;
import com.game.tangguo.utils.TimeDataUtils;
import com.wiyun.engine.nodes.Director;

public class PayManager{
    private static PayManager instance = new PayManager();
    private SharedPreferences shared = null;
    final String PAY_DATA = "pay_data";
    final String DAY_TIME = "day_time";
    final String SHOW_CLEARANCE = "show_learance";
    final String SURPRISED_STAGE = "surprised_stage";
    final String FAILURE_PAY = "failure_pay";
    private PayManager(){}
    /**
     * Defaults to 1 when nothing has been saved yet.
     */
    private int getFailure_pay(){
        return shared.getInt(FAILURE_PAY, 1);
    }

    public static PayManager getInstance(){
        return instance;
    }
    private String getPayDayTime(){
        return shared.getString(DAY_TIME , "");
    }
    /**
     * Defaults to true until onClearance turns it off for good.
     */
    private boolean getShowClearance(){
        return shared.getBoolean(SHOW_CLEARANCE , true);
    }
    /**
     * Defaults to stage 2 before any surprise has been handled.
     */
    private int getSurprisedStage(){
        return shared.getInt(SURPRISED_STAGE, 2);
    }
    private void setFailure_pay(int size){
        shared.edit().putInt(FAILURE_PAY, size).commit();
    }
    private void setPayDayTime(String sTime){
        shared.edit().putString(DAY_TIME, sTime).commit();
    }
    private void setShowClearance(boolean bShow){
        shared.edit().putBoolean(SHOW_CLEARANCE, bShow).commit();
    }
    private void setSurprisedStage(int stage){
        shared.edit().putInt(SURPRISED_STAGE, stage).commit();
    }
    public void onClearance(){
        setShowClearance(false);
        PayModel.getInstance().setbShowClearance(false);
    }
    public void onFailurePay(){
       // The next value comes from PayModel, not from storage, and is capped at 3. Example: 2
       // becomes 3, and 3 stays 3.
       int value =  PayModel.getInstance().getFailure_pay()+1;
        value =  value <=3? value:3;
        setFailure_pay(value);
        PayModel.getInstance().setFailure_pay(value);
    }
    public void onInit(){
        if(null == shared){
            shared = Director.getInstance().getContext().getSharedPreferences(
                    PAY_DATA, android.content.Context.MODE_PRIVATE);
        }
        String sTime = getPayDayTime();
        // The login offer is shown only once per calendar day: it is hidden if onPayLogin already
        // stored today's date and shown otherwise, including the first run, when the stored date
        // is "".
        if(TimeDataUtils.getY_M_D().equals(sTime)){
            PayModel.getInstance().setbShowLogin(false);
        }else
        {
            PayModel.getInstance().setbShowLogin(true);
        }
        PayModel.getInstance().setbShowClearance(getShowClearance());
        PayModel.getInstance().setSurprisedStage(getSurprisedStage());
        PayModel.getInstance().setFailure_pay(getFailure_pay());
    }
    public void onPayLogin(){
        // Storing today's date hides the login offer until the date string changes.
        setPayDayTime(TimeDataUtils.getY_M_D());
        PayModel.getInstance().setbShowLogin(false);

    }
    /**
     * Moves the next surprise stage further ahead: 8 stages when bInc is true, otherwise 3.
     * Example: from 2, it goes to 10 or to 5.
     */
    public void onSurprised(boolean bInc){
        int stage = PayModel.getInstance().getSurprisedStage();
        if(bInc)
            stage += 8;
        else
            stage += 3;
        setSurprisedStage(stage);
        PayModel.getInstance().setSurprisedStage(stage);
    }
}

/*
 * Eagerly created singleton holding pay-related screen state: two display flags that start true, a
 * stage counter that starts at 0, and a failure allowance that starts at 3. It has only getters
 * and setters, with no range checks, so callers can store zero, negative counts or any stage
 * number.
 */
package com.game.tangguo.model;

public class PayModel
{

    private static PayModel instance = new PayModel();

    /* 是否显示登录界面 */
    private boolean bShowLogin = true;
    /* 是否显示通关界面 */
    private boolean bShowClearance = true;
    /* 惊喜界面阶段，初始为 0 */
    private int surprisedStage = 0;
    /* 通关计费失败次数  默认 3 次 */
    private int failure_pay = 3;

    private PayModel()
   {

   }

    public static  PayModel getInstance()
    {
        return instance;
    }

    public int getFailure_pay()
    {
        return failure_pay;
    }

    public int getSurprisedStage()
    {
        return surprisedStage;
    }

    public boolean isbShowClearance()
    {
        return bShowClearance;
    }

    public boolean isbShowLogin()
    {
        return bShowLogin;
    }


    public void setFailure_pay(int failure_pay)
    {
        this.failure_pay = failure_pay;
    }

    public void setSurprisedStage(int surprisedStage)
    {
        this.surprisedStage = surprisedStage;
    }


    public void setbShowClearance(boolean bShowClearance)
    {
        this.bShowClearance = bShowClearance;
    }


    public void setbShowLogin(boolean bShowLogin)
    {
        this.bShowLogin = bShowLogin;
    }




}

/*
 * Eagerly created singleton holding one mutable help counter that starts at zero and accepts any
 * value without checks.
 */
package com.game.tangguo.model;

public class HelpModel
{
    private static HelpModel instance = new HelpModel();

    private int helpCount = 0;  // 求助次数

    private HelpModel(){}

    public static HelpModel getInstance()
    {
        return instance;
    }

    public int getHelpCount()
    {
        return helpCount;
    }

    public void setHelpCount(int helpCount)
    {
        this.helpCount = helpCount;
    }

}

package com.game.tangguo;

/**
 * Game constants, plus keys for saved settings.
 */
public class Constant {
	public static final int   BELOWADDMAX_W  = 4;			//下方增益层 道具最大数量.
	public static final int   slWidth  = 5;				//每屏的 横向数量
	public static final int   slHSize_One  = 6;			//每屏的 纵向数量 唯一数据 为 白数据。
	public static final int   slHSize_Tow  = 8;			//每屏的 纵向数量 全部数据 为 其他数据。
	private static int   slHSize_There  = 8;			//每屏的 纵向数量 单屏数. 3倍屏
	public static final int   DIALOG_PAUSE  = 1;			//暂停对话框.
	public static final int   DIALOG_PASS  = 2;			//过关对话框.
	public static final int   DIALOG_FAILURE  = 3;		//失败对话框.
	public static int   DIALOG_3  = 3;				//闯入关卡达到5关
	public static final int   DIALOG_LIFE  			= 4;	//生命不足购买.
	public static final int   DIALOG_OTHER  			= 6;
	public static final int   Free_LIFE_NUMBER  		= 5;	//免费生命生产数.
	public static final int   Free_STEP_NUMBER  		= 5;	//免费步数生产数
	public static final int   Free_MAGIC_NUMBER  		= 5;		//免费魔法生产数
	public static final int   Free_FULL_PRICE  		= 4;		//免费 +5 Moves 消耗金额
	/**
	 * Price values may be negative; a negative sign and a positive sign are both used, so check
	 * the callers before changing a sign.
	 */
	public static final int   FREE_STEP_PRICE  		= -3;		//免费金额增加步数消耗.
	public static final int   Free_LIFE_PRICE  		= -2;		//免费 RX 金额消耗
	public static final int   Free_OPENSTAGE_PRICE	= 2;		//Buy to Open Stage 金额消耗
	public static final int   Free_MAGIC_PRICE  		= -3;	//免费 魔法 价格固定
	
	public static final int   life_tmp  				= -1;		//增加的 RX 生命数。计算使用
	public static final int   DIALOG_MAGIC  			= 7;	//获得魔法
	public static final int   DIALOG_FULL  			= 10;
	public static final int   DIALOG_STEPS  			= 5;	//步数不足购买.
	public static int   MUSIC_1  				= 1;	//背景音效1
	public static int   MUSIC_2  				= 2;	//背景音效2
	public static final int   ONE  					= 1;	//步进.
	public static final int   PROPS_MAGIC  			= 1;	//魔法道具
	public static final int   PROPS_LIFE  			= 2;	//生命道具.
	public static final int   MOVEDSTATUS_1  			= 1;	//单个 sprite的移动条件集合
	public static final int   MOVEDSTATUS_2  			= 2;	//单个 sprite的移动条件集合 
	public static final int   MOVEDSTATUS_3  			= 3;	//单个 sprite的移动条件集合 
	public static final int   MOVEDSTATUS_4  			= 4;	//单个 sprite的移动条件集合 	
	public static final String   PROPS_TYPE_MAGIC  	= "002";	//魔法道具 类型
	public static final String   PROPS_TYPE_LIFE  	= "003";	//生命道具 类型.
	public static final String   PROPS_TYPE_GETFULL  	= "001";	//获取全屏图标类型
	public static final String   PROPS_TYPE_STEP		= "004";	//添加步数
	public static final String   PROPS_TYPE_ACTSTAGE  = "005";	//开启 模式三的 下一关
	
	public static final int   EXCHANGEMODE_START  	= 1;	//开始转换
	public static final int   EXCHANGEMODE_FREE  		= 2;	//闯过增加一个星
	public static final int   EXCHANGEMODE_SHARE  	= 3;	//分享spirt功能开启
	
	
	/**
	 * Name of the saved-settings table; changing it loses the values saved under the old name.
	 */
	public static String   SHARED_TABLE  = "MHTANGGUO-10";
	public static String   LOAD  = "LOAD";
	
	public static String   MUSIC  = "MUSIC";
	public static String   SOUND  = "SOUND";
	
	public static String   GAME_LOAD  = "GAME_LOAD";
	public static String   GAME_FULL  = "GAME_FULL";
	
	public static String   MAGIC_NUMBER  = "MAGIC_NUMBER";
	public static String   LIFE_NUMBER  = "LIFE_NUMBER";
	public static String   STARS_NUMBER  = "STARS_NUMBER";
	public static String   FREE_NUMBER  = "FREE_NUMBER";
	
	public static String   MODE_TWO  = "MODE_TWO";
	public static String   MODE_ONE_STAR  = "MODE_ONE_STAR";
	public static String   MODE_TWO_STAR  = "MODE_TWO_STAR";
	public static String   MODE_THERE_STAR  = "MODE_THERE_STAR";
	public static String   MODE_THERE			= "MODE_THERE";
	public static String   THAER_DATA			= "THAER_DATA";
	
	/**
	 * Width above 110 gives (width - 70) / 5 rows, so 320 gives 50; width 110 or less gives 8.
	 */
	public static int  getThreeRowcount(int widthdp)
	{
		return widthdp > 110 ? (widthdp - 30 - 40)/5 : Constant.slHSize_Tow;
	}
}

/*
 * Holds the game's texture names in static fields and loads their textures up front. preLoad walks
 * a fixed list of asset keys and calls make on each one. make loads the texture through
 * PubTexture2D and returns the key itself, so each field it fills stores a name that other code
 * passes back to PubTexture2D.make later. The same pass also registers the baozha and heart sheets
 * with ZwoptexManager. A lazily created shared instance carries an optional ILoadMonitor, which
 * the load and unload methods notify with start and then finish.
 */
package com.game.tangguo;

import com.wiyun.engine.utils.ZwoptexManager;

public class PubTextureManager {
	  /**
	   * Forces PubTexture2D to load the texture for the key now, then returns the key unchanged.
	   * Callers therefore keep a string rather than a texture object and look the texture up again
	   * by that string.
	   */
	  String getTexture(String textureFile, boolean needAutoFit) {
		  PubTexture2D.make(textureFile).loadTexture();
	    return textureFile;
	  }
	  /**
	   * Shorthand used by every assignment in preLoad; it always passes true as the second
	   * argument of getTexture.
	   */
	  String make(String texturefile) {
		    return getTexture(texturefile, true);
		  }
	    /**
	     * Each static field below holds an asset key, not a texture, and stays null until preLoad
	     * assigns it. Fields that preLoad does not list, such as button_play and game_win_bg, keep
	     * null.
	     */
	    public static String main_bg;
	    public static String points_magic_bg;
	    public static String points_life_bg;
	    public static String points_add;
	    public static String points_number;  
	    public static String dialog_bg;
	    public static String dialog_warning_bg;
	    public static String dialog_home;
	    public static String dialog_restart;
	    public static String dialog_next;
	    public static String dialog_continue;
	    public static String dialog_share;
	    public static String dialog_play;
	    public static String dialog_close;
	    public static String magic_title;
	    public static String life_title;
	    public static String ok_but;
	    public static String ok_no_but;
	    public static String cancel_but;
	    public static String dialog_life;
	    public static String dialog_magic;
	    public static String button_vol;      
	    public static String button_vol_close;      
	    public static String button_music;          
	    public static String button_music_close;
	    public static String button_play;
	    public static String translucent_bg;
	    public static String clearance_title;
	    public static String dialog_l_bg;
	    public static String dialog_line;
	    public static String dialog_magic_10;      
	    public static String dialog_magic_15;      
	    public static String failure_pay_title;
	    public static String login_btn;
	    public static String login_title;
	    public static String score;
	    public static String score_b;
	    public static String score_target;
	    public static String surprised_btn;
	    public static String surprised_title;
	    public static String number2;
	    public static String thumb; //点动画
	    public static String finger; //点提示动画
	    public static String textureBingdong;//冰东爆破
	    public static String bingdong;//冰冻动画
	    public static String game_win_bg;
	    public static String game_fail_1;
	    public static String game_failure_bg;
	    public static String game_pause_bg;
	    public static String btn_music;
	    public static String btn_music_close;
	    public static String btn_menu;
	    public static String btn_retry;
	    public static String btn_vol;
	    public static String btn_vol_close;
	    public static String btn_next;
	    public static String game_center;
	    public static String label_score;
	    public static String stage_bg;
	    public static String stage_top;
	    public static String points_star_bg;
	    public static String points_star;
	    public static String points_star_not;
	    public static String points_level_bg;
	    public static String points_targer_bg;
	    public static String steps_demand_bg;
	    public static String time_demand_bg;
	    public static String particle_menu;
	    public static String particle_light;
	    public static String main_title;
	    public static String main_start;
	    public static String main_modifiers;
	    public static String main_setting;
	    public static String setting_title;
	    public static String music_word;
	    public static String sound_word;
	    /**
	     * Indexed by the base colour id from Sprit.getPicBaseId, so piece 0 (base id 0) reads the
	     * pic_none key in slot 0.
	     */
	    public static String[] pictures;
	    /**
	     * Striped and cross variants of the colour set, indexed the same way as pictures. Sprit
	     * swaps to one of these when its piece falls in the matching item band.
	     */
	    public static String[] heng_pictures;  
	    public static String[] su_pictures;
	    public static String[] shi_pictures;
	    
	    public static String pic_action;
	    public static String super_star;
	    public static String pic_magic;
	    public static String magic_use;
	    public static String pass_title;
	    public static String pass_score_bg;
	    public static String failure_title;
	    public static String pause_title;
	    public static String gameview_bg;
	    public static String score_bg;
	    public static String steps_bg;
	    public static String level_title;
	    public static String bg_block;
	    public static String star_max_bg;
	    public static String star_max;
	    public static String prompt_bg;
	    public static String prompt_context;
	    public static String btn_pause;
	    public static String btn_play2;
	    public static String steps_title;
	    public static String steps_tag;
	    public static String steps_fiv;
	    
	    public static String selectPic;
	    
	    public static String particle_texture;
	    
	    public static String game_effect_1;
	    public static String game_effect_2;
	    public static String game_effect_3;
	    public static String game_effect_pass;
	    public static String game_effect_time;
	    public static String particle_baozha;//破碎效果
	    public static String particle_blik;//星级
	    public static String effects_add10s;//获取时间动画
	    public static String light_su;//横竖光
	    public static String light_heng;//横竖光
	    
	    public static String jindu;
	    public static String jindu_bg;
	    
	    public static String ready;
	    public static String go;
	    
	    public static String dialog_steps;
	    public static String btn_props_ice;
	    public static String btn_props_heng;
	    public static String btn_props_su;
	    public static String btn_props_shi;
	    public static String btn_props_magic;
	    public static String btn_props_time;
	    public static String btn_props_bg;
	    public static String guid_panel_bg;
	    public static String sprite_start1;
	    
	    public static String line1;
	    public static String line2;
	    public static String line3;
	    public static String line4;
	    public static String line5;
	    public static String top_button;
	    public static String tile_start;
	    public static String tile_unfinished;
	    /**
	     * Created by get on its first call and shared by every caller after that.
	     */
	    static PubTextureManager instance = null;
		/**
		 * Returns the shared manager and creates it only when none exists yet.
		 */
		public static PubTextureManager get(){
			if(instance==null)
				instance = new PubTextureManager();
			return instance;
		}
		/**
		 * Optional listener that stays null until setMonitor runs. Each load and unload method
		 * checks it for null before notifying it.
		 */
		ILoadMonitor loadMonitor;
		public void setMonitor(ILoadMonitor loadMonitor){
			this.loadMonitor = loadMonitor;
		}
		/**
		 * Must run before any Sprit is built from a piece, because Sprit reads pictures and the
		 * variant arrays filled here. Fields and keys do not always match: dialog_warning_bg uses
		 * warning_bg, ok_but uses ok, selectPic uses selectionsss, stage_bg uses gamestage_bg and
		 * points_targer_bg uses points_target_bg. Search by the key string when swapping an asset.
		 */
		public void preLoad(){
			//==预加载材质==Begin==
			main_bg = make("main_bg");
			points_magic_bg = make("points_magic_bg");
			points_life_bg = make("points_life_bg");
			points_add = make("points_add");
			points_number = make("points_number");
			dialog_bg = make("dialog_bg");
			dialog_warning_bg = make("warning_bg");
			dialog_home =make("dialog_home");
		    dialog_restart =make("dialog_restart");
		    dialog_next = make("dialog_next");
		    dialog_continue = make("dialog_continue");
		    dialog_share = make("dialog_share");
		    dialog_play =make("dialog_play");
		    dialog_close =make("dialog_close");
		    magic_title =make("magic_title");
		    life_title =make("life_title");
		    ok_but =make("ok");
		    ok_no_but = make("ok_no");
		    cancel_but =make("cancel");
		    dialog_life = make("dialog_life");
		    dialog_magic = make("dialog_magic");
		    button_vol = make("button_vol");
		    button_vol_close =make("button_vol_close");
		    button_music =make("button_music");
		    button_music_close = make("button_music_close");
		    translucent_bg =make("translucent_bg");
		    clearance_title =make("clearance_title");
		    dialog_l_bg = make("dialog_l_bg");
		    dialog_line =make("dialog_line");
		    dialog_magic_10 = make("dialog_magic_10");
		    dialog_magic_15 = make("dialog_magic_15");
		    failure_pay_title =make("failure_pay_title");
		    login_btn =make("login_btn");
		    login_title =make("login_title");
		    score =make("score");
		    score_b =make("score_b");
		    score_target =make("score_target");
		    surprised_btn =make("surprised_btn");
		    surprised_title =make("surprised_title");
		    number2 = make("number2");
		    // Registers a sheet with ZwoptexManager under the baozha key, built from the raw data
		    // Assets.getRaw returns and the baozha texture. The same baozha texture is loaded
		    // again by make further down for particle_baozha.
		    ZwoptexManager.addZwoptex("baozha",
					Assets.getRaw("baozha"), false, PubTexture2D.make("baozha"));
		    ZwoptexManager.addZwoptex("heart",
					Assets.getRaw("heart"), false, PubTexture2D.make("heart"));
		    thumb = make("thumb");
		    finger =make("finger");
		    main_title =make("main_title");
		    main_start =make("main_start");
		    main_modifiers  =make("main_modifiers");
		    main_setting =make("main_setting");
		    setting_title =make("setting_title");
		    music_word =make("music_word");
		    sound_word =make("sound_word");
		    
		    // Slot 0 of each array holds pic_none, matching base id 0 for an empty piece. Slots 1
		    // to 5 follow blue, green, purple, red, yellow in all four arrays, so one base id
		    // picks the same colour in each.
		    pictures= new String[7];
		    pictures[0] =make("pic_none");
		    pictures[1] =make("pic_blue");
		    pictures[2] =make("pic_green");
		    pictures[3] =make("pic_purple");
		    pictures[4] =make("pic_red");
		    pictures[5] =make("pic_yellow");
		    heng_pictures=new String[6];          
		    heng_pictures[0] =make("pic_none");
		    heng_pictures[1]=make("pic_blue_heng");
		    heng_pictures[2] =make("pic_green_heng");
		    heng_pictures[3]=make("pic_purple_heng");
		    heng_pictures[4] =make("pic_red_heng");
		    heng_pictures[5] =make("pic_yellow_heng");
		    su_pictures=new String[6];          
		    su_pictures[0] =make("pic_none");
		    su_pictures[1]=make("pic_blue_su");
		    su_pictures[2] =make("pic_green_su");
		    su_pictures[3]=make("pic_purple_su");
		    su_pictures[4] =make("pic_red_su");
		    su_pictures[5] =make("pic_yellow_su");
		    shi_pictures=new String[6];          
		    shi_pictures[0] =make("pic_none");
		    shi_pictures[1]=make("pic_blue_shi");
		    shi_pictures[2] =make("pic_green_shi");
		    shi_pictures[3]=make("pic_purple_shi");
		    shi_pictures[4] =make("pic_red_shi");
		    shi_pictures[5] =make("pic_yellow_shi");
		    	    
		    pic_action =make("pic_action");
		    super_star =make("super_star");
		    textureBingdong=make("bingdongbaopo");
		    bingdong=make("bingdong");
		    
		    pic_magic =make("pic_magic");
		    magic_use =make("magic_use");
		    pass_title =make("pass_title");
		    pass_score_bg =make("pass_score_bg");
		    failure_title =make("failure_title");
		    pause_title =make("pause_title");
		    gameview_bg =make("gameview_bg");
		    score_bg =make("score_bg");
		    steps_bg =make("steps_bg");
		    level_title =make("level_title");
		    bg_block =make("bg_block");
		    star_max_bg =make("star_max_bg");
		    star_max =make("star_max");
		     //星级提示
		    prompt_bg =make("prompt_bg");
		    prompt_context =make("prompt_context");
		    btn_pause =make("btn_pause");         
		    btn_play2 =make("btn_play2");
		    steps_title =make("dialog_steps_title");
		    steps_tag =make("dialog_steps_tag");
		    steps_fiv =make("steps_fiv");
		    
		    selectPic=make("selectionsss");//选中图片
		    particle_texture=make("particletexture");
		    
		    game_effect_1=make("game_effect_1");
		    game_effect_2=make("game_effect_2");
		    game_effect_3=make("game_effect_3");
		    game_effect_pass=make("game_effect_pass");
		    game_effect_time=make("game_effect_time");
		    particle_baozha=make("baozha"); //破裂
		    particle_blik=make("blik_particle");//星多
		    effects_add10s=make("add10s");
		    light_su=make("light2");//竖向光连接      
		    light_heng=make("light1");//横向光连接        
		    
		    jindu=make("jindu");
		    jindu_bg=make("jindu_bg");
		    ready=make("ready");
		    go=make("go");
		    
		    dialog_steps=make("dialog_steps");
		    
		    sprite_start1=make("sprite_start1");
		    line1=make("line1");
		    line2=make("line2");
		    line3=make("line3");
		    line4=make("line4");
		    line5=make("line5");
		    stage_bg=make("gamestage_bg");
		    stage_top=make("gamestage_top");
		    points_star_bg=make("points_star_bg");
		    points_star=make("points_star");
		    points_star_not=make("points_star_not");
		    
		    points_level_bg=make("points_level_bg");
		    points_targer_bg=make("points_target_bg");
		    steps_demand_bg=make("steps_demand_bg");
		    time_demand_bg=make("time_demand_bg");
		    
		    particle_menu=make("particle_menu");
		}
		
		  /**
		   * Releases the texture for the key through PubTexture2D; the static field that names it
		   * keeps its value.
		   */
		  public void unMake(String textureFile) {
		    PubTexture2D.unMake(textureFile);
		  }
		 
		  /**
		   * Load methods report start(1) then finish(1) to the monitor, and unload methods report
		   * start(2) then finish(2). Nothing runs between the two calls, so a monitor sees the
		   * pair back to back. With no monitor set, the call does nothing.
		   */
		  public void loadMain() {
		    if (loadMonitor != null) {
		      loadMonitor.start(1);
		    }
		    if (loadMonitor != null) {
		      loadMonitor.finish(1);
		    }
		  }
		 

		 

		  /**
		   * Same pair as loadMain, but with 2 in both calls.
		   */
		  public void unLoadMain() {
		    if (loadMonitor != null) {
		      loadMonitor.start(2);
		    }
		    if (loadMonitor != null) {
		      loadMonitor.finish(2);
		    }
		  }
		 
		
		 
		 
		  /**
		   * Same start(1) then finish(1) pair as loadMain.
		   */
		  public void loadGame() {
		    if (loadMonitor != null) {
		      loadMonitor.start(1);
		    }
		    if (loadMonitor != null) {
		      loadMonitor.finish(1);
		    }
		  }
		 
		  /**
		   * Same start(2) then finish(2) pair as unLoadMain.
		   */
		  public void unLoadGame() {
		    if (loadMonitor != null) {
		      loadMonitor.start(2);
		    }
		    if (loadMonitor != null) {
		      loadMonitor.finish(2);
		    }
		  }

		  /**
		   * Same start(1) then finish(1) pair as loadMain.
		   */
		  public void loadHelp() {
		    if (loadMonitor != null) {
		      loadMonitor.start(1);
		    }
		    if (loadMonitor != null) {
		      loadMonitor.finish(1);
		    }
		  }

		  /**
		   * Same start(2) then finish(2) pair as unLoadMain.
		   */
		  public void unLoadHelp() {
		    if (loadMonitor != null) {
		      loadMonitor.start(2);
		    }
		    if (loadMonitor != null) {
		      loadMonitor.finish(2);
		    }
		  }

		  /**
		   * Same start(1) then finish(1) pair as loadMain.
		   */
		  public void loadMain2() {
		    if (loadMonitor != null) {
		      loadMonitor.start(1);
		    }
		    if (loadMonitor != null) {
		      loadMonitor.finish(1);
		    }
		  }

		  /**
		   * Same start(1) then finish(1) pair as loadMain.
		   */
		  public void loadStage() {
		    if (loadMonitor != null) {
		      loadMonitor.start(1);
		    }
		    if (loadMonitor != null) {
		      loadMonitor.finish(1);
		    }
		  }

		  /**
		   * Same start(2) then finish(2) pair as unLoadMain.
		   */
		  public void unLoadStage() {
		    if (loadMonitor != null) {
		      loadMonitor.start(2);
		    }
		    if (loadMonitor != null) {
		      loadMonitor.finish(2);
		    }
		  }
}

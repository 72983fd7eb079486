/*
 * Indexes the files under the assets folder "res" into static maps, then resolves image names and
 * plist names to asset paths. init must run first (CandyActivity does it in onCreate), or every
 * lookup sees empty maps. get prefers drawable-zh under a zh-CN or zh-TW locale and falls back to
 * drawable. It tries .png before .jpg and returns null if it finds nothing.
 */
package com.game.tangguo;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Assets {
	/**
	 * Maps a directory name such as "drawable" or "drawable-zh" to a second map, from file name
	 * with extension to a path like "res/drawable/a.png".
	 */
	private static Map<String, Map<String, String>> drawables = new HashMap<String, Map<String, String>>();
	private static Map<String, String> raws = new HashMap<String, String>();

	/**
	 * Needs init to have registered a "drawable" directory, because that map is passed straight to
	 * the private lookup, which dereferences it.
	 */
	public static String get(String name) {
		boolean isChinese = isChineseSetting();

		if( isChinese ){//1中文环境
			Map<String, String> map = drawables.get( "drawable-zh" );
			if( map != null ){//1.1存在这个结构
				String path = get(map, name);			//返回的结果。
				MyLog.d("", ">>>>>>>>>>>path>>>cn>>drawables:"+ path +"   name:"+name);
				if( path != null )		//是否存在图片。
				{	//1.11 中文包有图片
					return path;				//2.1drawable-zh 查找到了图片的时候。
				}else {
					path = get(drawables.get( "drawable" ), name);
					MyLog.d("", ">>>>>>>>>>>path>>>en>1>drawables:"+ path +"   name:"+name);
					if( path != null ){ 
					return path;
					}
					
				}//2.2drawable-zh 未查找到 取默认drawable的图片
			}else{//2.2丢失结构  直接取drawable
				String path = get(drawables.get( "drawable" ), name);
				MyLog.d("", ">>>>>>>>>>>path>>>en>2>drawables:"+ path +"   name:"+name);
				if( path != null ){ return path;  }
			}
		}else //2非中文环境
		{
			String path = get(drawables.get( "drawable" ), name);
			MyLog.d("", ">>>>>>>>>>>path>>>en>3>drawables:"+ path +"   name:"+name);
			if( path != null ){ return path;  }
		}
		return null;
	}
	/**
	 * 获取资源路径
	 * @param path filepath map
	 * @param name 文件名(不含扩展名)
	 * */
	private static String get( Map<String, String> path,String name)
	{
		String ndpath = null;
		// .png wins when both extensions exist; for name "bg" with bg.png and bg.jpg, the result
		// is "res/<dir>/bg.png".
		if( path.get(name +".png") != null ){
			ndpath = path.get(name +".png");
		}else{
			
			if( path.get(name +".jpg") != null )
			{
				ndpath = path.get(name +".jpg");
			}

		}
		
		return ndpath;
	}
	/**
	 * Other languages and countries keep the bare language code; for example, Chinese in Hong Kong
	 * gives "zh".
	 */
	private static String getLanguageEnv() {  
        Locale l = Locale.getDefault();  
        String language = l.getLanguage();  
        String country = l.getCountry().toLowerCase();   
        if ("zh".equals(language)) {  
            if ("cn".equals(country)) {  
                language = "zh-CN";  
            } else if("tw".equals(country)) {  
                language = "zh-TW";  
            } 
        } else if( "pt".equals(language) ){
			if ("br".equals(country)) {  
			    language = "pt-BR";  
			}else if ("pt".equals(country)  ) {
				language = "pt-PT";  
			}
		}  
        return language;  
    }  
 
	public static String getRaw(String name) {
		return raws.get(name + ".plist");
	}

	public static void init(Context context) throws IOException {
		// Only direct subfolders of res are scanned. Files from raw are kept in one flat map.
		// Calling init again overwrites entries but never clears old ones.
		for (String dir : context.getAssets().list("res")) {
			if (dir.startsWith("drawable")) {
				String[] files = context.getAssets().list("res/" + dir);
				Map<String, String> m = new HashMap<String, String>();
				for (String file : files) {
					m.put(file, "res/" + dir + "/" + file);
				}
				drawables.put(dir, m);
			} else if (dir.equals("raw")) {
				String[] files = context.getAssets().list("res/" + dir);
				for (String file : files) {
					raws.put(file, "res/" + dir + "/" + file);
				}
			}
		}
	}

	/**
	 * 判断系统语言是否为简体或繁体中文
	 * @return true 为中文
	 * */
	public static  boolean isChineseSetting()
	{
		boolean isSetting = false;
		String ci = getLanguageEnv();
		// Only the two exact strings count, so "zh" from any other Chinese region reads as
		// non-Chinese and uses drawable.
		if (ci != null && (ci.trim().equals("zh-CN") || ci.trim().equals("zh-TW")))
			isSetting = true;
		return isSetting;
	};
}

/*
 * Live-wallpaper service that opens the Settings preferences, listens for changes to them, and
 * gives each engine a Renderer preloaded from them. A change to the K_SETTINGS_COUNTER key resumes
 * the current engine, but only once an engine and its renderer exist.
 */
package mma.wallpaper.seesunset.lite;

import android.content.SharedPreferences;
import android.util.Log;

import mma.wallpaper.My_2D_GL_Wallpaper;

public class MMA_Wallpaper_Service extends My_2D_GL_Wallpaper implements SharedPreferences.OnSharedPreferenceChangeListener {

	public SharedPreferences mPrefs =null;
	
	
	public MMA_Wallpaper_Service() {
		super();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		prefName=Settings.PREFS_NAME;
		mPrefs=this.getSharedPreferences(Settings.PREFS_NAME, MODE_PRIVATE);
		mPrefs.registerOnSharedPreferenceChangeListener(this);
		// This first call passes a null key, so it never reaches the resume branch.
		onSharedPreferenceChanged(mPrefs, null);
		
	}
	
	@Override
	 public void Set_Renderer(My_2D_GL_Wallpaper.MyEngine engine) {
		engine.renderer= new Renderer(this);
		engine.renderer.Set_My_Prefs(mPrefs);
    	engine.renderer.Load_Prefsn(mPrefs);
	}
 	
	 @Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
				String key) {
		
		 if(engine!=null)
		 	if(engine.renderer!=null){
		 		Log.i("MMA", "ARG1 "+key);
		 		if(Settings.K_SETTINGS_COUNTER.equals(key)){
		 			engine.onResume();
		 		}
		 	}
	}

}

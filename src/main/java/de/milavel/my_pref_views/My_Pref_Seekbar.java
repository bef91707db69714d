package de.milavel.my_pref_views;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Shows the progress stored under its key (the layout's progress when none is) and stores the
 * new one: while it is dragged when live, else once the finger is lifted.
 */
public class My_Pref_Seekbar extends SeekBar implements SeekBar.OnSeekBarChangeListener {

	SharedPreferences prefs = null;
	String key = null;
	boolean live = true;

	public My_Pref_Seekbar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void Set_SharedPreferences(SharedPreferences prefs, String key, boolean live)
	{
		this.prefs = prefs;
		this.key = key;
		this.live = live;
		setProgress(prefs.getInt(key, getProgress()));
		setOnSeekBarChangeListener(this);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		if(live) prefs.edit().putInt(key, progress).commit();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		if(!live) prefs.edit().putInt(key, getProgress()).commit();
	}
}

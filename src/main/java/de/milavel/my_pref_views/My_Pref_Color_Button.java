package de.milavel.my_pref_views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import mma.wallpaper.seesunset.lite.ColorPickerDialog;

/**
 * Shows the colour stored under its key (white when none is) and opens the colour picker for that
 * key. The activity it sits in takes the picked colour and the cancel.
 */
public class My_Pref_Color_Button extends Button implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

	SharedPreferences prefs = null;
	String key = null;

	public My_Pref_Color_Button(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void Set_SharedPreferences(SharedPreferences prefs, String key)
	{
		this.prefs = prefs;
		this.key = key;
		setBackgroundColor(prefs.getInt(key, Color.WHITE));
		setOnClickListener(this);
		prefs.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onClick(View v)
	{
		Context activity = getContext();
		new ColorPickerDialog((DialogInterface.OnCancelListener) activity, activity, (ColorPickerDialog.OnColorChangedListener) activity,
				key, prefs.getInt(key, Color.WHITE), Color.WHITE).show();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
	{
		if(this.key.equals(key)) setBackgroundColor(prefs.getInt(key, Color.WHITE));
	}
}

/*
 * Keeps a toggle button's checked state in shared preferences under one key and writes it on every
 * change.
 */
package de.milavel.my_pref_views;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

/** Shows the boolean stored under its key, on when none is, and stores the new state. */
public class My_Pref_TogleButton extends ToggleButton implements CompoundButton.OnCheckedChangeListener {

	SharedPreferences prefs = null;
	String key = null;

	public My_Pref_TogleButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void Set_SharedPreferences(SharedPreferences prefs, String key)
	{
		this.prefs = prefs;
		this.key = key;
		setChecked(prefs.getBoolean(key, true));
		// The listener is attached after the stored state is shown, so restoring the state does
		// not write it back.
		setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked)
	{
		// commit writes synchronously, so the value is in the preferences when this returns.
		prefs.edit().putBoolean(key, checked).commit();
	}
}

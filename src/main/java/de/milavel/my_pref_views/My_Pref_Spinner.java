/*
 * Keeps a spinner's selected position in shared preferences under one key and reports each
 * selection to an optional listener as text.
 */
package de.milavel.my_pref_views;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/** Shows the position stored under its key and stores the chosen one. */
public class My_Pref_Spinner extends Spinner implements AdapterView.OnItemSelectedListener {

	SharedPreferences prefs = null;
	String key = null;
	My_Pref_Types type = null;
	My_Pref_Action_Listener listener = null;

	public My_Pref_Spinner(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void Set_SharedPreferences(SharedPreferences prefs, String key, My_Pref_Types type)
	{
		this.prefs = prefs;
		this.key = key;
		this.type = type;
		// Only INT mode restores the position, and stores it below. Position 0 is shown when the
		// key holds nothing.
		if(type == My_Pref_Types.INT) setSelection(prefs.getInt(key, 0));
		setOnItemSelectedListener(this);
	}

	public void Set_Action_Listener(My_Pref_Action_Listener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		if(type == My_Pref_Types.INT) prefs.edit().putInt(key, position).commit();
		// The listener is told in every mode, with the position as decimal text, e.g. "3".
		if(listener != null) listener.on_Update_Pref(key, String.valueOf(position));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}
}

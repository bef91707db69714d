package de.milavel.my_pref_views;

/** Told the value a preference view stored, as text. */
public interface My_Pref_Action_Listener {

	void on_Update_Pref(String key, String value);
}

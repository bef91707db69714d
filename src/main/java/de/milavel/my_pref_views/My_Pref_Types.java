package de.milavel.my_pref_views;

/** How a preference view stores its value. */
public enum My_Pref_Types {
	/** As an int. */
	INT
}

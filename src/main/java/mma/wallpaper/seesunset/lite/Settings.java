/*
 * Settings screen for the wallpaper. onCreate opens one SharedPreferences file and binds each
 * custom preference widget to its own key, so those views read and write their own values. This
 * activity only persists the two plain SeekBars, the auto-scroll toggle and picked colors, through
 * its listener callbacks. Every write goes through an editor with commit, which writes
 * synchronously before returning. onCreate also raises a counter each time the screen is created
 * and wires two buttons that open fixed web pages. The alignment spinner reports changes back
 * through on_Update_Pref, which shows or hides a hint text.
 */
package mma.wallpaper.seesunset.lite;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import de.milavel.my_pref_views.My_Pref_Action_Listener;
import de.milavel.my_pref_views.My_Pref_Color_Button;
import de.milavel.my_pref_views.My_Pref_Seekbar;
import de.milavel.my_pref_views.My_Pref_Spinner;
import de.milavel.my_pref_views.My_Pref_TogleButton;
import de.milavel.my_pref_views.My_Pref_Types;

/**
 * One instance serves as callback for widgets and dialogs through several listener interfaces. The
 * item-selected, checked-changed and seekbar tracking callbacks are empty, so only onClick,
 * colorChanged, onCancel, onProgressChanged and on_Update_Pref have any effect.
 */
public class Settings extends Activity implements View.OnClickListener, ColorPickerDialog.OnColorChangedListener, DialogInterface.OnCancelListener, SeekBar.OnSeekBarChangeListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, My_Pref_Action_Listener {
    /**
     * Name of the preferences file that every widget bound in onCreate shares. The K_ constants
     * below are the keys stored in it, so renaming one leaves values already saved under the old
     * key unread.
     */
    public static String PREFS_NAME = "LakeView_Lite";
    public static String K_SETTINGS_COUNTER = "SET_COUNT";
    public static String K_AUTO_SCROLL = "AUTO_SCR";
    public static String K_FPS = "FPS";
    public static String K_SKY = "k1";
    public static String K_LAKE = "k2";
    public static String K_SZENE = "k3";
    public static String K_SZENE_2 = "k4";
    public static String K_PARTIKEL = "part";
    public static String K_COLOR_TL = "tl";
    public static String K_COLOR_TR = "tr";
    public static String K_COLOR_L = "l";
    public static String K_COLOR_R = "r";
    public static String K_COLOR_BL = "bl";
    public static String K_COLOR_BR = "br";
    public static String K_AUSRICHTUNG = "aus";
    public static String K_SHOW_PARTICLES = "sp";
    public static String K_SHOW_CLOUDS = "sc";
    public static String K_SHOW_BIRDS = "sb";
    public static String K_CLOUD_SPEED = "cs";
    public static String K_HORIZONT = "ho";
    public static String K_PARTICLE_SIZE = "pas";
    public static String K_BIRD_SPEED = "bird_s";
    /**
     * Set once in onCreate, and every callback below dereferences it without a null check, so none
     * of them can run before onCreate.
     */
    SharedPreferences mPrefs = null;
    Button facebook = null;
    Button googlePlay = null;
    SeekBar fps = null;
    SeekBar cloudspeed = null;
    ToggleButton auto_scroll = null;
    TextView not_scroll = null;
    /**
     * Number of times onCreate has run, mirrored in the preferences under K_SETTINGS_COUNTER.
     */
    public int counter = 0;
    My_Pref_Spinner sky_sp = null;
    My_Pref_Spinner lake_sp = null;
    My_Pref_Spinner szene_sp = null;
    My_Pref_Spinner szene_2_sp = null;
    My_Pref_Spinner particles_sp = null;
    My_Pref_Spinner ausrichtung_sp = null;
    My_Pref_Color_Button color_tl = null;
    My_Pref_Color_Button color_tr = null;
    My_Pref_Color_Button color_l = null;
    My_Pref_Color_Button color_r = null;
    My_Pref_Color_Button color_bl = null;
    My_Pref_Color_Button color_br = null;
    My_Pref_TogleButton show_clouds = null;
    My_Pref_TogleButton show_birds = null;
    My_Pref_TogleButton show_particles = null;
    My_Pref_Seekbar horizont = null;
    My_Pref_Seekbar particle_size = null;
    My_Pref_Seekbar bird_speed = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        this.mPrefs = getSharedPreferences(PREFS_NAME, MODE_APPEND);
        // The counter must be loaded before Raise_Settings_Counter increments it. Otherwise the
        // stored count would restart from 0.
        this.counter = this.mPrefs.getInt(K_SETTINGS_COUNTER, 0);
        this.not_scroll = (TextView) findViewById(R.id.textView_Scroll);
        // The scroll hint stays hidden until on_Update_Pref reports the alignment value 1.
        this.not_scroll.setVisibility(View.GONE);
        // Runs after the counter is loaded, so a stored count of 3 becomes 4 and is committed at
        // once.
        Raise_Settings_Counter();
        Init_Fb_Button();
        Init_Gp_Button();
        this.show_clouds = (My_Pref_TogleButton) findViewById(R.id.myPrefTogleButton_Show_Clouds);
        this.show_clouds.Set_SharedPreferences(this.mPrefs, K_SHOW_CLOUDS);
        this.show_particles = (My_Pref_TogleButton) findViewById(R.id.myPrefTogleButton_Show_Particles);
        this.show_particles.Set_SharedPreferences(this.mPrefs, K_SHOW_PARTICLES);
        this.show_birds = (My_Pref_TogleButton) findViewById(R.id.myPrefTogleButton_Show_Birds);
        this.show_birds.Set_SharedPreferences(this.mPrefs, K_SHOW_BIRDS);
        this.horizont = (My_Pref_Seekbar) findViewById(R.id.myPrefSeekbar_horizont);
        this.horizont.Set_SharedPreferences(this.mPrefs, K_HORIZONT, true);
        this.particle_size = (My_Pref_Seekbar) findViewById(R.id.myPrefSeekbar_Particle_Size);
        this.particle_size.Set_SharedPreferences(this.mPrefs, K_PARTICLE_SIZE, true);
        this.bird_speed = (My_Pref_Seekbar) findViewById(R.id.myPrefSeekbar_Bird_Speed);
        this.bird_speed.Set_SharedPreferences(this.mPrefs, K_BIRD_SPEED, true);
        this.fps = (SeekBar) findViewById(R.id.seekBar_fps);
        // The listener is attached before setProgress, so restoring the stored value can fire
        // onProgressChanged, which commits it back. With nothing stored, the default 50 is written
        // this way if it differs from the bar's starting progress.
        this.fps.setOnSeekBarChangeListener(this);
        this.fps.setProgress(this.mPrefs.getInt(K_FPS, 50));
        this.cloudspeed = (SeekBar) findViewById(R.id.seekBar_Cloud_speed);
        // Same order as for fps: the value defaults to 50 and the listener may write it back.
        this.cloudspeed.setOnSeekBarChangeListener(this);
        this.cloudspeed.setProgress(this.mPrefs.getInt(K_CLOUD_SPEED, 50));
        this.sky_sp = (My_Pref_Spinner) findViewById(R.id.myPrefSpinner_sky);
        this.sky_sp.Set_SharedPreferences(this.mPrefs, K_SKY, My_Pref_Types.INT);
        this.lake_sp = (My_Pref_Spinner) findViewById(R.id.myPrefSpinner_Lake);
        this.lake_sp.Set_SharedPreferences(this.mPrefs, K_LAKE, My_Pref_Types.INT);
        this.szene_sp = (My_Pref_Spinner) findViewById(R.id.myPrefSpinner_Szene);
        this.szene_sp.Set_SharedPreferences(this.mPrefs, K_SZENE, My_Pref_Types.INT);
        // The scene spinners stay bound to their keys but are disabled, so the user cannot pick
        // another entry here.
        this.szene_sp.setEnabled(false);
        this.szene_2_sp = (My_Pref_Spinner) findViewById(R.id.myPrefSpinner_Szene_2);
        this.szene_2_sp.Set_SharedPreferences(this.mPrefs, K_SZENE_2, My_Pref_Types.INT);
        this.szene_2_sp.setEnabled(false);
        this.particles_sp = (My_Pref_Spinner) findViewById(R.id.myPrefSpinner_Particles);
        this.particles_sp.Set_SharedPreferences(this.mPrefs, K_PARTIKEL, My_Pref_Types.INT);
        this.ausrichtung_sp = (My_Pref_Spinner) findViewById(R.id.myPrefSpinner_ausrichtung);
        this.ausrichtung_sp.Set_SharedPreferences(this.mPrefs, K_AUSRICHTUNG, My_Pref_Types.INT);
        // Only this widget reports back to the activity. Its updates reach on_Update_Pref, which
        // shows or hides the scroll hint.
        this.ausrichtung_sp.Set_Action_Listener(this);
        // Each color button gets its own key. colorChanged stores under whatever key it is handed,
        // so the key alone decides which of these six colors changes.
        this.color_tl = (My_Pref_Color_Button) findViewById(R.id.My_Pref_Color_Button_tl);
        this.color_tl.Set_SharedPreferences(this.mPrefs, K_COLOR_TL);
        this.color_tr = (My_Pref_Color_Button) findViewById(R.id.My_Pref_Color_tr);
        this.color_tr.Set_SharedPreferences(this.mPrefs, K_COLOR_TR);
        this.color_l = (My_Pref_Color_Button) findViewById(R.id.My_Pref_Color_Button_l);
        this.color_l.Set_SharedPreferences(this.mPrefs, K_COLOR_L);
        this.color_r = (My_Pref_Color_Button) findViewById(R.id.My_Pref_Color_Button_r);
        this.color_r.Set_SharedPreferences(this.mPrefs, K_COLOR_R);
        this.color_bl = (My_Pref_Color_Button) findViewById(R.id.My_Pref_Color_Button_bl);
        this.color_bl.Set_SharedPreferences(this.mPrefs, K_COLOR_BL);
        this.color_br = (My_Pref_Color_Button) findViewById(R.id.My_Pref_Color_Button_br);
        this.color_br.Set_SharedPreferences(this.mPrefs, K_COLOR_BR);
    }

    /**
     * Looks up button_fb and, on click, opens a fixed URI with ACTION_VIEW, leaving the choice of
     * app to the system. If no app can handle the intent, startActivity throws
     * ActivityNotFoundException.
     */
    private void Init_Fb_Button() {
        this.facebook = (Button) findViewById(R.id.button_fb);
        this.facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://www.facebook.com/Example.Studio");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                Settings.this.startActivity(i);
            }
        });
    }

    /**
     * Same pattern as Init_Fb_Button, applied to the Button_gp view with a store search URI.
     */
    private void Init_Gp_Button() {
        this.googlePlay = (Button) findViewById(R.id.Button_gp);
        this.googlePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/search?q=studio.example&c=apps");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                Settings.this.startActivity(i);
            }
        });
    }

    /**
     * Increments the in-memory count and commits it. commit blocks until the value is written, so
     * the next onCreate reads the new value.
     */
    private void Raise_Settings_Counter() {
        this.counter++;
        SharedPreferences.Editor edi = this.mPrefs.edit();
        edi.putInt(K_SETTINGS_COUNTER, this.counter);
        edi.commit();
    }

    /**
     * Persists the toggle state under K_AUTO_SCROLL when the clicked view is auto_scroll. Clicks
     * from any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == this.auto_scroll) {
            SharedPreferences.Editor edi = this.mPrefs.edit();
            edi.putBoolean(K_AUTO_SCROLL, this.auto_scroll.isChecked());
            edi.commit();
        }
    }

    /**
     * Callback from ColorPickerDialog. It logs the key and the packed int color, then stores the
     * color under that key, replacing any earlier value.
     */
    @Override
    public void colorChanged(String key, int color) {
        Log.i("WALLPAPER", key + " " + color);
        SharedPreferences.Editor edi = this.mPrefs.edit();
        edi.putInt(key, color);
        edi.commit();
    }

    /**
     * Logs the dialog and dismisses it. Nothing is written to the preferences.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        Log.i("WALLPAPER", "onCancel " + dialog.toString());
        dialog.dismiss();
    }

    /**
     * Writes on every progress change, including those caused by setProgress in onCreate (fromUser
     * false), so the stored value follows the bar. Any other SeekBar is ignored.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == this.fps) {
            SharedPreferences.Editor edi = this.mPrefs.edit();
            edi.putInt(K_FPS, progress);
            edi.commit();
        } else if (seekBar == this.cloudspeed) {
            SharedPreferences.Editor edi = this.mPrefs.edit();
            edi.putInt(K_CLOUD_SPEED, progress);
            edi.commit();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Called by ausrichtung_sp, the only view registered with Set_Action_Listener in onCreate. The
     * value arrives as a String.
     */
    @Override
    public void on_Update_Pref(String key, String value) {
        // Show the scroll hint only when the second alignment option is chosen
        if (key.equals(K_AUSRICHTUNG) && Integer.parseInt(value) == 1) {
            // The value must be a decimal integer string, or parseInt throws NumberFormatException.
            this.not_scroll.setVisibility(View.VISIBLE);
        } else {
            // Any other key or alignment value hides the hint.
            this.not_scroll.setVisibility(View.GONE);
        }
    }
}

/*
 * Opens the settings activity under Robolectric and checks that each preference view shows the
 * stored value and writes changes to the preferences the activity reads. Further tests cover the
 * colour picker, the two link buttons and the launcher activity.
 */
package mma.wallpaper.seesunset.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Settings.PREFS_NAME, Context.MODE_PRIVATE);

	Settings Open()
	{
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		// Work posted to the main looper, such as spinner selection callbacks, runs only once it
		// is idled.
		shadowOf(Looper.getMainLooper()).idle();
		return settings;
	}

	static int Background(View v)
	{
		// Colour buttons paint with setBackgroundColor, which leaves a ColorDrawable to read back.
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	static void Touch(View v, int action, float x, float y)
	{
		// Down time, event time and meta state are 0, and the event goes through the view's normal
		// touch dispatch.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void opening_shows_the_stored_values_and_counts_the_openings()
	{
		// Only some keys are stored, so the others show their defaults.
		prefs.edit().putInt(Settings.K_SKY, 1).putBoolean(Settings.K_SHOW_BIRDS, false).putInt(Settings.K_HORIZONT, 20)
				.putInt(Settings.K_FPS, 30).putInt(Settings.K_COLOR_TL, Color.BLUE).commit();
		Settings settings = Open();
		assertEquals(1, settings.sky_sp.getSelectedItemPosition());
		assertFalse(settings.show_birds.isChecked());
		// With no stored value the toggle falls back to on.
		assertTrue(settings.show_clouds.isChecked());
		assertEquals(20, settings.horizont.getProgress());
		// With no stored value the bar keeps the progress it already had, 50.
		assertEquals(50, settings.bird_speed.getProgress());
		assertEquals(30, settings.fps.getProgress());
		assertEquals(Color.BLUE, Background(settings.color_tl));
		// An unstored colour key shows white.
		assertEquals(Color.WHITE, Background(settings.color_br));
		// Each opening raises the settings counter by one.
		assertEquals(1, prefs.getInt(Settings.K_SETTINGS_COUNTER, 0));
		Open();
		assertEquals(2, prefs.getInt(Settings.K_SETTINGS_COUNTER, 0));
	}

	@Test
	public void spinners_store_their_position_and_alignment_1_alone_shows_the_scroll_hint()
	{
		Settings settings = Open();
		// Both scene spinners start disabled and the scroll hint hidden.
		assertFalse(settings.szene_sp.isEnabled());
		assertFalse(settings.szene_2_sp.isEnabled());
		assertEquals(View.GONE, settings.not_scroll.getVisibility());

		settings.ausrichtung_sp.setSelection(1);
		// The stored position appears only after the posted selection callback has run.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, prefs.getInt(Settings.K_AUSRICHTUNG, 0));
		// Alignment 1 shows the hint, and alignment 3 below hides it again.
		assertEquals(View.VISIBLE, settings.not_scroll.getVisibility());

		settings.ausrichtung_sp.setSelection(3);
		settings.particles_sp.setSelection(4);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, prefs.getInt(Settings.K_AUSRICHTUNG, 0));
		assertEquals(4, prefs.getInt(Settings.K_PARTIKEL, 0));
		assertEquals(View.GONE, settings.not_scroll.getVisibility());
	}

	@Test
	public void toggles_and_seek_bars_store_their_values()
	{
		Settings settings = Open();
		settings.show_clouds.performClick();
		// These bars store on setProgress with no drag, which My_Pref_Seekbar does only when set
		// up live.
		settings.particle_size.setProgress(80);
		settings.fps.setProgress(10);
		settings.cloudspeed.setProgress(90);
		// Clouds default to on, so one click stores false.
		assertFalse(prefs.getBoolean(Settings.K_SHOW_CLOUDS, true));
		assertEquals(80, prefs.getInt(Settings.K_PARTICLE_SIZE, 0));
		assertEquals(10, prefs.getInt(Settings.K_FPS, 0));
		assertEquals(90, prefs.getInt(Settings.K_CLOUD_SPEED, 0));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void a_colour_button_opens_the_picker_whose_colour_is_stored_under_its_key()
	{
		Settings settings = Open();
		settings.color_l.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The click opened a ColorPickerDialog, so the latest shown dialog is that picker.
		ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
		View strip = picker.findViewById(de.milavel.wallpaperengine.R.id.color_all);
		View square = picker.findViewById(de.milavel.wallpaperengine.R.id.imageView1);
		// The colour the test expects at point 10, 10 of the strip.
		int red = Color.rgb(220, 40, 40);

		// The strip sets the base colour; the square's upper half shows it, its lower half is black.
		Touch(strip, MotionEvent.ACTION_DOWN, 10, 10);
		Touch(square, MotionEvent.ACTION_DOWN, square.getWidth() / 2f, square.getHeight() / 4f);
		// A press on the square stores its colour at once, and its upper quarter gives the strip's
		// colour.
		assertEquals(red, prefs.getInt(Settings.K_COLOR_L, 0));
		Touch(square, MotionEvent.ACTION_UP, square.getWidth() / 2f, square.getHeight() * 3 / 4f);
		// Lifting the finger in the lower quarter stores black.
		assertEquals(Color.BLACK, prefs.getInt(Settings.K_COLOR_L, 0));
		Touch(square, MotionEvent.ACTION_DOWN, square.getWidth() / 3f, square.getHeight() / 4f);

		picker.findViewById(de.milavel.wallpaperengine.R.id.select_color).performClick();
		// After the last press in the upper quarter, confirming stores red again and closes the
		// picker.
		assertEquals(red, prefs.getInt(Settings.K_COLOR_L, 0));
		// The button's background follows through its shared-preference listener.
		assertEquals(red, Background(settings.color_l));
		assertFalse(picker.isShowing());

		settings.color_l.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// def_color restores white, the default colour the button passes to the picker.
		ShadowDialog.getLatestDialog().findViewById(de.milavel.wallpaperengine.R.id.def_color).performClick();
		assertEquals(Color.WHITE, prefs.getInt(Settings.K_COLOR_L, 0));
	}

	@Test
	public void facebook_and_google_play_buttons_open_their_pages()
	{
		Settings settings = Open();
		settings.facebook.performClick();
		// Each click starts a view intent, and getNextStartedActivity hands them back in order.
		Intent fb = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, fb.getAction());
		assertEquals("http://www.facebook.com/Example.Studio", fb.getDataString());
		settings.googlePlay.performClick();
		Intent gp = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, gp.getAction());
		assertEquals("https://play.google.com/store/search?q=studio.example&c=apps", gp.getDataString());
	}

	@Test
	public void the_launcher_shows_an_empty_layout()
	{
		MMA_Activity activity = Robolectric.buildActivity(MMA_Activity.class).setup().get();
		// The first child of the content frame is the activity's own layout.
		View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(content instanceof LinearLayout);
		assertEquals(0, ((LinearLayout) content).getChildCount());
	}
}

/*
 * Drives the live wallpaper through Start's helpers, which create the service and engine under
 * Robolectric and call the renderer's onDrawFrame with the main looper moved on 16 ms per frame,
 * while Recording_GL records every GL call. Each test writes preferences before or after Start(),
 * runs frames, then checks the recorded calls, the renderer's fields or the log lines under the
 * MMA tag. Start() must run before the other helpers, since engine and renderer stay null until
 * then. Draws and As_Drawn clear the shared call list, so any calls recorded before them are gone
 * afterwards.
 */
package mma.wallpaper.seesunset.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.MotionEvent;

import de.milavel.modul_gl_meshs.Mesh;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mma.wallpaper.My_2D_GL_Wallpaper;
import mma.wallpaper.seesunset.partikel.Bubble;
import mma.wallpaper.stub.Recording_GL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The wallpaper as the host runs it, with Recording_GL in the GL driver's place. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	/**
	 * These are the preferences Settings uses, and the renderer reacts to changes in them, so a
	 * committed edit here reaches the running wallpaper.
	 */
	SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Settings.PREFS_NAME, Context.MODE_PRIVATE);
	Recording_GL gl = new Recording_GL();
	My_2D_GL_Wallpaper.MyEngine engine;
	Renderer renderer;

	void Start()
	{
		engine = mma.wallpaper.stub.Start.Create_Wallpaper(gl);
		renderer = (Renderer) engine.renderer;
	}

	void Frames(int count)
	{
		mma.wallpaper.stub.Start.Frames(renderer, gl, count);
	}

	/** Draw calls of one frame. */
	int Draws()
	{
		// Clearing first leaves only the calls of the one frame drawn next, so the count covers
		// that frame alone.
		gl.calls.clear();
		Frames(1);
		return gl.Get("glDrawArrays").size();
	}

	boolean Bound(String texture_name)
	{
		int id = renderer.resM.Get_Texture(texture_name).id;
		// args[1] of glBindTexture is the texture name, and a bind of that id in any frame since
		// the last clear counts.
		return gl.Get("glBindTexture").stream().anyMatch(c -> (int) c.args[1] == id);
	}

	boolean Loaded(String asset)
	{
		// The trailing space stops one asset name from matching a longer name that starts with it.
		return ShadowLog.getLogsForTag("MMA").stream().anyMatch(l -> l.msg.startsWith("Texture " + asset + " "));
	}

	void Touch(float x, float y)
	{
		// Only a down event is sent, with down and event time 0 and coordinates in screen pixels.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/** The vertices, colours and texture coordinates the GL gets when the mesh is drawn. */
	List<Float> As_Drawn(Mesh m)
	{
		gl.calls.clear();
		// Rendering hands the mesh's buffers to the three pointer calls, and args[3] of each is
		// the buffer; absolute get(i) reads it without moving its position, and the three are
		// joined in vertex, colour, texture order.
		m.render(Mesh.PrimitiveType.TriangleFan);
		List<Float> floats = new ArrayList<Float>();
		for(String pointer : new String[]{"glVertexPointer", "glColorPointer", "glTexCoordPointer"})
		{
			FloatBuffer b = (FloatBuffer) gl.Get(pointer).get(0).args[3];
			for(int i = 0; i < b.capacity(); i++) floats.add(b.get(i));
		}
		return floats;
	}

	@Test
	public void the_scene_is_drawn_and_birds_clouds_and_particles_can_be_switched_off()
	{
		Start();
		Frames(1);
		for(String asset : new String[]{"sky_0.png", "lake_0.png", "sihlouette_1.png", "sihlouette_2_0.png", "cloud_0.png", "leucht.png", "vogel.png", "p4.png"})
			assertTrue(asset, Loaded(asset));
		for(String name : new String[]{Renderer.SKY_TEX_NAME, Renderer.LAKE_TEX_NAME, Renderer.SIHL_1_TEX_NAME, Renderer.SIHL_2_TEX_NAME, Renderer.CLOUD_TEX_NAME, Renderer.LICHT_TEX_NAME})
			assertTrue(name, Bound(name));

		Frames(40);
		Touch(540, 960);
		// The touch after 40 frames, about 640 ms, is past the first tenth of a second, so this
		// count can include a touch particle.
		int all = Draws();
		// commit() writes at once, unlike apply(), so the switches are off before the next frame.
		prefs.edit().putBoolean(Settings.K_SHOW_BIRDS, false).putBoolean(Settings.K_SHOW_CLOUDS, false).putBoolean(Settings.K_SHOW_PARTICLES, false).commit();
		// Sky, lake, the light twice and the two hills.
		assertEquals(6, Draws());
		// With everything on, the frame has to draw at least six more than the bare scene.
		assertTrue(all >= 6 + 4 + 1 + 1);
	}

	@Test
	public void a_touch_spawns_the_chosen_particle_where_it_touched_after_the_first_tenth_of_a_second()
	{
		prefs.edit().putInt(Settings.K_PARTIKEL, 2).commit();
		Start();
		Frames(1);
		Touch(540, 480);
		Frames(1);
		// The first touch came about 16 ms in, inside the first tenth of a second, so it made
		// nothing.
		assertEquals(0, renderer.touch_emitter.partikel.size());

		Frames(10);
		// This touch comes after 12 frames, about 192 ms, so it counts.
		Touch(540, 480);
		gl.calls.clear();
		Frames(1);
		assertEquals(1, renderer.touch_emitter.partikel.size());
		assertTrue(renderer.touch_emitter.partikel.get(0) instanceof Bubble);
		// 540 of 1080 px is half of the 450 units a portrait screen shows; 480 of 1920 px from the
		// top is 600 of 800 units from the bottom.
		assertTrue(gl.Get("glTranslatef").stream().anyMatch(c -> Arrays.equals(c.args, new Object[]{225f, 600f, 0f})));
	}

	@Test
	public void another_lake_fades_to_black_then_loads_and_drops_the_light()
	{
		Start();
		Frames(40);
		assertEquals(0, renderer.blender_alpha, 0);
		int old_lake = renderer.resM.Get_Texture(Renderer.LAKE_TEX_NAME).id;

		prefs.edit().putInt(Settings.K_LAKE, 1).commit();
		Frames(2);
		// Two frames after the change the fade is only partway, and the new lake is not loaded
		// before the fade ends.
		assertTrue(renderer.blender_alpha > 0 && renderer.blender_alpha < 1);
		assertFalse(Loaded("lake_1.png"));
		Frames(40);
		assertTrue(Loaded("lake_1.png"));
		assertTrue(Bound(Renderer.LAKE_TEX_NAME));
		// args[1] of glDeleteTextures is the array of names; its first entry has to be the old
		// lake's id.
		assertTrue(gl.Get("glDeleteTextures").stream().anyMatch(c -> ((int[]) c.args[1])[0] == old_lake));
		assertNull(renderer.resM.Get_Texture(Renderer.LICHT_TEX_NAME));

		// Delivering the same key again once the new lake is in must not flag another load.
		renderer.onSharedPreferenceChanged(prefs, Settings.K_LAKE);
		assertFalse(renderer.load_new);
	}

	@Test
	public void the_saved_hills_are_built_when_the_wallpaper_starts()
	{
		prefs.edit().putInt(Settings.K_SZENE_2, 0).commit();
		Start();
		assertEquals(210f, renderer.sihl_center_o.position[1], 0);
	}

	@Test
	public void colours_recolour_sky_and_lake_as_the_generator_lays_them_out()
	{
		prefs.edit().putInt(Settings.K_COLOR_TL, Color.rgb(255, 51, 0)).putInt(Settings.K_COLOR_BR, Color.BLUE).commit();
		Start();
		List<Float> sky = As_Drawn(renderer.sky_m);
		List<Float> lake = As_Drawn(renderer.lake_m);
		// Refreshing with colours that have not changed has to leave both meshes' buffers as they
		// were.
		renderer.Refresh_Color(gl.gl);
		assertEquals(sky, As_Drawn(renderer.sky_m));
		assertEquals(lake, As_Drawn(renderer.lake_m));

		// Color.GREEN as floats is red 0, green 1, blue 0, alpha 1, the slice expected below.
		prefs.edit().putInt(Settings.K_COLOR_TL, Color.GREEN).commit();
		Frames(1);
		// The sky's second vertex, its top left, comes after 4 vertices of 3 floats.
		assertEquals(Arrays.asList(0f, 1f, 0f, 1f), As_Drawn(renderer.sky_m).subList(12 + 4, 12 + 8));
	}

	@Test
	public void alignment_scrolls_by_itself_follows_the_home_screen_in_portrait_or_pins_the_view()
	{
		Start();
		// 120 frames are about two seconds; with the default alignment x_offset keeps growing by
		// itself.
		Frames(120);
		float x = renderer.x_offset;
		assertTrue(x > 0);
		Frames(10);
		assertTrue(renderer.x_offset > x);

		prefs.edit().putInt(Settings.K_AUSRICHTUNG, 1).commit();
		// With alignment 1 on a portrait surface, x_offset takes the home screen's xOffset, here
		// 0.75.
		engine.onOffsetsChanged(0.75f, 0, 0.25f, 0, -600, 0);
		assertEquals(0.75f, renderer.x_offset, 0);
		// Swapping width and height makes the surface landscape, where the home screen's offset is
		// not followed and x_offset stays 0.75.
		renderer.onSurfaceChanged(gl.gl, 1920, 1080);
		engine.onOffsetsChanged(0.25f, 0, 0.25f, 0, -200, 0);
		assertEquals(0.75f, renderer.x_offset, 0);

		renderer.onSurfaceChanged(gl.gl, 1080, 1920);
		prefs.edit().putInt(Settings.K_AUSRICHTUNG, 3).commit();
		gl.calls.clear();
		Frames(30);
		// After 30 frames with alignment 3 the view sits pinned at an offset of 1.
		assertEquals(1f, renderer.x_offset, 0);
		// The lake (x-offset factor 250) moves left, as the clouds do.
		assertTrue(gl.Get("glTranslatef").stream().anyMatch(c -> Arrays.equals(c.args, new Object[]{150f, 255f, 0f})));
	}

	@Test
	public void opening_the_settings_resumes_the_engine_which_reads_the_preferences_again()
	{
		Start();
		engine.onVisibilityChanged(false);
		// Zeroing the field shows whether the engine reads the preferences again; 0.5 is what the
		// stored preferences give.
		renderer.bird_max_speed = 0;
		// setup() takes the Settings activity through create, start and resume.
		Robolectric.buildActivity(Settings.class).setup();
		assertEquals(0.5f, renderer.bird_max_speed, 0);
	}

	@Test
	public void destroying_the_engine_frees_meshes_and_textures_and_stops_listening()
	{
		Start();
		Frames(1);
		int textures = gl.Get("glGenTextures").size();
		engine.onDestroy();
		// Each glGenTextures call has to be matched by one glDeleteTextures call.
		assertEquals(textures, gl.Get("glDeleteTextures").size());
		assertNull(renderer.resM.Get_Texture(Renderer.SKY_TEX_NAME));
		assertNull(renderer.resM.Get_Mesh(Renderer.SKY_MESH_NAME));
		// After destroy the renderer no longer listens, so this change must not flag a load.
		prefs.edit().putInt(Settings.K_LAKE, 1).commit();
		assertFalse(renderer.load_new);
	}
}

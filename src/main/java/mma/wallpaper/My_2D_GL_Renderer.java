package mma.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import de.milavel.modul_gl_helper.My_Color;
import de.milavel.modul_gl_helper.Render_Helper;
import de.milavel.modul_gl_helper.Ressourcen_Manager;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws a 2D scene in scene units, y upwards: the visible area is 800 high in portrait and 800
 * wide in landscape, the other side following the screen's aspect, starting at 0,0.
 */
public abstract class My_2D_GL_Renderer implements GLSurfaceView.Renderer, SharedPreferences.OnSharedPreferenceChangeListener {

	public Context context;
	public Ressourcen_Manager resM = new Ressourcen_Manager();
	public Render_Helper ren_h = new Render_Helper();
	public My_Color clear_color = new My_Color(new float[]{0, 0, 0, 1});
	/** Seconds since the last frame. */
	public float deltaTime = 0;
	public Random rand = new Random();
	public float viewport_height = 800;
	float viewport_width = 800;
	public int display_orientation = Configuration.ORIENTATION_PORTRAIT;
	public SharedPreferences myPrefs = null;

	int frame_pause = 0;
	long last_frame = SystemClock.elapsedRealtimeNanos();
	int surface_width = 1;
	int surface_height = 1;
	final ArrayList<float[]> touches = new ArrayList<float[]>();

	public My_2D_GL_Renderer(Context context)
	{
		this.context = context;
	}

	public void Set_My_Prefs(SharedPreferences prefs)
	{
		myPrefs = prefs;
		prefs.registerOnSharedPreferenceChangeListener(this);
	}

	/** Milliseconds to pause after each frame. */
	public void SetFrames_Per_Second(int pause)
	{
		frame_pause = pause;
	}

	/** The next deltaTime counts from now. */
	public void Reset_DeltaTime()
	{
		last_frame = SystemClock.elapsedRealtimeNanos();
	}

	/** A touch at pixel x, y of the surface; onTouch gets it in scene units on the GL thread. */
	public void Add_Touch(float x, float y)
	{
		synchronized(touches)
		{
			touches.add(new float[]{x, y});
		}
	}

	public void onMyDestroy()
	{
		if(myPrefs != null) myPrefs.unregisterOnSharedPreferenceChangeListener(this);
		Dispose();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		// A new surface comes with a new GL context: what was loaded for the old one is gone.
		resM.Dispose_And_Remove();
		Load_Ressourcen(gl);
		Reset_DeltaTime();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		surface_width = width;
		surface_height = height;
		gl.glViewport(0, 0, width, height);
		if(width < height)
		{
			display_orientation = Configuration.ORIENTATION_PORTRAIT;
			viewport_height = 800;
			viewport_width = 800f * width / height;
		}else
		{
			display_orientation = Configuration.ORIENTATION_LANDSCAPE;
			viewport_width = 800;
			viewport_height = 800f * height / width;
		}
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0, viewport_width, 0, viewport_height, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		Viewport_Change(display_orientation);
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		long now = SystemClock.elapsedRealtimeNanos();
		deltaTime = (now - last_frame) / 1e9f;
		last_frame = now;

		synchronized(touches)
		{
			for(float[] t : touches)
				onTouch(t[0] / surface_width * viewport_width, (surface_height - t[1]) / surface_height * viewport_height);
			touches.clear();
		}

		float[] c = clear_color.rgba;
		gl.glClearColor(c[0], c[1], c[2], c[3]);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glLoadIdentity();
		Draw(gl);

		if(frame_pause > 0) SystemClock.sleep(frame_pause);
	}

	public abstract void Load_Ressourcen(GL10 gl);

	public abstract void Draw(GL10 gl);

	public abstract void Dispose();

	public abstract void Load_Prefsn(SharedPreferences prefs);

	public abstract void Viewport_Change(int orientation);

	public abstract void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset);

	/** x, y in scene units. */
	public abstract void onTouch(float x, float y);
}

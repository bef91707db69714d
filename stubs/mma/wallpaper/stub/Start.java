// The start: does Android's part under Robolectric (the host that creates the wallpaper, the GL
// thread, with Recording_GL for the driver) and prints what the app shows.
// Run it with: mvn test -Dtest=Start
package mma.wallpaper.stub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import mma.wallpaper.My_2D_GL_Renderer;
import mma.wallpaper.My_2D_GL_Wallpaper;
import mma.wallpaper.seesunset.lite.MMA_Activity;
import mma.wallpaper.seesunset.lite.MMA_Wallpaper_Service;
import mma.wallpaper.seesunset.lite.Renderer;
import mma.wallpaper.seesunset.lite.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start()
	{
		ShadowLog.stream = System.out;
		System.out.println("== Wallpaper (portrait 1080x1920)");
		Recording_GL gl = new Recording_GL();
		My_2D_GL_Wallpaper.MyEngine engine = Create_Wallpaper(gl);
		Renderer renderer = (Renderer) engine.renderer;
		Frames(renderer, gl, 180);
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540, 1200, 0));
		Frames(renderer, gl, 1);
		System.out.println("touched at 540,1200 px: touch particles alive " + renderer.touch_emitter.partikel.size());
		gl.calls.clear();
		Frames(renderer, gl, 1);
		System.out.println("one frame: " + gl.Get("glDrawArrays").size() + " draw calls, " + gl.Get("glBindTexture").size()
				+ " texture binds, " + renderer.vogel_emitter.partikel.size() + " birds, "
				+ renderer.touch_emitter.partikel.size() + " touch particles alive");
		ShadowLog.stream = null;

		System.out.println("== Settings");
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		Show(settings.getWindow().getDecorView().findViewById(android.R.id.content), "");
		System.out.println("== Launcher (MMA_Activity)");
		MMA_Activity activity = Robolectric.buildActivity(MMA_Activity.class).setup().get();
		Show(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
		engine.onDestroy();
	}

	/** Creates the service and its engine as the host does; the GL thread gets a 1080x1920 surface. */
	public static My_2D_GL_Wallpaper.MyEngine Create_Wallpaper(Recording_GL gl)
	{
		MMA_Wallpaper_Service service = Robolectric.setupService(MMA_Wallpaper_Service.class);
		My_2D_GL_Wallpaper.MyEngine engine = (My_2D_GL_Wallpaper.MyEngine) service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
		// The EGL config is passed as null here, where Android's GLSurfaceView hands
		// onSurfaceCreated the config it chose, and the surface size is fixed at 1080x1920.
		engine.renderer.onSurfaceCreated(gl.gl, null);
		engine.renderer.onSurfaceChanged(gl.gl, 1080, 1920);
		return engine;
	}

	/** Frames at 60 per second: the clock moves on as it would between frames. */
	public static void Frames(My_2D_GL_Renderer renderer, Recording_GL gl, int count)
	{
		for(int i = 0; i < count; i++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			// onDrawFrame runs here on the test's own thread, one call per step after the looper
			// is advanced 16 ms, while on a device GLSurfaceView calls it from its own GL thread.
			renderer.onDrawFrame(gl.gl);
		}
	}

	static void Show(View v, String indent)
	{
		String text = v.getClass().getSimpleName() + (v.isEnabled() ? "" : " (disabled)");
		if(v.getVisibility() != View.VISIBLE) text += " (hidden)";
		if(v instanceof TextView) text += " \"" + ((TextView) v).getText() + "\"";
		if(v instanceof CompoundButton) text += ((CompoundButton) v).isChecked() ? " on" : " off";
		if(v instanceof ProgressBar) text += " " + ((ProgressBar) v).getProgress() + "/" + ((ProgressBar) v).getMax();
		if(v instanceof AbsSpinner) text += " \"" + ((AbsSpinner) v).getSelectedItem() + "\"";
		System.out.println(indent + text);
		if(v instanceof ViewGroup)
			for(int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				Show(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}

package mma.wallpaper;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/** A live wallpaper that draws its renderer with OpenGL ES 1.x on the wallpaper's surface. */
public abstract class My_2D_GL_Wallpaper extends WallpaperService {

	public MyEngine engine = null;
	/** Name of the shared preferences the renderer reads on resume. */
	public String prefName = null;

	/** Gives the engine its renderer. */
	public abstract void Set_Renderer(MyEngine engine);

	@Override
	public Engine onCreateEngine()
	{
		engine = new MyEngine();
		Set_Renderer(engine);
		return engine;
	}

	public class MyEngine extends Engine {

		public My_2D_GL_Renderer renderer = null;
		GL_Flaeche flaeche = null;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
			flaeche = new GL_Flaeche();
			flaeche.setRenderer(renderer);
			flaeche.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
			if(visible) onResume();
			else flaeche.onPause();
		}

		/** Drawing goes on, with the preferences read again. */
		public void onResume()
		{
			flaeche.onResume();
			renderer.Load_Prefsn(getSharedPreferences(prefName, MODE_PRIVATE));
			renderer.Reset_DeltaTime();
		}

		@Override
		public void onTouchEvent(MotionEvent event)
		{
			renderer.Add_Touch(event.getX(), event.getY());
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset)
		{
			renderer.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
		}

		@Override
		public void onDestroy()
		{
			super.onDestroy();
			flaeche.onDestroy();
			renderer.onMyDestroy();
		}

		/** A GLSurfaceView that draws on the engine's surface. */
		class GL_Flaeche extends GLSurfaceView {

			GL_Flaeche()
			{
				super(My_2D_GL_Wallpaper.this);
			}

			@Override
			public SurfaceHolder getHolder()
			{
				return getSurfaceHolder();
			}

			void onDestroy()
			{
				super.onDetachedFromWindow();
			}
		}
	}
}

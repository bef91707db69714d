/*
 * Draws a layered 2D OpenGL wallpaper scene each frame: sky, optional clouds, lake, a lighthouse
 * light for lake 0, birds, two silhouette layers, touch particles and a full-screen black fade
 * quad, painted back to front with depth testing off. Load_Ressourcen registers every mesh and
 * texture in resM once, then wraps them in scroll objects that share x_offset and y_offset.
 * Preference changes only set current_* indices and load_* flags. Draw passes these to Load_New,
 * which fades to black, reloads the flagged textures, then lets Draw fade back in. x_offset is
 * driven by ScrollAutomatik, home-screen offsets or a fixed alignment, chosen in Set_Align.
 */
package mma.wallpaper.seesunset.lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;

import de.milavel.modul_gl_helper.Render_Helper;
import de.milavel.modul_gl_meshs.Mesh;
import de.milavel.modul_gl_meshs.Mesh_Generator;
import de.milavel.modul_gl_texturen.TextureLoader;

import javax.microedition.khronos.opengles.GL10;

import mma.wallpaper.My_2D_GL_Renderer;
import mma.wallpaper.Touch_Partikel_Emitter;
import mma.wallpaper.seesunset.partikel.Blaetter_Partikel;
import mma.wallpaper.seesunset.partikel.Bubble;
import mma.wallpaper.seesunset.partikel.Partikel;
import mma.wallpaper.seesunset.partikel.Schmetterling_Partikel;
import mma.wallpaper.seesunset.partikel.Seed;

public class Renderer  extends  My_2D_GL_Renderer
{
	/**
	 * Keys under which textures are registered in resM and looked up again when objects are
	 * rebuilt or drawn.
	 */
	public static String LAKE_TEX_NAME = "a";
	public static String SKY_TEX_NAME = "b";
	public static String SIHL_1_TEX_NAME = "c";
	public static String SIHL_2_TEX_NAME = "d";
	public static String PARTIKEL_TEXTUR_NAME = "e";
	public static String VOGEL_TEXTUR_NAME = "f";
	
	/**
	 * Keys under which meshes are registered in resM.
	 */
	public static String LAKE_MESH_NAME = "a";
	public static String SKY_MESH_NAME = "b";
	public static String SIHL_0_0_MESH_NAME = "c";
	public static String SIHL_0_1_MESH_NAME = "d";
	public static String SIHL_0_2_MESH_NAME = "e";
	public static String SIHL_2_MESH_NAME = "f";
	
	public static String BLENDER_MESH_NAME = "g";
	public static String PARTIKEL_MESH_NAME = "h";
	public static String PARTIKEL_MESH_2_NAME = "j";
	public static String VOGEL_MESH_NAME = "i";
	public static String CLOUD_MESH_NAME ="cm";
	public static String CLOUD_TEX_NAME = "ct";
	public static String LICHT_MESH_NAME = "LLM";
	public static String LICHT_TEX_NAME = "LLT";
	
	
	/**
	 * Horizontal scroll position shared by every layer. ScrollAutomatik keeps it in 0..1, and
	 * Set_Align pins it to 0, 0.5 or 1. y_offset is twice the K_HORIZONT preference.
	 */
	float x_offset = 0f;
	float y_offset = 0f;
	
	Mesh_Generator g = new Mesh_Generator();
	
	//Touch Partikel
	public Touch_Partikel_Emitter touch_emitter = new Touch_Partikel_Emitter(100);
	/**
	 * Only Vogel objects are added here, spawned by Draw whenever vogel_time runs out;
	 * onSharedPreferenceChanged relies on that when it casts each element to Vogel.
	 */
	public Touch_Partikel_Emitter vogel_emitter = new Touch_Partikel_Emitter(20);
	
	
	
	/**
	 * vogel_time counts down to the next bird. touch_partikel_born_time throttles onTouch: a
	 * particle spawns only when it is <= 0, and the initial 0.1 blocks spawning until Draw has
	 * counted it down.
	 */
	float vogel_time = 0;
	float touch_partikel_born_time = 0.1f;
	
	
	//AutoScroll Einstellungen
	boolean scroll_automatik = true;
	/**
	 * True only for alignment value 1; onOffsetsChanged then takes home-screen offsets.
	 */
	boolean homescreen_scroll = false;
	/**
	 * Signed rate of change of x_offset per unit of deltaTime: positive while scroll_uo is true,
	 * negative otherwise.
	 */
	float scrollspeed = 0;
	boolean scroll_uo = true; //scrollt nach unten oder oben
	
	/**
	 * Visibility switches re-read from preferences on every change; Draw skips the matching layer
	 * when one is false.
	 */
	boolean show_birds = true;
	boolean show_clouds= true;
	boolean show_particles = true;
	
	
	boolean geladen = false;
	
	
	/**
	 * Indices that build asset file names such as "lake_2.png". current_szene_2 picks one of three
	 * center silhouette bands (0, 1 or 2) and defaults to 2.
	 */
	int current_sky = 0;
	int current_lake = 0;
	int current_szene = 0;
	int current_szene_2 = 2;
	/**
	 * Selects both the particle texture "p<n>.png" and the particle class spawned in onTouch.
	 */
	int current_partikel = 0;
	
	
	
	//Wird für x_offset Berechnungen verwendet
	Objekt_Scroll lake_o = null;
	/**
	 * Recreated by the Set_*_Settings methods whenever their texture is reloaded.
	 */
	Objekt_Scroll sky_o = null;
	Objekt_Scroll sihl_center_o = null;
	Objekt_Scroll sihl_front_o = null;
	Objekt_Cloud clouds_o = null;
	Leuchtturm_Licht licht = null;
	
	
	//Farben
	int color_tl = Color.WHITE;
	/**
	 * Corner colors: the sky uses l, tl, tr, r and the lake uses bl, l, r, br. Because the sky's
	 * lower corners and the lake's upper corners share color_l and color_r, the two meshes meet
	 * with matching colors.
	 */
	int color_tr = Color.WHITE;
	int color_l = Color.WHITE;
	int color_r = Color.WHITE;
	int color_bl = Color.WHITE;
	int color_br = Color.WHITE;
	
	/**
	 * Kept so Refresh_Color can rewrite these meshes' vertices in place.
	 */
	Mesh sky_m = null;
	Mesh lake_m = null;
	
	
	/**
	 * Set by the preference listener and consumed at the start of Draw, where the meshes are
	 * rewritten.
	 */
	boolean refresh_color = false;
	
	
	/**
	 * load_new gates the whole transition; the other four flags say which textures Load_New
	 * reloads once the screen is black.
	 */
	boolean load_new = false;
	boolean load_sky = false;
	boolean load_lake = false;
	boolean load_szene = false;
	boolean load_partikel = false;
	
	//Schwarze Überblendung beim Laden neuer Grafiken
	Mesh blender = null;
	/**
	 * Starts at 1, so the first frames fade in from black. Draw lowers it while nothing is
	 * loading, and Load_New raises it back to 1 before loading.
	 */
	float blender_alpha = 1;
	
	
	
	public Renderer (Context c)
	{
		super(c);
	}
	
	@Override
	public void Load_Ressourcen(GL10 gl)
	{	
		// Clears to opaque black.
		clear_color.Set_Color(0,0, 0, 1);
		
		
		//Texturen
		
		//---Blender 
		resM.Add_Mesh(g.Get_Colored_Rectangle_Mesh(gl, 800, 800, new float[]{0,0,0,0}), BLENDER_MESH_NAME);
		// Created fully transparent; Update_Blender rewrites its four vertices every frame with
		// the current blender_alpha.
		blender = resM.Get_Mesh(BLENDER_MESH_NAME);
		
		//---Lake
		resM.Add_Mesh(g.Get_Rectangle_Mesh_With_Texture_And_Color(gl, 800, 520, 0f, 0.35f, 1f, 0.65f, new int[]{color_bl,color_l,color_r,color_br}), LAKE_MESH_NAME);
		
		//---Sky
		resM.Add_Mesh(g.Get_Rectangle_Mesh_With_Texture_And_Color(gl, 800, 660, 0f, 0.25f, 1f, 0.75f, new int[]{color_l,color_tl,color_tr,color_r}), SKY_MESH_NAME);
		// Going by Refresh_Color, the lake shows texture v 0.35 to 1 and the sky v 0.25 to 1.
		sky_m = resM.Get_Mesh(SKY_MESH_NAME);
		lake_m = resM.Get_Mesh(LAKE_MESH_NAME);
		//---Hill 1
		//Center_0
		resM.Add_Mesh(g.Get_Rectangle_Mesh(gl, 800, 440, 0f, 0f, 1f, 0.55f), SIHL_0_0_MESH_NAME);
		// Three bands of the same silhouette texture at one scale: 440/0.55, 240/0.3 and 120/0.15
		// all equal 800 units per full texture height.
		resM.Add_Mesh(g.Get_Rectangle_Mesh(gl, 800, 240, 0f, 0.55f, 1f, 0.3f), SIHL_0_1_MESH_NAME);
		resM.Add_Mesh(g.Get_Rectangle_Mesh(gl, 800, 120, 0f, 0.85f, 1f, 0.15f), SIHL_0_2_MESH_NAME);
		
		//---Hill 2
		resM.Add_Mesh(g.Get_Rectangle_Mesh(gl, 1000, 800, 0f, 0.25f, 1f, 0.75f), SIHL_2_MESH_NAME);
		
		
		
		
		
		
		// File names come from the current indices, so Load_Prefsn must run first for saved
		// choices to show.
		resM.Add_Textur(TextureLoader.Load_Texture(gl, context,TextureLoader.Textur_Resolution.HIGH , "lake_"+current_lake+".png").textur, LAKE_TEX_NAME);	
		resM.Add_Textur(TextureLoader.Load_Texture(gl, context, TextureLoader.Textur_Resolution.HIGH, "sky_"+current_sky+".png").textur, SKY_TEX_NAME);
		resM.Add_Textur(TextureLoader.Load_Texture(gl, context, TextureLoader.Textur_Resolution.HIGH, "sihlouette_1.png").textur, SIHL_1_TEX_NAME);
		resM.Add_Textur(TextureLoader.Load_Texture(gl, context, TextureLoader.Textur_Resolution.HIGH, "sihlouette_2_"+current_szene+".png").textur, SIHL_2_TEX_NAME);
		resM.Add_Textur(TextureLoader.Load_Texture(gl, context, TextureLoader.Textur_Resolution.HIGH, "p"+current_partikel+".png").textur, PARTIKEL_TEXTUR_NAME);
		// PARTIKEL_MESH_NAME serves Partikel, Schmetterling_Partikel and Blaetter_Partikel in
		// onTouch; the plain 70x70 quad serves Seed and Bubble.
		resM.Add_Mesh(g.Get_Frame_Mesh(gl, 4, 4, 100, 100), PARTIKEL_MESH_NAME);	
		resM.Add_Mesh(g.Get_Rectangle_Mesh(gl,70,70, 0, 0, 1, 1), PARTIKEL_MESH_2_NAME);
		resM.Add_Textur(TextureLoader.Load_Texture(gl, context, TextureLoader.Textur_Resolution.HIGH, "vogel.png").textur, VOGEL_TEXTUR_NAME);
		resM.Add_Mesh(g.Get_Frame_Mesh(gl, 5, 5, 30, 30),VOGEL_MESH_NAME);
		
		resM.Add_Textur(TextureLoader.Load_Texture(gl, context, TextureLoader.Textur_Resolution.HIGH, "cloud_0.png").textur, CLOUD_TEX_NAME);
		resM.Add_Mesh(g.Get_Rectangle_Mesh(gl,800,360, 0, 0, 1, 0.45f),CLOUD_MESH_NAME);
		
		resM.Add_Textur(TextureLoader.Load_Texture(gl, context, TextureLoader.Textur_Resolution.HIGH, "leucht.png").textur, LICHT_TEX_NAME);
		// The light texture is loaded whatever the lake, but Draw uses it only when current_lake
		// is 0.
		resM.Add_Mesh(g.Get_Frame_Mesh(gl,4,4, 450,160), LICHT_MESH_NAME);	
		
		
		
		
		
		// These methods read meshes and textures back from resM, so they must run after the
		// registrations above.
		Set_Lake_Settings(gl);
		Set_Sky_Settings(gl);
		Set_Szene_Settings(gl);
		
		
		
		// The light shares the lake's x-offset factor of 250.
		licht = new Leuchtturm_Licht(gl);
		licht.SetMesh(resM.Get_Mesh(LICHT_MESH_NAME));
		licht.Set_Position(315, 325, 315, 295);
		licht.Set_XOffset_Faktor(250, 0);
		
		
		
		clouds_o = new Objekt_Cloud(gl);
		clouds_o.Set_Ressourcen(resM.Get_Mesh(CLOUD_MESH_NAME), resM.Get_Texture(CLOUD_TEX_NAME));
		clouds_o.Set_Position(400, 650, 400, 350);
		// Initial cloud speed; onSharedPreferenceChanged later updates it.
		clouds_o.sky_speed = myPrefs.getInt(Settings.K_CLOUD_SPEED, 50);
		
		
		
		
		
	}
	
	/**
	 * While blender_alpha < 1, the alpha rises by 2*deltaTime per frame; for example, 0.032 per
	 * frame at deltaTime 0.016 takes 32 frames from 0. Once it reaches 1, every flagged texture
	 * reloads in that single frame behind the opaque overlay, and Draw then fades back.
	 */
	public void Load_New(GL10 gl)
	{
		
		if(load_new)
		{
			
			//Lade Grafiken
			if(blender_alpha >= 1)
			{
			
				if(load_lake)
				{
					Log.i("MMA", "LOAD NEW LAKE TEXTURE");
					resM.Add_Textur(TextureLoader.Load_Texture(gl, context,TextureLoader.Textur_Resolution.HIGH , "lake_"+current_lake+".png").textur, LAKE_TEX_NAME);	
					load_lake = false;
					
					Set_Lake_Settings(gl);
					
					// The light texture is kept only for lake 0; Draw also checks for a null
					// texture before drawing the light.
					if(current_lake == 0)
					{
						resM.Add_Textur(TextureLoader.Load_Texture(gl, context, TextureLoader.Textur_Resolution.HIGH, "leucht.png").textur, LICHT_TEX_NAME);
					}else{
						resM.Remove_Texture(LICHT_TEX_NAME);
					}
					
				}
				if(load_sky)
				{
					Log.i("MMA", "LOAD NEW SKY TEXTURE");
					resM.Add_Textur(TextureLoader.Load_Texture(gl, context, TextureLoader.Textur_Resolution.HIGH, "sky_"+current_sky+".png").textur, SKY_TEX_NAME);
					load_sky = false;
					
					Set_Sky_Settings(gl);
					
					
				}
				if(load_szene)
				{
					// Also triggered by a K_SZENE_2 change. That reloads the same front file, and
					// Set_Szene_Settings picks the new center band.
					resM.Add_Textur(TextureLoader.Load_Texture(gl, context, TextureLoader.Textur_Resolution.HIGH, "sihlouette_2_"+current_szene+".png").textur, SIHL_2_TEX_NAME);
					load_szene = false;
					
					Set_Szene_Settings(gl);
				}
				if(load_partikel)
				{
					// Particles spawned for the previous type are cleared before their shared
					// texture is replaced.
					touch_emitter.Remove_Particles();
					resM.Add_Textur(TextureLoader.Load_Texture(gl, context, TextureLoader.Textur_Resolution.HIGH, "p"+current_partikel+".png").textur, PARTIKEL_TEXTUR_NAME);	
					load_partikel = false;
				}
				
				
				load_new = false;
				Reset_DeltaTime();
				// Forces a fully black start for the fade-out that Draw performs.
				blender_alpha = 1;
			}else
			{
				blender_alpha += deltaTime * 2 ;
				Update_Blender(gl);
			}
		}
	}
	
	/**
	 * Rewrites an 800x800 quad centered on the origin, corners ±400. Draw translates it by (400,
	 * 400), so it spans 0..800 on both axes.
	 */
	public void Update_Blender(GL10 gl)
	{
		blender.reset();
		blender.color(0, 0, 0, blender_alpha); blender.vertex(-400, -400, 0);
		blender.color(0, 0, 0, blender_alpha); blender.vertex(-400, 400, 0);
		blender.color(0, 0, 0, blender_alpha); blender.vertex(400, 400, 0);
		blender.color(0, 0, 0, blender_alpha); blender.vertex(400, -400, 0);
	}
	
	/**
	 * Each call builds a fresh Objekt_Scroll bound to the texture currently in resM. The x-offset
	 * factors differ per layer: sky 150, lake 250, center silhouette 320, front hill 520.
	 */
	public void Set_Lake_Settings(GL10 gl)
	{
		lake_o = new Objekt_Scroll(gl);
		lake_o.Set_Ressourcen(resM.Get_Mesh(LAKE_MESH_NAME), resM.Get_Texture(LAKE_TEX_NAME));
		lake_o.Set_Position(400, 255, 400, 255);
		lake_o.Set_XOffset_Faktor(250, 0);
	}
	public void Set_Sky_Settings(GL10 gl)
	{
		sky_o = new Objekt_Scroll(gl);
		sky_o.Set_Ressourcen(resM.Get_Mesh(SKY_MESH_NAME), resM.Get_Texture(SKY_TEX_NAME));
		sky_o.Set_Position(400, 480, 400, 480);
		sky_o.Set_XOffset_Faktor(150, 0);
	}
	/**
	 * Values of current_szene_2 outside 0 to 2 leave the center object with no mesh or texture
	 * set. Each y position is 10 less than half its band height, for example 210 = 440/2 − 10.
	 */
	public void Set_Szene_Settings(GL10 gl)
	{
		sihl_center_o = new Objekt_Scroll(gl);
		//Center Silhouette
		if(current_szene_2 == 0)
		{
			sihl_center_o.Set_Ressourcen(resM.Get_Mesh(SIHL_0_0_MESH_NAME), resM.Get_Texture(SIHL_1_TEX_NAME));
			sihl_center_o.Set_Position(400, 210, 400, 210);
		}else if(current_szene_2 == 1)
		{
			sihl_center_o.Set_Ressourcen(resM.Get_Mesh(SIHL_0_1_MESH_NAME), resM.Get_Texture(SIHL_1_TEX_NAME));
			sihl_center_o.Set_Position(400, 110, 400, 110);
		}else if(current_szene_2 == 2)
		{
			sihl_center_o.Set_Ressourcen(resM.Get_Mesh(SIHL_0_2_MESH_NAME), resM.Get_Texture(SIHL_1_TEX_NAME));
			sihl_center_o.Set_Position(400, 50, 400, 50);
		}
		sihl_center_o.Set_XOffset_Faktor(320, 0);
		
		
		//Front Hill
		
		sihl_front_o = new Objekt_Scroll(gl);
		sihl_front_o.Set_Ressourcen(resM.Get_Mesh(SIHL_2_MESH_NAME), resM.Get_Texture(SIHL_2_TEX_NAME));
		sihl_front_o.Set_Position(500, 390, 500, 390);
		sihl_front_o.Set_XOffset_Faktor(520, 0);
	}

	
	
	
	
	/**
	 * Runs pending loads and color rewrites first, then draws layers back to front, since depth
	 * testing is off. Emitters, clouds, fade, scrolling and spawn timers are updated only after
	 * drawing.
	 */
	@Override
	public void Draw(GL10 gl)
	{

		Load_New(gl);
		
		if(refresh_color) Refresh_Color(gl);
		
		
		//----------RENDERER SETTINGS----------------------
		
		gl.glEnable(GL10.GL_BLEND);
		ren_h.GL_BLENDING_MODUS(gl, Render_Helper.BlendMode.NORMALES_BLENDING);
		gl.glEnable(GL10.GL_COLOR_MATERIAL);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glColor4f(1, 1, 1, 1);
		
	
		
		
		
		
		//------------Sky------------
		
		sky_o.Rendern(gl, x_offset, y_offset,display_orientation );
		
		//Wolken
		if(show_clouds)
		{
			
			// Clouds are tinted to 60% alpha and blended additively over the sky.
			gl.glColor4f(1, 1,1, 0.6f);
			ren_h.GL_BLENDING_MODUS(gl, Render_Helper.BlendMode.ADDITIVES_BLENDING_MIT_ALPHA);
			clouds_o.Rendern(gl, x_offset, y_offset, display_orientation);
		}
		
		//----------Lake-----
		

		ren_h.GL_BLENDING_MODUS(gl, Render_Helper.BlendMode.NORMALES_BLENDING);
		
		lake_o.Rendern(gl, x_offset, y_offset,display_orientation );
		
		
		
		// Drawn only for lake 0 with the texture present. It is drawn twice with additive
		// blending, so its contribution is summed twice, but updated once.
		if(current_lake == 0 && resM.Get_Texture(LICHT_TEX_NAME) != null)
		{
			
			ren_h.GL_BLENDING_MODUS(gl, Render_Helper.BlendMode.ADDITIVES_BLENDING_MIT_ALPHA);
			resM.Get_Texture(LICHT_TEX_NAME).bind();
			licht.Rendern(gl, x_offset, y_offset, display_orientation);
			licht.Rendern(gl, x_offset, y_offset, display_orientation);
			licht.Update(deltaTime);
			
			
		}
		ren_h.GL_BLENDING_MODUS(gl, Render_Helper.BlendMode.NORMALES_BLENDING);
		
		gl.glColor4f(1, 1, 1, 1);
		
		
		//----------Vögel
		if(show_birds)
		{
			// Birds are drawn before both silhouettes, so the hills cover them.
			resM.Get_Texture(VOGEL_TEXTUR_NAME).bind();
			vogel_emitter.Draw(gl);
		}
		
		//---------Hill 2
		sihl_center_o.Rendern(gl, x_offset, y_offset, display_orientation);
		
		
		sihl_front_o.Rendern(gl, x_offset, y_offset, display_orientation);
		
		
		
		
		
		
		gl.glColor4f(1, 1, 1, 1);		
		
		
		
		if(show_particles)
		{
			// Particle types 0 and 1 use NORMALES_BLENDING_2; all other types are added on top.
			if(current_partikel == 1 || current_partikel == 0)ren_h.GL_BLENDING_MODUS(gl, Render_Helper.BlendMode.NORMALES_BLENDING_2);
			else ren_h.GL_BLENDING_MODUS(gl, Render_Helper.BlendMode.ADDITIVES_BLENDING_MIT_ALPHA);
			resM.Get_Texture(PARTIKEL_TEXTUR_NAME).bind();
			touch_emitter.Draw(gl);
		}
		
		
		
		
		//-------Blender über den ganzen Bildschirm
		if(blender_alpha > 0)
		{
			// Texturing is turned off so the overlay is plain black at blender_alpha, drawn last
			// over everything.
			ren_h.GL_BLENDING_MODUS(gl, Render_Helper.BlendMode.NORMALES_BLENDING);
			ren_h.GL_TEXTURE_2D(gl, false);
			gl.glPushMatrix();
			gl.glTranslatef(400, 400, 0);
			blender.render(Mesh.PrimitiveType.TriangleFan);
			gl.glPopMatrix();
			
			// Fades out only when no load is pending. Clamping at 0 stops the overlay being drawn
			// at all.
			if(!load_new && blender_alpha > 0)
			{
				blender_alpha  -= deltaTime * 2;
				if(blender_alpha < 0 ) blender_alpha = 0;
			}
		}
		
		
		
		vogel_emitter.Update(deltaTime);
		touch_emitter.Update(deltaTime);
		clouds_o.Update(deltaTime);
		
		
		
		// Refreshed after alpha changes so the next frame draws the updated value.
		Update_Blender(gl);
		
		
		ScrollAutomatik();
		
		
		vogel_time -= deltaTime;
		if(vogel_time < 0)
		{
			// The next bird comes after a random interval in [0, 2).
			vogel_emitter.add_Partikel(new Vogel(resM.Get_Mesh(VOGEL_MESH_NAME), rand, viewport_height, bird_max_speed));
			vogel_time  = rand.nextFloat() * 2;
		}
		
		if(touch_partikel_born_time > 0)touch_partikel_born_time-= deltaTime;
		
	
		
	}
	
	
	/**
	 * The FPS preference is applied on every key as 55 minus its value; for example, 55 gives 0
	 * and 40 gives 15.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) 
	{
		
		Log.i("MMA", "onSharedPreferenceChanged "+key);
		
		
		
		
		//FPS Einstellugen
		SetFrames_Per_Second( 55- prefs.getInt(Settings.K_FPS, 55));
		
		
		
		
		// Converts a percentage to a factor, for example 50 gives 0.5, and passes it to every
		// existing bird.
		if(key.equals(Settings.K_BIRD_SPEED))
		{
			bird_max_speed =myPrefs.getInt(Settings.K_BIRD_SPEED, 50) / 100.0f;
			
			for(int x = 0 ; x < vogel_emitter.partikel.size(); x++)
			{
				((Vogel)vogel_emitter.partikel.get(x)).Set_Speed(bird_max_speed, rand);
			}
		}
		if(key.equals(Settings.K_PARTICLE_SIZE))
		{
			particle_max_size =myPrefs.getInt(Settings.K_PARTICLE_SIZE, 50) / 100.0f;
		}
		
		
		
		
		
		
		
		
		//Lake Einstellungen
			if(key.equals(Settings.K_LAKE))
			{
				
				// A reload is flagged only when the index actually changes; writing the same value
				// again does nothing.
				if(prefs.getInt(Settings.K_LAKE, 0) != current_lake)
				{
					current_lake  = prefs.getInt(Settings.K_LAKE, 0);
					
					load_lake = true;
					
					load_new = true;
					
					
				}
			}else if(key.equals(Settings.K_SKY))
			{
				if(prefs.getInt(Settings.K_SKY, 0) != current_sky)
				{
					current_sky  = prefs.getInt(Settings.K_SKY, 0);
					
					load_sky = true;
					
					load_new = true;
					
				}
				
				
			}else if(key.equals(Settings.K_SZENE))
			{
				if(prefs.getInt(Settings.K_SZENE, 0) != current_szene)
				{
					current_szene  = prefs.getInt(Settings.K_SZENE, 0);
					
					load_szene = true;
					
					load_new = true;
					
				
				}
				
			}else if(key.equals(Settings.K_SZENE_2))
			{
				if(prefs.getInt(Settings.K_SZENE_2, 0) != current_szene_2)
				{
					// Default 2 matches Load_Prefsn.
					current_szene_2 = prefs.getInt(Settings.K_SZENE_2, 2);
					
					load_szene = true;
					
					load_new = true;
					
				
				}
			}else if(key.equals(Settings.K_PARTIKEL))
			{
				if(prefs.getInt(Settings.K_PARTIKEL, 0) != current_partikel)
				{
					current_partikel = prefs.getInt(Settings.K_PARTIKEL, 0);
					
					load_partikel = true;
					
					load_new = true;
					
				
				}
			}else if(key.equals(Settings.K_AUSRICHTUNG))
			{
				// Alignment takes effect at once, since it only sets fields.
				Set_Align(prefs.getInt(Settings.K_AUSRICHTUNG, 0));
			}
		
			//Farb Einstellung	
		if(key.equals(Settings.K_COLOR_TL) ||
				key.equals(Settings.K_COLOR_TR) ||
				key.equals(Settings.K_COLOR_L) ||
				key.equals(Settings.K_COLOR_R) ||
				key.equals(Settings.K_COLOR_BL) ||
				key.equals(Settings.K_COLOR_BR))
		{
			// All six colors are re-read when any one changes. The mesh rewrite is deferred to
			// Draw through refresh_color.
			color_tl = prefs.getInt(Settings.K_COLOR_TL, Color.WHITE);
			color_tr  = prefs.getInt(Settings.K_COLOR_TR, Color.WHITE);
			color_l = prefs.getInt(Settings.K_COLOR_L, Color.WHITE);
			color_r  = prefs.getInt(Settings.K_COLOR_R, Color.WHITE);
			color_bl = prefs.getInt(Settings.K_COLOR_BL, Color.WHITE);
			color_br  = prefs.getInt(Settings.K_COLOR_BR, Color.WHITE);
			
			refresh_color = true;
			Log.i("MMA", resM.Get_Status());
		}
		// These flags and the horizon are re-read whatever key changed.
		show_birds = prefs.getBoolean(Settings.K_SHOW_BIRDS, true);
		show_clouds = prefs.getBoolean(Settings.K_SHOW_CLOUDS, true);
		show_particles = prefs.getBoolean(Settings.K_SHOW_PARTICLES, true);
		
		y_offset = prefs.getInt(Settings.K_HORIZONT,0) * 2f;
		
		
		// clouds_o stays null until Load_Ressourcen has run.
		if(clouds_o != null) clouds_o.sky_speed = prefs.getInt(Settings.K_CLOUD_SPEED, 50);
		
	}


	
	/**
	 * Writes vertices in the same corner order as the color arrays in Load_Ressourcen:
	 * bottom-left, top-left, top-right, bottom-right. Channels scale from 0..255 to 0..1 (128
	 * becomes about 0.502), and alpha is forced to 1. The half-heights 330 and 260 are half of 660
	 * and 520.
	 */
	public void Refresh_Color(GL10 gl)
	{
		
		

		sky_m.reset();
		sky_m.color(Color.red(color_l) / 255.0f, Color.green(color_l)  / 255.0f, Color.blue(color_l) / 255.0f, 1);
		sky_m.texCoord(0, 1);
		sky_m.vertex(-400f, -330f, 0);
		
		
		sky_m.color(Color.red(color_tl) / 255.0f, Color.green(color_tl) / 255.0f, Color.blue(color_tl) / 255.0f, 1);
		sky_m.texCoord(0, 0.25f);
		sky_m.vertex(-400f, 330f, 0);
		
		sky_m.color(Color.red(color_tr) / 255.0f,  Color.green(color_tr) / 255.0f, Color.blue(color_tr) / 255.0f, 1);
		sky_m.texCoord(1, 0.25f);
		sky_m.vertex(400f, 330f, 0);
		

		sky_m.color(Color.red(color_r)  / 255.0f, Color.green(color_r) / 255.0f, Color.blue(color_r) / 255.0f, 1);
		sky_m.texCoord(1, 1);
		sky_m.vertex(400f, -330f, 0);
		
		lake_m.reset();
		lake_m.color(Color.red(color_bl) / 255.0f, Color.green(color_bl)  / 255.0f, Color.blue(color_bl) / 255.0f, 1);
		lake_m.texCoord(0, 1);
		lake_m.vertex(-400f, -260f, 0);
		
		lake_m.color(Color.red(color_l) / 255.0f, Color.green(color_l) / 255.0f, Color.blue(color_l) / 255.0f, 1);
		lake_m.texCoord(0, 0.35f);
		lake_m.vertex(-400f, 260f, 0);
		
		lake_m.color(Color.red(color_r)  / 255.0f, Color.green(color_r)  / 255.0f, Color.blue(color_r)  / 255.0f, 1);
		lake_m.texCoord(1, 0.35f);
		lake_m.vertex(400f, 260f, 0);
		

		lake_m.color(Color.red(color_br)  / 255.0f, Color.green(color_br)  / 255.0f, Color.blue(color_br)   / 255.0f, 1);
		lake_m.texCoord(1, 1);
		lake_m.vertex(400f, -260f, 0);
		
		
		refresh_color =false;
	}
	
	
	

	@Override
	public void Dispose() 
	{
		
	}


	/**
	 * Initial read of the saved state. current_partikel defaults to 4 here, which selects Seed in
	 * onTouch.
	 */
	@Override
	public void Load_Prefsn(SharedPreferences mPrefs)
	{
		current_sky = mPrefs.getInt(Settings.K_SKY,0);
		current_lake = mPrefs.getInt(Settings.K_LAKE,0);
		current_szene = mPrefs.getInt(Settings.K_SZENE,0);
		current_szene_2 = mPrefs.getInt(Settings.K_SZENE_2,2);
		current_partikel = mPrefs.getInt(Settings.K_PARTIKEL,4);
		color_tl = mPrefs.getInt(Settings.K_COLOR_TL,Color.WHITE);
		color_tr = mPrefs.getInt(Settings.K_COLOR_TR,Color.WHITE);
		color_l = mPrefs.getInt(Settings.K_COLOR_L,Color.WHITE);
		color_r = mPrefs.getInt(Settings.K_COLOR_R,Color.WHITE);
		color_bl = mPrefs.getInt(Settings.K_COLOR_BL,Color.WHITE);
		color_br = mPrefs.getInt(Settings.K_COLOR_BR,Color.WHITE);
		Set_Align(mPrefs.getInt(Settings.K_AUSRICHTUNG, 0));
		show_birds = mPrefs.getBoolean(Settings.K_SHOW_BIRDS, true);
		show_clouds = mPrefs.getBoolean(Settings.K_SHOW_CLOUDS, true);
		show_particles = mPrefs.getBoolean(Settings.K_SHOW_PARTICLES, true);
		
		
		bird_max_speed = myPrefs.getInt(Settings.K_BIRD_SPEED, 50) / 100.0f;
		particle_max_size = myPrefs.getInt(Settings.K_PARTICLE_SIZE, 50) / 100.0f;
		
		y_offset = mPrefs.getInt(Settings.K_HORIZONT,0) * 2f;
		
		
	}

	@Override
	public void Viewport_Change(int orientation) 
	{
	
	}


	@Override
	public void onOffsetsChanged(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {
		// Home-screen scroll offsets apply only in mode 1 (auto-scroll off) and only in portrait.
		if(scroll_automatik == false && homescreen_scroll && display_orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			// Applied directly; ScrollAutomatik works on the same 0..1 scale.
			x_offset = xOffset;
			Log.i("MMA", ""+xOffset);
		}
		
	}
	
	/**
	 * Ping-pong scroll between 0 and 1. Moving up, the speed grows by 0.01*deltaTime up to 0.05
	 * below 0.7 and eases down to 0.02 above it; from rest, reaching 0.05 takes 5 units of
	 * deltaTime. At 1 it stops and reverses from speed 0. The way down mirrors this with 0.3,
	 * -0.02 and -0.05.
	 */
	public void ScrollAutomatik()
	{
		
		if(scroll_automatik)
		{
			if(scroll_uo)
			{
				x_offset+= scrollspeed * deltaTime;
				
				if(x_offset >= 1f)
				{
					x_offset = 1;
					scroll_uo = false;
					scrollspeed = 0;
				}else
				{
					if(x_offset > 0.7f )
					{
						if(scrollspeed > 0.02f)
						{
							scrollspeed -= deltaTime * 0.01f;
							if(scrollspeed <= 0.02f) scrollspeed = 0.02f;
						}
						
					}else
					{
						if(scrollspeed < 0.05f)
						{
							scrollspeed += deltaTime * 0.01f;
							if(scrollspeed > 0.05f) scrollspeed = 0.05f;
						}
						
					}
				}
				
			}else
			{
				
				x_offset+= scrollspeed * deltaTime;
				
				
				if(x_offset <= 0f)
				{
					x_offset = 0;
					scroll_uo = true;
					scrollspeed = 0;
				}else
				{
					
					
					if(x_offset < 0.3f )
					{
						if(scrollspeed < -0.02f)
						{
							scrollspeed += deltaTime * 0.01f;
							if(scrollspeed >= -0.02f) scrollspeed = -0.02f;
						}
						
					}else
					{
						if(scrollspeed > -0.05f)
						{
							scrollspeed -= deltaTime * 0.01f;
							if(scrollspeed < -0.05f) scrollspeed = -0.05f;
						}
					}
				}
			}
		}
	}

	/**
	 * Preference percentages divided by 100; both start at 1 until preferences are read.
	 */
	float bird_max_speed = 1;
	float particle_max_size = 1;

	/**
	 * Chooses the class by current_partikel: 0 Blaetter_Partikel, 1 Schmetterling_Partikel, 2
	 * Bubble, 4 Seed; 5 and every other value give Partikel. After each spawn, the 0.01 delay must
	 * pass before the next.
	 */
	@Override
	public void onTouch(float x, float y) 
	{
		
		if(touch_partikel_born_time <= 0)
		{
			if(current_partikel == 5 )
			{
				touch_emitter.add_Partikel(new Partikel(resM.Get_Mesh(PARTIKEL_MESH_NAME),x,y,rand, particle_max_size));
			}else if(current_partikel == 4)
			{
				touch_emitter.add_Partikel(new Seed(resM.Get_Mesh(PARTIKEL_MESH_2_NAME),x,y,rand,particle_max_size));
			}else if(current_partikel == 1 )
			{

				touch_emitter.add_Partikel(new Schmetterling_Partikel(resM.Get_Mesh(PARTIKEL_MESH_NAME),x,y,rand,particle_max_size));
			}else if(current_partikel == 2)
			{
				touch_emitter.add_Partikel(new Bubble(resM.Get_Mesh(PARTIKEL_MESH_2_NAME),x,y,rand,particle_max_size));
			}else if(current_partikel == 0)
			{
				touch_emitter.add_Partikel(new Blaetter_Partikel(resM.Get_Mesh(PARTIKEL_MESH_NAME),x,y,rand,particle_max_size));
			}else touch_emitter.add_Partikel(new Partikel(resM.Get_Mesh(PARTIKEL_MESH_NAME),x,y,rand,particle_max_size));
			
			touch_partikel_born_time =0.01f;
		}
		
		
		
	}
	
	
	/**
	 * 0 turns on auto-scroll and 1 uses home-screen offsets. Any other value turns both off; 2, 3
	 * and 4 pin x_offset to 0, 1 and 0.5, while other values leave it where it is.
	 */
	private void Set_Align(int value)
	{
		//Automatik = 0;
		if(value == 0) scroll_automatik = true;
		else 
			scroll_automatik = false;
		
		
		if(value == 1) homescreen_scroll  = true;
		else 
			homescreen_scroll = false;
			
			
		if(value == 2)x_offset = 0;
		else if(value == 3) x_offset = 1;
		else if(value == 4) x_offset = 0.5f;
			
			
		
	}
	
	@Override
	public void onMyDestroy()
	{
		super.onMyDestroy();
		
		// Releases everything registered in resM after the base class teardown.
		resM.Dispose_And_Remove();
	}
	
}

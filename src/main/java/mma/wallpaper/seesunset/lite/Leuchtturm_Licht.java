/*
 * Animated light overlay drawn from a frame strip in a mesh supplied from outside. Update advances
 * five frame counters at 12 frames per second, and both draw methods render four vertices starting
 * at current_frame1 times 4 as a triangle fan. SetMesh must be called before drawing, since
 * Create_Meshs builds nothing. Portrait drawing switches to additive blending at 0.8 alpha and
 * follows the horizontal scroll. Landscape uses the fixed landscape position raised by 30 plus
 * y_offset, and ignores x_offset.
 */
package mma.wallpaper.seesunset.lite;

import de.milavel.modul_gl_meshs.Mesh;

import javax.microedition.khronos.opengles.GL10;

import mma.wallpaper.objekte.Objekt;

public class Leuchtturm_Licht extends Objekt {

	
	float current_frame1 = 0;
	float current_frame2 = 14;
	float current_frame3 = 12;
	float current_frame4 = 10;
	float current_frame5 = 8;
	float max_frame = 16;
	
	Mesh m=null;
	boolean up = true;
	
	public Leuchtturm_Licht(GL10 gl) {
		super(gl);
	}

	@Override
	protected void Create_Meshs(GL10 gl) {
		
		
	}

	@Override
	protected void Update(float deltaTime) {
		
		current_frame1 = set_Frame(current_frame1, deltaTime);
		current_frame2 = set_Frame(current_frame2, deltaTime);
		current_frame3 = set_Frame(current_frame3, deltaTime);
		current_frame4 = set_Frame(current_frame4, deltaTime);
		current_frame5 = set_Frame(current_frame5, deltaTime);
	
	}

	
	/**
	 * E.g. frame 15.5 plus 0.1 s gives 16.7, which wraps to 0.7; a single subtraction is enough
	 * while deltaTime stays under 16/12 s.
	 */
	public float set_Frame(float frame,float deltaTime){
		
		// advance 12 frames per second, wrapping around after frame 15
		float a = frame+deltaTime*12f;
		if(a>=max_frame)
			a-=max_frame;
		
		return a;
	}
	
	@Override
	protected void Draw_Portrait_Mode(GL10 gl, float x_offset, float y_offset,
			int rotation) {
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);		
		gl.glColor4f(1f, 1f, 1f, 0.8f);
		
		gl.glPushMatrix();
		gl.glTranslatef(position[0]+(this.x_offset_faktor_portrait*x_offset),position[1]+y_offset,0);
			m.render(Mesh.PrimitiveType.TriangleFan,((int)current_frame1*4),4);
		gl.glPopMatrix();
		
		
	}

	@Override
	protected void Draw_Landscape_Mode(GL10 gl, float x_offset, float y_offset,
			int rotation) {
		
		gl.glPushMatrix();
		gl.glTranslatef(position_landscape_mode[0],30f+position_landscape_mode[1]+y_offset,0);
			m.render(Mesh.PrimitiveType.TriangleFan,((int)current_frame1*4),4);
		gl.glPopMatrix();
		
		
	}

	
	public void SetMesh(Mesh m){
		this.m = m;
	}
	
	@Override
	public void Dispose() {
		
	}

}

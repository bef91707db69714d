/*
 * Scrolling cloud layer. Update moves two offsets, the second at half speed, and each wraps every
 * 800 units. Both draw methods bind the texture and render the mesh four times: two copies 800
 * apart for each offset, with the slower pair 50 higher. All copies shift 320 left per unit of
 * scroll offset. Set_Ressourcen must supply the mesh and texture before drawing, because
 * Create_Meshs creates none.
 */
package mma.wallpaper.seesunset.lite;

import de.milavel.modul_gl_meshs.Mesh;
import de.milavel.modul_gl_texturen.Texture;

import javax.microedition.khronos.opengles.GL10;

import mma.wallpaper.objekte.Objekt;

public class Objekt_Cloud extends Objekt {

	Mesh m=null;
	Texture t = null;
	
	public void Set_Ressourcen(Mesh m, Texture t)
	{
		this.m=m;
		this.t=t;
	}
	
	float sky_translation = 0;
	float sky_translation2 = 0;
	float sky_translation3 = 0;
	public float sky_speed=100;
	
	public Objekt_Cloud(GL10 gl) {
		super(gl);
	}

	@Override
	protected void Create_Meshs(GL10 gl) {
		
		
		
	}

	@Override
	protected void Update(float deltaTime) {
		
		sky_translation+=(sky_speed*deltaTime);
		sky_translation2+=(sky_speed*deltaTime*0.5f);
		
		// With sky_speed 100, the fast layer wraps every 8 s and the slow one every 16 s; after a
		// wrap, the copy drawn 800 to the left lands where the right copy was.
		if(sky_translation>=800)
			sky_translation-=800;
		if(sky_translation2>=800)
			sky_translation2-=800;
		
		
	}

	@Override
	public void Dispose() {
		
	}

	@Override
	protected void Draw_Portrait_Mode(GL10 gl, float x_offset, float y_offset,
			int rotation) {
		
		t.bind();

		//Wolken
		gl.glPushMatrix();
		// With x_offset 0 this copy sits at 400 plus the drift; with x_offset 1 it moves 320 left.
		gl.glTranslatef(400+(-320*x_offset)+sky_translation, position[1], 0);
		m.render(Mesh.PrimitiveType.TriangleFan);
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		gl.glTranslatef((-320*x_offset)-400+sky_translation, position[1], 0);
		m.render(Mesh.PrimitiveType.TriangleFan);
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(400+(-320*x_offset)+sky_translation2, position[1]+50, 0);
		m.render(Mesh.PrimitiveType.TriangleFan);
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		gl.glTranslatef((-320*x_offset)-400+sky_translation2, position[1]+50, 0);
		m.render(Mesh.PrimitiveType.TriangleFan);
		gl.glPopMatrix();
		
	}
	
	@Override
	protected void Draw_Landscape_Mode(GL10 gl, float x_offset, float y_offset,
			int rotation) {
		
		t.bind();

		//Wolken
		gl.glPushMatrix();
		// Landscape differs from portrait only in taking y from position_landscape_mode.
		gl.glTranslatef(400+(-320*x_offset)+sky_translation, position_landscape_mode[1], 0);
		m.render(Mesh.PrimitiveType.TriangleFan);
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		gl.glTranslatef((-320*x_offset)-400+sky_translation, position_landscape_mode[1], 0);
		m.render(Mesh.PrimitiveType.TriangleFan);
		gl.glPopMatrix();

		gl.glPushMatrix();
		gl.glTranslatef(400+(-320*x_offset)+sky_translation2, position_landscape_mode[1]+50, 0);
		m.render(Mesh.PrimitiveType.TriangleFan);
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		gl.glTranslatef((-320*x_offset)-400+sky_translation2, position_landscape_mode[1]+50, 0);
		m.render(Mesh.PrimitiveType.TriangleFan);
		gl.glPopMatrix();
		
		
	}

}

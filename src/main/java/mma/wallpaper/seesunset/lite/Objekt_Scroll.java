/*
 * Static textured layer with no animation. It draws a mesh and texture supplied from outside at
 * its configured position, shifted horizontally by the scroll offset times a factor for the
 * current orientation and vertically by y_offset. Set_Ressourcen must be called before drawing,
 * since Create_Meshs and Update do nothing.
 */
package mma.wallpaper.seesunset.lite;

import de.milavel.modul_gl_meshs.Mesh;
import de.milavel.modul_gl_texturen.Texture;

import javax.microedition.khronos.opengles.GL10;

import mma.wallpaper.objekte.Objekt;

public class Objekt_Scroll extends Objekt {

	Mesh m=null;
	Texture t = null;
	
	public void Set_Ressourcen(Mesh m, Texture t)
	{
		this.m=m;
		this.t=t;
	}
	
	
	public Objekt_Scroll(GL10 gl) {
		super(gl);
	}

	@Override
	protected void Create_Meshs(GL10 gl) {
		
		
		
	}

	@Override
	protected void Update(float deltaTime) {
		
		
		
		
	}

	@Override
	public void Dispose() {
		
	}

	@Override
	protected void Draw_Portrait_Mode(GL10 gl, float x_offset, float y_offset,
			int rotation) {
		gl.glPushMatrix();
		// E.g. a factor of -100 with x_offset 0.5 places the mesh 50 left of position[0].
		gl.glTranslatef(position[0]+(this.x_offset_faktor_portrait*x_offset),position[1]+y_offset,0);
		t.bind();
		m.render(Mesh.PrimitiveType.TriangleFan);
		gl.glPopMatrix();
		
	}

	@Override
	protected void Draw_Landscape_Mode(GL10 gl, float x_offset, float y_offset,
			int rotation) {
		gl.glPushMatrix();
		gl.glTranslatef(position_landscape_mode[0]+(this.x_offset_faktor_landscape*x_offset),position_landscape_mode[1]+y_offset,0);
		t.bind();
		m.render(Mesh.PrimitiveType.TriangleFan);
		gl.glPopMatrix();
		
		
	}

}

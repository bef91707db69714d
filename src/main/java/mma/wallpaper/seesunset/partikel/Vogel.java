/*
 * Bird that crosses from x -50 to 850 at a random speed, raising its height offset while its wing
 * frames play and gliding back down at half speed.
 */
package mma.wallpaper.seesunset.partikel;

import de.milavel.modul_gl_meshs.Mesh;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Vogel extends mma.wallpaper.Partikel {

	Mesh m = null;
	
	float frame = 0.0f;
	float [] position = {-50 , 240};
	float y_offset = 0.0f;
	float speed = 15.0f;
	boolean up = true;
	float size = 1.0f;
	
	public Vogel(Mesh m,Random rand,float display_height)
	{
		this.m = m;
		
		frame = rand.nextInt(20);
		position[0] = -50.0f;
		// E.g. height 800 gives y from 434 to 700; nextInt throws if display_height/3 truncates to
		// 0.
		position[1] = display_height - 100.0f - rand.nextInt((int)(display_height/3.0f));
		
		speed = rand.nextFloat()*15+15;
		size = 0.3f+ rand.nextFloat()*0.7f;
	}
	
	@Override
	public void Update(float deltaTime) {
		
		position[0] += (speed*5.0f) * deltaTime;
		if(position[0] > 850)
			dispose();
		
		if(up)
		{
			if(frame < 24)
				frame += speed*deltaTime;
			else
				frame = 0.0f;
			
			// The climb ends only at frame 20 once the offset tops 60*size; frames stay frozen
			// while descending.
			if(y_offset > 60*size && (int)frame == 20)
				up = false;
		}
		
		
		if(up)
			y_offset += speed*deltaTime;
		else
		{
			y_offset -= (speed/2.0f) *deltaTime;
			if(y_offset <= 0)
				up = true;
		}	
	}

	@Override
	public void Draw(GL10 gl) {
		
		gl.glPushMatrix();
		gl.glTranslatef(this.position[0], this.position[1]+y_offset, 0.0f);
		gl.glScalef(size, size, 0.0f);
		m.render(Mesh.PrimitiveType.TriangleFan,(int)frame*4,4);
		gl.glPopMatrix();
	}
}

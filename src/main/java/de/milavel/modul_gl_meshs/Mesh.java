/*
 * Keeps one direct float buffer each for positions, colours and texture coordinates. They are
 * filled slot by slot through a shared vertex index and handed to the GL as client arrays on every
 * draw. Filling never moves a buffer's position, so the GL reads each array from its start.
 */
package de.milavel.modul_gl_meshs;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Vertices with optional colours and texture coordinates, handed to the GL as arrays. After
 * reset() the vertices are written again from the first one: color and texCoord set the values
 * of the vertex that the next vertex call completes.
 */
public class Mesh {

	public enum PrimitiveType { TriangleFan }

	final GL10 gl;
	final int anzahl;
	final FloatBuffer vertices;
	final FloatBuffer colors;
	final FloatBuffer texCoords;
	/**
	 * Number of vertices completed since the last reset. color and texCoord write into this slot,
	 * and vertex fills it and moves on. Writing past anzahl vertices fails in the absolute put.
	 */
	int index = 0;

	public Mesh(GL10 gl, int anzahl, boolean hat_farben, boolean hat_texCoords)
	{
		this.gl = gl;
		this.anzahl = anzahl;
		vertices = Buffer(anzahl * 3);
		colors = hat_farben ? Buffer(anzahl * 4) : null;
		texCoords = hat_texCoords ? Buffer(anzahl * 2) : null;
	}

	private static FloatBuffer Buffer(int floats)
	{
		// Four bytes per float, in native order and direct memory, as the GL array pointers need;
		// anzahl 4 gives a 12-float, 48-byte vertex buffer.
		return ByteBuffer.allocateDirect(floats * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	public void reset()
	{
		index = 0;
	}

	public void color(float r, float g, float b, float a)
	{
		// Slot 2 fills floats 8 to 11. Call this only on a mesh built with hat_farben, since
		// colors is null otherwise.
		colors.put(index * 4, r).put(index * 4 + 1, g).put(index * 4 + 2, b).put(index * 4 + 3, a);
	}

	public void texCoord(float u, float v)
	{
		texCoords.put(index * 2, u).put(index * 2 + 1, v);
	}

	public void vertex(float x, float y, float z)
	{
		vertices.put(index * 3, x).put(index * 3 + 1, y).put(index * 3 + 2, z);
		index++;
	}

	public void render(PrimitiveType type)
	{
		render(type, 0, anzahl);
	}

	/**
	 * offset and count are in vertices, so frame n of a mesh with four vertices per frame is
	 * offset 4n, count 4.
	 */
	public void render(PrimitiveType type, int offset, int count)
	{
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
		if(colors != null)
		{
			gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
			gl.glColorPointer(4, GL10.GL_FLOAT, 0, colors);
		}
		if(texCoords != null)
		{
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		}
		gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, offset, count);
		// All three arrays are switched off again, so a later draw cannot read an array this one
		// left enabled.
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}
}

/*
 * Checks the mesh and texture code against a GL that records each call by name with its arguments.
 * The tests cover which cell of a frame grid a frame mesh covers, and that a loaded texture is
 * bound, freed through the resource manager and reported when its asset is absent.
 */
package de.milavel.modul_gl_meshs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import de.milavel.modul_gl_helper.Ressourcen_Manager;
import de.milavel.modul_gl_texturen.Texture;
import de.milavel.modul_gl_texturen.TextureLoader;

import java.util.Arrays;

import mma.wallpaper.stub.Recording_GL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GL_LibraryTest {

	Recording_GL gl = new Recording_GL();

	@Test
	public void frame_n_of_a_frame_mesh_covers_cell_n_of_the_texture_grid()
	{
		// The bird mesh: 5 x 5 frames of 30 x 30.
		Mesh m = new Mesh_Generator().Get_Frame_Mesh(gl.gl, 5, 5, 30, 30);
		m.render(Mesh.PrimitiveType.TriangleFan, 7 * 4, 4);
		// Offset 7 * 4 = 28 is the first vertex of frame 7, and 6 is the value of GL_TRIANGLE_FAN.
		assertEquals(Arrays.asList(6, 28, 4), Arrays.asList(gl.Get("glDrawArrays").get(0).args));
		// Frame 7 is column 2, row 1: u 0.4 to 0.6, v 0.2 (top) to 0.4 (bottom).
		float[] uv = new float[8];
		float[] xy = new float[12];
		// Reading starts at vertex 28, which is float 56 of the texture coordinates (two per
		// vertex) and float 84 of the positions (three per vertex).
		m.texCoords.position(28 * 2);
		m.texCoords.get(uv);
		m.vertices.position(28 * 3);
		m.vertices.get(xy);
		// 7 % 5 = 2 and 7 / 5 = 1 give u = 0.4 and v = 0.2, each cell 1/5 = 0.2 wide. The values
		// are listed in fan order, bottom-left first, and the corners sit at ±15 for a 30 x 30
		// frame.
		assertEquals(Arrays.toString(new float[]{0.4f, 0.4f, 0.4f, 0.2f, 0.6f, 0.2f, 0.6f, 0.4f}), Arrays.toString(uv));
		assertEquals(Arrays.toString(new float[]{-15, -15, 0, -15, 15, 0, 15, 15, 0, 15, -15, 0}), Arrays.toString(xy));
	}

	@Test
	public void a_loaded_texture_is_bound_and_freed_with_the_resources()
	{
		Context context = RuntimeEnvironment.getApplication();
		Texture t = TextureLoader.Load_Texture(gl.gl, context, TextureLoader.Textur_Resolution.HIGH, "vogel.png").textur;
		// Loading already binds the texture, so the record is cleared to make the next
		// glBindTexture the one from bind.
		gl.calls.clear();
		t.bind();
		assertEquals(Arrays.asList(0x0DE1, t.id), Arrays.asList(gl.Get("glBindTexture").get(0).args));

		Ressourcen_Manager resM = new Ressourcen_Manager();
		resM.Add_Textur(t, "v");
		resM.Dispose_And_Remove();
		// The second argument of glDeleteTextures is the name array, and its first entry must be
		// this texture's name.
		assertEquals(t.id, ((int[]) gl.Get("glDeleteTextures").get(0).args[1])[0]);
		assertNull(resM.Get_Texture("v"));

		// A missing asset surfaces as a RuntimeException.
		assertThrows(RuntimeException.class, () -> TextureLoader.Load_Texture(gl.gl, context, TextureLoader.Textur_Resolution.HIGH, "none.png"));
	}
}

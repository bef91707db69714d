package de.milavel.modul_gl_helper;

import de.milavel.modul_gl_meshs.Mesh;
import de.milavel.modul_gl_texturen.Texture;

import java.util.HashMap;

/** Meshes and textures by name. A texture added under a name in use replaces and frees the old one. */
public class Ressourcen_Manager {

	final HashMap<String, Mesh> meshs = new HashMap<String, Mesh>();
	final HashMap<String, Texture> texturen = new HashMap<String, Texture>();

	public void Add_Mesh(Mesh mesh, String name)
	{
		meshs.put(name, mesh);
	}

	public Mesh Get_Mesh(String name)
	{
		return meshs.get(name);
	}

	public void Add_Textur(Texture texture, String name)
	{
		Texture alt = texturen.put(name, texture);
		if(alt != null && alt != texture) alt.dispose();
	}

	/** null when no texture has that name. */
	public Texture Get_Texture(String name)
	{
		return texturen.get(name);
	}

	public void Remove_Texture(String name)
	{
		Texture alt = texturen.remove(name);
		if(alt != null) alt.dispose();
	}

	public String Get_Status()
	{
		return "Meshs: " + meshs.size() + " Texturen: " + texturen.size();
	}

	/** Frees every texture and forgets all meshes and textures. */
	public void Dispose_And_Remove()
	{
		for(Texture t : texturen.values()) t.dispose();
		texturen.clear();
		meshs.clear();
	}
}

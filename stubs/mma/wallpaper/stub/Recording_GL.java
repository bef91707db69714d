// Stand-in for the device's OpenGL ES driver: there is no GPU here. It draws nothing, records
// every call it gets and hands out texture names from glGenTextures.
package mma.wallpaper.stub;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class Recording_GL {

	/** One call: the method's name and its arguments. */
	public static class Call {
		public final String name;
		public final Object[] args;

		Call(String name, Object[] args)
		{
			this.name = name;
			this.args = args == null ? new Object[0] : args;
		}
	}

	public final List<Call> calls = new ArrayList<Call>();
	public final GL10 gl;
	int next_texture = 1;

	public Recording_GL()
	{
		gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (proxy, method, args) -> {
			synchronized(calls)
			{
				calls.add(new Call(method.getName(), args));
			}
			if(method.getName().equals("glGenTextures"))
			{
				int[] names = (int[]) args[1];
				for(int i = 0; i < (int) args[0]; i++) names[(int) args[2] + i] = next_texture++;
			}
			return null;
		});
	}

	/** The calls of that name, in order. */
	public List<Call> Get(String name)
	{
		List<Call> found = new ArrayList<Call>();
		synchronized(calls)
		{
			for(Call c : calls) if(c.name.equals(name)) found.add(c);
		}
		return found;
	}
}

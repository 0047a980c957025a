package com.talnenia.tp.host;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's OpenGL ES 1.0 driver (javax.microedition.khronos.opengles.GL10), which
 * the host does not have. gl is a GL10 whose calls draw nothing and are counted by name;
 * glGenTextures hands out new texture ids, glGetError returns 0 and glGetString null.
 */
public class FakeGL10 implements InvocationHandler {
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);
	final Map<String, Integer> calls = new HashMap<String, Integer>();
	int nextTextureId = 1;

	/** How many times the GL call of that name was made. */
	public synchronized int count(String name) {
		Integer n = calls.get(name);
		return n == null ? 0 : n;
	}

	@Override
	public synchronized Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		if (method.getDeclaringClass() == Object.class)
			return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : "FakeGL10";
		calls.put(name, count(name) + 1);
		if (name.equals("glGenTextures") && args[1] instanceof int[]) {
			for (int i = 0; i < (Integer) args[0]; i++)
				((int[]) args[1])[(Integer) args[2] + i] = nextTextureId++;
		}
		return method.getReturnType() == int.class ? 0 : null;
	}
}

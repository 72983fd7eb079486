// Stand-in for WiEngine's TargetSelector (the engine is native and not served): calls
// "name(float,int)" on its target by reflection, the arguments converted to the declared types.
package com.wiyun.engine.utils;

import java.lang.reflect.Method;

/**
 * The first invoke parses the selector, searches the target's class and then its superclasses for
 * a method of that name and those parameter types, and caches it. Missing arguments count as 0,
 * and an exception thrown by the called method is rethrown as its cause inside a RuntimeException.
 */
public class TargetSelector {
	private final Object target;
	private final String selector;
	private final Object[] args;
	private Method method;
	private Object[] values;

	public TargetSelector(Object target, String selector, Object[] args) {
		this.target = target;
		this.selector = selector;
		this.args = args == null ? new Object[0] : args;
	}

	public void invoke() {
		if (method == null)
			resolve();
		try {
			method.invoke(target, values);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Finds the method once, with the arguments converted to its parameter types. */
	private void resolve() {
		String name = selector.substring(0, selector.indexOf('('));
		String list = selector.substring(selector.indexOf('(') + 1, selector.indexOf(')')).trim();
		String[] types = list.isEmpty() ? new String[0] : list.split(",");
		Class<?>[] classes = new Class<?>[types.length];
		Object[] converted = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			String t = types[i].trim();
			Object a = i < args.length ? args[i] : 0;
			if (t.equals("float")) {
				classes[i] = float.class;
				converted[i] = ((Number) a).floatValue();
			} else if (t.equals("int")) {
				classes[i] = int.class;
				converted[i] = ((Number) a).intValue();
			} else {
				classes[i] = Object.class;
				converted[i] = a;
			}
		}
		try {
			Method m = findMethod(target.getClass(), name, classes);
			m.setAccessible(true);
			values = converted;
			method = m;
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		}
	}

	private static Method findMethod(Class<?> c, String name, Class<?>[] classes) throws NoSuchMethodException {
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			try {
				return k.getDeclaredMethod(name, classes);
			} catch (NoSuchMethodException e) {
			}
		}
		throw new NoSuchMethodException(c.getName() + "." + name);
	}
}

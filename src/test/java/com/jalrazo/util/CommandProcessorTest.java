/*
 * Checks that CommandProcessor runs each Command by method name on its target as soon as it is
 * added, and reports the method and its return value to a Commandable listener.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import java.lang.reflect.Method;

import org.junit.Test;

/** L20: Command, CommandProcessor and Commandable. */
public class CommandProcessorTest
{
	public static class Greeter
	{
		public String greet(String name)
		{
			return "Hello " + name;
		}

		public String fail(String name)
		{
			throw new IllegalStateException(name);
		}
	}

	/**
	 * Keeps the last method and result passed to methodInvoked and counts the calls.
	 */
	static class Recorder implements Commandable
	{
		int calls;
		Method method;
		Object result;

		public void methodInvoked(Method m, Object obj)
		{
			calls++;
			method = m;
			result = obj;
		}
	}

	@Test
	public void processorRunsTheCommandAndReportsItsResult()
	{
		Recorder recorder = new Recorder();
		CommandProcessor processor = new CommandProcessor(recorder, 10);
		processor.add(new Command(new Greeter(), "greet", new Object[] { "Ann" }));
		assertEquals(1, recorder.calls);
		assertEquals("greet", recorder.method.getName());
		assertEquals("Hello Ann", recorder.result);

		// Greeter does not declare toString, so the lookup also finds inherited methods.
		processor.add(new Command(new Greeter(), "toString"));
		assertEquals("toString", recorder.method.getName());
	}

	@Test
	public void unknownAndFailingMethodsAreHandled()
	{
		Recorder recorder = new Recorder();
		CommandProcessor processor = new CommandProcessor(recorder, 10);
		// An unknown name still notifies the listener once, with a null method and result. A
		// method that throws notifies nothing, so the count stays at 1.
		processor.add(new Command(new Greeter(), "missing"));
		assertEquals(1, recorder.calls);
		assertNull(recorder.method);
		assertNull(recorder.result);

		processor.add(new Command(new Greeter(), "fail", new Object[] { "boom" }));
		assertEquals(1, recorder.calls);
	}
}

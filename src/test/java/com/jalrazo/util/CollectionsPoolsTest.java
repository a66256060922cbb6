/*
 * Exercises the small collection helpers: a bounded ordered list, a generic tree searched by
 * value, keyed objects, the array and dictionary text helpers, a timed cache and a resource pool.
 * It also runs two self-test main methods with standard output captured.
 */
package com.jalrazo.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

import org.junit.Test;

/** L6: collections and pools. */
public class CollectionsPoolsTest
{
	@Test
	public void orderedListKeepsTheNewestInArrivalOrder()
	{
		// With a capacity of 3, adding five items drops the oldest two and keeps the last three in
		// arrival order. A capacity of 0 reports a maximum of 10.
		OrderedList list = new OrderedList(3);
		for (String s : new String[] { "A", "B", "C", "D", "E" })
			list.addObject(s);
		assertEquals(Arrays.asList("C", "D", "E"), list.getList());
		assertEquals(10, new OrderedList(0).getMaxSize());
	}

	@Test
	public void treeFindsNodesByValueFromAnyNode()
	{
		Tree<String> root = new Tree<String>("root");
		root.addNode("a", "a1");
		root.addNode("a", "a2");
		Tree<String> a1 = root.getNode("a1");
		assertEquals("a", a1.getParent().getData());
		assertEquals(Arrays.asList("a1", "a2"), new ArrayList<String>(a1.getSiblingNodes()));
		assertTrue(root.isLeafNode("a2"));
		assertFalse(root.isLeafNode("a"));
		// setParentNode returns the new root, and searching from it finds the very same node
		// object. toString indents each depth by four spaces.
		Tree<String> top = root.setParentNode("top");
		assertSame(a1, top.getNode("a1"));
		assertEquals("top\n    root\n        a\n            a1\n            a2", top.toString());
	}

	@Test
	public void keyedObjectsArraysAndDictionariesGiveTheirText()
	{
		// Keys are trimmed, a numeric key reads back as its int, and a non-numeric key reads back
		// as 0.
		assertEquals("k", new KeyedObject(" k ", "v").getKey());
		assertEquals(-5, new KeyedObject(-5, "v").getIntKey());
		assertEquals(0, new KeyedObject("abc", "v").getIntKey());
		assertEquals("a,b", ArrayUtil.toCommaSeparatedList(new String[] { "a", "b" }));
		assertEquals("", ArrayUtil.toCommaSeparatedList(new String[0]));
		assertEquals("x,y", ArrayUtil.toCommaSeparatedList(Arrays.asList("x", "y")));
		Hashtable<String, Integer> table = new Hashtable<String, Integer>();
		table.put("b", 2);
		table.put("a", 1);
		// The dictionary text is sorted by key whatever the insertion order, with one "key =
		// value" line each.
		assertEquals("a = 1\nb = 2\n", DictionaryUtil.getSortedContentsList(table));
	}

	@Test
	public void timedCacheDropsExpiredItemsAndKeepsLongLivedOnes() throws Exception
	{
		TimedCache cache = new TimedCache();
		cache.addObject("gone", "x", 0);
		cache.addObject("hours", "y", 2, 0);
		cache.addObject("month", "z", 30, 0, 0);
		cache.addObject("600 hours", "w", 0, 600, 0);
		cache.addObject("40000 minutes", "v", 0, 0, 40000);
		// The short sleep lets the zero-lifetime entry expire before clearCache, so the size drops
		// from 5 to 4 while the four long-lived entries remain.
		Thread.sleep(5);
		cache.clearCache();
		assertEquals(4, cache.size());
		assertNull(cache.getObject("gone"));
		assertEquals("w", cache.getObject("600 hours"));
		assertEquals("v", cache.getObject("40000 minutes"));
		assertEquals("y", cache.getObject("hours"));
		assertEquals("z", cache.getObject("month"));
	}

	@Test
	public void simpleResourcePoolHandsOutFreeObjectsOnly() throws Throwable
	{
		SimpleResourcePool pool = new SimpleResourcePool();
		pool.add("one", false);
		pool.add("two", false);
		pool.add("busy", true);
		// Objects added as busy are never handed out. After the two free ones are taken, acquire
		// returns null until one is released.
		assertEquals("one", pool.acquire());
		assertEquals("two", pool.acquire());
		assertNull(pool.acquire());
		pool.release("one");
		assertEquals("one", pool.acquire());
		// Releasing an object the pool never held must throw. Removing one still in use must throw
		// with a message that says so.
		try
		{
			pool.release("never added");
			fail("released an unknown object");
		}
		catch (Throwable expected)
		{
		}
		try
		{
			pool.remove("busy");
			fail("removed an object in use");
		}
		catch (Throwable expected)
		{
			assertTrue(expected.getMessage().contains("still being used"));
		}
	}

	@Test
	public void selfTestMainsPrintTheirDemos()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try
		{
			OrderedList.main(new String[0]);
			SimpleResourcePool.main(new String[0]);
		}
		finally
		{
			System.setOut(out);
		}
		String text = buffer.toString();
		assertTrue(text.contains("BEGIN TEST #14"));
		assertTrue(text.contains("OrderedList main end."));
		assertTrue(text.contains("free = 0, busy = 1"));
	}
}

/*
 * Checks that EntityObject subclasses set and read public fields by name from strings, and how
 * failures are reported.
 */
package com.bean.entity;

import static org.junit.Assert.*;

import org.junit.Test;

public class EntityObjectTest {

	public static class Player extends EntityObject {
		public boolean alive;
		public short lv;
		public long exp;
		public float speed;
		public double rate;
		public String name;
	}

	@Test
	public void testSetAndGetByName() {
		Player p = new Player();
		// Each value must read back as the exact string given, including a long above int range
		// and decimal forms.
		String[][] values = { { "id", "7" }, { "alive", "true" }, { "lv", "3" }, { "exp", "9000000000" },
				{ "speed", "1.5" }, { "rate", "0.25" }, { "name", "alice" } };
		for (String[] kv : values) {
			assertTrue(kv[0], p.setVariable(kv[0], kv[1]));
			assertEquals(kv[1], p.getVariable(kv[0]));
		}
	}

	@Test
	public void testErrors() {
		Player p = new Player();
		assertNull(p.getVariable("name"));
		p.setVariable("lv", "3");
		// Empty or unparsable input returns false and leaves lv at 3.
		assertFalse(p.setVariable("lv", ""));
		assertFalse(p.setVariable("lv", "x"));
		assertEquals(3, p.lv);
		assertFalse(p.setVariable("nothing", "1"));
		// An unknown name reads as "0", while an unset String field reads as null.
		assertEquals("0", p.getVariable("nothing"));
	}
}

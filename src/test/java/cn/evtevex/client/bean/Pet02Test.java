/*
 * Checks Pet02's natural order through Collections.sort: letters sort regardless of case, and pets
 * with no letter come after the lettered ones.
 */
package cn.evtevex.client.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

public class Pet02Test {

	private static Pet02 pet(String letter, String name) {
		Pet02 p = new Pet02();
		p.setCoreProperty(letter);
		p.setName(name);
		return p;
	}

	@Test
	public void breedsSortByIndexLetterAndUnletteredOnesGoLast() {
		ArrayList<Pet02> list = new ArrayList<Pet02>();
		list.add(pet(null, "none"));
		list.add(pet("C", "c"));
		list.add(pet("a", "a"));
		list.add(pet("", "empty"));
		list.add(pet("B", "b"));
		Collections.sort(list);
		assertEquals("a", list.get(0).getName());
		assertEquals("b", list.get(1).getName());
		assertEquals("c", list.get(2).getName());
		// The null-letter pet was added before the empty-letter one, and Collections.sort is
		// stable, so this order also holds if the two compare equal.
		assertEquals("none", list.get(3).getName());
		assertEquals("empty", list.get(4).getName());
	}
}

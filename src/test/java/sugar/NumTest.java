/*
 * Checks Num.form with a given number of decimals and with the default that setFract changes.
 */
package sugar;

import static org.junit.Assert.*;

import org.junit.Test;

public class NumTest {

	@Test
	public void form() {
		assertEquals("2.00", Num.form(2.0, 2));
		assertEquals("3.142", Num.form(Math.PI, 3));
		// Without an argument two decimals are used until setFract sets another default.
		assertEquals("3.14", Num.form(Math.PI));
		Num.setFract(4);
		assertEquals("3.1416", Num.form(Math.PI));
	}
}

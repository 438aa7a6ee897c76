/*
 * Checks the counts and the tuple arrays that Combinatorics produces, and its errors when k
 * exceeds n or the count is too large.
 */
package sugar;

import static org.junit.Assert.*;

import org.junit.Test;

public class CombinatoricsTest {

	@Test
	public void counts() {
		// Ordered pairs from 5 give 5 × 4 = 20, and dropping order divides by 2! to give 10.
		assertEquals(20, Combinatorics.countVars(5, 2));
		assertEquals(10, Combinatorics.countCombs(5, 2));
	}

	@Test
	public void countErrors() {
		try { Combinatorics.countVars(2, 3); fail(); } catch (IllegalArgumentException e) {}
		try { Combinatorics.countCombs(2, 3); fail(); } catch (IllegalArgumentException e) {}
		try { Combinatorics.countVars(100, 20); fail(); } catch (ArithmeticException e) {}
		try { Combinatorics.countCombs(100, 50); fail(); } catch (ArithmeticException e) {}
	}

	@Test
	public void tuplesInOrder() {
		// Tuples come flat, two bytes per pair, with values from 1 and in lexicographic order.
		assertArrayEquals(new byte[] {1,2, 1,3, 2,1, 2,3, 3,1, 3,2}, Combinatorics.getVars((byte) 3, (byte) 2));
		assertArrayEquals(new byte[] {1,2, 1,3, 1,4, 2,3, 2,4, 3,4}, Combinatorics.getCombs((byte) 4, (byte) 2));
	}
}

/*
 * Checks the queen search on a Sachovnice filled in from the test: one test finishes a half-placed
 * board, the other checks which squares check accepts next to a single queen.
 */
package semestr;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DamyTest {

	@Test
	public void doplniPrvniReseni() {
		// rows 0..4 of A8 E7 H6 F5 C4 G3 B2 D1
		Sachovnice s = new Sachovnice();
		int[] sloupce = {0, 4, 7, 5, 2};
		// Each row y gets a queen in column sloupce[y], so column 0 in row 0 reads as A8 and
		// column 4 in row 1 as E7.
		for (int y = 0; y < sloupce.length; y++) s.poloz(sloupce[y], y);
		Damy.sachovnice = s;
		Damy.kresleni = new Kresleni(s);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream puvodni = System.out;
		// Output is redirected with autoflush so the solution that dalsi prints can be read back,
		// and the finally block restores it even if dalsi throws.
		System.setOut(new PrintStream(out, true));
		try {
			Damy.dalsi(5);
		} finally {
			System.setOut(puvodni);
		}
		assertEquals("A8 E7 H6 F5 C4 G3 B2 D1", out.toString().trim());
		// After the search the board must read the same five squares again, so dalsi is expected
		// to take back the queens it added.
		assertEquals("A8 E7 H6 F5 C4 ", s.toString());
	}

	@Test
	public void checkOdmitaRadekSloupecAObeDiagonaly() {
		Sachovnice s = new Sachovnice();
		s.poloz(3, 3);
		// Queen at (3,3): (6,3) and (3,0) share a coordinate, (5,5) lies two steps along one
		// diagonal and (1,5) along the other, while (4,1) is one step by two and shares no line.
		assertFalse(s.check(6, 3));
		assertFalse(s.check(3, 0));
		assertFalse(s.check(5, 5));
		assertFalse(s.check(1, 5));
		assertTrue(s.check(4, 1));
	}
}

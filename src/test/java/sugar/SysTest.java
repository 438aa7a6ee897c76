/*
 * Feeds Sys text through its reader and checks words, numbers, lines and the end and error flags.
 */
package sugar;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.Test;

public class SysTest {

	@Test
	public void readsWordsNumbersLinesAndEnd() {
		Sys.br = new BufferedReader(new StringReader("#\n"));
		// "#" marks the end of input: readInt gives Integer.MIN_VALUE and sets the end flag, which
		// the test then clears by hand.
		assertEquals(Integer.MIN_VALUE, Sys.readInt());
		assertTrue(Sys.getEnd());
		Sys.setEnd(false);

		Sys.br = new BufferedReader(new StringReader("ab1c\n2.5\n  3.5 \na line\n#\n"));
		// A word stops at a digit, so "ab1c" yields "ab" and then "c".
		assertEquals("ab", Sys.readWord());
		assertEquals("c", Sys.readWord());

		// "2.5" is not an int, so readInt gives Integer.MIN_VALUE and sets the error flag, and the
		// next readDouble then reads 3.5.
		assertEquals(Integer.MIN_VALUE, Sys.readInt());
		assertTrue(Sys.getError());
		assertEquals(3.5, Sys.readDouble(), 0);
		assertFalse(Sys.getError());
		assertEquals("a line", Sys.readLine());

		Sys.setInputData("7");
		assertEquals(7, Sys.readInt());

		// Once "7" has been read the input is used up, so another read sets the end flag.
		Sys.readInt();
		assertTrue(Sys.getEnd());
	}
}

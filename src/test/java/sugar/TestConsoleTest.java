/*
 * Checks that TestConsole adds typed numbers into its total, prints ERROR for bad input and clears
 * everything on RESET.
 */
package sugar;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;

import org.junit.Test;

public class TestConsoleTest {

	@Test
	public void addsReportsErrorAndResets() throws Exception {
		// init comes before the panel is shown and start after, so the console can read by the
		// time the test types.
		TestConsole tc = new TestConsole();
		tc.init();
		Keys.show(tc);
		tc.start();
		ConsolePane pane = tc.con.getConsolePane();

		// 3 + 4 must show up as TOTAL=7.0 in the label.
		Keys.type(pane, "3 4\n");
		Keys.waitFor(() -> tc.lab.getText().equals("TOTAL=7.0"));
		Keys.type(pane, "abc\n");
		Keys.waitFor(() -> pane.model.content.contains("   ERROR"));

		// RESET is sent straight to the button as an action event, and it must set the total back
		// to 0.0 and empty the console.
		tc.reset.dispatchEvent(new ActionEvent(tc.reset, ActionEvent.ACTION_PERFORMED, "RESET"));
		assertEquals("TOTAL=0.0", tc.lab.getText());
		assertTrue(pane.model.content.isEmpty());
	}
}

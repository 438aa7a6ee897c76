/*
 * Types edited input into a console pane and checks the line that Sys.readLine returns.
 */
package sugar;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ConsoleTest {

	/**
	 * readLine blocks until Enter is pressed, so it runs on its own thread and the test takes the
	 * result with a timeout.
	 */
	static FutureTask<String> read() {
		FutureTask<String> line = new FutureTask<>(Sys::readLine);
		new Thread(line).start();
		return line;
	}

	@Test
	public void editedLineGoesToReadLine() throws Exception {
		Console console = Console.createConsole("t");
		Keys.show(console);
		ConsolePane pane = console.getConsolePane();

		FutureTask<String> line = read();
		// "abc" and backspace leave "ab", Home with Delete removes the 'a', x goes in front and y
		// at the end, giving "xby".
		Keys.type(pane, "abc\b");
		Keys.press(pane, KeyEvent.VK_HOME);
		Keys.press(pane, KeyEvent.VK_DELETE);
		Keys.type(pane, "x");
		Keys.press(pane, KeyEvent.VK_END);
		Keys.type(pane, "y\n");
		assertEquals("xby", line.get(10, TimeUnit.SECONDS));

		line = read();
		Keys.type(pane, "12");
		Keys.press(pane, KeyEvent.VK_HOME);
		// Left at the start of the line keeps the cursor there, so the 3 still lands before "12".
		Keys.press(pane, KeyEvent.VK_LEFT);
		Keys.type(pane, "3\n");
		assertEquals("312", line.get(10, TimeUnit.SECONDS));
	}
}

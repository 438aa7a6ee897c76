/*
 * Runs a main class inside an ApplicationPanel, drives its buttons on the event thread with
 * invokeAndWait and types into its console pane, then polls with Keys.waitFor until the expected
 * state appears instead of checking it once.
 */
package sugar;

import static org.junit.Assert.*;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ApplicationPanelTest {

	@Test
	public void startRunsMainThroughTheConsoleAndClearEmptiesIt() throws Exception {
		ApplicationPanel panel = new ApplicationPanel("sugar.Sys");
		Keys.show(panel);
		ConsolePane pane = panel.console.getConsolePane();

		SwingUtilities.invokeAndWait(panel.startButton::doClick);
		Keys.type(pane, "5 x\n");
		// Input "5 x" is expected to leave a line starting with CHYBA and also a line "5.0" in the
		// console.
		Keys.waitFor(() -> pane.model.content.stream().anyMatch(l -> l.toString().startsWith("CHYBA")));
		assertTrue(pane.model.content.contains("5.0"));
		// Typing "#" ends the input, and the run counts as finished once the start button is
		// enabled again.
		Keys.type(pane, "#\n");
		Keys.waitFor(panel.startButton::isEnabled);

		// The clear button is found by its action type among the children of the panel's second
		// component, not by its label.
		for (Component c : ((Box) panel.getComponent(1)).getComponents())
			if (c instanceof JButton && ((JButton) c).getAction() instanceof ApplicationPanel.ClearAction)
				SwingUtilities.invokeAndWait(((JButton) c)::doClick);
		assertTrue(pane.model.content.isEmpty());
	}

	@Test
	public void stopEndsTheProgramAndFreesTheDisplay() throws Exception {
		ApplicationPanel panel = new ApplicationPanel("semestr.Damy");
		Keys.show(panel);

		SwingUtilities.invokeAndWait(panel.startButton::doClick);
		// Stop is pressed only after the program has opened its display, and it must free that
		// display and disable itself.
		Keys.waitFor(() -> Display.self != null);
		SwingUtilities.invokeAndWait(panel.stopButton::doClick);
		Keys.waitFor(panel.startButton::isEnabled);
		assertNull(Display.self);
		assertFalse(panel.stopButton.isEnabled());
	}
}

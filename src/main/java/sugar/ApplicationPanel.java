/*
 * Builds a Swing panel that runs another class's public static main method on a background thread,
 * with a console above a row of start, stop and clear buttons. Start disables itself, enables stop
 * and launches the thread; when main returns or throws, end() frees the Display and restores the
 * buttons. Stop interrupts the thread and arms a one-shot three-second timer that stops the thread
 * outright and calls end() if it is still set. mainThread and timer are shared by the button
 * handlers, the worker thread and the timer.
 */
package sugar;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.Timer;

class ApplicationPanel extends Box {
    Thread mainThread;
    Method main; 
    Class mainClass; 
    Console console;
    private static boolean cancelFl = false;
    JButton startButton, stopButton;

    // forcibly stops the program if it did not end after being interrupted
    Timer timer = new Timer(3000, new ActionListener() {
         public void actionPerformed(ActionEvent e) {
             if (mainThread != null) {
                 mainThread.stop();
             }
             end();
         }
     });
    
    final void end() {
        // end() is reached from both the worker thread and the timer, so a pending timer is
        // stopped here to keep it from firing after a normal finish.
        if (timer != null && timer.isRunning()) timer.stop();
        Display.free();
        mainThread = null;
        startButton.setEnabled(true);
        stopButton.setEnabled(false);
    }

    public static boolean isApplicationCanceled() {return cancelFl;}

    ApplicationPanel(String mainClassName) throws ClassNotFoundException, NoSuchMethodException {
        super(BoxLayout.Y_AXIS);
        timer.setRepeats(false);
        // ClassNotFoundException or NoSuchMethodException is thrown here if the class or its
        // main(String[]) cannot be found, before any component is built.
        mainClass = Class.forName(mainClassName);
        main = mainClass.getMethod("main", String[].class);
        // The console is created through Console.createConsole, which also makes it the target of
        // the static Console methods.
        add(console = Console.createConsole(mainClassName));

        Box buttonBox = new Box(BoxLayout.X_AXIS);

        int w = 3;
        stopButton = new MyButton(this, new StopAction(this));
        startButton = new MyButton(this, new StartAction(this));

        buttonBox.add(Box.createHorizontalStrut(w));
        // Caps the button row at the stop button's preferred height so the vertical box does not
        // stretch it; the large width lets the row span the panel.
        buttonBox.setMaximumSize(new Dimension(10000, stopButton.getPreferredSize().height));
        buttonBox.add(startButton);
        buttonBox.add(Box.createHorizontalStrut(w));
        buttonBox.add(stopButton);
        // The glue pushes the clear button to the right end of the row.
        buttonBox.add(Box.createHorizontalGlue());
        buttonBox.add(new MyButton(this, new ClearAction(this)));
        buttonBox.add(Box.createHorizontalStrut(w));
        stopButton.setEnabled(false);
        add(buttonBox);
    }

    static class ClearAction extends MyAction {

        ClearAction(ApplicationPanel panel) {
            super(
            	new String[] {"", "Vyma\u009e"},
                new ImageIcon(
                    ApplicationPanel.class.getResource("resources/clear.gif")));
            this.panel = panel;
        }

        final private ApplicationPanel panel;

        public void actionPerformed(ActionEvent e) { Console.clear();  }

    }

    static class StopAction extends MyAction {
        StopAction(ApplicationPanel panel) {
            super(
            	new String[] {"", "Stop "},
                new ImageIcon(
                    ApplicationPanel.class.getResource("resources/reset.gif")));
            this.panel = panel;
        }

        final private ApplicationPanel panel;

        public void actionPerformed(ActionEvent e) {
            // Nothing happens when no program is running.
            if (panel.mainThread != null) {
                  panel.mainThread.interrupt();
                  panel.timer.start();
            }
        }
    }

    static class StartAction extends MyAction {
        StartAction(ApplicationPanel panel) {
            super(
            	new String[] {"", "Start"},
                new ImageIcon(
                    ApplicationPanel.class.getResource("resources/run.gif")));
            this.panel = panel;
        }

        final ApplicationPanel panel;

        public void actionPerformed(final ActionEvent e) {
            panel.startButton.setEnabled(false);
            panel.stopButton.setEnabled(true);

            panel.mainThread = new Thread(new Runnable() {
                    public void run() {
                        try {
                            // A null receiver works because main is static; the single null
                            // element becomes the args parameter. Exceptions thrown by main arrive
                            // wrapped in InvocationTargetException, and only their cause is
                            // printed.
                            panel.main.invoke(null, new Object[]{ null });
                        } catch (InvocationTargetException e) {
                            System.out.println("Program was terminated by the cause: " + e.getCause());
                        } catch (RuntimeException re) {
                            System.out.println(re);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        // Runs after every outcome caught above, so the buttons are reset however
                        // main ends.
                        panel.end();
                    }
                });
            // Lowered priority favours the Swing threads over the running program.
            panel.mainThread.setPriority(Thread.MIN_PRIORITY);
            panel.mainThread.start();
        }
    }

    static class MyButton extends JButton {
        MyButton(ApplicationPanel panel, MyAction myAction) {
            super(myAction);
            this.panel = panel;
            setToolTipText(myAction.getTip());
            // With an icon, the preferred and maximum sizes equal the icon's size, so BoxLayout
            // keeps the button from growing.
            if (myAction.icon != null) dim = new Dimension(myAction.icon.getIconWidth(), myAction.icon.getIconHeight());
        }

        private final ApplicationPanel panel;
        Dimension dim;

        public Dimension getPreferredSize() {
            if (dim != null) return dim;
            return super.getPreferredSize();
        }

        public Dimension getMaximumSize() {
            return getPreferredSize();
        }
    }

}

/*
 * Demo applet that sums numbers typed into a Console panel and shows the running total in a label,
 * with a button that resets both. Sys reads from and prints to a Console whenever
 * Console.isInitialized() is true. start launches a separate thread for run, which blocks in
 * Sys.readDouble and so leaves the AWT thread free. main runs the applet standalone in a centred
 * Frame, calling init before start.
 */
package sugar;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    public class TestConsole extends Applet implements Runnable, ActionListener {
        /**
         * Created when the applet is constructed; its title tells the user that # ends input.
         */
        Console con = Console.createConsole("Vstup + (ukonci znakem #)");
        Label lab = new Label("TOTAL=0");
        Button reset = new Button("RESET");
        /**
         * Running sum written by run on the worker thread and by actionPerformed on the AWT
         * thread.
         */
        double tot=0;

        //Construct the applet
        public TestConsole() {
        }
        //Initialize the applet

        public void init() {
            // Two-by-two grid holding the console, the reset button and the label, in the order
            // they are added.
            setLayout( new GridLayout(2,2) );

            con.getConsolePane().setForeground(Color.blue);


            add( con );

            add( reset );
            reset.addActionListener(this);

            lab.setForeground( Color.red );
            lab.setBackground( Color.cyan );
            add( lab );
        }

        /**
         * Zeroes the total and clears the console; a run call already waiting in readDouble keeps
         * waiting.
         */
        public void actionPerformed(ActionEvent ev) {
            tot = 0;
            lab.setText("TOTAL=" + tot);
            con.clear();
        }


        public void start() {
            Thread t = new Thread(this);
            t.start();
        }

        /**
         * Prints the bye text, then adds each parsed number to tot until input ends, at which
         * point the process exits.
         */
        public void run() {
            Sys.pln(Sys.getByeMsg());
            while(true) {
                double s = Sys.readDouble();
                // On a bad token, deleteChar is called twice on the console caret, ERROR is
                // printed, and the total stays unchanged.
                if( Sys.getError()) {
                    con.getConsolePane().getCaret().deleteChar();
                    con.getConsolePane().getCaret().deleteChar();
                    Sys.pln( "   ERROR" );
                    continue;
                }
                // At end readDouble gives NaN, but exit follows before the label can show it.
                tot += s;
                if( Sys.getEnd())
                    System.exit(0);
                lab.setText("TOTAL=" + tot);
            }
        }
        //Main method
        static public void  main(String[] args) {
            TestConsole applet = new TestConsole();
            applet.isStandalone = true;
            Frame frame;
            frame = new Frame();
            frame.setTitle("Applet Frame");
            frame.add(applet, BorderLayout.CENTER);
            applet.init();
            applet.start();
            frame.setSize(400,320);
            Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
            // Centres the frame by its 400x320 size against the screen size.
            frame.setLocation( (d.width - frame.getSize().width)/2, (d.height - frame.getSize().height)/2);
            frame.setVisible(true);
        }

        private boolean isStandalone = false;
    }

package sugar;

import javax.swing.JFrame;

/**
 * Starts the program runner for a main class: java sugar.Application semestr.Damy
 */
public class Application {
    public static void main(String[] args) throws ClassNotFoundException, NoSuchMethodException {
        // The first argument names the main class to run and also titles the window.
        JFrame frame = new JFrame(args[0]);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(new ApplicationPanel(args[0]));
        frame.setSize(500, 400);
        frame.setVisible(true);
    }
}

/*
 * A scroll pane wrapping a ConsolePane and its Model, exposed through static methods that all act
 * on the last instance made by createConsole. Calling print, readLine or clear before
 * createConsole fails with NullPointerException; isInitialized lets callers test for that.
 */
package sugar;

import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

public class Console extends JScrollPane {
    private static Console self;
    private ConsolePane cp;

    public static Console createConsole(String title) {
        return self = new Console(title);
    }

    public static boolean isInitialized() {return self != null;}

    void setPosition() {
        JScrollBar vsb = getVerticalScrollBar();
       // Scrolls to the bottom so newly printed text stays in view.
       vsb.setValue(vsb.getMaximum());

    }

    public ConsolePane getConsolePane() {return cp;}

    private Console(String title) {
        setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), title));
        Model model = new Model();
        cp = new ConsolePane(model, this);
        // Model and pane refer to each other, so the model is given its pane after the pane is
        // built.
        model.setConsole(cp);
        setViewportView(cp);
    }


    public static void print(String s) {
        self.cp.model.print(s);
        self.setPosition();
    }

    public static void println(String s) {
        print(s);
        println();

    }
    public static void println() {
        print("\n");
    }

    public static String readLine() throws IOException {
        return self.cp.model.readLine();
    }
    
    public static void clear() { 
       // Empties the stored text and resets maxLine, then revalidates so the pane's size is
       // recomputed.
       self.cp.model.content.clear();
       self.cp.model.maxLine = "";
       self.cp.revalidate();
    } 
}

/*
 * Reads console input a word, a character, a token or a line at a time, converts tokens to int or
 * double, and prints through the p/pln overloads. All state is static and shared. readBuf fills
 * buf with one line, taken from inData once if set, else from Console when it is initialized, else
 * from System.in. curInd and lastInd mark the unread part of buf, which readWord, readToken and
 * readChar consume; readLine bypasses buf. Each read updates last, error and end, which callers
 * check after the call through getError, getEnd and getState. End of stream or a line equal to
 * byeMsg sets end, after which the buffered readers return a sentinel.
 */
package sugar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
console input with reading words, chars, tokens, lines and numbers; output via p/pln.
  *Pokud je Console inicializovana, cte a pise se do ni, jinak se pouziva System.in / System.out.
  *Zadani znaku byeMsg (standardne #) ukonci vstup.
 */
    public class Sys {

        /**
         * Shared reader over System.in, used by readLine and readBuf only when Console is not
         * initialized; created once at class load so buffered input carries over between calls.
         */
        static BufferedReader br = new BufferedReader(new InputStreamReader(System.in));

        /**
         * Most recent raw text read or converted; reported by getLast and getState.
         */
        private static String last = null;

        /**
         * end is set by end of stream or byeMsg input and stays set until setEnd, getInt or
         * getDouble clears it.
         */
        private static boolean error, end;
        /**
         * Current input line; null before the first read and "" once consumed, and either makes
         * the next reader pull a fresh line.
         */
        private static String buf = null;

        /**
         * Inclusive bounds of the unread part of buf, meaningful only while buf is non-empty.
         */
        private static int curInd, lastInd;
        private static String byeMsg = "#";
        /**
         * One-shot line set by setInputData; readBuf uses it in place of the next input line and
         * then clears it.
         */
        private static String inData;

    // READ - WORD, CHAR, LINE
        static public String readWord()  {  // v re_portu musi jit jen "klasicke" znaky - Character.isLetter()
            // Returns the next maximal run of letters as judged by Character.isLetter, skipping
            // every other character, and may read several lines to find one; returns "" once end
            // is set. Example: the line "hi, there!" gives "hi", then "there", after which buf is
            // emptied.
            error = false;
            if(end)
                return "";
            while(true) {
                if( null == buf || buf.equals("")) {
                    // On a fresh line, trims non-letters at both ends; a line with no letters
                    // leaves curInd > lastInd and another line is read.
                    do {
                        readBuf( true);
                        if(end)
                            return "";
                        while(curInd <= lastInd)  // preskocit nezapis. znaky
                            if(Character.isLetter(buf.charAt(curInd)))
                                break;
                            else
                                curInd++;
                        while(curInd <= lastInd)  // preskocit nebetiz. znaky
                            if(Character.isLetter(buf.charAt(lastInd)))
                                break;
                            else
                                lastInd--;

                    } while( curInd > lastInd);
                }
               // Skips separators left on a partly consumed line; if nothing remains, buf is
               // cleared and the outer loop reads the next line.
               while(curInd <= lastInd)  // preskocit nezapis. znaky
                    if(Character.isLetter(buf.charAt(curInd)))
                        break;
                    else
                        curInd++;
                if( curInd > lastInd) {
                    buf = "";
                    continue;
                }
                break;
            }  // while(true)
            // k stops one past the word's last letter, so the word is buf[curInd, k).
            int k = curInd + 1;
            while(k <= lastInd)
                if( !Character.isLetter(buf.charAt(k)))
                    break;
                else
                    k++;
            String res = buf.substring( curInd, k);
            curInd = k;
            // Clearing a used-up line makes the next call read a new one.
            if(curInd > lastInd)
                buf = "";
            return (last = res);
        }

        /**
         * Returns the next character of buf, loading an untrimmed line first when buf is null. At
         * the end of a line it returns '\n' and sets buf to null so the following call reads a new
         * line; it returns ' ' once end is set. Sets last to the whole line and leaves error
         * unchanged.
         */
        static public char readChar()  {
            if( buf == null) readBuf(false);
            last = buf;
            if(end)
                return ' ';
            if(buf.equals("") || curInd > lastInd) {
                buf = null;
                return '\n';
            }
            return buf.charAt(curInd++);
        }

        /**
         * Reads a whole line directly, ignoring any partly consumed buf, and returns null at end
         * of stream. If end was already set, error is set, but a line is still read.
         */
        static public String readLine()  {
            error = false;
            String s = null;
            if(end)
                error = true;
            try {
                s = ( Console.isInitialized()  ?  Console.readLine()   : br.readLine());
                if(s == null || s.equals(byeMsg))
                    end = true;
            } catch (IOException ex) {
                System.out.println("IO Exc");
                error = true;
            }
            return (last = s);
        }

        /**
         * Returns NaN with end set when input has ended; otherwise parses the next space-separated
         * token, so getError tells a bad token apart from a typed NaN.
         */
        static public double readDouble()  {
            double d = Double.NaN;
            last = readToken();
            if(end)
                return d;

            return getDouble(last);
        }

        /**
         * Integer.MIN_VALUE means either end of input or a token that is not a whole number; check
         * getEnd and getError to tell these apart from a real MIN_VALUE.
         */
        static public int readInt()  {
            last = readToken();
            if(end)
                return Integer.MIN_VALUE;

            return getInt(last);
        }

    /**
     * Each overload turns its value into text by string concatenation and passes it to p(String),
     * so the output target is chosen in one place.
     */
    static public void p(boolean b)        { p("" + b); }
    static public void p(char c)           { p("" + c); }
    static public void p(char[] s)         { p(s == null ? "null" : new String(s)); }
    static public void p(double d)         { p("" + d); }
    static public void p(float f)          { p("" + f); }
    static public void p(int i)            { p("" + i); }
    static public void p(long l)           { p("" + l); }
    static public void p(Object o)         { p("" + o); }

    static public void p(double d, int fract) { p(Num.form(d, fract)); }

    /**
     * Writes without a newline to Console when it is initialized, otherwise to System.out.
     */
    static public void p(String s)  {
            if( Console.isInitialized() ) Console.print(s);   else System.out.print(s); }

    static public void pln()               { pln(""); }
    static public void pln(boolean b)      { pln("" + b); }
    static public void pln(char c)         { pln("" + c); }
    static public void pln(char[] s)       { pln(s == null ? "null" : new String(s)); }
    static public void pln(double d)       { pln("" + d); }
    static public void pln(float f)        { pln("" + f); }
    static public void pln(int i)          { pln("" + i); }
    static public void pln(long l)         { pln("" + l); }
    static public void pln(Object o)       { pln("" + o); }

    static public void pln(double d, int fract) { pln(Num.form(d, fract)); }

    static public void pln(String s)  {
            if( Console.isInitialized() ) Console.println(s);   else System.out.println(s); }

    /**
     * Rethrows interruption as an unchecked RuntimeException, so callers need no try block.
     */
    static public void sleep( long msec)  {
            try {Thread.sleep(msec);}
            catch( InterruptedException ex) { throw new RuntimeException("Interrupted in sleep: " + ex); }
    }


        /**
         * Supplies the next line for readBuf ahead of console input; it is consumed once.
         */
        static public void setInputData( String s)  {  inData = s; }

        static public String getState()  {
            return "Sys[last=" + last + ", error=" + error + ", end=" + end + "]";
        }

        /**
         * Sets the text that ends input when it is typed as a whole line or as a token; "#" by
         * default.
         */
        static public void setByeMsg( String msg)  { byeMsg = msg; }
        static public String getByeMsg()           { return byeMsg; }
        static public String getLast()             { return last; }


    /**
     * Returns the next run of non-space characters, reading new trimmed lines as needed; only ' '
     * separates tokens, not tabs. Returns null and sets end at end of input or when the token
     * equals byeMsg. Example: the line "12 abc" gives "12" with curInd 2, then skips the space and
     * gives "abc", emptying buf.
     */
    private static String readToken()  {
            error = false;
            while(true) {
                if( end )
                    return null;
                if( null == buf || buf.equals("")) {
                    readBuf( true);
                    if( end)
                        return null;
                }
                while(curInd <= lastInd)  // preskocit mezery
                    if(buf.charAt(curInd) != ' ')
                        break;
                    else
                        curInd++;
                if( curInd > lastInd) {
                    buf = "";
                    continue;
                }
                break;
            }  // while(true)
            int k = curInd + 1;
            while(k <= lastInd)
                if( buf.charAt(k) == ' ')
                    break;
                else
                    k++;
            String res = buf.substring( curInd, k);
            curInd = k;
            // When the line is used up, last is cleared too; it is then set to the token below
            // unless the token is byeMsg.
            if(curInd > lastInd)
                buf = last = "";

            // A byeMsg token ends input even mid-line: "5 #" gives "5", then end.
            if( res.equals(byeMsg)) {
                end = true;
                return null;
            }
            return (last = res);
    }

    static public boolean getError()       { return error; }
    static public boolean getEnd()         { return end; }
    static public void setEnd( boolean e)  { end = e; }

    /**
     * @return jestli byl zadan konec vstupu
     */
    public static boolean  askStop( String query )   { p( query );  readLine();  return getEnd();  }


    // INPUT CONVERT
    private static int getInt( String s) {
        // Parses as a double and accepts it only if the int cast compares equal. "222" gives 222;
        // "2.5" casts to 2, does not match, and yields MIN_VALUE with error set, as do NaN and
        // out-of-range values. Also clears end.
        last = s;
        error = false;
        end = false;
        double d = getDouble(s);
        int i = (int) d;
        if(d != i)  {
            error = true;
            return Integer.MIN_VALUE;
        }
        return i;
    }

        /**
         * Double.parseDouble accepts surrounding whitespace, as with "  12.1 " in main; null,
         * empty or unparsable text returns NaN with error set. Also clears end.
         */
        static public double getDouble( final String s) {
            last = s;
            double d = Double.NaN;
            end = false;
            error = false;
            if(s == null || s.length() == 0) {
                error = true;
                return d;
            }
            try {
                d = Double.parseDouble(s);
            }
            catch( NumberFormatException e) {
                error = true;
            }
            return d;
        }


    /**
     * Loads the next line into buf and resets curInd and lastInd to cover all of it, trimming when
     * trim is true. An IOException or end of stream leaves buf "" with end set, as does a line
     * equal to byeMsg. That comparison runs before trimming, so " #" is not a bye line.
     */
    private static void readBuf( final boolean trim)  {
            error = false;
            try {
                if( inData != null) {
                    buf = inData;
                    last = inData;
                    inData = null;
                } else
                    if( Console.isInitialized() )    last = buf = Console.readLine();
                    else           last = buf = br.readLine();
            } catch (IOException ex) {
                buf = "";
                error = true;
                end = true;
            }

            if( buf == null || buf.equals(byeMsg) ) {
                buf = "";
                end = true;
            } else {
                if( trim )
                    buf = buf.trim();
                curInd = 0;
                lastInd = buf.length() - 1;
            }
        }  // readBuf

    /**
     * Checks the conversions, then reads doubles until end, printing each value, or the state
     * after a bad token.
     */
    public static void  main(String[] args)  {
         System.out.println( getDouble("  12.1 "));
         System.out.println( getByeMsg() );
         int k = getInt("222");
         System.out.println( getState() );

         if(getEnd())  return;

            System.out.println(k);
            System.out.println("********************");

            while (true) {
                double d = readDouble();

                if(getEnd())  return;

                if(getError())
                    pln("CHYBA ...  >" + getState() + "<   ");
                else
                    pln( d );

            }
        }
    }

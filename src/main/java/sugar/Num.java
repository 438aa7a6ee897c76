/*
 * Formats doubles as text, with US conventions by default. A shared DecimalFormat allows up to a
 * configurable number of fraction digits, starting at 2. form(x, mf) builds a fresh format and
 * pads with zeros so the result shows mf decimals. A grouping size of 50 means thousands
 * separators practically never appear.
 */
package sugar;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

@SuppressWarnings("serial")
public class Num{

  /**
   * A Czech locale is defined, but loc stays US.
   */
  private static Locale   
  	locus = Locale.US,
  	loccz = new Locale("cs", "CZ");
  	
  private static Locale loc = locus;
  private static DecimalFormat df = set(loc, 2);

  private static final String 
  	zeroes = "0000000000000000";

  
  public static String form(double x) {
  	return df.format(x);
  }
  
  public static String form(double x, int mf) {
  	String s = set(loc, mf).format(x);
  	
  	int
  		i = s.indexOf('.'),
  		j = s.indexOf(',');
  	// Takes whichever decimal separator occurs, dot or comma; -1 if neither does.
  	i = Math.max(i, j);
  	
  	int n = 0;
  	// form(2.0, 3) formats as "2", which has no separator, so a dot is added, n stays 0 and "000"
  	// gives "2.000"; for pi with 3 digits, "3.142" already has n 3 and gets no padding.
  	if (i < 0) {
  		if (mf > 0)
  			s += '.';
  	} else {
  		n = s.length() - i - 1;
  	}
  	
  
  	// Padding is capped at 16 zeros, the length of zeroes.
  	s += zeroes.substring(0, Math.min(mf - n, 16));
   	return s;
  }
  
  public static void setFract(int mf) {
  	df = set(loc, mf);
  }
  
  private static DecimalFormat set(Locale loc, int mf) {
    DecimalFormat
    	dfx = (DecimalFormat) NumberFormat.getInstance(loc);

    dfx.setMaximumFractionDigits(mf);
    // A grouping size of 50 leaves ordinary numbers without separators.
    dfx.setGroupingSize(50);
    return dfx;
  }
  
  public static void main(String[] args) {
  	double x = Math.PI;
  	
  	System.out.println(x + " " + Num.form(x) + "  " + Num.form(x, 3));
  	Num.setFract(4);
  	System.out.println(x + " " + Num.form(x));
  	
  }
}

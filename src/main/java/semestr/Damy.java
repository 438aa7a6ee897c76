package semestr;

import sugar.Sys;

public class Damy { // poskladejte 8 dam
	static Kresleni kresleni;
	static Sachovnice sachovnice;
	
	static void dalsi( int uroven){ // zkousi kazde pole v danem radku,  zahajuje tim hledani dalsi dvojice... 
		   // Row uroven covers square numbers 8*uroven..8*uroven+7, e.g. row 2 is squares 16..23;
		   // getx gives the column, gety the row.
		   for (int i=8*uroven;i<=8*uroven+7;i++){
			   if (sachovnice.check_vertical( i )) // nic na ni nebrani
			    if (sachovnice.check_horizontal( i )) {
			      if (kresleni.poloz_a_kontroluj( i )) { // pokud nema jinou damu v blizkosti...
					if (uroven < 7) { 
					   Sys.sleep( 100 );
					   // Each level puts exactly one queen in its own row, so eight levels give a
					   // full placement.
					   dalsi(uroven + 1);      // ukladani dalsi dvojice.. o uroven dale 
					} else {  // jsme v posledni urovni => mame reseni!
		                Sys.pln(kresleni);
                        kresleni.vypis_dalsi_reseni();
                        kresleni.zvyrazni_reseni();
				    }
	  	            // The queen is always lifted after the deeper search returns, so the board is
	  	            // back to this row's state for the next column and every solution gets
	  	            // enumerated.
	  	            kresleni.zvedni_a_smaz( i );
				 }
					
				}
			 }
	 }
	 
    //----------------------------------
	public static void main( String[] args ) { // muzeme se bavit
		 
		 sachovnice = new Sachovnice( );	 
		 kresleni   = new Kresleni( sachovnice ); // vytvorime instanci plochy a displeje
				  	
         // Start at row 0 with an empty board.
         dalsi( 0 ); // ve vice vrstve opakovane ...
		 
    }
}

/*
 * Draws the eight-queens board and its status on a sugar Display, keeping the Sachovnice model and
 * the picture in step. Square numbers 0..63 are split into column and row by Sachovnice.getx/gety,
 * and each square is a 25-pixel cell offset by 15, so square 19 (x 3, y 2) fills from (90, 65).
 * Placing goes through poloz_a_kontroluj, which marks the model only after Sachovnice.check
 * passes, and removal goes through zvedni_a_smaz, so callers pair each successful placement with
 * one removal.
 */
package semestr;

import java.awt.Color;

import sugar.Display;
import sugar.Sys;

public class Kresleni {
    private Display  displej;
    private Sachovnice sachovnice;
	/**
	 * Both counters start at -1 because the constructor calls each printer once, and each printer
	 * increments before writing, so the screen starts at 0.
	 */
	private int pokusy = -1;
	private int reseni = -1;

    public Kresleni( Sachovnice s ) {
		sachovnice = s;
		displej = Display.get(430,230,"Sachy");
		// Every cell is painted in its empty colour first; figures are drawn on top afterwards.
		for ( int t = 0; t<64; t++){ vymaz_policko( t );} // vymaze/inicializuje vzhled
		displej.drawString(225,30,"Pocet pokusu:",14);
		displej.drawString(225,60,"Spravnych reseni:",14);

		// osy
		String xs = "ABCDEFGH" , ys = "87654321";
		// Row labels run from 8 at the top (i 0) down to 1, matching y index 0 as the top row;
		// column letters sit under the board.
		for (int i = 0 ; i<8; i++){
  		   displej.drawString(4,i*25+30,ys.substring(i,i+1),10);
  		   displej.drawString(i*25+25,225,xs.substring(i,i+1),10);
		}
		vypis_dalsi_pokus();
        vypis_dalsi_reseni();
		
		// Queens already in the model are drawn, so a board passed in with pieces is shown as it
		// is.
		for ( int i=0; i< 64 ; i++){ if (sachovnice.je_tam(i)) kresli_figurku( i, Color.green ); } // vykresli jiz polozene 
	}

	public String toString() {
		return sachovnice.toString();
	}	

	public void vymaz_policko( int cislo ){ 
		   vymaz_policko( sachovnice.getx( cislo ),sachovnice.gety( cislo ) );
	}

	public void vymaz_policko( int x, int y ){ 
		   Color barva;
		   // Cells whose x+y is even are white and the others gray, giving the chessboard pattern;
		   // e.g. (0,0) is white and (1,0) gray.
		   if ( ( x + y ) % 2 == 0 ) { barva = Color.white; } else {barva = Color.gray; }  
		   displej.fillRect( x*25+15,y*25+15,25,25, barva );
	}

	public void kresli_figurku( int cislo, Color barva ) {
		   kresli_figurku( sachovnice.getx( cislo ),sachovnice.gety( cislo ), barva ); 
	}
	
	public void kresli_figurku( int x, int y , Color barva ){ // nakresli damu ... 
		  // Converts cell indices to a pixel corner one pixel above and left of the cell fill,
		  // then draws a crown outline from seven line segments.
		  x = x*25+14; y = y*25+14;
          
          displej.drawLine( x+3,y+3,x+10,y+15, barva);
          displej.drawLine( x+10,y+15,x+13,y+ 5, barva);
          displej.drawLine( x+13,y+5,x+16,y+15, barva);
          displej.drawLine( x+16,y+15,x+23,y+3, barva);
          displej.drawLine( x+23,y+3,x+19,y+22, barva);
          displej.drawLine( x+7,y+22,x+19,y+22, barva);
          displej.drawLine( x+3,y+3,x+7,y+22, barva);

	}
		
	public boolean poloz_a_kontroluj( int cislo ) {
		return  poloz_a_kontroluj( sachovnice.getx( cislo ),sachovnice.gety( cislo ) ); 
	}


	public boolean poloz_a_kontroluj( int x, int y ) { // polozi a kontroluje
		// On success the figure is drawn, the model marked and the attempt counter advanced, so
		// pokusy counts accepted placements only. On failure the square flashes red for 150 ms and
		// is repainted, and the model is left unchanged.
		if (sachovnice.check(x,y)) {
                kresli_figurku( x,y, Color.green );
				sachovnice.poloz( x,y );
				vypis_dalsi_pokus();
				return true;
		} else {
			   kresli_figurku( x,y, Color.red );
			   Sys.sleep( 150 );
			   vymaz_policko( x,y );
			   return false;
		}
		
	}
    public void zvedni_a_smaz( int cislo ){ zvedni_a_smaz(sachovnice.getx(cislo),sachovnice.gety(cislo) );  }

	public void zvedni_a_smaz( int x, int y ){
		sachovnice.zvedni(x,y);
		vymaz_policko(x,y);
	}
	public void vypis_dalsi_pokus(){ // je pouzito jen ke sledovani vyvoje nalezeni reseni... kterak danstka probiha
         // Writes the previous value in black at the same spot to cover it, then writes the
         // incremented value in white.
         displej.drawString(350,32,String.valueOf(pokusy),20,Color.black ); // chceme uplne vymazat
         displej.drawString(350,32,String.valueOf(++pokusy),20,Color.white ); // vypsani dalsiho pokusu
	}

	public void vypis_dalsi_reseni(){ // jen k pecliku.. 
         displej.drawString(350,62,String.valueOf(reseni),20,Color.black ); // chceme uplne vymazat
         displej.drawString(350,62,String.valueOf(++reseni),20,Color.white ); // vypsani dalsiho reseni
	}

	public void zvyrazni_reseni(){
		 // Flashes the found solution in blue for one second, then restores green.
		 for ( int i=0; i< 64 ; i++){ if (sachovnice.je_tam(i)) kresli_figurku( i, Color.blue ); } // vykresli jiz polozene
		 Sys.sleep( 1000 );
		 for ( int i=0; i< 64 ; i++){ if (sachovnice.je_tam(i)) kresli_figurku( i, Color.green ); } // vykresli jiz polozene

	}
}

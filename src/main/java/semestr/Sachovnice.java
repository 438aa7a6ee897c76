/*
 * Holds the occupancy of an 8x8 board and answers whether a square is attacked by any piece
 * already placed. Cells are addressed either as (x, y) or as one number cislo in 0..63 with x =
 * cislo % 8 and y = cislo / 8; each single-number method converts and forwards to the pair form.
 * Indices outside 0..7 reach the array unchecked and throw ArrayIndexOutOfBoundsException.
 */
package semestr;

public class Sachovnice {
	/**
	 * Indexed as pole[x][y]; true means a queen stands there. All squares start empty.
	 */
	private boolean[][] pole = {{false, false, false, false, false, false, false, false}, 
							   {false, false, false, false, false, false, false, false}, 
							   {false, false, false, false, false, false, false, false},
							   {false, false, false, false, false, false, false, false}, 
							   {false, false, false, false, false, false, false, false}, 
							   {false, false, false, false, false, false, false, false},
							   {false, false, false, false, false, false, false, false}, 
							   {false, false, false, false, false, false, false, false}};
							   
	


	public void poloz( int x, int y ){
		pole[x][y] = true;
	}

	public void poloz( int cislo ){
		poloz( getx(cislo), gety(cislo) );
	}

	public void zvedni( int x, int y ){
		pole[x][y] = false;
	}

	public void zvedni( int cislo ){
		zvedni( getx(cislo), gety(cislo) );
	}

	/**
	 * Lists occupied squares in chess notation in order of cislo, each followed by a space; e.g.
	 * pole[3][2] yields "D6 " because y 0 is rank 8. An empty board gives an empty string.
	 */
	public String toString() {
		String xs = "ABCDEFGH" , ys = "87654321";
		String s = "";
		int x,y;
		for ( int t = 0; t<64; t++){
			x = getx(t); y = gety(t);
			if ( pole[x][y] ) s += xs.substring(x,x+1)+ys.substring(y,y+1)+" ";
		}
	 return s;
   }

	public boolean check_horizontal( int cislo ){
		return check_horizontal( getx(cislo), gety(cislo) );
	}

	/**
	 * Each check scans outward from the square in two opposite directions and stops at the board
	 * edge; the square itself is never examined, so an occupied square with no other piece on the
	 * line still gives true.
	 */
	public boolean check_horizontal( int ix, int iy ){
		for (int x = ix - 1, y = iy ; x>=0; x--) if (pole[x][y]) return false;
		for (int x = ix + 1, y = iy ; x<8; x++) if (pole[x][y]) return false;
		return true;		
	}
	
	public boolean check_vertical( int cislo ){
		return check_vertical( getx(cislo), gety(cislo) );
	}

	public boolean check_vertical( int ix, int iy ){
		for (int x = ix, y = iy - 1 ; y>=0; y--) if (pole[x][y]) return false;
		for (int x = ix, y = iy + 1 ; y<8; y++) if (pole[x][y]) return false;
		return true;		
	}		

	public boolean check_diag1( int cislo ){
		return check_diag1( getx(cislo), gety(cislo) );
	}

	/**
	 * diag1 follows the direction in which x and y change together; diag2 follows the one in which
	 * they change oppositely.
	 */
	public boolean check_diag1( int ix, int iy ){
		for (int x = ix - 1, y = iy - 1 ; x>=0 && y>=0; x--,y--) if (pole[x][y]) return false;
		for (int x = ix + 1, y = iy + 1 ; x<8 && y<8; x++,y++) if (pole[x][y]) return false;
		return true;		
	}

	public boolean check_diag2( int cislo ){
		return check_diag2( getx(cislo), gety(cislo) );
	}
	
	public boolean check_diag2( int ix, int iy ){
		for (int x = ix - 1, y = iy + 1 ; x>=0 && y<8; x--,y++) if (pole[x][y]) return false;
		for (int x = ix + 1, y = iy - 1 ; x<8 && y>=0; x++,y--) if (pole[x][y]) return false;
		return true;		
	}
	
	public boolean check( int cislo ){
		return check( getx(cislo), gety(cislo) );
	}

	/**
	 * All four lines together form the full queen attack test; evaluation stops at the first
	 * blocked line.
	 */
	public boolean check( int ix, int iy ){
		return (this.check_horizontal(ix,iy) && this.check_vertical(ix,iy) && this.check_diag1(ix,iy) && this.check_diag2(ix,iy));		
	}

	public boolean je_tam( int cislo ){ return je_tam( getx(cislo) , gety(cislo) ); }

	public boolean je_tam( int x, int y ){ return pole[x][y]; }
	 
    
	/**
	 * For example, cislo 19 gives x 3 and y 2.
	 */
	static int getx( int cislo ){ return cislo % 8; }
	static int gety( int cislo ){ return cislo / 8; }
	
}

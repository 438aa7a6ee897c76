/*
 * Counts and lists k-element variations and combinations of the values 1..n. The count methods
 * build the result by repeated multiplication with an overflow check; the list methods use those
 * counts to size a flat byte array and fill it one k-byte block at a time. Each block is made by
 * copying the previous one and stepping it like an odometer until it passes isUnique or
 * isAscending.
 */
package sugar;

public class Combinatorics {

    /**
     * Computes n·(n-1)·…·(n-k+1); e.g. (5, 2) gives 5·4 = 20. Throws ArithmeticException if the
     * next multiplication would overflow a long; k 0 gives 1.
     */
    public static long countVars(int n, int k ) {
        if (n<0 || k<0 || k>n) throw new IllegalArgumentException();
        long v = 1;
        for (int j = 0; j < k ; j++, n-- ) {
            if (Long.MAX_VALUE / n < v) throw new ArithmeticException();
            v *= n;
        }
        return v;
    }


    public static long countCombs( int n, int k ) {
        if (n<0 || k<0 || k>n) throw new IllegalArgumentException();
        long c = 1;
        // After step j, c equals C(n0, j+1), so dividing by j+1 is exact; e.g. (5, 2): 5/1 = 5,
        // then 5·4/2 = 10.
        for (int j = 0; j < k ; j++, n-- ) {
            if (Long.MAX_VALUE / n < c) throw new ArithmeticException();
            c *= n;
            c /= (j+1);
        }
        return c;
    }
   
    public static byte[] getVars( byte n, byte k) {
        long size = countVars(n,k);
        if (size > Integer.MAX_VALUE) throw new IllegalArgumentException("over");
        // The result holds size blocks of k values, with block i at offset i·k.
        byte[] v = new byte[(int)(size * k)];

        System.out.println("arr  " + (int)(size * k));

        for (int i = 0; i < k; i++) {
            v[i] = (byte) (i+1);
        }
        int j = k;
        while (j < v.length) {
            for (int i = 0; i < k; i++) {
                v[j+i] = v[j+i-k];
            }
            // Odometer step: the last position increases fastest and wraps to 1 above n, carrying
            // left. It repeats until the block has no repeated values, so blocks come in
            // lexicographic order; e.g. n 3, k 2 gives 1 2, 1 3, 2 1, 2 3, 3 1, 3 2.
            while (true) {
                for (int m = k - 1; m >= 0 ; m--) {
                     byte s = ++v[j + m];
                    if (s > n) v[j + m] = 1; else break;
                }
                if (isUnique(v, j, k)) break;
            }
            j += k;
        }
        return v;
    }

    public static byte[] getCombs( byte n, byte k) {
        long size = countCombs(n,k);
        if (size > Integer.MAX_VALUE) throw new IllegalArgumentException("over");
        byte[] v = new byte[(int)(size * k)];

        System.out.println("arr  " + (int)(size * k));

        for (int i = 0; i < k; i++) {
            v[i] = (byte) (i+1);
        }
        int j = k;
        while (j < v.length) {
            for (int i = 0; i < k; i++) {
                v[j+i] = v[j+i-k];
            }
            while (true) {
                for (int m = k - 1; m >= 0 ; m--) {
                     byte s = ++v[j + m];
                    if (s > n) v[j + m] = 1; else break;
                }
                // Only strictly increasing blocks are kept; e.g. n 4, k 2 yields 1 2, 1 3, 1 4, 2
                // 3, 2 4, 3 4.
                if (isAscending(v, j, k)) break;
            }
            j += k;
        }
        return v;
    }


    public static boolean isUnique(byte[] a, int off, int len) {
            for (int i = off; i < off+len; i++) {
               for (int j = i+1; j<off+len; j++) {
                  if (a[i] == a[j]) {
                     return false;
                  }
               }
            }
            return true;
        }

    /**
     * Checking every pair amounts to strictly increasing order in a[off..off+len).
     */
    public static boolean isAscending(byte[] a, int off, int len) {
            for (int i = off; i < off+len; i++) {
               for (int j = i+1; j<off+len; j++) {
                  if (a[i] >= a[j]) {
                     return false;
                  }
               }
            }
            return true;
        }

    /**
     * Demo: prints 16^8, C(16, 8) and every combination of 8 from 16 with its index.
     */
    public static void main(String[] args) {
        byte n = 16, k = 8;
        System.out.println("    =" + (Math.pow(n,k)));
        long c = countCombs(n,k);
        System.out.println("c=" + c);
        byte[] r = {1,2,3,4,5,7};
        System.out.println(isUnique(r, 0, r.length));
        byte[] q = getCombs(n,k);
        for (int j = 0; j < q.length; j+= k) {
           System.out.print("\n" + (j/k) + "  ");
           for (int i = 0; i < k; i++) {
            System.out.print("  " + q[j+i]);
           }
        }
        System.out.println("\n  stop");

    }
}

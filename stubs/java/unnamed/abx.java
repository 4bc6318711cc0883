// Stand-in for the banner ad sizes (not rebuilt): `g` is the one size the app names.
package unnamed;

public class abx {
    public static final abx g = new abx();

    private abx() {
    }
}

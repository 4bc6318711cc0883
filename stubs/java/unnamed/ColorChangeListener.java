// Stand-in for the colour picker's listener (not served): told the colour picked.
package unnamed;

public interface ColorChangeListener {
    void onColorChanged(int color);
}

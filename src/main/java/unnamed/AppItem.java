/*
 * Plain mutable record for one listed entry, and every field starts null.
 */
package unnamed;

public final class AppItem {
    public String title;
    public String link;
    public String label;
    public String imageUrl;
    public String extra;
}

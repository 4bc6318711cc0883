// Stand-in for the full-screen ad's event listener (not rebuilt): callbacks do nothing by default.
package unnamed;

public abstract class AdEventListener {
    public void onAdClosed() {
    }
}

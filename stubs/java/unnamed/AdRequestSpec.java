// Stand-in for the ad request (not rebuilt): carries nothing.
package unnamed;

public class AdRequestSpec {
    public static class Builder {
        public AdRequestSpec build() {
            return new AdRequestSpec();
        }
    }
}

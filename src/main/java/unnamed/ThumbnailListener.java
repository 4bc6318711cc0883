package unnamed;

/**
 * Told which filter was tapped in the filter grid.
 */
public interface ThumbnailListener {
    void onThumbnailSelected(CurveFilter filter);
}

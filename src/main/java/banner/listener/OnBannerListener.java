package banner.listener;

/**
 * Tap on a banner page; position is the index of the tapped image in the list given to the
 * banner, copies of the wrap-around pages included as the image they repeat.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}

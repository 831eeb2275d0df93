package app.brivanor;

/**
 * Asks for the next page when the list shows its end (less threshold rows), once per item count.
 */
public class LoadMoreHelper {

    public interface LoadMoreCallback {
        void loadMore();
    }

    private final LoadMoreCallback callback;
    private final int threshold;
    private int requestedCount;

    public LoadMoreHelper(LoadMoreCallback callback, Integer threshold) {
        this.callback = callback;
        this.threshold = threshold == null ? 0 : threshold;
    }

    void onScrolled(int lastVisible, int itemCount) {
        if (itemCount > 0 && itemCount != requestedCount && lastVisible >= itemCount - 1 - threshold) {
            requestedCount = itemCount;
            callback.loadMore();
        }
    }
}

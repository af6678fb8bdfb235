package refresh;

/**
 * How a load-more ends, handed to RefreshFooter.onFinish.
 */
public enum RefreshState {
    SUCCESS,
    FAILED,
    NO_MORE
}

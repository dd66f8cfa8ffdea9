/*
 * Stand-in for the outside graph library's load result helpers.
 */
package h.loading;

public final class LoadResults {
    private LoadResults() {
    }

    /** Wraps a result so that it is applied while holding the target's lock. */
    public static LoadResult synchronize(LoadResult result) {
        return target -> {
            synchronized (target) {
                result.applyTo(target);
            }
        };
    }
}

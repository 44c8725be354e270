/* Stand-in for the video player library's sample callback (not served here): every call does nothing. */
package nf;

public class b {
    /** Prepared. */
    public void F(String url, Object... objects) {
    }

    /** Completed (stopped). */
    public void O(String url, Object... objects) {
    }

    /** Preparing started. */
    public void g0(String url, Object... objects) {
    }

    /** Reached its end by itself. */
    public void i(String url, Object... objects) {
    }

    /** Play error. */
    public void k(String url, Object... objects) {
    }

    /** Entered full screen. */
    public void p0(String url, Object... objects) {
    }
}

/* Stand-in for the video player library's state listener (not served here). */
package nf;

public interface c {
    void a(int state);
}

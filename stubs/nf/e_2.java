/* Stand-in for the video player library's progress listener (not served here). */
package nf;

public interface e_2 {
    void a(long progress, long secProgress, long currentPosition, long duration);
}

/* Stand-in for Butter Knife 8.x's Unbinder: what ButterKnife.bind returns; unbind() undoes a binding. */
package butterknife;

public interface Unbinder {
    void unbind();

    /** Returned when the target has no binding class. */
    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}

package androidx.lifecycle.runtime;

final public class R {
    private R() {}
    final public static class id {
        private id() {}
        final public static int view_tree_lifecycle_owner = 0x7f0b06eb;
    }
}

package androidx.lifecycle.viewmodel.savedstate;

final public class R {
    private R() {}
    final public static class id {
        private id() {}
        final public static int view_tree_saved_state_registry_owner = 0x7f0b06ec;
        final public static int view_tree_view_model_store_owner = 0x7f0b06ed;
    }
}

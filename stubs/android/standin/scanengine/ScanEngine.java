/*
 * STAND-IN, not vendor code. It takes the place of the handheld's built-in 2D scan engine (a
 * device SDK that is not available to this build; the project never names which one). It is
 * written from what the app's Barcode2D needs: open the engine with a decode listener, abort a
 * read, close it. There is no camera or laser here: a test or a run feeds codes with
 * ScanEngine.scan(code), which acts like one trigger pull that decodes that text and hands it to
 * the open listener on the main thread. Nothing is made up by the engine itself.
 */
package standin.scanengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ScanEngine {

    /** Receives each decoded code, on the main thread. */
    public interface DecodeListener {
        void onDecoded(String code);
    }

    private static final ScanEngine INSTANCE = new ScanEngine();

    private DecodeListener listener;
    private boolean open;
    /** Bumped by stopScan and close, so reads still waiting for the main thread are dropped. */
    private int session;
    private Handler mainHandler;

    private ScanEngine() {
    }

    /** The engine of this device (there is one). */
    public static ScanEngine getInstance() {
        return INSTANCE;
    }

    /**
     * Powers the engine on and routes its reads to listener, replacing any earlier listener.
     * Opening again with the same listener changes nothing. Returns true when the engine is open.
     */
    public synchronized boolean open(Context context, DecodeListener listener) {
        if (listener == null) return false;
        if (open && this.listener == listener) return true;
        this.listener = listener;
        this.open = true;
        session++;
        return true;
    }

    /** True while the engine is open and delivering to this listener. */
    public synchronized boolean isOpenFor(DecodeListener listener) {
        return open && this.listener == listener;
    }

    /** Aborts the read in progress: codes not yet delivered are dropped. The engine stays open. */
    public synchronized void stopScan() {
        session++;
    }

    /** Powers the engine off; later reads go nowhere until it is opened again. */
    public synchronized void close() {
        open = false;
        listener = null;
        session++;
    }

    /**
     * One trigger pull that decodes code. Returns false (and delivers nothing) when the engine is
     * closed or code is null; otherwise the code reaches the open listener on the main thread,
     * unless the read is aborted or the engine closed before that.
     */
    public static boolean scan(String code) {
        return INSTANCE.decode(code);
    }

    private synchronized boolean decode(final String code) {
        if (!open || listener == null || code == null) return false;
        final DecodeListener target = listener;
        final int readSession = session;
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            synchronized (ScanEngine.this) {
                if (readSession != session || !open || listener != target) return;
            }
            target.onDecoded(code);
        });
        return true;
    }
}

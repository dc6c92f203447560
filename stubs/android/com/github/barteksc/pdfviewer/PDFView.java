/*
 * STAND-IN, not the library's code. It replaces the PDF view of com.github.barteksc.pdfviewer
 * (android-pdf-viewer, not served to this build) with a plain View written from the app's own
 * calls (fragments/utils/PDFViewerFragment): fromFile(File) or fromUri(Uri), then spacing(dp),
 * onLoad(listener), onError(listener) and load(). load() renders every page with the platform's
 * android.graphics.pdf.PdfRenderer, fitted to the view's width and stacked top to bottom with the
 * spacing between them, then reports the page count to onLoad; a file that can't be opened or
 * read goes to onError. A vertical drag scrolls the pages. Nothing else of the library is here.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends View {

    public interface LoadListener {
        void loadComplete(int pages);
    }

    public interface ErrorListener {
        void onError(Throwable t);
    }

    private final List<Bitmap> pages = new ArrayList<>();
    private int spacingPx;
    private float lastY;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(() -> ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(() -> getContext().getContentResolver().openFileDescriptor(uri, "r"));
    }

    interface Source {
        ParcelFileDescriptor open() throws FileNotFoundException;
    }

    public class Configurator {
        private final Source source;
        private int spacingDp;
        private LoadListener loadListener;
        private ErrorListener errorListener;

        Configurator(Source source) {
            this.source = source;
        }

        public Configurator spacing(int dp) {
            spacingDp = dp;
            return this;
        }

        public Configurator onLoad(LoadListener listener) {
            loadListener = listener;
            return this;
        }

        public Configurator onError(ErrorListener listener) {
            errorListener = listener;
            return this;
        }

        public void load() {
            List<Bitmap> rendered = new ArrayList<>();
            try (ParcelFileDescriptor fd = source.open(); PdfRenderer renderer = new PdfRenderer(fd)) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        int width = getWidth() > 0 ? getWidth() : page.getWidth();
                        int height = Math.max(1, Math.round(page.getHeight() * (width / (float) page.getWidth())));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        rendered.add(bitmap);
                    }
                }
            } catch (Exception | OutOfMemoryError e) {
                if (errorListener != null) errorListener.onError(e);
                return;
            }
            pages.clear();
            pages.addAll(rendered);
            spacingPx = Math.round(spacingDp * getResources().getDisplayMetrics().density);
            scrollTo(0, 0);
            invalidate();
            if (loadListener != null) loadListener.loadComplete(pages.size());
        }
    }

    private int contentHeight() {
        int height = 0;
        for (Bitmap page : pages) height += page.getHeight() + spacingPx;
        return Math.max(0, height - spacingPx);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int top = 0;
        for (Bitmap page : pages) {
            canvas.drawBitmap(page, 0, top, null);
            top += page.getHeight() + spacingPx;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int max = Math.max(0, contentHeight() - getHeight());
            int target = Math.round(getScrollY() + lastY - event.getY());
            scrollTo(0, Math.min(max, Math.max(0, target)));
            lastY = event.getY();
        }
        return true;
    }
}

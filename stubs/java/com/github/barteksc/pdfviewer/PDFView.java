// Stand-in for the PDF viewer (a renderer, not served here): a plain white page that takes the
// file and pages to show and renders nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }

    public void useBestQuality(boolean bestQuality) {
    }

    public Configurator fromFile(File file) {
        return new Configurator();
    }

    public class Configurator {

        public Configurator pages(int... pageNumbers) {
            return this;
        }

        public void load() {
            invalidate();
        }
    }
}

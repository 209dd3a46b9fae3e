/*
 * Hands an existing file to the Android print framework unchanged. Layout reports one document
 * named after the file without counting pages, and write copies the file's bytes into the
 * destination descriptor.
 */
package de.minenor.picallycalendar.adapter;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CustomPrintDocumentAdapter extends PrintDocumentAdapter {

	private File file;

	public CustomPrintDocumentAdapter(File file) {
		this.file = file;
	}

	@Override
	public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {

		if(cancellationSignal.isCanceled()) {
			callback.onLayoutCancelled();
			return;
		}

		PrintDocumentInfo info = new PrintDocumentInfo.Builder(file.getName())
			.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
			.build();

		// true marks the layout as changed, so the framework follows up with onWrite.
		callback.onLayoutFinished(info, true);
	}

	@Override
	public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {


		FileInputStream in = null;
		FileOutputStream out = null;

		try {
			in = new FileInputStream(file);
			out = new FileOutputStream(destination.getFileDescriptor());

			byte[] buf = new byte[1024];
			int bytesRead;

			// read returns -1 at end of file, which ends the loop. A 2500-byte file is copied in
			// writes of 1024, 1024 and 452 bytes.
			while((bytesRead = in.read(buf)) > 0) {
				out.write(buf, 0, bytesRead);
			}

			// Reports all pages as written whatever pageRanges asked for, because the whole file
			// is passed through.
			callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
		} catch(Exception e) {
			// failures are reported to the print job; the streams are closed below
			callback.onWriteFailed(e.getMessage());
		} finally {
			try {
				if(in != null)
					in.close();
				if(out != null)
					out.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
}

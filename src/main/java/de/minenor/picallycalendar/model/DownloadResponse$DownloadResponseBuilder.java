/*
 * A single-field builder for DownloadResponse. pdf stores the value and returns the builder for
 * chaining, and build hands the value to the package-private constructor. If pdf is never set, it
 * stays null.
 */
package de.minenor.picallycalendar.model;

public  class DownloadResponse$DownloadResponseBuilder {
    private String pdf;

    DownloadResponse$DownloadResponseBuilder() {
    }

    public DownloadResponse$DownloadResponseBuilder pdf(String pdf) {
        this.pdf = pdf;
        return this;
    }

    public DownloadResponse build() {
        return new DownloadResponse(pdf);
    }

    public String toString() {
        return "DownloadResponse.DownloadResponseBuilder(pdf=" + this.pdf + ")";
    }
}

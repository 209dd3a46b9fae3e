/*
 * A fluent builder for DownloadRequest. Each setter stores one value and returns the same builder
 * so calls can be chained. build passes all eight fields to DownloadRequest's package-private
 * constructor. Fields that are never set keep Java defaults: zero for numbers, null for
 * references, including weekType. Its own constructor is package-private, so outside code gets
 * instances through DownloadRequest.builder().
 */
package de.minenor.picallycalendar.model;

public  class DownloadRequest$DownloadRequestBuilder {
    private long templateId;
    private String font;
    private String language;
    private int year;
    private int month;
    private int day;
    private WeekType weekType;
    private String bas64ImageData;

    DownloadRequest$DownloadRequestBuilder() {
    }

    public DownloadRequest$DownloadRequestBuilder templateId(long templateId) {
        this.templateId = templateId;
        return this;
    }

    public DownloadRequest$DownloadRequestBuilder font(String font) {
        this.font = font;
        return this;
    }

    public DownloadRequest$DownloadRequestBuilder language(String language) {
        this.language = language;
        return this;
    }

    public DownloadRequest$DownloadRequestBuilder year(int year) {
        this.year = year;
        return this;
    }

    public DownloadRequest$DownloadRequestBuilder month(int month) {
        this.month = month;
        return this;
    }

    public DownloadRequest$DownloadRequestBuilder day(int day) {
        this.day = day;
        return this;
    }

    public DownloadRequest$DownloadRequestBuilder weekType(WeekType weekType) {
        this.weekType = weekType;
        return this;
    }

    public DownloadRequest$DownloadRequestBuilder bas64ImageData(String bas64ImageData) {
        this.bas64ImageData = bas64ImageData;
        return this;
    }

    /**
     * The arguments must follow DownloadRequest's field declaration order, because the all-args
     * constructor takes fields in that order. Swapping two int values such as year and day, or two
     * strings such as font and language, would still compile.
     */
    public DownloadRequest build() {
        return new DownloadRequest(templateId, font, language, year, month, day, weekType, bas64ImageData);
    }

    public String toString() {
        // Prints every field, with bas64ImageData included in full.
        return "DownloadRequest.DownloadRequestBuilder(templateId=" + this.templateId + ", font=" + this.font + ", language=" + this.language + ", year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", weekType=" + this.weekType + ", bas64ImageData=" + this.bas64ImageData + ")";
    }
}

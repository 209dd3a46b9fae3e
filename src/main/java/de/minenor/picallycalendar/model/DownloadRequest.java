/*
 * A request data class whose accessors, equals, hashCode and toString come from Lombok @Data. Its
 * all-args constructor is package-private, so code outside this package creates instances through
 * builder().
 */
package de.minenor.picallycalendar.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class DownloadRequest {

    private long templateId;
    private String font;
    private String language;
    private int year;
    private int month;
    private int day;
    private WeekType weekType;
    private String bas64ImageData;

    public static DownloadRequest$DownloadRequestBuilder builder() {
        return new DownloadRequest$DownloadRequestBuilder();
    }
}

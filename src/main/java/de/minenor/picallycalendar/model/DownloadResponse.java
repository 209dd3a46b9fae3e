/*
 * A Lombok data holder for one pdf string. Code outside this package creates it through builder().
 */
package de.minenor.picallycalendar.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class DownloadResponse {
    private String pdf;

    public static DownloadResponse$DownloadResponseBuilder builder() {
        return new DownloadResponse$DownloadResponseBuilder();
    }
}

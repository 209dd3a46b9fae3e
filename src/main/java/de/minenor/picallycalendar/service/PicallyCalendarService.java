/*
 * Retrofit interface for two endpoints: a GET of the settings and a multipart POST to download,
 * whose part names are the form field names sent to the server.
 */
package de.minenor.picallycalendar.service;

import de.minenor.picallycalendar.model.DownloadResponse;
import de.minenor.picallycalendar.model.Settings;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PicallyCalendarService {

    @GET("settings")
    Call<Settings> getSettings();

    /**
     * RestManager passes the request bodies by position, so the parameter order here must match
     * the order of its arguments.
     */
    @Multipart
    @POST("download")
    Call<DownloadResponse> download(
            @Part("template_id") RequestBody templateId,
            @Part("font") RequestBody font,
            @Part("lang") RequestBody lang,
            @Part("year") RequestBody year,
            @Part("month") RequestBody month,
            @Part("day") RequestBody day,
            @Part("start_sunday") RequestBody startSunday,
            @Part("img_b64") RequestBody imgB64);
}

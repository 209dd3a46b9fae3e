// Small working replacement for the photo service (not reachable here), on this machine's loopback:
// GET settings serves settings.json beside this folder (image URLs made absolute), GET images/*
// its placeholder images, and the multipart POST download renders a real calendar PDF with PDFBox.
package photoservice;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.apache.commons.fileupload.MultipartStream;

public final class PhotoService extends Dispatcher {

    // Its files, from the project's root, where Maven runs the tests.
    private static final File HOME = new File("stubs/photo-service");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    // Kept here so that their levels hold: the server's request log and PDFBox's font notes.
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final Logger PDFBOX_LOG = Logger.getLogger("org.apache.pdfbox");

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();

    /**
     * Starts on 127.0.0.1 at the given port (0: a free one).
     */
    public static PhotoService start(int port) throws IOException {
        SERVER_LOG.setLevel(Level.WARNING);
        PDFBOX_LOG.setLevel(Level.SEVERE);
        PhotoService service = new PhotoService();
        service.server.setDispatcher(service);
        service.server.start(InetAddress.getByName("127.0.0.1"), port);
        return service;
    }

    public String url() {
        return server.url("/api/").toString();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath().replaceFirst("^/api/", "");
        try {
            if (request.getMethod().equals("GET") && path.equals("settings")) {
                return json(settings());
            } else if (request.getMethod().equals("GET") && path.matches("images/\\w+\\.png")) {
                byte[] image = Files.readAllBytes(new File(HOME, path).toPath());
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(image));
            } else if (request.getMethod().equals("POST") && path.equals("download")) {
                Map<String, String> parts = parts(request);
                JsonObject template = template(settings(), parts);
                byte[] pdf = new CalendarRenderer(template, parts).render();
                JsonObject answer = new JsonObject();
                answer.addProperty("pdf", Base64.getEncoder().encodeToString(pdf));
                return json(answer);
            }
            return error(404, "no such path: " + path);
        } catch (BadRequest e) {
            return error(400, e.getMessage());
        } catch (IOException e) {
            return error(500, e.toString());
        }
    }

    private JsonObject settings() throws IOException {
        JsonObject settings = gson.fromJson(new String(Files.readAllBytes(new File(HOME, "settings.json").toPath()),
                StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement template : settings.getAsJsonArray("templates")) {
            JsonObject object = template.getAsJsonObject();
            object.addProperty("img_url", url() + object.get("img_url").getAsString());
        }
        return settings;
    }

    private static JsonObject template(JsonObject settings, Map<String, String> parts) {
        String id = CalendarRenderer.require(parts, "template_id");
        for (JsonElement template : settings.getAsJsonArray("templates")) {
            if (template.getAsJsonObject().get("id").getAsString().equals(id)) {
                return template.getAsJsonObject();
            }
        }
        throw new BadRequest("unknown template: " + id);
    }

    private static Map<String, String> parts(RecordedRequest request) throws IOException {
        String contentType = String.valueOf(request.getHeader("Content-Type"));
        int boundaryAt = contentType.indexOf("boundary=");
        if (boundaryAt < 0) {
            throw new BadRequest("not a multipart request");
        }
        byte[] boundary = contentType.substring(boundaryAt + 9).getBytes(StandardCharsets.ISO_8859_1);
        MultipartStream stream = new MultipartStream(
                new ByteArrayInputStream(request.getBody().readByteArray()), boundary, 4096, null);
        Map<String, String> parts = new HashMap<>();
        boolean next = stream.skipPreamble();
        while (next) {
            Matcher name = PART_NAME.matcher(stream.readHeaders());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            stream.readBodyData(body);
            if (name.find()) {
                parts.put(name.group(1), new String(body.toByteArray(), StandardCharsets.UTF_8));
            }
            next = stream.readBoundary();
        }
        return parts;
    }

    private MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8").setBody(gson.toJson(body));
    }

    private static MockResponse error(int code, String reason) {
        return new MockResponse().setStatus("HTTP/1.1 " + code + " " + reason).setBody(reason);
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /**
     * A request the service refuses; its message is the reason it answers with.
     */
    static final class BadRequest extends RuntimeException {

        BadRequest(String reason) {
            super(reason);
        }
    }
}

/*
 * Stub server, S3 and Cognito part: a small in-memory S3 on the same server (path-style
 * /bucket/key, or bucket.<host> virtual-host style): PUT / GET / HEAD / DELETE of objects, with the
 * MD5 ETag the AWS SDK checks, aws-chunked bodies, byte ranges and the multipart upload calls
 * TransferUtility makes for large files; and the Cognito identity calls of the SDK's
 * CognitoCachingCredentialsProvider (JSON 1.1 GetId, GetCredentialsForIdentity) for the pool id this
 * server gives in /check_update. Signatures are not checked. The SDK reaches it only when the app
 * points its clients at the aws_endpoint setting (see ENDPOINTS.md, "S3 and Cognito").
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

final class S3Stub {
    private static final class Obj { byte[] data; String type; long modified; }

    private final StubServer s;
    private final Map<String, Obj> objects = new HashMap<>();                       // "bucket/key" -> object
    private final Map<String, TreeMap<Integer, byte[]>> uploads = new HashMap<>();  // uploadId -> parts
    private final Map<String, String> identities = new HashMap<>();                 // identity id -> pool id

    S3Stub(StubServer s) { this.s = s; }

    /** The bytes stored under bucket/key, or null (for tests). */
    synchronized byte[] object(String bucket, String key) { Obj o = objects.get(bucket + "/" + key); return o == null ? null : o.data; }

    synchronized void serve(HttpExchange ex, byte[] body) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        String path = ex.getRequestURI().getPath(), bucket, key;
        if (host.contains(".") && !host.matches("[0-9.]+") && !host.startsWith("s3.") && !host.startsWith("s3-")) {
            bucket = host.substring(0, host.indexOf('.')); key = path.substring(1);
        } else {
            int i = path.indexOf('/', 1);
            bucket = i < 0 ? path.substring(1) : path.substring(1, i); key = i < 0 ? "" : path.substring(i + 1);
        }
        Map<String, String> q = new HashMap<>();
        StubServer.parseForm(ex.getRequestURI().getRawQuery(), q);
        String m = ex.getRequestMethod(), id = bucket + "/" + key;
        // An empty key answers 404 with the server's JSON error, where S3 would handle a
        // bucket-level request such as a listing; no bucket is checked, so any bucket name is
        // accepted.
        if (key.isEmpty()) {
            StubServer.send(ex, 404, "application/json", StubServer.fail("Unknown endpoint " + path).toString().getBytes(StandardCharsets.UTF_8));
        } else if (m.equals("PUT")) {
            byte[] data = decodeChunked(ex, body);
            if (q.containsKey("uploadId")) {
                TreeMap<Integer, byte[]> parts = uploads.get(q.get("uploadId"));
                if (parts == null) { error(ex, 404, "NoSuchUpload"); return; }
                parts.put(Integer.parseInt(q.get("partNumber")), data);
            } else {
                Obj o = new Obj();
                o.data = data; o.type = ex.getRequestHeaders().getFirst("Content-Type"); o.modified = StubServer.millis();
                objects.put(id, o);
            }
            ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            StubServer.send(ex, 200, null, new byte[0]);
        } else if (m.equals("POST") && q.containsKey("uploads")) {
            String uploadId = UUID.randomUUID().toString();
            uploads.put(uploadId, new TreeMap<>());
            xml(ex, 200, "<InitiateMultipartUploadResult><Bucket>" + bucket + "</Bucket><Key>" + esc(key) + "</Key><UploadId>"
                    + uploadId + "</UploadId></InitiateMultipartUploadResult>");
        } else if (m.equals("POST") && q.containsKey("uploadId")) {
            // Every part uploaded is joined in part-number order, and the request body is not
            // read; in S3 that body names the parts and ETags to keep.
            TreeMap<Integer, byte[]> parts = uploads.remove(q.get("uploadId"));
            if (parts == null) { error(ex, 404, "NoSuchUpload"); return; }
            ByteArrayOutputStream all = new ByteArrayOutputStream(), md5s = new ByteArrayOutputStream();
            for (byte[] p : parts.values()) { all.write(p); md5s.write(digest(p)); }
            Obj o = new Obj();
            // The content type given when the upload was started is dropped here, while S3 keeps
            // it for the finished object.
            o.data = all.toByteArray(); o.type = "application/octet-stream"; o.modified = StubServer.millis();
            objects.put(id, o);
            xml(ex, 200, "<CompleteMultipartUploadResult><Location>" + s.address() + "/" + id + "</Location><Bucket>" + bucket
                    + "</Bucket><Key>" + esc(key) + "</Key><ETag>\"" + hex(digest(md5s.toByteArray())) + "-" + parts.size()
                    + "\"</ETag></CompleteMultipartUploadResult>");
        } else if (m.equals("DELETE")) {
            // Aborting an unknown upload gives 204 here, where S3 answers 404 NoSuchUpload.
            if (q.containsKey("uploadId")) uploads.remove(q.get("uploadId")); else objects.remove(id);
            StubServer.send(ex, 204, null, null);
        } else if (m.equals("GET") || m.equals("HEAD")) {
            Obj o = objects.get(id);
            if (o == null) { error(ex, 404, "NoSuchKey"); return; }
            SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("GMT"));
            // This is the MD5 of the whole object even for one built by multipart upload, whereas
            // S3 keeps the "md5-of-part-md5s-count" ETag it returned at completion.
            ex.getResponseHeaders().set("ETag", "\"" + md5(o.data) + "\"");
            ex.getResponseHeaders().set("Last-Modified", f.format(new Date(o.modified)));
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            String range = ex.getRequestHeaders().getFirst("Range");
            // A suffix range such as bytes=-500 does not match, so the whole object comes back
            // with 200; S3 would send the last 500 bytes.
            if (range != null && range.matches("bytes=\\d+-\\d*")) {
                String[] ab = range.substring(6).split("-", -1);
                int a = Integer.parseInt(ab[0]), b = ab[1].isEmpty() ? o.data.length - 1 : Math.min(o.data.length - 1, Integer.parseInt(ab[1]));
                if (a >= o.data.length) { error(ex, 416, "InvalidRange"); return; }
                ex.getResponseHeaders().set("Content-Range", "bytes " + a + "-" + b + "/" + o.data.length);
                StubServer.send(ex, 206, o.type, java.util.Arrays.copyOfRange(o.data, a, b + 1));
            } else {
                if (m.equals("HEAD")) ex.getResponseHeaders().set("Content-Length", String.valueOf(o.data.length));
                StubServer.send(ex, 200, o.type == null ? "application/octet-stream" : o.type, m.equals("HEAD") ? null : o.data);
            }
        } else {
            error(ex, 405, "MethodNotAllowed");
        }
    }

    /** aws-chunked bodies ("<hex size>;chunk-signature=...\r\n<data>\r\n" ... "0;...") to their data. */
    private static byte[] decodeChunked(HttpExchange ex, byte[] body) {
        String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256"), enc = ex.getRequestHeaders().getFirst("Content-Encoding");
        if (!(sha != null && sha.startsWith("STREAMING-")) && !(enc != null && enc.contains("aws-chunked"))) return body;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < body.length) {
            int eol = i;
            while (eol + 1 < body.length && !(body[eol] == '\r' && body[eol + 1] == '\n')) eol++;
            String head = new String(body, i, eol - i, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(head.split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(body, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static void xml(HttpExchange ex, int code, String xml) throws IOException {
        StubServer.send(ex, code, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8));
    }

    private static void error(HttpExchange ex, int code, String what) throws IOException {
        xml(ex, code, "<Error><Code>" + what + "</Code><Message>" + what + "</Message><RequestId>stub</RequestId></Error>");
    }

    private static String esc(String v) { return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private static byte[] digest(byte[] data) {
        try { return MessageDigest.getInstance("MD5").digest(data); } catch (Exception e) { throw new IllegalStateException(e); }
    }
    private static String md5(byte[] data) { return hex(digest(data)); }
    private static String hex(byte[] b) { StringBuilder sb = new StringBuilder(); for (byte x : b) sb.append(String.format("%02x", x)); return sb.toString(); }

    /** Cognito identity (JSON 1.1, X-Amz-Target AWSCognitoIdentityService.*): GetId and GetCredentialsForIdentity. */
    synchronized void cognito(HttpExchange ex, byte[] body) throws IOException {
        String target = ex.getRequestHeaders().getFirst("X-Amz-Target");
        JSONObject in, out;
        int code = 200;
        try { in = new JSONObject(body.length == 0 ? "{}" : new String(body, StandardCharsets.UTF_8)); } catch (Exception e) { in = new JSONObject(); }
        if (target.endsWith(".GetId")) {
            if (!in.optString("IdentityPoolId").equals(s.poolId)) { code = 400; out = cognitoError("ResourceNotFoundException", "IdentityPool not found"); }
            else {
                String identity = s.poolId.split(":")[0] + ":" + UUID.randomUUID();
                identities.put(identity, s.poolId);
                out = StubServer.o("IdentityId", identity);
            }
        } else if (target.endsWith(".GetCredentialsForIdentity")) {
            String identity = in.optString("IdentityId");
            if (!s.poolId.equals(identities.get(identity))) { code = 400; out = cognitoError("ResourceNotFoundException", "Identity not found"); }
            else out = StubServer.o("IdentityId", identity, "Credentials", StubServer.o("AccessKeyId", "ASIA" + hex(digest(identity.getBytes())).substring(0, 16).toUpperCase(),
                    "SecretKey", hex(digest((identity + "secret").getBytes())), "SessionToken", UUID.randomUUID().toString(),
                    "Expiration", StubServer.millis() / 1000 + 3600));
        } else {
            code = 400; out = cognitoError("UnknownOperationException", "Not supported by the stub: " + target);
        }
        StubServer.send(ex, code, "application/x-amz-json-1.1", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject cognitoError(String type, String message) { return StubServer.o("__type", type, "message", message); }
}

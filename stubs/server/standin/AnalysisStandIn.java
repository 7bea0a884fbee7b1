// Stands in for the product's analysis service: an MQTT client of the Broker that takes the app's
// uploads on "reverbMeterUpload" (PostData JSON with a ReverbData), measures the uploaded WAV with
// Acoustics and publishes a PublishAnalyzed JSON on resultPrefix + PostData.clientId. Room data and
// deletes sent on "reverbMeterUpdate" are kept in memory for the absorption coefficient.
package standin;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import org.eclipse.paho.client.mqttv3.*;

public final class AnalysisStandIn implements MqttCallback {
    public static final String UPLOAD = "reverbMeterUpload", UPDATE = "reverbMeterUpdate";
    public static final String DEFAULT_PREFIX = "boxing/Adali/";
    private static final Gson GSON = new Gson();

    private final Broker broker;
    private final String prefix;
    private final Map<String, double[]> rts = new ConcurrentHashMap<>();   // primaryKey -> RT per band + overall
    private final Map<String, double[]> rooms = new ConcurrentHashMap<>(); // primaryKey -> {L, W, H, materialArea}
    private final List<String[]> published = new CopyOnWriteArrayList<>(); // {topic, json}
    private ExecutorService worker;
    private MqttClient client;

    public AnalysisStandIn(Broker broker) { this(broker, DEFAULT_PREFIX); }

    /** Results go to resultPrefix + the upload's PostData.clientId. */
    public AnalysisStandIn(Broker broker, String resultPrefix) { this.broker = broker; this.prefix = resultPrefix; }

    public synchronized AnalysisStandIn start() throws Exception {
        worker = Executors.newSingleThreadExecutor(r -> { Thread t = new Thread(r, "analysis"); t.setDaemon(true); return t; });
        client = broker.newClient("analysis-" + UUID.randomUUID().toString().substring(0, 8));
        client.setCallback(this);
        client.subscribe(new String[] {UPLOAD, UPDATE}, new int[] {1, 1});
        return this;
    }

    public synchronized void stop() {
        try {
            if (client != null && client.isConnected()) client.disconnect(2000);
            if (client != null) client.close();
        } catch (Exception ignored) { }
        client = null;
        if (worker != null) worker.shutdownNow();
    }

    public String resultTopic(String clientId) { return prefix + clientId; }

    /** Every answer sent so far, as {topic, json}. */
    public List<String[]> published() { return published; }

    /** Room data for a primaryKey, as the app's reverbMeterUpdate would give it (metres, m²). */
    public void room(String primaryKey, double length, double width, double height, double materialArea) {
        rooms.put(primaryKey, new double[] {length, width, height, materialArea});
    }

    @Override
    public void messageArrived(String topic, MqttMessage m) {
        String json = new String(m.getPayload(), StandardCharsets.UTF_8);
        worker.execute(() -> { // never block Paho's callback thread with a publish
            try {
                JsonObject root = JsonParser.parseString(json).getAsJsonObject();
                if (UPDATE.equals(topic)) update(root);
                else {
                    String to = resultTopic(str(root, "clientId")), answer = GSON.toJson(answer(root));
                    published.add(new String[] {to, answer});
                    client.publish(to, answer.getBytes(StandardCharsets.UTF_8), 1, false);
                }
            } catch (Exception e) {
                System.err.println("analysis stand-in: bad message on " + topic + ": " + e);
            }
        });
    }

    /**
     * PublishAnalyzed for one upload. Unmeasurable audio gives empty strings, which the app's
     * validation (MqttReceiver) rejects: type 1 needs reverberation and noisePeakRate, type 2 the coefficient.
     */
    public Map<String, Object> answer(JsonObject postData) {
        JsonObject d = obj(postData.get("data"));
        String key = str(d, "primaryKey");
        int fun = d.has("funType") && !d.get("funType").isJsonNull() ? d.get("funType").getAsInt() : 1;
        double[] rt = null, pnr = null;
        byte[] file = bytes(d.get("file"));
        Acoustics.Result r = file == null ? null : Acoustics.analyze(file);
        if (r != null && r.ok()) rts.put(key, rt = r.rt());
        if (rt != null) pnr = r.pnr();
        List<String> after = list(d.get("groupId2")), before = list(d.get("groupId1"));
        if (rt != null) after.add(0, key);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("primaryKey", key);
        out.put("noisePeakRate", pnr == null ? "" : Acoustics.join(pnr, ";", "0.00"));
        out.put("reverberation", rt == null ? "" : Acoustics.join(rt, ";", "0.00"));
        out.put("soundAbsorptionCoefficient", absorption(before, after, num(d.get("reverberationMaterial"))));
        out.put("funType", fun);
        return out;
    }

    /**
     * Sabine. With RTs before (groupId1) and after (groupId2 + this upload) a material of area S was put in:
     * alpha = 0.161 V / S (1/T2 - 1/T1), S = reverberationMaterial if numeric else the room's materialArea.
     * With one group only: the room's mean coefficient 0.161 V / (S_room T). Needs the room's L, W, H.
     */
    private String absorption(List<String> before, List<String> after, double area) {
        double[] t1 = meanRt(before), t2 = meanRt(after), room = null;
        for (String k : after) if (room == null) room = rooms.get(k);
        for (String k : before) if (room == null) room = rooms.get(k);
        if (room == null || !(room[0] * room[1] * room[2] > 0) || (t1 == null && t2 == null)) return "";
        double v = room[0] * room[1] * room[2], s = area > 0 ? area : room[3];
        double sRoom = 2 * (room[0] * room[1] + room[0] * room[2] + room[1] * room[2]);
        boolean twoGroups = t1 != null && t2 != null && s > 0;
        double[] t = t2 != null ? t2 : t1, a = new double[7];
        for (int b = 0; b < 7; b++) {
            if (twoGroups) a[b] = t1[b] > 0 && t2[b] > 0 ? 0.161 * v / s * (1 / t2[b] - 1 / t1[b]) : 0;
            else a[b] = t[b] > 0 ? 0.161 * v / (sRoom * t[b]) : 0;
        }
        return Acoustics.join(a, ";", "0.00");
    }

    private double[] meanRt(List<String> keys) {
        double[] sum = new double[7], n = new double[7];
        for (String k : keys) {
            double[] r = rts.get(k);
            for (int b = 0; r != null && b < 7; b++) if (r[b] > 0) { sum[b] += r[b]; n[b]++; }
        }
        if (n[6] == 0) return null;
        for (int b = 0; b < 7; b++) sum[b] = n[b] > 0 ? sum[b] / n[b] : 0;
        return sum;
    }

    /** reverbMeterUpdate: the room entity (in data / postMeasurement, object or JSON string) or a DELETE. */
    private void update(JsonObject root) {
        JsonObject d = obj(root.has("data") ? root.get("data") : root.get("postMeasurement"));
        String key = str(d, "primaryKey").isEmpty() ? str(root, "primaryKey") : str(d, "primaryKey");
        String action = str(root, "type") + str(root, "action") + str(root, "msg") + str(d, "type");
        if (action.toUpperCase().contains("DELETE")) { rts.remove(key); rooms.remove(key); }
        else if (!key.isEmpty()) {
            room(key, num(d.get("roomLength")), num(d.get("roomWidth")), num(d.get("roomHeight")), num(d.get("materialArea")));
        }
    }

    private static JsonObject obj(JsonElement e) {
        if (e != null && e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static double num(JsonElement e) {
        try {
            return e == null || e.isJsonNull() ? 0 : Double.parseDouble(e.getAsString().trim());
        } catch (RuntimeException notANumber) {
            return 0;
        }
    }

    /** Gson writes byte[] as a JSON array of numbers; a Base64 string is accepted too. */
    private static byte[] bytes(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return Base64.getDecoder().decode(e.getAsString());
        JsonArray a = e.getAsJsonArray();
        byte[] b = new byte[a.size()];
        for (int i = 0; i < b.length; i++) b[i] = (byte) a.get(i).getAsInt();
        return b;
    }

    private static List<String> list(JsonElement e) {
        List<String> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> l.add(x.getAsString()));
        return l;
    }

    @Override public void connectionLost(Throwable cause) { System.err.println("analysis stand-in: " + cause); }
    @Override public void deliveryComplete(IMqttDeliveryToken token) { }
}

// Stands in for the product's comment API on the ApiStandIn: comments, replies, likes and nicknames are
// kept in memory, and every list is computed per filter from what is stored.
//   GET  /comment/list?clientId&selected&offset&size  JSON array of comments (with their reply trees)
//        selected "2" newest first, "3" most liked first, "4" the asking client's own, newest first
//   POST /comment/send      multipart msgId, userId, commentedUserId ("" or the answered id), title, content
//   GET  /comment/like/{clientId}/{commentId}   "SUCCESS" (now liked) or "RANGED" (like taken back)
//   GET  /comment/delete/{commentId}            "SUCCESS", the comment and its replies removed
//   POST /user-setting      multipart clientId, nickname (+ avatar file)   "SUCCESS"
//   GET  /user-setting/{clientId}               JSON user setting, 404 when none
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public final class CommentRoutes {
    private static final Gson GSON = new Gson();

    /** One comment or reply; parentId is null for a top-level comment. */
    public static final class Comment {
        public final String commentId, clientId, parentId, title, content;
        public final long seq, created;
        public final boolean hasFile;
        public final Set<String> likers = new LinkedHashSet<>();

        Comment(String commentId, String clientId, String parentId, String title, String content, long seq,
                boolean hasFile) {
            this.commentId = commentId; this.clientId = clientId; this.parentId = parentId; this.title = title;
            this.content = content; this.seq = seq; this.created = System.currentTimeMillis(); this.hasFile = hasFile;
        }
    }

    private final Map<String, Comment> comments = new LinkedHashMap<>();
    private final Map<String, String> nicknames = new HashMap<>();
    private final Map<String, String> avatars = new HashMap<>();
    private final List<Map<String, String>> listQueries = new CopyOnWriteArrayList<>();
    private long seq;

    /** Adds the routes to api. */
    public CommentRoutes install(ApiStandIn api) {
        api.route("/comment/list", this::list);
        api.route("/comment/send", this::send);
        api.route("/comment/like/", this::like);
        api.route("/comment/delete/", this::delete);
        api.route("/user-setting", this::saveSetting);
        api.route("/user-setting/", this::getSetting);
        return this;
    }

    /** Stores a comment (parentId null) or reply as sent by clientId; returns its id. */
    public synchronized String add(String clientId, String parentId, String title, String content) {
        String id = UUID.randomUUID().toString().replace("-", "");
        comments.put(id, new Comment(id, clientId, parentId, title, content, ++seq, false));
        return id;
    }

    public synchronized void nickname(String clientId, String nickname) { nicknames.put(clientId, nickname); }

    public synchronized String nickname(String clientId) { return nicknames.get(clientId); }

    public synchronized Comment comment(String commentId) { return comments.get(commentId); }

    /** Every stored comment and reply, oldest first. */
    public synchronized List<Comment> comments() { return new ArrayList<>(comments.values()); }

    /** The query parameters of every list request, in order. */
    public List<Map<String, String>> listQueries() { return listQueries; }

    private void list(HttpExchange ex) throws IOException {
        Map<String, String> q = ApiStandIn.query(ex);
        listQueries.add(q);
        String client = q.getOrDefault("clientId", "");
        int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
        int size = Integer.parseInt(q.getOrDefault("size", "10"));
        List<Map<String, Object>> page;
        synchronized (this) {
            Comparator<Comment> newest = Comparator.comparingLong((Comment c) -> c.seq).reversed();
            List<Comment> top = comments.values().stream().filter(c -> c.parentId == null).collect(Collectors.toList());
            switch (q.getOrDefault("selected", "2")) {
                case "3": top.sort(Comparator.comparingInt((Comment c) -> c.likers.size()).reversed().thenComparing(newest)); break;
                case "4": top.removeIf(c -> !c.clientId.equals(client)); top.sort(newest); break;
                default: top.sort(newest);
            }
            page = top.stream().skip(offset).limit(size).map(c -> item(c, client)).collect(Collectors.toList());
        }
        ApiStandIn.reply(ex, 200, "application/json", GSON.toJson(page));
    }

    private Map<String, Object> item(Comment c, String client) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Map<String, Object>> replies = replies(c.commentId);
        m.put("commentId", c.commentId);
        m.put("clientId", c.clientId);
        m.put("toCommentId", "");
        m.put("hasFile", c.hasFile);
        m.put("rangeTimes", c.likers.size());
        m.put("isRanged", c.likers.contains(client));
        m.put("replyList", replies);
        m.put("commentPeopleCount", replies.size());
        m.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(c.created)));
        m.put("nickName", nicknames.getOrDefault(c.clientId, c.clientId));
        m.put("avatarFileUrl", avatars.getOrDefault(c.clientId, ""));
        m.put("title", c.title);
        m.put("content", c.content);
        return m;
    }

    private List<Map<String, Object>> replies(String parentId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comment r : comments.values()) {
            if (!parentId.equals(r.parentId)) continue;
            List<Map<String, Object>> sub = replies(r.commentId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("commentId", r.commentId);
            m.put("nickName", nicknames.getOrDefault(r.clientId, r.clientId));
            m.put("content", r.content);
            m.put("hasComments", !sub.isEmpty());
            m.put("clientId", r.clientId);
            m.put("replyList", sub);
            out.add(m);
        }
        return out;
    }

    private void send(HttpExchange ex) throws IOException {
        Map<String, ApiStandIn.Part> parts = ApiStandIn.multipart(ex);
        String userId = text(parts, "userId"), title = text(parts, "title"), content = text(parts, "content");
        String target = text(parts, "commentedUserId"), msgId = text(parts, "msgId");
        if (userId.isEmpty() || (title.isBlank() && content.isBlank())) {
            ApiStandIn.reply(ex, 400, "text/plain", "no user or nothing to say");
            return;
        }
        synchronized (this) {
            if (!target.isEmpty() && !comments.containsKey(target)) {
                ApiStandIn.reply(ex, 404, "text/plain", "no comment " + target);
                return;
            }
            String id = msgId.isEmpty() ? UUID.randomUUID().toString().replace("-", "") : msgId;
            // A repeated msgId is the same comment sent again: stored once.
            comments.putIfAbsent(id, new Comment(id, userId, target.isEmpty() ? null : target, title, content, ++seq,
                    parts.containsKey("files")));
        }
        ApiStandIn.reply(ex, 200, "text/plain", "SUCCESS");
    }

    private void like(HttpExchange ex) throws IOException {
        String[] p = ex.getRequestURI().getPath().substring("/comment/like/".length()).split("/");
        String answer = null;
        if (p.length == 2) {
            synchronized (this) {
                Comment c = comments.get(p[1]);
                if (c != null) answer = c.likers.remove(p[0]) ? "RANGED" : (c.likers.add(p[0]) ? "SUCCESS" : null);
            }
        }
        if (answer == null) ApiStandIn.reply(ex, 404, "text/plain", "no comment");
        else ApiStandIn.reply(ex, 200, "text/plain", answer);
    }

    private void delete(HttpExchange ex) throws IOException {
        String id = ex.getRequestURI().getPath().substring("/comment/delete/".length());
        boolean removed;
        synchronized (this) {
            removed = comments.containsKey(id);
            if (removed) removeTree(id);
        }
        if (removed) ApiStandIn.reply(ex, 200, "text/plain", "SUCCESS");
        else ApiStandIn.reply(ex, 404, "text/plain", "no comment " + id);
    }

    private void removeTree(String id) {
        comments.remove(id);
        for (Comment r : new ArrayList<>(comments.values())) if (id.equals(r.parentId)) removeTree(r.commentId);
    }

    private void saveSetting(HttpExchange ex) throws IOException {
        Map<String, ApiStandIn.Part> parts = ApiStandIn.multipart(ex);
        String clientId = text(parts, "clientId"), nickname = text(parts, "nickname");
        if (clientId.isEmpty() || nickname.isBlank()) {
            ApiStandIn.reply(ex, 400, "text/plain", "no client or nickname");
            return;
        }
        synchronized (this) {
            nicknames.put(clientId, nickname);
            if (parts.containsKey("avatar")) avatars.put(clientId, "avatars/" + clientId);
        }
        ApiStandIn.reply(ex, 200, "text/plain", "SUCCESS");
    }

    private void getSetting(HttpExchange ex) throws IOException {
        String clientId = ex.getRequestURI().getPath().substring("/user-setting/".length());
        Map<String, Object> m = new LinkedHashMap<>();
        synchronized (this) {
            String nickname = nicknames.get(clientId);
            if (nickname == null) {
                ApiStandIn.reply(ex, 404, "text/plain", "no setting for " + clientId);
                return;
            }
            m.put("clientId", clientId);
            m.put("nickname", nickname);
            m.put("avatarFileUrl", avatars.getOrDefault(clientId, ""));
            m.put("timestamp", System.currentTimeMillis());
            m.put("reported", true);
        }
        ApiStandIn.reply(ex, 200, "application/json", GSON.toJson(m));
    }

    private static String text(Map<String, ApiStandIn.Part> parts, String name) {
        ApiStandIn.Part p = parts.get(name);
        return p == null ? "" : new String(p.data(), StandardCharsets.UTF_8);
    }
}

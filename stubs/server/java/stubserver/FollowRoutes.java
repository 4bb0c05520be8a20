// Stand-in for the app's web server (https://service.example/), for tests and local runs: follow and square endpoints.
package stubserver;

import static stubserver.StubServer.check;
import static stubserver.StubServer.fail;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.Model.Folder;
import stubserver.Model.Follow;
import stubserver.Model.Followed;
import stubserver.Model.IdBody;
import stubserver.Model.Link;
import stubserver.Store.Account;
import stubserver.StubServer.Handler;

/**
 * FollowApi. Other users' folders are reachable only while shared (the owner's sharing switch and
 * the folder's own flag, both set through api/open/set); owners always see their own.
 */
final class FollowRoutes {
    static void register(Map<String, Handler> r, Store s) {
        r.put("POST api/follow/list", req -> {
            Account me = req.user();
            return s.follows.stream().filter(f -> me.user.userId.equals(f.follower))
                    .map(f -> f.type == Followed.TYPE_FILE ? refresh(s, f) : f).collect(Collectors.toList());
        });
        r.put("POST api/follow/add", req -> {
            Account me = req.user();
            Folder folder = visibleFolder(s, req.body(IdBody.class).id, me);
            check(!folder.owner.equals(me.user.userId), 400, "cannot follow your own folder");
            Followed f = fileFollow(s, me, folder._id);
            if (f == null) { // following twice answers the existing record
                f = newFollow(s, me, Followed.TYPE_FILE);
                f.fileId = folder._id;
            }
            return refresh(s, f);
        });
        r.put("POST api/follow/delete", req -> {
            Account me = req.user();
            String id = req.body(IdBody.class).id; // the folder id; a follow record id is accepted too
            check(s.follows.removeIf(f -> me.user.userId.equals(f.follower) && f.type == Followed.TYPE_FILE
                    && (f.fileId.equals(id) || f._id.equals(id))), 404, "not following this folder");
            return null;
        });
        r.put("POST api/follow/rssAdd", req -> {
            Account me = req.user();
            Followed in = req.body(Followed.class);
            String url = rssUrl(in.url);
            check(s.follows.stream().noneMatch(f -> f.type == Followed.TYPE_RSS && me.user.userId.equals(f.follower)
                    && url.equals(f.url)), 400, "already following this feed");
            Followed f = newFollow(s, me, Followed.TYPE_RSS);
            f.url = url;
            f.name = Store.blank(in.name) ? url : in.name.trim();
            return f;
        });
        r.put("POST api/follow/rssModify", req -> {
            Followed in = req.body(Followed.class);
            Followed f = rss(s, req.user(), in._id);
            f.url = rssUrl(in.url);
            f.name = Store.blank(in.name) ? f.url : in.name.trim();
            f.update_time = Store.iso(System.currentTimeMillis());
            return f;
        });
        r.put("POST api/follow/rssDelete", req -> {
            s.follows.remove(rss(s, req.user(), req.body(IdBody.class).id));
            return null;
        });

        r.put("POST api/v2/follow/links", req -> {
            Model.PageBody b = req.body(Model.PageBody.class);
            Folder folder = visibleFolder(s, b.fileId, req.viewer());
            return Store.page(Store.newestFirst(Store.linksIn(owner(s, folder), folder.name)), b.page, Store.PAGE_SIZE);
        });
        r.put("GET api/follow/file", req -> {
            Account me = req.viewer();
            Folder folder = visibleFolder(s, req.need("fileId"), me);
            Account owner = owner(s, folder);
            Model.FollowFile out = s.card(new Model.FollowFile(), owner, folder);
            List<Link> links = Store.newestFirst(Store.linksIn(owner, folder.name));
            out.links = Store.page(links, req.qInt("page", 0), Store.PAGE_SIZE);
            out.follow = me != null && fileFollow(s, me, folder._id) != null;
            return out;
        });
        r.put("GET api/follow/user", req -> {
            Account me = req.viewer();
            Account owner = s.accounts.get(req.need("userId"));
            check(owner != null, 404, "no such user");
            Model.FollowUser out = new Model.FollowUser();
            out.nickName = owner.user.nickName;
            out.avatar = owner.user.avatar;
            out.files = owner.folders.stream().filter(f -> Store.visible(owner, f, me))
                    .map(f -> folderCard(s, owner, f)).collect(Collectors.toList());
            out.fileCount = out.files.size();
            out.linkCount = out.files.stream().mapToInt(f -> f.linkCount).sum();
            out.followCount = out.files.stream().mapToInt(f -> f.followCount).sum(); // followers of their folders
            return out;
        });
        r.put("GET api/follow/selected", req -> {
            req.viewer();
            // Shared folders holding links, grouped by owner (title = nickname); owners with the most
            // recently updated folder first, inside a group the most followed folder first.
            List<Model.Select> groups = new ArrayList<>();
            for (Account owner : s.accounts.values()) {
                Model.Select g = new Model.Select();
                g.title = owner.user.nickName;
                g.follows = owner.folders.stream().filter(f -> Store.shared(owner, f))
                        .map(f -> folderCard(s, owner, f)).filter(c -> c.linkCount > 0)
                        .sorted(Comparator.comparingInt((Follow c) -> -c.followCount)
                                .thenComparing(c -> c.update_time, Comparator.reverseOrder()))
                        .collect(Collectors.toList());
                if (!g.follows.isEmpty()) {
                    groups.add(g);
                }
            }
            groups.sort(Comparator.comparing((Model.Select g) -> g.follows.stream().map(c -> c.update_time)
                    .max(Comparator.naturalOrder()).get(), Comparator.reverseOrder()));
            return Store.page(groups, req.qInt("page", 0), Store.GROUPS_PER_PAGE);
        });
        r.put("GET api/follow/rssSelected", req -> {
            req.viewer();
            // Every feed some user follows, once per URL (named as its newest follower named it),
            // grouped by site (title = host); sites and feeds with more followers first.
            Map<String, List<Followed>> byUrl = s.follows.stream().filter(f -> f.type == Followed.TYPE_RSS)
                    .collect(Collectors.groupingBy(f -> f.url, LinkedHashMap::new, Collectors.toList()));
            Map<String, Model.RssCollection> sites = new LinkedHashMap<>();
            Map<String, Integer> fans = new HashMap<>();
            byUrl.values().stream().sorted(Comparator.comparingInt(fs -> -fs.size())).forEach(fs -> {
                Model.RssChannel c = new Model.RssChannel();
                c.url = fs.get(0).url;
                c.name = fs.get(0).name;
                c.description = fs.size() + "人订阅";
                String site = LinkRoutes.host(c.url);
                sites.computeIfAbsent(site, k -> new Model.RssCollection()).follows.add(c);
                sites.get(site).title = site;
                fans.merge(site, fs.size(), Integer::sum);
            });
            List<Model.RssCollection> groups = new ArrayList<>(sites.values());
            groups.sort(Comparator.comparingInt(g -> -fans.get(g.title)));
            return Store.page(groups, req.qInt("page", 0), Store.GROUPS_PER_PAGE);
        });
    }

    /** A new follow record of the caller, stored first (newest first). */
    private static Followed newFollow(Store s, Account me, int type) {
        Followed f = new Followed();
        f._id = s.newId();
        f.type = type;
        f.follower = me.user.userId;
        f.followed = true;
        f.update_time = Store.iso(System.currentTimeMillis());
        s.follows.add(0, f);
        return f;
    }

    /** A folder follow with the folder's current name, owner and counts. */
    private static Followed refresh(Store s, Followed f) {
        Folder folder = s.folderById(f.fileId);
        return s.card(f, owner(s, folder), folder);
    }

    /** A folder as a card of the squares and profiles; its _id is the folder id. */
    private static Follow folderCard(Store s, Account owner, Folder f) {
        Follow c = s.card(new Follow(), owner, f);
        c._id = f._id;
        return c;
    }

    private static Followed fileFollow(Store s, Account me, String fileId) {
        return s.follows.stream().filter(f -> f.type == Followed.TYPE_FILE && me.user.userId.equals(f.follower)
                && f.fileId.equals(fileId)).findFirst().orElse(null);
    }

    private static Followed rss(Store s, Account me, String id) {
        return s.follows.stream().filter(f -> f.type == Followed.TYPE_RSS && me.user.userId.equals(f.follower)
                && f._id.equals(id)).findFirst().orElseThrow(() -> fail(404, "no such feed follow"));
    }

    private static String rssUrl(String url) {
        check(url != null && url.trim().matches("(?i)https?://\\S+"), 400, "an http(s) feed url is required");
        return url.trim();
    }

    private static Account owner(Store s, Folder f) {
        return s.accounts.get(f.owner);
    }

    /** The folder, if it exists (404) and the viewer may see it (403). */
    private static Folder visibleFolder(Store s, String fileId, Account viewer) {
        Folder f = Store.blank(fileId) ? null : s.folderById(fileId);
        check(f != null, 404, "no such folder");
        check(Store.visible(owner(s, f), f, viewer), 403, "folder is not shared");
        return f;
    }
}

// Stand-in for the app's web server (https://service.example/), for tests and local runs: link, folder, sharing and vault endpoints.
package stubserver;

import static stubserver.StubServer.check;
import static stubserver.StubServer.fail;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.Model.BatchBody;
import stubserver.Model.FileBody;
import stubserver.Model.Folder;
import stubserver.Model.LabelST;
import stubserver.Model.Link;
import stubserver.Model.OpenData;
import stubserver.Model.Pwd;
import stubserver.Store.Account;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

/** LinkApi, FilterApi, FileApi, OpenApi and PwdApi: all on the caller's own data. */
final class LinkRoutes {
    static void register(Map<String, Handler> r, Store s) {
        r.put("POST api/link/add", req -> {
            Account a = req.user();
            Link l = req.body(Link.class);
            check(!Store.blank(l.url), 400, "url required");
            l._id = s.newId();
            l.url = l.url.trim();
            l.file = s.folderOrNew(a, l.file).name; // a folder named here that does not exist yet is created
            l.title = Store.blank(l.title) ? l.url : l.title;
            l.source = Store.blank(l.source) || "未知".equals(l.source) ? host(l.url) : l.source;
            l.time = l.time > 0 ? l.time : System.currentTimeMillis();
            l.labels = l.labels == null ? new ArrayList<String>() : l.labels;
            a.links.add(l);
            return l;
        });
        r.put("POST api/link/list", req -> {
            Account a = req.user();
            Model.LinkBody b = req.body(Model.LinkBody.class);
            // Any selected source, and (when labels are selected) at least one selected label.
            List<Link> out = Store.linksIn(a, Store.blank(b.file) ? null : b.file.trim()).stream()
                    .filter(l -> b.sources == null || b.sources.isEmpty() || b.sources.contains(l.source))
                    .filter(l -> b.labels == null || b.labels.isEmpty() || !Collections.disjoint(l.labels, b.labels))
                    .collect(Collectors.toList());
            return Store.page(Store.newestFirst(out), b.page, Store.PAGE_SIZE);
        });
        r.put("POST api/link/edit", req -> {
            Account a = req.user();
            Model.ModifyLink b = req.body(Model.ModifyLink.class);
            check(b.to != null, 400, "to required");
            Link l = link(a, b.from != null && !Store.blank(b.from._id) ? b.from._id : b.to._id);
            // Replaced by the fields of "to"; fields it leaves out (null, 0) keep their value.
            l.url = Store.blank(b.to.url) ? l.url : b.to.url.trim();
            l.title = Store.blank(b.to.title) ? l.title : b.to.title;
            l.source = Store.blank(b.to.source) ? l.source : b.to.source;
            l.sourceIcon = b.to.sourceIcon != null ? b.to.sourceIcon : l.sourceIcon;
            l.file = Store.blank(b.to.file) ? l.file : s.folderOrNew(a, b.to.file).name;
            l.labels = b.to.labels != null ? b.to.labels : l.labels;
            l.time = b.to.time > 0 ? b.to.time : l.time;
            l.state = b.to.state;
            return l;
        });
        r.put("POST api/link/move", req -> {
            Account a = req.user();
            BatchBody b = req.body(BatchBody.class);
            check(!Store.blank(b.to), 400, "to required");
            String to = s.folderOrNew(a, b.to).name;
            List<Link> moved = selected(a, b);
            moved.forEach(l -> l.file = to);
            return moved.size();
        });
        r.put("POST api/link/remove", req -> {
            Account a = req.user();
            List<Link> gone = selected(a, req.body(BatchBody.class));
            a.links.removeAll(gone);
            return gone.size();
        });
        r.put("GET api/link/search", req -> {
            Account a = req.user();
            String kw = req.need("keyword").toLowerCase();
            return Store.newestFirst(a.links.stream()
                    .filter(l -> (l.url + "\n" + l.title).toLowerCase().contains(kw)).collect(Collectors.toList()));
        });
        r.put("GET api/filter/get", req -> {
            Account a = req.user();
            Map<String, Long> sources = new HashMap<>();
            Map<String, Long> labels = new HashMap<>();
            for (Link l : Store.linksIn(a, Store.blank(req.q("file")) ? null : req.q("file").trim())) {
                sources.merge(l.source, 1L, Long::sum);
                new LinkedHashSet<>(l.labels).stream().filter(x -> !Store.blank(x))
                        .forEach(x -> labels.merge(x, 1L, Long::sum));
            }
            Model.Filter f = new Model.Filter();
            f.sources = stats(sources);
            f.labels = stats(labels);
            return f;
        });

        r.put("GET api/file/list", req -> folders(s, req.user()));
        r.put("POST api/file/add", req -> {
            Account a = req.user();
            String name = folderName(req.body(FileBody.class).file);
            check(s.folder(a, name) == null, 400, "folder already exists");
            return Store.counted(a, s.newFolder(a, name, a.folders.size()));
        });
        r.put("POST api/file/edit", req -> {
            Account a = req.user();
            FileBody b = req.body(FileBody.class);
            Folder f = ownFolder(s, a, b.file);
            String to = folderName(b.to);
            check(to.equals(f.name) || s.folder(a, to) == null, 400, "folder already exists");
            Store.linksIn(a, f.name).forEach(l -> l.file = to);
            f.name = to;
            return Store.counted(a, f);
        });
        r.put("POST api/file/remove", req -> {
            Account a = req.user();
            FileBody b = req.body(FileBody.class);
            Folder f = ownFolder(s, a, b.file);
            List<Link> links = Store.linksIn(a, f.name);
            if (b.clearLinks) {
                a.links.removeAll(links);
            } else {
                links.forEach(l -> l.file = Store.DEFAULT_FOLDER);
            }
            a.folders.remove(f);
            s.follows.removeIf(x -> x.type == Model.Followed.TYPE_FILE && f._id.equals(x.fileId));
            return links.size();
        });

        r.put("GET api/open/get", req -> openData(s, req.user()));
        r.put("POST api/open/set", req -> {
            Account a = req.user();
            OpenData b = req.body(OpenData.class);
            a.user.open = b.open;
            for (Folder in : b.files == null ? new ArrayList<Folder>() : b.files) {
                a.folders.stream().filter(f -> in._id != null ? in._id.equals(f._id) : f.name.equals(in.name))
                        .forEach(f -> f.open = in.open);
            }
            return openData(s, a);
        });

        r.put("POST api/pwd/add", req -> {
            Account a = req.user();
            Pwd p = checked(req.body(Pwd.class));
            p._id = s.newId();
            a.pwds.add(0, p);
            return p;
        });
        r.put("POST api/pwd/edit", req -> {
            Account a = req.user();
            Pwd in = checked(req.body(Pwd.class));
            a.pwds.set(a.pwds.indexOf(pwd(a, in._id)), in);
            return in;
        });
        r.put("POST api/pwd/delete", req -> {
            Account a = req.user();
            Pwd p = pwd(a, req.body(Pwd.class)._id);
            a.pwds.remove(p);
            return p._id;
        });
        r.put("GET api/pwd/query", req -> Store.page(req.user().pwds, req.qInt("page", 0), size(req)));
        r.put("GET api/pwd/search", req -> {
            Account a = req.user();
            String kw = req.need("keyword").toLowerCase();
            List<Pwd> out = a.pwds.stream().filter(p -> (p.title + "\n" + p.account + "\n" + p.extral)
                    .toLowerCase().contains(kw)).collect(Collectors.toList());
            return Store.page(out, req.qInt("page", 0), size(req));
        });
    }

    /** The site a link comes from: its host name. */
    static String host(String url) {
        try {
            String h = new URI(url.contains("://") ? url : "http://" + url).getHost();
            return Store.blank(h) ? "未知" : h;
        } catch (Exception e) {
            return "未知";
        }
    }

    private static Link link(Account a, String id) {
        return a.links.stream().filter(l -> l._id.equals(id)).findFirst().orElseThrow(() -> fail(404, "no such link"));
    }

    /** The caller's links named in the body (by _id), limited to folder "from" when it is given. */
    private static List<Link> selected(Account a, BatchBody b) {
        check(b.links != null && !b.links.isEmpty(), 400, "links required");
        Set<String> ids = b.links.stream().map(l -> l._id).collect(Collectors.toSet());
        return a.links.stream().filter(l -> ids.contains(l._id) && (Store.blank(b.from) || b.from.equals(l.file)))
                .collect(Collectors.toList());
    }

    /** Most used first, then by name. */
    private static List<LabelST> stats(Map<String, Long> counts) {
        List<LabelST> out = new ArrayList<>();
        counts.forEach((name, n) -> {
            LabelST st = new LabelST();
            st.name = name;
            st.linkCount = n;
            out.add(st);
        });
        out.sort((x, y) -> x.linkCount != y.linkCount ? Long.compare(y.linkCount, x.linkCount)
                : x.name.compareTo(y.name));
        return out;
    }

    private static String folderName(String name) {
        check(!Store.blank(name), 400, "folder name required");
        return name.trim();
    }

    /** A folder of the caller other than the default one (which cannot be renamed or removed). */
    private static Folder ownFolder(Store s, Account a, String name) {
        Folder f = s.folder(a, folderName(name));
        check(f != null, 404, "no such folder");
        check(!Store.DEFAULT_FOLDER.equals(f.name), 400, "the default folder cannot be renamed or removed");
        return f;
    }

    /** The caller's folders with link counts, the default folder first. */
    private static List<Folder> folders(Store s, Account a) {
        s.defaultFolder(a);
        return a.folders.stream().map(f -> Store.counted(a, f)).collect(Collectors.toList());
    }

    private static OpenData openData(Store s, Account a) {
        OpenData d = new OpenData();
        d.open = a.user.open;
        d.files = folders(s, a);
        return d;
    }

    private static Pwd checked(Pwd p) {
        check(!Store.blank(p.title) || !Store.blank(p.account), 400, "title or account required");
        return p;
    }

    private static Pwd pwd(Account a, String id) {
        return a.pwds.stream().filter(p -> p._id.equals(id)).findFirst()
                .orElseThrow(() -> fail(404, "no such vault entry"));
    }

    private static int size(Req req) {
        return Math.min(req.qInt("size", Store.PAGE_SIZE), 100);
    }
}

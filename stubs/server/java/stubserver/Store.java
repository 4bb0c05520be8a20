// Stand-in for the app's web server (https://service.example/), for tests and local runs: the in-memory store and its shared rules.
package stubserver;

import static stubserver.StubServer.check;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.Model.Folder;
import stubserver.Model.Follow;
import stubserver.Model.Followed;
import stubserver.Model.Goods;
import stubserver.Model.Link;
import stubserver.Model.Order;
import stubserver.Model.User;

/** All server state. Callers hold the lock on this object (StubServer runs every request under it). */
final class Store {
    static final int PAGE_SIZE = 20;        // links, follow links, vault (default size)
    static final int GROUPS_PER_PAGE = 10;  // the squares page over groups
    static final String DEFAULT_FOLDER = "未分类";
    static final long DAY = 24L * 3600 * 1000, CODE_TTL = 10 * 60 * 1000;

    /** One user and everything they own. */
    static final class Account {
        final User user = new User();
        final List<Folder> folders = new ArrayList<>();
        final List<Link> links = new ArrayList<>();
        final List<Model.Pwd> pwds = new ArrayList<>(); // newest first
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final List<Followed> follows = new ArrayList<>(); // newest first
    final Map<String, Order> orders = new HashMap<>();
    final List<Goods> goods = new ArrayList<>();
    int latestVersion = -1;
    String apkPath, versionDescription;

    private final Map<String, String> lastCodes = new HashMap<>();  // phone -> last code sent
    private final Map<String, Long> pending = new HashMap<>();      // code -> time sent, until used
    private final SecureRandom random = new SecureRandom();
    private long counter;
    private int nextUserId = 100001;

    Store() {
        goods.add(new Goods("g-month", "month", "月度会员", "6", 31));
        goods.add(new Goods("g-year", "year", "年度会员", "60", 366));
        goods.add(new Goods("g-forever", "forever", "永久会员", "128", 0));
    }

    // ---- small helpers ----

    String newId() {
        return String.format("%08x%016x", System.currentTimeMillis() / 1000, ++counter);
    }

    String random(String alphabet, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        check(page >= 0 && size > 0, 400, "page must be >= 0 and size > 0");
        long from = (long) page * size;
        return from >= all.size() ? new ArrayList<T>()
                : new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    /** Newest first; among equal times the later added comes first. */
    static List<Link> newestFirst(List<Link> links) {
        List<Link> out = new ArrayList<>(links);
        Collections.reverse(out);
        out.sort((a, b) -> Long.compare(b.time, a.time));
        return out;
    }

    // ---- SMS codes ----

    static void checkPhone(String phone) {
        check(phone != null && phone.matches("\\d{11}"), 400, "phone must be 11 digits");
    }

    /** A new code for the phone; it replaces the one sent before. */
    String sendCode(String phone) {
        String code = random("0123456789", 6);
        String previous = lastCodes.put(phone, code);
        pending.remove(phone + ":" + previous);
        pending.put(phone + ":" + code, System.currentTimeMillis());
        return code;
    }

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Accepts the last code sent to the phone, once, within CODE_TTL. */
    void useCode(String phone, String code) {
        check(!blank(code), 400, "code required");
        Long sentAt = pending.remove(phone + ":" + code.trim());
        check(sentAt != null && System.currentTimeMillis() - sentAt <= CODE_TTL, 400, "wrong or expired code");
    }

    // ---- users ----

    Account create(String phone, String wxCode) {
        Account a = new Account();
        User u = a.user;
        u.userId = String.valueOf(nextUserId++);
        u.token = random("0123456789abcdef", 32);
        u.nickName = "用户" + u.userId;
        u.phone = phone;
        u.wxCode = wxCode;
        accounts.put(u.userId, a);
        defaultFolder(a);
        return a;
    }

    Account find(Predicate<User> p) {
        return accounts.values().stream().filter(a -> p.test(a.user)).findFirst().orElse(null);
    }

    void delete(Account a) {
        accounts.remove(a.user.userId);
        follows.removeIf(f -> a.user.userId.equals(f.follower)
                || (f.type == Followed.TYPE_FILE && folderById(f.fileId) == null));
        orders.values().removeIf(o -> o.owner.equals(a.user.userId));
    }

    /** The user as its owner sees it, with the VIP fields brought up to date. */
    static User self(Account a) {
        User u = a.user;
        u.expire = !u.forever && u.vipUntil <= System.currentTimeMillis();
        u.expire_time = u.vipUntil > 0 ? iso(u.vipUntil) : null;
        return u;
    }

    /** What other users may see of a user. */
    static User publicView(User u) {
        User v = new User();
        v.userId = u.userId;
        v.nickName = u.nickName;
        v.avatar = u.avatar;
        return v;
    }

    /** VIP end if timed goods were bought now: extends a running VIP, else starts now. */
    static long vipEnd(User u, Goods g) {
        return Math.max(System.currentTimeMillis(), u == null ? 0 : u.vipUntil) + g.days * DAY;
    }

    // ---- folders ----

    Folder defaultFolder(Account a) {
        Folder f = folder(a, DEFAULT_FOLDER);
        return f != null ? f : newFolder(a, DEFAULT_FOLDER, 0);
    }

    Folder folder(Account a, String name) {
        return a.folders.stream().filter(f -> f.name.equals(name)).findFirst().orElse(null);
    }

    Folder newFolder(Account a, String name, int index) {
        Folder f = new Folder();
        f._id = newId();
        f.name = name;
        f.owner = a.user.userId;
        a.folders.add(index, f);
        return f;
    }

    /** The named folder, created when missing; a blank name means the default folder. */
    Folder folderOrNew(Account a, String name) {
        Folder f = blank(name) ? defaultFolder(a) : folder(a, name.trim());
        return f != null ? f : newFolder(a, name.trim(), a.folders.size());
    }

    Folder folderById(String id) {
        return accounts.values().stream().flatMap(a -> a.folders.stream())
                .filter(f -> f._id.equals(id)).findFirst().orElse(null);
    }

    /** Links of one folder (all links when folder is null), in stored order. */
    static List<Link> linksIn(Account a, String folder) {
        return a.links.stream().filter(l -> folder == null || folder.equals(l.file)).collect(Collectors.toList());
    }

    static Folder counted(Account a, Folder f) {
        f.linkCount = linksIn(a, f.name).size();
        return f;
    }

    static boolean shared(Account owner, Folder f) {
        return owner.user.open && f.open;
    }

    static boolean visible(Account owner, Folder f, Account viewer) {
        return owner == viewer || shared(owner, f);
    }

    /** Fills a follow card with the folder's current state. */
    <T extends Follow> T card(T c, Account owner, Folder f) {
        List<Link> links = linksIn(owner, f.name);
        long last = links.stream().mapToLong(l -> l.time).max().orElse(0);
        c.fileId = f._id;
        c.file = f.name;
        c.userId = owner.user.userId;
        c.nickName = owner.user.nickName;
        c.avatar = owner.user.avatar;
        c.linkCount = links.size();
        c.followCount = (int) follows.stream()
                .filter(x -> x.type == Followed.TYPE_FILE && f._id.equals(x.fileId)).count();
        c.open = shared(owner, f);
        c.update_time = last > 0 ? iso(last) : null;
        return c;
    }
}

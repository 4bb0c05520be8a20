// Stand-in for the app's web server (https://service.example/), for tests and local runs: the JSON shapes it reads and answers.
package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Request and answer shapes. Field names are the app's bean field names (gson default naming);
 * transient fields are server-side state that never goes on the wire.
 */
final class Model {
    private Model() {
    }

    // ---- stored records (answered as they are) ----

    static class User {
        String userId, nickName, phone, avatar, token, pwdpwd, expire_time;
        boolean expire = true, forever;
        transient String password, wxCode;
        transient long vipUntil;  // millis, 0 = never bought
        transient boolean open;   // the user's sharing switch (api/open/set)
    }

    static class Folder { String _id, name; boolean open; long linkCount; transient String owner; } // the app's File
    static class Link { String _id, url, title, source, file, sourceIcon; int state; long time; List<String> labels; }
    static class Pwd { String title, account, pwd, extral, _id; }

    static class Follow {
        String _id, nickName, avatar, file, name, url, userId, fileId, update_time;
        int linkCount, followCount;
        boolean open;
    }

    /** A follow record: type 0 = a shared folder (fileId), type 1 = an RSS channel (name, url). */
    static class Followed extends Follow {
        static final int TYPE_FILE = 0, TYPE_RSS = 1;
        boolean followed;
        String follower;
        int type;
    }

    static class Goods {
        String _id, code, expire_time, name, price;
        transient int days; // 0 = forever

        Goods(String id, String code, String name, String price, int days) {
            this._id = id;
            this.code = code;
            this.name = name;
            this.price = price;
            this.days = days;
        }
    }

    static class Order {
        String appId, nonceStr, orderId, packageValue, partnerId, prepayId, sign, timeStamp;
        transient String owner, goodsId;
        transient boolean paid, applied;
    }

    // ---- answers ----

    static class FollowFile extends Follow { List<Link> links; boolean follow; } // a Follow card + one page
    static class FollowUser { String nickName, avatar; int linkCount, followCount, fileCount; List<Follow> files; }
    static class Select { String title; List<Follow> follows; }
    static class RssChannel { String logo, name, url, description; }
    static class RssCollection { String title; List<RssChannel> follows = new ArrayList<>(); }
    static class BuyResult { boolean pay_status; User user; }
    static class OpenData { boolean open; List<Folder> files; }
    static class LabelST { String name; long linkCount; }
    static class Filter { List<LabelST> sources, labels; }
    static class Version { int version; String apkUrl, description; long size; }
    static class AdConfig { String appId, adSource, splashAdId, screenAdId, quitDialogExpressAdId; }

    // ---- request bodies ----

    static class PhoneVerify { String phone, code; }
    static class LoginBody { String phone, p, to, code, captcha; }
    static class ModifyUser { String userId, nickName, avatar, pwdpwd; }
    static class LinkBody { String file; List<String> sources, labels; int page; }
    static class ModifyLink { Link from, to; }
    static class BatchBody { String from, to; List<Link> links; }

    static class FileBody { String file, to; boolean clearLinks; } // FileBody, FileChangeBody, FileDeleteBody
    static class IdBody { String id; } // IdBody, and BuyApi's ID
    static class PageBody { String fileId; int page; }
}

// Stand-in for the app's web server (https://service.example/), for tests and local runs: user, billing and ad-config endpoints.
package stubserver;

import static stubserver.StubServer.check;
import static stubserver.StubServer.fail;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.Model.Goods;
import stubserver.Model.IdBody;
import stubserver.Model.LoginBody;
import stubserver.Model.Order;
import stubserver.Model.PhoneVerify;
import stubserver.Store.Account;
import stubserver.StubServer.Handler;

/** UserApi, BuyApi and AdApi. */
final class AccountRoutes {
    // Stand-in WeChat Pay merchant settings (configuration, not user data).
    static final String WX_APP_ID = "wx00000000stub00", PARTNER_ID = "1900000109";
    static final String PAY_KEY = "stubserverpaykey0000000000000000";

    static void register(Map<String, Handler> r, Store s) {
        r.put("GET user/code", req -> {
            String phone = req.q("phone");
            Store.checkPhone(phone);
            System.out.println("[stub-server] SMS code for " + phone + ": " + s.sendCode(phone));
            return null;
        });
        r.put("POST user/login", req -> {
            PhoneVerify b = req.body(PhoneVerify.class);
            Store.checkPhone(b.phone);
            s.useCode(b.phone, b.code);
            Account a = s.find(u -> b.phone.equals(u.phone));
            return Store.self(a != null ? a : s.create(b.phone, null));
        });
        r.put("POST user/wxlogin", req -> {
            // No WeChat server here: the auth code itself is the WeChat identity.
            String code = req.body(PhoneVerify.class).code;
            check(!Store.blank(code), 400, "code required");
            Account a = s.find(u -> code.trim().equals(u.wxCode));
            return Store.self(a != null ? a : s.create(null, code.trim()));
        });
        r.put("POST user/register", req -> {
            LoginBody b = req.body(LoginBody.class);
            Store.checkPhone(b.phone);
            check(!Store.blank(b.p), 400, "password required");
            Account found = s.find(u -> b.phone.equals(u.phone));
            check(found == null || found.user.password == null, 400, "phone already registered");
            s.useCode(b.phone, b.captcha);
            Account a = found != null ? found : s.create(b.phone, null); // an SMS-login user gets a password
            a.user.password = b.p;
            return Store.self(a);
        });
        r.put("POST user/resetPwd", req -> {
            LoginBody b = req.body(LoginBody.class);
            Store.checkPhone(b.phone);
            Account a = s.find(u -> b.phone.equals(u.phone));
            check(a != null, 404, "no user with this phone");
            s.useCode(b.phone, b.captcha);
            a.user.password = s.random("abcdefghjkmnpqrstuvwxyz23456789", 8);
            return a.user.password;
        });
        r.put("POST user/auth", req -> Store.self(req.user()));
        r.put("GET user/create", req -> Store.self(s.create(null, null))); // a new guest account
        r.put("POST user/modify", req -> {
            Account a = req.user();
            Model.ModifyUser b = req.body(Model.ModifyUser.class);
            check(Store.blank(b.userId) || b.userId.equals(a.user.userId), 403, "cannot modify another user");
            if (b.nickName != null) {
                String n = b.nickName.trim();
                check(!n.isEmpty() && n.length() <= 20, 400, "nickname must be 1-20 characters");
                a.user.nickName = b.nickName.trim();
            }
            a.user.avatar = b.avatar != null ? b.avatar : a.user.avatar;
            a.user.pwdpwd = b.pwdpwd != null ? b.pwdpwd : a.user.pwdpwd;
            return Store.self(a);
        });
        r.put("POST user/delete", req -> {
            s.delete(req.user());
            return null;
        });
        r.put("GET user/search", req -> {
            req.viewer(); // rejects a bad token; anonymous search is allowed
            String kw = req.need("keyword").toLowerCase();
            return s.accounts.values().stream().map(a -> a.user)
                    .filter(u -> u.userId.contains(kw) || (u.nickName != null && u.nickName.toLowerCase().contains(kw)))
                    .map(Store::publicView).collect(Collectors.toList());
        });

        r.put("POST goods/list", req -> {
            Account a = req.viewer();
            List<Goods> out = new ArrayList<>();
            for (Goods g : s.goods) {
                Goods c = new Goods(g._id, g.code, g.name, g.price, g.days);
                c.expire_time = g.days == 0 ? "永久" : Store.iso(Store.vipEnd(a == null ? null : a.user, g));
                out.add(c);
            }
            return out;
        });
        r.put("POST pay/order", req -> {
            Account a = req.user();
            Goods g = goods(s, req.body(IdBody.class).id);
            Order o = new Order();
            o.orderId = s.newId();
            o.owner = a.user.userId;
            o.goodsId = g._id;
            o.appId = WX_APP_ID;
            o.partnerId = PARTNER_ID;
            // The prepay id is made up here rather than returned by WeChat Pay's order API, so no
            // order exists for it at WeChat Pay.
            o.prepayId = "wx" + s.random("0123456789abcdef", 30);
            o.nonceStr = s.random("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", 32);
            o.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
            o.packageValue = "Sign=WXPay";
            // The signature follows WeChat Pay's rule for app payment. The six fields are listed
            // in ASCII order of their names as name=value joined by &, then &key= and the merchant
            // key are appended, and the MD5 of that string is given as upper-case hex.
            o.sign = md5("appid=" + o.appId + "&noncestr=" + o.nonceStr + "&package=" + o.packageValue
                    + "&partnerid=" + o.partnerId + "&prepayid=" + o.prepayId + "&timestamp=" + o.timeStamp
                    + "&key=" + PAY_KEY);
            s.orders.put(o.orderId, o);
            return o;
        });
        r.put("POST pay/check", req -> {
            Account a = req.user();
            Order o = s.orders.get(req.body(IdBody.class).id);
            check(o != null, 404, "no such order");
            check(o.owner.equals(a.user.userId), 403, "not your order");
            Model.BuyResult res = new Model.BuyResult();
            res.pay_status = o.paid;
            if (o.paid && !o.applied) {
                Goods g = goods(s, o.goodsId);
                a.user.forever |= g.days == 0;
                a.user.vipUntil = g.days == 0 ? a.user.vipUntil : Store.vipEnd(a.user, g);
                o.applied = true;
            }
            res.user = o.paid ? Store.self(a) : null;
            return res;
        });

        r.put("GET api/ad", req -> {
            Model.AdConfig c = new Model.AdConfig();
            c.appId = "5000001";
            c.adSource = "pangle";
            c.splashAdId = "887000001";
            c.screenAdId = "946000001";
            c.quitDialogExpressAdId = "946000002";
            return c;
        });
    }

    private static Goods goods(Store s, String id) {
        return s.goods.stream().filter(g -> g._id.equals(id)).findFirst().orElseThrow(() -> fail(404, "no such goods"));
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

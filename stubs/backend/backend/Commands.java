package backend;

// Part of the backend stand-in (see Backend): answers each cmd of POST /api from the stored tables.
// JSON names follow the app's beans (their @SerializedName where given). Times are in seconds.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import backend.Backend.Account;
import backend.Backend.Fail;

class Commands {
    private final Backend b;

    Commands(Backend backend) {
        this.b = backend;
    }

    JsonElement handle(int cmd, String sid, JsonObject d) {
        Account user = b.sessions.get(sid);
        switch (cmd) {
            case 100: return appLiving(d);
            case 101: return login(d);
            case 119: return sendCode(d);
            case 127: checkCode(str(d, "account"), str(d, "verificationCode"), null, false);
                return new JsonObject();
            case 130: return version(d);
            case 131: case 132: return last(where("adverts", r -> num(r, "slot") == cmd));
            case 134: case 135: case 176: case 182: case 150: case 153: case 800: case 152: case 170: case 139:
                return content(cmd, d);
            case 142: case 145: case 148: return models(cmd, user, d);
            case 172: return page(where("investigations", r -> num(d, "types") != 2 || num(r, "asSign") == 1), d);
            case 178: case 179: case 180: case 181: return optimums(cmd, user, d);
            case 186: case 188: case 189: case 190: case 191: case 306: case 308: return actives(cmd, user, d);
            case 205: return coupons(cmd, user, d);
            case 208: return consolations(cmd, user, d);
            default: break;
        }
        user = need(user);
        switch (cmd) {
            case 105: return user.info.deepCopy();
            case 107: user.info.addProperty("individualitySignature", str(d, "indSign"));
                return new JsonObject();
            case 109: {
                JsonObject info = user.info.deepCopy();
                info.add("channelId", d.get("channelId"));
                return info;
            }
            case 110: {
                for (Account a : b.accounts.values()) {
                    if (num(a.info, "userId") == num(d, "userId")) {
                        JsonObject info = a.info.deepCopy();
                        info.remove("sid");
                        return info;
                    }
                }
                throw fail("用户不存在");
            }
            case 171: {
                String url = b.storeFile("avatar" + num(user.info, "userId") + ".jpg",
                        Base64.getMimeDecoder().decode(str(d, "data")));
                user.info.addProperty("headPortrait", url);
                return new JsonPrimitive(url);
            }
            case 111: case 112: case 125: case 126: case 128: case 129: return payPassword(cmd, user, d);
            case 122: case 123: return messages(cmd, user, d);
            case 140: case 154: case 183: case 184: return wallet(cmd, user, d);
            case 192: case 193: case 195: case 196: case 197: return consult(cmd, user, d);
            case 187: case 201: case 202: case 203: case 204: return pay(cmd, user, d);
            case 206: case 207: return coupons(cmd, user, d);
            case 209: return consolations(cmd, user, d);
            case 211: b.rows("reports").add(obj("userId", uid(user), "id", d.get("id"), "type", d.get("type"),
                    "title", d.get("title"), "createTime", now()));
                return new JsonObject();
            case 212: user.logoutStatus = 0;
                return obj("status", user.logoutStatus);
            case 213: return obj("status", user.logoutStatus);
            case 300: return praises(user, d);
            default: throw fail("未知命令 " + cmd);
        }
    }

    // ---- start path: app living, SMS code, login, version ----

    private JsonElement appLiving(JsonObject d) {
        String mid = str(d, "mid");
        if (mid.isEmpty() || find("livings", "mid", new JsonPrimitive(mid)) == null) {
            mid = "m" + b.hex(8);
            b.rows("livings").add(obj("mid", mid, "terminalType", str(d, "terminalType"), "code", str(d, "code"),
                    "createTime", now()));
        }
        return obj("mid", mid);
    }

    private JsonElement sendCode(JsonObject d) {
        String account = str(d, "account");
        failIf(account.isEmpty(), "请输入手机号");
        String code = String.format("%06d", b.random.nextInt(1000000));
        b.smsCodes.put(account, code);
        b.lastSmsCode = code;
        System.out.println("[backend SMS] " + account + " (" + str(d, "module") + "): " + code);
        return new JsonObject();
    }

    /** Checks an SMS code sent to the account (or to the user's phone / userId); consume = one use. */
    private void checkCode(String account, String code, Account user, boolean consume) {
        List<String> keys = new ArrayList<>();
        keys.add(account);
        if (user != null) {
            keys.add(str(user.info, "telephone"));
            keys.add(str(user.info, "userId"));
        }
        for (String key : keys) {
            if (!code.isEmpty() && code.equals(b.smsCodes.get(key))) {
                if (consume) {
                    b.smsCodes.remove(key);
                }
                return;
            }
        }
        throw new Fail(Backend.WRONG_CODE, "验证码错误");
    }

    private JsonElement login(JsonObject d) {
        String phone = str(d, "telephone");
        checkCode(phone, str(d, "verificationCode"), null, true);
        Account user = b.account(phone);
        b.sessions.values().removeIf(a -> a == user);
        String sid = b.hex(16);
        b.sessions.put(sid, user);
        user.info.addProperty("sid", sid);
        return user.info.deepCopy();
    }

    private JsonElement version(JsonObject d) {
        JsonObject latest = null;
        for (JsonObject v : b.rows("versions")) {
            if ((!v.has("systemType") || num(v, "systemType") == num(d, "systemType"))
                    && (latest == null || num(v, "versionCode") >= num(latest, "versionCode"))) {
                latest = v;
            }
        }
        return latest == null ? new JsonObject() : latest.deepCopy();
    }

    // ---- content lists (news/advice, home, models, investigations) ----

    private JsonElement content(int cmd, JsonObject d) {
        switch (cmd) {
            case 134: return page(where("advice", r -> (!d.has("type") || num(r, "type") == num(d, "type"))
                    && (num(d, "isBanner") != 1 || num(r, "isBanner") == 1)), d);
            case 135: return obj("item", seen(mustFind("advice", "id", d.get("id"))));
            case 176: return page(where("advice", r -> num(r, "catId") == num(d, "id")), d);
            case 182: {
                JsonArray list = new JsonArray();
                list.add(seen(mustFind("advice", "id", d.get("id"))));
                return list;
            }
            case 150: return obj("navigation", array(b.rows("homeIcons")),
                    "alerts", array(where("advice", r -> num(r, "alert") == 1)));
            case 153: return array(b.rows("homeIcons"));
            case 800: return last(b.rows("showHome"));
            case 152: return last(b.rows("about"));
            case 170: return array(b.rows("staffCases"));
            default: return array(b.rows("orderChannels"));
        }
    }

    private JsonObject seen(JsonObject item) {
        item.addProperty("seeNum", num(item, "seeNum") + 1);
        return item.deepCopy();
    }

    private JsonElement models(int cmd, Account user, JsonObject d) {
        if (cmd == 142) {
            List<JsonObject> list = where("models", r -> (num(d, "type") <= 0 || num(r, "type") == num(d, "type"))
                    && (num(d, "level") <= 0 || num(r, "rewardLevel") == num(d, "level"))
                    && str(r, "name").contains(str(d, "search")));
            return obj("count", list.size(), "list", page(list, d));
        }
        JsonObject model = mustFind("models", "id", d.get("id"));
        if (cmd == 145) {
            model.addProperty("pv", num(model, "pv") + 1);
            return with(model, "thumbsUp", has("thumbs", user, "modelId", num(model, "id")));
        }
        user = need(user);
        JsonObject thumb = mine("thumbs", user, "modelId", num(model, "id"));
        if (num(d, "status") == 1 && thumb == null) {
            b.rows("thumbs").add(obj("userId", uid(user), "modelId", num(model, "id")));
        } else if (num(d, "status") == 0 && thumb != null) {
            b.rows("thumbs").remove(thumb);
        }
        return new JsonObject();
    }

    // ---- optimums (member elections): list, detail with players, player, vote ----

    private JsonElement optimums(int cmd, Account user, JsonObject d) {
        if (cmd == 178) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : b.rows("optimums")) {
                boolean voted = has("votes", user, "activityId", num(o, "id"));
                if (num(d, "types") != 2 || voted) {
                    list.add(with(optimum(o), "asSign", voted));
                }
            }
            return page(list, d);
        }
        if (cmd == 179) {
            JsonObject o = mustFind("optimums", "id", d.get("id"));
            o.addProperty("clicks", num(o, "clicks") + 1);
            JsonArray players = new JsonArray();
            for (JsonObject p : players(o)) {
                players.add(with(with(p, "activityId", num(o, "id")), "asVotes", has("votes", user, "playerId", num(p, "id"))));
            }
            return obj("memberEvaluate", with(optimum(o), "asSign", has("votes", user, "activityId", num(o, "id"))),
                    "detail", players);
        }
        JsonObject owner = null, player = null;
        for (JsonObject o : b.rows("optimums")) {
            for (JsonObject p : players(o)) {
                if (num(p, "id") == num(d, "id")) {
                    owner = o;
                    player = p;
                }
            }
        }
        failIf(player == null, "选手不存在");
        if (cmd == 180) {
            int rank = 1;
            for (JsonObject p : players(owner)) {
                rank += num(p, "votes") > num(player, "votes") ? 1 : 0;
            }
            return obj("content", str(player, "content"), "number", str(player, "number"), "rank", rank,
                    "votes", num(player, "votes"));
        }
        user = need(user);
        if (has("votes", user, "playerId", num(player, "id"))
                || num(owner, "multiSelect") == 0 && has("votes", user, "activityId", num(owner, "id"))) {
            throw fail("您已投过票");
        }
        if (!has("votes", user, "activityId", num(owner, "id"))) {
            owner.addProperty("signNumber", num(owner, "signNumber") + 1);
        }
        player.addProperty("votes", num(player, "votes") + 1);
        b.rows("votes").add(obj("userId", uid(user), "playerId", num(player, "id"), "activityId", num(owner, "id"),
                "createTime", now()));
        return new JsonObject();
    }

    private static JsonObject optimum(JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.remove("players");
        return copy;
    }

    /** A copy of o with one more property. */
    private static JsonObject with(JsonObject o, String key, Object value) {
        JsonObject copy = o.deepCopy();
        copy.add(key, obj(key, value).get(key));
        return copy;
    }

    private static List<JsonObject> players(JsonObject optimum) {
        List<JsonObject> list = new ArrayList<>();
        if (optimum.has("players")) {
            for (JsonElement p : optimum.getAsJsonArray("players")) {
                list.add(p.getAsJsonObject());
            }
        }
        return list;
    }

    // ---- union activities: lists, detail, sign-up (status 2 signed, 4 cancelled), persons, rank ----

    private JsonElement actives(int cmd, Account user, JsonObject d) {
        if (cmd == 186 || cmd == 188) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : b.rows("actives")) {
                if (num(d, "types") != 2 || signStatus(user, a) == 2 || signStatus(user, a) == 1) {
                    list.add(active(user, a));
                }
            }
            return page(list, d);
        }
        if (cmd == 308) {
            List<JsonObject> ranks = new ArrayList<>();
            for (JsonObject s : where("signUps", r -> num(r, "status") == 2)) {
                String org = str(s, "orgName");
                JsonObject rank = null;
                for (JsonObject r : ranks) {
                    rank = org.equals(str(r, "orgName")) ? r : rank;
                }
                if (rank == null) {
                    ranks.add(rank = obj("orgName", org, "count", 0));
                }
                rank.addProperty("count", num(rank, "count") + 1);
            }
            newest(ranks, "count");
            for (int i = 0; i < ranks.size(); i++) {
                ranks.get(i).addProperty("no", String.valueOf(i + 1));
                ranks.get(i).addProperty("last", i == ranks.size() - 1);
            }
            return array(ranks);
        }
        JsonObject a = mustFind("actives", "id", d.get("id"));
        if (cmd == 189) {
            a.addProperty("clicks", num(a, "clicks") + 1);
            return obj("details", active(user, a), "orgName", str(a, "orgName"),
                    "asSignUp", signStatus(user, a) == 1 || signStatus(user, a) == 2, "signUpStatus", signStatus(user, a));
        }
        if (cmd == 190) {
            List<JsonObject> persons = new ArrayList<>();
            for (JsonObject s : where("signUps", r -> num(r, "activeId") == num(a, "id") && num(r, "status") == 2)) {
                persons.add(obj("icon", str(s, "headPortrait"), "name", str(s, "userName")));
            }
            return page(persons, d);
        }
        user = need(user);
        JsonObject sign = mine("signUps", user, "activeId", num(a, "id"));
        long status = sign == null ? 0 : num(sign, "status");
        if (cmd == 306) {
            failIf(status != 1 && status != 2, "您未报名该活动");
            sign.addProperty("status", 4);
            return new JsonObject();
        }
        failIf(status == 1 || status == 2, "您已报名");
        failIf(num(a, "limits") > 0 && signCount(a) >= num(a, "limits"), "报名人数已满");
        if (sign == null) {
            b.rows("signUps").add(sign = obj("activeId", num(a, "id"), "userId", uid(user)));
        }
        sign.addProperty("status", 2);
        sign.addProperty("userName", str(user.info, "userName"));
        sign.addProperty("headPortrait", str(user.info, "headPortrait"));
        sign.addProperty("orgName", str(user.info, "orgName"));
        sign.addProperty("createTime", now());
        return obj("count", signCount(a));
    }

    private JsonObject active(Account user, JsonObject a) {
        return with(with(a, "actRecordNum", signCount(a)), "asSignUp", signStatus(user, a) == 1 || signStatus(user, a) == 2);
    }

    private long signStatus(Account user, JsonObject active) {
        JsonObject sign = user == null ? null : mine("signUps", user, "activeId", num(active, "id"));
        return sign == null ? 0 : num(sign, "status");
    }

    private int signCount(JsonObject active) {
        return where("signUps", r -> num(r, "activeId") == num(active, "id") && num(r, "status") == 2).size();
    }

    // ---- account: pay password (stored as sent) and password-free switch ----

    private JsonElement payPassword(int cmd, Account user, JsonObject d) {
        switch (cmd) {
            case 128: return obj("payPasswordEmpty", user.payPassword == null ? 0 : 1, "paySwitch", user.paySwitch);
            case 125: user.payPassword = str(d, "newPassword");
                break;
            case 126: checkCode(str(d, "account"), str(d, "verificationCode"), user, true);
                user.payPassword = str(d, "password");
                break;
            case 111: checkPayPassword(user, str(d, "oldPassword"));
                user.payPassword = str(d, "newPassword");
                break;
            case 129: checkPayPassword(user, str(d, "password"));
                break;
            default: // 112: switch password-free payment (button 1 on, 0 off)
                failIf(user.payPassword == null, "请先设置支付密码");
                user.paySwitch = (int) num(d, "button");
        }
        return new JsonObject();
    }

    private static void checkPayPassword(Account user, String password) {
        failIf(user.payPassword == null, "请先设置支付密码");
        if (!user.payPassword.equals(password)) {
            throw new Fail(Backend.WRONG_PAY_PASSWORD, "支付密码错误");
        }
    }

    // ---- messages: types with unread counts, pages (reading marks read) ----

    private JsonElement messages(int cmd, Account user, JsonObject d) {
        if (cmd == 122) {
            JsonArray types = new JsonArray();
            for (JsonObject t : b.rows("messageTypes")) {
                List<JsonObject> list = messagesOf(user, num(t, "typeId"));
                int unread = 0;
                for (JsonObject m : list) {
                    unread += !has("reads", user, "messageId", num(m, "id")) ? 1 : 0;
                }
                JsonObject type = t.deepCopy();
                type.addProperty("counts", unread);
                type.addProperty("message", list.isEmpty() ? "" : str(list.get(0), "title"));
                type.add("createTime", list.isEmpty() ? new JsonPrimitive(0) : list.get(0).get("createTime"));
                types.add(type);
            }
            return types;
        }
        List<JsonObject> list = messagesOf(user, num(d, "typeId"));
        JsonArray page = page(list, d);
        for (JsonElement m : page) {
            if (!has("reads", user, "messageId", num(m.getAsJsonObject(), "id"))) {
                b.rows("reads").add(obj("userId", uid(user), "messageId", num(m.getAsJsonObject(), "id")));
            }
        }
        return obj("list", page, "total", list.size(), "hotNewMessage", list.isEmpty() ? JsonNull.INSTANCE : list.get(0).deepCopy());
    }

    private List<JsonObject> messagesOf(Account user, long typeId) {
        List<JsonObject> list = where("messages", m -> num(m, "typeId") == typeId
                && (!m.has("userId") || num(m, "userId") == uid(user)));
        return newest(list, "createTime");
    }

    // ---- wallet and bills ----

    private JsonElement wallet(int cmd, Account user, JsonObject d) {
        switch (cmd) {
            case 154: return obj("amount", num(user.info, "amount"), "list", new JsonArray());
            case 140: {
                List<JsonObject> bills = where("bills", r -> num(r, "userId") == uid(user));
                return obj("amount", num(user.info, "amount"), "list", page(newest(bills, "createTime"), d));
            }
            case 183: return obj("amount", num(user.info, "amount"), "list", array(b.rows("walletItems")));
            default: return page(where("walletBalances", r -> (!r.has("userId") || num(r, "userId") == uid(user))
                    && (num(d, "type") == 0 || num(r, "type") == num(d, "type"))
                    && (num(d, "id") == 0 || num(r, "itemId") == num(d, "id"))), d);
        }
    }

    // ---- consult threads (type 1 advice, 4 consult); picture upload adds picture messages ----

    private JsonElement consult(int cmd, Account user, JsonObject d) {
        switch (cmd) {
            case 196: {
                List<JsonObject> list = where("consults", r -> num(r, "userId") == uid(user)
                        && (num(d, "type") == 0 || num(r, "type") == num(d, "type")));
                return page(newest(list, "createTime"), d);
            }
            case 197: {
                JsonObject chat = newChat(user, d.has("type") ? num(d, "type") : 1L, str(d, "title"));
                return obj("id", num(chat, "id"), "title", str(chat, "title"));
            }
            case 195: {
                JsonObject chat = chat(user, num(d, "chatId"), num(d, "types"));
                if (chat == null) {
                    chat = newChat(user, num(d, "types"), str(d, "title"));
                }
                return addConsultMessage(num(chat, "id"), 1, str(d, "content"), "");
            }
            case 193: {
                JsonObject chat = chat(user, num(d, "id"), num(d, "type"));
                if (chat == null) {
                    return obj("list", new JsonArray());
                }
                chat.addProperty("readStatus", true);
                List<JsonObject> list = where("consultMessages", r -> num(r, "chatId") == num(chat, "id"));
                return obj("list", page(newest(list, "id"), d));
            }
            default: { // 192
                boolean unread = !where("consults", r -> num(r, "userId") == uid(user) && num(r, "type") == num(d, "type")
                        && num(r, "readStatus") == 0).isEmpty();
                return obj("type", num(d, "type"), "status", unread ? 0 : 1);
            }
        }
    }

    JsonElement consultPictures(Map<String, String> fields, JsonArray urls) {
        Account user = need(b.sessions.get(fields.get("sid")));
        JsonObject chat = chat(user, (int) toLong(fields.get("id")), (int) toLong(fields.get("types")));
        if (chat == null) {
            chat = newChat(user, (int) toLong(fields.get("types")), fields.getOrDefault("title", ""));
        }
        for (JsonElement url : urls) {
            addConsultMessage(num(chat, "id"), 1, "", url.getAsString());
        }
        return urls;
    }

    private JsonObject chat(Account user, long id, long type) {
        List<JsonObject> mine = where("consults", r -> num(r, "userId") == uid(user)
                && (id > 0 ? num(r, "id") == id : num(r, "type") == type));
        return mine.isEmpty() ? null : mine.get(mine.size() - 1);
    }

    private JsonObject newChat(Account user, long type, String title) {
        JsonObject chat = obj("id", b.newId(), "userId", uid(user), "type", type, "title", title,
                "createTime", now(), "lastMsg", "", "orgName", str(user.info, "orgName"), "readStatus", true);
        b.rows("consults").add(chat);
        return chat;
    }

    JsonObject addConsultMessage(long chatId, int from, String content, String img) {
        JsonObject chat = mustFind("consults", "id", new JsonPrimitive(chatId));
        Account owner = null;
        for (Account a : b.accounts.values()) {
            owner = num(a.info, "userId") == num(chat, "userId") ? a : owner;
        }
        JsonObject message = obj("id", b.newId(), "chatId", chatId, "from", from, "content", content, "img", img,
                "createTime", now(), "userName", owner == null ? "" : str(owner.info, "userName"),
                "orgName", str(chat, "orgName"));
        b.rows("consultMessages").add(message);
        chat.addProperty("lastMsg", img.isEmpty() ? content : "[图片]");
        chat.addProperty("createTime", now());
        chat.addProperty("readStatus", from == 1);
        return message.deepCopy();
    }

    // ---- orders and payment: answers unpaid unless test code called setPaid(true) ----

    private JsonElement pay(int cmd, Account user, JsonObject d) {
        if (cmd == 204) {
            String orderId = "R" + System.currentTimeMillis() + b.random.nextInt(1000);
            b.rows("recharges").add(obj("orderId", orderId, "userId", uid(user), "type", num(d, "type"),
                    "amount", d.get("amount"), "state", 0, "createTime", now()));
            return obj("type", num(d, "type"), "orderId", orderId,
                    "payInfo", obj("payOrderInfo", "orderId=" + orderId + "&amount=" + str(d, "amount")),
                    "grpcPayInfo", wechatInfo(orderId));
        }
        JsonObject order = null;
        for (JsonObject o : b.rows("orders")) {
            for (String id : new String[]{str(d, "orderId"), str(d, "otherOrderId")}) {
                order = !id.isEmpty() && (id.equals(str(o, "orderId")) || id.equals(str(o, "otherOrderId"))) ? o : order;
            }
        }
        failIf(order == null, "订单不存在");
        if (cmd == 201) {
            return order.deepCopy();
        }
        if (cmd == 203) {
            String orderId = str(order, "orderId");
            return obj("type", num(d, "payType"), "payOrderInfo", "orderId=" + orderId + "&amount=" + num(order, "amount"),
                    "wechatInfo", wechatInfo(orderId));
        }
        failIf(num(order, "state") == 1, "订单已支付");
        if (cmd == 202 && user.paySwitch != 1) {
            checkPayPassword(user, str(d, "password"));
        }
        if (!b.paid) {
            throw new Fail(Backend.UNPAID, "订单未支付");
        }
        order.addProperty("state", 1);
        order.addProperty("userId", uid(user));
        b.rows("bills").add(obj("id", b.newId(), "userId", uid(user), "tradeType", 2, "amount", num(order, "amount"),
                "merchantName", str(order, "description"), "createTime", now(), "url", ""));
        if (cmd == 187) {
            return new JsonObject();
        }
        JsonArray receipts = new JsonArray();
        receipts.add(obj("serial", "S" + str(order, "orderId"), "amount", String.valueOf(num(order, "amount"))));
        return receipts;
    }

    private JsonObject wechatInfo(String orderId) {
        return obj("prepayId", "wx" + b.hex(12), "nonceStr", b.hex(8), "timeStamp", String.valueOf(now()),
                "sign", b.hex(16), "order_sn", orderId);
    }

    // ---- coupons (held: state "0" unused, "1" used; expired by validateEnd) and consolations ----

    private JsonElement coupons(int cmd, Account user, JsonObject d) {
        if (cmd == 205) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : b.rows("coupons")) {
                list.add(with(c, "asIssue", has("couponHolds", user, "couponId", num(c, "id")) ? 1 : 0));
            }
            return page(list, d);
        }
        if (cmd == 206) {
            JsonObject c = mustFind("coupons", "id", d.get("id"));
            failIf(has("couponHolds", user, "couponId", num(c, "id")), "您已领取");
            if (c.has("remainNum")) {
                failIf(num(c, "remainNum") <= 0, "已领完");
                c.addProperty("remainNum", num(c, "remainNum") - 1);
            }
            b.rows("couponHolds").add(obj("userId", uid(user), "couponId", num(c, "id"), "number",
                    String.valueOf(100000000L + b.random.nextInt(900000000)), "state", "0", "createTime", now()));
            return new JsonArray();
        }
        long type = num(d, "type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : where("couponHolds", r -> num(r, "userId") == uid(user))) {
            JsonObject c = find("coupons", "id", h.get("couponId"));
            long end = c == null ? 0 : num(c, "validateEnd") > 100000000000L ? num(c, "validateEnd") / 1000 : num(c, "validateEnd");
            boolean expired = end > 0 && end < now();
            long state = "1".equals(str(h, "state")) ? 1 : expired ? -1 : 0;
            if (c != null && state == type) {
                list.add(obj("detail", c.deepCopy(), "voucherSys", obj("number", str(h, "number"),
                        "name", str(c, "ticketName"), "state", str(h, "state"))));
            }
        }
        return page(list, d);
    }

    private JsonElement consolations(int cmd, Account user, JsonObject d) {
        if (cmd == 208) {
            JsonArray list = new JsonArray();
            for (JsonObject c : b.rows("consolations")) {
                list.add(with(c, "select", has("applies", user, "consolationId", num(c, "id"))));
            }
            return list;
        }
        JsonObject c = mustFind("consolations", "id", d.get("id"));
        failIf(has("applies", user, "consolationId", num(c, "id")), "您已申请");
        b.rows("applies").add(obj("userId", uid(user), "consolationId", num(c, "id"), "createTime", now()));
        return new JsonObject();
    }

    private JsonElement praises(Account user, JsonObject d) {
        List<JsonObject> list = where("praises", r -> (!r.has("userId") || num(r, "userId") == uid(user))
                && (num(d, "start") == 0 || num(r, "createAt") >= num(d, "start"))
                && (num(d, "end") == 0 || num(r, "createAt") <= num(d, "end")));
        return obj("count", list.size(), "list", page(list, d));
    }

    // ---- helpers ----

    private static Fail fail(String message) {
        return new Fail(Backend.FAILED, message);
    }

    private static void failIf(boolean refused, String message) {
        if (refused) {
            throw fail(message);
        }
    }

    private static Account need(Account user) {
        if (user == null) {
            throw new Fail(Backend.SESSION_EXPIRED, "登录已过期，请重新登录");
        }
        return user;
    }

    private static long uid(Account user) {
        return user == null ? -1 : num(user.info, "userId");
    }

    private JsonObject mine(String table, Account user, String key, long value) {
        for (JsonObject r : b.rows(table)) {
            if (num(r, "userId") == uid(user) && num(r, key) == value) {
                return r;
            }
        }
        return null;
    }

    private boolean has(String table, Account user, String key, long value) {
        return mine(table, user, key, value) != null;
    }

    private static List<JsonObject> newest(List<JsonObject> list, String key) {
        list.sort(Comparator.comparingLong(r -> -num(r, key)));
        return list;
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : b.rows(table)) {
            if (test.test(r)) {
                list.add(r);
            }
        }
        return list;
    }

    private JsonObject find(String table, String key, JsonElement value) {
        for (JsonObject r : b.rows(table)) {
            if (value != null && r.has(key) && r.get(key).getAsString().equals(value.getAsString())) {
                return r;
            }
        }
        return null;
    }

    private JsonObject mustFind(String table, String key, JsonElement value) {
        JsonObject row = find(table, key, value);
        failIf(row == null, "内容不存在");
        return row;
    }

    /** Rows of a page; page counts from 1, pageSize defaults to 10. */
    private static JsonArray page(List<JsonObject> list, JsonObject d) {
        int size = d.has("pageSize") ? (int) num(d, "pageSize") : 10;
        long from = Math.max(num(d, "page") - 1, 0) * (long) size;
        JsonArray page = new JsonArray();
        for (long i = from; i < list.size() && i < from + size; i++) {
            page.add(list.get((int) i).deepCopy());
        }
        return page;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject r : list) {
            array.add(r.deepCopy());
        }
        return array;
    }

    private static JsonObject last(List<JsonObject> list) {
        return list.isEmpty() ? new JsonObject() : list.get(list.size() - 1).deepCopy();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        return e.getAsJsonPrimitive().isBoolean() ? (e.getAsBoolean() ? 1 : 0) : toLong(e.getAsString());
    }

    private static long toLong(String s) {
        try {
            return (long) Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            String k = (String) keysAndValues[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v == null ? null : String.valueOf(v));
            }
        }
        return o;
    }
}

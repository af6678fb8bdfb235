/*
 * Commands looks up the caller's Account from the sid in Backend.sessions, then dispatches on cmd
 * in two switches: the first serves commands open without login, passing a possibly null user, and
 * any other cmd goes through need(), which throws the session-expired Fail before the second
 * switch runs. Rows live as mutable JsonObjects in Backend's shared tables, so handlers bump
 * counters and add rows in place, and most answers are deep copies built through page, array, last
 * or with. The num and str helpers read missing or null fields as 0 or "". A refusal is a thrown
 * Fail, which Backend.serve turns into errorCode and error text. Every entry point runs under
 * Backend's lock, from serve or the synchronized replyConsult.
 */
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
            case 172: return investigations(user, d);
            case 178: case 179: case 180: case 181: return optimums(cmd, user, d);
            case 186: case 188: case 189: case 190: case 191: case 306: case 308: return actives(cmd, user, d);
            case 205: return coupons(cmd, user, d);
            case 208: return consolations(cmd, user, d);
            case 214: case 215: case 222: case 223: case 224: case 225: case 226: case 227: return moments(cmd, user, d);
            default: break;
        }
        user = need(user);
        switch (cmd) {
            case 105: return user.info.deepCopy();
            case 107: user.info.addProperty("individualitySignature", str(d, "indSign"));
                return new JsonObject();
            case 109: case 110: {
                String key = cmd == 109 ? "channelId" : "userId";
                for (Account a : b.accounts.values()) {
                    if (a.info.has(key) && num(a.info, key) == num(d, key)) {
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
            case 140: case 154: case 183: case 184: case 185: case 210: return wallet(cmd, user, d);
            case 192: case 193: case 195: case 196: case 197: return consult(cmd, user, d);
            case 198: case 199: return forms(cmd, user, d);
            case 187: case 201: case 202: case 203: case 204: return pay(cmd, user, d);
            case 206: case 207: return coupons(cmd, user, d);
            case 209: return consolations(cmd, user, d);
            case 211: b.rows("reports").add(obj("userId", uid(user), "id", d.get("id"), "type", d.get("type"),
                    "title", d.get("title"), "createTime", now()));
                return new JsonObject();
            case 212: user.logoutStatus = 0;
                return obj("status", user.logoutStatus);
            case 213: return obj("status", user.logoutStatus);
            case 216: case 217: case 218: case 219: case 220: case 221: case 228: case 229: case 230:
                return moments(cmd, user, d);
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
        JsonObject living = find("livings", "mid", new JsonPrimitive(mid));
        living.addProperty("beats", num(living, "beats") + 1);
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
            case 153: return array(where("homeIcons", r -> !str(r, "valueKey").equals("navigation")));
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
        long me = uid(user); // a like is a praise of mod 4, listed by cmd 300 with the other praises
        List<JsonObject> mine = where("praises", r -> num(r, "mod") == 4 && num(r, "mid") == num(model, "id") && num(r, "userId") == me);
        if (cmd == 145) {
            model.addProperty("pv", num(model, "pv") + 1);
            return with(model, "thumbsUp", !mine.isEmpty());
        }
        need(user);
        if (num(d, "status") == 1 && mine.isEmpty()) {
            b.rows("praises").add(obj("id", b.newId(), "userId", me, "mid", num(model, "id"), "mod", 4, "type", num(model, "type"),
                    "title", str(model, "name"), "image", str(model, "cover"), "createAt", now(), "createTime", now()));
        } else if (num(d, "status") == 0 && !mine.isEmpty()) {
            b.rows("praises").remove(mine.get(0));
        }
        return new JsonObject();
    }

    // ---- optimums (member elections): list, detail with players, player, vote ----

    private JsonElement optimums(int cmd, Account user, JsonObject d) {
        if (cmd == 178) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : b.rows("optimums")) {
                if (num(d, "types") != 2 || canVote(user, o)) {
                    list.add(optimum(user, o));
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
            return obj("memberEvaluate", with(optimum(user, o), "countDown", Math.max(0, num(o, "end") - now())),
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
        failIf(!canVote(user, owner), "您没有参与权限");
        failIf(now() < num(owner, "start"), "活动未开始");
        failIf(now() > num(owner, "end"), "活动已结束");
        failIf(has("votes", user, "playerId", num(player, "id")), "您已投过票");
        long activityId = num(owner, "id"), me = uid(user);
        failIf(where("votes", r -> num(r, "userId") == me && num(r, "activityId") == activityId).size()
                >= num(owner, "multiSelect"), "本次投票数已用完");
        if (!has("votes", user, "activityId", num(owner, "id"))) {
            owner.addProperty("signNumber", num(owner, "signNumber") + 1);
        }
        player.addProperty("votes", num(player, "votes") + 1);
        b.rows("votes").add(obj("userId", uid(user), "playerId", num(player, "id"), "activityId", num(owner, "id"),
                "createTime", now()));
        return new JsonObject();
    }

    /** Without players; status 2 not started, 3 going, 4 ended; asSign: this user may vote. */
    private static JsonObject optimum(Account user, JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.remove("players");
        copy.addProperty("status", now() < num(o, "start") ? 2 : now() > num(o, "end") ? 4 : 3);
        copy.addProperty("asSign", canVote(user, o));
        return copy;
    }

    /** Logged-in users who are not enterprise users (source 2), of one of the vote's unions when it names any. */
    private static boolean canVote(Account user, JsonObject o) {
        return user != null && num(user.info, "source") != 2
                && (str(o, "unions").isEmpty() || ("," + str(o, "unions") + ",").contains("," + str(user.info, "orgName") + ","));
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

    // ---- union activities: lists, detail, sign-up (status 2 signed, 4 cancelled), persons, rank (per org of the signers' orgType) ----

    private JsonElement actives(int cmd, Account user, JsonObject d) {
        if (cmd == 186 || cmd == 188) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : b.rows("actives")) {
                if (cmd == 188 && signStatus(user, a) > 0) { // my sign-ups: auditStatus = my sign-up status
                    list.add(with(with(active(user, a), "auditStatus", signStatus(user, a)), "status", 2));
                } else if (cmd == 186 && (num(d, "types") != 2 || signStatus(user, a) == 2 || signStatus(user, a) == 1)) {
                    list.add(active(user, a));
                }
            }
            return page(list, d);
        }
        if (cmd == 308) {
            List<JsonObject> ranks = new ArrayList<>();
            for (JsonObject s : where("signUps", r -> num(r, "status") == 2 && num(r, "orgType") == num(d, "type"))) {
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
        failIf(!canSign(user, a), "仅限本工会会员报名");
        failIf(num(a, "limits") > 0 && signCount(a) >= num(a, "limits"), "报名人数已满");
        if (sign == null) {
            b.rows("signUps").add(sign = obj("activeId", num(a, "id"), "userId", uid(user)));
        }
        sign.addProperty("status", 2);
        sign.addProperty("userName", str(user.info, "userName"));
        sign.addProperty("headPortrait", str(user.info, "headPortrait"));
        sign.addProperty("orgName", str(user.info, "orgName"));
        sign.addProperty("orgType", num(user.info, "orgType"));
        sign.addProperty("createTime", now());
        return obj("count", signCount(a));
    }

    /** A list row: asSignUp tells whether this user may sign up (the app passes it on as canJoin). */
    private JsonObject active(Account user, JsonObject a) {
        return with(with(a, "actRecordNum", signCount(a)), "asSignUp", canSign(user, a));
    }

    /** Union members (source 1) only, and of the activity's union (orgName) when it names one. */
    private static boolean canSign(Account user, JsonObject a) {
        return user != null && num(user.info, "source") == 1
                && (str(a, "orgName").isEmpty() || str(a, "orgName").equals(str(user.info, "orgName")));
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
                List<JsonObject> bills = where("bills", r -> num(r, "userId") == uid(user)
                        && (num(d, "type") == 0 || num(r, "tradeType") == num(d, "type")));
                return obj("amount", num(user.info, "amount"), "list", page(newest(bills, "createTime"), d));
            }
            case 183: return obj("amount", num(user.info, "amount"), "list",
                    array(where("walletItems", r -> !r.has("userId") || num(r, "userId") == uid(user))));
            case 185: return page(newest(where("walletRecords", r -> !r.has("userId") || num(r, "userId") == uid(user)),
                    "createTime"), d);
            case 210: return page(newest(where("recharges", r -> num(r, "userId") == uid(user) && num(r, "state") == 1),
                    "createTime"), d);
            default: return page(where("walletBalances", r -> (!r.has("userId") || num(r, "userId") == uid(user))
                    && (num(d, "type") == 0 || num(r, "type") == num(d, "type"))
                    && (num(d, "id") == 0 || num(r, "itemId") == num(d, "id"))), d);
        }
    }

    // ---- consult threads: the themes of 197 (type 4, named by 192/193/195 with type 4 and listed by 196 whatever
    //      type it asks) and the user's own thread of each type (1 advice, 2 law, 3 psych) that 193/195 reach without
    //      an id; picture upload adds picture messages ----

    private JsonElement consult(int cmd, Account user, JsonObject d) {
        switch (cmd) {
            case 196: {
                List<JsonObject> list = where("consults", r -> num(r, "userId") == uid(user) && num(r, "own") == 0);
                return page(newest(list, "createTime"), d);
            }
            case 197: {
                JsonObject chat = newChat(user, 4, str(d, "title"), false);
                return obj("id", num(chat, "id"), "title", str(chat, "title"));
            }
            case 195: {
                JsonObject chat = chat(user, num(d, "chatId"), num(d, "types"));
                if (chat == null) {
                    chat = newChat(user, num(d, "types"), str(d, "title"), true);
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
                JsonArray newest = page(newest(list, "id"), d), page = new JsonArray();
                for (int i = newest.size() - 1; i >= 0; i--) {
                    page.add(newest.get(i)); // a page of the newest, oldest first as the chat shows it
                }
                return obj("list", page);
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
            chat = newChat(user, (int) toLong(fields.get("types")), fields.getOrDefault("title", ""), true);
        }
        for (JsonElement url : urls) {
            addConsultMessage(num(chat, "id"), 1, "", url.getAsString());
        }
        return urls;
    }

    private JsonObject chat(Account user, long id, long type) {
        List<JsonObject> mine = where("consults", r -> num(r, "userId") == uid(user)
                && (id > 0 ? num(r, "id") == id : num(r, "type") == type && num(r, "own") == 1));
        return mine.isEmpty() ? null : mine.get(mine.size() - 1);
    }

    private JsonObject newChat(Account user, long type, String title, boolean own) {
        JsonObject chat = obj("id", b.newId(), "userId", uid(user), "type", type, "title", title,
                "createTime", now(), "lastMsg", "", "orgName", str(user.info, "orgName"), "readStatus", true, "own", own);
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

    // ---- questionnaires: the user takes part (asSign) in those marked so or whose "unions" (org
    // names, comma-separated) name the user's org; types 2 lists only those ----

    private JsonElement investigations(Account user, JsonObject d) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : b.rows("investigations")) {
            String org = user == null ? "" : str(user.info, "orgName");
            JsonObject q = with(r, "asSign", num(r, "asSign") == 1
                    || !org.isEmpty() && ("," + str(r, "unions") + ",").contains("," + org + ","));
            if (num(d, "types") != 2 || q.get("asSign").getAsBoolean()) {
                list.add(q);
            }
        }
        return page(list, d);
    }

    // ---- service forms (types 1 建言献策, 2 法律服务, 3 心理驿站): what the user sent and the replies
    // (rows with isReply true), newest first; a reply is unread until a history page showed it ----

    private JsonElement forms(int cmd, Account user, JsonObject d) {
        if (cmd == 198) {
            failIf(str(d, "content").isEmpty(), "内容不能为空");
            b.rows("forms").add(obj("id", b.newId(), "userId", uid(user), "types", num(d, "types"),
                    "content", str(d, "content"), "isReply", false, "imgUrl", "", "temp", now(), "unRead", false));
            return new JsonObject();
        }
        List<JsonObject> list = newest(where("forms", r -> num(r, "userId") == uid(user)
                && num(r, "types") == num(d, "types")), "id");
        JsonArray page = page(list, d);
        for (JsonObject r : list) {
            for (JsonElement shown : page) {
                if (num(shown.getAsJsonObject(), "id") == num(r, "id")) {
                    r.addProperty("unRead", false);
                }
            }
        }
        return page;
    }

    // ---- orders and payment: answers unpaid unless test code called setPaid(true) ----

    private JsonElement pay(int cmd, Account user, JsonObject d) {
        if (cmd == 204) {
            String orderId = "R" + System.currentTimeMillis() + b.random.nextInt(1000);
            failIf(num(d, "amount") <= 0 || num(d, "amount") > 200000, "充值金额错误");
            b.rows("recharges").add(obj("orderId", orderId, "userId", uid(user), "payType", num(d, "type"),
                    "amount", num(d, "amount"), "state", b.paid ? 1 : 0, "createTime", now()));
            if (b.paid) { // the pay channel confirms at once
                credit(user, num(d, "amount"), "充值", "");
            }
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
        // An order's special part (specialName, specialAmount) is paid from its own points; the balance covers the rest first.
        long special = Math.min(num(order, "specialAmount"), num(order, "amount"));
        long normal = Math.min(num(user.info, "amount"), num(order, "amount") - special);
        if (cmd == 201) {
            return with(order, "payInfo", obj("account", str(user.info, "telephone"), "normalAmount", normal,
                    "SpecialAmount", special, "specialName", str(order, "specialName"),
                    "otherAmount", num(order, "amount") - special - normal));
        }
        if (cmd == 203) {
            String orderId = str(order, "orderId");
            b.rows("payOrders").add(obj("orderId", orderId, "payType", num(d, "payType"), "useGive", num(d, "useGive"),
                    "createTime", now()));
            return obj("type", num(d, "payType"), "payOrderInfo", "orderId=" + orderId + "&amount=" + num(d, "useGive"),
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
        credit(user, -normal, str(order, "description"), str(order, "orderId"));
        if (cmd == 187) {
            return new JsonObject();
        }
        JsonArray receipts = new JsonArray();
        receipts.add(obj("serial", "S" + str(order, "orderId"), "amount", String.valueOf(num(order, "amount"))));
        return receipts;
    }

    /** Adds (or with a negative amount takes) cents to the balance, with its bill and wallet record. */
    private void credit(Account user, long amount, String description, String orderId) {
        user.info.addProperty("amount", num(user.info, "amount") + amount);
        b.rows("bills").add(obj("id", b.newId(), "userId", uid(user), "tradeType", amount >= 0 ? 1 : 2,
                "amount", Math.abs(amount), "merchantName", description, "createTime", now(), "url", ""));
        b.rows("walletRecords").add(obj("userId", uid(user), "transType", amount >= 0 ? 1 : 2, "transDesc", description,
                "amount", Math.abs(amount) / 100.0, "orderNumber", orderId, "createTime", now()));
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
            b.rows("couponHolds").add(obj("userId", uid(user), "couponId", num(c, "id"), "indexNumber",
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
                list.add(obj("detail", c.deepCopy(), "voucherSys", obj("index_number", str(h, "indexNumber"),
                        "number", str(c, "amount"), // the face value: the app shows number as the amount
                        "name", str(c, "ticketName"), "state", str(h, "state"))));
            }
        }
        return page(list, d);
    }

    private JsonElement consolations(int cmd, Account user, JsonObject d) {
        if (cmd == 208) { // "select" is the screen's own pick, not sent
            return array(b.rows("consolations"));
        }
        JsonObject c = mustFind("consolations", "id", d.get("id"));
        failIf(has("applies", user, "consolationId", num(c, "id")), "您已申请");
        b.rows("applies").add(obj("userId", uid(user), "consolationId", num(c, "id"), "createTime", now()));
        return new JsonObject();
    }

    // ---- moments (posted by users), topics and pictures (seeded): praises and comments on them (mod 1 picture,
    //      2 moment, 3 topic) and the messages these cause for a moment's author ----

    private static final String[] TARGETS = {"", "pics", "moments", "topics"};

    private JsonElement moments(int cmd, Account user, JsonObject d) {
        switch (cmd) {
            case 214: case 216: {
                List<JsonObject> list = where("moments", r -> cmd == 216 ? num(r, "userId") == uid(user)
                        : str(r, "userName").contains(str(d, "keyword")));
                return obj("count", list.size(), "list", counted(2, user, page(newest(list, "id"), d)));
            }
            case 222: {
                List<JsonObject> list = where("topics", r -> str(r, "title").contains(str(d, "keyword")));
                return obj("count", list.size(), "list", counted(3, user, page(newest(list, "id"), d)));
            }
            case 224: {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : counted(1, user, array(where("pics", r -> num(r, "typ") == num(d, "type")
                        && (str(r, "content").contains(str(d, "keyword")) || str(r, "username").contains(str(d, "keyword"))))))) {
                    list.add(e.getAsJsonObject());
                }
                return obj("page", num(d, "page"), "count", list.size(),
                        "list", page(newest(list, num(d, "kind") == 6 ? "praiseNum" : "id"), d));
            }
            case 215: case 223: case 225: {
                int mod = cmd == 225 ? 1 : cmd == 215 ? 2 : 3;
                JsonObject target = mustFind(TARGETS[mod], "id", d.get("id"));
                JsonArray one = new JsonArray();
                one.add(target.deepCopy());
                target.addProperty("readNum", num(target, "readNum") + 1);
                return counted(mod, user, one).get(0);
            }
            case 226: return page(newest(where("comments", r -> num(r, "mod") == num(d, "mod") && num(r, "mid") == num(d, "id")), "commId"), d);
            case 227: return page(newest(where("praises", r -> num(r, "mod") == num(d, "mod") && num(r, "mid") == num(d, "id")), "id"), d);
            case 217: {
                JsonObject moment = mustFind("moments", "id", d.get("id"));
                failIf(num(moment, "userId") != uid(user), "只能删除自己的动态");
                b.rows("moments").remove(moment);
                return new JsonObject();
            }
            case 218: return page(newest(where("momentMessages", r -> num(r, "ownerId") == uid(user)), "seq"), d);
            case 219: return new JsonPrimitive(where("momentMessages", r -> num(r, "ownerId") == uid(user) && num(r, "read") == 0).size());
            case 220: for (JsonObject m : where("momentMessages", r -> num(r, "ownerId") == uid(user))) {
                    m.addProperty("read", 1);
                }
                return new JsonObject();
            case 221: return publish(user, d);
            default: break;
        }
        int mod = (int) num(d, "mod");
        JsonObject target = mustFind(TARGETS[mod], "id", d.get("id"));
        long id = num(target, "id");
        if (cmd == 228) {
            List<JsonObject> mine = where("praises", r -> num(r, "mod") == mod && num(r, "mid") == id && num(r, "userId") == uid(user));
            if (num(d, "type") == 0) {
                failIf(mine.isEmpty(), "您还未点赞");
                b.rows("praises").remove(mine.get(0));
                return new JsonObject();
            }
            failIf(!mine.isEmpty(), "您已点过赞");
            b.rows("praises").add(obj("id", b.newId(), "userId", uid(user), "mid", id, "mod", mod, "type", num(target, "typ"),
                    "title", mod == 3 ? str(target, "title") : str(target, "content"), "image", image(target),
                    "createAt", now(), "createTime", now(), "username", str(user.info, "userName"),
                    "headPortrait", str(user.info, "headPortrait")));
            notifyMoment(mod, target, user, 2, "", null);
            return new JsonObject();
        }
        if (cmd == 230) {
            JsonObject comment = mustFind("comments", "commId", d.get("commId"));
            failIf(num(comment, "userId") != uid(user), "只能删除自己的评论");
            b.rows("comments").remove(comment);
            return new JsonObject();
        }
        failIf(str(d, "content").trim().isEmpty(), "请输入内容");
        JsonObject to = num(d, "commId") == 0 ? null : mustFind("comments", "commId", d.get("commId"));
        b.rows("comments").add(obj("commId", b.newId(), "mod", mod, "mid", id, "userId", uid(user),
                "username", str(user.info, "userName"), "headPortrait", str(user.info, "headPortrait"),
                "content", str(d, "content"), "isReply", to == null ? 0 : 1, "toUserName", to == null ? "" : str(to, "username"),
                "createTime", now()));
        notifyMoment(mod, target, user, 1, str(d, "content"), to);
        return new JsonObject();
    }

    /** Stores the text and the media (base64; type 1 up to nine pictures, 2 one video, 3 text only). */
    private JsonElement publish(Account user, JsonObject d) {
        String content = str(d, "content");
        JsonArray files = d.has("files") ? d.getAsJsonArray("files") : new JsonArray();
        long type = num(d, "type");
        failIf(content.trim().isEmpty(), "请输入内容！");
        failIf(content.length() > 500, "内容不能超过500字");
        failIf(type == 1 ? files.size() == 0 || files.size() > 9 : type == 2 ? files.size() != 1 : type != 3 || files.size() > 0,
                "图片或视频有误");
        long id = b.newId();
        JsonArray list = new JsonArray();
        for (int i = 0; i < files.size(); i++) {
            String name = "moment" + id + "_" + i + (type == 2 ? ".mp4" : ".jpg");
            list.add(obj("path", b.storeFile(name, Base64.getMimeDecoder().decode(files.get(i).getAsString()))));
        }
        JsonObject moment = obj("id", id, "typ", type, "content", content, "userId", uid(user),
                "userName", str(user.info, "userName"), "userHeadPortrait", str(user.info, "headPortrait"),
                "createTime", now(), "display", 1, "readNum", 0, "path", "", "list", list, "shareUrl", "");
        b.rows("moments").add(moment);
        return with(moment, "praise", 0);
    }

    /** Copies of rows with their praise and comment counts and whether the user praised them. */
    private JsonArray counted(int mod, Account user, JsonArray rows) {
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            List<JsonObject> praises = where("praises", p -> num(p, "mod") == mod && num(p, "mid") == num(r, "id"));
            r.addProperty("praiseNum", praises.size());
            r.addProperty("commNum", where("comments", c -> num(c, "mod") == mod && num(c, "mid") == num(r, "id")).size());
            r.addProperty("praise", praises.stream().anyMatch(p -> num(p, "userId") == uid(user)) ? 1 : 0);
        }
        return rows;
    }

    private static String image(JsonObject target) {
        JsonArray list = target.has("list") ? target.getAsJsonArray("list") : new JsonArray();
        return !str(target, "path").isEmpty() || list.size() == 0 ? str(target, "path") : str(list.get(0).getAsJsonObject(), "path");
    }

    /**
     * A praise (messageType 2) or comment (1) on someone else's moment tells its author; a reply
     * (momentType 0) tells the author of the comment replied to.
     */
    private void notifyMoment(int mod, JsonObject moment, Account user, int messageType, String content, JsonObject repliedTo) {
        long owner = repliedTo != null ? num(repliedTo, "userId") : num(moment, "userId");
        if (mod != 2 || owner == uid(user)) {
            return;
        }
        b.rows("momentMessages").add(obj("seq", b.newId(), "ownerId", owner, "id", num(moment, "id"), "userId", uid(user),
                "userName", str(user.info, "userName"), "iconPath", str(user.info, "headPortrait"), "content", content,
                "sContent", str(moment, "content"), "path", image(moment), "createTime", now(), "messageType", messageType,
                "momentType", repliedTo != null ? 0 : num(moment, "typ"), "read", 0));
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

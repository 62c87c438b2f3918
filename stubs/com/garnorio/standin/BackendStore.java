/*
 * Part of the backend server stand-in (see BackendServer): the server's data and the answer to
 * each action. Accounts, passwords, SMS codes, tokens, bound phones, real-name state,
 * sub-accounts, gifts taken, praises, posts, rebate applications and orders are kept in memory and
 * checked; catalogue data (config, game time, activities, gifts, coupon goods, rebates, forum
 * notices/subjects/comments, messages, help, carriers, ...) comes from the seed JSON. Orders stay unpaid
 * until markPaid. An unknown action answers isSuccess:false naming it.
 */
package com.garnorio.standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

class BackendStore {

    private static final int NOT_LOGGED_IN = 1001;
    private static final int BAD_INPUT = 1002;

    /** The actions that answer only a signed-in user. */
    private static final Set<String> USER_ACTIONS = new HashSet<>(Arrays.asList(
            "user.updatePasswordByUser", "v3.user.updatePassword", "v3.user.updateProfile", "v3.sdk.profile",
            "v3.sdk.personal.center", "v3.user.bindPhone", "v3.user.checkCurrentPhoneForUpdatePhone",
            "v3.user.updatePhone", "v3.sdkUser.addAuth", "v3.sdkUser.addAuthOverseas",
            "v3.sdk.getUserAuthProfile", "v3.sub.account.accountList", "v3.sub.account.add",
            "v3.sub.account.check", "v3.account.applyDelete", "v4.sdkUser.syncGameTime",
            "v3.transfer.account.receiveCount", "v3.sdk.msgCount", "v3.sdk.postFeedback", "v3.giftbag.booking",
            "v4.giftbag.v4Take", "v3.giftbag.amoy", "v3.giftbag.myList", "v3.welfare.dailyRewards", "v3.welfare.takeReward",
            "v3.cdn.getImageUploadToken", "v3.userCoupon.validList", "v3.sdk.availableCouponList",
            "v3.userCoupon.expiredList", "v3.appCoupon.buyCheck", "v3.payment.createCouponOrder",
            "v3.payment.checkOrderPaid", "v3.sdk.chooseRechargeChannel", "v3.sdk.ccplayMoneyPay",
            "v3.payment.createOrder", "v3.sdk.cardRecharge", "v3.sdk.gameCardRecharge",
            "v3.sdk.ccplayMoneyLog", "v4.content.myRebateList", "v3.content.userRebateGameApply",
            "v4.content.modifyRebate", "v3.user.addFollowForumSectionApp",
            "v3.user.cancelFollowForumSectionApp", "v3.user.hasFollowForumSectionApp",
            "v3.forum.subjectPraise", "v3.forum.subjectCommentPraise", "v3.forum.postCommonSubject",
            "v3.forum.postSubjectComment", "v3.forum.postSubjectCommentReply"));

    private final JSONObject seed;
    private final SecureRandom random = new SecureRandom();
    private final List<JSONObject> accounts = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> flashTokens = new HashMap<>();
    private final Map<String, String> imageCodes = new HashMap<>();
    private final Map<String, Integer> smsSent = new HashMap<>();
    /** Where the server is reached (for the image-code address it hands out). */
    String origin = "";
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final Map<String, JSONObject> uploads = new HashMap<>();
    private final List<String> uploadTokens = new ArrayList<>();
    /** Cancelled or failed payments recorded, as channel:status. */
    final List<String> paymentRecords = new ArrayList<>();
    private int nextId = 1000;

    BackendStore(JSONObject seed) throws Exception {
        this.seed = seed;
        JSONArray seeded = seed.optJSONArray("accounts");
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            JSONObject a = seeded.getJSONObject(i);
            newAccount(a.getString("username"), a.getString("password"), a.optString("phone")).put("balance", a.optDouble("balance", 0))
                    .put("welfareBalance", a.optDouble("welfareBalance", 0)).put("bindList", a.optJSONArray("bindList"))
                    .put("rebates", a.has("rebates") ? a.getJSONArray("rebates") : new JSONArray());
        }
    }

    // ---- test-facing ----

    String latestSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    String imageCode(String phone) {
        return imageCodes.get(phone);
    }

    /** Settles an order: a balance payment takes the money from the balance, a wallet recharge (no game order) adds it. */
    void markPaid(String transactionNo) {
        JSONObject order = orders.get(transactionNo);
        if (order == null) {
            throw new IllegalArgumentException("no order " + transactionNo);
        }
        if (order.optBoolean("paid")) {
            return;
        }
        put(order, "paid", true);
        JSONObject user = find(accounts, "uid", order.optString("uid"));
        double money = order.optDouble("money", 0);
        if ("ccplay_money".equals(order.optString("payWith"))) {
            walletChange(user, "余额支付", -money);
        } else if (order.has("outTradeNo") && order.optString("outTradeNo").isEmpty()) {
            walletChange(user, "充值", money);
        }
    }

    private static void walletChange(JSONObject user, String typeName, double amount) {
        put(user, "balance", user.optDouble("balance", 0) + amount);
        user.optJSONArray("changeLog").put(new JSONObject(Map.of("typeName", typeName, "amount", String.valueOf(amount),
                "time", System.currentTimeMillis())));
    }

    // ---- uploads and the carrier ----

    /** The stored key and hash, or null (answered 401) without a file or a token handed out. */
    JSONObject qiniuUpload(Map<String, String> fields, byte[] file) throws Exception {
        if (file == null || !uploadTokens.contains(fields.get("token"))) {
            return null;
        }
        uploads.put(fields.get("key"), new JSONObject().put("size", file.length));
        return new JSONObject().put("key", fields.get("key")).put("hash", md5(new String(file, StandardCharsets.ISO_8859_1)));
    }

    JSONObject carrierToken() throws Exception {
        String phone = seed.optString("simPhone");
        if (phone.isEmpty()) {
            return new JSONObject().put("error", "no SIM phone");
        }
        String token = "flash-" + newId();
        flashTokens.put(token, phone);
        return new JSONObject().put("token", token).put("phone", phone);
    }

    // ---- actions ----

    /** The reply object of one action; a request missing a key it needs gets a failure naming it. */
    JSONObject answer(String action, JSONObject p, byte[] image) throws Exception {
        try {
            return answerAction(action, p, image);
        } catch (org.json.JSONException e) {
            return fail(BAD_INPUT, "参数错误：" + e.getMessage());
        }
    }

    private JSONObject answerAction(String action, JSONObject p, byte[] image) throws Exception {
        if (!signed(p)) {
            return fail(BAD_INPUT, "签名错误");
        }
        System.out.println("[backend] " + action + " " + p);
        JSONObject user = userOf(p);
        String sub = p.optString("subsidiary_id");
        if (!sub.isEmpty() && (user == null || find(user.getJSONArray("subs"), "id", sub) == null)) {
            return fail(BAD_INPUT, "小号不存在");
        }
        if (action.startsWith("v3.user.send") || action.equals("v3.user.sdk.loginByPhoneNumSendSms")
                || action.equals("v3.user.v3SendRegisterSms")) {
            return sendSms(action, p, user);
        }
        switch (action) {
            // accounts and login
            case "v3.user.registerByPhone":
                if (!codeOk(p.optString("phone"), p.optString("validate_code"))) return badCode();
                if (byPhone(p.optString("phone")) != null) return fail(BAD_INPUT, "该手机号已注册");
                return ok(sdkUser(newAccount("u" + p.getString("phone"), p.getString("password"), p.getString("phone"))));
            case "v3.user.registerByUsername":
                if (p.optString("username").length() < 4 || p.optString("password").length() < 6) return fail(BAD_INPUT, "用户名至少4位，密码至少6位");
                if (byName(p.getString("username")) != null) return fail(BAD_INPUT, "用户名已存在");
                return ok(sdkUser(newAccount(p.getString("username"), p.getString("password"), "")));
            case "v3.sdk.quickRegisterInfo":
                // the seeded settings (send number, text, loop time) with a name and password not given out yet
                return seed.has(action) ? ok(new JSONObject(object(action).toString()).put("randomUserName", "g" + newId()).put("randomPassword", "p" + newId())) : seeded(action);
            case "v3.sdk.quickRegister": {
                if (byPhone(p.optString("phone")) != null) return fail(10105, "该手机号已注册");
                String password = "p" + newId();
                JSONObject a = newAccount("g" + newId(), password, p.getString("phone"));
                return ok(sdkUser(a).put("pwd", password));
            }
            case "v3.user.loginByUsername": {
                JSONObject a = byName(p.optString("username"));
                if (a == null) a = byPhone(p.optString("username"));
                if (a == null || !(a.getString("password").equals(p.optString("password")) || a.getString("token").equals(p.optString("password")))) {
                    return fail(BAD_INPUT, "账号或密码错误");
                }
                return login(a);
            }
            case "v3.user.loginByCredential":
                return login(byToken(p.optString("credential")));
            case "v3.user.loginByToken":
            case "v3.user.loginByShanyan": {
                String phone = flashPhone(p.has("token") ? p.optString("token") : p.optString("flashToken"));
                if (phone == null) return fail(BAD_INPUT, "本机号码校验失败");
                JSONObject a = byPhone(phone);
                return login(a != null ? a : newAccount("u" + phone, "p" + newId(), phone));
            }
            case "v3.user.loginByShanyanLocal": {
                JSONObject a = byToken(p.optString("token"));
                return login(a != null && a.getString("phone").equals(p.optString("phone")) ? a : null);
            }
            case "v3.user.loginByPhoneCode": {
                JSONObject a = byPhone(p.optString("account"));
                if (a == null) a = byName(p.optString("account"));
                if (a == null || !codeOk(a.getString("phone"), p.optString("validate_code"))) return badCode();
                return login(a);
            }
            case "v3.user.checkFlashStatus": {
                JSONObject t = carrierToken();
                if (!t.has("token")) return fail(BAD_INPUT, "本机号码不可用");
                String phone = t.getString("phone");
                // the carrier of the SIM's number and the game's privacy policy, as seeded
                return ok(carrier(phone).put("flashStatus", 1).put("checkType", 0).put("token", t.getString("token"))
                        .put("phone", phone.substring(0, 3) + "****" + phone.substring(7))
                        .put("privacyName", object("flashPrivacy").optString("privacyName")).put("privacyUrl", object("flashPrivacy").optString("privacyUrl")));
            }
            case "v3.sdk.checkAccount":
                return ok(byName(p.optString("username")) != null);
            case "v3.user.getUserCheckByPhone": {
                JSONObject a = byPhone(p.optString("phone"));
                return a == null ? okMsg("未注册") : ok(new JSONObject().put("phone", a.get("phone")).put("userName", a.get("username")).put("accountId", a.get("uid")));
            }
            case "v4.sdkUser.getUserNameByPhone": {
                JSONObject a = byPhone(p.optString("phone"));
                if (a == null) return fail(BAD_INPUT, "该手机号未注册");
                // Only checked here: the reset that follows sends the same code again.
                if (!p.optString("validateCode").equals(smsCodes.get(a.getString("phone")))) return badCode();
                return ok(a.getString("username"));
            }
            case "v3.user.resetPasswordByPhone": {
                JSONObject a = byPhone(p.optString("phone"));
                if (a == null) return fail(BAD_INPUT, "该手机号未注册");
                if (!codeOk(a.getString("phone"), p.optString("validate_code"))) return badCode();
                a.put("password", p.getString("new_password"));
                return okMsg("密码已重置");
            }
            case "v4.report.ccIp.checkFromChina":
                return ok(indexOf(catalogue("foreignIps"), p.optString("ip")) < 0);
            case "v4.sdkUser.getConfig":
                if (user == null) return ok(object("config"));
                // the game's settings with this user's real-name state
                return ok(new JSONObject(object("config").toString()).put("userAuthFlag", user.getJSONObject("auth").getString("status"))
                        .put("overseas", user.getJSONObject("auth").optBoolean("overseas")));
            case "v4.sdk.getBindPhoneConfig":
            case "v3.commonservice.getSdkLogOutAdv":
            case "v3.sdk.activityMsg":
            case "v3.sdk.clientPackageDownload":
            case "v3.app.corner.mark":
            case "v3.sdkLogin.message":
            case "v3.sdk.rechargeForm":
            case "v4.forum.getBtGameRewardForumSubject":
                return seeded(action);
            case "v3.sdk.heartBeat":
            case "reportLog.developGame.uploadUserPlayLog":
                return okMsg("已记录");
            case "v3.payment.recordCancelNFailPayment":
                if (p.optString("paymentChannelId").isEmpty() || p.optString("status").isEmpty()) return fail(BAD_INPUT, "缺少支付渠道或状态");
                paymentRecords.add(p.getString("paymentChannelId") + ":" + p.getString("status"));
                return okMsg("已记录");
            case "v3.sdk.helpList":
                return ok(catalogue("help"));
            case "v3.sdk.systemMsgList":
                return ok(readPage(user, "readMessages", catalogue("messages"), p));
            case "v4.activity.listByAppId": {
                JSONArray shown = readPage(user, "readActivities", catalogue("activities"), p);
                // an activity not started yet counts the seconds to its start
                for (int i = 0; i < shown.length(); i++) {
                    JSONObject activity = shown.getJSONObject(i);
                    if (activity.has("startTime")) activity.put("remainingSeconds", Math.max(0, (activity.getLong("startTime") - System.currentTimeMillis()) / 1000));
                }
                return ok(shown);
            }
            case "v3.app.activity.flagList":
                return ok(catalogue("activityFlags"));
            case "v3.app.activity.list":
                return ok(page(where(catalogue("activityInfos"), "type", p.has("activityFlag") ? p.get("activityFlag") : null), p));
            case "v3.app.giftbagList":
                return ok(page(gifts(user), p));
            case "v3.giftbag.detail": {
                JSONObject gift = find(gifts(user), "giftId", p.optString("id"));
                return gift == null ? fail(BAD_INPUT, "礼包不存在") : ok(gift);
            }
            case "v3.appCoupon.goodsList": {
                JSONArray shown = page(catalogue("couponGoods"), p);
                // goods the player has a paid order of show as taken
                for (int i = 0; i < shown.length(); i++) {
                    JSONObject goods = new JSONObject(shown.getJSONObject(i).toString());
                    shown.put(i, goods.put("state", user != null && paidFor(user, goods.getString("id")) ? 1 : 0));
                }
                return ok(shown);
            }
            case "v3.appCoupon.checkStock":
                return ok(stockOf(p.optString("goods_id")) >= p.optInt("buy_count", 1));
            case "v4.content.rebateDetail": {
                // the player's own applications first, then the seeded records
                JSONObject rebate = user == null ? null : find(user.getJSONArray("rebates"), "id", p.optString("id"));
                if (rebate == null) rebate = find(catalogue("rebates"), "id", p.optString("id"));
                return rebate == null ? fail(BAD_INPUT, "活动不存在") : ok(rebate);
            }
            case "v4.sdkUser.rechargeCheck":
                return rechargeCheck(user, p.optString("rechargeMoney"));
            case "v3.forum.subjectListBySection":
                return ok(page(subjects(p.optString("section_id"), p.optString("subject_slug")), p));
            case "v3.forum.recommendSubjectList":
                return ok(where(catalogue("notices"), "sectionId", p.optString("section_id")));
            case "v3.search.forumSubject":
                return ok(page(search(p.optString("section_id"), p.optString("q")), p));
            case "v3.forum.subjectDetail": {
                JSONObject subject = find(catalogue("subjects"), "subjectId", p.optString("subject_id"));
                return subject == null ? fail(3000, "帖子不存在或已删除") : ok(subject);
            }
            case "v3.forum.subjectCommentList":
                return ok(page(comments(p.optString("subject_id"), "floor_desc".equals(p.optString("order_type"))), p));
            case "v3.forum.subjectCommentDetail": {
                JSONObject comment = find(catalogue("comments"), "commentId", p.optString("comment_id"));
                return comment == null ? fail(3000, "评论不存在或已删除") : ok(comment);
            }
            case "v3.forum.subjectCommentReplyList":
                return ok(page(where(catalogue("replies"), "commentId", p.optString("comment_id")), p));
            case "v3.file.uploadImage":
                return uploadImage(image);
        }
        if (!USER_ACTIONS.contains(action)) {
            return fail(BAD_INPUT, "未知接口：" + action);
        }
        return user == null ? fail(NOT_LOGGED_IN, "请先登录") : answerForUser(action, p, user);
    }

    /** Actions for a signed-in user. */
    private JSONObject answerForUser(String action, JSONObject p, JSONObject user) throws Exception {
        switch (action) {
            case "user.updatePasswordByUser":
                user.put("password", new String(Base64.getDecoder().decode(p.getString("new_password")), StandardCharsets.UTF_8));
                return okMsg("密码已修改");
            case "v3.user.updatePassword":
                if (!user.getString("password").equals(p.optString("old_password"))) return fail(BAD_INPUT, "原密码错误");
                user.put("password", p.getString("new_password"));
                return okMsg("密码已修改");
            case "v3.user.updateProfile":
                for (Iterator<String> it = p.keys(); it.hasNext(); ) {
                    String key = it.next();
                    if (!key.equals("sign") && !key.startsWith("user_") && !key.equals("subsidiary_id")) user.getJSONObject("profile").put(key, p.get(key));
                }
                return okMsg("资料已修改");
            case "v3.sdk.profile":
                return ok(profile(user));
            case "v3.sdk.personal.center": {
                // gifts of the game, those not yet in the player's gift box counting as new
                int gifts = catalogue("gifts").length();
                return ok(profile(user).put("giftCount", gifts).put("newGiftCount", Math.max(0, gifts - user.getJSONArray("gifts").length()))
                        .put("activityVisible", catalogue("activities").length() > 0).put("bannerUrl", seed.optString("userCenterBanner")));
            }
            case "v3.user.bindPhone": {
                // Without a one-key token only the SIM's own number (the carrier's answer) can be bound.
                String phone = p.optString("flashToken").isEmpty() ? p.optString("phone") : flashPhone(p.optString("flashToken"));
                if (phone == null || phone.isEmpty() || p.optString("flashToken").isEmpty() && !phone.equals(seed.optString("simPhone"))) {
                    return fail(BAD_INPUT, "本机号码校验失败");
                }
                JSONObject owner = byPhone(phone);
                if (owner != null && owner != user) return fail(1009, "该手机号已绑定其他账号");
                user.put("phone", phone);
                JSONObject carrier = carrier(phone);
                return ok(new JSONObject().put("phone", phone).put("protocolName", carrier.get("protocolName")).put("phoneOperator", carrier.get("phoneOperator"))
                        .put("protocolDesc", carrier.get("protocolDesc")).put("protocolurl", carrier.get("protocolUrl")));
            }
            case "v3.user.checkCurrentPhoneForUpdatePhone":
                // Only checked here: the update that follows sends the same code again.
                return !p.optString("validate_code").isEmpty() && p.optString("validate_code").equals(smsCodes.get(user.getString("phone")))
                        ? okMsg("验证通过") : badCode();
            case "v3.user.updatePhone": {
                String old = user.getString("phone");
                if (!old.isEmpty() && !codeOk(old, p.optString("old_validate_code"))) return badCode();
                String phone = p.optString("new_phone");
                if (!codeOk(phone, p.optString("new_validate_code"))) return badCode();
                JSONObject owner = byPhone(phone);
                if (owner != null && owner != user) {
                    return fail(1009, "该手机号已绑定其他账号").put("results", new JSONObject().put("phone", phone)
                            .put("userName", owner.get("username")).put("accountId", owner.get("uid")));
                }
                user.put("phone", phone);
                return okMsg(old.isEmpty() ? "手机号绑定成功" : "手机号已更换");
            }
            case "v3.sdkUser.addAuth":
            case "v3.sdkUser.addAuthOverseas":
                return addAuth(user, p, action.endsWith("Overseas"));
            case "v3.sdk.getUserAuthProfile":
                return ok(user.getJSONObject("auth"));
            case "v3.sub.account.accountList":
                return ok(user.getJSONArray("subs"));
            case "v3.sub.account.add": {
                if (p.optString("accountName").trim().isEmpty()) return fail(BAD_INPUT, "请输入小号名称");
                JSONObject sub = new JSONObject().put("id", newId()).put("name", p.getString("accountName"))
                        .put("userName", user.getString("username")).put("state", 1).put("lastLogin", "").put("recentLogin", "");
                user.getJSONArray("subs").put(sub);
                return ok(sub);
            }
            case "v3.sub.account.check":
                return find(user.getJSONArray("subs"), "id", p.optString("accountId")) != null ? okMsg("是子账号") : fail(BAD_INPUT, "不是当前账号的小号");
            case "v3.account.applyDelete":
                if (user.getDouble("balance") > 0) return fail(BAD_INPUT, "账号还有余额，暂不能注销");
                user.put("deleted", true);
                user.put("token", "");
                return okMsg("注销申请已提交");
            case "v4.sdkUser.syncGameTime": {
                JSONObject time = user.getJSONObject("gameTime");
                if (p.has("surplusTime")) time.put("surplusSeconds", p.getInt("surplusTime"));
                // a player real-named as an adult has no limit
                if (user.getJSONObject("auth").getString("status").equals("auth_sucess_adult")) {
                    return ok(new JSONObject().put("surplusSeconds", -1).put("limitType", 0).put("mustAuth", false).put("msg", ""));
                }
                return ok(time);
            }
            case "v3.transfer.account.receiveCount":
                return ok(user.getJSONArray("transfers").length() > 0);
            case "v3.sdk.msgCount":
                return ok(new JSONObject().put("activityMsgCount", catalogue("activities").length() - user.optInt("readActivities")).put("feedbackCount", catalogue("messages").length() - user.optInt("readMessages")));
            case "v3.sdk.postFeedback":
                if (p.optString("feedback_content").trim().isEmpty()) return fail(BAD_INPUT, "请填写反馈内容");
                user.getJSONArray("feedback").put(p);
                return okMsg("感谢您的反馈");
            case "v3.giftbag.booking":
            case "v4.giftbag.v4Take":
            case "v3.giftbag.amoy":
                return giftAction(action, user, p.optString("id"));
            case "v3.giftbag.myList":
                return ok(page(user.getJSONArray("gifts"), p));
            case "v3.welfare.dailyRewards": {
                JSONObject card = seed.optJSONObject("welfareCard");
                if (card == null) return fail(BAD_INPUT, "未开通福利卡");
                // a reward of a type taken today is no longer available; with chooseOne, none is once one was taken today
                JSONArray rewards = new JSONArray(catalogue("welfareRewards").toString());
                for (int i = 0; i < rewards.length(); i++) {
                    JSONObject reward = rewards.getJSONObject(i);
                    reward.put("available", !takenToday(user, card.optBoolean("chooseOne") ? null : reward.optString("type")));
                }
                return ok(new JSONObject(card.toString()).put("rewards", rewards));
            }
            case "v3.welfare.takeReward": {
                String key = p.optString("reward_id");
                if (find(catalogue("welfareRewards"), "type", key) == null) return fail(BAD_INPUT, "奖励不存在");
                if (takenToday(user, object("welfareCard").optBoolean("chooseOne") ? null : key)) return fail(BAD_INPUT, "今日奖励已领取");
                user.getJSONObject("rewards").put(key, LocalDate.now().toString());
                return okMsg("领取成功");
            }
            case "v3.cdn.getImageUploadToken": {
                String token = "up-" + newId();
                uploadTokens.add(token);
                return ok(new JSONObject().put("uploadToken", token).put("keyPrefix", "u/" + user.get("uid") + "/"));
            }
            case "v3.userCoupon.validList":
            case "v3.sdk.availableCouponList":
                return ok(page(where(user.getJSONArray("coupons"), "status", 1), p));
            case "v3.userCoupon.expiredList":
                return ok(page(where(user.getJSONArray("coupons"), "status", 2), p));
            case "v3.appCoupon.buyCheck":
                return stockOf(p.optString("goods_id")) >= Integer.parseInt(p.optString("buy_count", "1")) ? okMsg("可以购买") : fail(BAD_INPUT, "库存不足");
            case "v3.payment.createCouponOrder":
                return createOrder(user, p.optString("goods_id"), p.optInt("quantity", 1));
            case "v3.payment.checkOrderPaid": {
                JSONObject order = orders.get(p.optString("transaction_no"));
                if (order == null || !order.get("uid").equals(user.get("uid"))) return fail(BAD_INPUT, "订单不存在");
                return ok(new JSONObject().put("transactionNo", order.get("transactionNo")).put("paid", order.getBoolean("paid"))
                        .put("status", order.getBoolean("paid") ? 1 : 0));
            }
            case "v3.sdk.chooseRechargeChannel": {
                JSONObject order = orders.get(p.optString("transaction_no"));
                if (order == null) return fail(BAD_INPUT, "订单不存在");
                String channel = p.optString("paymentChannelCode");
                JSONObject pay = new JSONObject().put("transactionNo", order.get("transactionNo")).put("paymentChannelCode", channel)
                        .put("payUrl", "https://pay.example/cashier?no=" + order.get("transactionNo"));
                // card payments choose the issuer and face value among the cards the server takes for that channel
                return ok(channel.endsWith("card") ? pay.put("cards", cardTypes(channel)) : pay);
            }
            case "v3.sdk.ccplayMoneyPay": {
                JSONObject order = orders.get(p.optString("transaction_no"));
                if (order == null) return fail(BAD_INPUT, "订单不存在");
                if (order.getBoolean("paid")) return fail(BAD_INPUT, "订单已支付");
                if (user.optDouble("balance", 0) < order.getDouble("money")) return fail(6001, "余额不足");
                // settled (and the balance taken) when the order is marked paid
                order.put("payWith", "ccplay_money");
                return okMsg("余额支付已提交");
            }
            case "v3.payment.createOrder": {
                if (!(p.optString("money").matches("\\d+(\\.\\d{1,2})?") && Double.parseDouble(p.getString("money")) > 0)) return fail(BAD_INPUT, "金额不正确");
                String no = "T" + newId();
                orders.put(no, new JSONObject().put("transactionNo", no).put("uid", user.get("uid")).put("outTradeNo", p.optString("out_trade_no"))
                        .put("name", p.optString("goods_name")).put("money", Double.parseDouble(p.getString("money"))).put("paid", false));
                return ok(new JSONObject().put("transactionNo", no).put("name", p.optString("goods_name")).put("money", Double.parseDouble(p.getString("money"))));
            }
            case "v3.sdk.cardRecharge":
            case "v3.sdk.gameCardRecharge": {
                JSONObject card = find(catalogue("cards"), "card_sn", p.optString("card_sn"));
                JSONObject order = orders.get(p.optString("transaction_no"));
                if (card == null || order == null || !card.optString("card_pwd").equals(p.optString("card_pwd"))
                        || !card.optString("kind").equals(action.equals("v3.sdk.cardRecharge") ? "card" : "game_card")
                        || !card.optString("issuer_code").equals(p.optString("issuer_code")) || !card.optString("money").equals(p.optString("card_money"))) {
                    return fail(BAD_INPUT, "卡号或密码错误");
                }
                if (card.optBoolean("used")) return fail(BAD_INPUT, "该卡已使用");
                card.put("used", true);
                order.put("card", card.get("card_sn"));
                return okMsg("充值卡已提交，到账后订单将更新");
            }
            case "v3.sdk.ccplayMoneyLog": {
                // order_type recharge: money in, expense: money out; time_type: the last day, week, month or three months
                JSONArray log = new JSONArray();
                long days = Map.of("week", 7L, "month", 30L, "three_month", 90L).getOrDefault(p.optString("time_type"), 1L);
                for (int i = 0; i < user.getJSONArray("changeLog").length(); i++) {
                    JSONObject row = user.getJSONArray("changeLog").getJSONObject(i);
                    double amount = Double.parseDouble(row.getString("amount"));
                    boolean kind = p.optString("order_type").equals("recharge") ? amount > 0 : !p.optString("order_type").equals("expense") || amount < 0;
                    if (kind && System.currentTimeMillis() - row.getLong("time") <= days * 86400000L) log.put(row);
                }
                return ok(page(log, p));
            }
            case "v4.content.myRebateList":
                return ok(page(user.getJSONArray("rebates"), p));
            case "v3.content.userRebateGameApply": {
                if (p.optString("roleId").isEmpty() || p.optString("serverName").isEmpty()) return fail(BAD_INPUT, "请填写角色信息");
                if (byName(p.optString("ccplayAccount")) == null) return fail(BAD_INPUT, "平台账号不存在");
                // kept under the names its pages read, with the time it was made
                JSONObject apply = new JSONObject(p.toString()).put("id", Integer.parseInt(newId())).put("status", "waitAudit").put("title", "返利申请")
                        .put("contact", p.optString("contactAccount")).put("applyTime", System.currentTimeMillis());
                apply.remove("sign");
                rechargeDates(apply, p);
                user.getJSONArray("rebates").put(apply);
                return okMsg("申请已提交");
            }
            case "v4.content.modifyRebate": {
                JSONObject apply = find(user.getJSONArray("rebates"), "id", p.optString("id"));
                if (apply == null) return fail(BAD_INPUT, "申请不存在");
                for (String key : new String[]{"roleName", "roleId", "serverName"}) {
                    if (p.has(key)) apply.put(key, p.get(key));
                }
                rechargeDates(apply, p);
                // a modified application waits for a new audit
                apply.put("status", "waitAudit").remove("rejectReason");
                return okMsg("修改成功");
            }
            case "v3.user.addFollowForumSectionApp":
            case "v3.user.cancelFollowForumSectionApp":
            case "v3.user.hasFollowForumSectionApp":
                return follow(action, user, sectionParam(p));
            case "v3.forum.subjectPraise":
            case "v3.forum.subjectCommentPraise":
                return praise(action, user, p);
            case "v3.forum.postCommonSubject":
            case "v3.forum.postSubjectComment":
            case "v3.forum.postSubjectCommentReply":
                return post(action, user, p);
        }
        throw new IllegalStateException(action);
    }

    // ---- helpers for actions ----

    private JSONObject sendSms(String action, JSONObject p, JSONObject user) throws Exception {
        String purpose = p.optString("smsType", action);
        String phone = purpose.equals("v3.user.sendSmsToCurrentPhone") && user != null ? user.getString("phone")
                : p.has("new_phone") ? p.getString("new_phone") : p.optString("phone");
        if (!phone.matches("1\\d{10}")) return fail(BAD_INPUT, "请输入正确的手机号");
        boolean registered = byPhone(phone) != null;
        if (purpose.endsWith("RegisterSms") && registered) return fail(BAD_INPUT, "该手机号已注册");
        if ((purpose.contains("loginByPhoneNum") || purpose.contains("ResetPassword")) && !registered) return fail(BAD_INPUT, "该手机号未注册");
        // after the seeded number of codes to one phone, each further code first needs the image code
        int free = seed.optInt("imageCodeAfterSms", -1);
        if (action.equals("v3.user.v3SendRegisterSms") && free >= 0 && smsSent.getOrDefault(phone, 0) >= free) {
            String given = p.optString("validateCode");
            String expected = imageCodes.put(phone, String.format("%04d", random.nextInt(10000)));
            System.out.println("[backend] image code for " + phone + ": " + imageCodes.get(phone));
            if (given.isEmpty()) return ok(new JSONObject().put("imgUrl", origin + "/captcha")).put("msg", "请输入图片验证码");
            if (!given.equals(expected)) return fail(BAD_INPUT, "图片验证码错误");
            imageCodes.remove(phone);
        }
        smsSent.merge(phone, 1, Integer::sum);
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return ok(new JSONObject().put("imgUrl", "")).put("msg", "验证码已发送");
    }

    private JSONObject addAuth(JSONObject user, JSONObject p, boolean overseas) throws Exception {
        String name = p.optString("real_name").trim();
        String id = p.optString("id_card_number").trim().toUpperCase();
        if (name.isEmpty()) return fail(BAD_INPUT, "请输入真实姓名");
        if (!overseas && !id.matches("\\d{17}[\\dX]")) return fail(BAD_INPUT, "身份证号格式不正确");
        if (overseas && (p.optString("id_photo_url").isEmpty() || p.optString("id_with_self_photo_url").isEmpty())) {
            return fail(BAD_INPUT, "请上传证件照片");
        }
        String status = overseas ? "auth_ing" : Integer.parseInt(id.substring(6, 10)) <= seed.optInt("adultBornBefore", 2007) ? "auth_sucess_adult" : "auth_sucess_teenage";
        user.put("auth", new JSONObject().put("realName", name).put("idCardNumber", id).put("overseas", overseas)
                .put("uploadPhotoFlag", p.optString("id_photo_url").isEmpty() ? 0 : 1).put("idPhotoUrl", p.optString("id_photo_url"))
                .put("idWithSelfPhotoUrl", p.optString("id_with_self_photo_url")).put("status", status));
        return okMsg(overseas ? "已提交审核" : "实名认证成功");
    }

    private JSONObject giftAction(String action, JSONObject user, String giftId) throws Exception {
        JSONObject gift = find(gifts(user), "giftId", giftId);
        if (gift == null) return fail(BAD_INPUT, "礼包不存在");
        JSONObject mine = find(user.getJSONArray("gifts"), "giftId", giftId);
        if (action.equals("v3.giftbag.booking")) {
            if (mine != null) return fail(BAD_INPUT, "已预约");
            user.getJSONArray("gifts").put(new JSONObject(gift.toString()).put("status", "booked"));
            return ok(find(gifts(user), "giftId", giftId));
        }
        if (mine != null && !"booked".equals(mine.optString("status"))) return fail(BAD_INPUT, "已领取过该礼包");
        JSONObject base = find(catalogue("gifts"), "giftId", giftId);
        if (base.optInt("points") > user.optInt("points")) return fail(BAD_INPUT, "积分不足");
        boolean amoy = action.equals("v3.giftbag.amoy");
        // amoying hands out a code already given out, so it needs none left
        if (!amoy && base.optInt("remainCount", 1) <= 0) return fail(BAD_INPUT, "礼包已领完");
        if (!amoy) base.put("remainCount", base.optInt("remainCount", 1) - 1);
        JSONObject taken = new JSONObject(base.toString()).put("status", amoy ? "isamoy" : "taked")
                .put("code", "GIFT-" + newId());
        if (mine != null) user.getJSONArray("gifts").remove(indexOf(user.getJSONArray("gifts"), mine));
        user.getJSONArray("gifts").put(taken);
        return ok(taken);
    }

    /** The small-amount notice for a recharge under the seeded amount; the zero-recharge offer while the user has no paid order. */
    private JSONObject rechargeCheck(JSONObject user, String rechargeMoney) throws Exception {
        JSONObject rules = object("rechargeCheck");
        JSONObject check = new JSONObject().put("rechargeMoney", rechargeMoney);
        if (rules.has("rechargeNotice") && Double.parseDouble(rechargeMoney) < rules.getDouble("littleMoney")) {
            check.put("rechargeNotice", rules.get("rechargeNotice"));
        }
        boolean recharged = false;
        for (JSONObject order : orders.values()) {
            recharged |= user != null && order.getBoolean("paid") && order.get("uid").equals(user.get("uid"));
        }
        if (rules.has("zeroRecharge") && user != null && !recharged) {
            check.put("zeroRecharge", rules.get("zeroRecharge"));
        }
        return ok(check);
    }

    /** The issuers (name, code, face values) of the seeded cards a card channel ("card" or "game_card") takes. */
    private JSONArray cardTypes(String channel) throws Exception {
        JSONArray types = new JSONArray();
        JSONArray cards = where(catalogue("cards"), "kind", channel);
        for (int i = 0; i < cards.length(); i++) {
            JSONObject card = cards.getJSONObject(i);
            JSONObject type = find(types, "code", card.getString("issuer_code"));
            if (type == null) {
                type = new JSONObject().put("name", card.getString("issuer")).put("code", card.getString("issuer_code")).put("cards", new JSONArray());
                types.put(type);
            }
            if (find(type.getJSONArray("cards"), "name", card.getString("money")) == null) {
                type.getJSONArray("cards").put(new JSONObject().put("name", card.getString("money")));
            }
        }
        return types;
    }

    private boolean paidFor(JSONObject user, String goodsId) {
        for (JSONObject order : orders.values()) {
            if (order.optBoolean("paid") && order.opt("uid").equals(user.opt("uid")) && goodsId.equals(order.optString("goodsId"))) return true;
        }
        return false;
    }

    private JSONObject createOrder(JSONObject user, String goodsId, int quantity) throws Exception {
        JSONObject goods = find(catalogue("couponGoods"), "id", goodsId);
        if (goods == null) return fail(BAD_INPUT, "商品不存在");
        if (stockOf(goodsId) < quantity) return fail(10105, "库存不足");
        String no = "T" + newId();
        double money = goods.optDouble("price", 0) * quantity;
        orders.put(no, new JSONObject().put("transactionNo", no).put("uid", user.get("uid")).put("goodsId", goodsId)
                .put("quantity", quantity).put("money", money).put("paid", false));
        return ok(new JSONObject().put("transactionNo", no).put("name", goods.optString("packageTitle")).put("money", money).put("goodsId", goodsId).put("quantity", quantity));
    }

    private JSONObject follow(String action, JSONObject user, String sectionId) throws Exception {
        JSONArray follows = user.getJSONArray("follows");
        int at = indexOf(follows, sectionId);
        if (action.contains("has")) return ok(at >= 0 ? 1 : 0);
        if (action.contains("add")) {
            if (at >= 0) return fail(20, "已关注");
            follows.put(sectionId);
            return okMsg("关注成功");
        }
        if (at < 0) return fail(8, "未关注");
        follows.remove(at);
        return okMsg("已取消关注");
    }

    private JSONObject praise(String action, JSONObject user, JSONObject p) throws Exception {
        boolean subject = action.equals("v3.forum.subjectPraise");
        String id = subject ? p.optString("subject_id") : p.optString("comment_id");
        JSONObject target = subject ? find(catalogue("subjects"), "subjectId", id) : find(catalogue("comments"), "commentId", id);
        if (target == null) return fail(3000, "内容不存在");
        JSONObject praised = user.getJSONObject("praised");
        if (praised.has(action + id)) return fail(subject ? 8000 : 10001, "已经赞过了");
        praised.put(action + id, true);
        target.put("praiseCount", target.optInt("praiseCount") + 1);
        return ok(String.valueOf(target.getInt("praiseCount")));
    }

    private JSONObject post(String action, JSONObject user, JSONObject p) throws Exception {
        JSONObject author = new JSONObject().put("userId", user.get("uid")).put("displayName", user.get("username"));
        long now = System.currentTimeMillis();
        if (action.equals("v3.forum.postCommonSubject")) {
            if (p.optString("subject_title").trim().isEmpty()) return fail(BAD_INPUT, "请输入标题");
            // the newest subject comes first
            JSONArray subjects = catalogue("subjects");
            for (int i = subjects.length(); i > 0; i--) subjects.put(i, subjects.get(i - 1));
            subjects.put(0, new JSONObject().put("subjectId", newId()).put("sectionId", p.optString("section_id"))
                    .put("title", p.getString("subject_title")).put("content", p.optString("subject_content")).put("images", media(p.optString("subject_media_list")))
                    .put("userId", user.get("uid")).put("user", author).put("createTime", now).put("updateTime", now).put("praiseCount", 0).put("replyCount", 0));
            return ok("success");
        }
        if (action.equals("v3.forum.postSubjectComment")) {
            JSONObject subject = find(catalogue("subjects"), "subjectId", p.optString("subject_id"));
            if (subject == null) return fail(3000, "帖子不存在或已删除");
            if (p.optString("comment_content").trim().isEmpty()) return fail(BAD_INPUT, "请输入评论内容");
            // the next floor of the subject
            int floor = where(catalogue("comments"), "subjectId", subject.get("subjectId")).length() + 1;
            subject.put("replyCount", subject.optInt("replyCount") + 1).put("updateTime", now);
            JSONObject comment = new JSONObject().put("commentId", newId()).put("subjectId", subject.get("subjectId")).put("floor", floor)
                    .put("content", p.getString("comment_content")).put("images", media(p.optString("comment_media_list")))
                    .put("userId", user.get("uid")).put("userName", user.get("username")).put("createTime", now).put("praiseCount", 0).put("replyCount", 0);
            catalogue("comments").put(comment);
            return ok(comment);
        }
        JSONObject comment = find(catalogue("comments"), "commentId", p.optString("comment_id"));
        if (comment == null) return fail(3000, "评论不存在或已删除");
        if (p.optString("reply_content").trim().isEmpty()) return fail(BAD_INPUT, "请输入回复内容");
        comment.put("replyCount", comment.optInt("replyCount") + 1);
        JSONObject reply = new JSONObject().put("replyId", newId()).put("commentId", comment.get("commentId"))
                .put("content", p.getString("reply_content")).put("replyToUserId", p.optString("reply_to_user_id"))
                .put("userId", user.get("uid")).put("userName", user.get("username")).put("createTime", now);
        catalogue("replies").put(reply);
        return ok(reply);
    }

    private JSONObject uploadImage(byte[] image) throws Exception {
        if (image == null || image.length == 0) return fail(BAD_INPUT, "没有图片");
        String id = newId();
        String url = "https://img.example/upload/" + id + ".jpg";
        uploads.put(id, new JSONObject().put("size", image.length).put("url", url));
        return ok(new JSONObject().put("id", id).put("previewUrl", url));
    }

    private JSONArray media(String ids) throws Exception {
        JSONArray urls = new JSONArray();
        for (String id : ids.split(",")) {
            if (uploads.containsKey(id)) urls.put(uploads.get(id).getString("url"));
        }
        return urls;
    }

    private JSONArray subjects(String sectionId, String slug) throws Exception {
        JSONArray all = where(catalogue("subjects"), "sectionId", sectionId);
        if (slug.equals("v3-video-new")) return where(all, "viewType", "video");
        if (slug.equals("v3-recommend-new")) return where(all, "essence", true);
        return all;
    }

    private JSONArray search(String sectionId, String q) throws Exception {
        JSONArray found = new JSONArray();
        JSONArray all = where(catalogue("subjects"), "sectionId", sectionId);
        for (int i = 0; i < all.length(); i++) {
            JSONObject s = all.getJSONObject(i);
            if (!q.isEmpty() && (s.optString("title").contains(q) || s.optString("content").contains(q))) found.put(s);
        }
        return found;
    }

    private JSONArray comments(String subjectId, boolean newestFirst) throws Exception {
        JSONArray list = where(catalogue("comments"), "subjectId", subjectId);
        if (!newestFirst) return list;
        JSONArray reversed = new JSONArray();
        for (int i = list.length() - 1; i >= 0; i--) reversed.put(list.get(i));
        return reversed;
    }

    /** The catalogue gifts with the user's own state (booked/taken and code) laid over. */
    private JSONArray gifts(JSONObject user) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray all = catalogue("gifts");
        for (int i = 0; i < all.length(); i++) {
            JSONObject gift = all.getJSONObject(i);
            JSONObject mine = user == null ? null : find(user.getJSONArray("gifts"), "giftId", gift.getString("giftId"));
            out.put(mine != null ? mine : gift);
        }
        return out;
    }

    private int stockOf(String goodsId) {
        JSONObject goods = find(catalogue("couponGoods"), "id", goodsId);
        return goods == null ? 0 : goods.optInt("stock");
    }

    /** The operator, protocol and slogan of the seeded carrier whose number prefixes take in phone (empty when none does). */
    private JSONObject carrier(String phone) throws Exception {
        JSONObject found = new JSONObject();
        JSONArray carriers = catalogue("carriers");
        for (int i = 0; i < carriers.length(); i++) {
            if (phone.length() > 3 && indexOf(carriers.getJSONObject(i).getJSONArray("prefixes"), phone.substring(0, 3)) >= 0) found = carriers.getJSONObject(i);
        }
        return new JSONObject().put("phoneOperator", found.optString("operator")).put("protocolName", found.optString("protocolName"))
                .put("protocolUrl", found.optString("protocolUrl")).put("protocolDesc", found.optString("protocolDesc")).put("slogan", found.optString("slogan"));
    }

    /** Whether the user took the reward of type today (any reward when type is null). */
    private static boolean takenToday(JSONObject user, String type) throws Exception {
        JSONObject taken = user.getJSONObject("rewards");
        for (Iterator<String> it = taken.keys(); it.hasNext(); ) {
            String key = it.next();
            if ((type == null || type.equals(key)) && LocalDate.now().toString().equals(taken.optString(key))) return true;
        }
        return false;
    }

    /**
     * The recharge day (rechargeDate) or range (rechargeBegin, rechargeEnd: "yyyy-MM-dd", maybe with a time) of a
     * rebate application, in milliseconds under the names its pages read: the form rechargeTime or
     * rechargeBegin/rechargeEnd, the detail rebateTime or startTime/endTime.
     */
    private static void rechargeDates(JSONObject apply, JSONObject p) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        if (p.has("rechargeDate")) {
            long time = day.parse(p.getString("rechargeDate")).getTime();
            apply.put("rechargeTime", time).put("rebateTime", time);
        }
        if (p.has("rechargeBegin")) {
            long begin = day.parse(p.getString("rechargeBegin")).getTime();
            apply.put("rechargeBegin", begin).put("startTime", begin);
        }
        if (p.has("rechargeEnd")) {
            long end = day.parse(p.getString("rechargeEnd")).getTime();
            apply.put("rechargeEnd", end).put("endTime", end);
        }
    }

    private static String sectionParam(JSONObject p) {
        for (Iterator<String> it = p.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!key.equals("sign") && !key.startsWith("user_") && !key.equals("subsidiary_id")) return p.optString(key);
        }
        return "";
    }

    // ---- accounts ----

    private JSONObject newAccount(String username, String password, String phone) throws Exception {
        JSONObject a = new JSONObject().put("uid", newId()).put("username", username).put("password", password)
                .put("phone", phone).put("token", "tk-" + newId() + "-" + random.nextInt(100000)).put("balance", 0.0)
                .put("deleted", false).put("profile", new JSONObject()).put("subs", new JSONArray()).put("follows", new JSONArray())
                .put("gifts", new JSONArray()).put("rebates", new JSONArray()).put("feedback", new JSONArray())
                .put("transfers", new JSONArray()).put("praised", new JSONObject()).put("rewards", new JSONObject())
                .put("coupons", new JSONArray(catalogue("userCoupons").toString())).put("changeLog", new JSONArray())
                .put("gameTime", new JSONObject(object("gameTime").toString()))
                .put("auth", new JSONObject().put("status", "no_auth").put("realName", "").put("idCardNumber", "")
                        .put("overseas", false).put("uploadPhotoFlag", 0));
        accounts.add(a);
        return a;
    }

    private JSONObject login(JSONObject a) throws Exception {
        if (a == null) return fail(BAD_INPUT, "登录凭证无效，请重新登录");
        if (a.getBoolean("deleted")) return fail(BAD_INPUT, "该账号已注销");
        return ok(sdkUser(a));
    }

    private static JSONObject sdkUser(JSONObject a) throws Exception {
        return new JSONObject().put("primaryUid", a.get("uid")).put("account", a.get("username"))
                .put("primaryUserName", a.get("username")).put("primaryToken", a.get("token"))
                .put("phone", a.get("phone")).put("avatar", "");
    }

    private JSONObject profile(JSONObject a) throws Exception {
        JSONObject profile = new JSONObject(a.getJSONObject("profile").toString());
        return profile.put("userId", a.get("uid")).put("account", a.get("username")).put("accountName", a.get("username"))
                .put("nickName", profile.optString("nick_name", a.getString("username"))).put("phone", a.get("phone"))
                .put("balance", a.getDouble("balance")).put("welfareBalance", a.optDouble("welfareBalance", 0)).put("ccAccount", a.get("username"))
                .put("couponCount", where(a.getJSONArray("coupons"), "status", 1).length()).put("bindList", a.optJSONArray("bindList") != null ? a.getJSONArray("bindList") : new JSONArray())
                .put("userAuth", a.getJSONObject("auth").getString("status"));
    }

    private JSONObject userOf(JSONObject p) {
        JSONObject a = byToken(p.optString("user_token"));
        return a != null && !a.optBoolean("deleted") ? a : null;
    }

    private JSONObject byToken(String token) {
        return token.isEmpty() ? null : find(accounts, "token", token);
    }

    private JSONObject byName(String name) {
        return find(accounts, "username", name);
    }

    private JSONObject byPhone(String phone) {
        return phone.isEmpty() ? null : find(accounts, "phone", phone);
    }

    /** The phone a one-key token from checkFlashStatus or /carrier/token names; each is good once. */
    private String flashPhone(String token) {
        return flashTokens.remove(token);
    }

    private boolean codeOk(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    // ---- catalogue and lists ----

    private JSONObject seeded(String action) throws Exception {
        JSONObject item = seed.optJSONObject(action);
        return item == null ? fail(BAD_INPUT, "暂无数据：" + action) : ok(item);
    }

    private JSONArray catalogue(String name) {
        JSONArray list = seed.optJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            put(seed, name, list);
        }
        return list;
    }

    /** Rows whose key equals value (all rows when value is null). */
    private static JSONArray where(JSONArray rows, String key, Object value) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (value == null || String.valueOf(value).equals(row.optString(key))) out.put(row);
        }
        return out;
    }

    private static JSONObject find(JSONArray rows, String key, String value) {
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row != null && row.optString(key).equals(value)) return row;
        }
        return null;
    }

    private static JSONObject find(List<JSONObject> rows, String key, String value) {
        for (JSONObject row : rows) {
            if (row.optString(key).equals(value)) return row;
        }
        return null;
    }

    private static int indexOf(JSONArray rows, Object item) {
        for (int i = 0; i < rows.length(); i++) {
            if (rows.opt(i) == item || rows.opt(i).equals(item)) return i;
        }
        return -1;
    }

    private JSONObject object(String name) {
        JSONObject item = seed.optJSONObject(name);
        return item == null ? new JSONObject() : item;
    }

    /** One page of rows; a signed-in reader has now read the rows up to the end of it (counted under key). */
    private static JSONArray readPage(JSONObject user, String key, JSONArray rows, JSONObject p) throws Exception {
        JSONArray shown = page(rows, p);
        int upTo = (Math.max(p.optInt("page", 1), 1) - 1) * p.optInt("page_size", 10) + shown.length();
        if (user != null) user.put(key, Math.max(user.optInt(key), upTo));
        return shown;
    }

    /** One page (page 1 first; 0 is read as 1) of page_size rows (10 when absent). */
    private static JSONArray page(JSONArray rows, JSONObject p) throws Exception {
        int size = p.optInt("page_size", 10);
        int from = (Math.max(p.optInt("page", 1), 1) - 1) * size;
        JSONArray out = new JSONArray();
        for (int i = from; i < rows.length() && i < from + size; i++) out.put(rows.get(i));
        return out;
    }

    // ---- envelope ----

    private static JSONObject ok(Object results) throws Exception {
        return new JSONObject().put("isSuccess", true).put("code", 200).put("msg", "成功").put("results", results);
    }

    private static JSONObject okMsg(String msg) throws Exception {
        return ok("").put("msg", msg);
    }

    private static JSONObject fail(int code, String msg) throws Exception {
        return new JSONObject().put("isSuccess", false).put("code", code).put("msg", msg);
    }

    private static JSONObject badCode() throws Exception {
        return fail(BAD_INPUT, "验证码错误或已过期");
    }

    /** The sign is the md5 of the other keys, sorted, as k=v joined by &. */
    private static boolean signed(JSONObject p) throws Exception {
        TreeSet<String> keys = new TreeSet<>();
        for (Iterator<String> it = p.keys(); it.hasNext(); ) keys.add(it.next());
        keys.remove("sign");
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            if (text.length() > 0) text.append('&');
            text.append(key).append('=').append(p.get(key));
        }
        return md5(text.toString()).equals(p.optString("sign"));
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Serves the wallet endpoints by reading and changing the signed-in user's own map from Accounts
 * in place. The balance is read through String.valueOf at two decimals and written back as a plain
 * string; gold is an Integer. Withdrawal and gold purchases lower the balance, and a gold reward
 * moves gold from one user to another. Each such change appends a bill holding the new balance or
 * gold. Recharge, red packets and VIP purchases only create orders marked unpaid, which
 * payment/pay and query-is-pay then read. A payment key can be set only after verify-my-phone-code
 * succeeds, because set-payment-key removes the phone_verified mark that step leaves.
 */
package localserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The wallet part of the stand-in server: the signed-in user's orders and their payment, bills,
 * rewards, the reward coins of finished tasks, top-up, withdrawal, payment key, gold and red
 * packets. The balance is the user's {@code balance} of {@link Accounts} (People's wallet/account).
 * Paying goes to the billing service, which can't be had here: it answers unpaid, so an order is
 * never paid.
 */
final class Wallet {
    private static final int PAGE_SIZE = 10;
    private final Store store;
    /** Orders: id, uid, title, amount (yuan), paid. */
    final Map<Integer, Map<String, Object>> orders = new LinkedHashMap<>();
    /** Bills: id, uid, type (0 balance, 2 gold), title, amount (signed), balance after, time. */
    final List<Map<String, Object>> bills = new ArrayList<>();
    /** Rewards given: from, to, tid (and its type; none: a thread), amount, desc, time (LocalServer.putReward, reward/reward). */
    final List<Map<String, Object>> rewards = new ArrayList<>();
    /** Finished reward tasks (encourage/finish-task): uid, type, day, reward (yuan). */
    final List<Map<String, Object>> tasks = new ArrayList<>();
    private int nextPacketId = 1;

    Wallet(Store store) {
        this.store = store;
    }

    void register(Map<String, LocalServer.Endpoint> endpoints) {
        endpoints.put("payment/info-for-pay", this::payInfo);
        endpoints.put("payment/pay", this::pay);
        endpoints.put("payment/query-is-pay", params -> {
            Map<String, Object> order = order(params);
            return order == null ? noOrder() : LocalServer.Reply.ok((Boolean) order.get("paid") ? "1" : "0");
        });
        endpoints.put("encourage/finish-task", this::finishTask);
        endpoints.put("wallet/bill-list", this::billList);
        endpoints.put("wallet/bill-info", this::billInfo);
        endpoints.put("reward/my-list", this::rewardList);
        endpoints.put("reward/user-info", this::rewardUserInfo);
        endpoints.put("reward/reward", this::reward);
        endpoints.put("reward/reward-list", this::rewardRank);
        endpoints.put("side/gift-list", this::postGifts);
        endpoints.put("wallet/charge-index", params -> signedIn(params, me -> Map.of("balance", balance(me).toPlainString())));
        endpoints.put("wallet/recharge", this::recharge);
        endpoints.put("wallet/cash-index", params -> signedIn(params, me -> Map.of("balance", balance(me).toPlainString())));
        endpoints.put("wallet/cash-apply", this::cashApply);
        endpoints.put("user/send-my-verify-code", this::sendCode);
        endpoints.put("user/verify-my-phone-code", this::verifyCode);
        endpoints.put("wallet/set-payment-key", this::setPaymentKey);
        endpoints.put("wallet/gold-index", this::goldIndex);
        endpoints.put("wallet/buy-gold", this::buyGold);
        endpoints.put("package/config", params -> LocalServer.Reply.ok(Map.of("min", setting("red_packet_min", "0.01"),
                "max", setting("red_packet_max", "200"), "max_num", Integer.valueOf(setting("red_packet_max_num", "100")))));
        endpoints.put("package/send", this::sendPacket);
        endpoints.put("package/add", this::sendPacket);
        endpoints.put("meet/vip-shop-view", params -> signedIn(params, me -> Map.of("username", me.get("username"),
                "avatar", me.getOrDefault("avatar", ""), "expire", "", "items", vipOffers())));
        endpoints.put("meet/vip-buy", this::buyVip);
        endpoints.put("address/get-provinces", params -> LocalServer.Reply.ok(areas(new ArrayList<>(provinces().keySet()), 0)));
        endpoints.put("address/get-cities", params -> {
            int id = Store.parseInt(params.get("id"));
            List<String> names = new ArrayList<>(provinces().keySet());
            return id < 1 || id > names.size() ? LocalServer.Reply.error(1, "省份不存在")
                    : LocalServer.Reply.ok(areas(provinces().get(names.get(id - 1)), id * 100));
        });
    }

    /** The site's dating VIP offers (setting meet_vip: each type, 1 days or 2 times, num, name, price). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> vipOffers() {
        return (List<Map<String, Object>>) store.settings.getOrDefault("meet_vip", List.of());
    }

    /** An order for the offer of this type and num, to pay (no order is ever paid here, so nobody's VIP ends: expire ""); another is refused. */
    private LocalServer.Reply buyVip(Map<String, String> params) {
        Map<String, Object> me = store.accounts.signedIn(params);
        if (me == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        for (Map<String, Object> offer : vipOffers()) {
            if (String.valueOf(offer.get("type")).equals(params.get("type")) && String.valueOf(offer.get("num")).equals(params.get("num"))) {
                return LocalServer.Reply.ok(newOrder(me, (String) offer.get("name"), new BigDecimal(String.valueOf(offer.get("price")))));
            }
        }
        return LocalServer.Reply.error(1, "套餐不存在");
    }

    /** The site's provinces and their cities (setting provinces: a province's name to its cities' names). */
    @SuppressWarnings("unchecked")
    private Map<String, List<String>> provinces() {
        return (Map<String, List<String>>) store.settings.getOrDefault("provinces", Map.of());
    }

    /** The names as areas: id (base + place, from 1) and name. */
    private static List<Map<String, Object>> areas(List<String> names, int base) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            list.add(Map.of("id", base + i + 1, "name", names.get(i)));
        }
        return list;
    }

    private interface Answer {
        Object data(Map<String, Object> me);
    }

    private LocalServer.Reply signedIn(Map<String, String> params, Answer answer) {
        Map<String, Object> me = store.accounts.signedIn(params);
        return me == null ? LocalServer.Reply.error(1, "请先登录") : LocalServer.Reply.ok(answer.data(me));
    }

    private String setting(String key, String otherwise) {
        Object value = store.settings.get(key);
        return value == null ? otherwise : String.valueOf(value);
    }

    private static BigDecimal balance(Map<String, Object> user) {
        return new BigDecimal(String.valueOf(user.getOrDefault("balance", "0.00"))).setScale(2);
    }

    private static BigDecimal amount(String value) {
        try {
            return value == null || value.trim().isEmpty() ? null : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static LocalServer.Reply noOrder() {
        return LocalServer.Reply.error(1, "订单不存在");
    }

    /** The signed-in user's order that order_id names; null if none. */
    private Map<String, Object> order(Map<String, String> params) {
        Map<String, Object> me = store.accounts.signedIn(params);
        Map<String, Object> order = orders.get(Store.parseInt(params.get("order_id")));
        return me == null || order == null || !me.get("user_id").equals(order.get("uid")) ? null : order;
    }

    /** A new order of the user's, to pay; returns its id. */
    int newOrder(Map<String, Object> user, String title, BigDecimal amount) {
        int id = orders.size() + 1;
        orders.put(id, new LinkedHashMap<>(Map.of("order_id", id, "uid", user.get("user_id"), "title", title,
                "amount", amount.setScale(2).toPlainString(), "paid", false)));
        return id;
    }

    private LocalServer.Reply payInfo(Map<String, String> params) {
        Map<String, Object> order = order(params);
        return order == null ? noOrder() : LocalServer.Reply.ok(Map.of("order_id", order.get("order_id"),
                "title", order.get("title"), "amount", order.get("amount")));
    }

    /** The billing service answers unpaid: the order stays as it is. */
    private LocalServer.Reply pay(Map<String, String> params) {
        Map<String, Object> order = order(params);
        return order == null ? noOrder() : LocalServer.Reply.ok(Map.of("order_id", order.get("order_id"),
                "is_pay", (Boolean) order.get("paid") ? 1 : 0));
    }

    private void bill(Map<String, Object> user, int type, String title, String amount, String balance) {
        Map<String, Object> bill = People.record("id", bills.size() + 1, "uid", user.get("user_id"), "type", type,
                "title", title, "amount", amount, "balance", balance);
        bill.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((Long) bill.get("time"))));
        bills.add(bill);
    }

    private static Map<String, Object> billRow(Map<String, Object> bill) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : List.of("id", "title", "amount", "date", "balance")) {
            row.put(key, bill.get(key));
        }
        return row;
    }

    /** The signed-in user's bills of the type asked, newest first. */
    private LocalServer.Reply billList(Map<String, String> params) {
        return signedIn(params, me -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> bill : bills) {
                if (me.get("user_id").equals(bill.get("uid")) && bill.get("type").equals(Store.parseInt(params.get("type")))) {
                    rows.add(0, billRow(bill));
                }
            }
            Integer page = Store.parseInt(params.get("page"));
            return LocalServer.page(rows, page == null ? 1 : page, PAGE_SIZE);
        });
    }

    private LocalServer.Reply billInfo(Map<String, String> params) {
        Map<String, Object> me = store.accounts.signedIn(params);
        Integer id = Store.parseInt(params.get("id"));
        if (me == null || id == null || id < 1 || id > bills.size() || !me.get("user_id").equals(bills.get(id - 1).get("uid"))) {
            return LocalServer.Reply.error(1, "账单不存在");
        }
        return LocalServer.Reply.ok(billRow(bills.get(id - 1)));
    }

    /** Rewards the signed-in user got (type 1) or gave (otherwise), newest first. */
    private LocalServer.Reply rewardList(Map<String, String> params) {
        return signedIn(params, me -> {
            boolean got = "1".equals(params.get("type"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> reward : rewards) {
                if (me.get("user_id").equals(reward.get(got ? "to" : "from"))) {
                    Map<String, Object> other = store.accounts.users.get(reward.get(got ? "from" : "to"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("user", Map.of("uid", other.get("user_id"), "username", other.get("username"),
                            "avatar", other.getOrDefault("avatar", ""), "is_vip", 0));
                    row.put("desc", reward.get("desc"));
                    row.put("amount", reward.get("amount"));
                    row.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((Long) reward.get("time"))));
                    row.put("sourcetype", 1);
                    row.put("sourceid", reward.get("tid"));
                    rows.add(0, row);
                }
            }
            Integer page = Store.parseInt(params.get("page"));
            return LocalServer.page(rows, page == null ? 1 : page, PAGE_SIZE);
        });
    }

    /** Whom a reward goes to, and how it may be paid: in gold. */
    private LocalServer.Reply rewardUserInfo(Map<String, String> params) {
        Map<String, Object> user = store.accounts.users.get(Store.parseInt(params.get("uid")));
        if (user == null) {
            return LocalServer.Reply.error(1, "用户不存在");
        }
        return LocalServer.Reply.ok(Map.of("user", Map.of("username", user.get("username"), "avatar", user.getOrDefault("avatar", "")),
                "reward", Map.of("gold", Map.of("is_open", 1), "cash", Map.of("is_open", 0))));
    }

    /** The signed-in user's reward in gold (rewardtype 2) of what targetid names: more than the gold held is refused. */
    private LocalServer.Reply reward(Map<String, String> params) {
        Map<String, Object> me = store.accounts.signedIn(params);
        Map<String, Object> to = store.accounts.users.get(Store.parseInt(params.get("touid")));
        BigDecimal gold = amount(params.get("gold"));
        if (me == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        if (to == null || !"2".equals(params.get("rewardtype"))) {
            return LocalServer.Reply.error(1, to == null ? "用户不存在" : "暂不支持该打赏方式");
        }
        if (gold == null || gold.signum() <= 0 || gold.stripTrailingZeros().scale() > 0) {
            return LocalServer.Reply.error(1, "请输入打赏数量");
        }
        int amount = gold.intValue();
        int held = (Integer) me.getOrDefault("gold", 0);
        if (amount > held) {
            return LocalServer.Reply.error(1, setting("gold_name", "金币") + "不足");
        }
        me.put("gold", held - amount);
        to.put("gold", (Integer) to.getOrDefault("gold", 0) + amount);
        bill(me, 2, "打赏", "-" + amount, String.valueOf(me.get("gold")));
        rewards.add(People.record("from", me.get("user_id"), "to", to.get("user_id"), "tid", Store.parseInt(params.get("targetid")),
                "type", Store.parseInt(params.get("targettype")), "amount", String.valueOf(amount), "desc", params.getOrDefault("desc", "")));
        return LocalServer.Reply.ok(Map.of("gold", me.get("gold")));
    }

    /** Who rewarded what id and type name (type 1: a thread), newest first. */
    private LocalServer.Reply rewardRank(Map<String, String> params) {
        Integer id = Store.parseInt(params.get("id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> reward : rewards) {
            if (id != null && id.equals(reward.get("tid")) && reward.getOrDefault("type", 1).equals(Store.parseInt(params.get("type")))) {
                Map<String, Object> from = store.accounts.users.get(reward.get("from"));
                rows.add(0, Map.of("uid", from.get("user_id"), "username", from.get("username"), "avatar", from.getOrDefault("avatar", ""),
                        "amount", reward.get("amount"), "desc", reward.get("desc")));
            }
        }
        Integer page = Store.parseInt(params.get("page"));
        return LocalServer.Reply.ok(Map.of("list", LocalServer.page(rows, page == null ? 1 : page, PAGE_SIZE)));
    }

    /** The gifts given to the post of type and target_id (LocalServer.putGift with a post), newest first. */
    private LocalServer.Reply postGifts(Map<String, String> params) {
        Integer id = Store.parseInt(params.get("target_id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> gift : store.people.gifts) {
            if (id != null && id.equals(gift.get("target")) && gift.get("type").equals(Store.parseInt(params.get("type")))) {
                rows.add(0, Map.of("username", store.accounts.users.get(gift.get("from")).get("username"), "name", gift.get("name"), "num", gift.get("num")));
            }
        }
        Integer page = Store.parseInt(params.get("page"));
        return LocalServer.Reply.ok(Map.of("list", LocalServer.page(rows, page == null ? 1 : page, PAGE_SIZE)));
    }

    /**
     * The signed-in user finished a task of this type (2 a follow or share, 4 a publish): the
     * reward the site setting encourage_task_reward gives the type (type to yuan; none: nothing) goes to
     * the user's reward coins, which wallet/account gives.
     */
    private LocalServer.Reply finishTask(Map<String, String> params) {
        Map<String, Object> me = store.accounts.signedIn(params);
        if (me == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Object reward = ((Map<?, ?>) store.settings.getOrDefault("encourage_task_reward", Map.of())).get(params.get("type"));
        BigDecimal amount = new BigDecimal(reward == null ? "0" : String.valueOf(reward)).setScale(2);
        tasks.add(People.record("uid", me.get("user_id"), "type", params.get("type"), "day", day, "reward", amount.toPlainString()));
        me.put("encourage_coin", new BigDecimal(String.valueOf(me.getOrDefault("encourage_coin", "0.00"))).add(amount).setScale(2).toPlainString());
        return LocalServer.Reply.ok(Map.of("reward", amount.toPlainString()));
    }

    private LocalServer.Reply recharge(Map<String, String> params) {
        Map<String, Object> me = store.accounts.signedIn(params);
        BigDecimal amount = amount(params.get("amount"));
        if (me == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        if (amount == null || amount.signum() <= 0) {
            return LocalServer.Reply.error(1, "请输入充值金额");
        }
        return LocalServer.Reply.ok(Map.of("balance", balance(me).toPlainString(), "order_id", newOrder(me, "余额充值", amount)));
    }

    /** Withdrawing: an amount above the balance is refused, then the payment key must match. */
    private LocalServer.Reply cashApply(Map<String, String> params) {
        Map<String, Object> me = store.accounts.signedIn(params);
        BigDecimal amount = amount(params.get("amt"));
        if (me == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        if (amount == null || amount.signum() <= 0) {
            return LocalServer.Reply.error(1, "请输入提现金额");
        }
        if (amount.compareTo(balance(me)) > 0) {
            return LocalServer.Reply.error(1, "提现金额不能大于余额");
        }
        if (me.get("payment_key") == null) {
            return LocalServer.Reply.error(1, "请先设置提现密码");
        }
        if (!me.get("payment_key").equals(params.get("key"))) {
            return LocalServer.Reply.error(1, "提现密码错误");
        }
        String balance = balance(me).subtract(amount).toPlainString();
        me.put("balance", balance);
        bill(me, 0, "提现", "-" + amount.setScale(2).toPlainString(), balance);
        return LocalServer.Reply.ok("");
    }

    /** A code to the signed-in user's own phone (LocalServer.lastSmsCode gives it). */
    private LocalServer.Reply sendCode(Map<String, String> params) {
        Map<String, Object> me = store.accounts.signedIn(params);
        if (me == null || String.valueOf(me.get("phone")).isEmpty()) {
            return LocalServer.Reply.error(1, me == null ? "请先登录" : "请先绑定手机号");
        }
        store.signIn.smsCodes.put((String) me.get("phone"), String.format("%06d", new java.util.Random().nextInt(1000000)));
        return LocalServer.Reply.ok("");
    }

    private LocalServer.Reply verifyCode(Map<String, String> params) {
        Map<String, Object> me = store.accounts.signedIn(params);
        if (me == null || params.get("code") == null || !params.get("code").equals(store.signIn.smsCodes.get(me.get("phone")))) {
            return LocalServer.Reply.error(1, "验证码错误");
        }
        store.signIn.smsCodes.remove(me.get("phone"));
        me.put("phone_verified", true);
        return LocalServer.Reply.ok("");
    }

    /** The payment key, after the user's phone passed the code check. */
    private LocalServer.Reply setPaymentKey(Map<String, String> params) {
        Map<String, Object> me = store.accounts.signedIn(params);
        if (me == null || me.remove("phone_verified") == null) {
            return LocalServer.Reply.error(1, "请先验证手机号");
        }
        if (params.getOrDefault("key", "").length() != 6) {
            return LocalServer.Reply.error(1, "请输入6位提现密码");
        }
        me.put("payment_key", params.get("key"));
        return LocalServer.Reply.ok("");
    }

    /** The site's gold (gold_name) and how much one yuan buys (gold_ratio; none: gold is not sold). */
    private LocalServer.Reply goldIndex(Map<String, String> params) {
        return signedIn(params, me -> Map.of("balance", balance(me).toPlainString(), "gold", me.getOrDefault("gold", 0),
                "gold_name", setting("gold_name", "金币"), "ratio", Integer.valueOf(setting("gold_ratio", "0"))));
    }

    /** Buys gold with the balance: the gold held after it. */
    private LocalServer.Reply buyGold(Map<String, String> params) {
        Map<String, Object> me = store.accounts.signedIn(params);
        Integer gold = Store.parseInt(params.get("gold"));
        int ratio = Integer.parseInt(setting("gold_ratio", "0"));
        if (me == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        if (ratio <= 0 || gold == null || gold <= 0 || gold % ratio != 0) {
            return LocalServer.Reply.error(1, ratio <= 0 ? "暂不支持购买" : "请输入" + ratio + "的整数倍");
        }
        BigDecimal cost = new BigDecimal(gold / ratio).setScale(2);
        if (cost.compareTo(balance(me)) > 0) {
            return LocalServer.Reply.error(1, "余额不足");
        }
        String balance = balance(me).subtract(cost).toPlainString();
        me.put("balance", balance);
        me.put("gold", (Integer) me.getOrDefault("gold", 0) + gold);
        bill(me, 0, "购买" + setting("gold_name", "金币"), "-" + cost.toPlainString(), balance);
        bill(me, 2, "购买" + setting("gold_name", "金币"), "+" + gold, String.valueOf(me.get("gold")));
        return LocalServer.Reply.ok(me.get("gold"));
    }

    /** A red packet of sum yuan in num shares, as package/config allows: its order, paid before it goes out. */
    private LocalServer.Reply sendPacket(Map<String, String> params) {
        Map<String, Object> me = store.accounts.signedIn(params);
        BigDecimal sum = amount(params.get("sum"));
        Integer num = Store.parseInt(params.get("num"));
        if (me == null) {
            return LocalServer.Reply.error(1, "请先登录");
        }
        if (sum == null || sum.signum() <= 0) {
            return LocalServer.Reply.error(1, "请输入红包金额");
        }
        if (num == null || num < 1 || num > Integer.parseInt(setting("red_packet_max_num", "100"))) {
            return LocalServer.Reply.error(1, "红包个数不正确");
        }
        if (sum.compareTo(new BigDecimal(setting("red_packet_min", "0.01")).multiply(new BigDecimal(num))) < 0
                || sum.compareTo(new BigDecimal(setting("red_packet_max", "200"))) > 0) {
            return LocalServer.Reply.error(1, "红包金额不在" + setting("red_packet_min", "0.01") + "-" + setting("red_packet_max", "200") + "元之间");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_id", newOrder(me, "红包", sum));
        data.put("pkg", Map.of("id", nextPacketId++));
        return LocalServer.Reply.ok(data);
    }
}

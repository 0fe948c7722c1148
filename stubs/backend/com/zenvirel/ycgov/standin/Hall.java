/*
 * The stand-in backend's endpoints (see StandInBackend): accounts, logins and verification codes,
 * what the hall serves from stubs/backend/data/hall.json, and the forms, edits and uploads the app
 * sends. Every answer is the app's Result: code 0 and data on success, code 1 and msg otherwise.
 */
package com.zenvirel.ycgov.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class Hall {
    private static final long CODE_LIFETIME = 5 * 60 * 1000;
    private static final int USAGE_REGISTER = 2;
    private static final int USAGE_RESET = 3;

    private final File dataFile;
    private JSONObject data;
    private final Map<String, JSONObject> persons = new LinkedHashMap<>();
    private final Map<String, JSONObject> enterprises = new LinkedHashMap<>();
    /** The DES key last given out for each account (ID card or credit code). */
    private final Map<String, String> keys = new HashMap<>();
    /** token → its account's owner key, "person:id" or "ent:id". */
    private final Map<String, String> tokens = new HashMap<>();
    /** "phone/usage" → {code, expires}. */
    private final Map<String, long[]> codes = new HashMap<>();
    /** Saved licence forms by id. */
    private final Map<String, JSONObject> forms = new LinkedHashMap<>();
    /** Uploaded authentication photos by account. */
    public final Map<String, Map<String, byte[]>> uploads = new HashMap<>();
    private final Set<String> down = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private long clockOffset;
    private int nextId = 100;

    Hall(File dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
    }

    /**
     * Back to the data file alone: what the app wrote, the logins and the codes are forgotten.
     */
    public synchronized void reset() throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        for (Map<?, ?> state : new Map<?, ?>[]{persons, enterprises, keys, tokens, codes, forms, uploads}) {
            state.clear();
        }
        down.clear();
        clockOffset = 0;
        for (Object person : data.getJSONArray("persons")) {
            persons.put(((JSONObject) person).getString("IDCard"), (JSONObject) person);
        }
        for (Object ent : data.getJSONArray("enterprises")) {
            enterprises.put(((JSONObject) ent).getString("uniqueCode"), (JSONObject) ent);
        }
    }

    // ---- what a test or a run may do to the backend, as the hall's staff would

    /** The verification code last sent to the phone for that usage, as its SMS would show it. */
    public synchronized String codeSentTo(String phone, int usage) {
        long[] code = codes.get(phone + "/" + usage);
        return code == null ? null : String.format("%06d", code[0]);
    }

    /** Takes an endpoint down: it answers HTTP 500 until the next reset. */
    public synchronized void takeDown(String endpoint) {
        down.add(endpoint);
    }

    synchronized boolean isDown(String endpoint) {
        return down.contains(endpoint);
    }

    /** Moves the backend's clock on, so that codes expire. */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    /** Makes a newer app version the latest one. */
    public synchronized void publishVersion(int versionCode, String versionName, String log) {
        JSONObject latest = new JSONObject();
        latest.put("versionCode", versionCode);
        latest.put("versionName", versionName);
        latest.put("apk", "http://files.example/hall-web/files/ycgov-" + versionName + ".apk");
        latest.put("log", log);
        data.put("latestVersion", latest);
    }

    public synchronized JSONObject person(String idCard) {
        return persons.get(idCard);
    }

    public synchronized JSONObject form(String id) {
        return forms.get(id);
    }

    public synchronized JSONObject enterprise(String uniqueCode) {
        return enterprises.get(uniqueCode);
    }

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    synchronized Object answer(String endpoint, StandInBackend.Request r) {
        switch (endpoint) {
            case "getLaunchImage":
                return ok(data.getString("launchImage"));
            case "checkUpdate":
                return checkUpdate(r);
            case "getMD5":
                return newKey(r.get("plainText"));
            case "sendVerCode":
                return sendCode(r.get("phone"), Integer.parseInt(r.get("usage")));
            case "personRegister":
                return register(persons, "IDCard", r.get("IDCard"), r.get("userPwd"), r, "该身份证号已注册");
            case "entRegister":
                return register(enterprises, "uniqueCode", r.get("uniqueCode"), r.get("entPwd"), r, "该信用代码已注册");
            case "personLogin":
                return login(persons, r.get("IDCard"), r.get("userPwd"), "person", "userID");
            case "entLogin":
                return login(enterprises, r.get("uniqueCode"), r.get("entPwd"), "ent", "entID");
            case "forgetPersonPwd":
                return resetPassword(persons.get(r.get("IDCard")), r.get("IDCard"), r);
            case "forgetEntPwd":
                return resetPassword(enterprises.get(r.get("uniqueCode")), r.get("uniqueCode"), r);
            case "personExit":
            case "entExit":
                tokens.remove(r.token);
                return ok(null);
            case "getPersonInfo":
                return info(byId(persons, "userID", r.get("userID")));
            case "getEntInfo":
                return info(byId(enterprises, "entID", r.get("entID")));
            case "editPersonInfo":
                return edit(persons, "person:", "userID", r);
            case "editEntInfo":
                return edit(enterprises, "ent:", "entID", r);
            case "getPersonAuthInfo":
                return authInfo(persons.get(r.get("IDCard")), r);
            case "getEntAuthInfo":
                return authInfo(enterprises.get(r.get("uniqueCode")), r);
            case "uploadImage":
                return upload(r);
            case "getRecentWeather":
                return ok(weather());
            case "getNewsList":
                return ok(one("newsConsultList", page(news(r), r.get("pageNo"), r.get("pageSize"))));
            case "getGovItemList":
                return ok(one("govItemList", page(matching(data.getJSONArray("matters"), r.get("itemName"), "itemName"),
                        r.get("pageNo"), r.get("pageSize"))));
            case "queryBlackList":
                return ok(one("rows", page(data.getJSONArray("blacklist"), r.get("pageNo"), r.get("pageSize"))));
            case "findCreditReport":
                return ok(creditReports(r.get("name")));
            case "getUserExpress":
                return ok(parcels(r));
            case "getExpressTrail":
                return ok(trail(r.get("txLogisticID")));
            case "getHousingFund":
                return fund(r.get("IDCard"));
            case "getReportList":
                return ok(one("reportList", page(reports(r), r.get("pageNum"), r.get("pageSize"))));
            case "getCertsByIdCard":
                return ok(filter(data.getJSONArray("certificates"), "idCard", r.get("idCard")));
            case "doSaveYP":
            case "doSaveSP":
            case "doSaveSPZF":
            case "doSaveWS":
                return saveForm(endpoint.substring(6), r);
            case "findypById":
            case "findspById":
            case "findspzfById":
            case "findwsById":
                return findForm(endpoint.substring(4, endpoint.length() - 4).toUpperCase(), r);
            default:
                return fail("未知接口 " + endpoint);
        }
    }

    private static Map<String, Object> ok(Object payload) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 0);
        result.put("msg", "成功");
        result.put("data", payload);
        return result;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 1);
        result.put("msg", msg);
        return result;
    }

    private static JSONObject one(String key, Object value) {
        JSONObject object = new JSONObject();
        object.put(key, value);
        return object;
    }

    // ---- accounts

    private Object checkUpdate(StandInBackend.Request r) {
        JSONObject latest = data.getJSONObject("latestVersion");
        int posted = Integer.parseInt(r.get("versionCode"));
        JSONObject answer = new JSONObject();
        answer.put("update", latest.getIntValue("versionCode") > posted ? "Yes" : "No");
        answer.put("new_version", latest.getString("versionName"));
        answer.put("apk_file_url", latest.getString("apk"));
        answer.put("update_log", latest.getString("log"));
        answer.put("target_size", "12M");
        answer.put("constraint", false);
        return ok(answer);
    }

    private Object newKey(String account) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append("ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789".charAt(random.nextInt(56)));
        }
        keys.put(account, key.toString());
        return ok(key.toString());
    }

    private Object sendCode(String phone, int usage) {
        long code = random.nextInt(1000000);
        codes.put(phone + "/" + usage, new long[]{code, now() + CODE_LIFETIME});
        System.out.println(String.format("[stand-in backend] verification code for %s (usage %d): %06d", phone, usage, code));
        return ok(null);
    }

    /** Null when the code is right and fresh; the refusal otherwise. The code is used up. */
    private String checkCode(String phone, int usage, String code) {
        long[] sent = codes.get(phone + "/" + usage);
        if (sent == null || !String.format("%06d", sent[0]).equals(code)) {
            return "验证码错误";
        }
        codes.remove(phone + "/" + usage);
        return sent[1] < now() ? "验证码已过期" : null;
    }

    /** The password the app encrypted with the key given for the account, or null. */
    private String decrypt(String account, String encrypted) {
        String key = keys.get(account);
        if (key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private Object register(Map<String, JSONObject> accounts, String idField, String account, String encrypted,
                            StandInBackend.Request r, String taken) {
        if (accounts.containsKey(account)) {
            return fail(taken);
        }
        String refusal = checkCode(r.get("phone"), USAGE_REGISTER, r.get("verCode"));
        if (refusal != null) {
            return fail(refusal);
        }
        String password = decrypt(account, encrypted);
        if (password == null) {
            return fail("密码解密失败");
        }
        JSONObject created = new JSONObject(new LinkedHashMap<>(r.params));
        created.remove("userPwd");
        created.remove("entPwd");
        created.remove("verCode");
        if (created.containsKey("companyAddress")) {
            created.put("address", created.remove("companyAddress"));
        }
        created.put(accounts == persons ? "userID" : "entID", nextId++);
        created.put(idField, account);
        created.put("password", password);
        created.put("authState", "0");
        accounts.put(account, created);
        return ok(null);
    }

    private Object login(Map<String, JSONObject> accounts, String account, String encrypted, String kind, String idField) {
        JSONObject found = accounts.get(account);
        if (found == null) {
            return fail("用户不存在");
        }
        if (!found.getString("password").equals(decrypt(account, encrypted))) {
            return fail("密码错误");
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, kind + ":" + found.getIntValue(idField));
        JSONObject login = new JSONObject();
        login.put(idField, found.getIntValue(idField));
        login.put("token", token);
        login.put("isAuthFlag", "2".equals(found.getString("authState")));
        return ok(login);
    }

    private Object resetPassword(JSONObject account, String accountId, StandInBackend.Request r) {
        if (account == null) {
            return fail("用户不存在");
        }
        if (!account.getString("phone").equals(r.get("phone"))) {
            return fail("手机号与账户不符");
        }
        String refusal = checkCode(r.get("phone"), USAGE_RESET, r.get("verCode"));
        if (refusal != null) {
            return fail(refusal);
        }
        String password = decrypt(accountId, r.get("newPwd"));
        if (password == null) {
            return fail("密码解密失败");
        }
        account.put("password", password);
        return ok(null);
    }

    private static JSONObject byId(Map<String, JSONObject> accounts, String idField, String id) {
        for (JSONObject account : accounts.values()) {
            if (String.valueOf(account.getIntValue(idField)).equals(id)) {
                return account;
            }
        }
        return null;
    }

    private static Object info(JSONObject account) {
        if (account == null) {
            return fail("用户不存在");
        }
        JSONObject info = new JSONObject(new LinkedHashMap<>(account));
        info.remove("password");
        info.put("authFlag", "2".equals(account.getString("authState")) ? 1 : 0);
        return ok(info);
    }

    /** The account the request's token was given for, if it is still logged in. */
    private JSONObject accountOf(String token) {
        String owner = token == null ? null : tokens.get(token);
        if (owner == null) {
            return null;
        }
        String id = owner.substring(owner.indexOf(':') + 1);
        return owner.startsWith("person:") ? byId(persons, "userID", id) : byId(enterprises, "entID", id);
    }

    private Object edit(Map<String, JSONObject> accounts, String kind, String idField, StandInBackend.Request r) {
        JSONObject account = byId(accounts, idField, r.get(idField));
        if (account == null || !(kind + r.get(idField)).equals(tokens.get(r.token))) {
            return fail("登录已失效，请重新登录");
        }
        for (String field : new String[]{"email", "receiver", "deliveryAddress", "postcode", "receiverTel"}) {
            account.put(field, r.get(field));
        }
        Map<String, Object> result = ok(null);
        result.put("msg", "修改成功");
        return result;
    }

    private Object authInfo(JSONObject account, StandInBackend.Request r) {
        if (account == null || account != accountOf(r.token)) {
            return fail("登录已失效，请重新登录");
        }
        JSONObject auth = new JSONObject();
        auth.put("authState", account.getString("authState"));
        auth.put("authReply", account.getString("authReply"));
        return ok(auth);
    }

    private Object upload(StandInBackend.Request r) {
        JSONObject account = accountOf(r.token);
        boolean ent = account != null && account.containsKey("entID");
        if (account == null || !r.get(ent ? "entID" : "userID").equals(account.getString(ent ? "entID" : "userID"))) {
            return fail("登录已失效，请重新登录");
        }
        for (String photo : ent ? new String[]{"frontFile", "reverseFile", "handFile", "licenseFile"}
                : new String[]{"frontFile", "reverseFile", "handFile"}) {
            if (!r.files.containsKey(photo)) {
                return fail("缺少照片 " + photo);
            }
        }
        uploads.put(account.getString(ent ? "uniqueCode" : "IDCard"), new HashMap<>(r.files));
        account.put("authState", "1");
        account.put("authReply", "");
        return ok(null);
    }

    // ---- what the hall serves

    private JSONObject weather() {
        JSONObject seed = data.getJSONObject("weather");
        JSONObject weather = new JSONObject();
        weather.put("location", seed.getString("location"));
        weather.put("loc", seed.getString("loc"));
        weather.put("status", seed.getString("status"));
        weather.put("now", seed.getJSONObject("now"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat hour = new SimpleDateFormat("yyyy-MM-dd HH:00");
        // the city's zone, as the app's date line has it
        day.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        hour.setTimeZone(day.getTimeZone());
        JSONArray daily = new JSONArray();
        for (int i = 0; i < seed.getJSONArray("days").size(); i++) {
            JSONObject forecast = (JSONObject) seed.getJSONArray("days").getJSONObject(i).clone();
            forecast.put("date", day.format(new Date(now() + i * 24 * 3600 * 1000L)));
            daily.add(forecast);
        }
        JSONArray hourly = new JSONArray();
        for (int i = 0; i < seed.getJSONArray("hours").size(); i++) {
            JSONObject forecast = (JSONObject) seed.getJSONArray("hours").getJSONObject(i).clone();
            forecast.put("time", hour.format(new Date(now() + (i + 1) * 3600 * 1000L)));
            hourly.add(forecast);
        }
        weather.put("dailyForecast", daily);
        weather.put("hourlyForecast", hourly);
        weather.put("lifestyle", seed.getJSONArray("lifestyle"));
        return weather;
    }

    private List<Object> news(StandInBackend.Request r) {
        return matching(filter(data.getJSONArray("news"), "type", r.get("type")), r.get("keyword"), "title");
    }

    /** The entries whose field equals the value. */
    private static List<Object> filter(List<Object> entries, String field, String value) {
        List<Object> found = new ArrayList<>();
        for (Object entry : entries) {
            if (value.equals(((JSONObject) entry).getString(field))) {
                found.add(entry);
            }
        }
        return found;
    }

    /** The entries whose field contains the keyword; all of them for no keyword. */
    private static List<Object> matching(List<Object> entries, String keyword, String field) {
        List<Object> found = new ArrayList<>();
        for (Object entry : entries) {
            if (((JSONObject) entry).getString(field).contains(keyword)) {
                found.add(entry);
            }
        }
        return found;
    }

    /** One page, counted from 1, of pageSize entries (10 when not given). */
    private static List<Object> page(List<Object> entries, String pageNo, String pageSize) {
        int size = pageSize.isEmpty() ? 10 : Integer.parseInt(pageSize);
        int from = (pageNo.isEmpty() ? 0 : Integer.parseInt(pageNo) - 1) * size;
        return new ArrayList<>(entries.subList(Math.min(from, entries.size()), Math.min(from + size, entries.size())));
    }

    private List<Object> creditReports(String name) {
        List<Object> found = new ArrayList<>();
        for (Object report : data.getJSONArray("credit")) {
            for (Object content : ((JSONObject) report).getJSONArray("content")) {
                JSONObject fields = (JSONObject) content;
                String holder = fields.containsKey("entname") ? fields.getString("entname") : fields.getString("name");
                if (!name.isEmpty() && holder.contains(name)) {
                    found.add(report);
                    break;
                }
            }
        }
        return found;
    }

    private List<Object> parcels(StandInBackend.Request r) {
        String owner = !r.get("userID").isEmpty() ? "person:" + r.get("userID") : "ent:" + r.get("entID");
        return filter(data.getJSONArray("parcels"), "owner", owner);
    }

    private List<Object> trail(String txLogisticID) {
        JSONArray trail = data.getJSONObject("trails").getJSONArray(txLogisticID);
        return trail == null ? new ArrayList<>() : new ArrayList<>(trail);
    }

    private Object fund(String idCard) {
        List<Object> accounts = filter(data.getJSONArray("funds"), "IDCard", idCard);
        return accounts.isEmpty() ? fail("未查询到公积金账户") : ok(accounts.get(0));
    }

    private List<Object> reports(StandInBackend.Request r) {
        List<Object> found = new ArrayList<>();
        for (Object report : filter(data.getJSONArray("reports"), "uniqueCode", r.get("uniqueCode"))) {
            JSONObject entry = (JSONObject) report;
            if (r.get("userType").equals(entry.getString("userType")) && r.get("reportType").equals(entry.getString("reportType"))) {
                found.add(entry);
            }
        }
        return found;
    }

    // ---- licence forms

    private Object saveForm(String kind, StandInBackend.Request r) {
        String owner = r.token == null ? null : tokens.get(r.token);
        if (owner == null) {
            return fail("登录已失效，请重新登录");
        }
        String id = r.get("id");
        if ("update".equals(r.get("operationType"))) {
            JSONObject saved = forms.get(id);
            if (saved == null || !owner.equals(saved.getString("owner")) || !kind.equals(saved.getString("kind"))) {
                return fail("表单不存在");
            }
        } else {
            id = kind + (nextId++);
        }
        JSONObject form = new JSONObject(new LinkedHashMap<>(r.params));
        form.remove("token");
        form.remove("operationType");
        form.put("id", id);
        form.put("kind", kind);
        form.put("owner", owner);
        forms.put(id, form);
        return ok(one("id", id));
    }

    private Object findForm(String kind, StandInBackend.Request r) {
        JSONObject form = forms.get(r.get("id"));
        String owner = r.token == null ? null : tokens.get(r.token);
        if (form == null || !kind.equals(form.getString("kind")) || !form.getString("owner").equals(owner)) {
            return fail("表单不存在");
        }
        return ok(form);
    }
}

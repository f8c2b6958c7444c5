// Stand-in for the app's backend (REST API) used by tests and the start command: the routing table and every endpoint of APIServices.kt.
package com.fenbetia.services.stub;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.fenbetia.services.stub.Db.b;
import static com.fenbetia.services.stub.Db.blank;
import static com.fenbetia.services.stub.Db.d;
import static com.fenbetia.services.stub.Db.i;
import static com.fenbetia.services.stub.Db.now;
import static com.fenbetia.services.stub.Db.row;
import static com.fenbetia.services.stub.Db.s;

/**
 * Answers use the JSON keys of the app's models (domain/models, their @SerializedName) and the status codes the screens
 * test: 1 ok, 0 empty list, -1 not found / invalid input, -3 e-mail taken, -4 mobile taken, -9 wrong password,
 * -11 wrong old password, -12 not verified, -14 account deactivated (sign out), -22 no code / unknown user,
 * -25 wrong code, -26 wrong company ID or password, -34 national ID taken, -35 task already reserved,
 * -37 truck number taken, -44 no right (sub roles on trucks, non-main requesters on company data).
 * Calls marked "Has-Authentication" in APIServices need "Authorization: Bearer &lt;token&gt;" from login, verify or
 * refresh, else HTTP 401.
 */
final class Api {
    static final int PAGE_SIZE = 10;

    record Reply(int code, Object body) { }

    interface Handler { Object run(Call c); }

    private record Route(boolean auth, Handler handler) { }

    /** One call: query, form, JSON and multipart fields merged into one case-insensitive map. */
    static final class Call {
        final Map<String, Object> p;
        Map<String, Object> user;
        String token;
        int lang = 2;

        Call(Map<String, Object> params) { p = params; }

        Object raw(String k) { return p.get(k); }
        int i(String k) { return Db.i(p.get(k)); }
        String s(String k) { Object v = p.get(k); return v == null ? null : Db.s(v).trim(); }
        boolean b(String k) { return Db.b(p.get(k)); }
        boolean has(String k) { return !blank(p.get(k)); }
        int uid() { return user == null ? 0 : Db.i(user.get("UserID")); }
        /** The id sent under k, or the signed-in caller's when it is missing. */
        int id(String k) { return i(k) != 0 ? i(k) : uid(); }
        String t(String en, String ar) { return lang == 1 ? ar : en; }

        List<Integer> ids(String k) {
            Object v = p.get(k);
            List<Integer> out = new ArrayList<>();
            if (v instanceof List) for (Object o : (List<?>) v) { if (Db.i(o) != 0) out.add(Db.i(o)); }
            else if (!blank(v)) for (String x : Db.s(v).replaceAll("[\\[\\]\\s]", "").split(",")) { if (Db.i(x) != 0) out.add(Db.i(x)); }
            return out;
        }
    }

    final Db db;
    String baseUrl = "";
    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, String> codes = new HashMap<>();           // user id -> code waiting for verification
    private final Map<Integer, String> pendingMobiles = new HashMap<>();  // user id -> new mobile being checked
    private final Map<String, String> sentCodes = new LinkedHashMap<>();  // mobile digits -> last code sent
    /**
     * Records every dispatched method and path, so tests can check which endpoints were hit.
     * Nothing ever clears it.
     */
    final List<String> calls = new ArrayList<>();

    Api(Db db) {
        this.db = db;
        routes();
    }

    // =========================================================================================== routing table

    private void on(String method, String path, boolean auth, Handler h) {
        routes.put(method + " " + path.toLowerCase(), new Route(auth, h));
    }

    private void routes() {
        on("GET", "posts", false, c -> db.t("posts"));
        // onboarding and account
        on("POST", "user/Login", false, c -> signIn(c, c.t("Logged in successfully", "تم تسجيل الدخول بنجاح")));
        on("POST", "User/RefreshToken", false, c -> signIn(c, c.t("Session renewed", "تم تجديد الجلسة")));
        on("POST", "User/RegisterAsRequester", false, this::register);
        on("POST", "User/Verify", false, this::verify);
        on("POST", "User/ResendCode", false, this::resendCode);
        on("POST", "User/ForgotPassword", false, this::forgotPassword);
        on("POST", "User/Resetpassword", false, this::resetPassword);
        on("POST", "User/CheckMobile", false, this::checkMobile);
        on("POST", "User/ChangeMobile", false, this::changeMobile);
        on("POST", "User/Changepassword", true, this::changePassword);
        on("POST", "User/EditProfile", true, this::editProfile);
        on("GET", "User/Profile", true, c -> withUser(c, c.id("UserID"), u -> res(1, "", "User", userView(u, c.token))));
        on("POST", "User/ChangeLanguage", true, c -> withUser(c, c.id("ID"), u -> {
            u.put("Lang", c.i("LangID"));
            return res(1, c.t("Language changed", "تم تغيير اللغة"));
        }));
        on("POST", "User/UpdateFirebaseToken", true, c -> withUser(c, c.id("UserID"), u -> {
            u.put("FirebaseToken", c.s("Token"));
            u.put("DeviceType", c.i("DeviceType"));
            return res(1, c.t("Token saved", "تم حفظ الرمز"));
        }));
        on("POST", "User/UpdateAllowNotification", true, c -> withUser(c, c.id("UserID"), u -> {
            u.put("AllowNotification", c.b("AlowOrNot"));
            return res(1, c.t("Notification setting saved", "تم حفظ إعداد الإشعارات"));
        }));
        on("POST", "User/DeleteAccount", true, this::deleteAccount);
        // general pages, contact, notifications
        on("GET", "GeneralPages/GetByType", false, this::appInfo);
        on("GET", "ContactInfo/Get", true, c -> {
            Map<String, Object> info = db.first("contactInfo", r -> i(r.get("Lang")) == c.lang);
            if (info == null && !db.t("contactInfo").isEmpty()) info = db.t("contactInfo").get(0);
            return info == null ? res(0, c.t("No contact information", "لا توجد بيانات تواصل"))
                    : res(1, "", "page", new LinkedHashMap<>(info));
        });
        on("POST", "Contact/AddMsg", true, c -> {
            if (!c.has("MsBody")) return res(-1, c.t("Enter your message", "اكتب رسالتك"));
            db.insert("messages", "ID", row("UserID", c.id("UserID"), "MsBody", c.s("MsBody"), "Date", now()));
            return res(1, c.t("Your message was sent", "تم إرسال رسالتك"), "addMessage", true);
        });
        on("GET", "Notifications/List", true, this::notifications);
        // lookups
        on("GET", "Lkps/ListByType", true, c -> res(1, "", "LkpsList", lkps(c.i("Type"), c.lang)));
        on("GET", "Lkps/GetRequestLkps", true, this::requestLkps);
        on("GET", "Lkps/GetCosigneeShippersByPriceOwner", true, c -> res(1, "", "ConsigneeList",
                entityLkps("shippers", r -> i(r.get("PriceOwnerID")) == c.i("PriceOwnerID"), c.lang)));
        on("GET", "Request/MatchCost", true, c -> res(1, "", "EstimatedCost",
                estimate(c.i("ContainerType"), c.i("GatewayPort"), c.i("DestinationID"), c.i("Quantity"))));
        // price owners, shippers and consignees, billing parties, users of a requester company
        entityRoutes("PriceOwner", "priceOwners");
        entityRoutes("Shipper", "shippers");
        entityRoutes("BillingParty", "billingParties");
        on("GET", "Requester/ListPriceOwners", true, c -> listEntities(c, "priceOwners", companyOf(c.id("RequesterID"))));
        on("GET", "Requester/ListBillingParties", true, c -> listEntities(c, "billingParties", companyOf(c.id("RequesterID"))));
        on("GET", "Requester/ListShippers", true, c -> listEntities(c, "shippers", r -> i(r.get("PriceOwnerID")) == c.i("PriceOwnerID")));
        on("GET", "Requester/ListUsers", true, this::listUsers);
        on("POST", "Requester/AddUser", true, this::addUser);
        on("POST", "Requester/EditUser", true, this::editUser);
        on("POST", "Requester/ActivateUser", true, c -> subUser(c, u -> u.put("UserStatus", 1), c.t("User activated", "تم تفعيل المستخدم")));
        on("POST", "Requester/DeactivateUser", true, c -> subUser(c, u -> u.put("UserStatus", -1), c.t("User deactivated", "تم إيقاف المستخدم")));
        on("POST", "Requester/DeleteUser", true, c -> subUser(c, u -> removeUser(u), c.t("User deleted", "تم حذف المستخدم")));
        // requests
        on("GET", "Request/ListRequests", true, this::listRequests);
        on("GET", "Request/ListRequestsOfUsers", true, this::listRequestsOfUsers);
        on("GET", "Request/ListRequestsOfDrivers", true, this::listRequestsOfDrivers);
        on("GET", "Request/GetByID", true, this::requestDetails);
        on("GET", "Request/GetTrack", true, this::track);
        on("POST", "Request/Add", true, this::addRequest);
        on("POST", "Request/Edit", true, this::editRequest);
        on("POST", "Request/CancelRequest", true, this::cancelRequest);
        on("GET", "Dashboard/RequesterChart", true, this::dashboard);
        // runner tasks
        on("GET", "Tasks/ListByUserType", true, c -> tasksOf(c, 0));
        on("GET", "Tasks/ListTasksByType", true, c -> tasksOf(c, c.i("TaskType")));
        on("POST", "Task/Reserve", true, this::reserveTask);
        on("POST", "Task/Update", true, this::updateTask);
        on("POST", "Task/RequestHelp", true, this::requestHelp);
        on("POST", "Task/AcceptHelpRequest", true, c -> answerHelp(c, 1));
        on("POST", "Task/RejectHelpRequest", true, c -> answerHelp(c, -1));
        on("POST", "Task/AssignTrucks", true, c -> assign(c, c.ids("TrucksIDs")));
        on("POST", "Task/AssignDriver", true, c -> assign(c, c.ids("DriversIDs").stream().map(this::truckOfDriver).collect(Collectors.toList())));
        on("POST", "Task/DeleteTruckFromAssigns", true, c -> unassign(c, "TruckID", c.i("TruckID")));
        on("POST", "Task/DeleteDriverFromAssigns", true, c -> unassign(c, "DriverID", c.i("DriverID")));
        on("POST", "Task/UploadContainerPic", true, this::containerPicture);
        // drivers: trips, bills, pictures, status, location
        on("POST", "Driver/StartDelivery", true, c -> deliveryStep(c, Set.of(-1, 0), 1, "Request", "started the delivery", "بدأ التوصيل", 8));
        on("POST", "Driver/Arrive", true, c -> deliveryStep(c, Set.of(1), 2, "Request", "arrived", "وصل", 9));
        on("POST", "Driver/Stuffing", true, c -> deliveryStep(c, Set.of(2), 4, "request", "finished stuffing", "أنهى التعبئة", 9));
        on("POST", "Driver/EndDelivery", true, c -> deliveryStep(c, null, 3, "Request", "delivered the container", "سلّم الحاوية", 10));
        on("POST", "Driver/CancelDelivery", true, c -> deliveryStep(c, Set.of(1, 2, 4), 0, "Request", "cancelled the delivery", "ألغى التوصيل", 10));
        on("POST", "Driver/AcceptRequest", true, c -> answerAssignment(c, 1));
        on("POST", "Driver/RejectRequest", true, c -> answerAssignment(c, -1));
        on("POST", "Driver/Recepit", true, this::receipt);
        on("POST", "Driver/UploadContinerImageWhenDelivery", true, this::driverPicture);
        on("POST", "Driver/ReportProblem", true, this::reportProblem);
        on("POST", "Driver/UpdateLocation", true, c -> withUser(c, c.id("DriverID"), u -> {
            u.put("Latitude", d(c.raw("Latitude")));
            u.put("Longitude", d(c.raw("Longitude")));
            db.insert("locations", "ID", row("DriverID", u.get("UserID"), "Latitude", u.get("Latitude"), "Longitude", u.get("Longitude"), "Date", now()));
            return res(1, c.t("Location updated", "تم تحديث الموقع"));
        }));
        on("POST", "Driver/UpdateStatus", true, c -> withUser(c, c.id("DriverID"), u -> {
            if (c.i("DriverStatus") == 0) return res(-1, c.t("Choose your status", "اختر حالتك"));
            for (String k : List.of("DriverStatus", "CurrentLocation", "ShippingLineID", "HaveContainers", "ContainerType", "ContainerStatus", "EndDate"))
                if (c.p.containsKey(k)) u.put(k, c.raw(k));
            return res(1, c.t("Your status was updated", "تم تحديث حالتك"));
        }));
        // trucks and their drivers
        on("GET", "Driver/ListTrucks", true, this::listTrucks);
        on("POST", "Driver/AddTruck", true, this::addTruck);
        on("POST", "Driver/EditTruck", true, this::editTruck);
        on("POST", "Driver/DeleteTruck", true, this::deleteTruck);
        on("POST", "Driver/ChangeTruckDriverWithExistingOne", true, c -> changeDriver(c, false));
        on("POST", "Driver/ChangeTruckDriverWithNewOne", true, c -> changeDriver(c, true));
    }

    Reply dispatch(String method, String path, Map<String, Object> params, String token) {
        synchronized (db) {
            calls.add(method + " " + path);
            String key = path.toLowerCase();
            Route route = routes.get(method + " " + key);
            if (route == null) {
                boolean otherMethod = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + key));
                return new Reply(otherMethod ? 405 : 404, row("status", otherMethod ? "405" : "404", "message", "No route " + method + " " + path));
            }
            Call c = new Call(params);
            Integer uid = token == null ? null : tokens.get(token);
            c.user = uid == null ? null : user(uid);
            c.token = c.user == null ? null : token;
            c.lang = c.has("Lang") ? c.i("Lang") : c.user != null && i(c.user.get("Lang")) != 0 ? i(c.user.get("Lang")) : 2;
            if (route.auth()) {
                if (c.user == null) return new Reply(401, row("status", "401", "message", "Missing, unknown or expired bearer token"));
                if (i(c.user.get("UserStatus")) != 1)
                    return new Reply(200, res(-14, c.t("Your account was deactivated, please sign in again", "تم إيقاف حسابك، سجّل الدخول مرة أخرى")));
            }
            return new Reply(200, route.handler().run(c));
        }
    }

    static Map<String, Object> res(int status, String message, Object... kv) {
        Map<String, Object> m = row("Status", status, "Message", message);
        m.putAll(row(kv));
        return m;
    }

    // =========================================================================================== users and codes

    Map<String, Object> user(int id) { return db.byId("users", "UserID", id); }

    Map<String, Object> findUser(int type, String mobile) {
        return db.first("users", u -> (type == 0 || i(u.get("UserType")) == type) && Db.sameMobile(u.get("Mobile"), mobile));
    }

    private Object withUser(Call c, int id, Handler2 h) {
        Map<String, Object> u = user(id);
        return u == null ? res(-1, c.t("User not found", "المستخدم غير موجود")) : h.run(u);
    }

    interface Handler2 { Object run(Map<String, Object> row); }

    private static final String[] USER_KEYS = {"Address", "Email", "Mobile", "RoleID", "UserID", "UserName",
            "CommericalRegisteryNoFile", "CommericalRegisteryNoFileExtension", "TaxLicenseNoFile", "TaxLicenseNoFileExtension",
            "VatFile", "VatFileExtension", "CommericalRegisteryNumber", "TaxLicenseNumber", "VatNumber", "UserType", "CompanyID",
            "ProfileImage", "UserStatus", "NationalID", "MobilePrefix", "DriverLicenseFile", "DriverLicenseFileExtension",
            "RunnerSpecialist", "IsCompanyMersic"};

    /** UserDataObject: the non-null strings (Mobile, VerificationCode, Token, password) are always present. */
    Map<String, Object> userView(Map<String, Object> u, String token) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : USER_KEYS) if (u.get(k) != null) v.put(k, u.get(k));
        for (String k : List.of("RoleID", "UserID", "UserType", "CompanyID", "UserStatus", "RunnerSpecialist")) v.put(k, i(u.get(k)));
        v.put("Mobile", Objects.toString(u.get("Mobile"), ""));
        v.put("IsCompanyMersic", b(u.get("IsCompanyMersic")));
        v.put("VerificationCode", "");
        v.put("Token", token == null ? "" : token);
        v.put("password", "");
        Map<String, Object> company = db.byId("companies", "ID", i(u.get("CompanyID")));
        if (company != null && i(company.get("OwnerID")) == i(u.get("UserID")) && i(u.get("UserType")) == 3)
            v.put("CompanyPassword", company.get("Password"));
        return v;
    }

    private String issueToken(Map<String, Object> u) {
        byte[] bytes = new byte[24];
        rnd.nextBytes(bytes);
        String t = HexFormat.of().formatHex(bytes);
        tokens.put(t, i(u.get("UserID")));
        return t;
    }

    /** The stand-in for the SMS gateway: a fresh 4-digit code, written to the log. */
    private void sendCode(Map<String, Object> u, String mobile) {
        String code = String.format("%04d", rnd.nextInt(10000));
        codes.put(i(u.get("UserID")), code);
        // Removing before putting moves this mobile to the end of the LinkedHashMap. lastCode
        // keeps the last match it meets, so it finds the newest code even when two stored keys
        // match the same number.
        sentCodes.remove(Db.digits(mobile));
        sentCodes.put(Db.digits(mobile), code);
        System.out.println("SMS to " + mobile + ": " + code);
    }

    /**
     * Tests read here the code that the real backend's SMS gateway would deliver to the phone. It
     * returns null when no code was ever sent to a matching mobile.
     */
    String lastCode(String mobile) {
        String found = null;
        for (Map.Entry<String, String> e : sentCodes.entrySet()) if (Db.sameMobile(e.getKey(), mobile)) found = e.getValue();
        return found;
    }

    private Map<String, Object> checkCode(Call c, Map<String, Object> u) {
        if (u == null) return res(-22, c.t("User not found", "المستخدم غير موجود"));
        String code = codes.get(i(u.get("UserID")));
        if (code == null) return res(-22, c.t("No code was sent, press resend", "لم يُرسل رمز، اضغط إعادة الإرسال"));
        if (!code.equals(c.s("verificationCode"))) return res(-25, c.t("Wrong verification code", "رمز التحقق غير صحيح"));
        codes.remove(i(u.get("UserID")));
        return null;
    }

    private boolean taken(String key, Object value, int exceptId, int type) {
        if (blank(value)) return false;
        return db.first("users", u -> i(u.get("UserID")) != exceptId && (type == 0 || i(u.get("UserType")) == type)
                && (key.equals("Mobile") ? Db.sameMobile(u.get(key), value) : Db.s(value).trim().equalsIgnoreCase(Objects.toString(u.get(key), "")))) != null;
    }

    /** -4 mobile, -3 e-mail or -34 national ID already used by another user; null when all are free. */
    private Map<String, Object> clash(Call c, int type, int exceptId) {
        if (taken("Mobile", c.raw("Mobile"), exceptId, type)) return res(-4, c.t("This mobile number is already registered", "رقم الجوال مسجل من قبل"));
        if (taken("Email", c.raw("Email"), exceptId, 0)) return res(-3, c.t("This e-mail is already registered", "البريد الإلكتروني مسجل من قبل"));
        if (taken("NationalID", c.raw("NationalID"), exceptId, 0)) return res(-34, c.t("This national ID is already registered", "الرقم القومي مسجل من قبل"));
        return null;
    }

    /** Copies the given fields when the call carries them (empty strings included, so optional fields can be cleared). */
    private static void copy(Call c, Map<String, Object> to, String... keys) {
        for (String k : keys) if (c.p.containsKey(k) && c.raw(k) != null) to.put(k, c.s(k));
    }

    /** Stores uploaded documents (Base64 + "...Extension") under their field names as "Files/..." paths. */
    private void docs(Call c, Map<String, Object> to, String... keys) {
        for (String k : keys) {
            if (!c.has(k)) continue;
            to.put(k, db.saveFile(c.raw(k), c.raw(k + "Extension")));
            to.put(k + "Extension", c.has(k + "Extension") ? c.s(k + "Extension") : "jpg");
        }
    }

    private void removeUser(Map<String, Object> u) {
        int id = i(u.get("UserID"));
        db.t("users").remove(u);
        tokens.values().removeIf(v -> v == id);
        db.t("companies").forEach(co -> { if (i(co.get("OwnerID")) == id) co.put("OwnerID", 0); });
    }

    // =========================================================================================== onboarding and account

    private Object signIn(Call c, String okMessage) {
        String mobile = c.s("Mobile"), password = c.s("Password");
        if (blank(mobile) || blank(password)) return res(-1, c.t("Enter the mobile number and the password", "أدخل رقم الجوال وكلمة المرور"));
        Map<String, Object> u = findUser(c.i("Type"), mobile);
        if (u == null) return res(-1, c.t("This mobile number is not registered", "رقم الجوال غير مسجل"));
        if (!password.equals(s(u.get("Password")))) return res(-9, c.t("Wrong mobile number or password", "رقم الجوال أو كلمة المرور غير صحيحة"));
        if (i(u.get("UserStatus")) != 1) return res(-14, c.t("This account was deactivated", "تم إيقاف هذا الحساب"));
        if (!b(u.get("Verified"))) {
            sendCode(u, s(u.get("Mobile")));
            return res(-12, c.t("Your account is not verified; enter the code sent to your mobile", "حسابك غير مفعل؛ أدخل الرمز المرسل إلى جوالك"),
                    "user", userView(u, null));
        }
        return res(1, okMessage, "user", userView(u, issueToken(u)));
    }

    private Object register(Call c) {
        Map<String, Object> company = db.byId("companies", "ID", c.i("CompanyID"));
        boolean owner = !c.p.containsKey("IsCompamyOwner") || c.b("IsCompamyOwner");
        if (company == null || i(company.get("Kind")) != 3 || !Objects.equals(s(company.get("Password")), c.s("CompanyPassword")))
            return res(-26, c.t("Wrong company ID or company password", "رقم الشركة أو كلمة مرورها غير صحيحة"), "UserID", 0, "VerificationCode", "");
        if (owner && i(company.get("OwnerID")) != 0)
            return res(-26, c.t("This company already has an owner account", "هذه الشركة لها حساب مالك بالفعل"), "UserID", 0, "VerificationCode", "");
        if (!c.has("Mobile")) return res(-4, c.t("Enter the mobile number", "أدخل رقم الجوال"), "UserID", 0, "VerificationCode", "");
        if (!c.has("Password")) return res(-1, c.t("Enter the password", "أدخل كلمة المرور"), "UserID", 0, "VerificationCode", "");
        Map<String, Object> err = clash(c, 3, 0);
        if (err != null) return withKeys(err, "UserID", 0, "VerificationCode", "");
        Map<String, Object> u = row("UserType", 3, "RoleID", owner ? 1 : 2, "UserName", c.s("RequesterName"), "CompanyID", i(company.get("ID")),
                "Verified", false, "UserStatus", 1, "RunnerSpecialist", 0, "IsCompanyMersic", false,
                "ParentID", owner ? 0 : i(company.get("OwnerID")), "Lang", c.lang, "CreatedDate", now());
        copy(c, u, "Mobile", "MobilePrefix", "Email", "Password", "Address", "CommericalRegisteryNumber", "TaxLicenseNumber", "VatNumber");
        docs(c, u, "CommericalRegisteryNoFile", "TaxLicenseNoFile", "VatFile");
        u = db.insert("users", "UserID", u);
        if (owner) company.put("OwnerID", u.get("UserID"));
        sendCode(u, s(u.get("Mobile")));
        return res(1, c.t("Account created; enter the code sent to your mobile", "تم إنشاء الحساب؛ أدخل الرمز المرسل إلى جوالك"),
                "UserID", u.get("UserID"), "VerificationCode", "");
    }

    private static Map<String, Object> withKeys(Map<String, Object> m, Object... kv) {
        m.putAll(row(kv));
        return m;
    }

    private Object verify(Call c) {
        Map<String, Object> u = user(c.i("ID"));
        Object err = checkCode(c, u);
        if (err != null) return err;
        u.put("Verified", true);
        return res(1, c.t("Your account is verified", "تم تفعيل حسابك"), "user", userView(u, issueToken(u)));
    }

    private Object resendCode(Call c) {
        Map<String, Object> u = user(c.i("ID"));
        if (u == null) return res(-22, c.t("User not found", "المستخدم غير موجود"));
        String to = c.has("NewMobile") ? c.s("NewMobile") : s(u.get("Mobile"));
        if (c.has("NewMobile")) pendingMobiles.put(i(u.get("UserID")), to);
        sendCode(u, to);
        return res(1, c.t("A new code was sent", "تم إرسال رمز جديد"));
    }

    private Object forgotPassword(Call c) {
        Map<String, Object> u = findUser(c.i("Type"), c.s("Mobile"));
        if (u == null) return res(-1, c.t("This mobile number is not registered", "رقم الجوال غير مسجل"));
        sendCode(u, s(u.get("Mobile")));
        return res(1, c.t("A code was sent to your mobile", "تم إرسال رمز إلى جوالك"), "user", userView(u, null));
    }

    private Object resetPassword(Call c) {
        Map<String, Object> u = user(c.i("ID"));
        if (!c.has("NewPassword")) return res(-1, c.t("Enter the new password", "أدخل كلمة المرور الجديدة"));
        Object err = checkCode(c, u);
        if (err != null) return err;
        u.put("Password", c.s("NewPassword"));
        u.put("Verified", true);
        return res(1, c.t("Your password was changed, please log in", "تم تغيير كلمة المرور، سجّل الدخول"), "user", userView(u, null));
    }

    private Object changePassword(Call c) {
        Map<String, Object> u = user(c.id("ID"));
        if (u == null) return res(-1, c.t("User not found", "المستخدم غير موجود"));
        if (!Objects.equals(s(u.get("Password")), c.s("OldPassword"))) return res(-11, c.t("The old password is wrong", "كلمة المرور القديمة غير صحيحة"));
        if (!c.has("NewPassword")) return res(-1, c.t("Enter the new password", "أدخل كلمة المرور الجديدة"));
        u.put("Password", c.s("NewPassword"));
        return res(1, c.t("Password changed", "تم تغيير كلمة المرور"), "user", userView(u, c.token));
    }

    private Object checkMobile(Call c) {
        Map<String, Object> u = user(c.id("ID"));
        if (u == null) return res(-22, c.t("User not found", "المستخدم غير موجود"), "UserID", 0, "VerificationCode", 0);
        String mobile = c.s("NewMobileNo");
        int id = i(u.get("UserID"));
        if (blank(mobile) || taken("Mobile", mobile, id, i(u.get("UserType"))))
            return res(-4, c.t("This mobile number is already registered", "رقم الجوال مسجل من قبل"), "UserID", id, "VerificationCode", 0);
        pendingMobiles.put(id, mobile);
        sendCode(u, mobile);
        return res(1, c.t("A code was sent to the new number", "تم إرسال رمز إلى الرقم الجديد"), "UserID", id, "VerificationCode", 0);
    }

    private Object changeMobile(Call c) {
        Map<String, Object> u = user(c.id("ID"));
        int id = u == null ? 0 : i(u.get("UserID"));
        String mobile = c.has("NewMobileNo") ? c.s("NewMobileNo") : pendingMobiles.get(id);
        if (u != null && (blank(mobile) || taken("Mobile", mobile, id, i(u.get("UserType")))))
            return res(-4, c.t("This mobile number is already registered", "رقم الجوال مسجل من قبل"), "UserID", id, "VerificationCode", 0);
        Map<String, Object> err = checkCode(c, u);
        if (err != null) return withKeys(err, "UserID", id, "VerificationCode", 0);
        u.put("Mobile", mobile);
        pendingMobiles.remove(id);
        return res(1, c.t("Your mobile number was changed", "تم تغيير رقم الجوال"), "UserID", id, "VerificationCode", 0);
    }

    private Object editProfile(Call c) {
        Map<String, Object> u = user(c.id("ID"));
        if (u == null) return res(-1, c.t("User not found", "المستخدم غير موجود"));
        Map<String, Object> err = clash(new Call(withoutMobile(c.p)), 0, i(u.get("UserID")));
        if (err != null) return err;
        copy(c, u, "UserName", "Email", "Address", "NationalID", "CommericalRegisteryNumber", "TaxLicenseNumber", "VatNumber");
        docs(c, u, "CommericalRegisteryNoFile", "TaxLicenseNoFile", "VatFile", "DriverLicenseFile", "ProfileImage");
        return res(1, c.t("Profile saved", "تم حفظ الملف الشخصي"), "user", userView(u, c.token));
    }

    private static Map<String, Object> withoutMobile(Map<String, Object> p) {
        Map<String, Object> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        m.putAll(p);
        m.remove("Mobile");
        return m;
    }

    private Object deleteAccount(Call c) {
        return withUser(c, c.id("UserID"), u -> {
            removeUser(u);
            return res(1, c.t("Your account was deleted", "تم حذف حسابك"));
        });
    }

    // =========================================================================================== pages, notifications, lookups

    private Object appInfo(Call c) {
        int type = c.i("PageType");
        Map<String, Object> page = db.first("pages", p -> i(p.get("PageType")) == type && i(p.get("Lang")) == c.lang);
        if (page == null) page = db.first("pages", p -> i(p.get("PageType")) == type);
        if (page == null) return res(0, c.t("No content", "لا يوجد محتوى"));
        return res(1, "", "page", row("Content", page.get("Content"), "Lang", i(page.get("Lang"))));
    }

    private Object notifications(Call c) {
        int uid = c.id("UserID");
        List<Map<String, Object>> list = db.where("notifications", n -> i(n.get("UserID")) == uid).stream()
                .sorted(Comparator.comparingInt((Map<String, Object> n) -> i(n.get("ID"))).reversed())
                .map(n -> row("ID", n.get("ID"), "Lang", c.lang, "Title", n.get(c.lang == 1 ? "TitleAr" : "TitleEn"),
                        "Details", n.get(c.lang == 1 ? "DetailsAr" : "DetailsEn"), "NotificationDate", n.get("NotificationDate"),
                        "NotificationType", i(n.get("NotificationType")), "DestID", i(n.get("DestID"))))
                .collect(Collectors.toList());
        return page(c, "List", list, "No notifications", "لا توجد إشعارات");
    }

    private void notify(int userId, int type, int destId, String titleEn, String titleAr, String detailsEn, String detailsAr) {
        if (userId == 0) return;
        db.insert("notifications", "ID", row("UserID", userId, "NotificationType", type, "DestID", destId, "TitleEn", titleEn, "TitleAr", titleAr,
                "DetailsEn", detailsEn, "DetailsAr", detailsAr, "NotificationDate", now()));
    }

    private static String name(Map<String, Object> r, int lang) {
        return r == null ? null : Objects.toString(r.get(lang == 1 ? "NameAr" : "NameEn"), Objects.toString(r.get("NameEn"), null));
    }

    private String lkpName(Object id, int lang) {
        return blank(id) || i(id) == 0 ? null : name(db.byId("lkps", "ID", i(id)), lang);
    }

    private List<Map<String, Object>> lkps(int type, int lang) {
        return db.where("lkps", l -> i(l.get("Type")) == type).stream()
                .map(l -> row("ID", l.get("ID"), "Lang", lang, "Name", name(l, lang), "Title", name(l, lang), "lkpType", type))
                .collect(Collectors.toList());
    }

    private List<Map<String, Object>> entityLkps(String table, Predicate<Map<String, Object>> p, int lang) {
        return db.where(table, p.and(r -> i(r.get("Status")) == 1)).stream()
                .map(r -> row("ID", r.get("ID"), "Lang", lang, "Name", name(r, lang), "Title", name(r, lang), "lkpType", 0))
                .collect(Collectors.toList());
    }

    private static final String[] LKP_KEYS = {"ContainersTypes", "Gateway_Ports", "Destinations", "DropOff_PickUp", "CustomProcedures",
            "Loading_Weights", "Shipping_lines", "Genest_Vendors", "Generators_Left_On_Location", "Generators_Left_Off_Location",
            "SpecialRequests", "Release_Ports", "Loading_Ports", "Container_Requesters"};   // lookup types 1..14 in seed.json

    private Object requestLkps(Call c) {
        Predicate<Map<String, Object>> company = companyOf(c.id("RequesterID"));
        Map<String, Object> l = row("Lang", c.lang);
        for (int k = 0; k < LKP_KEYS.length; k++) l.put(LKP_KEYS[k], lkps(k + 1, c.lang));
        l.put("PriceOwners", entityLkps("priceOwners", company, c.lang));
        l.put("BillinParties", entityLkps("billingParties", company, c.lang));
        l.put("EstimatedCost", 0.0);
        l.put("HasContract", false);
        return res(1, "", "lkps", l);
    }

    private double estimate(int containerType, int port, int destination, int quantity) {
        double unit = 0;
        for (int id : new int[]{containerType, port, destination}) {
            Map<String, Object> l = db.byId("lkps", "ID", id);
            if (l != null) unit += d(l.get("Cost"));
        }
        return unit * Math.max(1, quantity);
    }

    // =========================================================================================== requester company data

    private Predicate<Map<String, Object>> companyOf(int userId) {
        Map<String, Object> u = user(userId);
        int company = u == null ? -1 : i(u.get("CompanyID"));
        return r -> i(r.get("CompanyID")) == company;
    }

    private boolean mainRequester(Call c) {
        return c.user != null && i(c.user.get("UserType")) == 3 && i(c.user.get("RoleID")) == 1;
    }

    private Map<String, Object> noRight(Call c) {
        return res(-44, c.t("You have no right to do this", "ليس لديك صلاحية لهذا"));
    }

    private Map<String, Object> entityView(Map<String, Object> r, int lang) {
        Map<String, Object> v = row("CompanyID", i(r.get("CompanyID")), "ID", r.get("ID"), "IsOwner", b(r.get("IsOwner")), "Lang", lang,
                "Name", name(r, lang), "NameEn", r.get("NameEn"), "NameAr", r.get("NameAr"), "Status", i(r.get("Status")), "UserID", i(r.get("UserID")));
        if (r.containsKey("PriceOwnerID")) v.put("PriceOwnerID", r.get("PriceOwnerID"));
        return v;
    }

    private Object listEntities(Call c, String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> list = db.where(table, p).stream().map(r -> entityView(r, c.lang)).collect(Collectors.toList());
        return list.isEmpty() ? res(0, c.t("No data found", "لا توجد بيانات"), "DataList", list) : res(1, "", "DataList", list);
    }

    /** Add, Edit, Activate, Deactivate and Delete for price owners, shippers/consignees and billing parties. */
    private void entityRoutes(String kind, String table) {
        on("POST", "Requester/Add" + kind, true, c -> {
            if (!mainRequester(c)) return noRight(c);
            if (!c.has("NameAr") || !c.has("NameEn")) return res(-1, c.t("Enter the name in Arabic and in English", "أدخل الاسم بالعربية والإنجليزية"), "ID", 0);
            Map<String, Object> r = row("UserID", c.id("UserID"), "CompanyID", c.has("CompanyID") ? c.i("CompanyID") : i(c.user.get("CompanyID")),
                    "NameEn", c.s("NameEn"), "NameAr", c.s("NameAr"), "Status", 1, "IsOwner", false, "CreatedDate", now());
            if (table.equals("shippers")) {
                if (db.byId("priceOwners", "ID", c.i("PriceOwnerID")) == null) return res(-1, c.t("Price owner not found", "مالك السعر غير موجود"), "ID", 0);
                r.put("PriceOwnerID", c.i("PriceOwnerID"));
            }
            r = db.insert(table, "ID", r);
            return res(1, c.t("Added successfully", "تمت الإضافة بنجاح"), "ID", r.get("ID"));
        });
        on("POST", "Requester/Edit" + kind, true, c -> entity(c, table, r -> {
            if (!c.has("NameAr") || !c.has("NameEn")) return res(-1, c.t("Enter the name in Arabic and in English", "أدخل الاسم بالعربية والإنجليزية"), "ID", r.get("ID"));
            copy(c, r, "NameAr", "NameEn");
            return res(1, c.t("Saved successfully", "تم الحفظ بنجاح"), "ID", r.get("ID"));
        }));
        on("POST", "Requester/Activate" + kind, true, c -> entity(c, table, r -> {
            r.put("Status", 1);
            return res(1, c.t("Activated", "تم التفعيل"), "ID", r.get("ID"));
        }));
        on("POST", "Requester/Deactivate" + kind, true, c -> entity(c, table, r -> {
            r.put("Status", -1);
            return res(1, c.t("Deactivated", "تم الإيقاف"), "ID", r.get("ID"));
        }));
        on("POST", "Requester/Delete" + kind, true, c -> entity(c, table, r -> {
            db.t(table).remove(r);
            return res(1, c.t("Deleted", "تم الحذف"), "ID", r.get("ID"));
        }));
    }

    private Object entity(Call c, String table, Handler2 h) {
        if (!mainRequester(c)) return noRight(c);
        Map<String, Object> r = db.byId(table, "ID", c.i("ID"));
        return r == null ? res(-1, c.t("Item not found", "العنصر غير موجود"), "ID", c.i("ID")) : h.run(r);
    }

    private Object listUsers(Call c) {
        if (!mainRequester(c)) return withKeys(noRight(c), "UsersList", List.of());
        int company = i(c.user.get("CompanyID")), me = c.uid();
        List<Map<String, Object>> list = db.where("users", u -> i(u.get("UserType")) == 3 && i(u.get("CompanyID")) == company && i(u.get("UserID")) != me)
                .stream().map(u -> userView(u, null)).collect(Collectors.toList());
        return list.isEmpty() ? res(0, c.t("No users yet", "لا يوجد مستخدمون"), "UsersList", list) : res(1, "", "UsersList", list);
    }

    private Object addUser(Call c) {
        if (!mainRequester(c)) return withKeys(noRight(c), "UserID", 0);
        if (!c.has("UserName") || !c.has("Mobile") || !c.has("Password"))
            return res(-1, c.t("Enter the name, mobile number and password", "أدخل الاسم ورقم الجوال وكلمة المرور"), "UserID", 0);
        Map<String, Object> err = clash(c, 3, 0);
        if (err != null) return withKeys(err, "UserID", 0);
        Map<String, Object> u = row("UserType", 3, "RoleID", 2, "CompanyID", i(c.user.get("CompanyID")), "ParentID", c.uid(), "Verified", true,
                "UserStatus", 1, "RunnerSpecialist", 0, "IsCompanyMersic", false, "Lang", c.lang, "CreatedDate", now());
        copy(c, u, "UserName", "Mobile", "MobilePrefix", "Email", "Password", "Address", "NationalID");
        u = db.insert("users", "UserID", u);
        notify(c.uid(), 3, i(u.get("UserID")), "New user", "مستخدم جديد", u.get("UserName") + " can now use the app for your company.",
                u.get("UserName") + " يمكنه الآن استخدام التطبيق لشركتك.");
        return res(1, c.t("User added", "تمت إضافة المستخدم"), "UserID", u.get("UserID"));
    }

    private Object editUser(Call c) {
        return subUser(c, u -> { }, null);
    }

    /** Acts on a sub-user (UserID) of the caller's company; edit when message is null. */
    private Object subUser(Call c, java.util.function.Consumer<Map<String, Object>> action, String message) {
        if (!mainRequester(c)) return withKeys(noRight(c), "UserID", c.i("UserID"));
        Map<String, Object> u = user(c.i("UserID"));
        if (u == null || i(u.get("CompanyID")) != i(c.user.get("CompanyID")) || i(u.get("UserType")) != 3 || u == c.user)
            return res(-1, c.t("User not found", "المستخدم غير موجود"), "UserID", c.i("UserID"));
        if (message == null) {
            Map<String, Object> err = clash(c, 3, i(u.get("UserID")));
            if (err != null) return withKeys(err, "UserID", u.get("UserID"));
            copy(c, u, "UserName", "Mobile", "MobilePrefix", "Email", "Address", "NationalID");
            if (c.has("Password")) u.put("Password", c.s("Password"));
            message = c.t("User saved", "تم حفظ المستخدم");
        }
        action.accept(u);
        return res(1, message, "UserID", u.get("UserID"));
    }

    // =========================================================================================== requests

    Map<String, Object> request(int id) { return db.byId("requests", "ID", id); }

    private static final String[][] LKP_TEXT = {{"ContainerType", "ContainerTypeText"}, {"Gatewayport", "GatewayportText"},
            {"DestinationID", "DestinationText"}, {"DropOff_PickUp", "DropOff_PickUpText"}, {"CustomProceduresID", "CustomProceduresText"},
            {"ShippinLineID", "ShippinLineText"}, {"LoadingWeightID", "LoadingWeightText"}, {"GensetVendor", "GensetVendorText"},
            {"GeneratorLeftOn", "GeneratorLeftOnText"}, {"GeneratorLeftOff", "GeneratorLeftOffText"},
            {"SpecialRequestType", "SpecialRequestTypeText"}, {"Releaseport", "ReleaseportText"}, {"LoadingPortID", "LoadingPortText"},
            {"ContainerRequestedID", "ContainerRequestedText"}};

    /** Request/Add and Request/Edit take RequestDetails' keys; these other spellings are accepted too. */
    private static final Map<String, String> ALIASES = aliases("GatewayPortID", "Gatewayport", "ShippingLineID", "ShippinLineID",
            "ShippingLine", "ShippinLineID", "Destination", "DestinationID", "CustomProcedures", "CustomProceduresID",
            "LoadingWeight", "LoadingWeightID", "LoadingPort", "LoadingPortID", "ReleasePortID", "Releaseport",
            "ContainerRequested", "ContainerRequestedID", "ContainerTypeID", "ContainerType", "BillOfLading", "BillOfLanding",
            "PriceOwner", "PriceOwnerID", "ShipperConsignee", "ShipperConsigneeID", "BillingParty", "BillingPartyID",
            "DropOffPickUp", "DropOff_PickUp", "BillOfLadingAttachmentExtension", "BillOfLadingExtension",
            "BookingExtension", "BookingAttachmentExtension", "ArrivalDate", "ArrivingDate");

    private static Map<String, String> aliases(String... kv) {
        Map<String, String> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (int k = 0; k + 1 < kv.length; k += 2) m.put(kv[k], kv[k + 1]);
        for (String[] p : LKP_TEXT) m.put(p[0], p[0]);
        for (String k : List.of("RequestType", "PriceOwnerID", "ShipperConsigneeID", "BillingPartyID", "TruckType", "IsGensetNeeded",
                "IsSpecialRequest", "SpecialRequestNotes", "Quantity", "NumberOfTrucks", "Notes", "BillOfLanding", "BillOfLadingAttachment",
                "BillOfLadingExtension", "BookingNumber", "BookingAttachment", "BookingAttachmentExtension", "EmptiesLeftOff", "ArrivingDate",
                "StuffingDate", "StuffingLocation", "ReleaseDate", "RequestedDeliveryDate", "RequestedDeliveryTime", "LocationOnMap",
                "TargetedLocation", "Trucks", "CustomCertificateNo")) m.put(k, k);
        return m;
    }

    private static final Set<String> READ_ONLY = Set.of("ID", "RequestID", "RequestStatus", "RequesterID", "CompanyID", "History",
            "CreatedDate", "EstimatedCost", "Cost", "Paid", "IfReleaseLetterUploaded", "Lang", "Token");

    private void requestFields(Call c, Map<String, Object> r) {
        for (Map.Entry<String, Object> e : c.p.entrySet()) {
            String k = ALIASES.getOrDefault(e.getKey(), e.getKey());
            if (!READ_ONLY.contains(k) && e.getValue() != null) r.put(k, e.getValue() instanceof String ? ((String) e.getValue()).trim() : e.getValue());
        }
        if (r.get("Trucks") instanceof String) {
            try {
                r.put("Trucks", Db.norm(Db.GSON.fromJson((String) r.get("Trucks"), List.class)));
            } catch (RuntimeException e) {
                r.put("Trucks", new ArrayList<>());
            }
        }
        for (String k : List.of("ArrivingDate", "StuffingDate", "ReleaseDate", "RequestedDeliveryDate")) if (r.get(k) != null) r.put(k, Db.serverDate(r.get(k)));
        if (c.has("BillOfLadingAttachment")) r.put("BillOfLadingAttachment", db.saveFile(r.get("BillOfLadingAttachment"), r.get("BillOfLadingExtension")));
        if (c.has("BookingAttachment")) r.put("BookingAttachment", db.saveFile(r.get("BookingAttachment"), r.get("BookingAttachmentExtension")));
        double cost = estimate(i(r.get("ContainerType")), i(r.get("Gatewayport")), i(r.get("DestinationID")), i(r.get("Quantity")));
        r.put("EstimatedCost", cost);
        r.put("Cost", cost);
        List<Map<String, Object>> trucks = trucksOf(r);
        if (i(r.get("NumberOfTrucks")) == 0)
            r.put("NumberOfTrucks", trucks.isEmpty() ? Math.max(1, i(r.get("Quantity"))) : trucks.stream().mapToInt(t -> i(t.get("NumberOfTrucks"))).sum());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> trucksOf(Map<String, Object> r) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (r.get("Trucks") instanceof List) for (Object o : (List<Object>) r.get("Trucks")) if (o instanceof Map) out.add((Map<String, Object>) o);
        return out;
    }

    /** One task of each type (4 = export statement, export only) per truck batch ("Trucks", else one batch). */
    private void createTasks(Map<String, Object> r) {
        List<Map<String, Object>> batches = trucksOf(r);
        if (batches.isEmpty()) batches = List.of(row("TruckDate", r.getOrDefault("ReleaseDate", r.getOrDefault("RequestedDeliveryDate", now())),
                "NumberOfTrucks", r.get("NumberOfTrucks")));
        for (Map<String, Object> batch : batches) {
            int n = Math.max(1, i(batch.get("NumberOfTrucks")));
            for (int type = 1; type <= (i(r.get("RequestType")) == 2 ? 4 : 3); type++)
                db.insert("tasks", "ID", row("RequestID", r.get("ID"), "TaskType", type, "Status", 1, "RunnerID", 0,
                        "ExecutionDate", Db.serverDate(batch.get("TruckDate")), "ExecutionCount", n, "NoOfTrucks", n, "NoOfContainers", n));
        }
    }

    @SuppressWarnings("unchecked")
    private void history(Map<String, Object> r, int stage, String en, String ar) {
        if (!(r.get("History") instanceof List)) r.put("History", new ArrayList<>());
        ((List<Object>) r.get("History")).add(row("Stage", stage, "Title", en, "TitleAr", ar, "Date", now()));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> historyOf(Map<String, Object> r) {
        return r.get("History") instanceof List ? (List<Map<String, Object>>) r.get("History") : List.of();
    }

    private static final Map<Integer, String[]> REQUEST_STATUS = Map.of(1, new String[]{"Request sent", "تم إرسال الطلب"},
            2, new String[]{"Operation", "قيد التشغيل"}, 3, new String[]{"With the runner", "لدى المخلص"},
            4, new String[]{"With the driver", "لدى السائق"}, 5, new String[]{"Done", "تم"},
            -3, new String[]{"Rejected", "مرفوض"}, -4, new String[]{"Cancelled", "ملغي"});

    private static String statusText(Map<Integer, String[]> texts, int status, int lang) {
        String[] t = texts.get(status);
        return t == null ? "" : t[lang == 1 ? 1 : 0];
    }

    private void raiseStatus(Map<String, Object> r, int status) {
        int cur = i(r.get("RequestStatus"));
        if (cur > 0 && cur < status) r.put("RequestStatus", status);
    }

    private List<Map<String, Object>> assignmentsOf(int requestId) {
        return db.where("assignments", a -> i(a.get("RequestID")) == requestId && i(a.get("AcceptStatus")) != -1);
    }

    private List<Map<String, Object>> pictures(int requestId, Map<String, Object> asg) {
        return db.where("containerPictures", p -> i(p.get("RequestID")) == requestId && (asg == null || i(p.get("TruckID")) == i(asg.get("TruckID"))))
                .stream().map(p -> row("ID", p.get("ID"), "RunnerID", i(p.get("RunnerID")), "AttachFile", p.get("AttachFile"),
                        "AttachFileExtension", p.get("AttachFileExtension"), "Notes", p.get("Notes"), "ContainerNumber", p.get("ContainerNumber"),
                        "TruckID", i(p.get("TruckID")))).collect(Collectors.toList());
    }

    private List<Map<String, Object>> driverPictures(int requestId, int driverId, int stage, int lang) {
        return db.where("driverPictures", p -> i(p.get("RequestID")) == requestId && i(p.get("Stage")) == stage
                        && (driverId == 0 || i(p.get("DriverID")) == driverId))
                .stream().map(p -> row("ID", p.get("ID"), "DriverID", i(p.get("DriverID")), "Lang", lang, "RequestID", requestId, "Stage", stage,
                        "ContainerID", i(p.get("ContainerID")), "AttachFile", p.get("AttachFile"), "AttachFileExtension", p.get("AttachFileExtension"),
                        "Notes", p.get("Notes"))).collect(Collectors.toList());
    }

    private List<Map<String, Object>> receipts(int requestId) {
        return db.where("receipts", x -> i(x.get("RequestID")) == requestId).stream()
                .map(x -> row("ID", x.get("ID"), "AttachFile", x.get("AttachFile"), "AttachFileExtension", x.get("AttachFileExtension"), "Notes", x.get("Notes")))
                .collect(Collectors.toList());
    }

    /** RequestDetails; asg (a driver's assignment) adds the trip fields of that driver's row. */
    Map<String, Object> requestView(Map<String, Object> r, int lang, Map<String, Object> asg) {
        int id = i(r.get("ID"));
        Map<String, Object> v = new LinkedHashMap<>(r);
        v.remove("History");
        v.put("Lang", lang);
        for (String[] p : LKP_TEXT) if (lkpName(r.get(p[0]), lang) != null) v.put(p[1], lkpName(r.get(p[0]), lang));
        v.put("PriceOwnerName", name(db.byId("priceOwners", "ID", i(r.get("PriceOwnerID"))), lang));
        v.put("ShipperConsigneeName", name(db.byId("shippers", "ID", i(r.get("ShipperConsigneeID"))), lang));
        v.put("BillingPartyName", name(db.byId("billingParties", "ID", i(r.get("BillingPartyID"))), lang));
        v.put("RequestStatus", i(r.get("RequestStatus")));
        v.put("RequestStatusText", statusText(REQUEST_STATUS, i(r.get("RequestStatus")), lang));
        v.put("NumberOfCurrentTrucks", assignmentsOf(id).size());
        v.put("Trucks", trucksOf(r));
        v.put("isTrucksDivided", !trucksOf(r).isEmpty());
        v.put("TruckType", i(r.get("TruckType")));
        v.put("Bills", receipts(id));
        List<Map<String, Object>> pics = pictures(id, asg);
        v.put("ContainersPictures", pics);
        int driver = asg == null ? 0 : i(asg.get("DriverID"));
        v.put("ContainerPicturesUplodedByDriverOnStart", driverPictures(id, driver, 1, lang));
        v.put("ContainerPicturesUplodedByDriverOnEnd", driverPictures(id, driver, 2, lang));
        v.put("IfReleaseLetterUploaded", b(r.get("IfReleaseLetterUploaded")));
        v.put("DeliveryStatus", asg == null ? 0 : i(asg.get("DeliveryStatus")));
        v.put("TaskID", asg == null ? 0 : i(asg.get("TaskID")));
        v.put("HaveContainerPics", asg != null && !pics.isEmpty() ? 1 : 0);
        if (asg != null) {
            v.put("AcceptStatus", i(asg.get("AcceptStatus")));
            Map<String, Object> task = db.byId("tasks", "ID", i(asg.get("TaskID")));
            v.put("TaskExecutionDate", task == null ? null : task.get("ExecutionDate"));
        }
        return v;
    }

    private static boolean current(Map<String, Object> r) {
        int st = i(r.get("RequestStatus"));
        return st >= 1 && st <= 4;
    }

    private static Predicate<Map<String, Object>> complete(Call c) {
        int cs = c.i("CompleteStatus");
        return r -> cs == 0 || (cs == 1) == current(r);
    }

    private Map<String, Object> page(Call c, String key, List<Map<String, Object>> all, String emptyEn, String emptyAr) {
        int pageNo = Math.max(0, c.i("PageNo")), total = all.size();
        List<Map<String, Object>> rows = new ArrayList<>(all.subList(Math.min(pageNo * PAGE_SIZE, total), Math.min((pageNo + 1) * PAGE_SIZE, total)));
        rows.forEach(m -> m.put("TotalCountOfRows", total));
        return rows.isEmpty() ? res(0, c.t(emptyEn, emptyAr), key, rows) : res(1, "", key, rows);
    }

    private Map<String, Object> requestPage(Call c, List<Map<String, Object>> requests) {
        int only = c.i("RequestID");
        Set<Integer> lines = c.ids("ShippingLines").stream().collect(Collectors.toSet());
        List<Map<String, Object>> rows = requests.stream()
                .filter(complete(c))
                .filter(r -> only == 0 || i(r.get("ID")) == only)
                .filter(r -> lines.isEmpty() || lines.contains(i(r.get("ShippinLineID"))))
                .sorted(Comparator.comparingInt((Map<String, Object> r) -> i(r.get("ID"))).reversed())
                .map(r -> requestView(r, c.lang, null)).collect(Collectors.toList());
        return page(c, "requestsList", rows, "No requests found", "لا توجد طلبات");
    }

    private Object listRequests(Call c) {
        Map<String, Object> u = user(c.id("RequesterID"));
        if (u == null) return res(-1, c.t("User not found", "المستخدم غير موجود"), "requestsList", List.of());
        boolean main = i(u.get("RoleID")) == 1;
        int company = i(u.get("CompanyID")), id = i(u.get("UserID"));
        return requestPage(c, db.where("requests", r -> main ? i(r.get("CompanyID")) == company : i(r.get("RequesterID")) == id));
    }

    private Object listRequestsOfUsers(Call c) {
        int type = c.has("UserType") ? c.i("UserType") : c.user == null ? 4 : i(c.user.get("UserType"));
        if (type == 5) return listRequestsOfDrivers(c);
        if (type == 3) {
            c.p.put("RequesterID", c.id("CurrentUserID"));
            return listRequests(c);
        }
        return requestPage(c, db.where("requests", r -> i(r.get("RequestStatus")) != 0));   // runners see every request
    }

    /** A driver gets one row per truck assignment, with that trip's DeliveryStatus and TaskID. */
    private Object listRequestsOfDrivers(Call c) {
        int driver = c.id("CurrentUserID"), only = c.i("RequestID"), cs = c.i("CompleteStatus");
        Set<Integer> lines = c.ids("ShippingLines").stream().collect(Collectors.toSet());
        List<Map<String, Object>> rows = new ArrayList<>();
        db.where("assignments", a -> i(a.get("DriverID")) == driver && i(a.get("AcceptStatus")) != -1).stream()
                .sorted(Comparator.comparingInt((Map<String, Object> a) -> i(a.get("ID"))).reversed())
                .forEach(a -> {
                    Map<String, Object> r = request(i(a.get("RequestID")));
                    if (r == null || (only != 0 && only != i(r.get("ID"))) || (!lines.isEmpty() && !lines.contains(i(r.get("ShippinLineID"))))) return;
                    boolean done = i(a.get("DeliveryStatus")) == 3 || !current(r);
                    if (cs == 0 || (cs == 2) == done) rows.add(requestView(r, c.lang, a));
                });
        return page(c, "requestsList", rows, "No requests found", "لا توجد طلبات");
    }

    private Object requestDetails(Call c) {
        Map<String, Object> r = request(c.i("ID"));
        if (r == null) return res(-1, c.t("Request not found", "الطلب غير موجود"));
        Map<String, Object> asg = null;
        if (c.user != null && i(c.user.get("UserType")) == 5)
            asg = assignmentsOf(i(r.get("ID"))).stream().filter(a -> i(a.get("DriverID")) == c.uid()).findFirst().orElse(null);
        return res(1, "", "requestModel", requestView(r, c.lang, asg));
    }

    private static final String[] STAGE_KEYS = {"StatusRequestSentObj", "StatusOperationObj", "StatusRunnerObj", "StatusDriverObj", "StatusDoneObj"};

    private Object track(Call c) {
        Map<String, Object> r = request(c.i("RequestID"));
        if (r == null) return res(-1, c.t("Request not found", "الطلب غير موجود"));
        int id = i(r.get("ID")), lang = c.lang;
        List<Map<String, Object>> history = historyOf(r);
        Map<String, Object> v = row("ID", id, "Lang", lang, "RequestType", i(r.get("RequestType")), "Status", i(r.get("RequestStatus")),
                "StatusText", statusText(REQUEST_STATUS, i(r.get("RequestStatus")), lang),
                "StatusDate", history.isEmpty() ? r.get("CreatedDate") : history.get(history.size() - 1).get("Date"),
                "BookingNumber", r.get("BookingNumber"), "BillOfLading", r.get("BillOfLanding"));
        String[] ll = Objects.toString(r.get("LocationOnMap"), "").split(",");
        if (ll.length == 2) { v.put("Lat", d(ll[0])); v.put("Long", d(ll[1])); }
        List<Map<String, Object>> letters = db.where("tasks", t -> i(t.get("RequestID")) == id && (i(t.get("TaskType")) == 1 || i(t.get("TaskType")) == 4)
                && !blank(t.get("AttachFile"))).stream().map(t -> row("AttachFile", t.get("AttachFile"), "AttachFileExtension",
                Objects.toString(t.get("AttachFileExtension"), ""))).collect(Collectors.toList());
        v.put("StatusLetters", letters);
        v.put("StatusLettersCount", letters.size());
        List<Map<String, Object>> bills = receipts(id).stream().map(x -> row("AttachFile", x.get("AttachFile"),
                "AttachFileExtension", Objects.toString(x.get("AttachFileExtension"), ""))).collect(Collectors.toList());
        v.put("DriverReceipts", bills);
        v.put("DriverReceiptsCount", bills.size());
        List<Map<String, Object>> drivers = new ArrayList<>();
        for (Map<String, Object> a : assignmentsOf(id)) {
            Map<String, Object> u = user(i(a.get("DriverID")));
            Map<String, Object> truck = db.byId("trucks", "TruckID", i(a.get("TruckID")));
            drivers.add(row("DriverID", i(a.get("DriverID")), "DriverMobile", u == null ? null : u.get("Mobile"), "DriverName", u == null ? null : u.get("UserName"),
                    "Lat", u == null ? null : u.get("Latitude"), "Long", u == null ? null : u.get("Longitude"), "TruckID", i(a.get("TruckID")),
                    "TruckNumber", truck == null ? null : truck.get("TruckNumber"),
                    "ContainersPictures", pictures(id, a).stream().map(p -> row("ID", p.get("ID"), "AttachFile", p.get("AttachFile"),
                            "ContainerNumber", p.get("ContainerNumber"), "TruckID", p.get("TruckID"), "Notes", p.get("Notes"))).collect(Collectors.toList())));
        }
        v.put("DriversTrack", drivers);
        for (int stage = 1; stage <= 5; stage++) {
            int st = stage;
            v.put(STAGE_KEYS[stage - 1], history.stream().filter(h -> i(h.get("Stage")) == st)
                    .map(h -> row("ValueType", 1, "Title", lang == 1 && h.get("TitleAr") != null ? h.get("TitleAr") : h.get("Title"),
                            "Value", Objects.toString(h.get("Date"), "").replace('T', ' '))).collect(Collectors.toList()));
        }
        v.put("ContainerPicturesUplodedByDriverOnStart", driverPictures(id, 0, 1, lang));
        v.put("ContainerPicturesUplodedByDriverOnEnd", driverPictures(id, 0, 2, lang));
        return res(1, "", "requestTrackModel", v);                 // TrackRequestResp: Status, Message, requestTrackModel
    }

    private Object addRequest(Call c) {
        int type = c.i("RequestType");
        Map<String, Object> requester = user(c.has("RequesterID") ? c.i("RequesterID") : c.uid());
        if (type != 1 && type != 2) return res(-1, c.t("Choose the request type", "اختر نوع الطلب"), "RequestID", 0);
        if (requester == null || i(requester.get("UserType")) != 3) return noRight(c);
        Map<String, Object> r = new LinkedHashMap<>();
        requestFields(c, r);
        r.putAll(row("RequesterID", requester.get("UserID"), "CompanyID", requester.get("CompanyID"), "RequestStatus", 1, "CreatedDate", now(),
                "Paid", false, "IfReleaseLetterUploaded", false));
        history(r, 1, "Request sent", "تم إرسال الطلب");
        r = db.insert("requests", "ID", r);
        createTasks(r);
        int id = i(r.get("ID"));
        notify(i(requester.get("UserID")), 4, id, "Request " + id + " was sent", "تم إرسال الطلب " + id, "We received your request.", "استلمنا طلبك.");
        for (Map<String, Object> runner : db.where("users", u -> i(u.get("UserType")) == 4 && i(u.get("RoleID")) == 5))
            notify(i(runner.get("UserID")), 4, id, "New request " + id, "طلب جديد " + id, "Request " + id + " has free tasks.", "الطلب " + id + " به مهام متاحة.");
        return res(1, c.t("Your request was sent", "تم إرسال طلبك"), "RequestID", id);
    }

    private Object editRequest(Call c) {
        Map<String, Object> r = request(c.has("ID") ? c.i("ID") : c.i("RequestID"));
        if (r == null) return res(-1, c.t("Request not found", "الطلب غير موجود"), "RequestID", 0);
        if (i(r.get("RequestStatus")) != 1 || b(r.get("IfReleaseLetterUploaded")))
            return res(-1, c.t("This request can no longer be edited", "لا يمكن تعديل هذا الطلب الآن"), "RequestID", r.get("ID"));
        int id = i(r.get("ID"));
        r.remove("NumberOfTrucks");
        requestFields(c, r);
        List<Map<String, Object>> tasks = db.where("tasks", t -> i(t.get("RequestID")) == id);
        if (tasks.stream().allMatch(t -> i(t.get("Status")) == 1)) {
            db.t("tasks").removeAll(tasks);
            createTasks(r);
        }
        history(r, 1, "Request edited", "تم تعديل الطلب");
        return res(1, c.t("Your request was saved", "تم حفظ طلبك"), "RequestID", id);
    }

    private Object cancelRequest(Call c) {
        // the app sends the request's id as "ID" (and the user's id as "RequestID")
        Map<String, Object> r = request(c.has("ID") ? c.i("ID") : c.i("RequestID"));
        if (r == null) return res(-1, c.t("Request not found", "الطلب غير موجود"));
        if (i(r.get("RequestStatus")) != 1) return res(-1, c.t("Only a request that was just sent can be cancelled", "يمكن إلغاء الطلب المرسل فقط"));
        r.put("RequestStatus", -4);
        db.where("tasks", t -> i(t.get("RequestID")) == i(r.get("ID"))).forEach(t -> t.put("Status", 5));
        history(r, 1, "Request cancelled", "تم إلغاء الطلب");
        return res(1, c.t("The request was cancelled", "تم إلغاء الطلب"));
    }

    private Object dashboard(Call c) {
        Map<String, Object> u = user(c.id("RequesterID"));
        if (u == null) return res(-1, c.t("User not found", "المستخدم غير موجود"), "chartList", List.of());
        LocalDate from = date(c.s("dateFrom")), to = date(c.s("dateTo"));
        int type = c.i("SearchType");
        Map<String, Integer> counts = new TreeMap<>();
        for (Map<String, Object> r : db.where("requests", companyOf(i(u.get("UserID"))))) {
            LocalDate day = date(s(r.get("CreatedDate")));
            if (day == null || (from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) continue;
            Map<String, Object> who = user(i(r.get("RequesterID")));
            String key = switch (type) {
                case 2 -> day.toString().substring(0, 7);
                case 3 -> day.toString().substring(0, 4);
                case 4 -> who == null ? "#" + r.get("RequesterID") : s(who.get("UserName"));
                default -> day.toString();
            };
            counts.merge(key, 1, Integer::sum);
        }
        List<Map<String, Object>> chart = counts.entrySet().stream().map(e -> row("Count", e.getValue(), "Tilte", e.getKey())).collect(Collectors.toList());
        return res(1, "", "chartList", chart);
    }

    private static LocalDate date(String v) {
        if (blank(v) || v.length() < 10) return null;
        try {
            return LocalDate.parse(v.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    // =========================================================================================== runner tasks

    private static final Map<Integer, String[]> TASK_STATUS = Map.of(1, new String[]{"Free", "متاحة"}, 2, new String[]{"Reserved", "محجوزة"},
            3, new String[]{"In progress", "قيد التنفيذ"}, 4, new String[]{"Done", "تمت"}, 5, new String[]{"Closed", "مغلقة"});
    private static final Map<Integer, String[]> TASK_NAME = Map.of(1, new String[]{"Release letter", "خطاب الإفراج"},
            2, new String[]{"Assign trucks", "تعيين الشاحنات"}, 3, new String[]{"Container pictures", "صور الحاويات"},
            4, new String[]{"Export statement", "بيان التصدير"});
    private static final Map<Integer, String[]> HELP_STATUS = Map.of(0, new String[]{"Waiting for reply", "في انتظار الرد"},
            1, new String[]{"Accepted", "مقبول"}, -1, new String[]{"Rejected", "مرفوض"});
    private static final String[] TASK_LISTS = {"ReleaseLetters", "AssignDrivers", "ContainerPictures", "ExportStatements"};
    private static final String[] TASK_SINGLE = {"ReleaseLetter", "AssignDriver", "ContainerPicture", "ExportStatement"};

    private Map<String, Object> help(Map<String, Object> t, int runner) {
        return db.first("helpRequests", h -> i(h.get("TaskID")) == i(t.get("ID")) && i(h.get("RunnerID")) == runner);
    }

    private boolean canWork(Map<String, Object> t, int runner) {
        Map<String, Object> h = help(t, runner);
        return i(t.get("RunnerID")) == runner || (h != null && i(h.get("AcceptStatus")) == 1);
    }

    private Map<String, Object> truckInTask(Map<String, Object> truck) {
        Map<String, Object> driver = user(i(truck.get("DriverID")));
        return row("ID", truck.get("TruckID"), "TruckNumber", truck.get("TruckNumber"), "DriverID", i(truck.get("DriverID")),
                "DriverName", driver == null ? null : driver.get("UserName"), "TruckType", i(truck.get("TruckType")), "isSelected", false);
    }

    private List<Map<String, Object>> assignedTrucks(Predicate<Map<String, Object>> p) {
        return db.where("assignments", p.and(a -> i(a.get("AcceptStatus")) != -1)).stream().map(a -> {
            Map<String, Object> truck = db.byId("trucks", "TruckID", i(a.get("TruckID")));
            return truck != null ? truckInTask(truck) : row("ID", a.get("TruckID"), "DriverID", i(a.get("DriverID")), "TruckType", 0, "isSelected", false);
        }).collect(Collectors.toList());
    }

    /** One task as seen by runner `viewer`: the union of Task, ReleaseLetterTaskModel, DriverTaskModel, ContainerPicturesTaskModel and ExportStatementTaskModel. */
    Map<String, Object> taskView(Map<String, Object> t, int viewer, int lang) {
        int id = i(t.get("ID")), type = i(t.get("TaskType")), status = i(t.get("Status"));
        Map<String, Object> mine = help(t, viewer);
        Map<String, Object> v = row("ID", id, "TaskType", type, "RequestID", i(t.get("RequestID")), "Status", status,
                "StatusText", statusText(TASK_STATUS, status, lang), "Notes", t.get("Notes"), "AttachFile", t.get("AttachFile"),
                "AttachFileExtension", t.get("AttachFileExtension"),
                "AttachName", t.get("AttachFile") == null ? null : s(t.get("AttachFile")).replaceFirst("^.*/", ""),
                "ExecutionDate", t.get("ExecutionDate"), "ExecutionCount", i(t.get("ExecutionCount")),
                "NoOfTrucks", i(t.get("NoOfTrucks")), "NoOfContainers", i(t.get("NoOfContainers")),
                "AssignedByMe", canWork(t, viewer), "IsSubRunner", mine != null, "WaitReply", mine != null && i(mine.get("AcceptStatus")) == 0);
        v.put("SupportRunnersList", db.where("helpRequests", h -> i(h.get("TaskID")) == id).stream().map(h -> {
            Map<String, Object> runner = user(i(h.get("RunnerID")));
            return row("ID", h.get("RunnerID"), "Name", runner == null ? null : runner.get("UserName"), "AssignedNumber", i(h.get("Number")),
                    "AcceptStatus", i(h.get("AcceptStatus")), "AcceptStatusText", statusText(HELP_STATUS, i(h.get("AcceptStatus")), lang), "isSelected", false);
        }).collect(Collectors.toList()));
        v.put("Trucks", assignedTrucks(a -> i(a.get("TaskID")) == id));
        v.put("Drivers", db.where("assignments", a -> i(a.get("TaskID")) == id && i(a.get("AcceptStatus")) != -1).stream().map(a -> {
            Map<String, Object> d = user(i(a.get("DriverID")));
            return row("ID", a.get("DriverID"), "Name", d == null ? null : d.get("UserName"), "isSelected", false);
        }).collect(Collectors.toList()));
        v.put("Pictures", db.where("containerPictures", p -> i(p.get("TaskID")) == id).stream().map(p -> row("ID", p.get("ID"),
                "RunnerID", i(p.get("RunnerID")), "AttachFile", p.get("AttachFile"), "AttachFileExtension", p.get("AttachFileExtension"),
                "Notes", p.get("Notes"), "ContainerNumber", Objects.toString(p.get("ContainerNumber"), ""), "TruckID", i(p.get("TruckID"))))
                .collect(Collectors.toList()));
        // the trucks a container picture can be taken for: those assigned on the request's truck tasks
        v.put("AssignedTrucksList", assignedTrucks(a -> i(a.get("RequestID")) == i(t.get("RequestID"))));
        return v;
    }

    private Object tasksOf(Call c, int onlyType) {
        Map<String, Object> r = request(c.i("RequestID"));
        if (r == null) return res(-1, c.t("Request not found", "الطلب غير موجود"));
        int viewer = c.id("CurrentUserID");
        Map<String, Object> me = user(viewer);
        List<Map<String, Object>> tasks = db.where("tasks", t -> i(t.get("RequestID")) == i(r.get("ID")));
        tasks.sort(Comparator.comparingInt(t -> i(t.get("ID"))));
        Map<String, Object> m = row("Lang", c.lang);
        for (int type = 1; type <= 4; type++) {
            int ty = type;
            List<Map<String, Object>> list = tasks.stream().filter(t -> i(t.get("TaskType")) == ty).map(t -> taskView(t, viewer, c.lang)).collect(Collectors.toList());
            if (onlyType != 0 && onlyType != type) continue;
            m.put(TASK_LISTS[type - 1], list);
            if (!list.isEmpty()) m.put(TASK_SINGLE[type - 1], list.get(0));
        }
        int company = me == null ? -1 : i(me.get("CompanyID"));
        m.put("RunnerList", db.where("users", u -> i(u.get("UserType")) == 4 && i(u.get("CompanyID")) == company && i(u.get("UserID")) != viewer
                && i(u.get("UserStatus")) == 1).stream().map(u -> row("ID", u.get("UserID"), "Name", u.get("UserName"), "AssignedNumber", 0,
                "AcceptStatus", 0, "AcceptStatusText", "", "isSelected", false)).collect(Collectors.toList()));
        m.put("DriversList", db.where("users", u -> i(u.get("UserType")) == 5 && i(u.get("UserStatus")) == 1).stream()
                .map(u -> row("ID", u.get("UserID"), "Name", u.get("UserName"), "isSelected", false)).collect(Collectors.toList()));
        m.put("TrucksList", db.where("trucks", t -> i(t.get("Status")) == 1).stream().map(this::truckInTask).collect(Collectors.toList()));
        m.put("IsCompanyMersic", me != null && b(me.get("IsCompanyMersic")));
        return res(1, "", "taskModel", m);
    }

    private Map<String, Object> task(Call c) { return db.byId("tasks", "ID", c.i("TaskID")); }

    private Map<String, Object> taskResp(Call c, Map<String, Object> t, int viewer, String message) {
        return res(1, message, "task", taskView(t, viewer, c.lang));
    }

    private Map<String, Object> noTask(Call c) { return res(-1, c.t("Task not found", "المهمة غير موجودة")); }

    private Map<String, Object> notYours(Call c) { return res(-1, c.t("This task is not assigned to you", "هذه المهمة ليست مسندة إليك")); }

    private String taskName(Map<String, Object> t, int lang) { return statusText(TASK_NAME, i(t.get("TaskType")), lang); }

    private Map<String, Object> requestOfTask(Map<String, Object> t) { return request(i(t.get("RequestID"))); }

    private String userName(int id) {
        Map<String, Object> u = user(id);
        return u == null ? "#" + id : s(u.get("UserName"));
    }

    private Object reserveTask(Call c) {
        Map<String, Object> t = task(c);
        if (t == null) return noTask(c);
        if (i(t.get("Status")) != 1) return res(-35, c.t("This task was already reserved", "تم حجز هذه المهمة من قبل"));
        int runner = c.id("RunnerID");
        t.put("Status", 2);
        t.put("RunnerID", runner);
        Map<String, Object> r = requestOfTask(t);
        if (r != null) {
            raiseStatus(r, 3);
            history(r, 3, taskName(t, 2) + " reserved by " + userName(runner), "تم حجز " + taskName(t, 1) + " بواسطة " + userName(runner));
            notify(i(r.get("RequesterID")), 5, i(r.get("ID")), "A runner took request " + r.get("ID"), "مخلص استلم الطلب " + r.get("ID"),
                    taskName(t, 2) + " was reserved.", "تم حجز " + taskName(t, 1) + ".");
        }
        return taskResp(c, t, runner, c.t("Task reserved", "تم حجز المهمة"));
    }

    private Object updateTask(Call c) {
        Map<String, Object> t = task(c);
        if (t == null) return noTask(c);
        int runner = c.id("RunnerID"), status = c.i("Status");
        if (!canWork(t, runner)) return notYours(c);
        if (status != 3 && status != 4) return res(-1, c.t("Choose the task status", "اختر حالة المهمة"));
        docs(c, t, "AttachFile");
        if (c.p.containsKey("Notes")) t.put("Notes", c.s("Notes"));
        t.put("Status", status);
        Map<String, Object> r = requestOfTask(t);
        if (r != null) {
            if (i(t.get("TaskType")) == 1 && !blank(t.get("AttachFile"))) r.put("IfReleaseLetterUploaded", true);
            history(r, 3, taskName(t, 2) + (status == 4 ? ": done" : ": in progress"), taskName(t, 1) + (status == 4 ? ": تمت" : ": قيد التنفيذ"));
            notify(i(r.get("RequesterID")), 6, i(r.get("ID")), "Request " + r.get("ID") + " was updated", "تم تحديث الطلب " + r.get("ID"),
                    taskName(t, 2) + ": " + statusText(TASK_STATUS, status, 2), taskName(t, 1) + ": " + statusText(TASK_STATUS, status, 1));
        }
        return taskResp(c, t, runner, c.t("Task saved", "تم حفظ المهمة"));
    }

    private Object requestHelp(Call c) {
        Map<String, Object> t = task(c);
        if (t == null) return noTask(c);
        int main = c.id("CurrentUser"), helper = c.i("RunnerID"), number = c.i("Number");
        Map<String, Object> h = user(helper);
        if (h == null || i(h.get("UserType")) != 4 || helper == main) return res(-1, c.t("Choose a runner", "اختر مخلصاً"));
        if (!canWork(t, main)) return notYours(c);
        int max = i(t.get(i(t.get("TaskType")) == 3 ? "NoOfContainers" : "NoOfTrucks"));
        if (number <= 0 || (max > 0 && number > max)) return res(-1, c.t("Enter a number from 1 to " + max, "أدخل رقماً من 1 إلى " + max));
        Map<String, Object> existing = help(t, helper);
        if (existing == null) db.insert("helpRequests", "ID", row("TaskID", t.get("ID"), "RunnerID", helper, "RequestedBy", main, "Number", number, "AcceptStatus", 0));
        else existing.putAll(row("Number", number, "AcceptStatus", 0, "RequestedBy", main));
        notify(helper, 6, i(t.get("RequestID")), "Help requested", "طلب مساعدة",
                userName(main) + " asks you for " + number + " on request " + t.get("RequestID") + ".", userName(main) + " يطلب مساعدتك في الطلب " + t.get("RequestID") + ".");
        return taskResp(c, t, main, c.t("Help request sent", "تم إرسال طلب المساعدة"));
    }

    private Object answerHelp(Call c, int answer) {
        Map<String, Object> t = task(c);
        if (t == null) return noTask(c);
        int runner = c.id("RunnerID");
        Map<String, Object> h = help(t, runner);
        if (h == null) return notYours(c);
        h.put("AcceptStatus", answer);
        notify(i(h.get("RequestedBy")), 6, i(t.get("RequestID")), "Help " + (answer == 1 ? "accepted" : "rejected"), answer == 1 ? "تم قبول المساعدة" : "تم رفض المساعدة",
                userName(runner) + (answer == 1 ? " accepted" : " rejected") + " your help request.", userName(runner));
        return taskResp(c, t, runner, answer == 1 ? c.t("Help accepted", "تم قبول الطلب") : c.t("Help rejected", "تم رفض الطلب"));
    }

    private Integer truckOfDriver(int driverId) {
        Map<String, Object> truck = db.first("trucks", t -> i(t.get("DriverID")) == driverId && i(t.get("Status")) == 1);
        return truck == null ? -driverId : i(truck.get("TruckID"));
    }

    /** The runner's selection on a truck task: the trucks in it are added, his own not-yet-started ones left out are removed. */
    private Object assign(Call c, List<Integer> truckIds) {
        Map<String, Object> t = task(c);
        if (t == null) return noTask(c);
        int runner = c.id("RunnerID"), tid = i(t.get("ID"));
        if (!canWork(t, runner)) return notYours(c);
        if (i(t.get("Status")) == 1) return res(-1, c.t("Reserve the task first", "احجز المهمة أولاً"));
        if (i(t.get("Status")) >= 4) return res(-1, c.t("This task is closed", "هذه المهمة مغلقة"));
        if (truckIds.isEmpty()) return res(-1, c.t("Select a truck", "اختر شاحنة"));
        for (int id : truckIds) {
            Map<String, Object> truck = db.byId("trucks", "TruckID", id);
            if (id < 0) return res(-1, c.t("Driver " + -id + " has no truck", "السائق " + -id + " ليس لديه شاحنة"));
            if (truck == null || i(truck.get("DriverID")) == 0) return res(-1, c.t("Truck " + id + " has no driver", "الشاحنة " + id + " بدون سائق"));
        }
        List<Map<String, Object>> all = db.where("assignments", a -> i(a.get("TaskID")) == tid && i(a.get("AcceptStatus")) != -1);
        List<Map<String, Object>> dropped = all.stream().filter(a -> i(a.get("RunnerID")) == runner && !truckIds.contains(i(a.get("TruckID")))
                && i(a.get("DeliveryStatus")) <= 0).collect(Collectors.toList());
        Set<Integer> kept = all.stream().filter(a -> !dropped.contains(a)).map(a -> i(a.get("TruckID"))).collect(Collectors.toSet());
        List<Integer> added = truckIds.stream().distinct().filter(id -> !kept.contains(id)).collect(Collectors.toList());
        Map<String, Object> h = help(t, runner);
        long mine = all.stream().filter(a -> !dropped.contains(a) && i(a.get("RunnerID")) == runner).count() + added.size();
        if (i(t.get("RunnerID")) != runner && h != null && mine > i(h.get("Number")))
            return res(-1, c.t("You can assign only " + h.get("Number") + " trucks", "يمكنك تعيين " + h.get("Number") + " شاحنات فقط"));
        int max = i(t.get("NoOfTrucks"));
        if (max > 0 && kept.size() + added.size() > max)
            return res(-1, c.t("This task needs only " + max + " trucks", "هذه المهمة تحتاج " + max + " شاحنات فقط"));
        db.t("assignments").removeAll(dropped);
        Map<String, Object> r = requestOfTask(t);
        for (int id : added) {
            Map<String, Object> truck = db.byId("trucks", "TruckID", id);
            int driver = i(truck.get("DriverID"));
            db.insert("assignments", "ID", row("TaskID", tid, "RequestID", t.get("RequestID"), "TruckID", id, "DriverID", driver, "RunnerID", runner,
                    "DeliveryStatus", 0, "AcceptStatus", 1, "AssignedDate", now()));
            notify(driver, 13, i(t.get("RequestID")), "New delivery", "توصيل جديد", "Your truck " + truck.get("TruckNumber") + " was assigned to request "
                    + t.get("RequestID") + ".", "تم تعيين شاحنتك " + truck.get("TruckNumber") + " للطلب " + t.get("RequestID") + ".");
            if (r != null) history(r, 3, "Truck " + truck.get("TruckNumber") + " assigned", "تم تعيين الشاحنة " + truck.get("TruckNumber"));
        }
        if (r != null) raiseStatus(r, 3);
        return taskResp(c, t, runner, c.t("Trucks assigned", "تم تعيين الشاحنات"));
    }

    private Object unassign(Call c, String key, int id) {
        Map<String, Object> t = task(c);
        if (t == null) return noTask(c);
        Map<String, Object> a = db.first("assignments", x -> i(x.get("TaskID")) == i(t.get("ID")) && i(x.get(key)) == id);
        if (a == null) return res(-1, c.t("This truck is not assigned to the task", "هذه الشاحنة غير معينة للمهمة"));
        if (i(a.get("DeliveryStatus")) > 0) return res(-1, c.t("The driver already started this delivery", "بدأ السائق التوصيل بالفعل"));
        db.t("assignments").remove(a);
        int viewer = c.id("CurrentUser");
        return taskResp(c, t, viewer, c.t("Removed from the task", "تمت الإزالة من المهمة"));
    }

    private Object containerPicture(Call c) {
        Map<String, Object> t = task(c);
        if (t == null) return noTask(c);
        int runner = c.id("RunnerID");
        if (!canWork(t, runner)) return notYours(c);
        if (!c.has("ContainerNumber")) return res(-1, c.t("Enter the container number", "أدخل رقم الحاوية"));
        Map<String, Object> pic;
        if (c.i("PicID") > 0) {
            pic = db.byId("containerPictures", "ID", c.i("PicID"));
            if (pic == null) return res(-1, c.t("Picture not found", "الصورة غير موجودة"));
        } else {
            if (!c.has("AttachFile")) return res(-1, c.t("Attach the container photo", "أرفق صورة الحاوية"));
            pic = db.insert("containerPictures", "ID", row("TaskID", t.get("ID"), "RequestID", t.get("RequestID"), "RunnerID", runner));
        }
        pic.put("ContainerNumber", c.s("ContainerNumber"));
        if (c.p.containsKey("AssignedTruckID")) pic.put("TruckID", c.i("AssignedTruckID"));
        if (c.p.containsKey("Notes")) pic.put("Notes", c.s("Notes"));
        docs(c, pic, "AttachFile");
        return taskResp(c, t, runner, c.t("Picture saved", "تم حفظ الصورة"));
    }

    // =========================================================================================== driver trips

    private Map<String, Object> driverAssignment(Call c) {
        int driver = c.id("DriverID"), rid = c.i("RequestID"), tid = c.i("TaskID");
        return db.first("assignments", a -> i(a.get("DriverID")) == driver && i(a.get("RequestID")) == rid
                && (tid == 0 || i(a.get("TaskID")) == tid) && i(a.get("AcceptStatus")) != -1);
    }

    /** Trip steps of one assignment: -1/0 not started, 1 started, 2 arrived, 4 stuffed (export), 3 delivered. */
    private Object deliveryStep(Call c, Set<Integer> from, int to, String key, String en, String ar, int notificationType) {
        Map<String, Object> a = driverAssignment(c);
        if (a == null) return res(-1, c.t("This request is not assigned to you", "هذا الطلب غير مسند إليك"));
        Map<String, Object> r = request(i(a.get("RequestID")));
        boolean export = i(r.get("RequestType")) == 2;
        int cur = i(a.get("DeliveryStatus"));
        Set<Integer> allowed = from != null ? from : Set.of(export ? 4 : 2);
        if (!allowed.contains(cur) || (to == 4 && !export) || !current(r))
            return res(-1, c.t("This step is not possible now", "لا يمكن تنفيذ هذه الخطوة الآن"));
        a.put("DeliveryStatus", to);
        String who = userName(i(a.get("DriverID")));
        history(r, 4, who + " " + en, who + " " + ar);
        if (to == 1) raiseStatus(r, 4);
        if (to == 3) {
            List<Map<String, Object>> trips = assignmentsOf(i(r.get("ID")));
            if (trips.stream().allMatch(x -> i(x.get("DeliveryStatus")) == 3) && trips.size() >= Math.max(1, i(r.get("NumberOfTrucks")))) {
                r.put("RequestStatus", 5);
                history(r, 5, "Request done", "تم الطلب");
            }
        }
        notify(i(r.get("RequesterID")), notificationType, i(r.get("ID")), "Request " + r.get("ID") + ": " + who + " " + en,
                "الطلب " + r.get("ID") + ": " + who + " " + ar, who + " " + en + ".", who + " " + ar + ".");
        return res(1, c.t("Saved", "تم الحفظ"), key, requestView(r, c.lang, a));
    }

    private Object answerAssignment(Call c, int answer) {
        Map<String, Object> a = driverAssignment(c);
        if (a == null) return res(-1, c.t("This request is not assigned to you", "هذا الطلب غير مسند إليك"));
        a.put("AcceptStatus", answer);
        return res(1, answer == 1 ? c.t("Request accepted", "تم قبول الطلب") : c.t("Request rejected", "تم رفض الطلب"),
                "request", requestView(request(i(a.get("RequestID"))), c.lang, a));
    }

    private Object receipt(Call c) {
        Map<String, Object> r = request(c.i("RequestID"));
        if (r == null) return res(-1, c.t("Request not found", "الطلب غير موجود"));
        Map<String, Object> x;
        if (c.i("ReceiptID") > 0) {
            x = db.byId("receipts", "ID", c.i("ReceiptID"));
            if (x == null) return res(-1, c.t("Receipt not found", "الإيصال غير موجود"));
        } else {
            if (!c.has("AttachFile")) return res(-1, c.t("Attach the receipt photo", "أرفق صورة الإيصال"));
            x = db.insert("receipts", "ID", row("DriverID", c.id("DriverID"), "RequestID", r.get("ID")));
        }
        docs(c, x, "AttachFile");
        if (c.p.containsKey("Notes")) x.put("Notes", c.s("Notes"));
        return res(1, c.t("Receipt saved", "تم حفظ الإيصال"), "Receipts", receipts(i(r.get("ID"))));
    }

    private Object driverPicture(Call c) {
        Map<String, Object> r = request(c.i("RequestID"));
        if (r == null) return res(-1, c.t("Request not found", "الطلب غير موجود"));
        int driver = c.id("DriverID"), stage = c.i("Stage") == 2 ? 2 : 1;
        Map<String, Object> p;
        if (c.i("ID") > 0) {
            p = db.byId("driverPictures", "ID", c.i("ID"));
            if (p == null) return res(-1, c.t("Picture not found", "الصورة غير موجودة"));
        } else {
            if (!c.has("AttachFile")) return res(-1, c.t("Attach the container photo", "أرفق صورة الحاوية"));
            p = db.insert("driverPictures", "ID", row("DriverID", driver, "RequestID", r.get("ID"), "Stage", stage));
        }
        if (c.p.containsKey("ContainerID")) p.put("ContainerID", c.i("ContainerID"));
        if (c.p.containsKey("Notes")) p.put("Notes", c.s("Notes"));
        docs(c, p, "AttachFile");
        return res(1, c.t("Picture saved", "تم حفظ الصورة"), "ContainerPicturesUplodedByDriver", driverPictures(i(r.get("ID")), driver, stage, c.lang));
    }

    private Object reportProblem(Call c) {
        Map<String, Object> r = request(c.i("RequestID"));
        if (r == null) return res(-1, c.t("Request not found", "الطلب غير موجود"));
        int driver = c.id("DriverID");
        db.insert("problems", "ID", row("DriverID", driver, "RequestID", r.get("ID"), "Date", now()));
        notify(i(r.get("RequesterID")), 11, i(r.get("ID")), "Problem on request " + r.get("ID"), "مشكلة في الطلب " + r.get("ID"),
                userName(driver) + " reported a problem.", userName(driver) + " أبلغ عن مشكلة.");
        return res(1, c.t("Your report was sent", "تم إرسال البلاغ"));
    }

    // =========================================================================================== trucks

    /** Only main drivers (role 3) and main runners (role 5) manage trucks; the others get -44. */
    private Map<String, Object> fleetOwner(Call c) {
        int role = i(c.user.get("RoleID"));
        return role == 3 || role == 5 ? c.user : null;
    }

    private Map<String, Object> noFleetRight(Call c, Object... kv) {
        return withKeys(res(-44, c.t("You have no right to manage trucks", "ليس لديك صلاحية إدارة الشاحنات")), kv);
    }

    private Map<String, Object> truckView(Map<String, Object> t, int lang) {
        Map<String, Object> d = user(i(t.get("DriverID")));
        Map<String, Object> v = row("CurrentUserID", i(t.get("OwnerID")), "DriverID", i(t.get("DriverID")), "Lang", lang, "LicenseFile", t.get("LicenseFile"),
                "LicenseFileExtension", t.get("LicenseFileExtension"), "Model", t.get("Model"), "Status", i(t.get("Status")), "TruckID", i(t.get("TruckID")),
                "TruckNumber", t.get("TruckNumber"), "TruckType", i(t.get("TruckType")), "VerificationCode", "", "DriverStatus", 0, "TotalCountOfRows", 0);
        if (d != null) {
            for (String k : List.of("Address", "DriverLicenseFile", "DriverLicenseFileExtension", "Email", "Mobile", "MobilePrefix", "NationalID",
                    "Password", "ProfileImage", "UserName")) v.put(k, d.get(k));
            v.put("DriverStatus", i(d.get("DriverStatus")));
        }
        return v;
    }

    /** DriverItem: ID, Name, Mobile. */
    private List<Map<String, Object>> driverItems(int company) {
        return db.where("users", u -> i(u.get("UserType")) == 5 && i(u.get("CompanyID")) == company && i(u.get("UserStatus")) == 1).stream()
                .map(u -> row("ID", u.get("UserID"), "Name", Objects.toString(u.get("UserName"), ""), "Mobile", u.get("Mobile")))
                .collect(Collectors.toList());
    }

    private Object listTrucks(Call c) {
        Map<String, Object> owner = fleetOwner(c);
        if (owner == null) return noFleetRight(c, "TruckList", List.of(), "DriverRole", i(c.user.get("RoleID")));
        int company = i(owner.get("CompanyID"));
        String search = c.has("TruckNumber") ? c.s("TruckNumber").replace(" ", "").toLowerCase() : null;
        List<Map<String, Object>> rows = db.where("trucks", t -> i(t.get("CompanyID")) == company
                        && (search == null || Objects.toString(t.get("TruckNumber"), "").replace(" ", "").toLowerCase().contains(search)))
                .stream().sorted(Comparator.comparingInt((Map<String, Object> t) -> i(t.get("TruckID"))).reversed())
                .map(t -> truckView(t, c.lang)).collect(Collectors.toList());
        return withKeys(page(c, "TruckList", rows, "No trucks found", "لا توجد شاحنات"), "DriversList", driverItems(company), "DriverRole", i(owner.get("RoleID")));
    }

    private Map<String, Object> truckNumberTaken(Call c, int exceptTruck) {
        String number = c.s("TruckNumber");
        if (blank(number)) return res(-1, c.t("Enter the truck number", "أدخل رقم الشاحنة"), "UserID", 0, "VerificationCode", 0);
        Map<String, Object> other = db.first("trucks", t -> i(t.get("TruckID")) != exceptTruck
                && Objects.toString(t.get("TruckNumber"), "").replace(" ", "").equalsIgnoreCase(number.replace(" ", "")));
        return other == null ? null : res(-37, c.t("This truck number is already registered", "رقم الشاحنة مسجل من قبل"), "UserID", 0, "VerificationCode", 0);
    }

    /** Checks a driver's fields (name, mobile, password when new, unique mobile/e-mail/national ID). */
    private Map<String, Object> driverFieldsError(Call c, int exceptId) {
        if (!c.has("UserName")) return res(-1, c.t("Enter the driver's name", "أدخل اسم السائق"), "UserID", 0, "VerificationCode", 0);
        if (!c.has("Mobile")) return res(-4, c.t("Enter the driver's mobile number", "أدخل رقم جوال السائق"), "UserID", 0, "VerificationCode", 0);
        if (exceptId == 0 && !c.has("Password")) return res(-1, c.t("Enter the driver's password", "أدخل كلمة مرور السائق"), "UserID", 0, "VerificationCode", 0);
        Map<String, Object> err = clash(c, 5, exceptId);
        return err == null ? null : withKeys(err, "UserID", 0, "VerificationCode", 0);
    }

    private Map<String, Object> newDriver(Call c, Map<String, Object> owner) {
        Map<String, Object> d = row("UserType", 5, "RoleID", 4, "CompanyID", owner.get("CompanyID"), "ParentID", owner.get("UserID"), "Verified", true,
                "UserStatus", 1, "RunnerSpecialist", 0, "IsCompanyMersic", false, "Lang", c.lang, "DriverStatus", 1, "CreatedDate", now());
        copy(c, d, "UserName", "Mobile", "MobilePrefix", "Email", "Password", "Address", "NationalID");
        docs(c, d, "DriverLicenseFile");
        return db.insert("users", "UserID", d);
    }

    private Object addTruck(Call c) {
        Map<String, Object> owner = fleetOwner(c);
        if (owner == null) return noFleetRight(c, "UserID", 0, "VerificationCode", 0);
        Map<String, Object> err = truckNumberTaken(c, 0);
        if (err != null) return err;
        Map<String, Object> driver;
        if (c.b("IsNewDriver")) {
            err = driverFieldsError(c, 0);
            if (err != null) return err;
            driver = newDriver(c, owner);
        } else {
            driver = user(c.i("DriverID"));
            if (driver == null || i(driver.get("UserType")) != 5) return res(-1, c.t("Choose a driver", "اختر سائقاً"), "UserID", 0, "VerificationCode", 0);
        }
        Map<String, Object> t = row("CompanyID", owner.get("CompanyID"), "OwnerID", owner.get("UserID"), "DriverID", driver.get("UserID"),
                "TruckNumber", c.s("TruckNumber"), "Model", c.s("Model"), "Status", 1, "TruckType", c.has("TruckType") ? c.i("TruckType") : 1);
        docs(c, t, "LicenseFile");
        db.insert("trucks", "TruckID", t);
        return res(1, c.t("Truck added", "تمت إضافة الشاحنة"), "UserID", driver.get("UserID"), "VerificationCode", 0);
    }

    private Map<String, Object> ownedTruck(Call c, Map<String, Object> owner) {
        Map<String, Object> t = db.byId("trucks", "TruckID", c.i("TruckID"));
        return t != null && i(t.get("CompanyID")) == i(owner.get("CompanyID")) ? t : null;
    }

    private Object editTruck(Call c) {
        Map<String, Object> owner = fleetOwner(c);
        if (owner == null) return noFleetRight(c, "UserID", 0, "VerificationCode", 0);
        Map<String, Object> t = ownedTruck(c, owner);
        if (t == null) return res(-1, c.t("Truck not found", "الشاحنة غير موجودة"), "UserID", 0, "VerificationCode", 0);
        Map<String, Object> err = truckNumberTaken(c, i(t.get("TruckID")));
        if (err != null) return err;
        Map<String, Object> driver = user(i(t.get("DriverID")));
        if (driver != null) {
            err = driverFieldsError(c, i(driver.get("UserID")));
            if (err != null) return err;
            copy(c, driver, "UserName", "Mobile", "MobilePrefix", "Email", "Address", "NationalID");
            if (c.has("Password")) driver.put("Password", c.s("Password"));
            docs(c, driver, "DriverLicenseFile");
        }
        copy(c, t, "TruckNumber", "Model");
        docs(c, t, "LicenseFile");
        return res(1, c.t("Truck saved", "تم حفظ الشاحنة"), "UserID", i(t.get("DriverID")), "VerificationCode", 0);
    }

    private Object changeDriver(Call c, boolean newOne) {
        Map<String, Object> owner = fleetOwner(c);
        if (owner == null) return noFleetRight(c, "UserID", 0, "VerificationCode", 0);
        Map<String, Object> t = ownedTruck(c, owner);
        // TruckID 0 with a new driver: the drivers list's "add new driver" (no truck), which only adds the driver.
        if (t == null && !(newOne && c.i("TruckID") == 0))
            return res(-1, c.t("Truck not found", "الشاحنة غير موجودة"), "UserID", 0, "VerificationCode", 0);
        Map<String, Object> driver;
        if (newOne) {
            Map<String, Object> err = driverFieldsError(c, 0);
            if (err != null) return err;
            driver = newDriver(c, owner);
        } else {
            driver = user(c.i("DriverID"));
            if (driver == null || i(driver.get("UserType")) != 5) return res(-1, c.t("Choose a driver", "اختر سائقاً"), "UserID", 0, "VerificationCode", 0);
            if (i(driver.get("UserID")) == i(t.get("DriverID")))
                return res(-1, c.t("This driver already drives this truck", "هذا السائق معين لهذه الشاحنة بالفعل"), "UserID", driver.get("UserID"), "VerificationCode", 0);
        }
        if (t != null) t.put("DriverID", driver.get("UserID"));
        return res(1, c.t("Driver changed", "تم تغيير السائق"), "UserID", driver.get("UserID"), "VerificationCode", 0);
    }

    private Object deleteTruck(Call c) {
        Map<String, Object> owner = fleetOwner(c);
        if (owner == null) return noFleetRight(c);
        Map<String, Object> t = ownedTruck(c, owner);
        if (t == null) return res(-1, c.t("Truck not found", "الشاحنة غير موجودة"));
        int id = i(t.get("TruckID"));
        if (db.first("assignments", a -> i(a.get("TruckID")) == id && Arrays.asList(1, 2, 4).contains(i(a.get("DeliveryStatus")))) != null)
            return res(-1, c.t("The truck is on a delivery now", "الشاحنة في رحلة توصيل الآن"));
        db.t("trucks").remove(t);
        return res(1, c.t("Truck deleted", "تم حذف الشاحنة"), "TruckID", id);
    }
}

package app.brivanor.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the shop API stand-in: member login, the reset password request and e-coupons keyed
 * in by code, from the data's "members" and "coupons".
 */
class MemberRoutes {

    static void register(final ShopServer server) {
        final ShopState state = server.state;
        server.route("LoginApiService", "loginTorlaNixMember", (params, body) -> {
            JsonObject member = member(server, params.get("cellPhone"));
            if (member == null)
                return answer("API0002", "查無此會員");
            String phone = member.get("cellPhone").getAsString();
            if (!member.get("password").getAsString().equals(params.get("password"))) {
                int failCount = state.failCounts.merge(phone, 1, Integer::sum);
                JsonObject answer = answer("API0002", "密碼錯誤（第 " + failCount + " 次）");
                answer.addProperty("FailCount", failCount);
                return answer;
            }
            state.failCounts.remove(phone);
            state.loggedInMember = member;
            JsonObject data = new JsonObject();
            data.addProperty("Identity", phone);
            data.addProperty("MembershipNumber", member.get("membershipNumber").getAsString());
            JsonObject answer = answer("API0001", "登入成功");
            answer.add("Data", data);
            return answer;
        });
        server.route("LoginApiService", "createTorlaNixMemberResetPasswordRequest", (params, body) ->
                member(server, params.get("cellPhone")) == null ? answer("API0002", "查無此會員")
                        : answer("API0001", "重設密碼的驗證碼已傳送至 " + params.get("cellPhone")));
        server.route("ECouponService", "setMemberECouponByCode", (params, body) -> {
            if (state.loggedInMember == null)
                return answer("API0002", "請先登入");
            String code = params.get("couponPassword");
            for (JsonElement coupon : server.data.getAsJsonArray("coupons")) {
                if (!coupon.getAsJsonObject().get("code").getAsString().equals(code))
                    continue;
                String number = state.loggedInMember.get("membershipNumber").getAsString();
                if (!state.pickedCoupons.add(number + "/" + code))
                    return answer("API0002", "此券已領取過");
                return answer("API0001", "已領取：" + coupon.getAsJsonObject().get("title").getAsString());
            }
            return answer("API0002", "查無此券號");
        });
    }

    private static JsonObject member(ShopServer server, String cellPhone) {
        for (JsonElement member : server.data.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("cellPhone").getAsString().equals(cellPhone))
                return member.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject answer(String returnCode, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ReturnCode", returnCode);
        answer.addProperty("Message", message);
        return answer;
    }
}

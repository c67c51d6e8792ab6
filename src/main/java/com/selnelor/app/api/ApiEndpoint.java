package com.selnelor.app.api;

/**
 * The server's endpoints. Each code is distinct: it names the endpoint that answered in
 * ResponseCallback.onResponse, and res/raw/api_config.json gives each endpoint's request settings.
 */
public enum ApiEndpoint {
    /**
     * Names are the keys in api_config.json, so renaming a constant needs the same change there.
     * Codes must stay distinct.
     */
    article(1), banner(2), baoming(3), beforeorder(4), bind(5), bindmobile(6), cancle(7), cardlist(8),
    cardtype(9), cardtypelist(10), cate(11), coachlist(12), coachsearch(13), forget(14), getVeryCode(15),
    goodlist(16), index(17), investment(18), login(19), matchCancelApply(20), matchapply(21), matchdes(22),
    matchitemlist(23), matchlists(24), myactivity(25), mycoach(26), mygoods(27), mystadium(28),
    myticket(29), mytrain(30), notice(31), order(32), orderlist(33), parkList(34), pass(35), pay(36),
    paywithcard(37), register(38), resetUserInfo(39), search(40), searchMatch(41), sports(42),
    stadium(43), ticket(44), trainlist(45), traintype(46), upload(47), wechatLogin(48), ticketlist(49);

    private final int code;

    ApiEndpoint(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

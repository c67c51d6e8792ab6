/*
 * Part of the stand-in for the venue's server (the real one is not available): the notices.
 *
 * Keeps the venue's notice texts (seeded from notices.json, one HTML text per type: 1 the
 * venue's announcement (settings' notice page), 2 goods, 3 tickets, 4 card purchase, 5 classes,
 * 6 venue booking, 7 recharge, 8 member registration agreement) and answers notice with the text of the asked type.
 */
package com.selnelor.app.stub;

import com.selnelor.app.stub.StubServer.ApiException;
import com.selnelor.app.stub.StubServer.Reply;
import com.selnelor.app.stub.StubServer.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.selnelor.app.stub.StubServer.CODE_FAIL;
import static com.selnelor.app.stub.StubServer.obj;

final class Notices {
    /** type -> HTML content. */
    private final Map<String, String> byType = new HashMap<>();

    static final class Seed {
        List<Notice> notices;
    }

    static final class Notice {
        String type;
        String content;
    }

    Notices(StubServer server) {
        for (Notice notice : StubServer.nonNull(server.readSeed("notices.json", Seed.class).notices)) {
            byType.put(notice.type, notice.content);
        }
        server.on("notice", this::notice);
    }

    /** data.content = the HTML notice of the type. */
    private Reply notice(Request req) {
        String content = byType.get(req.require("type"));
        if (content == null) {
            throw new ApiException(CODE_FAIL, "须知不存在");
        }
        return Reply.ok(obj("content", content));
    }
}

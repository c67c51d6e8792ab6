/*
 * Turns a Date into a profile update: a(Date) sends the delegate-formatted date and the stored
 * area_id to UserApi.resetUserInfo, with the delegate as callback and the tag reset.
 */
package com.selnelor.app.main.mine.activity;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.mine.UserApi;

import java.util.Date;
import java.util.HashMap;

final class DatePickListener implements com.bigkoo.pickerview.f {
    private PersonalDelegate delegate;

    DatePickListener(PersonalDelegate personalDelegate) {
        delegate = personalDelegate;
    }

    @Override // com.bigkoo.pickerview.f
    public final void a(Date date) {
        String areaId = AppPrefs.getString2("area_id");
        HashMap hashMap = new HashMap();
        hashMap.put("date", delegate.formatDate(date));
        hashMap.put("area_id", areaId);
        UserApi.getInstance();
        UserApi.resetUserInfo(delegate, hashMap, "reset");
    }
}

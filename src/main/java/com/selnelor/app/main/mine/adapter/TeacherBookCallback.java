/*
 * Receives the reply to a booking click from a teacher row. Every callback ignores its input, and
 * dispatchResult returns false for any result string.
 */
package com.selnelor.app.main.mine.adapter;

import android.os.Parcelable;

import com.selnelor.app.network2.ResponseCallback;

final class TeacherBookCallback implements ResponseCallback {

    TeacherBookCallback(TeacherBookListener listener) {
    }

    @Override
    public boolean dispatchResult(String result) {
        return false;
    }

    @Override
    public void onResponse(Parcelable parcelable, int requestCode, boolean fromNetwork, Object body) {

    }

    @Override
    public void onFail(Exception e) {

    }
}
